/*
 * Binds each SingleLivesBean into one row of the live title list, showing a cover image, the store
 * name, a time or status label and an optional promotion line. The label text comes from the outer
 * bigLiveStatus combined with the item's own status and endTime. Label and name colours depend
 * first on isDefaultSelectLive, then on whether both statuses are 1. bigLiveStatus is read only
 * when a row binds, so it must be set before rows are bound or refreshed for a new value to show.
 */
package com.lanrolio.publish.activity.live.livedetails

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.live.SingleLivesBean
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.publish.R
import java.sql.Timestamp

class LiveDetailsTitleStoreAdapter(list: List<SingleLivesBean>) :
    BaseQuickAdapter<SingleLivesBean, BaseViewHolder>(R.layout.item_live_title_store_single, list) {
    /**
     * Status of the enclosing live: 1, 2 and 3 select label rules in convert, and any other value
     * leaves the label with whatever text the reused view already had.
     */
    var bigLiveStatus = 0
    /**
     * Does nothing when either the holder or the item is null.
     */
    override fun convert(helper: BaseViewHolder?, item: SingleLivesBean?) {
        if (helper != null) {
            if (item != null) {
                GlideUtils.loadImageView(
                    mContext,
                    item.backgroundUrl ?: "",
                    helper.getView(R.id.iv_promotion_store_cove),
                    R.drawable.icon_goods_placeholder
                )
                helper.setText(R.id.tv_store_name, item.store?.name ?: "")
                val tvLiveStartTime: TextView = helper.getView(R.id.tv_live_start_time)
                val tvName: TextView = helper.getView(R.id.tv_store_name)

                //根据直播状态状态显示不同的时间
                when (bigLiveStatus) {
                    1 -> {
                        // An item status other than 1, 2 or 3 leaves the label text unchanged.
                        when (item.status) {
                            1 -> {
                                tvLiveStartTime.text = "直播中"
                            }
                            2 -> {
                                tvLiveStartTime.text =
                                    UIUtils.getString(R.string.str_live_will_start)
                            }
                            3 -> {
                                // If endTime is missing, the label falls back to the current time
                                // before DateUtils.mShowDateType formats it.
                                tvLiveStartTime.text =
                                    (item.endTime ?: System.currentTimeMillis()).let {
                                        DateUtils.mShowDateType(
                                            Timestamp(
                                                it
                                            )
                                        )
                                    }
                            }
                        }
                    }
                    3 -> {
                        // Unlike the status-1 case, a missing endTime here shows the not-live
                        // string instead of a formatted time.
                        if (item.endTime == null) {
                            tvLiveStartTime.text = UIUtils.getString(R.string.str_not_live)
                        } else {
                            tvLiveStartTime.text =
                                (item.endTime ?: System.currentTimeMillis()).let {
                                    DateUtils.mShowDateType(
                                        Timestamp(
                                            it
                                        )
                                    )
                                }
                        }
                    }
                    2 -> {
                        tvLiveStartTime.text = UIUtils.getString(R.string.str_live_will_start)
                    }
                }

                // The default-selected row takes precedence: it gets white text on bg_cart_over
                // and a highlighted name, whatever the statuses are.
                if (item.isDefaultSelectLive) {
                    tvLiveStartTime.setTextColor(UIUtils.getColor(R.color.white))
                    tvLiveStartTime.setBackgroundResource(R.drawable.bg_cart_over)
                    tvName.setTextColor(UIUtils.getColor(R.color.c_ffof23))
                } else {
                    // Every branch sets both colours and the background, so a reused view never
                    // keeps the highlight from another row.
                    if (bigLiveStatus == 1 && item.status == 1) {
                        tvLiveStartTime.setTextColor(UIUtils.getColor(R.color.c_ffof23))
                        tvLiveStartTime.setBackgroundResource(R.color.transparent)
                        tvName.setTextColor(UIUtils.getColor(R.color.c_111111))
                    } else {
                        tvLiveStartTime.setTextColor(UIUtils.getColor(R.color.c_111111))
                        tvLiveStartTime.setBackgroundResource(R.color.transparent)
                        tvName.setTextColor(UIUtils.getColor(R.color.c_111111))
                    }
                }
                // A message that is only whitespace counts as empty and hides the description.
                // Visibility is set in both branches for the same reuse reason.
                if (item.promotionMessage != null && item.promotionMessage!!.trim().isNotEmpty()) {
                    helper.setVisible(R.id.tv_promotion_description, true)
                    //设置描述
                    helper.setText(R.id.tv_promotion_description, item.promotionMessage ?: "")
                } else {
                    helper.setVisible(R.id.tv_promotion_description, false)
                }
            }
        }
    }

}
