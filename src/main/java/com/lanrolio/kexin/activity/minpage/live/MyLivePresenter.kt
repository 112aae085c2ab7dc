/*
 * Fetches one page of live entries and routes the outcome to the attached MyLiveFragment. Each
 * call builds its own observer and hands it to one of two endpoints, chosen by whether kocUuid is
 * present. onNext turns the response code, page number and row emptiness into exactly one
 * callback: showBaseNetError, requestDataEmpty or showLiveDataList.
 */
package com.lanrolio.kexin.activity.minpage.live

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class MyLivePresenter : BasePresenter<MyLiveFragment>() {

    fun getLiveListData(page: Int, kocUuid: String?, mallId: Long) {
        val observer = object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            public override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                // Runs before any branch, so the loading state ends whatever the result is.
                mMvpView.showBaseContent()
                if (httpResult.code != 200) {
                    // A failed first page without rows shows the network error page; any other
                    // failure goes to requestDataEmpty, which ends load-more.
                    if (page == 1) {
                        if (httpResult.data?.rows == null || httpResult.data.rows.isEmpty()) {
                            mMvpView.showBaseNetError()
                            return
                        }
                    }
                    mMvpView.requestDataEmpty()
                    return
                }
                // With code 200, missing or empty rows end paging on any page; only a non-empty
                // page reaches showLiveDataList.
                if (page == 1 && (httpResult.data?.rows == null || httpResult.data.rows.isEmpty())) {
                    mMvpView.requestDataEmpty()
                } else if (httpResult.data?.rows == null || httpResult.data.rows.isEmpty()) {
                    mMvpView.requestDataEmpty()
                } else {
                    mMvpView.showLiveDataList(httpResult.data)
                }
            }

            override fun onError(e: Throwable) {
                // Errors only restore the content view; no list or load-more callback is made.
                mMvpView.showBaseContent()
            }
        }
        // Both endpoints take the same observer, page and Constants.PAGE_SIZE.
        if (kocUuid != null) {
            BaseApi.getInstance().getMyLiveList(observer, kocUuid, page, Constants.PAGE_SIZE)
        } else {
            BaseApi.getInstance().getMyLiveMallList(observer, mallId, page, Constants.PAGE_SIZE)
        }
    }

}
