/*
 * Binds one goods line inside a child order: product image, specification text, an after-sale
 * status label, current price, a struck-through original price when the two prices differ, title,
 * quantity and promotion tags. Image, specification, status and prices all come from kocSku and
 * are set only when it is present. Title, quantity and tags are set on every bind.
 * OrderGroupChildAdapter uses this adapter for its nested goods list.
 */
package com.lanrolio.kexin.activity.groupbooking.order

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.cart.order.PromotionListBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag

class OrderGroupGoodsAdapter(listData: List<OrderItemsBean>) :
    BaseQuickAdapter<OrderItemsBean, BaseViewHolder>(R.layout.item_my_order_goods, listData) {
    var listData: List<OrderItemsBean> = listData


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: OrderItemsBean?) {
        helper?.let {
            item?.let {
                item.kocSku?.let {
                    GlideUtils.loadImageView(
                        mContext,
                        item.kocSku.minPic ?: "",
                        helper.getView(R.id.iv_goods_cover),
                        R.drawable.icon_cart_placeholder
                    )
                    // Specification text is value 1, then "；" and value 2 only if value 2 is
                    // non-null and not blank. "Red" and "XL" give "Red；XL", while "Red" and " "
                    // give "Red".
                    val specText = buildString {
                        append("")
                        append(item.kocSku.specification1ValueName ?: "")
                        append("")
                        append(
                            if (item.kocSku.specification2ValueName != null && (item.kocSku.specification2ValueName)
                                    .trim() != ""
                            ) {
                                "；${item.kocSku.specification2ValueName}"
                            } else {
                                ""
                            },
                        )
                    }
                    helper.setText(R.id.tv_specification, specText)
                    // For a line with isReturn 0, the label appears only when the return apply
                    // status is 9, showing after_close. A missing apply counts as status 0 and
                    // hides it.
                    if (item.isReturn == 0) {
                        val status = item.orderReturnApply?.status ?: 0
                        if (status == 9) {
                            helper.setVisible(R.id.tv_order_state, true)
                            helper.setText(
                                R.id.tv_order_state,
                                UIUtils.getString(R.string.after_close)
                            )
                        } else {
                            helper.setVisible(R.id.tv_order_state, false)
                        }
                    } else {
                        if (item.orderReturnApply != null) {
                            // Apply statuses 1 to 9 index goodsdetail_shstatus1 at status - 1, so
                            // status 4 shows entry 3.
                            if (item.orderReturnApply.status >= 1 && item.orderReturnApply.status <= 9) {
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

                    val textView = helper.getView<TextView>(R.id.tv_original_price)
                    // Both prices pass through bigDecimalToDoublePriceReturnMy before comparing,
                    // so priceCompare is 0 only when those results are equal.
                    val priceCompare: Int = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice)
                        .compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price))
                    val paint = textView.paint
                    // Assigning flags replaces any earlier ones with anti-aliasing plus
                    // strike-through, so the original price is drawn crossed out.
                    paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                    // Price 199 against showPrice 159 compares non-zero and shows the struck
                    // price. Equal values hide the view with GONE so it takes no space.
                    if (priceCompare != 0) {
                        textView.text =
                            mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(
                                item.kocSku.price,
                                2
                            )
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                    }

                    // The current price shown is showPrice, prefixed by the rem_mark string and a
                    // space.
                    helper.setText(
                        R.id.tv_current_price,
                        mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(
                            item.kocSku.showPrice,
                            2
                        )
                    )
                }


                // Each brand part carries its own trailing space, so a null part drops cleanly. No
                // English name, brand "B" and product "P" give "B P".
                val titleText = buildString {
                    append("")
                    append(item.brand?.englishName?.plus(" ") ?: "")
                    append("")
                    append(item.brand?.name?.plus(" ") ?: "")
                    append("")
                    append(item.kocSpu?.name ?: "")
                }
                helper.setText(R.id.good_title, titleText)
                // Quantity is shown as "x" plus count, so count 3 gives "x3".
                helper.setText(R.id.good_number, "x" + item.count)

                //设置标签
                val labels = ArrayList<String>()
                // One label per order promotion, built from the limited-time-discount prefix plus
                // savePrice. A null kocSku or list yields no labels.
                val orderPromotionList = item.kocSku?.orderPromotionList ?: emptyList<PromotionListBean>()
                for (orderPromotionListBean in orderPromotionList) {
                    labels.add("限时折扣-¥" + orderPromotionListBean.savePrice)
                }
                val tagStreamTag = helper.getView<AlineTagStreamTag>(R.id.line_labels)
                // Labels are rendered with the gd_item_text layout, with haha passed as the text
                // view id.
                tagStreamTag.addSubviews(labels, R.layout.gd_item_text, R.id.haha)
            }
        }
    }
}
