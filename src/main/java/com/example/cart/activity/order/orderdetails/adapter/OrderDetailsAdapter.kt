/*
 * Binds one child order per row of an order-details list. For each ChildOrdersBean, convert shows
 * or hides the self-pickup block, the shop and koc header, and the order number, cancel reason,
 * remark, receipt and logistics rows. It also sets the status text and confirm button from
 * item.status and hasSelfTake, and registers the clickable child views. The goods of the order go
 * into a nested RecyclerView whose SingOrderDetailsAdapter and backing dataList belong to the view
 * holder, so a recycled holder reuses them instead of building a new adapter. The isShwOrderNumber
 * flag, set through setIsShowOrderNumber, is read on every bind.
 */
package com.example.cart.activity.order.orderdetails.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.example.cart.activity.order.orderdetails.OrderDetailsGoodsChildClick
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SettingItemLayout

/**
 * BaseQuickAdapter inflates item_order_child_details for each row and calls convert with the
 * custom holder type declared below.
 */
class OrderDetailsAdapter(listData: List<ChildOrdersBean>) : BaseQuickAdapter<ChildOrdersBean, OrderDetailsAdapter.OrderDetailsSingBaseViewHodler>(R.layout.item_order_child_details, listData) {


    /**
     * Defaults to true; the setter does not notify the adapter, so only rows bound after the call
     * pick up a new value.
     */
    private var isShwOrderNumber = true

