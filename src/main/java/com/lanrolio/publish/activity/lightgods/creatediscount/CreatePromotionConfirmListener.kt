/*
 * Implements the confirm dialog's cancel, close and confirm callbacks with empty bodies, so none
 * of these clicks does anything here.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class CreatePromotionConfirmListener : CommonConfirmDialogListener {
    override fun onClickCancel() {

    }

    override fun onClickClose() {

    }

    override fun onClickConfirm() {
    }
}
