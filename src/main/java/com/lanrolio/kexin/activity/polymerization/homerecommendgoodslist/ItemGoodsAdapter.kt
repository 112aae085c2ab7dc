/*
 * Binds one goods tile inside a section grid: product image, title, current price and, when it
 * differs, a struck-through original price. The spu supplies the image and names, and the sku
 * supplies the prices; a tile with no sku gets no price text set.
 */
package com.lanrolio.kexin.activity.polymerization.homerecommendgoodslist

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils

/**
 * desc: 分区下的商品列表适配器
 */
class ItemGoodsAdapter(list: MutableList<HomeGoodsRecommendBean>) : BaseQuickAdapter<HomeGoodsRecommendBean,
        BaseViewHolder>(R.layout.item_aline_goods, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: HomeGoodsRecommendBean?) {
        if (null == helper || null == item) return
        val minPic = item.kocSpu?.minPic ?: ""
        GlideUtils.loadImageView(
                mContext,
                minPic,
                helper.getView(R.id.iv_goods_item_good_goods),
                R.drawable.icon_goods_placeholder
        )
        // The short name is used only when it is non-null and not blank after trimming; otherwise
        // the full name is used, and the title is empty if both are missing.
        val goodsTitle = if (null != item.kocSpu?.shortName && item.kocSpu!!.shortName.trim().isNotEmpty()) {
            item.kocSpu?.shortName
        } else {
            item.kocSpu?.name
        } ?: ""
        helper.setText(R.id.tv_goods_title, goodsTitle)

        val mOriginalPriceTxt: TextView = helper.getView(R.id.tv_original_price)

        item.kocSku?.let { skuBean ->
            val marketSign = mContext.resources.getString(R.string.rem_mark)
            helper.setText(com.example.cart.R.id.tv_price, StringUtils.getSpannable(
                    marketSign + UIUtils.bigDecimalToDoublePrice(skuBean.showPrice, 2, "0"), 0, 1,
                    11)
            )
            // The original price appears only when the sku has a price that differs from
            // showPrice; a null price or an equal one hides it, which also resets a recycled tile.
            skuBean.price?.let {
                val priceAmount =
                        UIUtils.bigDecimalToDoublePriceReturnMy(skuBean.showPrice)
                val originalPriceAmount = UIUtils.bigDecimalToDoublePriceReturnMy(skuBean.price)
                if (priceAmount.compareTo(originalPriceAmount) != 0) {
                    val color = UIUtils.getColor(R.color.c_999999)
                    mOriginalPriceTxt.setTextColor(color)
                    mOriginalPriceTxt.visibility = View.VISIBLE
                    // Assigning flags replaces the paint's previous flags with just strike-through
                    // and anti-aliasing.
                    mOriginalPriceTxt.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    val originalPrice = UIUtils.bigDecimalToDoublePrice(skuBean.price, 2, "0.0")
                    mOriginalPriceTxt.text = marketSign + originalPrice
                } else {
                    helper.setVisible(R.id.tv_original_price, false)
                }
            } ?: helper.setVisible(R.id.tv_original_price, false)
        }
    }

}
