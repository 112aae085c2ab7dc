/*
 * Binds one order line item to a row of the order-details list, showing its cover image,
 * specification text, current and struck-through original prices, promotion tags, gift note, title
 * and quantity. convert reads the OrderItemsBean and its kocSku, kocSpu and promotion fields, then
 * uses the order status and the isReturn flag to pick which action buttons show. When isReturn is
 * non-zero, currentAfterState styles btn1 from the after-sale status and returns the label that
 * convert writes onto btn1. Taps on the buttons and some other child views are registered as child
 * clicks, so the hosting screen tells them apart by view id.
 */
package com.example.cart.activity.order.orderdetails.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.lanrolio.kexin.bean.cart.order.PromotionListBean
import com.lanrolio.kexin.widgets.CartDiscountInfo

/**
 * Each row inflates item_order_details_goods, and the list passed in becomes the adapter's data.
 */
class SingOrderDetailsAdapter(listData: List<OrderItemsBean>) : BaseQuickAdapter<OrderItemsBean, BaseViewHolder>(
    R.layout.item_order_details_goods, listData) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: OrderItemsBean?) {
        // BaseQuickAdapter declares both parameters nullable, so a null holder or item leaves the
        // row unbound.
        if (helper == null || item == null) return

        //定制码
        if (item.specificationRemark != null) {
            // Rows are recycled, so both branches set the visibility explicitly instead of relying
            // on the layout default.
            helper.setVisible(R.id.rll_customer_size, true)
            helper.setText(R.id.tv_customer_size_description, item.getSpecificationRemark())
        } else {
            helper.setVisible(R.id.rll_customer_size, false)
        }

        if (item.kocSku != null) {
            // A missing minPic becomes an empty URL, and icon_cart_placeholder is passed to the
            // loader for the cover.
            GlideUtils.loadImageView(mContext, (item.kocSku.minPic?:""), helper.getView(R.id.iv_goods_cover), R.drawable.icon_cart_placeholder)
            // Joins the two spec values with a full-width semicolon only when the second is
            // non-blank, e.g. "Red" and "XL" give "Red；XL", while "Red" and "  " give "Red".
            helper.setText(R.id.tv_specification, "" + (item.kocSku.specification1ValueName ?: "") + "" + (if (item.kocSku.specification2ValueName !=  null && item.kocSku.specification2ValueName.trim() != "") {"；" + item.kocSku.specification2ValueName } else ""))

            //原始价格中间划线
            val tv_original_price = helper.getView<TextView>(R.id.tv_original_price)
            // Assigning flags replaces any existing paint flags, so anti-aliasing is set again
            // alongside the strike-through.
            tv_original_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

            if (item.promotionGroupBuy != null) {//拼团价
                helper.setVisible(R.id.tag_groupbooking, true)
                // Group-buy rows show the group price as current and always show item.price as the
                // struck original.
                helper.setText(R.id.tv_current_price, mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.getGroupBuyPrice(), 2))
                tv_original_price.visibility = View.VISIBLE
                tv_original_price.text = mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.price, 2)
            } else {
                helper.setVisible(R.id.tag_groupbooking, false)
                // Without a group buy, the SKU's showPrice is the current price.
                helper.setText(R.id.tv_current_price, mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.kocSku.showPrice, 2))
                // Both prices go through the same helper before compareTo, so the original shows
                // only when they differ, e.g. showPrice 80 against price 100 shows both, while
                // equal values hide the struck price.
                if (UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)) != 0) {
                    //原价的逻辑：只有 showPrice 与 price不一致的时候 才显示原价
                    tv_original_price.text = mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(item.kocSku.price, 2)
                    tv_original_price.visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so the struck price takes no space in the
                    // layout.
                    tv_original_price.visibility = View.GONE
                }
            }

            //商品中间的优惠信息
            if (item.kocSku.orderPromotionList != null && !item.kocSku.orderPromotionList.isEmpty()) {
                helper.setVisible(R.id.mDiscountInfo, false)
                val mDiscountInfo = helper.getView<CartDiscountInfo<PromotionListBean>>(R.id.mDiscountInfo)
                // The promotion list is handed to the discount view.
                mDiscountInfo.setData(item.kocSku.orderPromotionList)
            } else {
                helper.setVisible(R.id.mDiscountInfo, false)
            }
        }

        ///订单状态 '1:待付款 2:待发货 3:部分已发货 4:拆分发货  5已发货 6待评价 7已评价'
        val status = item.status
        // The status decides the button row; any status outside 1 to 7 leaves the button views as
        // they are.
        when (status) {
            // Unpaid orders hide the whole button row.
            1          //待付款
            -> helper.setVisible(R.id.button_all_btn, false)
            // With isReturn 0 the row stays hidden; otherwise only btn1 shows, carrying the
            // after-sale state from getOrderReturnApply.
            2 ->                    //待发货
                if (item.isReturn == 0) {
                    helper.setVisible(R.id.button_all_btn, false)
                } else {
                    helper.setVisible(R.id.button_all_btn, true)
                    helper.setVisible(R.id.btn1, true)
                    helper.setVisible(R.id.btn2, false)
                    val afterState = currentAfterState(helper, item.getOrderReturnApply().status)
                    helper.setText(R.id.btn1, afterState)
                }
            3, 4 -> {
                helper.setVisible(R.id.button_all_btn, true)
                helper.setVisible(R.id.btn2, false)
                helper.setVisible(R.id.btn1, true)
                // The if expression is evaluated before setText, so its color and background calls
                // run first and its last line becomes btn1's text: isReturn 0 gives the
                // request-after-sale label in the neutral style, anything else the label from
                // currentAfterState.
                helper.setText(R.id.btn1, if (item.isReturn == 0) {
                    helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_111111))
                    helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_after_sale)
                    "申请售后"
                } else {
                    currentAfterState(helper, item.getOrderReturnApply().status)
                })
            }
            5 -> {      //已发货
                helper.setVisible(R.id.button_all_btn, true)
                helper.setVisible(R.id.btn1, true)
                helper.setVisible(R.id.btn2, false)
                helper.setText(R.id.btn1, if (item.isReturn == 0) {
                    helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_111111))
                    helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_after_sale)
                    "申请售后"
                } else {
                    currentAfterState(helper, item.getOrderReturnApply().status)
                })
            }
            6            //待评价
            -> {
                helper.setVisible(R.id.button_all_btn, true)
                helper.setVisible(R.id.btn1, true)
                // For items awaiting review, btn2 becomes the review button only while isReturn is
                // 0; otherwise btn2 is hidden and btn1 shows the after-sale state.
                helper.setText(R.id.btn1, if (item.isReturn == 0) {
                    helper.setVisible(R.id.btn2, true)
                    helper.setText(R.id.btn2, "立即评价")
                    helper.setTextColor(R.id.btn2, UIUtils.getColor(R.color.c_ff0f23))
                    helper.setBackgroundRes(R.id.btn2, R.drawable.order_bg_evaluate)

                    helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_111111))
                    helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_after_sale)
                    "申请售后"
                } else {
                    helper.setVisible(R.id.btn2, false)
                    currentAfterState(helper, item.getOrderReturnApply().status)
                })
            }
            // Reviewed items always show btn2 as the reviewed marker next to btn1.
            7 -> {      //已评价
                helper.setVisible(R.id.button_all_btn, true)
                helper.setVisible(R.id.btn1, true)
                helper.setText(R.id.btn1, if (item.isReturn == 0) {
                    helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_111111))
                    helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_after_sale)
                    "申请售后"
                } else {
                    currentAfterState(helper, item.getOrderReturnApply().status)
                })
                helper.setVisible(R.id.btn2, true)
                helper.setText(R.id.btn2, "已评价")
                helper.setTextColor(R.id.btn2, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn2, R.drawable.order_bg_evaluate)
            }
            else -> {
            }
        }

        // btn3 is reset on every bind and shown only when the local user's smallBusinessKoc is set
        // and non-zero and the item has a non-empty deliveryCompany.
        helper.setVisible(R.id.btn3, false)

        if (LocalUseBean.getLocalUseBean().userVo.smallBusinessKoc != null && LocalUseBean.getLocalUseBean().userVo.smallBusinessKoc != 0 && item.deliveryCompany != null && item.deliveryCompany.length > 0) {
            helper.setVisible(R.id.btn3, true)
        }

        // The title is the brand English name, the brand name and the SPU name, each brand part
        // followed by a space and skipped when null, e.g. "ABC", "Xin", "Shoe" give "ABC Xin
        // Shoe".
        helper.setText(R.id.good_title, "" + (if (item.brand?.englishName != null) { "${item.brand?.englishName} " } else "") + "" + (  if (item.brand?.name != null) {"${item.brand?.name} " } else "") + "" + (item.kocSpu.name ?: ""))
        // The quantity is prefixed with "x", e.g. count 2 shows "x2".
        helper.setText(R.id.good_number, "x" + item.count)

        // A null kocSpu or a null giveaway hides the gift row.
        if (item.kocSpu?.giveaway == null) {
            helper.setVisible(R.id.all_quality, false)
        } else {
            helper.setVisible(R.id.all_quality, true)
            helper.setText(R.id.tv_quality, item.kocSpu.giveaway)
        }

        //优惠标签数据初始化
        val datas: MutableList<String> = ArrayList()
        // Builds one tag text per promotion entry from its savePrice at two decimals; a null
        // kocSku or list gives no tags.
        for (orderItemsBean in item.kocSku?.orderPromotionList.orEmpty()) {
            datas.add("限时折扣-¥" + UIUtils.bigDecimalToDoublePrice(orderItemsBean.savePrice, 2, "0"))
        }
        val lableView = helper.getView<AlineTagStreamTag>(R.id.line_labels)
        if (item.promotionGroupBuy != null) {
            // Promotion type 12 hides the tag strip with INVISIBLE, which keeps its space; every
            // other case, including no group buy, adds the tags to the strip.
            if (item.promotionGroupBuy.promotionType == 12) {
                lableView.visibility = View.INVISIBLE
            } else {
                lableView.visibility = View.VISIBLE
                lableView.addSubviews(datas, R.layout.gd_item_text, R.id.haha)
            }
        } else {
            lableView.visibility = View.VISIBLE
            lableView.addSubviews(datas, R.layout.gd_item_text, R.id.haha)
        }

        // These ids are reported to the adapter's item child click listener, where the host tells
        // btn1, btn2 and btn3 apart from the shop, title and cover taps.
        helper.addOnClickListener(R.id.btn_koc)
        helper.addOnClickListener(R.id.btn_message)
        helper.addOnClickListener(R.id.btn1)
        helper.addOnClickListener(R.id.btn2)
        helper.addOnClickListener(R.id.btn3)
        helper.addOnClickListener(R.id.shop_info)
        helper.addOnClickListener(R.id.good_title)
        helper.addOnClickListener(R.id.iv_goods_cover)
    }

    /**
     * Maps an after-sale status to btn1's label and styles btn1 as a side effect, so callers must
     * pass the result to setText on btn1. Status 9 gets the neutral color, the after_sale
     * background and the same label as a fresh request. Statuses 1 to 7 and any other value get
     * the red color and the evaluate background, and unknown values fall back to the in-progress
     * label used for 6.
     */
    fun currentAfterState(helper: BaseViewHolder, returnStatus: Int): String {
        var titleName: String
        titleName = when (returnStatus) {
            9 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_111111))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_after_sale)
                "申请售后"
            }
            1, 2 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "已申请售后"
            }
            3 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "拒绝售后申请"
            }
            4 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "退款处理中"
            }
            5 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "拒绝退款申请"
            }
            6 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "售后处理中"
            }
            7 -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "退款成功"
            }
            else -> {
                helper.setTextColor(R.id.btn1, UIUtils.getColor(R.color.c_ff0f23))
                helper.setBackgroundRes(R.id.btn1, R.drawable.order_bg_evaluate)
                "售后处理中"
            }
        }
        return titleName
    }
}
