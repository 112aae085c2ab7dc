/*
 * Binds each buyer order to a group row showing its number, creation time, pay amount, tags,
 * complaint status, KOC avatar and name, plus a nested list of its child orders. convert fills the
 * row from a MyOrderChildBean. Each view holder lazily builds its own BuyerMyOrderChildAdapter
 * over the holder's dataList, so the nested list is set up on the first bind and only refilled on
 * later binds. The type and kocUuid values are copied into that child adapter when it is created,
 * so they should be set before rows bind.
 */
package com.example.cart.activity.order.buyerorderlist.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.JumpUtils
import com.example.cart.R
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils

class BuyerMyOrderAdapter constructor(data: MutableList<MyOrderChildBean>) :
    BaseQuickAdapter<MyOrderChildBean, BuyerMyOrderAdapter.BuyerMyOrderChildViewHolder>(R.layout.item_order_list_group, data) {

    /**
     * Read on every bind: LIVEORDER hides the send-order button.
     */
    var type: OrderType? = null
    /**
     * A null value hides the send-order button on every row.
     */
    var kocUuid: String? = null


    override fun convert(helper: BuyerMyOrderChildViewHolder?, item: MyOrderChildBean?) {
        helper?.let {
            item?.apply {

                it.setText(R.id.tv_ordersn, "订单编号 $orderSn")
                it.setText(R.id.tv_create_time, TimeUtils.formatDate(item.createdTime, "yyyy.MM.dd HH:mm"))
                it.setText(R.id.tv_pay_amount, UIUtils.bigDecimalToDoublePrice(item.payAmount))
                if (promotionGroupBuy != null) {
                    it.setVisible(R.id.tag_groupbuy, true)
                } else {
                    it.setVisible(R.id.tag_groupbuy, false)
                }

                val mRecyclerView = it.getView<RecyclerView>(R.id.mRecyclerView)
                // Despite its name, this holds the nested list's adapter; null means the holder
                // has not bound yet and the nested list still needs its layout manager, adapter
                // and click handler.
                val mChildLayoutManager = mRecyclerView.adapter
                if (this@BuyerMyOrderAdapter.type == OrderType.LIVEORDER || kocUuid == null) {
                    it.setVisible(R.id.tv_send_order, false)
                } else {
                    it.setVisible(R.id.tv_send_order, true)
                }
                if (mChildLayoutManager == null) {
                    val linearLayoutManager = LinearLayoutManager(mContext)
                    linearLayoutManager.orientation = OrientationHelper.VERTICAL
                    mRecyclerView.layoutManager = linearLayoutManager
                    mRecyclerView.isFocusable = false
                    mRecyclerView.adapter = it.myOrderChildAdapter
                    // Subtracting the header count makes parentPosition a data index, e.g.
                    // layoutPosition 3 with one header gives 2.
                    it.myOrderChildAdapter.parentPosition = it.layoutPosition - headerLayoutCount
                    it.myOrderChildAdapter.onItemClickListener = object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                            val item = adapter!!.getItem(position) as ChildOrdersBean
                            // Opens the store page unless the tapped view is the order state or
                            // the child order has no store.
                            if (view!!.id != R.id.order_state && item.store != null) {
                                JumpUtils.openStoreAct(mContext, item.store!!.uid)
                            }
                        }
                    }
                    myChildOrderList?.apply {
                        if (!isEmpty()) it.myOrderChildAdapter.addData(this)
                    }
                } else {
                    // On rebind, the holder's dataList, which the child adapter was built over, is
                    // cleared and the adapter notified before the new child orders are added.
                    it.dataList.clear()
                    it.myOrderChildAdapter.notifyDataSetChanged()
                    it.myOrderChildAdapter.parentPosition = it.layoutPosition - headerLayoutCount
                    myChildOrderList?.apply {
                        if (!isEmpty()) it.myOrderChildAdapter.addData(this)
                    }
                }
                // Complaint text appears only when isComplaint is 1: grey "closed" when
                // complaintStatus is 2, red otherwise; any other value blanks it.
                if (isComplaint == 1L) {
                    if (complaintStatus == 2) {
                        it.setText(R.id.order_complaint_status, "订单投诉已关闭")
                        it.setTextColor(R.id.order_complaint_status, UIUtils.getColor(R.color.c_999999))
                    } else {
                        it.setText(R.id.order_complaint_status, "订单已被投诉，请联系买家关闭")
                        it.setTextColor(R.id.order_complaint_status, UIUtils.getColor(R.color.c_ff0f23))
                    }
                } else {
                    it.setText(R.id.order_complaint_status, "")
                }

                // A deliveryType of 2 shows the delayed-delivery tag.
                if (deliveryType == 2) {
                    it.setVisible(R.id.tag_delay_delivy, true)
                } else {
                    it.setVisible(R.id.tag_delay_delivy, false)
                }
                val childOrderBean = myChildOrderList
                if (childOrderBean != null) {
                    if (!childOrderBean.isEmpty()) {
                        // The avatar and nickname come from the first item of the first child
                        // order.
                        val orderBean = childOrderBean[0].orderItems.get(0)
                        val koc = orderBean.koc
                        if (koc != null) {
                            GlideUtils.loadImageView(mContext, koc.icon ?: "", it.getView<ImageView>(R.id.koc_head_img), R.drawable.nim_avatar_default)
                            it.setText(R.id.koc_name, orderBean.koc!!.nickName)
                        }
                    }
                }

                it.setVisible(R.id.connect_koc, false)
                // Label choice: status 1 gives 需付款; status 2 gives 实付款 only with a non-empty
                // returnReason, else 需付款; any other status gives 实付款.
                if (status == 1) {
                    it.getView<TextView>(R.id.payed).text = "需付款"
                } else if (status == 2) {
                    if (returnReason?.isNotEmpty() == true) {
                        it.getView<TextView>(R.id.payed).text = "实付款"
                    } else {
                        it.getView<TextView>(R.id.payed).text = "需付款"
                    }
                } else {
                    it.getView<TextView>(R.id.payed).text = "实付款"
                }
                it.setVisible(R.id.tv_order_btn, false)
                // These views report taps through the adapter's child-click listener rather than
                // handling them here.
                it.addOnClickListener(R.id.all_title)
                it.addOnClickListener(R.id.tv_send_order)
                it.addOnClickListener(R.id.layout_koc)
            }
        }

    }

    /**
     * Inner, so the lazy child adapter can read this adapter's type and kocUuid.
     */
    inner class BuyerMyOrderChildViewHolder(view: View) : BaseViewHolder(view) {

        var dataList: MutableList<ChildOrdersBean> = ArrayList()

        /**
         * Created on first access during the first bind, taking the type and kocUuid values of
         * that moment; later changes to them do not reach an existing child adapter.
         */
        val myOrderChildAdapter: BuyerMyOrderChildAdapter by lazy {
            BuyerMyOrderChildAdapter(dataList).apply {
                this.type = this@BuyerMyOrderAdapter.type
                this.kocUuid = this@BuyerMyOrderAdapter.kocUuid
            }
        }
    }

}
