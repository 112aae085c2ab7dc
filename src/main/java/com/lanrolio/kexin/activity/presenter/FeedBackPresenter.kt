/*
 * Loads and submits user feedback for FeedBackActivity through MineApi. getFeedBackList shows the
 * list only when the response has code 200 and a non-empty list, and restores the base content in
 * every case. submitFeedBack hides the loading indicator and reports the result with a toast.
 * After a response it also posts a NotifyFeedBacksuccess event on AppEventBus.
 */
package com.lanrolio.kexin.activity.presenter

import com.example.mine.R
import com.lanrolio.kexin.activity.feedback.FeedBackActivity
import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.FeedBackBean
import com.lanrolio.kexin.bean.FeedBackResultBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.NotifyFeedBacksuccess
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import okhttp3.RequestBody
import java.util.HashMap

class FeedBackPresenter : BasePresenter<FeedBackActivity>() {
    fun getFeedBackList(type: Int) {
        MineApi.getInstance().addFeedBackList(object : BaseObserver<HttpResult<List<FeedBackBean?>?>?>(this) {
            override fun onNext(listHttpResult: HttpResult<List<FeedBackBean?>?>) {
                // A null or empty list is treated like a failed response: showData is skipped and
                // the view keeps its current content.
                if (listHttpResult.code == 200 && listHttpResult.data !== null && listHttpResult.data!!.isNotEmpty()) {
                    mMvpView.showData(listHttpResult.data)
                }
                // Runs for every response, valid or not, so the base content always replaces the
                // loading state.
                mMvpView.showBaseContent()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
            }
        }, type)
    }

    fun submitFeedBack(params: HashMap<String, RequestBody>){
        MineApi.getInstance().submitFeedBack(object : BaseObserver<HttpResult<FeedBackResultBean?>?>(this) {
            override fun onNext(result: HttpResult<FeedBackResultBean?>) {
                mMvpView.hideLoading()
                if (result.code == 200) {
                    mMvpView.submitSuccess()
                    ToastUtils.showToast(true, UIUtils.getString(R.string.suggestion_sucess))
                }
                // The event is posted after any response that reaches onNext, whatever its code,
                // but never from onError.
                AppEventBus.getDefault().post(NotifyFeedBacksuccess(NotifyFeedBacksuccess.ACTION_NOTIFY_FEEDBACK_SUCCESS, true))
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On a request error the view gets submitFail and the loading indicator is hidden
                // before the failure toast is shown.
                mMvpView.submitFail()
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "意见反馈失败")
            }
        }, params)
    }
}
