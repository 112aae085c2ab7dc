/*
 * Binds each order line item of a buyer order detail list into a recycled row of the
 * BaseQuickAdapter layout. convert reads one OrderItemsBean and fills the row: specification,
 * cover image, after-sale state, prices, promotions, title, count, gift and promotion labels.
 * Everything tied to the SKU runs only when kocSku is present, while the title, count, gift,
 * labels and click targets are set for every item. Row clicks are reported through the adapter's
 * child-click mechanism, not handled here.
 */
package com.example.cart.activity.order.buyerordersdetails.adapter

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
import com.lanrolio.kexin.bean.cart.order.PromotionListBean
import com.lanrolio.kexin.widgets.CartDiscountInfo

/**
 * 说明：买手平台单个订单商品的适配器
 */

class BuyerSingOrderDetailsAdapter(listData: MutableList<OrderItemsBean>) :
    BaseQuickAdapter<OrderItemsBean, BaseViewHolder>(
        R.layout.item_buyer_order_details_goods,
        listData
    ) {
    /**
     * 布局塞值
     *
     * @param helper 布局
     * @param item  数据源
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: OrderItemsBean?) {
        //塞值
        if (helper == null) return
        // A null holder or item returns before any view is touched.
        if (item == null) return


        // 规格描述  specificationRemark
        if (item.specificationRemark != null) {
            // The custom size block is shown only when specificationRemark is non-null; null hides
            // it.
            helper.setVisible(R.id.rll_customer_size, true)
            helper.setText(R.id.tv_customer_size_description, item.specificationRemark!!)
        } else {
            helper.setVisible(R.id.rll_customer_size, false)
        }
        // The image, specification, after-sale state, price and promotion views are filled only
        // inside this block.
        if (item.kocSku != null) {
            // 商品图片item.kocSku.getMinPic()
            GlideUtils.loadImageView(
                mContext,
                item.kocSku.minPic ?: "",
                helper.getView(R.id.iv_goods_cover),
                R.drawable.icon_cart_placeholder
            )

            // 商品描述
            var specification1ValueName = if(item.kocSku.specification1ValueName==null) "" else item.kocSku.specification1ValueName!!

            var specification2ValueName = ""
            // The second value is appended only when it is non-blank after trimming, joined with a
            // full-width semicolon; for example "Red" and "XL" give "Red；XL", while "Red" and "  "
            // give "Red".
            if (null != item.kocSku.specification2ValueName && item.kocSku.specification2ValueName
                    .trim() != ""
            ) {
                specification2ValueName = "；" +if(item.kocSku.specification2ValueName==null) "" else item.kocSku.specification2ValueName!!;
            }


            helper.setText(R.id.tv_specification, specification1ValueName + specification2ValueName)


            // When isReturn is 0, only a return apply with status 9 shows the state area, with the
            // closed text.
            if (item.isReturn == 0) {
                if (item.orderReturnApply != null && item.orderReturnApply.status == 9) {
                    //已关闭
                    helper.setVisible(R.id.layout_opt, true)
                    helper.setText(R.id.tv_order_state, UIUtils.getString(R.string.after_close))
                } else {
                    helper.setVisible(R.id.layout_opt, false)
                }
            } else if (item.orderReturnApply != null) {
                // Any other item with a return apply maps status 1 to 9 onto the string array at
                // index status - 1, so status 3 reads entry 2; other statuses hide the state area.
                if (item.orderReturnApply.status in 1..9) {
                    helper.setVisible(R.id.layout_opt, true)
                    helper.setText(
                        R.id.tv_order_state,
                        mContext.resources.getStringArray(R.array.goodsdetail_shstatus1)[item.orderReturnApply.status - 1]
                    )
                } else {
                    helper.setVisible(R.id.layout_opt, false)
                }
            } else {
                helper.setVisible(R.id.layout_opt, false)
            }

            // Assigning the flags replaces the paint's flags with only strike-through and
            // anti-aliasing, which draws the line through the original price.
            val view = helper.getView<TextView>(R.id.tv_original_price)
            //设置Paint的flag 用于画出一条删除线
            view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

            // Group-buy items show the tag, use groupBuyPrice as the current price and always show
            // price struck through.
            if (item.promotionGroupBuy != null) {
                //参加团购
                helper.setVisible(R.id.tag_groupbooking, true)
                //团购价格
                helper.setText(
                    R.id.tv_current_price,
                    mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(
                        item.kocSku.groupBuyPrice, 2
                    )
                )

                //显示原价格
                view.visibility = View.VISIBLE
                view.text = mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(
                    item.kocSku.price,
                    2
                )

            } else {
                helper.setVisible(R.id.tag_groupbooking, false)

                //不是团购
                val groupPrice = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice)
                // Outside group buy, showPrice and price are both converted and compared, and the
                // struck original price appears only when they differ; 88.00 against 100.00 shows
                // it, while equal values hide it.
                val groupPrice1 = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)
                //比较数据是否一样 -1:小 0：相等
                if (groupPrice.compareTo(groupPrice1) != 0) {
                    //有删除线的原价格
                    view.text = mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(
                        item.kocSku.price,
                        2
                    )
                    view.visibility = View.VISIBLE
                } else {
                    //不显示
                    view.visibility = View.GONE
                }
                //当前价格
                helper.setText(
                    R.id.tv_current_price,
                    mContext.resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(
                        item.kocSku.showPrice,
                        2
                    )
                )
            }

            // The discount widget receives the promotion list only when the list is non-null and
            // non-empty.
            if (item.kocSku.orderPromotionList != null&&!item.kocSku.orderPromotionList.isEmpty()) {
                helper.setVisible(R.id.mDiscountInfo, false)
                //优惠信息
                val cartDiscountInfo = helper.getView<CartDiscountInfo<PromotionListBean>>(R.id.mDiscountInfo)
                cartDiscountInfo.setData(item.kocSku.orderPromotionList)

            } else {
                helper.setVisible(R.id.mDiscountInfo, false)
            }
        }

        //商品名称 kocSpu.name
        helper.setText(
            R.id.good_title,
            "" +
                    (if(item.brand==null) "" else if (item.brand.englishName == null)  "" else item.brand.englishName + " ") +
                    (if(item.brand==null) "" else if(item.brand.name == null) "" else item.brand.name + " ") +
                    (item.kocSpu?.name ?: "")
        )


        //数量
        helper.setText(R.id.good_number, "x" + item.count)

        //赠品
        if (item.kocSpu != null ) {
            // The gift row is shown only when kocSpu and its giveaway are both non-null, and the
            // giveaway text is placed in tv_quality.
            if (  item.kocSpu.giveaway == null) {
                helper.setVisible(R.id.all_quality, false)
            } else {
                //赠品
                helper.setVisible(R.id.all_quality, true)
                helper.setText(R.id.tv_quality, item.kocSpu.giveaway)
            }
        } else {
            helper.setVisible(R.id.all_quality, false)

        }

        // One label per order promotion is built from its savePrice, so a savePrice of 5 gives
        // "限时折扣-¥5"; with no kocSku or no list this stays empty.
        val labelDatas: MutableList<String> = ArrayList()
        val promotionList = item.kocSku?.orderPromotionList
        if (promotionList != null) {
            for (i in promotionList) {
                labelDatas.add("限时折扣" + "-" + "¥" + i.savePrice)
            }
        }




        val lineLabels =
            helper.getView<AlineTagStreamTag>(R.id.line_labels)//标签
        // addSubviews is called on every bind, including with an empty list.
        lineLabels.addSubviews(labelDatas, R.layout.gd_item_text, R.id.haha)

        //点击事件
        helper.addOnClickListener(R.id.tv_order_state)
        // Together with tv_order_state, these ids go to the adapter's child-click listener, and
        // the cover and title are registered even when kocSku is null.
        helper.addOnClickListener(R.id.btn_koc)
        helper.addOnClickListener(R.id.good_title)
        helper.addOnClickListener(R.id.iv_goods_cover)




    }
}
