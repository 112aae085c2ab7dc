/*
 * Routes taps on the child views of an order-item row either to screens in other components,
 * opened through CC calls, or to JumpUtils helpers. onItemChildClick reads the OrderItemsBean at
 * the tapped position, then chooses an action by view id and, for the two buttons, by item status.
 * The state label and the refund button share requestAndState, which uses the item's isReturn flag
 * to choose between applying for after-sales and viewing after-sales progress.
 */
package com.example.cart.activity.order.buyerordersdetails

import android.content.Context
import android.view.View
import android.widget.Toast

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.utils.StatisticsUtils

class BuyerOrderDetailsGoodsChildClick : BaseQuickAdapter.OnItemChildClickListener {
    /**
     * A null view makes the tap do nothing, while the adapter is force-unwrapped and must be
     * non-null.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        v?.also {
            val bean = adapter!!.getItem(position) as OrderItemsBean
            val context = v.context

            when (v.id) {
                R.id.tv_order_state -> {
                    requestAndState(context, bean)
                }

                R.id.btn1 -> { //退款
                    when (bean.status) {
                        // The refund button acts only for statuses 3 through 7, and a tap at any
                        // other status is ignored.
                        3, 4, 5, 6, 7 -> {
                            requestAndState(context, bean)
                        }
                    }
                }

                R.id.btn2 -> { //评价
                    when (bean.status) {
                        // Status 6 opens the review screen and status 7 shows an "already
                        // reviewed" toast, while other statuses do nothing. The review screen gets
                        // its product name by joining the brand English name and brand name, each
                        // followed by a space only when present, and then the spu name or an empty
                        // string. For example, a brand with only an English name "Foo" and spu
                        // "Cream" gives "Foo Cream".
                        6 -> {
                            CC.obtainBuilder("OrdersComponent")
                                .setActionName("ReviewAct")
                                .setContext(context)
                                .addParam("orderId", bean.orderId)
                                .addParam("orderItemId", bean.uid)
                                .addParam("kocSkuId", bean.kocSkuId)
                                .addParam("kocSkuPic", bean.kocSku.minPic)
                                .addParam("kocSkuName",
                                    "" + (if (bean.brand?.englishName != null) bean.brand.englishName + " " else "")
                                        + "" + (if (bean.brand?.name != null) bean.brand?.name + " " else "")
                                        + "" + (bean.kocSpu.name ?: ""))
                                .build().call()
                        }
                        7 -> {
                            Toast.makeText(context, "已经评价", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                R.id.btn_koc -> {
                    JumpUtils.openKocAct(context, bean.koc?.uuid ?: "")
                }
                R.id.good_title, R.id.iv_goods_cover -> {
                    // A missing spu sends 0 as the goods id.
                    JumpUtils.openGoodsDetailsAct(context, bean.kocSpu?.uid ?: 0)
                }
            }
        }
    }


    /**
     * When isReturn is 0, this logs an after_sale_click event keyed by the item uid and opens the
     * apply screen. Otherwise it opens the state screen with isKOC set to true. Both calls pass
     * the whole item bean under the "orderId" key.
     */
    fun requestAndState(context: Context, orderItemsBean: OrderItemsBean) {
        if (orderItemsBean.isReturn == 0) {
            StatisticsUtils.onEvent(
                context, "after_sale_click", hashMapOf(
                    "order_id" to orderItemsBean.uid.toString(),
                )
            )

            CC.obtainBuilder("OrdersComponent")
                .setActionName("ApplyAfterSalesActivity")
                .setContext(context)
                .addParam("orderId", orderItemsBean)
                .build()
                .call()
        } else {
            CC.obtainBuilder("OrdersComponent")
                .setActionName("AfterSalesStateActivity")
                .setContext(context)
                .addParam("orderId", orderItemsBean)
                .addParam("isKOC", true)
                .build()
                .call()
        }
    }

}
