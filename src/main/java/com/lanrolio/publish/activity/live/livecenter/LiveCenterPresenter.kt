/*
 * Requests one page of rows from BaseApi.getMyAllLiveList and passes the outcome to the
 * LiveCenterFragment view held by BasePresenter. onNext first restores the base content, then
 * picks a view call from the response code, the page number and whether rows came back. The caller
 * keeps the paging state and passes page and pageSize on each call.
 */
package com.lanrolio.publish.activity.live.livecenter

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class LiveCenterPresenter : BasePresenter<LiveCenterFragment>() {

    /**
     * 获取我的直播列表
     */
    fun getMyLiveList(kocUuid: String, page: Int, pageSize: Int) {
        // page counts from 1: both onNext and onError treat page 1 as the first page.
        BaseApi.getInstance().getMyAllLiveList(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                // With code 200, any page whose rows are null or empty ends in requestDataEmpty;
                // only a non-empty list reaches showLiveDataList.
                if (t.code == 200) {
                    if (page == 1) {//第一页
                        if (t.data?.rows == null) { //没有数据返回
                            mMvpView.requestDataEmpty()
                            return
                        } else if (t.data!!.rows.isEmpty()) {
                            mMvpView.requestDataEmpty()
                            return
                        }
                    }
                    if (t.data?.rows == null || t.data!!.rows.isEmpty()) {
                        mMvpView.requestDataEmpty()
                        return
                    }
                    mMvpView.showLiveDataList(t.data!!)
                } else {
                    // Other codes show the network error on page 1 only when rows are null or
                    // empty; a page 1 that still carries rows, and every later page, goes to
                    // requestDataEmpty.
                    if (page == 1) {//第一页
                        if (t.data?.rows == null) { //没有数据返回
                            mMvpView.showBaseNetError()
                            return
                        } else if (t.data!!.rows.isEmpty()) {
                            mMvpView.showBaseNetError()
                            return
                        }
                    }
                    mMvpView.requestDataEmpty()
                }
            }

            override fun onError(e: Throwable) {
                // A failed call restores content and ends the refresh. On page 1 with no rows shown
                // it shows the network error (rows already shown are kept); on a later page it
                // marks load-more failed, so the same page can be retried.
                mMvpView.showBaseContent()
                if (page > 1) mMvpView.adapter?.loadMoreFail()
                else if (mMvpView.adapter?.data.isNullOrEmpty()) mMvpView.showBaseNetError()
                mMvpView.refreshComplete()
            }
        }, kocUuid, page, pageSize, 1)
    }
}
