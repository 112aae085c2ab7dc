/*
 * Handles the tap that extends a group buy: it refuses with a toast once status is 3, otherwise
 * opens a day picker whose pick goes to GroupbookingExtendDateListener. The earliest selectable
 * time is the current end time, so the end can only move later; the latest is a fixed offset from
 * now.
 */
package com.lanrolio.kexin.activity.groupbooking

import android.view.View
import com.lanrolio.kexin.R
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils

/**
 * 延长拼团点击监听
 */
class GroupbookingExtendClickListener(private val act:GroupbookingGoodsAct) : View.OnClickListener {

    override fun onClick(view: View?) {
        // groupbooking must be loaded before this fires; the !! throws if it is still null.
        if(act.groupbooking!!.status==3){
            ToastUtils.showToast(false, "拼单已结束，无法延长")
            return
        }

        act.let {
            val currentMilliSecond = act.groupbooking!!.endTime.time
            val dialog= PromotionDayPickerDialog.Builder()
                .setMinMillisecond(currentMilliSecond)
                .setMaxMillisecond(System.currentTimeMillis() + 738048000000L)
                .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                .setCyclic(false)
                .setWheelItemTextSize(18)
                .setWheelTitle("延长拼单时间")
                .setCallBack(GroupbookingExtendDateListener(act))
                .build()
            dialog.show(act.supportFragmentManager,"PromotionStartPickerDialog")
        }
    }
}
