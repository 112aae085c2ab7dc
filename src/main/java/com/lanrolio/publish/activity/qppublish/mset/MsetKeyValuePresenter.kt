/*
 * Uploads one compressed image as the multipart part "image" and hides the activity's loading
 * indicator on any response or error. Only code 200 passes the returned URL to showUpLoadImage; a
 * null URL is passed as an empty string, and other codes are dropped without any message.
 */
package com.lanrolio.publish.activity.qppublish.mset

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.UIUtils

import java.io.File

import okhttp3.RequestBody

class MsetKeyValuePresenter : BasePresenter<MsetKeyValueActivity>() {

    fun requestNetPhotoUrl(file: File) {
        val params = HashMap<String, RequestBody>()
        UIUtils.addParameterImage(params, "image", file)
        BaseApi.getInstance().uploadImage(object : BaseObserver<HttpResult<String>>() {
            override fun onNext(t: HttpResult<String>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        val data: String = t.data ?:""
                        mMvpView.showUpLoadImage(data)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }, params);
    }
}
