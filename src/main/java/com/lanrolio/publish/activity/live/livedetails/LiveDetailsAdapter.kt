/*
 * Binds a list of RowsBean rows into a RecyclerView with several row layouts on a live-detail
 * screen: a live-in-progress banner, ordinary feed entries, and dated header and footer cards.
 * convert picks the branch by view type. Ordinary entries go through ImteOrdinaryData, which fills
 * a looping video player or one of several image layouts, then goods, promotion tags, the first
 * comment and, for liveType 5, the group-buy panel through groupInfoData. The koc field is copied
 * onto each row that has goods. Image taps lead to openBigform, while ids passed to
 * addOnClickListener go to the adapter's item-child click listener.
 */
package com.lanrolio.publish.activity.live.livedetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.adapter.LiveLabelTitleAdapter
import com.lanrolio.kexin.adapter.live.KxAlbumPhotoAdapter
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.VideoHolder
import com.lanrolio.kexin.bean.comment.UserFeedCommentReplysBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.live.LiveItemType
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.cache.ExoHttpProxyCacheServer
import com.lanrolio.kexin.callback.TagOnclickListener
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.TimeUtilsComment
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AmplificationAnimationView
import com.lanrolio.kexin.widgets.TimeCutDown
import com.lanrolio.kexin.widgets.live.GridLinearLayout
import com.lanrolio.kexin.widgets.streamview.TagFlowLayout
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R

import org.jetbrains.anko.backgroundDrawable

import java.sql.Timestamp
import java.util.ArrayList
import java.util.Date

/**
 * View holders are recycled between rows, so each branch below sets both the shown and the hidden
 * state of its views rather than relying on layout defaults.
 */
class LiveDetailsAdapter(list: List<RowsBean>) : BaseMultiItemQuickAdapter<RowsBean, VideoHolder>(list) {
    /**
     * Read only while binding; it is written onto a row's bean when the goods list is filled, so
     * rows bound before it is assigned keep the old value until they are rebound.
     */
    var koc: KocBean? = null

    /**
     * Maps each row's item type to a layout; HeadView and FooterView share one layout and differ
     * only in how convert fills it.
     */
    init {
        addItemType(LiveItemType.LiveIngMark.ordinal, R.layout.item_liveing_mark)
        addItemType(LiveItemType.Item.ordinal, R.layout.cell_kx_live_details)
        addItemType(LiveItemType.HeadView.ordinal, R.layout.cell_kx_album_details)
        addItemType(LiveItemType.FooterView.ordinal, R.layout.cell_kx_album_details)
        // convert has no case for -1, so rows of that type show the placeholder layout exactly as
        // inflated.
        addItemType(-1, R.layout.item_default)
    }

    /**
     * A null holder or item returns before anything is bound.
     */
    override fun convert(helper: VideoHolder?, item: RowsBean?) {
        if (null == helper || null == item) return
        when (helper.itemViewType) {
            LiveItemType.Item.ordinal -> {
                ImteOrdinaryData(helper, item)
            }
            LiveItemType.LiveIngMark.ordinal -> {
                // A null name becomes an empty string, so a recycled holder does not keep an
                // earlier title.
                helper.setText(R.id.tv_live_title_hit, item.name ?: "")
                // The close icon's tap is handled by the adapter's item-child click listener, not
                // here.
                helper.addOnClickListener(R.id.iv_close_live_hit)
            }
            LiveItemType.HeadView.ordinal -> {
                // The header prefers endTime, then startTime, then the current time; for example
                // endTime null and startTime 1000 shows the date of 1000 ms.
                helper.setText(R.id.tv_publish_time, DateUtils.mShowDateType(Timestamp(item.endTime
                        ?: item.startTime ?: System.currentTimeMillis())))
                helper.setText(R.id.tv_store_description, item.name)
                GlideUtils.loadImageView(mContext, item.backgroundUrl
                        ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)
            }
            LiveItemType.FooterView.ordinal -> {
                // The footer reverses the header's order and uses startTime first, then endTime,
                // then now.
                helper.setText(R.id.tv_publish_time, DateUtils.mShowDateType(Timestamp(item.startTime
                        ?: item.endTime ?: System.currentTimeMillis())))
                // Only the footer hides the left connector line; the header leaves it as the
                // layout defines it.
                helper.setVisible(R.id.view_left_line, false)
                helper.setText(R.id.tv_store_description, item.name)
                GlideUtils.loadImageView(mContext, item.backgroundUrl
                        ?: "", helper.getView(R.id.iv_store_cover), R.drawable.icon_goods_placeholder)

            }
        }

    }

