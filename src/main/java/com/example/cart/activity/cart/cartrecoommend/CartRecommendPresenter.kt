/*
 * Fetches one page of recommended goods for the cart fragment and passes it to the view. The
 * view's loading state returns to content on both success and error. The list is forwarded only
 * when the code is 200 and both data and rows are non-null.
 */
package com.example.cart.activity.cart.cartrecoommend

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class CartRecommendPresenter : BasePresenter<CartFragmentRecommend>() {
    fun getKocRecommend(page: Int, pageSize: Int) {
        CartApi.getInstance().getKocRecommend(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                // The loader is dismissed before the code check, so it also closes when the
                // response is rejected or has no rows.
                mMvpView?.mLoading?.showContent()
                if (httpResult.code == 200) {
                    if (httpResult.data != null) {
                        val listResult = httpResult.data
                        if (listResult.rows != null) {
                            mMvpView.loadMoreGoodsSuccess(listResult)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // On failure the view only leaves the loading state and gets no error callback.
                mMvpView?.mLoading?.showContent()
            }
        }, page, pageSize)
    }
}
