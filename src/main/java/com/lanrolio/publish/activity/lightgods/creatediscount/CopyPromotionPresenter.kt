/*
 * Sends a promotion form to one of four PublishApi calls, chosen by type, and reports the result
 * to the attached CopyPromotionFragment through one shared observer.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.api.PublishApi
import okhttp3.RequestBody

class CopyPromotionPresenter : BasePresenter<CopyPromotionFragment>() {
    fun getCreatePromotionResult(body: HashMap<String, RequestBody>, type: Int) {
        val o = object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                // Only a code of exactly 200 counts as success; a null or any other code shows the
                // failure toast and skips showSuccess.
                if (t.code == null || t.code != 200) {
                    ToastUtils.showToast(false, "提交失败请稍后再试")
                } else {
                    ToastUtils.showToast(true, "创建成功")
                    mMvpView.showSuccess("")
                }
            }

            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, then the loading indicator is
                // hidden.
                super.onError(e)
                mMvpView.hideLoading()
            }
        }
        // Any other type matches no branch, so no request is sent and neither callback runs.
        when (type) {
            1 -> PublishApi.getInstance().getCreatePromotionResult(o, body)
            2 -> PublishApi.getInstance().addLivePromotion(o, body)
            3 -> PublishApi.getInstance().upDatePromotion(o, body)
            4 -> PublishApi.getInstance().addCopyPromotion(o, body)
        }
    }
}
