/*
 * Loads rate-of-change comparison data for RateOfChangeFragment. getDataHead fetches the summary
 * header and getDataList fetches one page of rows. Each uses a brand endpoint for type 1 and a
 * goods endpoint for type 2, with one observer per call. Any other type sends no request and
 * leaves the view as it is.
 */
package com.lanrolio.kexin.activity.contrastprice

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RatePriceBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils

class RateOfChangePresenter : BasePresenter<RateOfChangeFragment>() {

    //获取型号列表
    fun getDataList(type: Int, kocSpuId: Long, page: Int, pageSize: Int) {
        val mObserver = object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            // Every empty outcome ends in showFootDataEmpty: a non-200 code, or null or empty rows
            // on any page. Only non-empty rows reach showDataList.
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.hideLoading()
                if (t.code == null || t.code != 200) {
                    mMvpView.showFootDataEmpty()
                } else {
                    if (page == 1 && (t.data == null || t.data!!.rows.isEmpty())) {
                        mMvpView.showFootDataEmpty()
                        return
                    }
                    if (t.data != null && !t.data.rows.isEmpty()) {
                        mMvpView.showDataList(t.data)
                    } else {
                        mMvpView.showFootDataEmpty()
                    }
                }
            }

            // Errors only hide loading and show the message, leaving rows already shown in place.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.showErrorMsg(e)
            }
        }
        when (type) {
            1 -> {
                MainApi.getInstance().getBrandRateOfChangeListParity(mObserver, kocSpuId, page, pageSize)
            }

            2 -> {
                MainApi.getInstance().getGoodsRateOfChangeListParity(mObserver, kocSpuId, page, pageSize)
            }
        }
    }

    //获取头部数据
    fun getDataHead(type: Int, kocSpuId: Long) {
        val headHttpResultBaseObserver = object : BaseObserver<HttpResult<RatePriceBean>>(this) {
            override fun onNext(t: HttpResult<RatePriceBean>) {
                mMvpView.showBaseContent()
                // On a non-200 code the view shows its empty state if isContentShow is false.
                // Otherwise it keeps the content and only shows a toast saying there is no
                // comparison data. A 200 response must carry data, since t.data!! throws on null.
                if (t.code == null || t.code != 200) {
                    mMvpView.hideLoading()
                    if (!mMvpView.isContentShow) {
                        mMvpView.showBaseEmpty()
                    } else {
                        ToastUtils.showToast(false, "暂无比较的数据")
                    }
                } else {
                    mMvpView.showHeadData(t.data!!)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.showErrorMsg(e)
                // A network error switches to the error state only while isContentShow is false.
                if (!mMvpView.isContentShow) {
                    mMvpView.showBaseNetError()
                }
            }
        }
        when (type) {
            1 -> {
                MainApi.getInstance().getBrandRateOfChangeParityHeadInfo(headHttpResultBaseObserver, kocSpuId)
            }
            2 -> {
                MainApi.getInstance().getGoodsRateOfChangeParityHeadInfo(headHttpResultBaseObserver, kocSpuId)
            }
        }
    }
}
