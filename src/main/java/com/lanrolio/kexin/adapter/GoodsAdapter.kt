/*
 * Binds each RowsBean product to a grid cell from the item_store_goods_2 layout, sizing the main
 * image to half the screen width minus a dp gap and loading it, plus any label overlay, through
 * GlideUtils. convert fills the whole cell in one pass: image size and top margin, position
 * badges, store and ranking text, sales and discovery time, the KOC-only delisted overlay, the
 * price block, promotion tags and an HTML title with inline label icons. The price block is chosen
 * from the row's kocSku, and isShowOriginalPrice finishes it when there is no group-buy price and
 * no differing VIP price. createImage builds the views for the promotion row, and addImgForText
 * draws a loaded bitmap over the first character of a TextView. convert reads currentUserIsKoc
 * each time it binds a row, so changing the flag affects only rows bound after the change.
 */
package com.lanrolio.kexin.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.google.android.flexbox.FlexboxLayout
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.URLImageGetter
import com.lanrolio.kexin.widgets.CenterAlignImageSpanGoods
import com.lanrolio.kexin.widgets.VerticalAlignTextSpan
import com.lanrolio.kexin.widgets.glide.CenterCropRoundCornerTransform
import com.scwang.smartrefresh.layout.util.DensityUtil

import java.math.BigDecimal
import java.util.Date

/**
 * Every constructor ends in the four-argument one, so every instance uses the same item layout.
 */
open class GoodsAdapter : BaseQuickAdapter<RowsBean, BaseViewHolder> {
    /**
     * Gap in dp that is removed from the screen width before the width is halved into the cell
     * width.
     */
    private val spaceBetween: Float
    /**
     * Set only through the four-argument constructor; the shorter constructors always pass false.
     */
    private val isPolymerization//是否是聚合页
            : Boolean
    /**
     * When true, convert shows the send-goods button and hides the cart-and-rate group. The later
     * price branches set all_cart_and_rate again, so its final state comes from them, not from
     * this flag.
     */
    private val isShowAddCart: Boolean

    /**
     * 当前用户是否是KOC
     */
    var currentUserIsKoc = false

    /**
     * Short form for a page that is not an aggregation page and has no send-goods button.
     */
    constructor(data: List<RowsBean>, spaceBetween: Float) : this(data, spaceBetween, false)

    /**
     * Keeps isPolymerization false and passes isShowAddCart through.
     */
    constructor(data: List<RowsBean>, spaceBetween: Float, isShowAddCart: Boolean) : this(data, spaceBetween, false, isShowAddCart)

    /**
     * The defaults let Kotlin callers leave out trailing arguments, and the call registers
     * item_store_goods_2 as the cell layout with the superclass.
     */
    constructor(data: List<RowsBean>, spaceBetween: Float = 15f, isPolymerization: Boolean = false, isShowAddCart: Boolean = false) : super(R.layout.item_store_goods_2, data) {
        this.spaceBetween = spaceBetween
        this.isPolymerization = isPolymerization
        this.isShowAddCart = isShowAddCart
    }

