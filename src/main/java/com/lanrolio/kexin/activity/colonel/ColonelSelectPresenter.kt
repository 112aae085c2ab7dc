/*
 * Presenter for choosing a colonel. Each method sends one request through BaseApi or MineApi with
 * an anonymous BaseObserver bound to this presenter, and that observer's callbacks drive the
 * attached ColonelSelectFrame through mMvpView. The requests are independent and share no state
 * beyond the view reference. Only a response whose code is 200 counts as success. Both nearby list
 * loaders end every response or error by restoring the page content, and the selection call
 * reports a plain true or false.
 */
package com.lanrolio.kexin.activity.colonel

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class ColonelSelectPresenter : BasePresenter<ColonelSelectFrame>() {

    //获取常购达人
    fun offenColonelData(latitude: Double, longitude: Double) {
        // Only a 200 code passes the data to the view. Any other code, or an error, leaves the
        // view untouched apart from what the base observer does.
        BaseApi.getInstance().getColonelData(object : BaseObserver<HttpResult<UserBean>>(this) {
            override fun onNext(t: HttpResult<UserBean>) {
                if (t.code != null && t.code == 200) {
                    mMvpView.getOffenColonel(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, latitude, longitude)
    }

    //获取附近达人
    fun getNearbyColonelList(page: Int, latitude: Double, longitude: Double) {
        // The page size is fixed at Constants.PAGE_SIZE, and page picks which slice the server
        // returns.
        MineApi.getInstance().nearbyColonelList(object : BaseObserver<HttpResult<HttpListResult<UserBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<UserBean>>) {
                // Content is restored before the code check, so the page leaves its loading state
                // even when the result is not used; other codes end the refresh as an empty page.
                mMvpView.showBaseContent()
                if (t.code != null && t.code == 200) {
                    mMvpView.getNearbyList(t.data)
                } else {
                    mMvpView.requestDataEmpty()
                }
            }

            // A failed request is handled like an empty result, so the list leaves its loading
            // state either way.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.requestDataEmpty()
            }
        }, page, Constants.PAGE_SIZE, latitude, longitude)
    }

    //获取附近达人
    fun getNearbyColonelListWitDistance(page: Int, latitude: Double, longitude: Double,distance: Double) {
        // Same flow as getNearbyColonelList, with distance sent as an extra argument after the
        // coordinates; the callbacks are identical.
        MineApi.getInstance().nearbyColonelListWithDistance(object : BaseObserver<HttpResult<HttpListResult<UserBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<UserBean>>) {
                mMvpView.showBaseContent()
                if (t.code != null && t.code == 200) {
                    mMvpView.getNearbyList(t.data)
                } else {
                    mMvpView.requestDataEmpty()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.requestDataEmpty()
            }
        }, page, Constants.PAGE_SIZE,latitude,longitude, distance)
    }

    //选择达人
    fun selectColonel(uuid: String) {
        MineApi.getInstance().choiceColone(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                // Loading is hidden before the outcome is reported. A null code or any code other
                // than 200 reports false, and so does a network error.
                mMvpView.hideLoading()
                if (t.code == null || t.code != 200) {
                    mMvpView.choiceColonelResult(false)
                }else{
                    mMvpView.choiceColonelResult(true)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.choiceColonelResult(false)
            }
        }, uuid)
    }

}
