/*
 * Binds each discount-goods cell: a picture from minPic, a title, and prices taken from the item's
 * kocSku. The current price always comes from showPrice. The original price is shown struck
 * through only when kocSku has a price that differs from showPrice. Every other path hides the
 * original price, so a recycled cell never keeps the previous item's struck price.
 */
package com.lanrolio.kexin.activity.polymerization.alineadapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.cart.order.HomeDiscountBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils

class AlineGridViewAdapter(listData: List<HomeDiscountBean>) :
    BaseQuickAdapter<HomeDiscountBean, BaseViewHolder>(R.layout.item_aline_goods, listData) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: HomeDiscountBean?) {
        helper?.let { helper ->
            item?.let { item ->
                helper.getView<View>(R.id.iv_goods_item_good_goods)

                GlideUtils.loadImageView(
                    mContext,
                    item.minPic ?: "",
                    helper.getView(R.id.iv_goods_item_good_goods),
                    R.drawable.icon_goods_placeholder
                )

                // Prefers shortName unless it is null or only whitespace; for example, a shortName
                // of "  " falls back to name, and a null name gives an empty title.
                val shortName = when {
                    item.shortName != null && item.shortName!!.trim().isNotEmpty() -> item.shortName
                    else -> item.name ?: ""
                }
                helper.setText(R.id.tv_goods_title, shortName)

                var textView = helper.getView<TextView>(R.id.tv_original_price)


                item.apply {
                    // With no kocSku, the run branch below clears the price text and hides the
                    // original price.
                    item.kocSku?.let {
                        // The price text is the rem_mark string followed by showPrice formatted to
                        // two decimals.
                        helper.setText(
                            com.example.cart.R.id.tv_price,
                            StringUtils.getSpannable(
                                "${mContext.resources.getString(R.string.rem_mark)}${
                                    UIUtils.bigDecimalToDoublePrice(it.showPrice, 2,"0")
                                }", 0, 1, 11
                            )

                        )

                        if (it.price != null) {
                            // Both prices are converted the same way before compareTo, so
                            // showPrice 59 with price 79 shows both prices, while 79 with 79 hides
                            // the original.
                            if (UIUtils.bigDecimalToDoublePriceReturnMy(it.showPrice).compareTo(
                                    UIUtils.bigDecimalToDoublePriceReturnMy(it.price)
                                ) != 0
                            ) {
                                textView.setTextColor(UIUtils.getColor(R.color.c_999999))
                                textView.visibility = View.VISIBLE
                                // Assigning the flags replaces any earlier paint flags with
                                // strike-through plus anti-aliasing.
                                textView.paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                textView.text =
                                    "${mContext.resources.getString(R.string.rem_mark)}${
                                        UIUtils.bigDecimalToDoublePrice(it.price, 2,"0.0")
                                    }"
                            } else {
                                helper.setVisible(R.id.tv_original_price, false)
                            }
                        } else {
                            // A null price also hides the original-price view.
                            helper.setVisible(R.id.tv_original_price, false)
                        }


                    } ?: run {
                        helper.setText(com.example.cart.R.id.tv_price, "")
                        helper.setVisible(R.id.tv_original_price, false)
                    }
                }

            }
        }
    }

}