    /**
     * A null item leaves the recycled holder as it was. Most visibilities are set on every path
     * because holders are reused and keep the previous row's state.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RowsBean?) {
        if (item != null) {
            val storeBigIcon = helper.getView<ImageView>(R.id.store_big_icon)
            val layoutParams = storeBigIcon.layoutParams
            // Two columns share the screen, for example a 1080px screen with a 45px gap gives
            // (1080 - 45) / 2 = 517px after integer division.
            val width = (ScreenUtils.getMobileWidth(mContext) - ScreenUtils.dip2px(mContext, spaceBetween)) / 2
            layoutParams.width = width
            // With no header views, positions 1, 11, 21… pass this test (11 % 10 == 1). Those
            // cells get a 40dp top margin, and their image is requested at width × 1.5 tall, for
            // example 517 × 775, while the view itself stays square.
            if (helper.layoutPosition % 10 == headerLayoutCount + 1) {
                layoutParams.height = width
                val marginParam: ViewGroup.MarginLayoutParams
                // A margin can only be set on MarginLayoutParams, so other params are wrapped in a
                // copy, which is then assigned back to the view.
                marginParam = if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams
                } else {
                    ViewGroup.MarginLayoutParams(layoutParams)
                }
                marginParam.topMargin = UIUtils.dip2px(40f)
                helper.getView<ImageView>(R.id.store_big_icon).layoutParams = marginParam
                var minPic = item.minPic
                // GlideUtils gets an empty string rather than null when the row has no small
                // picture.
                if (minPic == null) minPic = ""
                GlideUtils.loadImageViewMoreSize(mContext, minPic, helper.getView<ImageView>(R.id.store_big_icon), width, width + width / 2, R.drawable.icon_goods_placeholder)
                val rllCartParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rllCartParams.setMargins(UIUtils.dip2px(15f), 0, UIUtils.dip2px(10f), 0)
                rllCartParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // Hidden first, then shown by any label that has a pic2Url. With several such
                // labels, each one loads into the same action_icon view in turn.
                helper.setVisible(R.id.action_icon, false)
                if (item.labels != null && item.labels.size > 0) {
                    for (labelBean in item.labels) {
                        if (labelBean.pic2Url != null && labelBean.pic2Url.isNotEmpty()) {
                            helper.setVisible(R.id.action_icon, true)
                            val labelIconParams = helper.getView<ImageView>(R.id.action_icon).layoutParams
                            // The overlay is sized as a square of the cell width, matching the
                            // main image.
                            labelIconParams.width = layoutParams.width
                            labelIconParams.height = layoutParams.width
                            helper.getView<ImageView>(R.id.action_icon).layoutParams = labelIconParams
                            // Appending the current time in milliseconds makes each bind request a
                            // distinct URL, so a copy cached under an earlier URL is not matched.
                            var img = labelBean.pic2Url + "?v=" + System.currentTimeMillis()
                            GlideUtils.loadImageViewMoreSize(mContext, img, helper.getView<ImageView>(R.id.action_icon), labelIconParams.width, labelIconParams.height, R.drawable.icon_goods_placeholder)
                            val actionIconParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            actionIconParams.setMargins(UIUtils.dip2px(15f), 0, UIUtils.dip2px(10f), 0)
                            actionIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                    }
                }
            } else {
                layoutParams.height = width
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                helper.getView<ImageView>(R.id.store_big_icon).layoutParams = layoutParams
                var minPic = item.minPic
                if (minPic == null) minPic = ""
                GlideUtils.loadImageViewMoreSize(mContext, minPic, helper.getView<ImageView>(R.id.store_big_icon), width, width, R.drawable.icon_goods_placeholder)
                helper.setVisible(R.id.action_icon, false)
                if (item.labels != null && item.labels.size > 0) {
                    for (labelBean in item.labels) {
                        if (labelBean.pic2Url != null && labelBean.pic2Url.isNotEmpty()) {
                            helper.setVisible(R.id.action_icon, true)
                            val labelIconParams = helper.getView<ImageView>(R.id.action_icon).layoutParams
                            labelIconParams.width = layoutParams.width
                            labelIconParams.height = layoutParams.width
                            helper.getView<ImageView>(R.id.action_icon).layoutParams = labelIconParams
                            var img = labelBean.pic2Url + "?v=" + System.currentTimeMillis()
                            GlideUtils.loadImageViewMoreSize(mContext, img, helper.getView<ImageView>(R.id.action_icon), labelIconParams.width, labelIconParams.height, R.drawable.icon_goods_placeholder)
                        }
                    }
                }
            }
            // Hidden by default. Only layout positions 0 and 1 can show a badge, and
            // layoutPosition also counts header views.
            helper.setVisible(R.id.icon_prospect_optimal, false)
            if (helper.layoutPosition == 0) {
                if (item.isBestPrice) {
                    helper.setVisible(R.id.icon_prospect_optimal, true)
                    helper.setImageResource(R.id.icon_prospect_optimal, R.drawable.icon_optimal)
                }
            }
            // Position 1 shows the lowest-price badge only when isMinimumPrice is true.
            if (helper.layoutPosition == 1) {
                if (item.isMinimumPrice) {
                    helper.setVisible(R.id.icon_prospect_optimal, true)
                    helper.setImageResource(R.id.icon_prospect_optimal, R.drawable.icon_prospect_lowest)
                }
            }
            if (isShowAddCart) {
                helper.setVisible(R.id.tv_btn_send_goods, true)
                helper.setVisible(R.id.all_cart_and_rate, false)
            } else {
                helper.setVisible(R.id.tv_btn_send_goods, false)
                helper.setVisible(R.id.all_cart_and_rate, true)
            }
            // With a store, the text is the store name, a dot, then the mall name (empty if there
            // is no mall). Without a store, it is just the mall name or empty.
            helper.setText(R.id.store_name, if (item.store != null) item.store.name + "·" + (item.mall?.name ?: "") else item.mall?.name
                    ?: "")
            // The ranking block needs both the flag and the ranking object. Otherwise it is
            // removed from layout.
            if (item.isExistRanking && item.rankingBrandSpu != null) {
                val rllRanking = helper.getView<RelativeLayout>(R.id.rll_bg_hot_rank)
                // The first label form includes the Top position; the second only names the list.
                if (item.rankingBrandSpu?.ranking ?: 0 <= 10) {
                    helper.setText(R.id.tv_ranking_name, "「" + (item.rankingBrandSpu?.rankingName ?: "") + "」Top" + item.rankingBrandSpu.ranking)
                } else {
                    helper.setText(R.id.tv_ranking_name, "入选「" + (item.rankingBrandSpu?.rankingName ?: "") + "」")
                }
                rllRanking.visibility = View.VISIBLE
                // mutate gives this view its own drawable state, so setting alpha to 18 of 255
                // does not change other views that share the background resource.
                val rankingDrawable = rllRanking.background.mutate()
                rankingDrawable.alpha = 18
            } else {
                val rllRanking = helper.getView<RelativeLayout>(R.id.rll_bg_hot_rank)
                rllRanking.visibility = View.GONE
            }
            // Zero or negative sales show a fixed label instead of a count.
            if (item.monthSale <= 0) {
                helper.setText(R.id.tv_month_sales, "热销中")
            } else {
                helper.setText(R.id.tv_month_sales, "月销" + item.monthSale)
            }
            GlideUtils.loadImageView(mContext, item.koc?.icon ?: "", helper.getView<ImageView>(R.id.head_icon))
            helper.setText(R.id.tv_user_name_item_store_good, item.koc?.nickName ?: "")
            // Date reads the value as epoch milliseconds. A value of zero or below leaves the
            // TextView's text untouched.
            if (item.onlineTime > 0) {
                Log.e("发现时间", item.onlineTime.toString())
                val onlineShowTimeStr = "发现于" + TimeUtilnes.getCommentTimeFormat(Date(item.onlineTime))
                Log.e("发现时间", onlineShowTimeStr)
                val tv_user_time_onlin = helper.getView<TextView>(R.id.tv_user_time_online)
                tv_user_time_onlin.text = onlineShowTimeStr
            }
            // Only for KOC users is the overlay updated: status 9 shows it with its text, and any
            // other status hides it.
            if (currentUserIsKoc) {
                if (item.status == 9) {
                    helper.setVisible(R.id.mfl_sell_out, true)
                    helper.setText(R.id.tv_goods_status_description, "已下架")
                } else {
                    helper.setVisible(R.id.mfl_sell_out, false)
                }
            }
            val origPriceText = helper.getView<TextView>(R.id.tv_original_price)
            val ivIsvipImageView = helper.getView<ImageView>(R.id.iv_user_isvip)
            val rl_group_buy = helper.getView<ImageView>(R.id.group_to_buy)
            // The price block has three cases: a group-buy price, a regular price with an optional
            // VIP or crossed-out price, and no kocSku at all, which is handled below.
            if (item.kocSku != null) {
                val kocSkuBean = item.kocSku
                // A null or zero group price falls to the regular branch. BigDecimal.compareTo
                // ignores scale, so 0.00 also counts as zero.
                if (kocSkuBean.groupBuyPrice != null && kocSkuBean.groupBuyPrice.compareTo(BigDecimal(0)) != 0) {
                    rl_group_buy.visibility = View.VISIBLE
                    // Group-buy rows hide the cart group and show the group tag, and the secondary
                    // text shows showPrice without strike-through.
                    helper.setVisible(R.id.all_cart_and_rate, false)
                    helper.setVisible(R.id.tagicon_groupbuy, true)
                    val groupPrice = StringUtils.getSpannable(mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(
                            kocSkuBean.groupBuyPrice, 2), 0, 1, 11)
                    helper.setText(R.id.tv_price, groupPrice)
                    origPriceText.visibility = View.VISIBLE
                    // Clearing all paint flags removes a strike-through that isShowOriginalPrice
                    // may have set on a recycled holder.
                    origPriceText.paint.flags = 0
                    origPriceText.text = mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(kocSkuBean.showPrice, 2, "0.0")
                    ivIsvipImageView.visibility = View.GONE
                } else {
                    rl_group_buy.visibility = View.GONE
                    helper.setVisible(R.id.all_cart_and_rate, true)
                    helper.setVisible(R.id.tagicon_groupbuy, false)
                    val price = StringUtils.getSpannable(mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(kocSkuBean.showPrice, 2, "0"), 0, 1, 11)
                    helper.setText(R.id.tv_price, price)
                    // A VIP price that still differs from showPrice after the same conversion is
                    // shown in dark text with the VIP icon. A VIP price that is equal or missing
                    // falls back to isShowOriginalPrice.
                    if (kocSkuBean.vipPrice != null) {
                        if (UIUtils.bigDecimalToDoublePriceReturnMy(kocSkuBean.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(kocSkuBean.vipPrice)) != 0) {
                            origPriceText.setTextColor(UIUtils.getColor(R.color.c_111111))
                            origPriceText.visibility = View.VISIBLE
                            origPriceText.paint.flags = 0
                            ivIsvipImageView.visibility = View.VISIBLE
                            origPriceText.text = mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(kocSkuBean.vipPrice, 2, "0.0")
                        } else {
                            isShowOriginalPrice(item, origPriceText, ivIsvipImageView)
                        }
                    } else {
                        isShowOriginalPrice(item, origPriceText, ivIsvipImageView)
                    }
                }
            }
            // With no kocSku, the group button, secondary price and VIP icon are hidden, and the
            // price shows the currency mark followed by 0.
            if (item.kocSku == null) {
                rl_group_buy.visibility = View.GONE
                origPriceText.visibility = View.GONE
                ivIsvipImageView.visibility = View.GONE
                helper.setVisible(R.id.all_cart_and_rate, true)
                helper.setVisible(R.id.tagicon_groupbuy, false)
                val price = StringUtils.getSpannable(mContext.resources.getString(R.string.rem_mark) + 0, 0, 1, 11)
                helper.setText(R.id.tv_price, price)
            }
            var flStreamTag = helper.getView<FlexboxLayout>(R.id.fl_stream_tag)
            // Promotion strings take priority and fill the flex row, hiding the single label tag.
            // Otherwise the first label's name fills that tag.
            if (item.promotionStringList != null && item.promotionStringList.isNotEmpty()) {
                // Clearing first stops a recycled row from piling up tags from earlier binds.
                flStreamTag.removeAllViews()
                helper.setVisible(R.id.tv_label_tag, false)
                flStreamTag.visibility = View.VISIBLE
                for (tag in item.promotionStringList) {
                    flStreamTag.addView(createImage(tag))
                }
            } else {
                flStreamTag.visibility = View.GONE
                if (item.labels != null && item.labels.isNotEmpty()) {
                    helper.setVisible(R.id.tv_label_tag, true)
                    helper.setText(R.id.tv_label_tag, item.labels[0].name ?: "")
                } else {
                    helper.setVisible(R.id.tv_label_tag, false)
                }
            }
            // The title joins the brand's English name, the brand name and the item name with
            // spaces. For example "X", "Y" and "Z" give "X Y Z", and a null brand part is skipped
            // together with its space.
            var tvdes = ""
            if (item.brand != null) {
                tvdes += if (item.brand.englishName != null) item.brand.englishName + " " else ""
                tvdes += if (item.brand.name != null) item.brand.name + " " else ""
            }
            tvdes += item.name ?: ""
            // An empty title hides the view.
            val hasDescribe = !TextUtils.isEmpty(tvdes)
            if (hasDescribe) helper.setText(R.id.tv_describe, tvdes)
            helper.setVisible(R.id.tv_describe, hasDescribe)
            // When labels exist, the plain title is replaced by HTML: one img tag per label with a
            // pic1Url, with its height given in px from 10dp, followed by the title.
            if (item.labels != null && item.labels.isNotEmpty()) {
                var imgText = ""
                for (img in item.labels) {
                    if (img.pic1Url != null && img.pic1Url.isNotEmpty()) {
                        var url = img.pic1Url + "?v=" + System.currentTimeMillis()
                        imgText += "<img src='" + url + "' height='" + UIUtils.dip2px(10f) + "px'/> "
                    }
                }
                // htmlEncode escapes characters such as < and & so that product names are not
                // parsed as markup.
                imgText += TextUtils.htmlEncode(tvdes)
                // URLImageGetter is given the TextView so it can fetch each img source for that
                // view.
                var getter: URLImageGetter? = URLImageGetter(mContext, helper.getView<TextView>(R.id.tv_describe))
                // API 24 added the overload that takes flags; older versions use the two-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val htmlSpan = Html.fromHtml(imgText, Html.FROM_HTML_MODE_COMPACT, getter, null)
                    val tvDescribe = helper.getView<TextView>(R.id.tv_describe)
                    tvDescribe.text = htmlSpan
                } else {
                    val htmlSpan = Html.fromHtml(imgText, getter, null)
                    val tvDescribe = helper.getView<TextView>(R.id.tv_describe)
                    tvDescribe.text = htmlSpan
                }
            }
            // store_title is hidden on every bind. The slogan is only written into its text.
            helper.setVisible(R.id.store_title, false)
            if (item.slogan != null && !TextUtils.isEmpty(item.slogan)) {
                helper.setText(R.id.store_title, item.slogan)
            }
            helper.setVisible(R.id.iv_rate_price, false)
            // Registers these child ids so that the adapter's child click listener gets taps on
            // them.
            helper.addOnClickListener(R.id.iv_car)
            helper.addOnClickListener(R.id.head_icon)
            helper.addOnClickListener(R.id.rll_bg_hot_rank)
            helper.addOnClickListener(R.id.store_info)
            helper.addOnClickListener(R.id.iv_rate_price)
            helper.addOnClickListener(R.id.tv_btn_send_goods)
            helper.addOnClickListener(R.id.group_to_buy)
        }
    }

    /**
     * Requires item.kocSku to be non-null; convert calls it only inside the kocSku branch. When
     * the list price and showPrice differ after conversion, the list price is shown grey and
     * struck through. Otherwise the secondary price and the VIP icon are hidden.
     */
    @SuppressLint("SetTextI18n")
    fun isShowOriginalPrice(item: RowsBean, originalPrice: TextView, ivIsVipImageView: ImageView) {
        if (item.kocSku.price != null) {
            //相等则不显示
            if (UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice).compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)) != 0) {
                originalPrice.setTextColor(UIUtils.getColor(R.color.c_999999))
                ivIsVipImageView.visibility = View.GONE
                originalPrice.visibility = View.VISIBLE
                // Anti-alias is set together with strike-through because assigning flags replaces
                // all earlier flags.
                originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                originalPrice.text = mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.kocSku.price, 2, "0.0")
            } else {
                ivIsVipImageView.visibility = View.GONE
                originalPrice.visibility = View.GONE
            }
        } else {
            ivIsVipImageView.visibility = View.GONE
            originalPrice.visibility = View.GONE
        }
    }

    /**
     * 创建促销标签
     *
     * @param msgTag 标签名称
     */
    fun createImage(msgTag: String): TextView {
        // Creates a new view on each call, and convert adds them to the flex row in list order.
        // The 2dp top and 3dp right margins space out wrapped tags, and the 4dp side padding keeps
        // the text off the edge of the background.
        val iconTextView = TextView(mContext)
        iconTextView.setTextColor(UIUtils.getColor(R.color.c_ffof23))
        iconTextView.textSize = 10f
        iconTextView.text = msgTag
        iconTextView.setBackgroundResource(R.drawable.bg_circle_ff0f23)
        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, DensityUtil.dp2px(2f), DensityUtil.dp2px(3f), 0)
        iconTextView.setPadding(ScreenUtils.dip2px(mContext, 4f), 0, ScreenUtils.dip2px(mContext, 4f), 0)
        iconTextView.layoutParams = lp
        return iconTextView
    }

    /**
     * Loads imgUrl as a bitmap of 25 × 15dp with rounded corners. When it is ready, the TextView's
     * text is rebuilt with the image drawn over its first character.
     */
    fun addImgForText(tx: TextView, imgUrl: String) {
        val imgWidth = UIUtils.dip2px(25f) //图片的宽
        val imgHeight = UIUtils.dip2px(15f) //图片的高
        //使用Glide加载网络图片 ---使用SimpleTarget
        val options = RequestOptions()
        options.transform(CenterCropRoundCornerTransform(5))
        // A SimpleTarget with a fixed size makes Glide decode to these pixel dimensions instead of
        // measuring a view.
        Glide.with(tx.context).asBitmap().load(imgUrl).apply(options).into(object : SimpleTarget<Bitmap>(imgWidth, imgHeight) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val imageSpan = CenterAlignImageSpanGoods(tx.context, resource)
                val span = ForegroundColorSpan(UIUtils.getColor(com.example.base.R.color.c_666666))
                val textSizeSpan = AbsoluteSizeSpan(13, true)
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The text is read when the bitmap arrives, not when addImgForText is called, so
                // any changes made in between are included.
                val spannableString = StringUtils.getSpannable(tx.text.toString(), 0, tx.text.toString().length - 1, span, textSizeSpan)
                val verticalAlignTextSpan = VerticalAlignTextSpan(tx.context, 13,"#111111")
                // The image span covers index 0 to 1, so it is drawn in place of the first
                // character.
                spannableString.setSpan(imageSpan, 0, 1, 1)
                tx.text = spannableString
            }
        })
    }
}