    /**
     * Fills one ordinary entry in a fixed order: text, media, goods, tags, comment, group buy,
     * then click wiring. Each block sets its views to visible or hidden.
     */
    private fun ImteOrdinaryData(helper: BaseViewHolder, item: RowsBean) {
        helper.setText(R.id.tv_live_title_description, item.title ?: "")
        // A null createdTime falls back to the current time, so the label then shows the moment of
        // binding.
        helper.setText(R.id.tv_publish_time, DateUtils.mShowDateType(Timestamp(item.createdTime?.time
                ?: System.currentTimeMillis())))
        // A non-empty videoAddress takes priority, and any images on the same row are not shown.
        if (null != item.videoAddress && item.videoAddress.isNotEmpty()) {
            helper.getView<JzvdStd>(R.id.prepare_view).apply {
                visibility = View.VISIBLE
                // Playback is given the URL returned by the caching proxy rather than the raw
                // address.
                val proxyUrl = ExoHttpProxyCacheServer.getProxyUrl(mContext, item.videoAddress)
                val jsDataSource = JZDataSource(proxyUrl, "")
                // Looping makes the clip restart at its end instead of stopping on the last frame.
                jsDataSource.looping = true
                setUp(jsDataSource, 0)
                thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The thumbnail comes from minVideoUrl, not from videoAddress.
                GlideUtils.loadImageView(mContext, item.minVideoUrl, thumbImageView, R.drawable.icon_goods_placeholder)
                // Hides the player's controls and bars so only the thumbnail or the video itself
                // appears.
                bottomProgressBar.visibility = View.GONE
                tinyBackImageView.visibility = View.GONE
                topContainer.visibility = View.GONE
                bottomContainer.visibility = View.GONE
                // The containers are hidden and also given a transparent background.
                topContainer.setBackgroundResource(R.color.transparent)
                bottomContainer.setBackgroundResource(R.color.transparent)

                totalTimeTextView.visibility = View.GONE //隐藏总时长
                progressBar.visibility = View.GONE //隐藏系统进度条
                currentTimeTextView.visibility = View.GONE //隐藏当前时长
                fullscreenButton.visibility = View.GONE //隐藏全屏按钮
            }

            // Both image layouts are hidden because this holder may have shown images for an
            // earlier row.
            helper.setVisible(R.id.photos, false)
            helper.setVisible(R.id.iv_photo_type_six_and_one, false)
        } else {
            // Without a video the player is hidden, and the image count below picks the layout.
            helper.setVisible(R.id.prepare_view, false)

            //设置图片
            if (null != item.images && item.images.isNotEmpty()) {
                // Count 1 uses the large single cover, count 6 uses three top covers plus a bottom
                // row of three, and any other count (2 to 5, or 7 and more) uses the grid.
                when (item.images.size) {
                    1 -> {
                        helper.setVisible(R.id.photos, false)
                        helper.setVisible(R.id.iv_photo_type_six_and_one, true)
                        GlideUtils.loadImageView(mContext, item.images[0] ?: "", helper.getView(R.id.iv_cover1),
                                R.drawable.icon_live_big_placeholder)

                        helper.setVisible(R.id.all_bottom_image, false)
                        // INVISIBLE rather than GONE keeps the two side slots' space, so the
                        // single cover stays the same size.
                        helper.getView<View>(R.id.iv_cover2).visibility = View.INVISIBLE
                        helper.getView<View>(R.id.iv_cover3).visibility = View.INVISIBLE
                    }
                    // Exactly six images exist here, so indices 0 to 5 map onto iv_cover1 to
                    // iv_cover6 one to one.
                    6 -> {
                        helper.setVisible(R.id.photos, false)
                        helper.setVisible(R.id.iv_photo_type_six_and_one, true)
                        helper.setVisible(R.id.iv_cover2, true)
                        helper.setVisible(R.id.iv_cover3, true)
                        helper.setVisible(R.id.all_bottom_image, true)
                        GlideUtils.loadImageView(mContext, item.images[0] ?: "", helper.getView(R.id.iv_cover1),
                                R.drawable.icon_live_small_placeholder)
                        GlideUtils.loadImageView(mContext, item.images[1] ?: "", helper.getView(R.id.iv_cover2),
                                R.drawable.icon_live_small_placeholder)
                        GlideUtils.loadImageView(mContext, item.images[2] ?: "", helper.getView(R.id.iv_cover3),
                                R.drawable.icon_live_small_placeholder)

                        GlideUtils.loadImageView(mContext, item.images[3] ?: "", helper.getView(R.id.iv_cover4)
                                , R.drawable.icon_live_small_placeholder)
                        GlideUtils.loadImageView(mContext, item.images[4] ?: "", helper.getView(R.id.iv_cover5),
                                R.drawable.icon_live_small_placeholder)
                        GlideUtils.loadImageView(mContext, item.images[5] ?: "", helper.getView(R.id.iv_cover6),
                                R.drawable.icon_live_small_placeholder)
                    }
                    else -> {
                        helper.setVisible(R.id.photos, true)
                        helper.setVisible(R.id.iv_photo_type_six_and_one, false)
                        val photoGroup = helper.getView<GridLinearLayout>(R.id.photos)
                        // The existing grid adapter is reused when its list equals this row's
                        // images (Kotlin == uses equals), so rebinding the same images only
                        // triggers a relayout.
                        val adp = photoGroup.adapter as KxAlbumPhotoAdapter?
                        if (adp != null && adp.list == item.images) {
                            //没什么变化
                            photoGroup.requestLayout()
                        } else {
                            // A new adapter, sized by the image count, is built only when the
                            // images differ; each cell tap passes its position to openBigform.
                            val photoAdapter = KxAlbumPhotoAdapter(mContext, item.images.size)
                            //刷新
                            photoGroup.setAdapter(photoAdapter)
                            photoAdapter.setInitList(item.images)
                            photoGroup.setOnCellClickListener { position -> openBigform(item, position) }
                        }
                    }
                }
            } else {
                // With neither a video nor images, both image layouts are hidden and the row shows
                // no media.
                helper.setVisible(R.id.photos, false)
                helper.setVisible(R.id.iv_photo_type_six_and_one, false)
            }
        }

        //商品列表
        if (item.kocSpus != null && item.kocSpus.isNotEmpty()) {
            // Goods are shown only for a non-empty kocSpus list.
            helper.setVisible(R.id.live_goods, true)
            val linefragment = helper.getView<LiveGoodsFragmentLayout>(R.id.live_goods)
            // Missing live ids are passed as -1.
            linefragment.liveId = item.liveId ?: -1
            linefragment.singleLiveId = item.singleLiveId ?: -1

            // The row bean itself is handed to the goods layout, and the adapter's koc is written
            // onto that same object.
            linefragment.rowsBean = item
            linefragment.rowsBean?.koc = koc
            // liveType 2 passes mode 2 to setDataList; every other liveType passes 1.
            if (item.liveType == 2) {
                linefragment.setDataList(item.kocSpus, 2)
            } else {
                linefragment.setDataList(item.kocSpus, 1)
            }

        } else {
            helper.setVisible(R.id.live_goods, false)
        }

        val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.all_store_promotion_info)
        //店铺标签
        if (item.promotions != null && item.promotions.isNotEmpty() && item.liveType == 3) {
            tagFlowLayout.visibility = View.VISIBLE
            val storePromotionTagAdapter = LiveLabelTitleAdapter(mContext, object : TagOnclickListener {
                override fun tagOnClick(promotion: Promotion?) {
                    // A null promotion opens the promotion page with uid 0.
                    JumpUtils.openPromotionAct(mContext, promotion?.uid ?: 0)

                    // A null promotion makes the template produce the text "null" for
                    // promotion_id.
                    val hashMap = hashMapOf(
                        "promotion_id" to "${promotion?.uid}",
                        "source" to StatisticsUtils.PROMONTION_SOURCE_LIVEINFO_DYNI.toString()
                    )

                    StatisticsUtils.onEvent(mContext, "promotion_detail_click", hashMap)
                }
            })
            tagFlowLayout.adapter = storePromotionTagAdapter
            storePromotionTagAdapter.setTags(item.promotions)
        } else {
            tagFlowLayout.visibility = View.GONE
        }

