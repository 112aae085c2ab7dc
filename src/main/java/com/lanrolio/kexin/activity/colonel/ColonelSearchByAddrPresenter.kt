/*
 * Makes the two network calls of the address-based colonel screen and reports each outcome to the
 * attached ColonelSearchByAddrFrame through mMvpView. getNearbyColonelList asks for one page of
 * Constants.PAGE_SIZE colonels around a point, and selectColonel submits the uuid of the chosen
 * one. Each observer is built with this presenter, and each error path runs super.onError before
 * it updates the view.
 */
package com.lanrolio.kexin.activity.colonel

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class ColonelSearchByAddrPresenter : BasePresenter<ColonelSearchByAddrFrame>() {
    /**
     * page comes from the fragment's currentPage, so a reply is always applied against whatever
     * page the fragment holds when it arrives.
     */
    fun getNearbyColonelList(page: Int, latitude: Double, longitude: Double) {
        MineApi.getInstance().nearbyColonelList(
                object : BaseObserver<HttpResult<HttpListResult<UserBean>>>(this) {
                    override fun onNext(t: HttpResult<HttpListResult<UserBean>>) {
                        // Content is restored for every code. Non-200 codes leave the list
                        // unchanged and end the refresh as an empty page does.
                        mMvpView.showBaseContent()
                        when (t.code) {
                            200 -> {
                                mMvpView.getNearbyList(t.data)
                            }
                            else -> {
                                mMvpView.requestDataEmpty()
                            }
                        }
                    }

                    // A failure is treated like an empty page: content is restored and the list is
                    // left as it was.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mMvpView.showBaseContent()
                        mMvpView.requestDataEmpty()
                    }
                }, page, Constants.PAGE_SIZE, latitude, longitude)
    }

    /**
     * Only code 200 counts as a successful choice. Any other code or an error reports false, and
     * the loading started in onItemChildClick is hidden first on every path.
     */
    fun selectColonel(uuid: String) {
        MineApi.getInstance().choiceColone(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        mMvpView.choiceColonelResult(true)
                    }
                    else -> {
                        mMvpView.choiceColonelResult(false)
                    }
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
