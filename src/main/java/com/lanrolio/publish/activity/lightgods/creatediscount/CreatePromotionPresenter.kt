/*
 * Sends a promotion form to one of four PublishApi endpoints, chosen by type. All of them share
 * one observer that hides the fragment's loading and reports the outcome. A toast and showSuccess
 * mark success, and a toast alone marks failure.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.api.PublishApi

import okhttp3.RequestBody

class CreatePromotionPresenter : BasePresenter<CreatePromotionFragment>() {

    fun getCreatePromotionResult(body: HashMap<String,RequestBody>,type:Int){
            val o: BaseObserver<HttpResult<Any>> = object : BaseObserver<HttpResult<Any>>(this) {
                override fun onNext(t: HttpResult<Any>) {
                    mMvpView.hideLoading()
                    // A missing code counts as failure just like any non-200 code. Only 200
                    // reaches showSuccess, which is given an empty string.
                    if (t.code == null || t.code != 200) {
                        ToastUtils.showToast(false, "提交失败请稍后再试")
                        return
                    } else {
                        ToastUtils.showToast(true, "创建成功")
                        mMvpView.showSuccess("")
                    }
                }
                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, and then the loading
                    // indicator is hidden.
                    super.onError(e)
                    mMvpView.hideLoading()
                }
            }
            // A type outside 1 to 4 matches no branch. Then no request is sent and the observer
            // never runs.
            when (type){
                1-> PublishApi.getInstance().getCreatePromotionResult(o, body)
                2-> PublishApi.getInstance().addLivePromotion(o, body)
                3-> PublishApi.getInstance().upDatePromotion(o, body)
                4-> PublishApi.getInstance().addCopyPromotion(o,body)
            }
    }

}
