package com.lanrolio.kexin.activity.discount

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.DiscountBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

/**
 * Presenter for BeautyMakeupFragment. It loads one page of discount rows and reports the result
 * back to the fragment.
 */
class BeatyMakeupPresenter : BasePresenter<BeautyMakeupFragment>() {

    fun getDataList(page : Int, pageSize : Int, type: Int) {
        MainApi.getInstance().getDiscount(object : BaseObserver<HttpResult<DiscountBean>>(this@BeatyMakeupPresenter) {
            override fun onNext(t: HttpResult<DiscountBean>) {
                // A response without data, or an empty first page, only ends the refresh and returns.
                // The adapter's empty view then covers the case where no rows exist. On a later
                // page it ends the load-more instead.
                if (t.data == null) {
                    mMvpView.showBaseContent()
                    if (page == 1) mMvpView.refreshComplete() else mMvpView.requestDataEmpty()
                    return
                }
                if (page == 1 && (t.data!!.rows != null && t.data!!.rows.isEmpty())) {
                    mMvpView.showBaseContent()
                    mMvpView.refreshComplete()
                    return
                }
                mMvpView.showBaseContent()
                mMvpView.showGetList(t.data!!)
            }

            // The refresh must end here as well, or the pull-to-refresh header would keep spinning
            // after a failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                if (page == 1) {
                    mMvpView.showBaseNetError()
                }
                mMvpView.refreshComplete()
            }
        }, page, pageSize, type)
    }
}
