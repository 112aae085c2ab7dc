package com.lanrolio.kexin.dialog

import android.app.Dialog
import android.content.Context

/**
 * 动态长按弹框
 */
class CommonConfirmLongPressDialog(context: Context) : Dialog(context) {

    /**
     * 选中的操作，type 2、3 为删除
     */
    interface OnItemStateClickListene {
        fun onListenerStates(type: Int)
    }
}
