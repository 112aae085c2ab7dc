/*
 * Fetches one page of promotions for a live broadcast through BaseApi and routes the result to the
 * fragment. Failures and empty first pages go to mDateEmptyLayout. Every other successful page
 * goes to loadPromotionSuccess, which appends rows and advances the page.
 */
package com.lanrolio.publish.activity.live.livestorepromotion

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

/**
 *@desc  店铺-促销 中的促销数据
 */
class LiveStorePromotionPresenter : BasePresenter<LiveStorePromotionFragment>() {

    fun getStorePromotionData(liveId: Long, page: Int, pageSize: Int) {
        BaseApi.getInstance().getPromotionList(object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {
                mMvpView.showBaseContent()
                // On a non-200 code, a later page first marks load-more failed, and then the empty
                // layout is shown.
                if (httpResult.code == null || httpResult.code != 200) {
                    if (page > 1) mMvpView.adapter?.loadMoreFail()
                    mMvpView.mDateEmptyLayout()
                } else {
                    // Only the first page is checked for null or empty rows. An empty later page
                    // reaches loadPromotionSuccess, which ends load-more.
                    if (page == 1) {
                        if (httpResult.data?.rows == null) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        if (httpResult.data.rows.isEmpty()) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }
                    mMvpView.loadPromotionSuccess(httpResult.data)
                }
            }

            override fun onError(e: Throwable) {
                // Any error shows the empty layout. That call also stops the refresh indicator. A
                // later page also marks load-more failed, so that page can be asked for again.
                mMvpView.showBaseContent()
                if (page > 1) mMvpView.adapter?.loadMoreFail()
                mMvpView.mDateEmptyLayout()
            }
        }, liveId, page, pageSize)
    }
}
