/*
 * Binds one order group row: order number, created time, pay amount, action labels, tags, the KOC
 * avatar and name, and a nested vertical list of child orders. Each view holder owns its own child
 * adapter, built lazily over the holder's dataList. On a holder's first bind the nested
 * RecyclerView is set up and a child-click listener is installed. On later binds the holder's list
 * is emptied and refilled with the new item's child orders. Clicks on four header views are
 * registered with the outer adapter's item-child click mechanism.
 */
package com.example.cart.activity.order.myorderlist.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.JumpUtils
import com.example.cart.R
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils

class MyOrderAdapter(data: MutableList<MyOrderChildBean>) :
    BaseQuickAdapter<MyOrderChildBean, MyOrderAdapter.MyOrderChildViewHolder>(
        R.layout.item_order_list_group,
        data
    ) {

    /**
     * Both values are copied into a holder's child adapter only when that adapter is first
     * created, so later changes don't reach child adapters already built. Each bind also reads
     * them to decide whether tv_send_order is shown.
     */
    var type: OrderType? = null
    var kocUuid: String? = null

    /**
     * A null holder or item leaves the row as it was.
     */
    override fun convert(helper: MyOrderChildViewHolder?, item: MyOrderChildBean?) {

        if (helper == null || item == null) return

        helper.setText(R.id.tv_ordersn, "订单编号 ${item.orderSn}")
        helper.setText(
            R.id.tv_create_time,
            TimeUtils.formatDate(item.createdTime, "yyyy-MM-dd HH:mm")
        )
        helper.setText(
            R.id.tv_pay_amount,
            mContext.resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(item.payAmount)
        )
        val mRecyclerView =
            helper.getView<RecyclerView>(R.id.mRecyclerView)
        val adapter = mRecyclerView.adapter

        // Status 1 shows the "to buy" label, and every other status shows the buy-again label.
        helper.setText(
            R.id.tv_order_btn,
            if (item.status == 1) UIUtils.getString(R.string.myorderlist_string_tobuy)
            else UIUtils.getString(R.string.myorderlist_string_buyagin)
        )
        // The send-order button is hidden for live orders or when no kocUuid is set.
        if (type == OrderType.LIVEORDER || kocUuid == null) {
            helper.setVisible(R.id.tv_send_order, false)
        } else {
            helper.setVisible(R.id.tv_send_order, true)
        }

        // First binding of this holder: set up the nested child order list
        if (adapter == null) {
            val manager = LinearLayoutManager(mContext)
            manager.orientation = RecyclerView.VERTICAL
            mRecyclerView.layoutManager = manager
            mRecyclerView.isFocusable = false
            mRecyclerView.adapter = helper.myOrderChildAdapter
            // Subtracting the header count turns the row position into a data index, e.g. adapter
            // position 3 with one header gives 2.
            helper.myOrderChildAdapter.parentPosition =
                helper.adapterPosition - headerLayoutCount
            // Taps on order_state do nothing. Any other child view opens the brand page for the
            // first order item of the tapped child order, and only if that item has a brand.
            helper.myOrderChildAdapter.setOnItemChildClickListener { adapter, view, position ->

                val childOrders = adapter.getItem(position) as ChildOrdersBean
                when (view.id) {
                    R.id.order_state -> {
                    }
                    else -> {
                        val orderItemsBean = childOrders.orderItems[0] as OrderItemsBean
                        if (orderItemsBean.brand != null) {
                            JumpUtils.openBrandAct(mContext, orderItemsBean.brand.uid)
                        }
                    }
                }
            }
            val myChildOrderList = item.myChildOrderList
            if (myChildOrderList != null) {
                if (!myChildOrderList.isEmpty()) {
                    helper.myOrderChildAdapter.addData(item.myChildOrderList)
                }
            }
        } else {
            // The holder's dataList was handed to the child adapter when it was created. Clearing
            // it drops the previous row's child orders before this item's orders are added, and
            // the notify keeps the nested list in step.
            helper.dataList.clear()
            helper.myOrderChildAdapter.notifyDataSetChanged()
            // On rebind the layout position is used, while the first bind uses the adapter
            // position.
            helper.myOrderChildAdapter.parentPosition =
                helper.layoutPosition - headerLayoutCount
            val myChildOrderList = item.myChildOrderList
            if (myChildOrderList != null) {
                if (!myChildOrderList.isEmpty()) {
                    helper.myOrderChildAdapter.addData(item.myChildOrderList)
                }
            }
        }

        // Only the first item of the first child order supplies the KOC avatar and name. With no
        // koc, the avatar gets an empty URL with the default drawable and the name is blanked.
        val myChildOrderListAll = item.myChildOrderList
        if (myChildOrderListAll != null) {
            if (!myChildOrderListAll.isEmpty()) {
                val orderItemsBean =
                    item.myChildOrderList[0].orderItems[0] as OrderItemsBean
                if (orderItemsBean.koc != null) {
                    GlideUtils.loadImageView(
                        mContext,
                        orderItemsBean.koc.icon ?: "",
                        helper.getView(R.id.koc_head_img),
                        R.drawable.nim_avatar_default
                    )
                    helper.setText(R.id.koc_name, orderItemsBean.koc.nickName)
                } else {
                    GlideUtils.loadImageView(
                        mContext,
                        "",
                        helper.getView(R.id.koc_head_img),
                        R.drawable.nim_avatar_default
                    )
                    helper.setText(R.id.koc_name, "")
                }
            }
        }
        // Status 1 gets one label. Status 2 gets the paid label only when returnReason is
        // non-empty, and otherwise the to-pay label. All other statuses get the paid label.
        if (item.status == 1) {
            helper.getView<TextView>(R.id.payed).text = "需付款"
        } else if (item.status == 2) {
            if (item.returnReason != null && item.returnReason!!.isNotEmpty()) {
                helper.getView<TextView>(R.id.payed).text = "实付款"
            } else {
                helper.getView<TextView>(R.id.payed).text = "需付款"
            }
        } else {
            helper.getView<TextView>(R.id.payed).text = "实付款"
        }

        // Only delivery statuses 5 and 10 show text. Other statuses clear it, so a recycled row
        // doesn't keep an old state.
        if (item.groupBuyLeaderDeliveryStatus == 5) {
            helper.setText(R.id.colonel_state, "已送达，待自提")
        } else if (item.groupBuyLeaderDeliveryStatus == 10) {
            helper.setText(R.id.colonel_state, "已提货")
        } else {
            helper.setText(R.id.colonel_state, "")
        }

        // Each of the three tags is shown or hidden on every bind. Setting visibility both ways
        // keeps a recycled row from showing another order's tags.
        if (item.promotionGroupBuy != null) {
            helper.getView<TextView>(R.id.tag_groupbuy).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tag_groupbuy).visibility = View.GONE
        }

        if (item.deliveryType == 2) {
            helper.getView<TextView>(R.id.tag_delay_delivy).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tag_delay_delivy).visibility = View.GONE
        }

        if (item.deliveryMode == 1) {
            helper.getView<TextView>(R.id.tag_selftake).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tag_selftake).visibility = View.GONE
        }

        // These ids route clicks to the outer adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_order_btn)
        helper.addOnClickListener(R.id.tv_send_order)
        helper.addOnClickListener(R.id.layout_koc)
        helper.addOnClickListener(R.id.connect_koc)
    }

    /**
     * This is an inner class so the lazy child adapter can read the outer adapter's type and
     * kocUuid.
     */
    inner class MyOrderChildViewHolder(view: View) : BaseViewHolder(view) {
        var dataList: MutableList<ChildOrdersBean> = ArrayList()
        /**
         * The child adapter is built on first access, once per holder, and reused for every item
         * this holder later binds.
         */
        val myOrderChildAdapter: MyOrderChildAdapter by lazy {
            val adapter = MyOrderChildAdapter(dataList)
            adapter.type = type
            adapter.kocUuid = kocUuid
            adapter
        }
    }

}
