/*
 * Lazily creates one WeChat API object, registers the app id and reuses it afterwards.
 */
package com.lanrolio.kexin.pay

import android.content.Context

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {
    private var mWxApi: IWXAPI? = null

    /**
     * 获取微信发起对象
     */
    fun getWxApi(context: Context, appId: String): IWXAPI {
        // Only the first call's context and appId are used, and later app ids are ignored.
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(context, null)
            mWxApi!!.registerApp(appId)
        }
        return mWxApi!!
    }
}