    fun setIsShowOrderNumber(isShowOrderNumber: Boolean) {
        isShwOrderNumber = isShowOrderNumber
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: OrderDetailsSingBaseViewHodler?, item: ChildOrdersBean?) {

        // If either the holder or the item is null, the row is left as it was.
        if (helper == null || item == null) return

        // The pickup block appears only when hasSelfTake is 1 and isShowTitleLift is false; the
        // else branch hides the same four views so a recycled row does not keep them.
        if (item.hasSelfTake == 1 && !item.isShowTitleLift) {

            helper.setVisible(R.id.tv_the_goods_lift_info, true)
                    .setVisible(R.id.rll_user_info, true)
                    .setVisible(R.id.rll_address_info, true)
                    .setVisible(R.id.iv_lift_line, true)

            helper.setText(R.id.tv_lift_phone, item.selfTakePhone
                    ?: "")
            // Null mall or store fields become empty text, e.g. mall name "A" and a null store
            // give "A" followed by the shoppe string.
            helper.setText(R.id.tv_city_info, "" + (if (item.mallBean?.name == null) (""
                    ) else item.mallBean?.name) + "" + (if (item.storeBean?.name == null) ""
            else item.storeBean!!.name) + "" + UIUtils.getString(R.string.shoppe))
            helper.setText(R.id.tv_address_info, "" + (if (item.mallBean?.address == null) (""
                    ) else item.mallBean?.address) + "" + (if (item.storeBean?.address == null) ""
            else item.storeBean!!.address))

            // Statuses 1, 3, 4 and 5 put the edit icon at the end of the phone text; every other
            // status clears the drawables, which a reused holder needs.
            if (item.status == 1 || item.status == 3 || item.status == 4 || item.status == 5) {
                (helper.getView<View>(R.id.tv_lift_phone) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_edit_phone_number, 0)
            } else {
                (helper.getView<View>(R.id.tv_lift_phone) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

        } else {
            helper.setVisible(R.id.tv_the_goods_lift_info, false)
                    .setVisible(R.id.rll_user_info, false)
                    .setVisible(R.id.rll_address_info, false)
                    .setVisible(R.id.iv_lift_line, false)
        }

        // Only the first goods item's koc is read; with an empty list or a null koc, the header
        // views keep whatever they showed before.
        if (item.orderItemsBean != null && item.orderItemsBean!!.size > 0) {
            if (item.orderItemsBean!![0].koc != null) {
                val koc = item.orderItemsBean!![0].koc!!
                GlideUtils.loadImageView(mContext, koc.icon ?: "", helper.getView<View>(R.id.koc_head_img) as ImageView)
                helper.setText(R.id.koc_name, koc.nickName)
            }
        }

        if (item.orderItemsBean != null && item.orderItemsBean!!.size > 0) {
            if (item.orderItemsBean!![0].brand != null) {
                // The brand is likewise taken from the first goods item only, and icon_store is
                // passed along with the logo URL.
                GlideUtils.loadImageView(mContext, item.orderItemsBean!![0].brand!!.logo ?: "", helper.getView<View>(R.id.store_cover) as ImageView, R.mipmap.icon_store)
                helper.setText(R.id.tv_store_name, "" + item.orderItemsBean!![0].brand!!.name)
            }
        }

        val orderNumber = helper.getView<View>(R.id.order_number) as SettingItemLayout

        // The copy icon is set again on every bind, whether or not the order number row ends up
        // visible.
        val Icon_Copy = mContext.resources.getDrawable(R.drawable.icon_copy)
        orderNumber.setTitleRightDrawable(null, null, Icon_Copy, null)

        val orderReason = helper.getView<View>(R.id.order_cancel_reason) as SettingItemLayout
        // Only a null reason hides this row; an empty string still shows it.
        if (item.returnReason == null) {
            orderReason.visibility = View.GONE
        } else {
            orderReason.visibility = View.VISIBLE
            orderReason.setTitleRight(item.returnReason)
        }


        // The exp_deliver view is shown only for status 3 or 4.
        helper.setVisible(R.id.exp_deliver, item.status == 3 || item.status == 4)

        if (isShwOrderNumber) {
            orderNumber.visibility = View.VISIBLE
            orderNumber.setTitleRight(item.orderSn ?: "")
        } else {
            orderNumber.visibility = View.GONE
        }

        val orderLogistics = helper.getView<View>(R.id.order_logistics) as SettingItemLayout
        val orderRemark = helper.getView<View>(R.id.order_remark) as LinearLayout

        // A remark of only whitespace counts as none, e.g. "  " trims to empty and hides the row,
        // while a shown remark keeps its untrimmed text.
        if (item.remark != null && !TextUtils.isEmpty(item.remark!!.trim())) {
            orderRemark.visibility = View.VISIBLE
            helper.setText(R.id.tv_order_remark, item.remark)
        } else {
            orderRemark.visibility = View.GONE
        }

        val orderReceipt = helper.getView<View>(R.id.order_receipts) as SettingItemLayout

        // A null receipt list counts as size 0, so the row is visible only when at least one
        // receipt exists.
        if ((if (item.receiptS != null) item.receiptS!!.size else 0) <= 0) {
            orderReceipt.visibility = View.GONE
        } else {
            orderReceipt.visibility = View.VISIBLE
        }

        val deliveryCompany = item.deliveryCompany

        // Each branch of the when assigns status once, so the val is definitely set before it is
        // shown.
        val status: String
        when (item.status) {

            // Statuses 1 to 4 hide both the confirm button and the logistics row.
            1 -> {
                status = "待支付"
                helper.setVisible(R.id.btn_confirm, false)
                orderLogistics.visibility = View.GONE
            }
            2 -> {
                status = "交易关闭"
                helper.setVisible(R.id.btn_confirm, false)
                orderLogistics.visibility = View.GONE
            }
            3 -> {
                status = UIUtils.getString(R.string.already_order)
                helper.setVisible(R.id.btn_confirm, false)
                orderLogistics.visibility = View.GONE
            }
            4 -> {
                status = UIUtils.getString(R.string.under_way)
                helper.setVisible(R.id.btn_confirm, false)
                orderLogistics.visibility = View.GONE
            }
            5 -> {
                // The text and button label test hasSelfTake == 0 while the logistics row tests ==
                // 1, so any other value gets the pickup label and also shows logistics.
                status = if (item.hasSelfTake == 0) UIUtils.getString(R.string.wait_delivery) else UIUtils.getString(R.string.wait_lift)

                val goodWaysBtn = helper.getView<View>(R.id.btn_confirm) as TextView
                goodWaysBtn.visibility = View.VISIBLE
                if (item.hasSelfTake == 0) {
                    goodWaysBtn.text = "确认收货"
                } else {
                    goodWaysBtn.text = "提货成功"
                }

                if (item.hasSelfTake == 1) {
                    orderLogistics.visibility = View.GONE
                } else {
                    // Nulls become empty text around the single space, e.g. company "SF" with a
                    // null number gives "SF ", and a null company with number "123" gives " 123".
                    orderLogistics.setTitleRight("" + (if (item.deliveryCompany == null) "" else deliveryCompany) + " " + if (item.deliverySn == null) "" else item.deliverySn)
                    orderLogistics.visibility = View.VISIBLE
                }
            }
            // Statuses 6 and 7 treat the logistics row like status 5 but keep the confirm button
            // hidden.
            6 -> {
                status = "交易成功"
                helper.setVisible(R.id.btn_confirm, false)
                if (item.hasSelfTake == 1) {
                    orderLogistics.visibility = View.GONE
                } else {
                    orderLogistics.setTitleRight("" + (if (item.deliveryCompany == null) "" else deliveryCompany) + " " + if (item.deliverySn == null) "" else item.deliverySn)
                    orderLogistics.visibility = View.VISIBLE
                }
            }
            7 -> {
                status = "完成评价"
                helper.setVisible(R.id.btn_confirm, false)
                if (item.hasSelfTake == 1) {
                    orderLogistics.visibility = View.GONE
                } else {
                    orderLogistics.setTitleRight("" + (if (item.deliveryCompany == null) "" else deliveryCompany) + " " + if (item.deliverySn == null) "" else item.deliverySn)
                    orderLogistics.visibility = View.VISIBLE
                }
            }
            else -> {
                // For any other status, the logistics row appears only for non-pickup orders that
                // have a non-empty delivery company.
                helper.setVisible(R.id.btn_confirm, false)
                if (item.hasSelfTake == 1) {
                    orderLogistics.visibility = View.GONE
                } else {
                    if (item.deliveryCompany != null && item.deliveryCompany!!.isNotEmpty()) {
                        orderLogistics.visibility = View.VISIBLE
                        orderLogistics.setTitleRight("" + deliveryCompany + " " + if (item.deliverySn == null) "" else item.deliverySn)

                    } else {
                        orderLogistics.visibility = View.GONE
                    }
                }
                status = UIUtils.getString(R.string.pay_finish)
            }
        }
        helper.setText(R.id.good_state, status)

        // This overrides the text set just above when a status 2 order carries a non-empty return
        // reason.
        if (item.status == 2 && item.returnReason != null && item.returnReason!!.isNotEmpty()) {
            helper.setText(R.id.good_state, "卖家取消")
        }

        // The divider is hidden only when the order number and all of the logistics, receipt,
        // remark and reason rows are GONE; this must run after all those visibilities are decided.
        if (orderNumber.visibility == View.GONE) {
            if (orderLogistics.visibility == View.GONE && orderReceipt.visibility == View.GONE && orderRemark.visibility == View.GONE && orderReason.visibility == View.GONE) {
                helper.setVisible(R.id.lineTop, false)
            } else {
                helper.setVisible(R.id.lineTop, true)
            }
        } else {
            helper.setVisible(R.id.lineTop, true)
        }

        //各种点击事件
        helper.addOnClickListener(R.id.go_to_store)
        // These ids are registered on the holder so that clicks reach the item-child click
        // listener the caller sets on this adapter.
        helper.addOnClickListener(R.id.btn_confirm)
        helper.addOnClickListener(R.id.order_receipts)
        helper.addOnClickListener(R.id.order_logistics)
        helper.addOnClickListener(R.id.order_number)
        helper.addOnClickListener(R.id.tv_lift_phone)
        helper.addOnClickListener(R.id.layout_koc)
        helper.addOnClickListener(R.id.connect_koc)
        helper.addOnClickListener(R.id.exp_deliver)

        // A null orderItemsBean counts as no goods. Delivery company, delivery number
        // and kocEffective are copied from the child order onto every goods item, so each goods
        // row can read them.
        for (orderItemsBean in item.orderItemsBean ?: emptyList<OrderItemsBean>()) {

            orderItemsBean.deliveryCompany = item.deliveryCompany
            orderItemsBean.deliverySn = item.deliverySn
            orderItemsBean.kocEffective = item.kocEffective
        }

        // The nested list's adapter is null only the first time this holder is bound; later binds
        // reuse it.
        val mRecyclerView = helper.getView<View>(R.id.mRecyclerView) as RecyclerView
        val recyclerViewAdapter = mRecyclerView.adapter
        if (recyclerViewAdapter == null) {
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mRecyclerView.layoutManager = linearLayoutManager
            // The holder's lazily created adapter is attached here, backed by the holder's own
            // dataList.
            mRecyclerView.adapter = helper.secondOrderDetailsAdapter
            helper.secondOrderDetailsAdapter.addData(item.orderItemsBean ?: emptyList<OrderItemsBean>())

            //设置适配器商品中的点击事件
            helper.secondOrderDetailsAdapter.setOnItemChildClickListener(OrderDetailsGoodsChildClick())
        } else {
            // dataList is cleared and the child adapter notified before the new goods are added,
            // so goods from the previously bound order don't stay in the list, also when the new
            // item has none.
            helper.dataList.clear()
            helper.secondOrderDetailsAdapter.notifyDataSetChanged()
            // After the clear, goods are added only when the new order has some, so an order
            // without goods leaves the nested list empty.
            if (item.orderItemsBean != null && !item.orderItemsBean!!.isEmpty()) {
                (recyclerViewAdapter as SingOrderDetailsAdapter).addData(item.orderItemsBean!!)
            }
        }
    }

    /**
     * Each holder owns one dataList and one SingOrderDetailsAdapter, created over that list on
     * first access, so goods rows live as long as the holder rather than the item.
     */
    inner class OrderDetailsSingBaseViewHodler(view: View) : BaseViewHolder(view) {
        var dataList: MutableList<OrderItemsBean> = ArrayList()
        val secondOrderDetailsAdapter: SingOrderDetailsAdapter by lazy { SingOrderDetailsAdapter(dataList) }
    }
}
