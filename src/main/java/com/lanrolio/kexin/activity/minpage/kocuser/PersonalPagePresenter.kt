/*
 * Sends four network requests through BaseApi for PersonalPageActivity and reports the results to
 * the view through mMvpView. Each request gets an observer bound to this presenter, and a response
 * counts as a success only when its code is 200. getKocUserInfo moves the view between the
 * content, empty and network-error states. kocFocus and unKocFocus report only success.
 * getPromotionData always ends in the content state and passes the list on only when it has rows.
 */
package com.lanrolio.kexin.activity.minpage.kocuser

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocUserInfoBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.ReturnIdBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class PersonalPagePresenter : BasePresenter<PersonalPageActivity>() {
    fun getKocUserInfo(kocId: String) {
        BaseApi.getInstance().kocUserInfo(object : BaseObserver<HttpResult<KocUserInfoBean>>(this@PersonalPagePresenter) {
            override fun onNext(t: HttpResult<KocUserInfoBean>) {
                mMvpView.hideLoading()
                // The code must be 200 and data must be non-null. Any other response, such as code
                // 500 or a 200 with no data, shows the empty state instead.
                if (t.code != null && t.code == 200 && t.data != null) {
                    mMvpView.showBaseContent()
                    mMvpView.showGetList(t.data!!)
                } else {
                    mMvpView.showBaseEmpty()
                }
            }

            override fun onError(e: Throwable) {
                // BaseObserver's own error handling runs first, then the error state is shown.
                // hideLoading is called on both the success and the error path, so loading never
                // stays visible after a response.
                super.onError(e)
                mMvpView.showBaseNetError()
                mMvpView.hideLoading()
            }
        }, kocId)
    }

    /**
     * 关注
     */
    fun kocFocus(uuid: String) {
        BaseApi.getInstance()
            .kocFocus(object : BaseObserver<ReturnIdBean>(this@PersonalPagePresenter) {
                override fun onNext(t: ReturnIdBean) {
                    // A code other than 200 gives no callback, so the view gets no signal for a
                    // failed follow.
                    if (t.code == 200) {
                        mMvpView.likeSuccess()
                    }
                }

            }, uuid)
    }

    /**
     * 取消关注
     */
    fun unKocFocus(uuid: String) {
        BaseApi.getInstance()
            .unKocFocus(object : BaseObserver<ReturnIdBean>(this@PersonalPagePresenter) {
                override fun onNext(t: ReturnIdBean) {
                    // As with kocFocus, only a 200 code reaches the view, so a failed unfollow is
                    // silent.
                    if (t.code == 200) {
                        mMvpView.unLikeSuccess()
                    }
                }

            }, uuid)
    }

    /**
     * 获取推广列表的数据
     */
    fun getPromotionData(
        page: Int,
        pageSize: Int,
        productSize: Int,
        differentId: Long = 0,
        uuid: String = ""
    ) {
        // page, pageSize, productSize and uuid are forwarded to getPromotionKocList in that order.
        BaseApi.getInstance()
            .getPromotionKocList(object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this@PersonalPagePresenter) {
                override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {
                    // showBaseContent runs before any check, so every response, even a failed or
                    // empty one, ends in the content state.
                    mMvpView!!.showBaseContent()
                    if (httpResult.code != null && httpResult.code == 200 && httpResult.data != null) {
                        val data = httpResult.data
                        // A page with zero rows, or with null rows, gives no callback, so the view
                        // is not told that the list has ended.
                        if (data!!.rows != null && data.rows.size > 0) {
                            mMvpView!!.loadPromotionSuccess(data)
                        }
                    }
                }

                // Unlike getKocUserInfo, this error path does not call super.onError. It only
                // returns the view to the content state, with no error display.
                override fun onError(e: Throwable) {
                    mMvpView!!.showBaseContent()
                }
            }, page, pageSize, productSize, uuid)
    }
}
