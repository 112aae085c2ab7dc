/*
 * Binds one child order of a group-booking order into a row: store logo, a store·mall·city line, a
 * status label, and a nested vertical list of that order's goods drawn by OrderGroupGoodsAdapter.
 * Each BuyerOrderGoodsViewHolder owns one goods adapter. The first bind of a holder wires up the
 * nested RecyclerView, its listeners and a footer. Later binds of a recycled holder only empty and
 * refill the goods list.
 */
package com.lanrolio.kexin.activity.groupbooking.order

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils

class OrderGroupChildAdapter(listData: List<ChildOrdersBean>) :
    BaseQuickAdapter<ChildOrdersBean, OrderGroupChildAdapter.BuyerOrderGoodsViewHolder>(
        R.layout.item_my_order_list_sing,
        listData
    ) {
    var type: OrderType? = null
    var parentPosition: Int = 0
    var kocUuid: String? = null
    var listData: List<ChildOrdersBean> = listData

    override fun convert(helper: BuyerOrderGoodsViewHolder?, item: ChildOrdersBean?) {
        helper?.let {
            item?.let {
                //店铺信息
                GlideUtils.loadImageView(
                    mContext,
                    item.store?.logo ?: "",
                    helper.getView(R.id.iv_store_cover),
                    R.mipmap.icon_store
                )

                // Joins store name, mall name and city with "·". A missing part becomes empty but
                // its separator stays, so a null mall gives "StoreA··CityB".
                val data = buildString {
                    append(item.store?.name ?: "")
                    append("·")
                    append(item.mall?.name ?: "")
                    append("·")
                    append(item.city?.city ?: "")
                }
                helper.setText(R.id.orderitem_text_storeadress, data)
                // The label is cleared first so that a status outside 1..7 leaves it empty rather
                // than showing the previous order's text.
                helper.setText(R.id.order_state, "")
                val orderState = helper.getView<TextView>(R.id.order_state)

                // Statuses 1 to 7 index the goodsdetail_status1 array at status - 1, so status 3
                // reads entry 2. Status 5 instead shows wait_delivery when hasSelfTake is 0 and
                // wait_lift for any other value.
                if (item.status >= 1 && item.status <= 7) {
                    if (item.status == 5) {
                        orderState.text =
                            if (item.hasSelfTake == 0) UIUtils.getString(R.string.wait_delivery) else UIUtils.getString(
                                R.string.wait_lift
                            )
                    } else {
                        orderState.text =
                            mContext.resources.getStringArray(R.array.goodsdetail_status1)[item.status - 1]
                    }
                }

                // Runs after the status lookup so that a status-2 order with a non-empty return
                // reason replaces the array text with the fixed seller-cancelled label.
                item.returnReason?.let {
                    if (item.status == 2 && it.isNotEmpty()) {
                        orderState.text = "卖家取消"
                    }
                }

                val mRecyclerView =
                    helper.getView<RecyclerView>(com.example.message.R.id.mRecyclerView)
                // A null adapter marks a holder bound for the first time. Setting up here keeps
                // the layout manager, listeners and footer from being added again when the holder
                // is recycled.
                if (mRecyclerView.adapter == null) {
                    mRecyclerView.layoutManager = LinearLayoutManager(mContext).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    mRecyclerView.adapter = helper.myOrderGoodsAdapter
                    mRecyclerView.isFocusable = false
                    helper.myOrderGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val orderItemsBean = adapter.getItem(position) as OrderItemsBean
                        if (orderItemsBean.koc != null) {
                            orderItemsBean.koc!!.uuid
                        }
                    }
                    helper.myOrderGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                        val orderItemsBean = adapter.getItem(position) as OrderItemsBean
                        type?.let {
                            when (it) {
                                OrderType.LIVEORDER -> {

                                }
                                else -> {

                                }
                            }
                        }
                    }
                    val footView = LayoutInflater.from(mContext)
                        .inflate(R.layout.order_goodsinfo_bottom, null, false)
                    // This is the same helper.myOrderGoodsAdapter set just above, so the footer is
                    // added once per holder.
                    val myOrderGoodsAdapter = mRecyclerView.adapter as OrderGroupGoodsAdapter
                    myOrderGoodsAdapter.addFooterView(footView)
                    item.orderItems?.let {
                        if (it.isNotEmpty()) {
                            helper.myOrderGoodsAdapter.addData(it)
                        }
                    }
                } else {
                    // A recycled holder still shows goods from its previous order. The holder's
                    // list, which was handed to the goods adapter when it was created, is emptied
                    // and the adapter redrawn before this order's items are added.
                    helper.dataList.clear()
                    helper.myOrderGoodsAdapter.notifyDataSetChanged()
                    item.orderItems?.let {
                        if (it.isNotEmpty()) {
                            helper.myOrderGoodsAdapter.addData(it)
                        }
                    }
                }

                // Registered on every bind so the outer adapter's child click listener receives
                // taps on these three views.
                helper.addOnClickListener(R.id.orderitem_text_storeadress)
                helper.addOnClickListener(R.id.iv_store_cover)
                helper.addOnClickListener(R.id.order_state)
            }
        }
    }

    inner class BuyerOrderGoodsViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * lazy is needed because dataList is declared below. An ordinary initializer would run
         * before dataList is assigned and pass null to the goods adapter.
         */
        val myOrderGoodsAdapter: OrderGroupGoodsAdapter by lazy {
            OrderGroupGoodsAdapter(dataList)
        }
        var dataList: MutableList<OrderItemsBean> = ArrayList()
    }
}
