/*
 * Sends the promotion network requests for PromotionFragment and reports the results back through
 * it. Each call builds a BaseObserver bound to this presenter, then picks one of two GoodsApi
 * endpoints by type: 1 selects the first branch and any other value the second. Load failures show
 * the error plus the network-error state and end the refresh. Status-change calls only re-enable
 * the passed view and hide loading, and a successful promotion status change also refreshes and
 * confirms with a dialog.
 */
package com.example.goods.activity.promotion

import android.view.View
import com.alibaba.fastjson.JSONObject
import com.example.goods.api.GoodsApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.PromotionDetailBean
import com.lanrolio.kexin.bean.cart.order.DataBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class PromotionPresenter : BasePresenter<PromotionFragment>() {

    /**
     * Loads one page of promotion detail; type 1 uses the regular endpoint and any other type the
     * koc one. A null data field still switches to content but passes nothing to the list.
     */
    fun getDataList(page: Int, pageSize: Int, promotionId: Long, type: Int) {
        val o = object : BaseObserver<PromotionDetailBean>(this) {
            override fun onNext(t: PromotionDetailBean) {
                mMvpView.showBaseContent()
                t.data?.let { mMvpView.showGetList(it) }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
                mMvpView.refreshComplete()
            }
        }
        if (type == 1) {
            GoodsApi.getInstance().getPromotionDetail(o, page, pageSize, promotionId)
        } else {
            GoodsApi.getInstance().getPromotionDetailkoc(o, page, pageSize, promotionId)
        }
    }

    /**
     * Shares the name but fetches the promotion price; the response body is ignored, so success
     * only shows content.
     */
    fun getDataList(promotionId: Long) {
        GoodsApi.getInstance().getPromotionPrice(object : BaseObserver<HttpResult<DataBean>>(this) {
            override fun onNext(t: HttpResult<DataBean>) {
                mMvpView.showBaseContent()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
                mMvpView.refreshComplete()
            }
        }, promotionId)
    }

    /**
     * Brings the promotion's koc goods online for type 1 or offline otherwise; view may be null.
     */
    fun upDataPromotionGoodsStatus(promotionId: Long, type: Int, view: View?) {
        val o = object : BaseObserver<HttpResult<JSONObject>>(this) {
            override fun onNext(t: HttpResult<JSONObject>) {
                view?.setEnabled(true)
                mMvpView.hideLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.setEnabled(true)
                mMvpView.hideLoading()
            }
        }
        if (type == 1) {
            GoodsApi.getInstance().onLineKocSpu(o, promotionId)
        } else {
            GoodsApi.getInstance().offLineKocSpu(o, promotionId)
        }
    }

    fun upDataPromotionStatus(promotionId: Long, type: Int, view: View?) {
        val o = object : BaseObserver<HttpResult<JSONObject>>(this) {
            override fun onNext(t: HttpResult<JSONObject>) {
                view?.setEnabled(true)
                mMvpView.hideLoading()
                // Triggers the fragment's refresh layout so it can reload and show the new status.
                mMvpView?.smartRefreshLayout?.autoRefresh()
                if (type == 1) {
                    mMvpView.showConfirmDialog("上线促销成功", "我知道了")
                } else {
                    mMvpView.showConfirmDialog("下线促销成功", "我知道了")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.setEnabled(true)
                mMvpView.hideLoading()
            }
        }
        if (type == 1) {
            GoodsApi.getInstance().promotionOnLine(o, promotionId)
        } else {
            GoodsApi.getInstance().promotionOffLine(o, promotionId)
        }
    }

}
