/*
 * Requests a page of recommended goods for PolymeriztionGoodsFragment and feeds the result into
 * its load-more list. The fragment supplies the page and page size, and the endpoint also receives
 * a constant 4 as its last argument.
 */
package com.lanrolio.kexin.activity.polymerization

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class PolymerizationGoodsFragmentPresenter : BasePresenter<PolymeriztionGoodsFragment>() {

    fun getKocRecommend(page: Int, pageSize: Int){
        MainApi.getInstance().getKocRecommend(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            // Errors end the loading state, the refresh and load-more (marked failed, so it can be
            // tried again); no message reaches the view.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.refreshComplete()
                mMvpView.adapter?.loadMoreFail()
            }

            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                // A non-200 code or missing data shows the server message. A 200 reply with null
                // rows does nothing. On these paths, unlike onError, neither refreshComplete nor
                // loadMoreFail is called.
                if (httpResult.code == null || 200 != httpResult.code || httpResult.data == null) {
                    mMvpView.showErrorMsg(httpResult.message)
                } else {
                    val data = httpResult.data
                    if (data.rows != null) {
                        mMvpView.loadMoreGoodsSuccess(data)
                    }
                }
            }
        }, page, pageSize,4)
    }
}
