/*
 * Fetches income pages of five rows and the account figures, and hands them to AgentBalanceFrame
 * only when the response code is 200; results with other codes are dropped without notice.
 */
package com.lanrolio.kexin.activity.agentCenter

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.model.AgentIncomBean

class AgentBalancePresenter : BasePresenter<AgentBalanceFrame>() {
    fun getIncomList(page: Int) {
        // The trailing 5 is the page size for the fragment's paging.
        MineApi.getInstance().getAgentIncomList(object :
            BaseObserver<HttpResult<HttpListResult<AgentIncomBean>>>(this) {
            override fun onError(e: Throwable) {
                super.onError(e)
                // The loading placeholder is cleared on error as well as in onNext, whatever the
                // response code.
                mMvpView.showBaseContent()
            }

            override fun onNext(t: HttpResult<HttpListResult<AgentIncomBean>>) {
                mMvpView.showBaseContent()
                when (t.code) {
                    200 -> {
                        mMvpView.listIncom(t.data)
                    }
                }
            }
        }, page, 5)
    }

    /**
     * Errors go only to BaseObserver's handling, so the header keeps its previous figures.
     */
    fun agentInfo() {
        MineApi.getInstance().getKocInfo(object : BaseObserver<HttpResult<KocBean>>(this) {
            override fun onNext(t: HttpResult<KocBean>) {
                when (t.code) {
                    200 -> {
                        mMvpView.walletInfo(t.data)
                    }
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })

    }
}
