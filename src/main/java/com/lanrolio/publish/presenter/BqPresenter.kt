/*
 * Loads the label list from PublishApi and sets the BqAct view's state from the result. A
 * non-empty list shows content and goes to showSomeThing, a null or empty list shows the empty
 * state, and a failure shows the error message and the network-error state.
 */
package com.lanrolio.publish.presenter

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.activity.qppublish.BqAct
import com.lanrolio.publish.api.PublishApi

class BqPresenter : BasePresenter<BqAct>() {

    fun getBqList() {
        PublishApi.getInstance().getBqList(object : BaseObserver<HttpResult<List<LabelBean>>>(this) {
            override fun onNext(httpResult: HttpResult<List<LabelBean>>) {
                val bqs = httpResult.data
                if (bqs != null && bqs.isNotEmpty()) {
                    mMvpView.showBaseContent()
                    mMvpView.showSomeThing(bqs)
                } else {
                    mMvpView.showBaseEmpty()
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mMvpView.showErrorMsg(throwable)
                mMvpView.showBaseNetError()
                // Only the failure path calls refreshComplete here; onNext does not.
                mMvpView.refreshComplete()
            }
        })
    }
}
