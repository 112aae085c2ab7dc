/*
 * Binds one ordered item row: cover, spec text, after-sale label, prices, title, count and
 * promotion tags. The image, spec, state and price views are written only when kocSku is present.
 * The title, count and tags are written for every item. Group-buy items show the group price
 * against the struck-through regular price. Other items show showPrice, and show the regular price
 * only when the two differ.
 */
package com.example.cart.activity.order.buyerorderlist.adapter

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

class BuyerMyOrderGoodsAdapter(var listData:List<OrderItemsBean>) : BaseQuickAdapter<OrderItemsBean, BaseViewHolder>(R.layout.item_my_order_goods, listData) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: OrderItemsBean?) {
        if (helper == null || item == null) return
        if (item.kocSku != null) {
            GlideUtils.loadImageView(mContext, item.kocSku.minPic ?: "", helper.getView(R.id.iv_goods_cover), R.drawable.icon_cart_placeholder)
            // Joins spec 1 and spec 2 with a full-width semicolon and drops spec 2 when it is null
            // or blank. "Red" and "XL" give "Red；XL", while "Red" and " " give "Red".
            helper.setText(R.id.tv_specification, "" + (item.kocSku.specification1ValueName ?: "") +
                    "" + if (item.kocSku.specification2ValueName != null && item.kocSku.specification2ValueName.trim() != "") "；${item.kocSku.specification2ValueName}" else ""
            )
            // For a non-return item, the label appears only when the return apply status is 9. For
            // a return item, statuses 1..9 index goodsdetail_shstatus1 counting from 1, so status
            // 4 reads index 3. A status outside that range leaves the label's visibility as it
            // was.
            if (item.isReturn == 0) {
                if ((item.orderReturnApply?.status ?: 0) == 9) {
                    helper.setVisible(R.id.tv_order_state, true)
                    helper.setText(R.id.tv_order_state, UIUtils.getString(R.string.after_close))
                } else {
                    helper.setVisible(R.id.tv_order_state, false)
                }
            } else {
                if (item.orderReturnApply != null) {
                    if (item.orderReturnApply.status in 1..9) {
                        helper.setVisible(R.id.tv_order_state, true)
                        helper.setText(R.id.tv_order_state, mContext.resources.getStringArray(R.array.goodsdetail_shstatus1)[item.orderReturnApply.status -1])
                    }
                } else {
                    helper.setVisible(R.id.tv_order_state, false)
                }
            }

            //划线价
            val originalPriceTV = helper.getView<TextView>(R.id.tv_original_price)
            // Assigning the flags replaces any earlier paint flags with strike-through plus
            // anti-aliasing.
            originalPriceTV.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

            // A non-null group-buy promotion switches both prices to the group-buy pair and always
            // shows the original price.
            if (item.promotionGroupBuy != null) {
                helper.setVisible(R.id.tag_groupbooking, true)
                helper.setText(R.id.tv_current_price, mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.kocSku.groupBuyPrice, 2))
                originalPriceTV.visibility = View.VISIBLE
                originalPriceTV.text = mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.kocSku.price, 2)
            } else {
                helper.setVisible(R.id.tag_groupbooking, false)

                // When the converted showPrice and price compare unequal, the regular price is
                // shown struck through. When they are equal it is hidden with GONE, so it takes no
                // space.
                if (UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)) != 0) {
                    originalPriceTV.text = mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.kocSku.price, 2)
                    originalPriceTV.visibility = View.VISIBLE
                } else {
                    originalPriceTV.visibility = View.GONE
                }

                //现价
                helper.setText(R.id.tv_current_price, mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.kocSku.showPrice, 2))
            }
        }

        //商品标题
        helper.setText(R.id.good_title, "" + (item.brand?.englishName?.let { "${item.brand?.englishName} " }
                ?: "") + (item.brand?.name?.let { "${item.brand?.name} " } ?: "") + (item.kocSpu?.name
                ?: ""))

        // Shows the count with an "x" prefix, so a count of 3 reads "x3".
        helper.setText(R.id.good_number, "x" + item.count)

        //标签
        val labels = java.util.ArrayList<String>()

        //限时折扣标签
        if (item.kocSku != null) {
            // Each promotion adds one tag with its savePrice formatted to one decimal. A null list
            // adds none.
            for (orderPromotion in item.kocSku.orderPromotionList.orEmpty()) {
                labels.add("限时折扣-¥${UIUtils.bigDecimalToDoublePrice(orderPromotion.savePrice, 1,"0")}")
            }
        }
        // Called on every bind, even with an empty list when kocSku is null or there are no
        // promotions.
        helper.getView<AlineTagStreamTag>(R.id.line_labels).addSubviews(labels, R.layout.gd_item_text, R.id.haha)
    }
}
