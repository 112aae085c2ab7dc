/*
 * Handles the tap that starts the next group buy round. Nothing happens until groupbooking is
 * loaded. A round with status 2 must be ended first, so a toast is shown instead. Otherwise a day
 * picker opens and its pick goes to GroupbookingStartDateListener.
 */
package com.lanrolio.kexin.activity.groupbooking

import android.view.View
import com.lanrolio.kexin.R
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils

/**
 * 开始拼团点击监听
 */
class GroupbookingStartClickListener(private val act:GroupbookingGoodsAct) : View.OnClickListener {

    override fun onClick(view: View?) {
        act.let {
            act.groupbooking?.let {
                if(act.groupbooking!!.status == 2){
                    ToastUtils.showToast(false, "请先结束拼团")
                    return
                }
                // The range spans the same fixed offset on both sides of now, so unlike the extend
                // picker, past times can be chosen.
                val minMillisecond =System.currentTimeMillis() - 738048000000L
                val dialog= PromotionDayPickerDialog.Builder()
                    .setMinMillisecond(minMillisecond)
                    .setMaxMillisecond(System.currentTimeMillis() + 738048000000L)
                    .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                    .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                    .setCyclic(false)
                    .setWheelItemTextSize(18)
                    .setWheelTitle("设置下一场拼团结束时间")
                    .setCallBack(GroupbookingStartDateListener(act))
                    .build()
                dialog.show(act.supportFragmentManager,"PromotionStartPickerDialog")
            }
        }
    }
}
