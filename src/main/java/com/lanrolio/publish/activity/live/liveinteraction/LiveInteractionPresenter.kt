package com.lanrolio.publish.activity.live.liveinteraction

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

class LiveInteractionPresenter : BasePresenter<LiveInteractionFragment>() {
    fun getLiveInteractionList(page: Int, pageSize: Int, liveId: Long) {
        PublishApi.getInstance().getLiveInteractionList(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>?>(this) {

            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                if (t.code == 200) {
                    // Only an empty first page shows the empty state. An empty later page or a
                    // non-200 code goes to mDateEmptyLayout, which ends load more only while
                    // refreshing; a failed later page also marks load-more failed.
                    if (page == 1 && (null == t.data?.rows || t.data?.rows!!.isEmpty())) {
                        mMvpView.requestDataEmpty()
                        return
                    }
                    if (null != t.data?.rows && t.data?.rows!!.isNotEmpty()) {
                        mMvpView.showLiveDataList(t.data!!)
                        return
                    }
                    mMvpView.mDateEmptyLayout()
                } else {
                    if (page > 1) mMvpView.adapter?.loadMoreFail()
                    mMvpView.mDateEmptyLayout()
                }
            }

            // super.onError runs first, then the content view is restored and paging is settled.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                if (page > 1) mMvpView.adapter?.loadMoreFail()
                mMvpView.mDateEmptyLayout()
            }
        }, page, pageSize, liveId, 1)
    }
}
