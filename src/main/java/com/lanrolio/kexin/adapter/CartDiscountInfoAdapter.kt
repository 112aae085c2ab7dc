/*
 * Binds each cart discount entry into an item_cart_discount row, skipping null rows. The row shows
 * the title (empty when null), the description after a leading space, and the saved amount as a
 * minus sign, the currency mark and UIUtils' formatted savePrice, tinted with the color given at
 * construction.
 */
package com.lanrolio.kexin.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.cart.order.BaseCartDiscountInfoBean
import com.lanrolio.kexin.utils.UIUtils

class CartDiscountInfoAdapter<T : BaseCartDiscountInfoBean>(
    list: List<T>,
    private val rightColor: Int
) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_cart_discount, list) {
    override fun convert(helper: BaseViewHolder, item: T?) {
        if (item == null) return
        helper.setText(R.id.tv_discount, item.titel ?: "")
        helper.setText(
            R.id.tv_description,
            " ${item.description}"
        )
        // The price color is set on every bind, so each row, recycled or not, uses the single
        // rightColor passed to the constructor.
        helper.setTextColor(R.id.tv_discount_price, rightColor)
        helper.setText(
            R.id.tv_discount_price,
            "- ${mContext.resources.getString(R.string.rem_mark)} " + UIUtils.bigDecimalToDoublePrice(
                item.savePrice
            )
        )
    }

}
