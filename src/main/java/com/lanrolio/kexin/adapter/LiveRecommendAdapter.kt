/*
 * Binds each RowsBean into a live-recommendation card sized for a two-column grid. For every item,
 * convert first sizes and loads the large cover through aspectRatio, then loads the logos. It
 * picks a live, preview or replay badge from a status whose source depends on liveStates, fills
 * the text fields, and registers child click targets. The constructor fixes liveStates and
 * spaceBetween for the adapter's whole lifetime, and every bind reads them.
 */
package com.lanrolio.kexin.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.widgets.live.VoicePlayView
import java.sql.Timestamp

/**
 * liveStates selects the data source: 1 reads status from item.live and also shows the bottom
 * shadow, while other values read the item's own status; spaceBetween is a dp gap subtracted from
 * the screen width before halving.
 */
class LiveRecommendAdapter(data: List<RowsBean>, private var liveStates: Int = 2, private var spaceBetween: Float = 10f)
    : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_live_recommend_card, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        // The base adapter passes nullable arguments, so binding is skipped when either one is
        // null.
        if (helper == null || item == null) return

        // Sizing runs first so the cover image is requested at the card's final dimensions.
        aspectRatio(helper, item)

        GlideUtils.loadImageView(mContext, item.mall?.logo ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)

        helper.getView<TextView>(R.id.tv_watch_number_people).run {
            if (item.onlineStatus == 1) {
                // Only onlineStatus 1 shows the offline stub; every other value hides it.
                helper.getView<ViewStub>(R.id.tv_offline).visibility = View.VISIBLE
            } else if (item.onlineStatus == 3) {
                helper.getView<ViewStub>(R.id.tv_offline).visibility = View.GONE
            } else {
                helper.getView<ViewStub>(R.id.tv_offline).visibility = View.GONE
            }
            // With liveStates 1, a missing live or live status counts as 1, which is live. A value
            // outside 1 to 3 changes neither the drawable nor the text, so a recycled holder keeps
            // what it showed before.
            when (if (liveStates == 1) item.live?.status ?: 1 else item.status) {
                1 -> {//直播中
                    setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.icon_live_in), null, null, null)
                    // The viewer count prefers the nested live popularity and falls back to the
                    // item's own value.
                    text = "${item.live?.popularity ?: item.popularity} 观看"
                    // Only the live state shows and starts the voice animation; the preview and
                    // replay states hide it.
                    helper.setVisible(R.id.iv_stream_animation, true)
                    helper.getView<VoicePlayView>(R.id.iv_stream_animation).startAnim()
                }
                2 -> {//预告
                    setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.icon_live_foreshow), null, null, null)
                    helper.setVisible(R.id.iv_stream_animation, false)

                    // liveStates 2 takes the start time from item.startTime, and any other value
                    // takes it from item.live. A missing time falls back to the current moment.
                    text = if (liveStates == 2) {
                        DateUtils.mShowDateType(Timestamp(item.startTime ?: System.currentTimeMillis())) + " 开播"
                    } else {
                        DateUtils.mShowDateType(Timestamp(item.live?.startTime ?: System.currentTimeMillis())) + " 开播"
                    }
                }
                3 -> {//直播间回放
                    setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.icon_live_play_back), null, null, null)
                    text = "${item.live?.popularity ?: item.popularity} 观看"

                    helper.setVisible(R.id.iv_stream_animation, false)
                }
                else -> {}
            }
        }
        // Missing brand parts become empty strings, so a row with no brand shows a single space.
        helper.setText(R.id.iv_live_name, "${item.brand?.englishName ?: ""} ${item.brand?.name ?: ""}")
        helper.setText(R.id.store_title, item.label ?: "")

        // The else branch clears the tag because holders are recycled and would otherwise keep the
        // previous row's tag.
        if (item.userType != 1 && item.userType != 6) {
            helper.getView<TextView>(R.id.tv_buyer_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tag_buy, 0)
        } else {
            helper.getView<TextView>(R.id.tv_buyer_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        GlideUtils.loadImageView(mContext, item.koc?.icon ?: "", helper.getView(R.id.iv_icon_cover), R.drawable.icon_place_holder)
        GlideUtils.loadImageView(mContext, item.brand?.logo ?: "", helper.getView(R.id.iv_live_icon), R.drawable.icon_goods_placeholder)
        helper.setText(R.id.tv_buyer_name, item.koc?.nickName ?: "")
        helper.setText(R.id.iv_store_name, item.mall?.name ?: "")

        // The bottom shadow is shown only when liveStates is 1.
        if (liveStates == 1) {
            helper.setVisible(R.id.all_bottom_shadow, true)
        } else {
            helper.setVisible(R.id.all_bottom_shadow, false)
        }
        // Taps on these children reach the adapter's child-click listener rather than its
        // item-click listener.
        helper.addOnClickListener(R.id.iv_store_name)
        helper.addOnClickListener(R.id.iv_icon_cover)
        helper.addOnClickListener(R.id.all_bottom_store)
    }

    /**
     * Width is (screen width − spaceBetween in px) / 2. For example, a 1080px screen with 10dp at
     * density 3 gives (1080 − 30) / 2 = 525. The image is then loaded from backgroundImage.url,
     * then backgroundUrl, then an empty string.
     */
    private fun aspectRatio(helper: BaseViewHolder, item: RowsBean) {
        val width = (ScreenUtils.getMobileWidth(mContext) - ScreenUtils.dip2px(mContext, spaceBetween)) / 2
        val height: Int
        val iv = helper.getView<ImageView>(R.id.store_big_icon)
        val layoutParams = iv.layoutParams
        if (item.backgroundImage != null && item.backgroundImage.width != 0 && item.backgroundImage.height != 0) {
            // A 600×1200 image has a ratio of 2, above 1.5, so its height is capped at 787. An
            // 800×600 image keeps its proportions: 525 / 1.333 gives 393.
            height = if (item.backgroundImage.height.toFloat() / item.backgroundImage.width > 1.5) {
                (width * 1.5).toInt()
            } else {
                (width / (item.backgroundImage.width.toFloat() / item.backgroundImage.height)).toInt()
            }
        } else {
            // A missing image or a zero dimension gives a square card, and the zero check also
            // avoids dividing by zero.
            height = width
        }
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back makes the view lay out again with the new size.
        iv.layoutParams = layoutParams
        GlideUtils.loadImageViewMoreSize(mContext, item.backgroundImage?.url
                ?: item.backgroundUrl ?: "", iv, width, height, R.drawable.icon_goods_placeholder)
    }
}
