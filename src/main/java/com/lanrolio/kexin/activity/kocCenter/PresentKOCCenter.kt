/*
 * Fetches KOC info through MineApi and hands its data to the attached KocCenterActivity through
 * makeKocInfo, but only when the response code is 200; any other code is ignored, and transport
 * errors get BaseObserver's default handling.
 */
package com.lanrolio.kexin.activity.kocCenter

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class PresentKOCCenter: BasePresenter<KocCenterActivity>() {

    fun kocInfo() {
        val observer = object : BaseObserver<HttpResult<KocBean>>(this) {
            override fun onNext(httpResult: HttpResult<KocBean>) {
                if (httpResult.code == 200) {
                    mMvpView.makeKocInfo(httpResult.data)
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }
        MineApi.getInstance().getKocInfo(observer)
    }


}
