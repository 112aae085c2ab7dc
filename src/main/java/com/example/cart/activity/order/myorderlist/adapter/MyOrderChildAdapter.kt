/*
 * Binds each child order into a row showing a store logo and name taken from the order's first
 * item, a status label, and a nested vertical list of that order's items. Each view holder lazily
 * owns one MyOrderGoodsAdapter built over its own dataList. The nested RecyclerView is set up only
 * on the holder's first bind, when it has no adapter yet. On later binds the holder's list is
 * emptied and refilled with the new child order's items. Store name, cover and status views are
 * registered as child-click targets for listeners on this adapter.
 */
package com.example.cart.activity.order.myorderlist.adapter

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

/**
 * Description：我的訂單列表 子订单列表
 */
class MyOrderChildAdapter(listData: MutableList<ChildOrdersBean>) :
    BaseQuickAdapter<ChildOrdersBean, MyOrderChildAdapter.MyOrderGoodsViewHolder>(
        R.layout.item_my_order_list_sing,
        listData
    ) {
    /**
     * Holds the same list object that was passed to the base adapter.
     */
    var listData: MutableList<ChildOrdersBean> = listData
    var parentPosition = 0
    var kocUuid: String? = null
    /**
     * The nested item-click listener reads this at click time, so changing it after binding still
     * changes which detail mode opens.
     */
    var type: OrderType? = null

    inner class MyOrderGoodsViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The nested adapter is built over this list, so clearing it here empties what that
         * adapter shows.
         */
        var dataList: MutableList<OrderItemsBean> = arrayListOf()
        val myOrderGoodsAdapter by lazy {
            MyOrderGoodsAdapter(dataList)
        }
    }

    override fun convert(helper: MyOrderGoodsViewHolder?, itemchild: ChildOrdersBean?) {
        if (null == helper || null == itemchild) return

        // The store logo and name come only from the first item's brand, and only when that brand
        // is non-null.
        if ((itemchild.orderItems != null) && itemchild.orderItems.size > 0) {
            val firstItem = itemchild.orderItems[0] as OrderItemsBean
            if (firstItem.brand != null) {
                GlideUtils.loadImageView(
                    mContext,
                    firstItem.brand?.logo?: "",
                    helper.getView(R.id.iv_store_cover),
                    R.mipmap.icon_store
                )
                helper.setText(R.id.orderitem_text_storeadress, "" + (firstItem.brand?.name?:""))
            }
        }
        val order_state = helper.getView<TextView>(R.id.order_state)
        // Statuses 1..7 index the status array at status - 1, so status 3 reads index 2. Status 5
        // instead uses hasSelfTake: 0 gives wait_delivery and any other value gives wait_lift.
        // Statuses outside 1..7 leave the text unchanged.
        if (itemchild.status in 1..7) {
            if (itemchild.status == 5) {
                order_state.text =
                    if (itemchild.hasSelfTake == 0) UIUtils.getString(R.string.wait_delivery) else UIUtils.getString(
                        R.string.wait_lift
                    )
            } else {
                order_state.text = mContext.resources.getStringArray(R.array.goodsdetail_status1)[itemchild.status - 1]
            }
        }
        // Status 2 with a non-empty returnReason replaces the array label with the fixed
        // seller-cancelled text.
        if (itemchild.status == 2 && itemchild.returnReason != null && !itemchild.returnReason!!.isEmpty()) {
            order_state.text = "卖家取消"
        }

        val mRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)

        // A null adapter marks a holder's first bind, so the layout manager, footer and listeners
        // are attached only once per holder.
        if (mRecyclerView.adapter == null) {
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mRecyclerView.layoutManager = linearLayoutManager
            // The footer is inflated once with no parent and added to the nested adapter below its
            // items.
            val bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_goodsinfo_bottom, null, false)
            mRecyclerView.adapter = helper.myOrderGoodsAdapter
            mRecyclerView.isFocusable = false
            (mRecyclerView.adapter as MyOrderGoodsAdapter).addFooterView(bottomView)

            // Clicking a child view of a nested item opens the koc page only when the item's koc
            // and its uuid are both non-null.
            helper.myOrderGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
                val obj = adapter.getItem(position) as OrderItemsBean
                obj.koc?.also {
                    if (it.uuid != null) {
                        JumpUtils.openKocAct(mContext, obj.koc.uuid)
                    }
                }
            }

            helper.myOrderGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                val obj = adapter.getItem(position) as OrderItemsBean

                // LIVEORDER opens the order detail in mode 2, and every other type, including
                // null, opens it in mode 1.
                when (type) {
                    OrderType.LIVEORDER -> {
                        JumpUtils.openOrderDeatil(mContext, obj.orderParentId, 2)
                    }
                    else -> {
                        JumpUtils.openOrderDeatil(mContext, obj.orderParentId, 1)
                    }
                }
            }
            if (itemchild.orderItems != null && !itemchild.orderItems.isEmpty()) {
                helper.myOrderGoodsAdapter.addData(itemchild.orderItems)
            }

        } else {
            // The old items are cleared and the change is notified before the new items are added,
            // so rows from the previously bound child order don't remain.
            helper.dataList.clear()
            helper.myOrderGoodsAdapter.notifyDataSetChanged()
            if (itemchild.orderItems != null && !itemchild.orderItems.isEmpty()) {
                helper.myOrderGoodsAdapter.addData(itemchild.orderItems)
            }
        }
        helper.addOnClickListener(R.id.orderitem_text_storeadress)
        helper.addOnClickListener(R.id.iv_store_cover)
        helper.addOnClickListener(R.id.order_state)
    }

}
