/*
 * Turns clicks on the buttons and areas of one order item row into actions, chosen first by view
 * id and then by the item's status and return flag. After-sales, review and after-sales state
 * pages open as OrdersComponent actions through CC calls. Logistics, seller and goods pages open
 * through JumpUtils, and chat opens through NimUIKit. requestAndState holds the after-sales
 * decision shared by the btn1 cases.
 */
package com.example.cart.activity.order.orderdetails

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.netease.nim.uikit.api.NimUIKit
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class OrderDetailsGoodsChildClick : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view == null) return
        // The adapter must be non-null and the item at position must be an OrderItemsBean, or this
        // line throws.
        val bean = (adapter!!.getItem(position) as OrderItemsBean)
        val context = view.context
        when (view.id) {
            R.id.btn1 -> {
                when (bean.status) {
                    // Statuses 3 to 7 always go to requestAndState. Status 2 goes there only when
                    // isReturn is nonzero. Any other status does nothing.
                    3, 4, 5, //去申售后
                    6, 7 -> requestAndState(context, bean)
                    2 ->
                        if (bean.isReturn != 0) { //商品在售后期间,跳转到售后详情页
                            requestAndState(context, bean)
                        }
                }
            }
            R.id.btn2 -> {
                when (bean.status) {
                    // The review page gets a display name built from brand englishName, brand name
                    // and spu name, each nonblank part followed by a space. For example, "A", "B"
                    // and "C" give "A B C". With a null brand name this becomes "A C", and with a
                    // null spu name it becomes "A B ".
                    6 //去评价
                    -> CC.obtainBuilder("OrdersComponent")
                            .setActionName("ReviewAct")
                            .setContext(context)
                            .addParam("orderId", bean.orderId)
                            .addParam("orderItemId", bean.uid)
                            .addParam("kocSkuId", bean.kocSkuId)
                            .addParam("kocSkuPic", bean.kocSku.minPic)
                            .addParam("kocSkuName", ((if (bean.brand?.englishName != null) bean.brand?.englishName + " " else "") +
                                    (if (bean.brand?.name != null) bean.brand?.name + " " else "") +
                                    if (bean.kocSpu.name != null) bean.kocSpu.name else ""))
                            .build()
                            .call()

                    7 -> //已经评价
                        Toast.makeText(context, "已经评价", Toast.LENGTH_SHORT).show()
                    else -> {
                    }
                }
            }

            R.id.btn3 -> JumpUtils.posterLogistics(context, bean)
            R.id.btn_koc -> {
                // When the item has no koc, an empty uuid is passed on.
                val uuid = bean.koc?.uuid ?: ""
                JumpUtils.openKocAct(context, uuid)
            }
            R.id.btn_message -> {
                // Chat starts only when the koc has a nickName, and never with the user's own
                // account. For that case a toast is shown instead.
                bean.koc.let {
                    if (it.nickName != null) {
                        if (NimUIKit.getAccount() != bean.koc.uuid) {
                            // friendName is set on NimUIKit before the session starts.
                            NimUIKit.friendName = it.nickName
                            NimUIKit.startP2PSession(context, bean.koc.uuid)
                        } else {
                            ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                        }
                    }
                }

            }
            // These three views open the same goods page. A missing spu or uid falls back to 0L.
            R.id.shop_info -> JumpUtils.openGoodsDetailsAct(context, bean.kocSpu?.uid ?:0L)
            R.id.good_title -> JumpUtils.openGoodsDetailsAct(context, bean.kocSpu?.uid ?:0L)
            R.id.iv_goods_cover -> JumpUtils.openGoodsDetailsAct(context, bean.kocSpu?.uid ?:0L)
            else -> {
            }
        }
    }

    /**
     * Three outcomes: isReturn 0 with kocEffective 1 only shows a notice dialog whose listeners do
     * nothing; isReturn 0 otherwise logs a click event and opens ApplyAfterSalesActivity; any
     * nonzero isReturn opens AfterSalesStateActivity with isKOC false.
     */
    fun requestAndState(context: Context, orderItemsBean: OrderItemsBean) {
        orderItemsBean.apply {
            if (isReturn == 0) {
                if (orderItemsBean.kocEffective == 1) {
                    val dialog = CommonConfirmDialog(
                            context,
                            "温馨提示",
                            SpannableString("改商品已超过可退款周期，无法发起售后申请~"),
                            "",
                            "我知道了",
                            false)
                    dialog.setConfirmMessage("我知道了")
                            .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                override fun onClickClose() {
                                }

                                override fun onClickCancel() {
                                }

                                override fun onClickConfirm() {
                                }

                            })
                            .show()
                } else {
                    // Inside apply, uid is the order item's uid. The event is logged before the
                    // page opens.
                    StatisticsUtils.onEvent(context, "after_sale_click", hashMapOf("order_id" to uid.toString()))
                    // The whole item bean is passed under the key orderId, not just an id.
                    CC.obtainBuilder("OrdersComponent")
                            .setActionName("ApplyAfterSalesActivity")
                            .setContext(context)
                            .addParam("orderId", orderItemsBean)
                            .build()
                            .call()
                }
            } else {
                CC.obtainBuilder("OrdersComponent")
                        .setActionName("AfterSalesStateActivity")
                        .setContext(context)
                        .addParam("orderId", orderItemsBean)
                        .addParam("isKOC", false)
                        .build()
                        .call()
            }
        }
    }
}
