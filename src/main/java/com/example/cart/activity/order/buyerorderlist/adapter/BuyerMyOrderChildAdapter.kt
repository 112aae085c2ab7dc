/*
 * Binds each child order to a row showing the store cover, a store, mall and city line, and a
 * status label, with a nested BuyerMyOrderGoodsAdapter list of the order's items inside the row.
 * The nested list is set up once per view holder. The first bind attaches the layout manager, the
 * click listeners and a footer. Later binds reuse that setup by clearing the holder's dataList and
 * adding the new items. The store line, cover and status views are registered as child click
 * targets for whatever listener the outer adapter has.
 */
package com.example.cart.activity.order.buyerorderlist.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.JumpUtils
import com.example.cart.R
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils

import java.util.ArrayList

class BuyerMyOrderChildAdapter(var listData: List<ChildOrdersBean>) : BaseQuickAdapter<ChildOrdersBean, BuyerMyOrderChildAdapter.BuyerMyOrderGoodsViewHolder>(R.layout.item_my_order_list_sing, listData) {
    /**
     * Read when an item is tapped, not when it is bound. LIVEORDER opens detail mode 2, and null
     * or any other value opens mode 1.
     */
    var type: OrderType? = null
    var kocUuid: String? = null
    var parentPosition: Int = 0

    override fun convert(helper: BuyerMyOrderGoodsViewHolder?, item: ChildOrdersBean?) {
        if (helper == null || item == null) return
        GlideUtils.loadImageView(mContext, item.store?.logo ?: "", helper.getView(R.id.iv_store_cover), R.mipmap.icon_store)
        // A missing store, mall or city becomes an empty string, but the separators stay: store
        // "A" with no mall or city gives "A··".
        helper.setText(R.id.orderitem_text_storeadress, "" + "${item.store?.name ?: ""}·" + "${item.mall?.name ?: ""}·" + (item.city?.city ?: ""))
        // Cleared first because a recycled view would otherwise keep the previous label, and
        // statuses outside 1..7 set no label.
        helper.setText(R.id.order_state, "")
        val contentStateTV = helper.getView<TextView>(R.id.order_state)
        // Statuses map onto goodsdetail_status1 counting from 1, so status 3 reads index 2. Status
        // 5 instead shows wait_delivery when hasSelfTake is 0 and wait_lift otherwise.
        if (item.status in 1..7) {
            if (item.status == 5) {
                contentStateTV.setText(if (item.hasSelfTake == 0) UIUtils.getString(R.string.wait_delivery) else UIUtils.getString(R.string.wait_lift))
            } else {
                contentStateTV.text = mContext.resources.getStringArray(R.array.goodsdetail_status1)[item.status - 1]
            }
        }


        // Replaces the status 2 label whenever a non-empty return reason is present.
        if (item.status == 2 && item.returnReason != null && item.returnReason!!.isNotEmpty()) {
            contentStateTV.text = "卖家取消"
        }

        val orderRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
        // The adapter is null only on the first bind of this holder, so the listeners and footer
        // are attached just once and are not stacked on recycle.
        if (orderRecyclerView.adapter == null) {
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.VERTICAL
            orderRecyclerView.layoutManager = layoutManager
            orderRecyclerView.adapter = helper.myOrderGoodsAdapter
            orderRecyclerView.isFocusable = false
            // Opens the KOC page only when the item has a koc with a non-null uuid. Otherwise the
            // tap does nothing.
            helper.myOrderGoodsAdapter.setOnItemChildClickListener { adapter, _, position ->
                val itemsBean = adapter.getItem(position) as OrderItemsBean
                itemsBean.koc?.let {
                    itemsBean.koc.uuid?.let {
                        JumpUtils.openKocAct(mContext, itemsBean.koc.uuid)
                    }
                }
            }
            helper.myOrderGoodsAdapter.setOnItemClickListener { adapter, _, position ->
                val itemsBean = adapter.getItem(position) as OrderItemsBean
                when (type) {
                    OrderType.LIVEORDER -> JumpUtils.openBuyerOrderDeatil(mContext, itemsBean.orderParentId, 2)
                    else -> JumpUtils.openBuyerOrderDeatil(mContext, itemsBean.orderParentId, 1)
                }
            }
            // Inflated without a parent and added as a footer once per holder, so it stays across
            // later binds.
            val bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_goodsinfo_bottom, null, false)
            val orderInfoAdapter = orderRecyclerView.adapter as BuyerMyOrderGoodsAdapter
            orderInfoAdapter.addFooterView(bottomView)
            if (item.orderItems != null && item.orderItems.isNotEmpty()) {
                helper.myOrderGoodsAdapter.addData(item.orderItems)
            }
        } else {
            // The nested adapter was built over this same list, so clearing the list and notifying
            // empties it. This runs before addData, so an order with no items shows none instead
            // of the previous order's rows.
            helper.dataList.clear()
            helper.myOrderGoodsAdapter.notifyDataSetChanged()
            if (item.orderItems != null && item.orderItems.isNotEmpty()) {
                helper.myOrderGoodsAdapter.addData(item.orderItems)
            }
        }
        helper.addOnClickListener(R.id.orderitem_text_storeadress)
        helper.addOnClickListener(R.id.iv_store_cover)
        helper.addOnClickListener(R.id.order_state)
    }

    inner class BuyerMyOrderGoodsViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Created on first access in convert and backed by dataList, which the else branch clears
         * and refills.
         */
        val myOrderGoodsAdapter: BuyerMyOrderGoodsAdapter by lazy {
            BuyerMyOrderGoodsAdapter(dataList)
        }
        var dataList: MutableList<OrderItemsBean> = ArrayList()
    }
}
