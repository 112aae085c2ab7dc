/*
 * Requests one page of recommended live streams through BaseApi and routes the result to the
 * attached LiveRecommendFragment. A 200 response with rows goes to showLiveDataList; on page 1, a
 * null or empty row list shows the empty state instead. A non-200 response on page 1 with no rows
 * shows the network error, and every other non-200 case is treated as empty.
 */
package com.lanrolio.kexin.activity.live

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class LiveRecommendPresenter : BasePresenter<LiveRecommendFragment>() {

    fun getRecommendLiveList(page: Int, pageSize: Int) {

        val observer = object :
            BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                // Content is shown before any branch runs, so each outcome below starts from the
                // content view.
                mMvpView.showBaseContent()
                if (httpResult.code != null && 200 == httpResult.code) {
                    if (page == 1) {
                        if (null == httpResult.data?.rows) {
                            mMvpView.requestDataEmpty()
                            return
                        } else if (httpResult.data!!.rows.isEmpty()) {
                            mMvpView.requestDataEmpty()
                            return
                        }
                    }
                    // This is reached on page 1 with rows, or on any later page; a later page with
                    // null or empty rows falls through to requestDataEmpty, which ends load-more.
                    if (httpResult.data?.rows != null && httpResult.data!!.rows.isNotEmpty()) {
                        mMvpView.showLiveDataList(httpResult.data!!)
                        return
                    }
                    mMvpView.requestDataEmpty()
                } else {
                    // A failed code on page 1 that still carries rows does not show the error; it
                    // falls through to requestDataEmpty.
                    if (page == 1) {
                        if (null == httpResult.data?.rows) {
                            mMvpView.showBaseNetError()
                            return
                        } else if (httpResult.data!!.rows.isEmpty()) {
                            mMvpView.showBaseNetError()
                            return
                        }
                    }
                    mMvpView.requestDataEmpty()
                }
            }

            // A transport error stops the refresh spinner. On the first page with no rows shown it
            // shows the network error (rows already shown are kept), and on a later page it marks
            // load-more failed, so the same page can be retried.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                if (page > 1) mMvpView.adapter?.loadMoreFail()
                else if (mMvpView.adapter?.data.isNullOrEmpty()) mMvpView.showBaseNetError()

                mMvpView.refreshComplete()
            }
        }
        BaseApi.getInstance().getRecommendLiveList(observer, page, pageSize)
    }


}
