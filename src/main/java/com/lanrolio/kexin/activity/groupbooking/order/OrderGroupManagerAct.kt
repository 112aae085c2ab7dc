/*
 * Hosts the group-booking order screen as a pager with three tabs, each an OrderGroupListFragment
 * for one order status. open starts it with the group-booking id as an intent extra. initView
 * reads that id, and getFragmentPosition copies it into each new fragment. Fragments built before
 * initView would get 0.
 */
package com.lanrolio.kexin.activity.groupbooking.order

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.currentbase.base.BasePagerAdapterActivity

class OrderGroupManagerAct : BasePagerAdapterActivity(){

    private var groupbookingId: Long = 0

    /**
     * 订单类型
     */
    enum class GrouporderStatus {
        ORDER_PLACE, // 已下单
        ORDER_GROUP, // 拼单中
        ORDER_CANCEL, // 拼单取消
    }

    /**
     * The list order sets the tab order and must match the titles in getFragmentPositionTitle:
     * position 0 is ORDER_PLACE, 1 is ORDER_GROUP and 2 is ORDER_CANCEL.
     */
    private val groupOrderType = arrayListOf(GrouporderStatus.ORDER_PLACE, GrouporderStatus.ORDER_GROUP, GrouporderStatus.ORDER_CANCEL)

    companion object {
        @JvmStatic
        fun open(context: Context, groupbookingId: Long) {
            val intent = Intent(context, OrderGroupManagerAct::class.java)
            // This key must match the one read in initView.
            intent.putExtra("groupbookingId", groupbookingId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        // When the extra is absent, the id falls back to 0.
        groupbookingId = intent.getLongExtra("groupbookingId",0)
        titleText?.text = "拼团订单"
        rightImageView?.visibility = View.GONE
        findViewById<ImageView>(R.id.icon_back)
                .setOnClickListener { finish() }
    }

    override fun getPagerAdapterCount(): Int {
        return groupOrderType.size
    }

    override fun getFragmentPosition(position: Int): Fragment {
        // A new fragment is built on each call, and its status and group id are set before it is
        // returned.
        val groupOrderListFragment = OrderGroupListFragment()
        // 状态类型
        groupOrderListFragment.groupbookingType = groupOrderType[position]
        groupOrderListFragment.groupId = groupbookingId
        return groupOrderListFragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return when (position) {
            0 -> "已下单"
            1 -> "拼单中"
            else -> "拼单取消"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_grouporder_management
    }
}
