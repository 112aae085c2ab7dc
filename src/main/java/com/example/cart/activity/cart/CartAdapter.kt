/*
 * Binds cart sections to a RecyclerView, each section picking its layout by item type: the ordinal
 * of ModeEnum.TopList, the ordinal of ModeEnum.MList, or -1 for a default layout. Both modes show
 * a nested vertical list of their cart items backed by CartItemAdapter, which receives the delete
 * listener given to this adapter. Child clicks from the nested lists are forwarded to the listener
 * stored by setOnChildClickListener.
 */
package com.example.cart.activity.cart

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.example.cart.activity.adapter.InOnItemChildClickListener
import com.example.cart.activity.adapter.OnDeleteChildClickListener
import com.lanrolio.kexin.bean.CustomerCartSonItemBean
import com.lanrolio.kexin.bean.ModeEnum
import com.lanrolio.kexin.bean.cart.CartItemListBean

class CartAdapter(list: List<CustomerCartSonItemBean>, private val onDeleteChildClickListener: OnDeleteChildClickListener?) : BaseMultiItemQuickAdapter<CustomerCartSonItemBean, BaseViewHolder>(list) {
    private var mOnItemChildClickListener: InOnItemChildClickListener? = null

    init {
        addItemType(ModeEnum.TopList.ordinal, R.layout.item_cart_goods)
        addItemType(ModeEnum.MList.ordinal, R.layout.item_cart_list)
        // Item type -1 maps to item_default; convert binds nothing for that type.
        addItemType(-1, R.layout.item_default)
    }

    fun setOnChildClickListener(onItemChildClickListener: InOnItemChildClickListener?) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    /**
     * TopList sections get a promotion header and a button whose label depends on isAddOnItem;
     * MList sections show only the goods list. Null items are left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: CustomerCartSonItemBean?) {
        if (item != null) {
            val itemViewType = helper.itemViewType
            if (itemViewType == ModeEnum.TopList.ordinal) {
                helper.setText(R.id.tv_discounts, "多买优惠")
                // A null promotion description shows as empty text.
                helper.setText(R.id.tv_description, item.promotionDescription ?: "")
                // Registers go_to_sight so its clicks reach this adapter's own item-child-click
                // listener.
                helper.addOnClickListener(R.id.go_to_sight)
                if (item.isAddOnItem) {//是否允许凑单
                    helper.setText(R.id.go_to_sight, "去凑单")
                } else {
                    helper.setText(R.id.go_to_sight, "去逛逛")
                }
                goodsItem(helper, ModeEnum.TopList, item.cartItemList)
            } else if (itemViewType == ModeEnum.MList.ordinal) {
                goodsItem(helper, ModeEnum.MList, item.cartItemList)
            }
        }
    }

    /**
     * A new layout manager and CartItemAdapter are created on every bind, so a recycled row never
     * keeps the previous section's items.
     */
    private fun goodsItem(helper: BaseViewHolder, type: ModeEnum, item: List<CartItemListBean>) {
        val view: RecyclerView? = helper.getView(R.id.item_goods)
        val manager: LinearLayoutManager = LinearLayoutManager(mContext)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        if (view != null) {
            view.layoutManager = manager
            view.isFocusable = false
            // Turning off focus and nested scrolling stops the inner list from taking focus or
            // scrolling apart from the outer list.
            view.isNestedScrollingEnabled = false
        }
        val adapter = CartItemAdapter(type, item, onDeleteChildClickListener)
        // The stored listener is read when a click happens, not when the row binds, so it can be
        // set after the rows are bound.
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position -> if (mOnItemChildClickListener != null) mOnItemChildClickListener!!.onItemChildClick(adapter, view, position) })
        view!!.adapter = adapter
    }

}
