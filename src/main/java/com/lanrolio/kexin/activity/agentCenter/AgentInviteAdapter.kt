/*
 * Binds each invited agent, a KocBean, to an item_agent_invitation row: avatar, nickname,
 * registration date as yyyy-MM-dd, and three amounts formatted to two decimals. Whether the pass
 * button shows depends on the agent's level.
 */
package com.lanrolio.kexin.activity.agentCenter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils

class AgentInviteAdapter(data: List<KocBean>) : BaseQuickAdapter<KocBean, BaseViewHolder>(R.layout.item_agent_invitation, data) {
    override fun convert(helper: BaseViewHolder?, item: KocBean?) {
        // Rows with a null holder or item are left unbound.
        if (helper != null && item != null) {
            GlideUtils.loadImageView(mContext, item.user.icon.orEmpty(), helper.getView(R.id.img_header))
            helper.setText(R.id.agent_name, item.user.nickName)
            helper.setText(R.id.agent_register_time, "注册时间：" + TimeUtils.formatDate(item.user.createdTime, "yyyy-MM-dd"))
            helper.setText(R.id.agent_month_offer, UIUtils.bigDecimalToDoublePrice(item.monthContributionProfit, 2, "0"))
            helper.setText(R.id.agent_month_sale, UIUtils.bigDecimalToDoublePrice(item.monthSale, 2, "0"))
            helper.setText(R.id.agent_total_offer, UIUtils.bigDecimalToDoublePrice(item.totalInviteProfit, 2, "0"))


            val view = helper.getView<RadiuTextView>(R.id.btn_agent_pass)
            // Registers the button with the adapter's child-click handling before the level check.
            helper.addOnClickListener(R.id.btn_agent_pass)
            // Visibility is set in both branches because a recycled row would otherwise keep the
            // previous agent's state; only level 0 shows the button.
            if (item.level == 0) {
                view.visibility = View.VISIBLE
                //按钮点击无操作
                view.setOnClickListener {

                }
            } else {
                view.visibility = View.GONE

            }
        }
    }

}
