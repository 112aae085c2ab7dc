/*
 * Fetches one page of promotions for MinSpecialOfferFragment from an endpoint chosen by a numeric
 * type, and reports either the loaded list or an empty state. One observer is shared by every
 * endpoint, so all branches treat replies alike. The view is switched to content first, and a list
 * is passed on only when the code is 200 and rows are non-empty.
 */
package com.lanrolio.kexin.activity.minpage.specialoffer

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class MinSpecialOfferPresenter : BasePresenter<MinSpecialOfferFragment>() {


    /**
     * Only types 1 to 3 use differentId, and only the fallback branch uses uuid. Types 5 and 6
     * call the same list endpoint with 0 and ignore productSize. For example, type 4 falls to
     * getPromotionKocList with uuid.
     */
    fun getData(type: Int, page: Int, pageSize: Int, productSize: Int, differentId: Long = 0, uuid: String = "") {
        val observer = object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {
                mMvpView.showBaseContent()
                if (httpResult.getCode() == null || 200 != httpResult.getCode() || httpResult.getData() == null) {
                    mMvpView.mDateEmptyLayout()
                } else {
                    val data = httpResult.getData()
                    // A 200 reply whose rows are null or zero in number counts as empty, just like
                    // a bad code.
                    if (data.rows != null && data.rows.size > 0) {
                        mMvpView.loadPromotionSuccess(data)
                    } else {
                        mMvpView.mDateEmptyLayout()
                    }
                }
            }

            // Errors are not reported to the view; the page falls back to the empty layout.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        }
        when (type) {
            1 -> MainApi.getInstance().getPromotionStoreList(observer, page, pageSize, productSize, differentId)
            2 -> MainApi.getInstance().getPromotionMall(observer, page, pageSize, productSize, differentId)
            3 -> MainApi.getInstance().getPromotionBrand(observer, page, pageSize, productSize, differentId)
            5 -> MainApi.getInstance().getPromotionList(observer, page, pageSize, 0)
            6 -> MainApi.getInstance().getPromotionList(observer, page, pageSize, 0)
            else -> BaseApi.getInstance().getPromotionKocList(observer, page, pageSize, productSize, uuid)
        }
    }



}
