/*
 * Maps the action number from LiveMorePromotionDialog onto presenter calls of the live details
 * fragment. Actions 1, 2 and 4 act on the single live selected in the fragment's adapter at
 * currentOnClickPosition.
 */
package com.lanrolio.publish.activity.live.livedetails

import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.dialog.LiveMorePromotionDialog

/**
 * 直播详情"更多"弹窗的操作：到店/离店打卡、添加店铺、删除店铺直播、结束直播、直播间上线/下线
 */
class MoreOnClickPromotion(private val fragment: LiveDetailsFragment) : LiveMorePromotionDialog.OnClickPromotion {
    override fun onClick(type: Int) {
        // 当前选中的单店直播
        val item = fragment.singleLiveTitleAdapter?.data?.getOrNull(fragment.currentOnClickPosition)
        when (type) {
            1 -> item?.uid?.let { fragment.presenter.updateSingleLiveStatus(it, 1) } // 到店打卡: 直播中
            2 -> item?.uid?.let { fragment.presenter.updateSingleLiveStatus(it, 3) } // 离店打卡: 已结束
            // Type 2 is the brand search, so the result comes back to the fragment with
            // REQUESTCODE_BRAND.
            3 -> SearchPromotionStoreActivity.openForResult(fragment, 2)
            4 -> item?.uid?.let { fragment.presenter.delLiveSingle(it) }
            6 -> fragment.presenter.updateBigLiveStatus(fragment.liveId, 3)
            7 -> fragment.presenter.onlineLiveroom(fragment.liveId)
            8 -> fragment.presenter.offlineLiveroom(fragment.liveId)
        }
    }
}
