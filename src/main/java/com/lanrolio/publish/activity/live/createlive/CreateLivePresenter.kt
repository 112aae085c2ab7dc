/*
 * Bridges CreateLiveFragment and PublishApi for two requests: submitting the live form as
 * RequestBody parts, and loading one live's details. Each request takes an anonymous BaseObserver
 * tied to this presenter. Its callbacks report back to mMvpView, so the view must be attached
 * before either method runs. Only code 200 counts as success.
 */
package com.lanrolio.publish.activity.live.createlive

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.api.PublishApi
import java.util.HashMap
import okhttp3.RequestBody

class CreateLivePresenter: BasePresenter<CreateLiveFragment>() {
    /**
     * Loading is hidden on every outcome. On success, createType is passed back unchanged with the
     * whole result so the fragment knows which action finished. On failure, the server message is
     * shown as a toast, or an empty string if there is none.
     */
    fun getCreatePromotionResult(hashMap: HashMap<String, RequestBody>, createType: Int) {
        PublishApi.getInstance().getCreateLiveResult(
            object : BaseObserver<HttpResult<Long>>(this) {
                override fun onNext(httpResult: HttpResult<Long>) {
                    mMvpView.hideLoading()
                    if (httpResult.code != null && httpResult.code == 200) {
                        mMvpView.requestSuccess(createType, httpResult)
                    } else {
                        ToastUtils.showToast(false, httpResult.message ?: "")
                    }
                }

                // The base handling runs first, then the loading state is cleared. No extra toast
                // is shown.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.hideLoading()
                }
            },
            hashMap
        )
    }

    /**
     * The view switches to content before the result is checked. Details are filled in only when
     * the code is 200 and data is non-null.
     */
    fun getLiveDetailsData(liveId: Long) {
        PublishApi.getInstance().getLiveDetails(
            object : BaseObserver<HttpResult<LiveDetailsBean>>(this) {
                override fun onNext(httpResult: HttpResult<LiveDetailsBean>) {
                    mMvpView.showBaseContent()
                    if (httpResult.code != null && httpResult.code == 200 && httpResult.data != null) {
                        mMvpView.showLiveDetailsInfo(httpResult.data!!)
                    } else {
                        // The error page appears only if no content has been shown yet, so a
                        // failed reload keeps an already visible form.
                        if (!mMvpView.isContentShow) {
                            mMvpView.showBaseNetError()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!mMvpView.isContentShow) {
                        mMvpView.showBaseNetError()
                    } else {
                        mMvpView.showBaseContent()
                    }
                }
            },
            liveId
        )
    }
}
