/*
 * Adapter for coupon rows using item_cart_discount_coupon_window; convert returns early when
 * either the view holder or the coupon item is null.
 */
package com.example.cart.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.lanrolio.kexin.bean.CouponsBean

class CartDiscountCouponWindowAdapter(list: List<CouponsBean>) :
        BaseQuickAdapter<CouponsBean, BaseViewHolder>(R.layout.item_cart_discount_coupon_window, (list)) {
    override fun convert(helper: BaseViewHolder?, item: CouponsBean?) {
        helper ?: return
        item ?: return
    }
}
