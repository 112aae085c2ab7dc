/*
 * Binds each AgentIncomBean to an item_agent_balance row, filling in its description, its time
 * formatted as "yyyy.MM.dd HH:mm", a signed amount and a status badge. The badge shows refund
 * state first, then settlement state, and is otherwise hidden.
 */
package com.lanrolio.kexin.activity.agentCenter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.model.AgentIncomBean
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils

import java.math.BigDecimal

import org.jetbrains.anko.textColor

class AgentBalanceAdapter(data: List<AgentIncomBean>) : BaseQuickAdapter<AgentIncomBean, BaseViewHolder>(R.layout.item_agent_balance, data) {
    override fun convert(holder: BaseViewHolder?, item: AgentIncomBean?) {
        // Skips binding when either the holder or the item is null, so the row keeps whatever it
        // showed before.
        if (holder ==null || item == null) return

        holder.setText(R.id.incom_intro,item.instruction)
        holder.setText(R.id.incom_time,TimeUtils.formatDate(item.createdTime,"yyyy.MM.dd HH:mm"))
        // Type 1 is shown with a "-" prefix and every other type with "+". For example, type 1
        // with amount 5 reads "-" followed by the formatted 5.
        if (item.type == 1){
            holder.setText(R.id.incom_value,"-" + UIUtils.bigDecimalToDoublePrice(item.amount,2,"0"))
        }else{
            holder.setText(R.id.incom_value,"+" + UIUtils.bigDecimalToDoublePrice(item.amount,2,"0"))
        }

        val status = holder.getView<RadiuTextView>(R.id.incom_status)
        // A positive refund takes priority over the freeze state. compareTo is used instead of
        // equals so that amounts like 5.0 and 5.00 count as a full refund even though their scales
        // differ.
        if (item.refundAmount != null && item.refundAmount!! > BigDecimal(0)){
            status.visibility = View.VISIBLE
            if (item.refundAmount!!.compareTo(item.amount) == 0){
                status.text = "全部退款"
            }else{
                status.text = "部分退款"
            }
            status.setRtBackground(UIUtils.getColor(R.color.c_ff0f23))
            status.textColor = UIUtils.getColor(R.color.white)
        }else if (item.freezeStatus == 1){
            status.visibility = View.VISIBLE
            status.text = "结算中"
            status.setRtBackground(UIUtils.getColor(R.color.c_ffe5dd))
            status.textColor = UIUtils.getColor(R.color.c_ff0f23)
        }else{
            // Hides the badge and clears its text, so a reused row view does not keep a badge left
            // over from an earlier item.
            status.visibility = View.GONE
            status.text = ""
        }



    }
}
