/*
 * Binds each order row: order number, time and amount, a nested list of child orders, a KOC
 * header, and a label chosen by status. Each view holder lazily builds its own
 * OrderGroupChildAdapter backed by the holder's dataList. A fresh holder wires up the nested
 * RecyclerView once, while a recycled one only clears and refills that list. The adapter's type
 * and kocUuid are copied into a child adapter when that holder first builds it, so they should be
 * set before rows bind. Clicks on the title, send-order and KOC views are passed on through the
 * base adapter's child-click mechanism.
 */
package com.lanrolio.kexin.activity.groupbooking.order

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils
import java.util.ArrayList
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean

class OrderGroupAdapter(data: MutableList<MyOrderChildBean>) : BaseQuickAdapter<MyOrderChildBean, OrderGroupAdapter.OrderGroupChildViewHolder>
    (R.layout.item_order_list_group, data) {
    var type: OrderType? = null
    var kocUuid: String? = null

    //父容器的索引
    var parentPosition = 0

    override fun convert(helper: OrderGroupChildViewHolder?, item: MyOrderChildBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_ordersn, "订单编号 " + item.orderSn)
            helper.setText(R.id.tv_create_time, TimeUtils.formatDate(item.createdTime, "yyyy.MM.dd HH:mm"))
            helper.setText(R.id.tv_pay_amount, UIUtils.bigDecimalToDoublePrice(item.payAmount))
            val mRecyclerView = helper.getView<RecyclerView>(com.example.message.R.id.mRecyclerView)
            val adapter = mRecyclerView.adapter
            // The send-order button appears only when the row is not a live order and kocUuid is
            // set.
            if (type == OrderType.LIVEORDER || kocUuid == null) {
                helper.setVisible(R.id.tv_send_order, false)
            }else{
                helper.setVisible(R.id.tv_send_order, true)
            }
            // A null adapter means this holder has never been bound, so the layout manager,
            // adapter and item listener are attached only once per holder.
            if (adapter == null) {
                val layoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                mRecyclerView.layoutManager = layoutManager
                mRecyclerView.isFocusable = false
                mRecyclerView.adapter = helper.myOrderChildAdapter
                // Header views are subtracted so the index refers to the data list; with one
                // header, layout position 3 gives parentPosition 2.
                helper.myOrderChildAdapter.parentPosition = helper.layoutPosition - headerLayoutCount
                //ItemClick监听
                helper.myOrderChildAdapter.setOnItemClickListener { adapter, view, position ->
                    val childOrdersBean: ChildOrdersBean? = adapter.getItem(position) as ChildOrdersBean
                    when (view.id) {
                        R.id.order_state ->{
                            when(type){
                                OrderType.LIVEORDER ->{

                                }
                                else -> {}

                            }

                        }

                        else ->
                            if (childOrdersBean?.store != null) {
                                JumpUtils.openStoreAct(mContext,childOrdersBean.store.uid)
                            }
                    }
                }
                if (item.myChildOrderList != null && item.myChildOrderList!!.isNotEmpty()) {
                    helper.myOrderChildAdapter.addData(item.myChildOrderList!!)
                }
            } else {
                // The holder's list backs the child adapter, so it is cleared and the adapter
                // notified before the new row's child orders are added; otherwise the previous
                // row's entries would stay.
                helper.dataList.clear()
                helper.myOrderChildAdapter.notifyDataSetChanged()
                helper.myOrderChildAdapter.parentPosition = helper.layoutPosition - headerLayoutCount
                if (item.myChildOrderList != null && item.myChildOrderList!!.isNotEmpty()) {
                    helper.myOrderChildAdapter.addData(item.myChildOrderList!!)
                }
            }
            //根据订单的data 来赋值 KOC的信息
            if (item.myChildOrderList != null && item.myChildOrderList!!.isNotEmpty() && item.myChildOrderList!![0].orderItems.isNotEmpty()) {
                // The KOC header comes from the first item of the first child order, when that
                // child order has one.
                val bean = item.myChildOrderList!![0].orderItems[0]
                // If the KOC or its icon is missing, the default avatar drawable is used as the
                // fallback image.
                GlideUtils.loadImageView(mContext,bean.koc?.icon?:"",helper.getView(R.id.koc_head_img),R.drawable.nim_avatar_default)
                helper.setText(com.example.mine.R.id.koc_name,bean.koc?.nickName)
            }
            helper.setVisible(R.id.connect_koc,false)


            // Status 1 shows the amount-due label. Status 2 shows the paid label only when
            // returnReason is non-empty, and the amount-due label otherwise. Any other status
            // shows the paid label.
            if (item.status == 1) {
                helper.getView<TextView>(R.id.payed).text = "需付款"
            } else if (item.status == 2) {
                val returnReason = item.returnReason
                if (returnReason != null && returnReason.isNotEmpty()) {
                    helper.getView<TextView>(R.id.payed).text = "实付款"
                } else {
                    helper.getView<TextView>(R.id.payed).text = "需付款"
                }
            } else {
                helper.getView<TextView>(R.id.payed).text = "实付款"
            }

            helper.setVisible(R.id.tv_order_btn,false);
            //绑定View与监听事件
            helper.addOnClickListener(R.id.all_title)

            // addOnClickListener routes taps on these views to the adapter's item-child click
            // listener rather than the row click.
            helper.addOnClickListener(R.id.tv_send_order)
            helper.addOnClickListener(R.id.layout_koc)

        }
    }

    /**
     * 通用RecyclerView   子容器
     */
    inner class OrderGroupChildViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * This list is handed to the child adapter when it is built, and convert empties and
         * refills it when the holder is reused.
         */
        var dataList: MutableList<ChildOrdersBean>

        init {
            dataList = ArrayList()
        }

        /**
         * Built lazily on first use in convert, so it takes the outer adapter's type and kocUuid
         * as they are at that moment and does not track later changes.
         */
        val myOrderChildAdapter: OrderGroupChildAdapter by lazy {
            OrderGroupChildAdapter(dataList).apply {
                type = this@OrderGroupAdapter.type
                kocUuid = this@OrderGroupAdapter.kocUuid
            }
        }

    }
}
