package com.lanrolio.kexin.activity.storedetails.buyahand.presenter

import com.lanrolio.kexin.activity.storedetails.buyahand.BuyAHandFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.BuyerBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class BuyAHandPresenter : BasePresenter<BuyAHandFragment>() {

    fun getDataList(page: Int, pageSize: Int, type: Int, uid: Long, cityId: Long) {
        val observer: BaseObserver<HttpResult<BuyerBean>> =
            object : BaseObserver<HttpResult<BuyerBean>>(this) {
                override fun onNext(t: HttpResult<BuyerBean>) {
                    // Null data on any page, or zero rows on the first page, only restores the content view,
                    // and showGetList is never called; null data on a later page ends load-more.
                    // Otherwise later pages always pass the data on.
                    if (t.data == null) {
                        mMvpView.showBaseContent()
                        if (page > 1) mMvpView.requestDataEmpty()
                        return
                    }
                    if (page == 1 && t.data!!.rows.size == 0) {
                        mMvpView.showBaseContent()
                        return
                    }
                    mMvpView.showBaseContent()
                    mMvpView.showGetList(t.data!!)
                }

                // A failure shows both the error message and the network error view.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showErrorMsg(e)
                    mMvpView.showBaseNetError()
                }
            }
        MainApi.getInstance()
            .kocBuyAHand(observer, page, pageSize, type, uid, cityId)
    }
}
