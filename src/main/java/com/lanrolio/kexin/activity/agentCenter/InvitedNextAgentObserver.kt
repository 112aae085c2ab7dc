/*
 * Handles the invited-agent list reply for one page, sending empty results to requestDataEmpty and
 * non-empty ones with code 200 to invitedListData, and shows the content view on every reply or
 * error.
 */
package com.lanrolio.kexin.activity.agentCenter

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class InvitedNextAgentObserver(private val present: AgentInvitePresent, private val page: Int, basePresenter: BasePresenter<*>)
    : BaseObserver<HttpResult<HttpListResult<KocBean>>>(basePresenter) {

    override fun onNext(t: HttpResult<HttpListResult<KocBean>>) {
        present.mMvpView.showBaseContent()
        if (page == 1) {
            if (t.data?.rows == null) {
                present.mMvpView.requestDataEmpty()
                return
            }
            if (t.data.rows.isEmpty()) {
                present.mMvpView.requestDataEmpty()
                return
            }
        }
        // For every page, null or empty rows go to requestDataEmpty before the code is checked, so
        // a non-200 reply with no rows still ends loading, while a non-200 reply with rows
        // delivers nothing.
        if (t.data?.rows == null || t.data.rows.isEmpty()) {
            present.mMvpView.requestDataEmpty()
            return
        }
        if (t.code == 200) present.mMvpView.invitedListData(t.data)
    }

    override fun onError(e: Throwable) {
        // The base error handling runs first, and then the content view is shown again.
        super.onError(e)
        present.mMvpView.showBaseContent()
    }

}
