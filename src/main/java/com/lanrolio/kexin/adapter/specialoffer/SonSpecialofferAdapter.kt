/*
 * Binds special-offer product cells from a single fixed layout. An item whose uid is -1 is drawn
 * as a placeholder: two cover views hide the name and price area and nothing else is bound. Real
 * items hide those covers, load the cover image and name, then fill prices from kocSku. A positive
 * group-buy price is preferred, with the show price struck beside it. Otherwise the show price is
 * shown, and the plain price is struck only when it differs.
 */
package com.lanrolio.kexin.adapter.specialoffer

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils

import java.math.BigDecimal

class SonSpecialofferAdapter(sonDataList: List<KocSpuBean>) :
    BaseQuickAdapter<KocSpuBean, BaseViewHolder>(R.layout.item_son_discounts, sonDataList){

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: KocSpuBean?) {
        if (item == null || helper == null) return
        // The early return leaves the image, name and prices as they were on the reused holder,
        // beneath the covers.
        if (-1L == item.uid) {
            val goodsCover1 = helper.getView(R.id.goods_name_cover_1) as View
            goodsCover1.visibility = View.VISIBLE
            val goodsPriceCover1 = helper.getView(R.id.goods_price_cover_1) as View
            goodsPriceCover1.visibility = View.VISIBLE
            return
        }
        // Covers must be hidden explicitly, because a holder last used for a placeholder still has
        // them visible.
        val goodsCover1 = helper.getView(R.id.goods_name_cover_1) as View
        goodsCover1.visibility = View.GONE
        val goodsPriceCover1 = helper.getView(R.id.goods_price_cover_1) as View
        goodsPriceCover1.visibility = View.GONE
        GlideUtils.loadImageView(
            mContext,
            item.minPic ?: "",
            helper.getView(R.id.iv_goods_item_good_goods) as ImageView,
            R.drawable.img_groupbooking_placeholder
        )
        helper.setText(R.id.tv_goods_name, item?.name)

        //拼团和原价
        if (null != item.kocSku) {
            // Group-buy applies only for a price above zero.
            if (null != item.kocSku.groupBuyPrice && item.kocSku.groupBuyPrice.compareTo(BigDecimal(0)) > 0) {//有拼团价格，说明有参与拼团
                helper.setVisible(R.id.tag_group_img,true)
                helper.setText(
                    R.id.tv_price,
                    StringUtils.getSpannable(
                        "${mContext.resources.getString(R.string.rem_mark)}" + UIUtils.bigDecimalToDoublePrice(item.kocSku.groupBuyPrice,2,"0"),
                        0,
                        1,
                        11
                    )
                )
                val goodsMoney = helper.getView(R.id.tv_original_price) as TextView
                goodsMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Here the struck value is showPrice, formatted with the single-argument overload.
                goodsMoney.text =
                    mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.kocSku.showPrice)
            }else{
                helper.setVisible(R.id.tag_group_img,false)
                helper.setText(
                    R.id.tv_price,
                    StringUtils.getSpannable(
                        "${mContext.resources.getString(R.string.rem_mark)}" + UIUtils.bigDecimalToDoublePrice(item?.kocSku?.showPrice,2,"0"),
                        0,
                        1,
                        11
                    )
                )
                //划线价格 和售价比较
                val showPrice = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice)
                val price = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)
                // For example, showPrice 59 against price 79 differs, so 79 is struck through
                // after the mark. Equal values clear the field instead.
                if (showPrice.compareTo(price) != 0){
                    val goodsMoney = helper.getView(R.id.tv_original_price) as TextView
                    goodsMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    goodsMoney.text =
                        mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.kocSku.price)
                }else{
                    // Empty text rather than hiding keeps the view's space in the cell.
                    helper.setText(R.id.tv_original_price,"")
                }
            }
        }
    }

}
