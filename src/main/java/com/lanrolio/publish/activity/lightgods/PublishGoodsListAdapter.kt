/*
 * Binds each RowsBean to an item_publish_goods row sized for a two-column grid. convert sets the
 * picture to half the screen width minus the gap, making it taller at one position in every ten.
 * It then fills in the store name, the off-shelf overlay, the price, the tags or label, the
 * description and the slogan. When there is no differing VIP price, convert hands the
 * original-price display to isShowOriginalPrice, and createImage builds one view per promotion
 * tag. Holders are recycled, so every optional view is reset or set on each bind.
 */
package com.lanrolio.publish.activity.lightgods

import android.annotation.SuppressLint
import android.graphics.Paint
import android.support.annotation.RequiresApi
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.bigDecimalToDoublePrice
import com.lanrolio.kexin.utils.bigDecimalToDoublePriceReturnMy
import com.lanrolio.kexin.utils.getColor
import com.lanrolio.kexin.widgets.CenterAlignImageSpan
import com.lanrolio.publish.R
import com.scwang.smartrefresh.layout.util.DensityUtil

import org.jetbrains.anko.textColor

/**
 * spaceBetween is in dp and is the total horizontal gap subtracted before the screen width is
 * split into two columns.
 */
class PublishGoodsListAdapter(data: List<RowsBean>, private var spaceBetween: Float = 10f)
    : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_publish_goods, data) {

    /**
     * Context.getDrawable(int), used for the spuType 2 icon, needs API 21.
     */
    @RequiresApi(api = 21)
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RowsBean?) {
        if (null == item) return

        //商品图片
        val layoutParams = helper.getView<ImageView>(R.id.store_big_icon).layoutParams
        // Integer arithmetic: on a 1080 px screen at density 3, 10 dp is 30 px, so (1080 - 30) / 2
        // = 525 px.
        val itemWidth = (ScreenUtils.getMobileWidth(mContext) - ScreenUtils.dip2px(mContext,
                spaceBetween)) / 2
        layoutParams.width = itemWidth

        // layoutPosition counts header views, so with no headers positions 1, 11, 21 and so on get
        // a picture 1.5 times as tall, e.g. 525 + 262 = 787 px.
        if (helper.layoutPosition % 10 == headerLayoutCount + 1) {
            val height = itemWidth + itemWidth / 2
            layoutParams.height = height
            // The params are assigned back so the view lays out again, and Glide loads with the
            // same width and height.
            helper.getView<ImageView>(R.id.store_big_icon).layoutParams = layoutParams
            GlideUtils.loadImageViewMoreSize(mContext, item.minPic ?: "", helper.getView<View>(R.id.store_big_icon) as ImageView, itemWidth, height, R.drawable.icon_goods_placeholder)
        } else {
            layoutParams.height = itemWidth
            helper.getView<ImageView>(R.id.store_big_icon).layoutParams = layoutParams
            GlideUtils.loadImageViewMoreSize(mContext, item.minPic ?: "", helper.getView<View>(R.id.store_big_icon) as ImageView, itemWidth, itemWidth, R.drawable.icon_goods_placeholder)
        }

        // Hidden first so a recycled holder loses any old badge. Only layout positions 0
        // (isBestPrice) and 1 (isMinimumPrice) can show one.
        helper.setVisible(R.id.icon_prospect_optimal, false)
        if (helper.layoutPosition == 0) {
            if (item.isBestPrice) {
                helper.setVisible(R.id.icon_prospect_optimal, true)
                helper.setImageResource(R.id.icon_prospect_optimal, R.drawable.icon_optimal)
            }
        }

        if (helper.layoutPosition == 1) {
            if (item.isMinimumPrice) {
                helper.setVisible(R.id.icon_prospect_optimal, true)
                helper.setImageResource(R.id.icon_prospect_optimal, R.drawable.icon_prospect_lowest)
            }
        }

        //店铺名称显示
        helper.setText(R.id.store_name, if (item.store != null) {
            (item.store?.name ?: "") + "·" + (item.mall?.name ?: "")
        } else {
            // With a store, the name is the store name, a middle dot, then the mall name, each
            // missing name becoming empty, so store A with no mall gives "A·". Without a store,
            // only the mall name is shown.
            if (item.mall != null) item.mall?.name ?: "" else ""
        })

        // Status 9 shows the sell-out overlay with its off-shelf text, and every other status
        // hides it.
        if (item.status == 9) {
            helper.setVisible(R.id.mfl_sell_out, true)
            helper.setText(R.id.tv_goods_status_description, "已下架")
        } else {
            helper.setVisible(R.id.mfl_sell_out, false)
        }

        helper.setText(R.id.tv_month_sales, "月销${item.monthSale}")
        val originalPrice = helper.getView<TextView>(R.id.tv_original_price)
        val ivIsVipImageView = helper.getView<ImageView>(R.id.iv_user_isvip)
        // The price is cleared and both price extras are hidden before the kocSku check, so a row
        // without kocSku shows nothing left over from a recycled row.
        helper.setText(R.id.tv_price, "")
        originalPrice.visibility = View.GONE
        ivIsVipImageView.visibility = View.GONE
        item.kocSku?.apply {
            // Inside apply, showPrice is kocSku's own. The string starts with the rem_mark
            // character, which is the 0 to 1 range given to getSpannable.
            val formatShowPrice = "${mContext.resources.getString(R.string.rem_mark)}${bigDecimalToDoublePrice(showPrice, 2, "0")}"
            val showPriceSpannable = StringUtils.getSpannable(formatShowPrice, 0, 1, 11)
            helper.setText(R.id.tv_price, showPriceSpannable)
            // A VIP price is shown when one is present and differs from showPrice, in dark text
            // beside the VIP icon. paint.flags = 0 removes any strike-through that
            // isShowOriginalPrice may have set on this recycled view.
            if (item.kocSku?.vipPrice != null && bigDecimalToDoublePriceReturnMy(item.kocSku?.showPrice).compareTo(bigDecimalToDoublePriceReturnMy(item.kocSku?.vipPrice)) != 0) {
                originalPrice.textColor = getColor(R.color.c_111111)
                originalPrice.visibility = View.VISIBLE
                originalPrice.paint.flags = 0
                ivIsVipImageView.visibility = View.VISIBLE
                originalPrice.text = "${mContext.resources.getString(R.string.rem_mark)}${bigDecimalToDoublePrice(item.kocSku?.vipPrice, 2, "0.0")}"
            } else {
                isShowOriginalPrice(item, originalPrice, ivIsVipImageView)
            }
        }


        //流量标签显示
        val list = helper.getView<FlexboxLayout>(R.id.fl_stream_tag)
        // removeAllViews comes first because the FlexboxLayout keeps the tag views of the row it
        // last showed. Promotion tags take priority, and only when there are none is the first
        // label's name shown.
        if (null != item.promotionStringList && item.promotionStringList?.isNotEmpty() == true) {
            list.removeAllViews()
            helper.setVisible(R.id.tv_label_tag, false)
            list.visibility = View.VISIBLE
            item.promotionStringList?.forEach {
                val textView = createImage(it)
                list.addView(textView)
            }
        } else {
            list.visibility = View.GONE
            if (null != item.labels && item.labels?.isNotEmpty() == true) {
                helper.setVisible(R.id.tv_label_tag, true)
                helper.setText(R.id.tv_label_tag, item.labels?.get(0)?.name ?: "")
            } else {
                helper.setVisible(R.id.tv_label_tag, false)
            }
        }

        // The parts build as "<englishName> <brand name> <item name>", each brand part followed by
        // a space and missing parts skipped.
        val builder = StringBuilder()
        /**
         * 英文名
         */
        val brandEnglishName = item.brand
        if (brandEnglishName != null) {
            if (brandEnglishName.englishName != null) {
                builder.append(brandEnglishName.englishName + " ")
            } else {
                builder.append("")
            }
            if (brandEnglishName.name != null) {
                builder.append(brandEnglishName.name + " ")
            } else {
                builder.append("")
            }
        }

        /**
         * 通用名
         */
        builder.append(item.name ?: "")
        // spuType values other than 1 and 2 leave tv_describe with whatever text it already had.
        if (item.spuType == 1) {
            helper.setText(R.id.tv_describe, builder.toString())
        } else if (item.spuType == 2) {
            // 首字符重复一次，由图标覆盖
            val str = SpannableString("${if (builder.isNotEmpty()) builder[0] else " "}$builder")
            val bitmap = mContext.getDrawable(R.drawable.icon_light_goods)
            // Bounds are set from the drawable's minimum size, because the span needs bounds to
            // size and draw the icon.
            bitmap.setBounds(0, 0, bitmap.minimumWidth, bitmap.minimumHeight)
            str.setSpan(CenterAlignImageSpan(bitmap), 0, 1, 1)
            helper.setText(R.id.tv_describe, str)
        }

        // setText runs inside the condition, before setVisible receives the result, so an empty or
        // null slogan hides the view and leaves its text unchanged.
        helper.setVisible(R.id.store_title, if (item.slogan != null && !item.slogan.isNullOrEmpty()) {
            helper.setText(R.id.store_title, item.slogan)
            true
        } else {
            false
        })

        // A tap on store_info reaches BaseQuickAdapter's child-click listener rather than the item
        // click.
        helper.addOnClickListener(R.id.store_info)
    }

    /**
     * 是否显示原价
     */
    @SuppressLint("SetTextI18n")
    fun isShowOriginalPrice(item: RowsBean, originalPrice: TextView, ivIsVipImageView: ImageView) {
        // The VIP icon is hidden in both branches. The list price is shown in grey with
        // strike-through and anti-aliasing only when it is non-null and differs from showPrice.
        // Otherwise the original-price view is hidden.
        item.kocSku?.apply {
            if (null != item.kocSku?.price && bigDecimalToDoublePriceReturnMy(item.kocSku?.showPrice).compareTo(bigDecimalToDoublePriceReturnMy(item.kocSku?.price)) != 0) {
                originalPrice.textColor = getColor(R.color.c_999999)
                ivIsVipImageView.visibility = View.GONE
                originalPrice.visibility = View.VISIBLE
                originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                originalPrice.text = "${mContext.resources.getString(R.string.rem_mark)}${bigDecimalToDoublePrice(item.kocSku?.price, 2, "0.0")}"
            } else {
                ivIsVipImageView.visibility = View.GONE
                originalPrice.visibility = View.GONE
            }
        }
    }

    /**
     * 创建流量标签
     */
    fun createImage(msgTag: String): TextView {
        // Each tag becomes its own wrap-content TextView, with a 2 dp top margin and a 3 dp right
        // margin between tags in the flex row and 4 dp padding on either side.
        val textView = TextView(mContext)
        textView.textColor = getColor(R.color.c_ffof23)
        textView.textSize = 10f
        textView.text = msgTag
        textView.setBackgroundResource(R.drawable.bg_circle_ff0f23)
        val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, DensityUtil.dp2px(2f), DensityUtil.dp2px(3f), 0)
        val horizontalPadding = ScreenUtils.dip2px(mContext, 4f)
        textView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        textView.layoutParams = layoutParams

        return textView
    }
}
