/*
 * Binds each child order of a buyer's order detail screen into one list row, choosing which
 * sections, action buttons and status label appear from that order's fields. For each row, convert
 * first toggles the self-pickup, remark, group-buy, user and KOC blocks. A switch on status then
 * sets up to three action buttons, the logistics row and the status text, and the top divider is
 * derived from which detail rows stayed visible. Each view holder owns a lazily built nested goods
 * adapter that is attached to the inner RecyclerView on its first bind and refilled on later
 * binds. The order-number row can be hidden for every row through setIsShowOrderNumber.
 */
package com.example.cart.activity.order.buyerordersdetails.adapter

import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.example.cart.activity.order.buyerordersdetails.BuyerOrderDetailsGoodsChildClick
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SettingItemLayout

class BuyerOrderDetailsAdapter(listData: List<ChildOrdersBean>) : BaseQuickAdapter<ChildOrdersBean,
        BuyerOrderDetailsAdapter.OrderDetailsSingBaseViewHodler>(R.layout.item_buyer_order_child_details, listData) {

    /**
     * Read during every bind; the setter does not notify the adapter, so rows already on screen
     * change only when they are bound again.
     */
    private var isShwOrderNumber = true

    fun setIsShowOrderNumber(isShowOrderNumber: Boolean) {
        isShwOrderNumber = isShowOrderNumber
    }

    @RequiresApi(21)
    override fun convert(helper: OrderDetailsSingBaseViewHodler?, item: ChildOrdersBean?) {
        // BaseQuickAdapter hands nullable arguments here; returning early leaves the row's views
        // exactly as the previous bind set them.
        if (helper == null || item == null) {
            return
        }
        // The pickup block shows only when hasSelfTake is 1 and isShowTitleLift is false; every
        // other case hides all three views, so a recycled row does not keep another order's pickup
        // details.
        if (item.hasSelfTake == 1 && !item.isShowTitleLift) {//上门自提
            helper.setVisible(R.id.tv_the_goods_lift_info, true)
                    .setVisible(R.id.rll_user_info, true)
                    .setVisible(R.id.rll_address_info, true)
            helper.setText(R.id.tv_lift_phone, item.selfTakePhone ?: "")
            // Missing mall or store names become empty text, so mall "A" with no store gives "A"
            // followed directly by the shoppe string.
            helper.setText(R.id.tv_city_info, "" + (item.mallBean?.name ?: "") + "" + (item.storeBean?.name
                    ?: "") + "" + UIUtils.getString(R.string.shoppe))
            helper.setText(R.id.tv_address_info, "" + (item.mallBean?.address
                    ?: "") + "" + (item.storeBean?.address ?: ""))
        } else {//普通订单
            helper.setVisible(R.id.tv_the_goods_lift_info, false)
                    .setVisible(R.id.rll_user_info, false)
                    .setVisible(R.id.rll_address_info, false)
        }
        // The divider shows only for a non-null, non-empty KOC remark, while the remark text below
        // is set in every case and is empty when null.
        if (item.kocRemark != null) {
            if (item.kocRemark!!.isNotEmpty()) {
                helper.setVisible(R.id.iv_lift_line, true)
            } else {
                helper.setVisible(R.id.iv_lift_line, false)
            }
        } else {
            helper.setVisible(R.id.iv_lift_line, false)
        }
        if (item.promotionGroupBuy != null) {
            helper.setVisible(R.id.tag_groupbuy, true)
        } else {
            helper.setVisible(R.id.tag_groupbuy, false)
        }
        helper.setText(R.id.remark_koc_content, item.kocRemark ?: "")
        //用户信息
        if (item.user != null) {
            helper.setVisible(R.id.user_info, true)
            // A null icon is passed as an empty URL, with icon_place_holder as the placeholder
            // drawable.
            GlideUtils.loadImageView(mContext, item.user?.icon ?: "", helper.getView(R.id.buyer_cover), R.drawable.icon_place_holder)
            helper.setText(R.id.tv_buyer_name, item.user?.nickName ?: "")
        } else {
            helper.setVisible(R.id.user_info, false)
        }
        //koc信息
        if (item.orderItemsBean != null && item.orderItemsBean!!.size > 0) {
            // The KOC avatar and name come from the first order item only, and only when that item
            // carries a koc.
            val bean = item.orderItemsBean!![0]
            bean.koc?.let {
                GlideUtils.loadImageView(mContext, it.icon
                        ?: "", helper.getView(R.id.koc_head_img))
                helper.setText(R.id.koc_name, it.nickName)
            }
        }
        if (item.storeBean != null) {
            // Joined as store·mall·city, so store "S" with no mall and city "C" reads "S··C".
            helper.setText(R.id.tv_store_name, "" + item.storeBean!!.name + '·' + (item.mallBean?.name ?: "") + '·' + (item.cityBean?.city
                    ?: ""))
        }

        val order_number = helper.getView<SettingItemLayout>(R.id.order_number)
        // The copy icon is attached on every bind, whether or not the row is visible.
        order_number.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_copy), null)

        val order_cancel_reason = helper.getView<SettingItemLayout>(R.id.order_cancel_reason)
        // Any non-null returnReason shows the row, including an empty string.
        if (item.returnReason == null) {
            order_cancel_reason.visibility = View.GONE
        } else {
            order_cancel_reason.visibility = View.VISIBLE
            order_cancel_reason.setTitleRight(item.returnReason)
        }
        if (isShwOrderNumber) {
            order_number.visibility = View.VISIBLE
            order_number.setTitleRight(item.orderSn ?: "")
        } else {
            order_number.visibility = View.GONE
        }
        val order_logistics = helper.getView<SettingItemLayout>(R.id.order_logistics)
        order_logistics.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)

        val order_remark = helper.getView<LinearLayout>(R.id.order_remark)
        val all_bt_btn = helper.getView<LinearLayout>(R.id.button_all_btn)
        if (item.remark != null) {
            //备注
            val remark = item.remark!!
            // Blank remarks count as absent: "  " trims to empty and hides the row, while a shown
            // remark keeps its untrimmed text.
            if (TextUtils.isEmpty(remark.trim())) {
                order_remark.visibility = View.GONE
            } else {
                order_remark.visibility = View.VISIBLE
                helper.setText(R.id.tv_order_remark, item.remark)
            }
        } else {
            order_remark.visibility = View.GONE
        }
        val order_receipts = helper.getView<SettingItemLayout>(R.id.order_receipts)
        order_receipts.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        // The size of receiptS also decides, in statuses 4 to 7, whether a button reads upload or
        // edit receipts.
        if (item.receiptS.size <= 0) {
            order_receipts.visibility = View.GONE
        } else {
            order_receipts.visibility = View.VISIBLE
        }

        // The status label is gathered in this switch and written once after it, so each branch
        // only has to choose the text.
        var getString = ""
        when (item.status) {
            // Statuses 1 and 2 hide the whole button bar and the logistics row.
            1 -> {
                getString = "待支付"
                all_bt_btn.visibility = View.GONE
                order_logistics.visibility = View.GONE
            }
            2 -> {
                getString = "交易关闭"
                all_bt_btn.visibility = View.GONE
                order_logistics.visibility = View.GONE
            }
            // Status 3 uses two buttons, purchase and cancel, and hides the third.
            3 -> {
                all_bt_btn.visibility = View.VISIBLE
                helper.setVisible(R.id.btn1, true)
                helper.setText(R.id.btn1, UIUtils.getString(R.string.go_to_purchase))
                helper.setVisible(R.id.btn2, true)
                helper.setText(R.id.btn2, UIUtils.getString(R.string.tv_cancel_order))
                helper.setVisible(R.id.btn3, false)
                order_logistics.visibility = View.GONE
                getString = UIUtils.getString(R.string.already_order)
            }
            // Any nonzero hasSelfTake makes btn1 the pickup action; only 0 makes it the deliver
            // action.
            4 -> {
                all_bt_btn.visibility = View.VISIBLE
                helper.setVisible(R.id.btn1, true)
                helper.setVisible(R.id.btn2, true)
                helper.setVisible(R.id.btn3, true)
                if (item.hasSelfTake != 0) {//上门自提
                    helper.setText(R.id.btn1, UIUtils.getString(R.string.can_lift))
                } else {//普通订单
                    helper.setText(R.id.btn1, UIUtils.getString(R.string.go_to_deliver))
                }
                helper.setText(R.id.btn2, UIUtils.getString(if (item.receiptS.size <= 0) R.string.upload_receipts else R.string.edit_receipts))
                helper.setText(R.id.btn3, UIUtils.getString(R.string.tv_cancel_order))
                order_logistics.visibility = View.GONE
                getString = UIUtils.getString(R.string.under_way)
            }
            // btn2 (update express) is visible only when hasSelfTake is 0, although its text is
            // set in every case.
            5 -> {
                all_bt_btn.visibility = View.VISIBLE
                helper.setVisible(R.id.btn1, true)
                helper.setVisible(R.id.btn2, item.hasSelfTake == 0)
                helper.setVisible(R.id.btn3, false)
                helper.setText(R.id.btn1, UIUtils.getString(if (item.receiptS.size <= 0) R.string.upload_receipts else R.string.edit_receipts))
                helper.setText(R.id.btn2, UIUtils.getString(R.string.update_express))
                if (item.hasSelfTake == 1) {
                    order_logistics.visibility = View.GONE
                } else {//更新物流信息
                    // Company and tracking number are joined by a space, so company "X" with no
                    // number shows "X ".
                    order_logistics.setTitleRight("" + (item.deliveryCompany ?: "") + ' ' + (item.deliverySn ?: ""))
                    order_logistics.visibility = View.VISIBLE
                }
                getString = if (item.hasSelfTake == 0) UIUtils.getString(R.string.wait_delivery) else UIUtils.getString(R.string.wait_lift)
            }
            // Statuses 6 and 7 lay out the same single receipts button and logistics rule and
            // differ only in their label.
            6 -> {
                all_bt_btn.visibility = View.VISIBLE
                helper.setVisible(R.id.btn1, true)
                helper.setVisible(R.id.btn2, false)
                helper.setVisible(R.id.btn3, false)
                helper.setText(R.id.btn1, UIUtils.getString(if (item.receiptS.size <= 0) R.string.upload_receipts else R.string.edit_receipts))
                if (item.hasSelfTake == 1) {//自取订单省略物流信息提示
                    order_logistics.visibility = View.GONE
                } else {
                    order_logistics.setTitleRight("" + (item.deliveryCompany ?: "") + ' ' + (item.deliverySn ?: ""))
                    order_logistics.visibility = View.VISIBLE
                }
                getString = "交易成功"
            }
            7 -> {
                //1.上传小票
                all_bt_btn.visibility = View.VISIBLE
                helper.setVisible(R.id.btn1, true)
                helper.setVisible(R.id.btn2, false)
                helper.setVisible(R.id.btn3, false)
                helper.setText(R.id.btn1, UIUtils.getString(if (item.receiptS.size <= 0) R.string.upload_receipts else R.string.edit_receipts))
                if (item.hasSelfTake == 1) {//自取订单省略物流信息提示
                    order_logistics.visibility = View.GONE
                } else {
                    order_logistics.setTitleRight("" + (item.deliveryCompany ?: "") + ' ' + (item.deliverySn ?: ""))
                    order_logistics.visibility = View.VISIBLE
                }
                getString = "完成评价"
            }
            else -> {
                // Every status outside 1 to 7 lands here with the button bar hidden.
                all_bt_btn.visibility = View.GONE
                if (item.hasSelfTake == 1) {//自取订单省略物流信息提示
                    order_logistics.visibility = View.GONE
                } else {
                    if (item.deliveryCompany != null) {
                        if (item.deliveryCompany!!.isNotEmpty()) {
                            order_logistics.visibility = View.VISIBLE
                            order_logistics.setTitleRight("" + (item.deliveryCompany ?: "") + ' ' + (item.deliverySn ?: ""))
                        } else {
                            order_logistics.visibility = View.GONE
                        }
                    } else {
                        order_logistics.visibility = View.GONE
                    }
                }
                order_logistics.visibility = View.GONE
                getString = "交易关闭"
            }
        }
        helper.setText(R.id.good_state, getString)
        // This runs after the generic label is written, so for status 2 a non-empty returnReason
        // replaces it with the seller-cancelled text, while an empty reason keeps the generic
        // label.
        if (item.status == 2) {
            if (item.returnReason != null && item.returnReason!!.isNotEmpty()) {
                helper.setText(R.id.good_state, "卖家取消")
            }
        }
        // The top divider is hidden only when the order number, logistics, receipts, remark and
        // cancel-reason rows are all gone, so this check must follow every visibility change
        // above.
        if (order_number.visibility == View.GONE) {
            if (order_logistics.visibility == View.GONE && order_receipts.visibility == View.GONE && order_remark.visibility == View.GONE && order_cancel_reason.visibility == View.GONE) {
                helper.setVisible(R.id.lineTop, false)
            } else {
                helper.setVisible(R.id.lineTop, true)
            }
        } else {
            helper.setVisible(R.id.lineTop, true)
        }
        // Taps on these child views go to the item child click listener set on this outer adapter,
        // while taps inside the goods list go to the nested adapter's handler.
        helper.addOnClickListener(R.id.go_to_store)
        helper.addOnClickListener(R.id.order_receipts)
        helper.addOnClickListener(R.id.order_logistics)
        helper.addOnClickListener(R.id.order_number)
        helper.addOnClickListener(R.id.tv_contract_customer)
        helper.addOnClickListener(R.id.order_koc_remark)
        helper.addOnClickListener(R.id.btn1)
        helper.addOnClickListener(R.id.btn2)
        helper.addOnClickListener(R.id.btn3)
        helper.addOnClickListener(R.id.layout_koc)
        helper.addOnClickListener(R.id.connect_koc)
        //单个子订单商品详情适配器
        val goodsListRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
        // A null adapter marks this holder's first bind: the layout manager, adapter and nested
        // click handler are set once, and later binds only replace the items.
        if (goodsListRecyclerView.adapter == null) {
            val mLayoutManager = LinearLayoutManager(mContext)
            mLayoutManager.orientation = OrientationHelper.VERTICAL
            goodsListRecyclerView.layoutManager = mLayoutManager
            goodsListRecyclerView.adapter = helper.secondOrderDetailsAdapter
            // A null item list leaves the nested goods list empty on first bind.
            item.orderItemsBean?.let { helper.secondOrderDetailsAdapter.addData(it) }
            helper.secondOrderDetailsAdapter.onItemChildClickListener = BuyerOrderDetailsGoodsChildClick()
        } else {
            // Clearing and refreshing before adding keeps the previous order's goods from showing
            // in a recycled row; an empty or null item list leaves the list cleared.
            helper.dataList.clear()
            helper.secondOrderDetailsAdapter.notifyDataSetChanged()
            if (item.orderItemsBean != null && !item.orderItemsBean!!.isEmpty()) {
                // The cast relies on the first-bind branch having attached
                // secondOrderDetailsAdapter to this RecyclerView.
                val building = goodsListRecyclerView.adapter as BuyerSingOrderDetailsAdapter
                building.addData(item.orderItemsBean!!)
            }
        }
    }

    /**
     * Holds, per row, the nested goods adapter and the list passed to it, so a recycled row reuses
     * both instead of rebuilding them. The adapter is created lazily on first access, which
     * happens in convert after construction, so dataList, declared below it, is already
     * initialized when it is read.
     */
    inner class OrderDetailsSingBaseViewHodler(view: View) : BaseViewHolder(view) {
        //初始化二级adapter
        val secondOrderDetailsAdapter by lazy {
            BuyerSingOrderDetailsAdapter(dataList)
        }
        var dataList: MutableList<OrderItemsBean> = ArrayList()
    }
}
