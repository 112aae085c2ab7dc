/*
 * Fetches one page of mall or brand search results and routes the outcome to the bound view. One
 * observer serves both endpoints. A response with no rows asks the view for its empty state. A
 * failure shows a network error only on the first page; on later pages it is reported like an
 * empty page.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.presenter

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.api.PublishApi

/**
 * @desc 搜索商户或品牌列表
 */
class SearchPromotionStorePresenter : BasePresenter<SearchPromotionStoreActivity>() {
    fun getDataList(page: Int, pageSize: Int, keyName: String?, intuSource: Int) {
        val mObserver = object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()

                // Null data, null rows and zero rows all count as empty, so showGetList only ever
                // receives at least one row.
                if (t.data == null || t.data.rows == null || t.data.rows.size == 0) {
                    mMvpView.requestDataEmpty()
                } else {
                    mMvpView.showGetList(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                // On page 1 nothing is loaded yet, so the error screen is shown instead of an
                // empty list.
                if(page == 1) {
                    mMvpView.showBaseNetError()
                }else{
                    mMvpView.requestDataEmpty()
                }
            }
        }

        // intuSource 1 selects the mall search; any other value, such as 0 or 2, selects brand
        // search. A null keyName uses the overload that takes no keyword.
        if (intuSource == 1) {
            if (keyName == null) {
                PublishApi.getInstance().getSearchPromotionMall(mObserver, page, pageSize)
            } else {
                PublishApi.getInstance().getSearchPromotionMall(mObserver, page, pageSize, keyName)
            }

        } else {
            if (keyName == null) {
                PublishApi.getInstance().getSearchPromotionBrand(mObserver, page, pageSize)
            } else {
                PublishApi.getInstance().getSearchPromotionBrand(mObserver, page, pageSize, keyName)
            }
        }
    }
}
