/*
 * Confirm-dialog listener whose three callbacks are empty, so no button press leads to any action
 * from this code.
 */
package com.example.cart.activity.order.buyerordersdetails

import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

internal class CancelOrderFailListener : CommonConfirmDialogListener {
    override fun onClickCancel() {}

    override fun onClickConfirm() {}

    override fun onClickClose() {}
}
