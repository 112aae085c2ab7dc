/*
 * Fetches pages of invited agents and sends approval requests through MineApi, reporting each
 * result to the attached AgentInviteFragment through mMvpView.
 */
package com.lanrolio.kexin.activity.agentCenter

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class AgentInvitePresent : BasePresenter<AgentInviteFragment>() {
    /**
     * 下线代理
     */
    fun invitedNextAgent(page: Int) {
        // The presenter is passed both as the result target and as the BaseObserver's presenter,
        // and the page is kept so the observer can treat page 1 separately.
        MineApi.getInstance().getInvitedAgentList(InvitedNextAgentObserver(this, page, this), page, Constants.PAGE_SIZE)
    }

    /**
     * 代理审核
     */
    fun passAgent(kocId: Long) {
        val kocObserver = object : BaseObserver<HttpResult<Any>>(this@AgentInvitePresent) {
            override fun onNext(t: HttpResult<Any>) {
                // Loading is hidden on both success and error, matching showLoading in the
                // fragment's click handler, and any code other than 200 reports false.
                mMvpView.hideLoading()
                if (t.code == 200) {
                    mMvpView.passAgentResult(true)
                } else {
                    mMvpView.passAgentResult(false)
                }
            }

            override fun onError(e: Throwable) {
                mMvpView.hideLoading()
                super.onError(e)
            }
        }
        MineApi.getInstance().passAgent(kocObserver, kocId)
    }

}
