/*
 * Fetches one page of goods for the attached CommentGoodsFragment and routes the result back to
 * it. A single observer turns any null row list, empty row list or error into requestDataEmpty,
 * and otherwise passes the data to showGetList. The type argument decides which API call carries
 * that observer. A type outside 1 to 4 issues no request, so the fragment receives no callback.
 */
package com.lanrolio.kexin.activity.polymerization.commentGoods

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class CommentGoodsPresenter : BasePresenter<CommentGoodsFragment>() {

    fun getDataList(page: Int, pageSize: Int, type: Int, labId: Long, brandId: Long = -1) {
        val httpListResultBaseObserver = object :BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this){
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                // Content is shown before any branch runs, so even an empty or failed result
                // clears loading or error states that were set earlier.
                mMvpView.showBaseContent()
                if (page == 1) {
                    if (httpResult.data?.rows == null) {
                        mMvpView.requestDataEmpty()
                        return
                    } else {
                        if (httpResult.data.rows.isEmpty()) {
                            mMvpView.requestDataEmpty()
                            return
                        }
                    }
                }
                // This check also covers later pages. An empty later page goes to
                // requestDataEmpty, which ends load-more rather than appending nothing.
                if(httpResult.data?.rows == null|| httpResult.data.rows.isEmpty()){
                    mMvpView.requestDataEmpty()
                }
                else{
                    mMvpView.showGetList(httpResult.data)
                }
            }

            override fun onError(e: Throwable) {
                // Failures are treated as an empty result, which ends both the refresh and
                // load-more.
                mMvpView.showBaseContent()
                mMvpView.requestDataEmpty()
            }

        }

        // All four calls receive labId, but the order of the arguments differs per API, and only
        // type 2 includes brandId.
        when (type) {
            1 -> {
                MainApi.getInstance().getHomeLabelGoodsDataList(httpListResultBaseObserver, page, pageSize, labId)
            }
            2 -> {
                MainApi.getInstance().getHomeLabelBrandDetail(httpListResultBaseObserver, labId, brandId, page, pageSize)
            }
            3 -> {
                MainApi.getInstance().getHomeLabelKingDetail(httpListResultBaseObserver, labId, page, pageSize)
            }
            4 -> {
                BaseApi.getInstance().getGuessLike(httpListResultBaseObserver, labId, page, pageSize)
            }
            else -> {

            }
        }

    }
}
