/*
 * Requests the account figures through MineApi.getKocInfo and passes them to
 * AgentCenterActivity.agentInfoData only when the code is 200; other codes and errors go no
 * further than BaseObserver.
 */
package com.lanrolio.kexin.activity.agentCenter

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class AgentCenterPresenter : BasePresenter<AgentCenterActivity>() {

    fun agentInfo() {
        MineApi.getInstance().getKocInfo(object : BaseObserver<HttpResult<KocBean>>(this) {
            override fun onNext(t: HttpResult<KocBean>) {
                when (t.code) {
                    200 -> {
                        mMvpView.agentInfoData(t.data)
                    }
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })

    }
}