        // The comment area needs both a positive commentCount and a non-empty list; only the first
        // comment is shown.
        if (item.commentCount > 0 && item.userFeedComments != null && item.userFeedComments.isNotEmpty()) {
            val commentBean: UserFeedCommentReplysBean? = item.userFeedComments[0]
            helper.setVisible(R.id.all_comment_view, true)
            GlideUtils.loadImageView(mContext, commentBean?.user?.icon
                    ?: "", helper.getView(R.id.tv_comment_cover), R.drawable.icon_place_holder)
            // The time label is the nickname, a middle dot, then the friendly form of the
            // comment's createdTime, e.g. "name·" followed by that text.
            helper.setText(R.id.tv_comment_time, "" + (commentBean?.user?.nickName
                    ?: "") + "·" + TimeUtilsComment.getFriendlyTime(commentBean?.createdTime))

            helper.setText(R.id.tv_comment_content, commentBean?.content ?: "")

            val amplificationAnimationView = helper.getView<AmplificationAnimationView>(R.id.tv_like_count)
            amplificationAnimationView.initLikeState(commentBean?.likeCount ?: 0, commentBean!!.isLiked)
            // The expand button shows the total commentCount, not the size of the userFeedComments
            // list.
            helper.setText(R.id.tv_btn_more, "展开" + item.commentCount + "条评论")
        } else {
            helper.setVisible(R.id.all_comment_view, false)
        }

