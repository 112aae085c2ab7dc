/*
 * Binds each RowsBean into one live-status card: convert fills the shared header and footer
 * through commonData, then picks the status icon, the media area (a looping video, a fixed
 * six-image or one-image layout, or a photo grid), the goods strip, the group-buying panel through
 * groupInfoData, promotion tags and a first-comment preview. Holders are recycled, so most
 * branches set visibility both ways to clear what an earlier row left behind. Child ids registered
 * with addOnClickListener go to the BaseQuickAdapter child-click listener set by the adapter's
 * owner. The image covers and grid cells call openBigform directly, which opens GoodsListPhotoAct
 * at the tapped index.
 */
package com.lanrolio.kexin.activity.live.square

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jzvd.JZDataSource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.LiveLabelTitleAdapter
import com.lanrolio.kexin.adapter.live.KxAlbumPhotoAdapter
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.VideoHolder
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.cache.ExoHttpProxyCacheServer
import com.lanrolio.kexin.callback.TagOnclickListener
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilsComment
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TimeCutDown
import com.lanrolio.kexin.widgets.live.CustomerVideo
import com.lanrolio.kexin.widgets.live.GridLinearLayout
import com.lanrolio.kexin.widgets.live.VoicePlayView
import com.lanrolio.kexin.widgets.streamview.TagFlowLayout

import org.jetbrains.anko.backgroundDrawable

import java.sql.Timestamp
import java.util.Date

/**
 * Every row inflates the same cell_kx_live_status_details layout and is bound through a
 * VideoHolder.
 */
