/*
 * Has the same flow as CancelReasonSelectListener3. A non-null cancel reason opens a confirm
 * dialog. Pressing confirm shows loading and calls updataOrderToCancel with this child order's uid
 * and that reason. A null reason, cancel or close leads to no request.
 */
package com.example.cart.activity.order.buyerordersdetails

import com.example.cart.R
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.dialog.CommonSelectWhyDialog
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

internal class CancelReasonSelectListener4(
    private val fragment: BuyerOrderDetailsFragment,
    private val childOrdersBean: ChildOrdersBean
) :
    CommonSelectWhyDialog.IsSelectContent {
    override fun selectResonContext(reson: String?, index: Int) {
        reson?.also {
            CommonConfirmDialog(
                fragment.requireContext(),
                "确定取消该订单?", null,
                UIUtils.getString(R.string.canel),
                UIUtils.getString(R.string.gd_str_sure),
                true
            )
                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    // Captures childOrdersBean from the constructor, so the uid sent is the one
                    // bound when the listener was built.
                    override fun onClickConfirm() {
                        fragment.showLoading()
                        fragment.presenter.updataOrderToCancel(
                            childOrdersBean.uid,
                            it
                        )
                    }

                    override fun onClickCancel() {}
                    override fun onClickClose() {}
                }).show()
        }
    }
}
