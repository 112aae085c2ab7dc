/*
 * Presenter for the group-booking pay result screen, sending two independent CartApi requests and
 * passing their results to the attached view. Goods info reaches the view only on a 200 reply with
 * data, while the recommendation list always restores the base content first and then loads rows
 * or shows the server message.
 */
package com.example.cart.activity.payresult

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class PayResultGroupbookingPresenter : BasePresenter<PayResultForGroupbookingActivity>(){
    fun getGoodsInfo(kocSkuId: Long, orderId: Long) {
        CartApi.getInstance()
            .groupGoodsInfo(object : BaseObserver<HttpResult<KocSpuVo>>(this) {
                override fun onNext(t: HttpResult<KocSpuVo>) {
                    // Non-200 codes and null data are dropped without telling the view; errors go
                    // only to BaseObserver's default handling.
                    if (t.code == 200 && t.data != null) {
                        mMvpView.loadGroupGoodsInfo(t.data!!)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, kocSkuId, orderId)
    }

    fun getKocRecommend(page: Int, pageSize: Int) {
        CartApi.getInstance()
            .getKocRecommend(object :
                BaseObserver<HttpResult<HttpListResult<RowsBean>>>(
                    this
                ) {
                override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                    // Called first on every reply and again on error, so the base content is
                    // restored whatever the outcome.
                    mMvpView.showBaseContent()
                    if (httpResult.code == 200 && httpResult.data != null) {
                        httpResult.data?.let {
                            // A 200 reply with null rows loads nothing and shows no message; when
                            // rows exist, the whole data object is passed on, not only the rows.
                            it.rows?.let {
                                mMvpView.loadMoreGoodsSuccess(httpResult.data)
                            }
                        }
                    } else {
                        // Non-200 codes and a 200 reply without data both end up here.
                        mMvpView.showErrorMsg(httpResult.message)
                    }
                }

                override fun onError(e: Throwable) {
                    mMvpView.showBaseContent()
                }
            }, page, pageSize)
    }
}
