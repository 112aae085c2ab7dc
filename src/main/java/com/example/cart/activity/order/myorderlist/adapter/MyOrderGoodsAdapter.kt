/*
 * Binds one ordered item into a row: cover picture, spec text, after-sale label, current and
 * struck-through original price, title, quantity and promotion tags. The picture, spec, label and
 * prices are set only when kocSku is non-null, while the title, count and tags are set whenever
 * helper and item exist. Prices are formatted by UIUtils.bigDecimalToDoublePrice to 2 places after
 * the rem_mark string. Group-buy items show the group price with the sku price struck through.
 * Other items show showPrice and reveal the original price only when the two differ.
 */
package com.example.cart.activity.order.myorderlist.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag

class MyOrderGoodsAdapter(listData: MutableList<OrderItemsBean>) :
    BaseQuickAdapter<OrderItemsBean, BaseViewHolder>(R.layout.item_my_order_goods, listData) {
    var listData: MutableList<OrderItemsBean> = listData
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: OrderItemsBean?) {
        if (helper != null && item != null) {
            if (null != item.kocSku) { //同步订单kocSku可能为null解决闪退
                GlideUtils.loadImageView(
                        mContext,
                        item.kocSku.minPic ?: "",
                        helper.getView(R.id.iv_goods_cover),
                        R.drawable.icon_cart_placeholder
                )
                // The first spec value is followed by "；" and the second value only when the
                // second is non-blank after trimming. For example, "Red" and "L" give "Red；L",
                // while "Red" and " " give "Red".
                helper.setText(R.id.tv_specification, "" + (item.kocSku.specification1ValueName ?: "") + "" + (
                        if (item.kocSku.specification2ValueName != null) {
                            if (item.kocSku.specification2ValueName.trim().toString() != "")
                                "；" + item.kocSku.specification2ValueName
                            else
                                ""
                        } else ""))
                // For an item not marked returned, the label is shown only when the return apply
                // status is 9. A missing apply counts as status 0, so the label is hidden.
                if (item.isReturn == 0) {
                    if (item.orderReturnApply?.status ?: 0 == 9) {
                        helper.setVisible(R.id.tv_order_state, true)
                        helper.setText(R.id.tv_order_state, UIUtils.getString(R.string.after_close))
                    } else {
                        helper.setVisible(R.id.tv_order_state, false)
                    }
                } else {
                    if (item.orderReturnApply != null) {
                        // Statuses 1..9 index the after-sale array at status - 1, so status 4
                        // reads index 3. Any other status leaves the label's visibility and text
                        // as they were.
                        if (item.orderReturnApply.status in 1..9) {
                            helper.setVisible(R.id.tv_order_state, true)
                            helper.setText(
                                R.id.tv_order_state,
                                mContext.resources.getStringArray(R.array.goodsdetail_shstatus1)[item.orderReturnApply.status - 1]
                            )
                        }
                    } else {
                        helper.setVisible(R.id.tv_order_state, false)
                    }
                }

                val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //原价中间划个线，抗锯齿

                // A group-buy promotion shows its tag and groupBuyPrice as the current price, and
                // always shows kocSku.price as the struck original.
                if (null != item.promotionGroupBuy) {
                    helper.setVisible(R.id.tag_groupbooking, true)
                    helper.setText(
                        R.id.tv_current_price, mContext.resources.getString(R.string.rem_mark) + " " +
                            UIUtils.bigDecimalToDoublePrice(item.groupBuyPrice, 2)
                    )
                    tvOriginalPrice.visibility = View.VISIBLE
                    tvOriginalPrice.text = mContext.resources.getString(R.string.rem_mark) + " " +
                        UIUtils.bigDecimalToDoublePrice(item.kocSku.price, 2)
                } else {

                    helper.setVisible(R.id.tag_groupbooking, false)
                    helper.setText(
                        R.id.tv_current_price, mContext.resources.getString(R.string.rem_mark) + " " +
                            UIUtils.bigDecimalToDoublePrice(item.kocSku?.showPrice, 2)
                    )
                    // Both prices go through bigDecimalToDoublePriceReturnMy before comparing, so
                    // the original price is shown only when the converted values differ.
                    if (UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku?.showPrice)
                        .compareTo(
                                    UIUtils.bigDecimalToDoublePriceReturnMy(
                                        item.kocSku?.price
                                    )
                            ) != 0
                    ) {
                        tvOriginalPrice.text = mContext.resources.getString(R.string.rem_mark) + " " +
                            UIUtils.bigDecimalToDoublePrice(item.kocSku?.price, 2)
                        tvOriginalPrice.visibility = View.VISIBLE
                    } else {
                        tvOriginalPrice.visibility = View.GONE
                    }
                }
            }

            // The title joins englishName, brand name and spu name, adding a trailing space only
            // after brand parts that are present. For example, englishName "Acme", a null name and
            // spu "Mug" give "Acme Mug".
            helper.setText(
                    R.id.good_title, "" + (if (null != item.brand?.englishName) (item.brand?.englishName
                    ?: "") + " " else "") + ""
                        + (if (null != item.brand?.name) (item.brand
                        ?.name ?: "") + " " else "") + "" + (item.kocSpu?.name ?: "")
            )

            // A count of 3 shows as "x3".
            helper.setText(R.id.good_number, "x${item.count}")

            val tagList = arrayListOf<String>()

            // Each order promotion adds one timed-discount tag with its savePrice, formatted to 2
            // places with "0" passed as the third argument.
            item.kocSku?.orderPromotionList?.forEach {
                tagList.add("限时折扣-¥${UIUtils.bigDecimalToDoublePrice(it?.savePrice, 2, "0")}")
            }
            val lineLabels = helper.getView<AlineTagStreamTag>(R.id.line_labels)
            // Promotion type 12 hides the labels as INVISIBLE, which keeps their space in the
            // layout, and skips adding the tags.
            if (null != item.promotionGroupBuy && item.promotionGroupBuy.promotionType == 12) {
                lineLabels.visibility = View.INVISIBLE
            } else {
                lineLabels.visibility = View.VISIBLE
                // The tags are added using gd_item_text as the item layout and haha as the text
                // view id inside it.
                lineLabels.addSubviews(
                        tagList,
                        R.layout.gd_item_text,
                        R.id.haha
                )
            }
        }
    }

}
