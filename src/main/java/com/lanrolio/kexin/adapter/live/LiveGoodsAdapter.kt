/*
 * Binds product entries into two row layouts, chosen by each item's view type. convert first fills
 * the shared price area from the item's kocSku. A positive group-buy price shows the group tag,
 * hides the add-to-cart button and shows the show price beside it. Otherwise the show price is the
 * main price, and the plain price appears struck through only when the two differ. It then fills
 * the type-specific fields and registers child click targets, so the hosting screen handles taps
 * through the adapter's child click callback.
 */
package com.lanrolio.kexin.adapter.live

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils

import java.math.BigDecimal

class LiveGoodsAdapter(listData: List<KocSpuBean?>) :
    BaseMultiItemQuickAdapter<KocSpuBean, BaseViewHolder>(listData) {

    /**
     * View type 1 is the row with a cover image and title. Type 2 uses a layout without a photo
     * and gets no extra binding.
     */
    init {
        addItemType(1, R.layout.item_live_goods)
        addItemType(2, R.layout.item_live_goods_not_photo)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: KocSpuBean?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return
        val mOriginalPrice = helper.getView(R.id.tv_original_price) as TextView
        // A zero, negative or missing group-buy price falls through to the regular-price branch.
        if (null != item.kocSku?.groupBuyPrice && item.kocSku.groupBuyPrice.compareTo(BigDecimal.ZERO) > 0) {//有拼团价格，说明有参与拼团
            helper.setVisible(R.id.tag_pin, true)
            val format = item.kocSku?.groupBuyPrice
            helper.setText(
                R.id.tv_price,
                StringUtils.getSpannable(
                    "" + mContext.resources.getString(R.string.rem_mark)
                        .toString() + "" + UIUtils.bigDecimalToDoublePrice(format, 2, "0")
                        .toString(), 0, 1, 11
                )
            )
            helper.setVisible(R.id.btn_add_cart, false)
            mOriginalPrice.visibility = View.VISIBLE
            mOriginalPrice.text =
                mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(
                    item.kocSku.showPrice,
                    2,
                    "0.0"
                )
        } else {
            helper.setVisible(R.id.tag_pin, false)
            helper.setText(
                R.id.tv_price,
                StringUtils.getSpannable(
                    "" + mContext.resources.getString(R.string.rem_mark)
                        .toString() + "" + UIUtils.bigDecimalToDoublePrice(
                        item.kocSku?.showPrice, 2, "0"
                    )
                        .toString(), 0, 1, 11
                )
            )
            helper.setVisible(R.id.btn_add_cart, true)
            val showPrice = item.kocSku?.let { UIUtils.bigDecimalToDoublePriceReturnMy(it.showPrice) }
            val price = item.kocSku?.let { UIUtils.bigDecimalToDoublePriceReturnMy(it.price) }
            // Prices are compared after conversion. For example, showPrice 99 and price 129
            // differ, so the struck original shows the mark followed by 129. Equal values or a
            // missing kocSku hide it.
            if (showPrice != null && price != null && showPrice.compareTo(price) != 0) {
                mOriginalPrice.visibility = View.VISIBLE
                mOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                mOriginalPrice.text =
                    mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(
                        item.kocSku.price,
                        2,
                        "0.0"
                    )
            } else {
                // INVISIBLE rather than GONE keeps the row's layout space.
                mOriginalPrice.visibility = View.INVISIBLE
            }
        }
        when (helper.itemViewType) {
            1 -> hasPhotoGoods(helper, item)
            2 -> notPhotoGoods(helper, item)
        }
        // Taps on these four children reach the listener set through the adapter's child-click API
        // rather than the row click.
        helper.addOnClickListener(R.id.tv_btn_counsel)
        helper.addOnClickListener(R.id.btn_add_cart)
        helper.addOnClickListener(R.id.tv_go_to_buy)
        helper.addOnClickListener(R.id.tv_like_number)
    }

    @SuppressLint("SetTextI18n")
    private fun hasPhotoGoods(helper: BaseViewHolder, item: KocSpuBean) {
        GlideUtils.loadImageView(
            mContext,
            item.minPic ?: "",
            helper.getView(R.id.iv_goods_cover) as ImageView,
            R.drawable.icon_goods_placeholder
        )
        helper.setText(R.id.tv_item_goods_title, item.name ?: "")
    }

    private fun notPhotoGoods(helper: BaseViewHolder, item: KocSpuBean) {

    }


}
