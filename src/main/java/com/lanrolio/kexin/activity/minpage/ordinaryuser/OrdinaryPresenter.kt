/*
 * Loads a profile for a given id and follows or unfollows it, passing each network result to the
 * OrdinaryUserActivity view. Each method builds a one-off BaseObserver bound to this presenter and
 * hands it, with the id, to the shared BaseApi instance. The observer then switches the view
 * between its content, empty and error states.
 */
package com.lanrolio.kexin.activity.minpage.ordinaryuser

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocUserInfoBean
import com.lanrolio.kexin.bean.ReturnIdBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class OrdinaryPresenter : BasePresenter<OrdinaryUserActivity>() {

    fun getKocUserInfo(kocId: String) {

        val disposableObserver = object : BaseObserver<HttpResult<KocUserInfoBean>>(this) {

            override fun onNext(t: HttpResult<KocUserInfoBean>) {
                // The 1.let wrapper only evaluates 200.equals(code), so content appears only when
                // the code is 200 and data is present; any other reply gives the empty state.
                if (t.code != null && 1.let { 200.equals(t.code!!) } && t.data != null) {
                    mMvpView.showBaseContent()
                    mMvpView.showGetList(t.data!!)
                } else {
                    mMvpView.showBaseEmpty()
                }
            }

            // After the base handling, a failed request shows the network error state and hides
            // the loading indicator.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseNetError()
                mMvpView.hideLoading()
            }

            override fun onComplete() {}
        }
        BaseApi.getInstance().kocUserInfo(disposableObserver, kocId)
    }

    fun kocFocus(uuid: String) {
        val disposableObserver = object : BaseObserver<ReturnIdBean>(this) {
            override fun onNext(t: ReturnIdBean) {
                // Only a 200 code notifies the view; any other code is ignored here.
                if (t.code == 200) {
                    mMvpView.likeSuccess()
                }
            }
        }
        BaseApi.getInstance().kocFocus(disposableObserver, uuid)
    }

    fun unKocFocus(uuid: String) {
        val disposableObserver = object : BaseObserver<ReturnIdBean>(this) {
            override fun onNext(t: ReturnIdBean) {
                if (t.code == 200) {
                    mMvpView.unLikeSuccess()
                }
            }
        }
        BaseApi.getInstance().unKocFocus(disposableObserver, uuid)
    }
}
