/*
 * Runnable that shows a toast saying products picked from the library cannot be edited.
 */
package com.lanrolio.publish.activity.qppublish

import com.lanrolio.kexin.utils.ToastUtils

internal object  ProductEditToastA : Runnable {
    override fun run() {
        ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
    }

}