        //拼团信息处理
        if (item.liveType == 5) {
            helper.setVisible(R.id.live_layout_group, true)
            val group: GroupbookingBean? = item.promotionGroupBuy
            group?.let { groupInfoData(helper, it) }
        } else {
            helper.setVisible(R.id.live_layout_group, false)
        }
        // These ids are registered on every bind, whether or not their views are visible.
        helper.addOnClickListener(R.id.live_layout_group)
        helper.addOnClickListener(R.id.tv_like_number)
        // Each cover opens the viewer at a fixed index from 0 to 5; openBigform reduces it modulo
        // the image count.
        helper.getView<ImageView>(R.id.iv_cover1).setOnClickListener { v -> openBigform(item, 0) }
        helper.getView<ImageView>(R.id.iv_cover2).setOnClickListener { v -> openBigform(item, 1) }
        helper.getView<ImageView>(R.id.iv_cover3).setOnClickListener { v -> openBigform(item, 2) }

        helper.getView<ImageView>(R.id.iv_cover4).setOnClickListener { v -> openBigform(item, 3) }
        helper.getView<ImageView>(R.id.iv_cover5).setOnClickListener { v -> openBigform(item, 4) }
        helper.getView<ImageView>(R.id.iv_cover6).setOnClickListener { v -> openBigform(item, 5) }
        // The avatar, like count, expand button and tv_what_say taps are all routed to the
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_comment_cover)
        helper.addOnClickListener(R.id.tv_like_count)
        helper.addOnClickListener(R.id.tv_btn_more)
        helper.addOnClickListener(R.id.tv_what_say)
    }


    /**
     * Fills the group-buy panel: KOC avatar and name, status, brand line, level label and hint,
     * end-time countdown, and up to three buyer avatars. group.koc is read without a null check.
     */
    private fun groupInfoData(helper: BaseViewHolder, group: GroupbookingBean) {
        //KOC头像
        GlideUtils.loadImageView(mContext, group.koc.icon ?: "", helper.getView(R.id.koc_head_img), R.drawable.icon_place_holder)
        helper.setText(R.id.koc_name, group.koc.nickName)
        //拼团状态
        if (group.status == 3) {
            helper.setTextColor(R.id.status_group, UIUtils.getColor(R.color.c_999999))
            val statusGroup = helper.getView<View>(R.id.status_group) as TextView
            statusGroup.text = "拼单已结束"
        } else {
            helper.setTextColor(R.id.status_group, UIUtils.getColor(R.color.c_ff0f23))
            if (group.promotionType == 12) {
                val statusGroup = helper.getView<View>(R.id.status_group) as TextView
                statusGroup.text = "套装拼单中"
            } else {
                val statusGroup = helper.getView<View>(R.id.status_group) as TextView
                statusGroup.text = "拼单中"
            }
        }

        //品牌名字
        if (group.promotionScopeType == 3) {
            helper.setText(R.id.brand_name, group.mall.name)
        } else if (group.promotionScopeType == 2) {
            helper.setText(R.id.brand_name, group.store.name)
        } else if (group.promotionScopeType == 4) {
            helper.setText(R.id.brand_name, group.brand.name)
        } else if (group.promotionScopeType == 6) {
            if (group.brand != null && group.brand.name != null) {
                helper.setText(R.id.brand_name, group.brand.name)
            } else {
                helper.setText(R.id.brand_name, group.koc.nickName)
            }
        }

        when {
            //标签文案
            group.completeLevelNum == 0 -> {
                helper.setText(R.id.tv_discount, if (group.label1 != null && group.label1.isNotEmpty()) group.label1 else "--")
                // At level 0 the hint depends on promotionType: 1 or 2 give the missing amount in
                // yuan, 3 or 4 the missing piece count (a diff of 2 gives "还差2件"), and 12 gives
                // fixed suit text with the success icon.
                when {
                    group.promotionType == 1 || group.promotionType == 2
                    -> {
                        helper.setText(R.id.tip_level, "还差" + UIUtils.bigDecimalToDoublePrice(group.successProductAmountDiff1, 0, "0") + "元")
                        helper.getView<TextView>(com.example.base.R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_wating, 0, 0, 0)
                    }
                    group.promotionType == 3 || group.promotionType == 4
                    -> {
                        helper.setText(R.id.tip_level, "还差" + group.successProductNumDiff1 + "件")
                        helper.getView<TextView>(com.example.base.R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_wating, 0, 0, 0)
                    }
                    group.promotionType == 12 -> {
                        helper.setText(R.id.tip_level, "正在拼套装")
                        helper.getView<TextView>(com.example.base.R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
                    }
                }
            }
            group.completeLevelNum == 1 -> {
                helper.setText(R.id.tv_discount, if (group.label1 != null && group.label1.isNotEmpty()) group.label1 else "--")
                // For promotionType 12 the achieved text is set first and then replaced by the
                // suit text.
                helper.setText(R.id.tip_level, "已达成")
                if (group.promotionType == 12) {
                    helper.setText(R.id.tip_level, "正在拼套装")
                }
                helper.getView<TextView>(com.example.base.R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
            }
            group.completeLevelNum == 2 -> {
                helper.setText(R.id.tv_discount, if (group.label2 != null && group.label2.isNotEmpty()) group.label2 else "--")
                helper.setText(R.id.tip_level, "已达成")
                if (group.promotionType == 12) {
                    helper.setText(R.id.tip_level, "正在拼套装")
                }
                helper.getView<TextView>(com.example.base.R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
            }
            group.completeLevelNum == 3 -> {
                helper.setText(R.id.tv_discount, if (group.label3 != null && group.label3.isNotEmpty()) group.label3 else "--")
                helper.setText(R.id.tip_level, "已达成")
                if (group.promotionType == 12) {
                    helper.setText(R.id.tip_level, "正在拼套装")
                }
                helper.getView<TextView>(com.example.base.R.id.tip_level).setCompoundDrawablesRelativeWithIntrinsicBounds(com.example.base.R.drawable.tag_pin_success, 0, 0, 0)
            }
        }


        //时间相关
        val tvCutDownTime = helper.getView<TimeCutDown>(R.id.tv_time_down)
        val tvDay = helper.getView<TextView>(R.id.tv_day)

        //结束时间
        if (group.endTime.time > System.currentTimeMillis()) {
            tvCutDownTime?.visibility = View.VISIBLE
            //处理时分秒
            val timeDifference = DateUtils.differentDaysTime(System.currentTimeMillis(), group.endTime.time)
            // When differentDaysTime returns a positive value, the countdown target is now plus
            // that value; otherwise setDownTime is not called.
            if (timeDifference > 0) {
                tvCutDownTime.setDownTime(System.currentTimeMillis() + timeDifference)
            }
            //天数
            val numberOfDays = DateUtils.differentDaysByMillisecond(Date().time, group.endTime.time)
            // A positive day count shows an "N天" label and hides the clock icon; otherwise the
            // label is hidden and the icon is shown.
            if (numberOfDays > 0) {
                tvDay?.text = "$numberOfDays" + "天"
                tvDay?.visibility = View.VISIBLE
                val timeIcon = helper.getView<ImageView>(R.id.time_icon)
                timeIcon.visibility = View.GONE
            } else {
                tvDay?.visibility = View.GONE
                val timeIcon = helper.getView<ImageView>(R.id.time_icon)
                timeIcon.visibility = View.VISIBLE
            }
        } else {
            // After the end time the countdown is hidden and the day label is reused to show the
            // promotion_end string.
            tvCutDownTime?.visibility = View.GONE
            tvDay?.visibility = View.VISIBLE
            tvDay?.text = UIUtils.getString(com.example.base.R.string.promotion_end)
        }

        //用户头像
        val buyUserImg1 = helper.getView<ImageView>(R.id.buyer_img_1)
        val buyUserImg2 = helper.getView<ImageView>(R.id.buyer_img_2)
        val buyUserImg3 = helper.getView<ImageView>(R.id.buyer_img_3)

        // All three avatar slots start hidden so that a recycled holder shows only as many slots
        // as this group has buyers.
        buyUserImg1.visibility = View.GONE
        buyUserImg2.visibility = View.GONE
        buyUserImg3.visibility = View.GONE
        //横向margin
        val params = buyUserImg1.layoutParams as LinearLayout.LayoutParams
        val params2 = buyUserImg2.layoutParams as LinearLayout.LayoutParams

        // Margins depend on the buyer count: null, 0 or 1 buyer gives dp_0 then dp_7_fu, 2 buyers
        // give dp_7_fu then dp_0, and 3 or more give dp_7_fu to both.
        if (group.groupBuyUsers == null || group.groupBuyUsers.size == 1) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else if (group.groupBuyUsers.size == 2) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
        } else if (group.groupBuyUsers.size >= 3) {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            params.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            params2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        }
        // The params are assigned back so the view lays itself out again with the changed margins.
        buyUserImg1.layoutParams = params
        buyUserImg2.layoutParams = params2


        //超过一个人 显示 小于一个人即显示自己
        if (group.groupBuyUsers != null && group.groupBuyUsers.size > 0) {
            for ((index, item) in group.groupBuyUsers.withIndex()) {
                // Stops the loop at index 3, or earlier when fewer users exist.
                if (index >= kotlin.math.min(3, group.groupBuyUsers.size)) {
                    break
                }
                if (index == 0) {
                    buyUserImg1.visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, item.avatar ?: "", helper.getView(R.id.buyer_img_1))
                }
                if (index == 1) {
                    buyUserImg2.visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, item.avatar ?: "", helper.getView(R.id.buyer_img_2))
                }
                if (index == 2) {
                    buyUserImg3.visibility = View.VISIBLE
                    GlideUtils.loadImageView(mContext, item.avatar ?: "", helper.getView(R.id.buyer_img_3))
                }
            }
            helper.setText(R.id.tv_buyer_number, "" + group.groupBuyUsers.size + "人正在拼")
        } else {
            // With no buyers, the first slot shows the KOC's own icon together with the invitation
            // text.
            buyUserImg1.visibility = View.VISIBLE
            GlideUtils.loadImageView(mContext, group.koc.icon ?: "", helper.getView(R.id.buyer_img_1))
            helper.setText(R.id.tv_buyer_number, "等你来拼")
        }


    }


    /**
     * Builds a red tag label carrying index as its view tag, with a right arrow icon, 11sp text,
     * and a 5dp right margin plus 5dp side padding.
     */
    fun createTextView(index: Int, values: String): TextView {
        //创建 TextView
        val tagTextView = TextView(mContext)
        //给每个 TextView 设置对应的 tag
        tagTextView.tag = index
        //设置 TextView 文字
        tagTextView.text = values
        tagTextView.backgroundDrawable = mContext.resources.getDrawable(R.drawable.bg_koc_tag_red)
        tagTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_red_right_arraw, 0)
        // This setter takes pixels, so the gap is 3 px whatever the screen density.
        tagTextView.compoundDrawablePadding = 3
        tagTextView.setTextColor(UIUtils.getColor(R.color.c_ff0f23))
        tagTextView.textSize = 11f
        // dip2px is applied to 5f here, and the same value serves as the right margin and as the
        // left and right padding.
        val margin = UIUtils.dip2px(5f)
        //设置 TextView 的布局
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, margin, 0)
        tagTextView.setPadding(margin, 0, margin, 0)
        tagTextView.layoutParams = layoutParams
        return tagTextView
    }


    /**
     * Opens the photo viewer on this row's images. The cast to ArrayList means the list must be an
     * ArrayList or null at runtime.
     */
    fun openBigform(item: RowsBean, index: Int) {
        val intent = Intent(mContext, GoodsListPhotoAct::class.java)
        intent.putStringArrayListExtra("select_images", item.images as ArrayList<String>?)
        // item.koc may be the adapter's koc, written onto the row earlier when it had goods.
        intent.putExtra("kocName", item.koc?.nickName)
        // The index wraps by the image count: with 6 images index 3 stays 3, and with 1 image
        // every cover tap gives 0. An empty list makes the modulo throw.
        intent.putExtra("current_index", index % item.images.size)
        mContext.startActivity(intent)
    }
}