open class LiveDetailsAdapter(list: List<RowsBean>) :
    BaseQuickAdapter<RowsBean, VideoHolder>(R.layout.cell_kx_live_status_details, list) {
    override fun convert(helper: VideoHolder?, item: RowsBean?) {
        // A null holder or item, or a holder whose view type is -1, is left unbound.
        if (helper == null || item == null || helper.itemViewType == -1) return
        // commonData runs first and starts the stream animation for every row; the status branch
        // below then hides that view for statuses 2 and 3.
        commonData(helper, item)
        val liveStateIcon = helper.getView<ImageView>(R.id.iv_live_states)
        // item.live must be non-null here because of the !!, although commonData reads it
        // null-safely. A status other than 1, 2 or 3 leaves the icon and the animation as the
        // recycled holder last showed them.
        when (item.live!!.status) {
            1 -> {
                liveStateIcon.setImageResource(R.drawable.icon_live_in)
                helper.setVisible(R.id.iv_stream_animation, true)
                helper.getView<VoicePlayView>(R.id.iv_stream_animation).startAnim()
            }
            2 -> {
                liveStateIcon.setImageResource(R.drawable.icon_big_live_foreshow)
                helper.setVisible(R.id.iv_stream_animation, false)
            }
            3 -> {
                liveStateIcon.setImageResource(R.drawable.icon_big_live_play_back)
                helper.setVisible(R.id.iv_stream_animation, false)
            }
        }
        // A non-empty videoAddress takes priority over images: the player is shown and both image
        // layouts are hidden.
        if (item.videoAddress != null && item.videoAddress!!.length > 0) {
            val prepareView: CustomerVideo = helper.getView(R.id.prepare_view)
            prepareView.visibility = View.VISIBLE
            // The data source has an empty title, and looping is set so the clip restarts when it
            // ends.
            val dataSource = JZDataSource(item.videoAddress, "")
            dataSource.looping = true
            prepareView.setUp(dataSource, 0)
            prepareView.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // The thumbnail is built from minVideoUrl, not videoAddress: that URL goes through the
            // proxy cache server, and Glide loads the result into the player's thumb view.
            val mp4Proxy = ExoHttpProxyCacheServer.getProxyUrl(
                mContext,
                item.minVideoUrl
            )
            GlideUtils.loadImageView(
                mContext,
                mp4Proxy,
                prepareView.thumbImageView,
                R.drawable.icon_goods_placeholder
            )
            // All of the player's own controls and containers are hidden or made transparent, so
            // the row shows only the video surface or its thumbnail.
            prepareView.bottomProgressBar.visibility = View.GONE
            prepareView.tinyBackImageView.visibility = View.GONE
            prepareView.topContainer.visibility = View.GONE
            prepareView.bottomContainer.visibility = View.GONE
            prepareView.topContainer.setBackgroundResource(R.color.transparent)
            prepareView.bottomContainer.setBackgroundResource(R.color.transparent)
            prepareView.totalTimeTextView.visibility = View.GONE
            prepareView.progressBar.visibility = View.GONE
            prepareView.currentTimeTextView.visibility = View.GONE
            prepareView.fullscreenButton.visibility = View.GONE
            helper.setVisible(R.id.photos, false)
            helper.setVisible(R.id.iv_photo_type_six_and_one, false)
        } else {
            // Without a video the player is hidden and the number of images decides the layout.
            helper.setVisible(R.id.prepare_view, false)
            if (item.images != null && item.images!!.isNotEmpty()) {
                // Exactly 6 images fill cover1 to cover6, exactly 1 image fills only cover1 with
                // the big placeholder, and any other count (2 to 5, or 7 and more) goes to the
                // GridLinearLayout.
                when (item.images!!.size) {
                    6 -> {
                        helper.setVisible(R.id.photos, false)
                        helper.setVisible(R.id.iv_photo_type_six_and_one, true)
                        // The one-image branch makes cover2 and cover3 INVISIBLE and hides
                        // all_bottom_image, so this branch must show them again when a holder is
                        // reused.
                        helper.setVisible(R.id.iv_cover2, true)
                        helper.setVisible(R.id.iv_cover3, true)
                        helper.setVisible(R.id.all_bottom_image, true)
                        // A null entry in images is passed to Glide as an empty string, which
                        // leaves the small placeholder showing.
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![0] ?: "",
                            helper.getView(R.id.iv_cover1),
                            R.drawable.icon_live_small_placeholder
                        )
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![1] ?: "",
                            helper.getView(R.id.iv_cover2),
                            R.drawable.icon_live_small_placeholder
                        )
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![2] ?: "",
                            helper.getView(R.id.iv_cover3),
                            R.drawable.icon_live_small_placeholder
                        )
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![3] ?: "",
                            helper.getView(R.id.iv_cover4),
                            R.drawable.icon_live_small_placeholder
                        )
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![4] ?: "",
                            helper.getView(R.id.iv_cover5),
                            R.drawable.icon_live_small_placeholder
                        )
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![5] ?: "",
                            helper.getView(R.id.iv_cover6),
                            R.drawable.icon_live_small_placeholder
                        )
                    }
                    1 -> {
                        helper.setVisible(R.id.photos, false)
                        helper.setVisible(R.id.iv_photo_type_six_and_one, true)
                        GlideUtils.loadImageView(
                            mContext,
                            item.images!![0] ?: "",
                            helper.getView(R.id.iv_cover1),
                            R.drawable.icon_live_big_placeholder
                        )
                        // cover2 and cover3 are set INVISIBLE rather than GONE, so they keep their
                        // space in the layout beside the single large cover.
                        helper.setVisible(R.id.all_bottom_image, false)
                        helper.getView<View>(R.id.iv_cover2).visibility = View.INVISIBLE
                        helper.getView<View>(R.id.iv_cover3).visibility = View.INVISIBLE
                    }
                    else -> {
                        helper.setVisible(R.id.photos, true)
                        helper.setVisible(R.id.iv_photo_type_six_and_one, false)
                        val photos = helper.getView<GridLinearLayout>(R.id.photos)

                        // The grid keeps its current adapter when that adapter's list equals the
                        // images (through equals). Otherwise a new KxAlbumPhotoAdapter sized to
                        // the image count is attached, filled, and its cell click opens the viewer
                        // at the tapped index. On reuse only a relayout is requested, and the
                        // click listener from the earlier bind stays in place.
                        var adapter: KxAlbumPhotoAdapter?
                        adapter = photos.adapter as KxAlbumPhotoAdapter?
                        if (adapter == null || adapter.list != item.images) {
                            adapter = KxAlbumPhotoAdapter(mContext, item.images!!.size)
                            photos.adapter = adapter
                            adapter.setInitList(item.images!!)
                            photos.setOnCellClickListener { i -> openBigform(item, i) }
                        } else {
                            photos.requestLayout()
                        }
                    }
                }
            } else {
                // With null or empty images both image layouts are hidden, and the card has no
                // media area.
                helper.setVisible(R.id.photos, false)
                helper.setVisible(R.id.iv_photo_type_six_and_one, false)
            }
        }
        helper.setText(R.id.icon_live_comment, item.commentCount.toString())
        when {
            // The goods strip gets liveId and singleLiveId (0 when null) and the whole row, then
            // the goods list in mode 2 when liveType is 2 and mode 1 otherwise.
            item.kocSpus != null && item.kocSpus!!.isNotEmpty() -> {
                helper.setVisible(R.id.live_goods, true)
                val live_goods: LiveGoodsFragmentLayout = helper.getView(R.id.live_goods)
                live_goods.liveId = item.liveId ?: 0L
                live_goods.singleLiveId = item.singleLiveId ?: 0L
                live_goods.rowsBean = item
                if (item.liveType == 2) {
                    live_goods.setDataList(item.kocSpus!!, 2)
                } else {
                    live_goods.setDataList(item.kocSpus!!, 1)
                }

            }
            else -> {
                helper.setVisible(R.id.live_goods, false)
            }
        }
        //拼团直播，展示拼团信息
        if (item.liveType === 5) {
            helper.setVisible(R.id.live_layout_group, true)
            //拼团信息展示：
            if (item.promotionGroupBuy != null) {
                // When promotionGroupBuy is null the panel stays visible but is not refilled, so
                // it keeps whatever the recycled holder last showed.
                groupInfoData(helper, item.promotionGroupBuy)
            }
        } else {
            helper.setVisible(R.id.live_layout_group, false)
        }
        val flowLayout = helper.getView<TagFlowLayout>(R.id.all_store_promotion_info)
        // Promotion tags appear only for liveType 3 with a non-empty list. A new
        // LiveLabelTitleAdapter is attached on every bind, and tapping a tag opens the promotion
        // page with its uid, or 0 when the tag or uid is null.
        if (item.promotions != null && item.promotions!!.isNotEmpty() && item.liveType === 3) {
            val mTagAdapter = LiveLabelTitleAdapter(
                mContext,
                object : TagOnclickListener {
                    override fun tagOnClick(bean: Promotion?) {
                        JumpUtils.openPromotionAct(mContext, bean?.uid ?: 0L)
                    }
                }
            )
            flowLayout.visibility = View.VISIBLE
            flowLayout.adapter = mTagAdapter
            mTagAdapter.setTags(item.promotions!!)
        } else {
            flowLayout.visibility = View.GONE
        }

        // The preview needs both a positive commentCount and a non-empty comment list, and it
        // shows only the first comment. The button text uses commentCount, not the list size:
        // commentCount 12 with one loaded comment gives "展开12条评论".
        if (item.commentCount > 0 && item.userFeedComments != null && item.userFeedComments!!.isNotEmpty()) {
            val bean = item.userFeedComments!![0]
            helper.setVisible(R.id.all_comment_view, true)
            GlideUtils.loadImageView(
                mContext, bean?.user?.icon ?: "",
                helper.getView(R.id.tv_comment_cover),
                R.drawable.icon_place_holder
            )
            // The line joins the nickname and the friendly time with "·"; a missing nickname
            // leaves it starting with "·".
            helper.setText(
                R.id.tv_comment_time,
                "${bean?.user?.nickName ?: ""}·${TimeUtilsComment.getFriendlyTime(bean?.createdTime)}"
            )
            helper.setText(R.id.tv_comment_content, bean?.content ?: "")
            helper.setText(R.id.tv_btn_more, "展开" + item.commentCount + "条评论")
        } else {
            helper.setVisible(R.id.all_comment_view, false)
        }

        // These ids only register with BaseQuickAdapter's child-click mechanism. What a tap does
        // depends on the listener the adapter's owner installs.
        helper.addOnClickListener(R.id.iv_koc_user_cover)
        helper.addOnClickListener(R.id.tv_like_number)
        helper.addOnClickListener(R.id.tv_share_number)
        // The six covers get direct listeners with fixed indices 0 to 5. openBigform wraps the
        // index by the image count, so index 5 with 6 images stays 5.
        helper.getView<View>(R.id.iv_cover1).setOnClickListener { openBigform(item, 0) }
        helper.getView<View>(R.id.iv_cover2).setOnClickListener { openBigform(item, 1) }
        helper.getView<View>(R.id.iv_cover3).setOnClickListener { openBigform(item, 2) }
        helper.getView<View>(R.id.iv_cover4).setOnClickListener { openBigform(item, 3) }
        helper.getView<View>(R.id.iv_cover5).setOnClickListener { openBigform(item, 4) }
        helper.getView<View>(R.id.iv_cover6).setOnClickListener { openBigform(item, 5) }
        helper.addOnClickListener(R.id.tv_comment_cover)
        helper.addOnClickListener(R.id.tv_btn_more)
        helper.addOnClickListener(R.id.icon_live_comment)
        helper.addOnClickListener(R.id.in_hand)
        helper.addOnClickListener(R.id.live_layout_group)
    }

    /**
     * Fills the fields shared by every card: publish time, author avatar, title, author name,
     * viewer count, like count and state, and the "store·mall" address. Missing values fall back
     * to empty text or 0, so a missing popularity shows "0人观看".
     */
    private fun commonData(helper: BaseViewHolder, item: RowsBean) {
        helper.setText(R.id.tv_publish_time, DateUtils.mShowDateType(item.createdTime))
        GlideUtils.loadImageView(
            mContext, item.koc?.icon ?: "", helper.getView(
                R.id.iv_koc_user_cover
            ), R.drawable.icon_place_holder
        )
        helper.setText(R.id.tv_live_title_description, item.title ?: "")
        helper.setText(R.id.tv_buyer_name, item.koc?.nickName ?: "")
        // The animation is started here for every row, whatever the live status; convert decides
        // afterwards whether the view stays visible.
        helper.getView<VoicePlayView>(R.id.iv_stream_animation).startAnim()
        helper.setText(R.id.tv_watch_number_people, "${item.live?.popularity ?: 0}人观看")
        val tvLike = helper.getView<TextView>(R.id.tv_like_number)
        tvLike.text = item.likeCount.toString()
        helper.setText(R.id.tv_live_address, "${item.store?.name ?: ""}·${item.mall?.name ?: ""}")
        // The liked state only changes the start drawable of the like count: a red head icon when
        // liked and a black one otherwise.
        if (item.isLikeStatus) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_live_red_head,
                0,
                0,
                0
            )
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_live_black_head,
                0,
                0,
                0
            )
        }
    }

    /**
     * Fills the group-buying panel: the KOC avatar and name, a status line, a brand name chosen by
     * scope, a discount label and progress tip chosen by completeLevelNum, a countdown to endTime,
     * and up to three buyer avatars. It reads group.koc and group.endTime without null checks, and
     * reads mall, store or brand directly for scopes 3, 2 and 4, so those must be non-null.
     */
    private fun groupInfoData(helper: BaseViewHolder, group: GroupbookingBean) {
        GlideUtils.loadImageView(
            mContext,
            group.koc.icon ?: "",
            helper.getView(R.id.koc_head_img),
            R.drawable.icon_place_holder
        )
        // This id comes from the com.example.mine R class rather than this module's R.
        helper.setText(com.example.mine.R.id.koc_name, group.koc.nickName)
        //拼团单状态
        if (group.status == 3) {
            //拼团单结束状态
            helper.setTextColor(R.id.status_group, UIUtils.getColor(R.color.c_999999))
            // Status 3 gives grey "拼单已结束". Any other status gives red text, which is "套装拼单中" for
            // promotionType 12 and "拼单中" otherwise.
            helper.getView<TextView>(R.id.status_group).text = "拼单已结束"
        } else {
            helper.setTextColor(R.id.status_group, UIUtils.getColor(R.color.c_ff0f23))
            if (group.promotionType == 12) { //拼套装进行拼团中状态
                helper.getView<TextView>(R.id.status_group).text = "套装拼单中"
            } else { //其他
                helper.getView<TextView>(R.id.status_group).text = "拼单中"
            }
        }

        //品牌名
        if (group.promotionScopeType == 3) {
            //店铺商场
            helper.setText(R.id.brand_name, group.mall.name)
        } else if (group.promotionScopeType == 2) {
            //单店
            helper.setText(R.id.brand_name, group.store.name)
        } else if (group.promotionScopeType == 4) {
            //品牌
            helper.setText(R.id.brand_name, group.brand.name)
        } else if (group.promotionScopeType == 6) {
            //Koc
            if (group.brand != null && group.brand.name != null) {
                // For scope 6 the brand name wins when present, with the KOC nickname as the
                // fallback. Scope types other than 2, 3, 4 and 6 leave brand_name as the recycled
                // holder last showed it.
                helper.setText(R.id.brand_name, group.brand.name)
            } else {
                helper.setText(R.id.brand_name, group.koc.nickName)
            }
        }
        // completeLevelNum picks the discount label: levels 0 and 1 use label1, level 2 uses
        // label2 and level 3 uses label3, and an empty or null label shows "--". Any other level
        // leaves both tv_discount and tip_level untouched.
        if (group.completeLevelNum == 0) { //未达成

            //折扣展示
            if (group.label1 == null || group.label1.length == 0) {
                helper.setText(R.id.tv_discount, "--")
            } else {
                helper.setText(R.id.tv_discount, group.label1)
            }
            //还差
            if (group.promotionType == 1 || group.promotionType == 2) {
                // For promotion types 1 and 2 the remaining gap is an amount:
                // successProductAmountDiff1 is formatted by bigDecimalToDoublePrice and shown as
                // "还差…元" with the waiting tag.
                helper.setText(
                    R.id.tip_level,
                    "还差" + UIUtils.bigDecimalToDoublePrice(
                        group.successProductAmountDiff1,
                        0,
                        "0"
                    ) + "元"
                )
                helper.getView<TextView>(R.id.tip_level)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.tag_pin_wating,
                        0,
                        0,
                        0
                    )

            } else if (group.promotionType == 3 || group.promotionType == 4) {
                // For types 3 and 4 the gap is a piece count: a successProductNumDiff1 of 2 gives
                // "还差2件". Unachieved promotion types other than 1, 2, 3, 4 and 12 leave tip_level
                // unchanged.
                helper.setText(R.id.tip_level, "还差" + group.successProductNumDiff1 + "件")
                helper.getView<TextView>(R.id.tip_level)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.tag_pin_wating,
                        0,
                        0,
                        0
                    )
            } else if (group.promotionType == 12) { //拼套装进行拼团中状态
                helper.setText(R.id.tip_level, "正在拼套装")
                helper.getView<TextView>(R.id.tip_level)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.tag_pin_success,
                        0,
                        0,
                        0
                    )
            }
        } else if (group.completeLevelNum == 1) { //达成1级
            //标签展示
            if (group.label1 == null || group.label1.length == 0) {
                helper.setText(R.id.tv_discount, "--")
            } else {
                helper.setText(R.id.tv_discount, group.label1)
            }
            // "已达成" is written first and then replaced with "正在拼套装" for type 12. Every achieved
            // level uses the success tag icon.
            helper.setText(R.id.tip_level, "已达成")
            if (group.promotionType == 12) { //已达成套装时，增加文案
                helper.setText(R.id.tip_level, "正在拼套装")
            }
            helper.getView<TextView>(R.id.tip_level)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0)
        } else if (group.completeLevelNum == 2) {
            //标签展示
            if (group.label2 == null || group.label2.length == 0) {
                helper.setText(R.id.tv_discount, "--")
            } else {
                helper.setText(R.id.tv_discount, group.label2)
            }
            helper.setText(R.id.tip_level, "已达成")
            if (group.promotionType == 12) { //已达成套装时，增加文案
                helper.setText(R.id.tip_level, "正在拼套装")
            }
            helper.getView<TextView>(R.id.tip_level)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0)
        } else if (group.completeLevelNum == 3) {
            //标签展示
            if (group.label3 == null || group.label3.length == 0) {
                helper.setText(R.id.tv_discount, "--")
            } else {
                helper.setText(R.id.tv_discount, group.label3)
            }
            helper.setText(R.id.tip_level, "已达成")
            if (group.promotionType == 12) { //已达成套装时，增加文案
                helper.setText(R.id.tip_level, "正在拼套装")
            }
            helper.getView<TextView>(R.id.tip_level)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0)
        }

        //结束时间
        val countDownView = helper.getView<TimeCutDown>(R.id.tv_time_down)
        val tvDay = helper.getView<TextView>(R.id.tv_day)

        // A future endTime shows the countdown and a day count, with "N天" replacing the clock icon
        // when the day count is above 0. A past or current endTime hides the countdown and shows
        // the promotion_end string in tv_day.
        if (group.endTime.time > System.currentTimeMillis()) {
            countDownView?.visibility = View.VISIBLE
            val endsDiffTime = DateUtils.differentDaysTime(
                System.currentTimeMillis(),
                group.endTime.time
            ) // 两个时间差
            // The countdown target is now plus the difference returned by differentDaysTime. When
            // that difference is not positive the view stays visible but keeps its previous
            // target.
            if (endsDiffTime > 0) countDownView.setDownTime(System.currentTimeMillis() + endsDiffTime)
            // Timestamp(Date().time).time is the current time in milliseconds, so both differences
            // are measured from now to endTime.
            val day = DateUtils.differentDaysByMillisecond(
                Timestamp(Date().time).time,
                group.endTime.time
            )
            if (day > 0) {
                tvDay?.text = "$day" + "天"
                tvDay?.visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.time_icon).visibility = View.GONE
            } else {
                tvDay?.visibility = View.GONE
                helper.getView<ImageView>(R.id.time_icon).visibility = View.VISIBLE
            }
        } else {
            countDownView?.visibility = View.GONE
            tvDay?.visibility = View.VISIBLE
            tvDay?.text = UIUtils.getString(R.string.promotion_end)
        }

        //拼单人展示
        val buyImg1 = helper.getView<ImageView>(R.id.buyer_img_1)
        val buyImg2 = helper.getView<ImageView>(R.id.buyer_img_2)
        val buyImg3 = helper.getView<ImageView>(R.id.buyer_img_3)

        // All three avatars are hidden first, so a recycled holder never shows avatars from a
        // previous group.
        buyImg1.visibility = View.GONE
        buyImg2.visibility = View.GONE
        buyImg3.visibility = View.GONE

        // These casts require the avatars' parent to be a LinearLayout. A null list, one user or
        // zero users give the first avatar margin dp_0 and the second dp_7_fu; two users give
        // dp_7_fu then dp_0; three or more users give dp_7_fu to both.
        val params1 = buyImg1.layoutParams as LinearLayout.LayoutParams
        val params2 = buyImg2.layoutParams as LinearLayout.LayoutParams
        if (group.groupBuyUsers == null || group.groupBuyUsers.size == 1) {
            params1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else if (group.groupBuyUsers.size == 2) {
            params1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
        } else if (group.groupBuyUsers.size >= 3) {
            params1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            params1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        }
        // The params are assigned back so that the changed margins take effect on the next layout.
        buyImg1.layoutParams = params1
        buyImg2.layoutParams = params2
        if (group.groupBuyUsers != null && group.groupBuyUsers.size > 0) {
            // At most the first three users are shown, with index 0, 1 and 2 mapped to
            // buyer_img_1, 2 and 3, and a null avatar loaded as an empty string.
            for ((index, value) in group.groupBuyUsers.withIndex()) {
                if (index >= Math.min(3, group.groupBuyUsers.size)) {
                    break
                } else {
                    if (index == 0) {
                        buyImg1.visibility = View.VISIBLE
                        GlideUtils.loadImageView(
                            mContext, value.avatar ?: "",
                            helper.getView(R.id.buyer_img_1)
                        )
                    }
                    if (index == 1) {
                        buyImg2.visibility = View.VISIBLE
                        GlideUtils.loadImageView(
                            mContext, value.avatar ?: "",
                            helper.getView(R.id.buyer_img_2)
                        )
                    }
                    if (index == 2) {
                        buyImg3.visibility = View.VISIBLE
                        GlideUtils.loadImageView(
                            mContext, value.avatar ?: "",
                            helper.getView(R.id.buyer_img_3)
                        )
                    }
                }
            }
            // The count uses the full list size: 5 users show three avatars and "5人正在拼".
            helper.setText(R.id.tv_buyer_number, "" + group.groupBuyUsers.size + "人正在拼")
        } else {
            //等你来拼
            buyImg1.visibility = View.VISIBLE
            // With no buyers, the KOC's own icon fills the first slot and the text invites others
            // to join.
            GlideUtils.loadImageView(
                mContext,
                group.koc.icon ?: "",
                helper.getView(R.id.buyer_img_1)
            )
            helper.setText(R.id.tv_buyer_number, "等你来拼")
        }
    }

    /**
     * Builds a small red tag TextView that carries its index as the view tag, with a right-arrow
     * drawable, 11sp text, and 5dp of side padding and right margin.
     */
    fun createTextView(index: Int, values: String): TextView {
        val tv = TextView(mContext)
        tv.tag = index
        tv.text = values
        tv.backgroundDrawable = mContext.resources.getDrawable(R.drawable.bg_koc_tag_red)
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_red_right_arraw, 0)
        // This padding is 3 raw pixels, while the side padding above is converted from dp.
        tv.compoundDrawablePadding = 3
        tv.setTextColor(UIUtils.getColor(R.color.c_ff0f23))
        tv.textSize = 11f
        val padding = UIUtils.dip2px(5f)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, 0, padding, 0)
        tv.setPadding(padding, 0, padding, 0)
        tv.layoutParams = lp

        return tv
    }

    //打开预览图
    fun openBigform(item: RowsBean, index: Int) {
        // Opens the photo viewer with the row's images under "select_images", the author nickname
        // under "kocName" and the start position under "current_index".
        val intent = Intent(mContext, GoodsListPhotoAct::class.java)
        // At runtime images must be an ArrayList, or null, for this cast to succeed.
        intent.putStringArrayListExtra("select_images", item.images as ArrayList<String?>?)
        intent.putExtra("kocName", item.koc?.nickName)
        // The index is wrapped by the image count, so index 7 with 6 images opens at 1. images
        // must be non-null and non-empty here: an empty list would make the modulo divide by zero.
        intent.putExtra("current_index", index % item.images!!.size)
        mContext.startActivity(intent)
    }
}
