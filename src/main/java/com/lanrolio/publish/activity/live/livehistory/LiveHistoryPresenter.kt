package com.lanrolio.publish.activity.live.livehistory

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class LiveHistoryPresenter : BasePresenter<LiveHistoryFragment>() {
    /**
     * 获取直播历史
     */
    fun getHistoryData(kocUuid: String, page: Int, pageSize: Int, status: Int) {
        BaseApi.getInstance().getLiveHistory(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                if (httpResult != null && httpResult.code == 200) {
                    // An empty or missing list on page 1 shows the empty state. A later page with
                    // no rows falls through to requestDataEmpty as well.
                    if (page == 1 && (null == httpResult.data?.rows || httpResult.data?.rows!!.isEmpty())) {
                        mMvpView.requestDataEmpty()
                        return
                    }
                    if (null != httpResult.data?.rows && !httpResult.data?.rows!!.isEmpty()) {
                        mMvpView.showLiveDataList(httpResult.data!!)
                        return
                    }
                    mMvpView.requestDataEmpty()

                } else {
                    // A failed first page with nothing to show gets the network error view. Any
                    // other failure is shown as the empty state.
                    if (page == 1 && (null == httpResult.data?.rows || httpResult.data?.rows!!.isEmpty())) {
                        mMvpView.showBaseNetError()
                        return
                    }
                    mMvpView.requestDataEmpty()
                }
            }

            // A failed call restores content and ends the refresh. On page 1 with no rows shown it
            // shows the network error (rows already shown are kept); on a later page it marks
            // load-more failed, so the same page can be retried.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                if (page > 1) mMvpView.adapter?.loadMoreFail()
                else if (mMvpView.adapter?.data.isNullOrEmpty()) mMvpView.showBaseNetError()
                mMvpView.refreshComplete()
            }


        }, kocUuid, page, pageSize, status)
    }
}
