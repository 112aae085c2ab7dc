/*
 * Loads one page of rows for StoreFragment and routes the result to its view methods. The type
 * value picks the endpoint: 2 calls getMallInBrandInfo, 3 calls getBrandInMallInfo, and any other
 * value calls getMallKocInfo. The first two are passed mallOrBrandId, while the last is passed
 * uuid. All three observers forward to the same success and error lambdas, so empty-page and error
 * handling behave the same on every endpoint.
 */
package com.lanrolio.kexin.activity.storedetails.store.presenter

import com.lanrolio.kexin.activity.storedetails.store.StoreFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.DataBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class StorePresenter : BasePresenter<StoreFragment>() {

    fun getDataList(
        page: Int,
        pageSize: Int,
        type: Int,
        mallOrBrandId: Long = 100,
        uuid: String = ""
    ) {
        val onSuccess: (t: HttpResult<DataBean>) -> Unit = {
            mMvpView.hideLoading()
            mMvpView.showBaseContent()
            if (it.code == 200) {
                // An empty first page shows the empty layout; an empty later page still goes to
                // showGetList.
                if (page == 1 && it.data!!.rows.size == 0) {
                    mMvpView.mDateEmptyLayout()
                } else {
                    mMvpView.showGetList(it.data!!)
                }
            } else {
                // A non-200 reply on a later page changes nothing, so rows already loaded stay
                // visible.
                if (page == 1) {
                    mMvpView.mDateEmptyLayout()
                }
            }
        }
        // Any failure hides loading, reports the error and shows the empty layout, whatever the
        // page.
        val onError: (e: Throwable) -> Unit = {
            mMvpView.hideLoading()
            mMvpView.showErrorMsg(it)
            mMvpView.mDateEmptyLayout()

        }

        when (type) {
            2 -> {
                MainApi.getInstance().getMallInBrandInfo(
                    object : BaseObserver<HttpResult<DataBean>>(this) {
                        override fun onNext(t: HttpResult<DataBean>) {
                            onSuccess(t)
                        }

                        override fun onError(e: Throwable) {
                            // BaseObserver's own error handling runs first, then the shared
                            // handler updates the view.
                            super.onError(e)
                            onError(e)
                        }
                    },
                    page, pageSize, mallOrBrandId
                )
            }
            3 -> {
                MainApi.getInstance().getBrandInMallInfo(
                    object : BaseObserver<HttpResult<DataBean>>(this) {
                        override fun onNext(t: HttpResult<DataBean>) {
                            onSuccess(t)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            onError(e)
                        }
                    },
                    page, pageSize, mallOrBrandId
                )
            }
            else -> {
                MainApi.getInstance().getMallKocInfo(
                    object : BaseObserver<HttpResult<DataBean>>(this) {
                        override fun onNext(t: HttpResult<DataBean>) {
                            onSuccess(t)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            onError(e)
                        }
                    },
                    page, pageSize, uuid
                )
            }
        }
    }
}
