/*
 * Fetches one page of promotions for a brand and mall and passes the outcome to the attached
 * SelectPromotionFragment. The content view is shown first on every path. Code 200 with a
 * non-empty rows list goes to loadPromotionSuccess. Empty rows, null data, any other code and
 * network errors all end in mDateEmptyLayout.
 */
package com.lanrolio.publish.activity.lightgods.selectdiscount

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

class SelectPromotionPresenter : BasePresenter<SelectPromotionFragment>() {


    /**
     * page starts at 1, as the fragment sends it.
     */
    fun getData(page: Int, pageSize: Int, brandId: Long, mallId: Long) {


        val o = object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {

                mMvpView.showBaseContent()
                val code = httpResult.code
                val data = httpResult.data
                // A null code, a code other than 200 or null data is treated the same as an empty
                // page.
                if (code != null && code == 200 && data != null) {
                    if (data.rows != null && data.rows!!.size > 0) {
                        mMvpView.loadPromotionSuccess(data)
                    } else {
                        mMvpView.mDateEmptyLayout()
                    }
                } else {

                    mMvpView.mDateEmptyLayout()
                }
            }

            // Failures show the content view and the empty state rather than an error screen.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        }

        PublishApi.getInstance().getPublishPromotionList(o, page, pageSize, brandId, mallId)
    }
}
