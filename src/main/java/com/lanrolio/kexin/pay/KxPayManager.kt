/*
 * Starts Alipay and WeChat payments through PayManager and hands each one a listener that forwards
 * to the caller's listener. The Alipay result arrives through that listener. The WeChat wrapper is
 * also kept in the shared listener field, because its outcome arrives later through onWXPayResult.
 * A second WeChat request before any result replaces the stored listener.
 */
package com.lanrolio.kexin.pay

import android.app.Activity
import android.util.Log

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

object KxPayManager {
    private var listener: OnPayResultListener? = null

    fun requestPayByAli(activity: Activity, orderInfo: String?, listener: OnPayResultListener) {
        payByAli(activity, orderInfo, object : OnPayResultListener {
            override fun onPayCancel() = listener.onPayCancel()
            override fun onPaySuccess() = listener.onPaySuccess()
            override fun onPayFailed(message: String) = listener.onPayFailed(message)
        })
    }

    private fun payByAli(activity: Activity, orderInfo: String?, listener: OnPayResultListener) {
        // A null orderInfo throws here, before PayManager runs, so no callback fires.
        PayManager.instance.run { payByAlipayAsyn(activity, orderInfo!!, listener) }
    }

    fun requestWechatPay(activity: Activity, pay: WeiXinPay, listener: OnPayResultListener) {
        payByWeChat(activity, pay, object : OnPayResultListener {
            override fun onPayCancel() = listener.onPayCancel()
            override fun onPaySuccess() = listener.onPaySuccess()
            override fun onPayFailed(message: String) = listener.onPayFailed(message)
        })
    }

    private fun payByWeChat(activity: Activity, pay: WeiXinPay, listener: OnPayResultListener) {
        // Stored so that onWXPayResult can reach this request's listener.
        this.listener = listener
        PayManager.instance.payByWeiXin(activity, pay, listener)
    }

    fun onWXPayResult(resp: BaseResp) {
        Log.e("code", "${resp.errCode}")
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when {
                // Any errCode other than -2, -1 or 0 gives no callback, but the listener is still
                // cleared.
                resp.errCode == -2 -> listener?.onPayCancel()
                resp.errCode == -1 -> listener?.onPayFailed("支付失败")
                resp.errCode == 0 -> listener?.onPaySuccess()
            }
            // Clearing means a repeated pay response finds no listener and triggers nothing.
            listener = null
        }
    }

}
