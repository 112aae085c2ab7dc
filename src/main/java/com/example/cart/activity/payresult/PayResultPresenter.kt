/*
 * Sends one pay-status query for an order and passes the returned order status and pay type to
 * PayResultActivity.searchPayResult. It is called once per countdown tick, so replies from several
 * ticks may arrive in any order.
 */
package com.example.cart.activity.payresult

import android.util.Log

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.OrderDetailsBeam
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

/**
 * desc   : 支付结果查询网络请求
 */
class PayResultPresenter : BasePresenter<PayResultActivity>() {
    fun payResultForOrderId(orderId: Long) {
        CartApi.getInstance().searchPayResult(object : BaseObserver<HttpResult<OrderDetailsBeam>>(this) {

            override fun onNext(t: HttpResult<OrderDetailsBeam>) {
                Log.e("支付结果：", t.toString())
                // Non-200 replies are only logged, so the activity keeps its current state and its
                // countdown goes on.
                if (t.code == 200) {
                    mMvpView.searchPayResult(t.data?.status!!, t.data?.payType!!)
                }
            }

            override fun onError(e: Throwable) {
                // Errors are only logged after BaseObserver's handling, and the activity's
                // countdown runs on to payFailt anyway.
                super.onError(e)
                Log.e("支付结果：","出错了")
            }
        }, orderId)
    }
}
