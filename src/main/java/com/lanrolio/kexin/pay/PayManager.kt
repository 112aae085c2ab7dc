/*
 * Starts payments with the WeChat and Alipay SDKs through one shared instance. The WeChat path
 * copies a WeiXinPay into a PayReq and sends it with the cached API from PayUtils. There it only
 * reports failure to send. The Alipay path runs PayTask on the caller's thread and maps its
 * resultStatus to one of the three callbacks.
 */
package com.lanrolio.kexin.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 支付管理中心，来统一管理请求支付
 */
class PayManager private constructor() {

    private var context: Context? = null
    private var appId: String? = null

    /**
     * 请求微信支付
     *
     * @param activity 请求支付的页面
     * @param info     支付请求信息，包括appid，partnerId,prepayid,sign,nonceStr 支付流水，支付签名等几个参数
     */
    fun payByWeiXin(activity: Activity, info: WeiXinPay, listener: OnPayResultListener) {
        // Keeps the application context rather than the activity, so the singleton does not hold
        // the page.
        context = activity.applicationContext
        appId = info.appid
        val req = PayReq()
        req.appId = info.appid
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        // This is a fixed string; info.packageValue is not read.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = info.noncestr
        req.timeStamp = info.timeStamp
        req.sign = info.sign
        try {
            // A true result only means the request was handed to WeChat, and the payment outcome
            // is reported elsewhere.
            if (!PayUtils.getWxApi(activity, appId!!).sendReq(req)) {
                listener.onPayFailed("调用微信失败，请先打开微信或尝试其他支付方式。")
            }
        } catch (e: Exception) {
            // Exceptions from building the API or sending the request end here as a failure
            // callback.
            listener.onPayFailed("调用微信错误!")
            e.printStackTrace()
        }

    }

    /**
     * 请求支付宝支付
     *
     * @param mActivity 请求支付的页面
     * @param orderInfo 支付宝的支付请求信息
     */
    fun payByAlipayAsyn(mActivity: Activity, orderInfo: String, listener: OnPayResultListener) {
        val payTask = PayTask(mActivity)
        // payV2 blocks until the Alipay flow ends, so this method must not run on the main thread.
        val result = payTask.payV2(orderInfo, false)
        val resultStatus = result["resultStatus"]
        Log.e("resultStatus", "-----" + resultStatus)
        when {
            // For example, "8000" means the result is still being confirmed and is reported as a
            // failure with that message. A null status falls through to the generic failure.
            TextUtils.equals(resultStatus, "9000") -> listener.onPaySuccess()
            TextUtils.equals(resultStatus, "8000") -> listener.onPayFailed("支付结果确认中")
            TextUtils.equals(resultStatus, "6001") -> listener.onPayCancel()
            else -> listener.onPayFailed("支付失败")
        }
    }

    companion object {

        /**
         * The lint suppression covers the context field, which only holds an application context.
         */
        @SuppressLint("StaticFieldLeak")
        val instance = PayManager()
    }
}
