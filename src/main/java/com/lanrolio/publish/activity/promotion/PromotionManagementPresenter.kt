/*
 * Fetches one page of promotions for the attached PromotionManagementFragment. It picks a server
 * filter from the PromotionType and sends the response back to that view. Errors, non-200 codes
 * and an empty first page go to mDateEmptyLayout. Any other response, including an empty later
 * page, goes to loadPromotionSuccess, which ends load-more.
 */
package com.lanrolio.publish.activity.promotion

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.PromotionType
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class PromotionManagementPresenter: BasePresenter<PromotionManagementFragment>() {
    fun getDataList(promotionType: PromotionType, page: Int) {
        val observer: BaseObserver<HttpResult<HttpListResult<Promotion>>> = object :
            BaseObserver<HttpResult<HttpListResult<Promotion>>>(this@PromotionManagementPresenter) {
            override fun onError(e: Throwable) {
                // Base content is restored before the empty layout on each outcome, so a loading
                // or error page never stays on screen.
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }

            override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {
                mMvpView.showBaseContent()
                val code = httpResult.code
                if (code == null || code != 200) {
                    mMvpView.mDateEmptyLayout()
                } else if (page == 1 && (httpResult.data?.rows == null || httpResult.data.rows.isEmpty())) {
                    mMvpView.mDateEmptyLayout()
                } else {
                    mMvpView.loadPromotionSuccess(httpResult.data)
                }
            }
        }
        // ALL passes no status argument; each other type passes its own fixed status value.
        when(promotionType){
            PromotionType.ALL ->
                BaseApi.getInstance().getPromotionManagerList(observer, page, Constants.PAGE_SIZE)
            PromotionType.HAS_LAUNCHED ->
                BaseApi.getInstance().getPromotionManagerList(observer, page, Constants.PAGE_SIZE,3)
            PromotionType.RENTED_REFERRALS ->
                BaseApi.getInstance().getPromotionManagerList(observer, page, Constants.PAGE_SIZE,7)
            PromotionType.PAST_DUE ->
                BaseApi.getInstance().getPromotionManagerList(observer, page, Constants.PAGE_SIZE,1)
        }
    }
}
