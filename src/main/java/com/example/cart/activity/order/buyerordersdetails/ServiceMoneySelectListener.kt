/*
 * Handles a service-fee choice from a string list. On selection it shows a confirm dialog warning
 * that the fee can be changed only once. On confirm it shows loading and sends a new fee value for
 * the fragment's orderId through the presenter. Index 0 sends 0.0, and every other index derives
 * the value from the first character of the chosen string.
 */
package com.example.cart.activity.order.buyerordersdetails

import android.text.SpannableString

import com.example.cart.R
import com.lanrolio.kexin.common.gender.SelectArrayStringListListener
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

import java.math.BigDecimal

internal class ServiceMoneySelectListener(private val fragment: BuyerOrderDetailsFragment) : SelectArrayStringListListener {

    override fun onClickConfirm(index: Int, selectString: String) {

        CommonConfirmDialog(
            fragment.requireContext(), "确定更改服务费,免服务费优惠?", SpannableString("说明：服务费只能修改一次，请谨慎选择。"),
            UIUtils.getString(R.string.canel),
            UIUtils.getString(R.string.gd_str_sure),
            true
        ).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickConfirm() {
                fragment.showLoading()
                // For other indexes, BigDecimal parses that first character. A non-numeric
                // character throws NumberFormatException here, after loading is shown. Dividing a
                // single digit by 10 already yields one decimal place, so ROUND_DOWN does not
                // change it. For example, "8" becomes 0.8.
                if (index == 0) {
                    fragment.presenter.updateServiceMoney(fragment.orderId, 0.0)
                } else {
                    // The first character of the selection is the discount digit, e.g. "9" -> 0.9
                    fragment.presenter.updateServiceMoney(
                        fragment.orderId,
                        BigDecimal(selectString.substring(0, 1)).divide(BigDecimal(10))
                            .setScale(1, BigDecimal.ROUND_DOWN)
                            .toDouble()
                    )
                }
            }

            override fun onClickCancel() {}
            override fun onClickClose() {}
        }).show()
    }
}
