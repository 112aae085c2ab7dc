/*
 * Turns a reason picked in the cancel-reason dialog into a confirmed cancellation of one child
 * order. A non-null reason opens a confirm dialog built on the fragment's context. Only that
 * dialog's confirm button shows loading and sends the child order's uid, with the reason, to the
 * fragment's presenter.
 */
package com.example.cart.activity.order.buyerordersdetails

import com.example.cart.R
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.dialog.CommonSelectWhyDialog
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

internal class CancelReasonSelectListener(
    private val fragment: BuyerOrderDetailsFragment,
    private val childOrdersBean: ChildOrdersBean
) :
    CommonSelectWhyDialog.IsSelectContent {

    /**
     * Nothing happens for a null reason. Otherwise the cancellation waits for the user to confirm
     * in the dialog.
     */
    override fun selectResonContext(reson: String?, index: Int) {
        // it holds the non-null reason, and the confirm callback below captures it.
        reson?.also {
            CommonConfirmDialog(
                fragment.requireContext(),
                "确定取消该订单?", null,
                UIUtils.getString(R.string.canel),
                UIUtils.getString(R.string.gd_str_sure),
                true
            )
                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    // Shows loading, then asks the presenter to cancel this child order by uid
                    // with the reason the user picked.
                    override fun onClickConfirm() {
                        fragment.showLoading()
                        fragment.presenter.updataOrderToCancel(
                            childOrdersBean.uid,
                            it
                        )
                    }

                    // Cancel and close send no request, so the order is left untouched.
                    override fun onClickCancel() {}
                    override fun onClickClose() {}
                }).show()
        }
    }
}
