/*
 * Long-press menu for a post with a single delete row built in code. Tapping the row closes the
 * dialog and reports type 2 to onItemStateClickListene, if one is set.
 */
package com.lanrolio.kexin.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

/**
 * 动态长按弹框
 */
class CommonConfirmLongPressDialog(context: Context) : Dialog(context) {

    var onItemStateClickListene: OnItemStateClickListene? = null

    init {
        // 删除 (type 2)
        setContentView(TextView(context).apply {
            text = "删除"
            gravity = Gravity.CENTER
            // These padding values are raw pixels, not dp.
            setPadding(0, 40, 0, 40)
            setOnClickListener {
                dismiss()
                onItemStateClickListene?.onListenerStates(2)
            }
        })
    }

    /**
     * 选中的操作，type 2、3 为删除
     */
    interface OnItemStateClickListene {
        fun onListenerStates(type: Int)
    }
}
