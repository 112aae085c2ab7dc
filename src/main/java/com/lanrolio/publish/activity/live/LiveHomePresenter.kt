/*
 * Presenter for LiveHomeActivity that turns user actions into API calls. Each method issues one
 * request through PublishApi or BaseApi with a BaseObserver built on this presenter. Only the
 * live-details and share calls push results back to mMvpView. The popularity, follow and unfollow
 * calls discard their response bodies.
 */
package com.lanrolio.publish.activity.live

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.ReturnIdBean
import com.lanrolio.kexin.bean.ShareVo
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

class LiveHomePresenter : BasePresenter<LiveHomeActivity>() {

    fun getLiveDetails(liveId: Long) {
        PublishApi.getInstance().getLiveDetails(object : BaseObserver<HttpResult<LiveDetailsBean>>(this) {
            override fun onNext(t: HttpResult<LiveDetailsBean>) {
                mMvpView.isShowSkeleton(true)
                // A response counts as usable only when code is 200 and data is non-null; any
                // other case is treated as a failure.
                if (t.code == 200 && t.data != null) {
                    mMvpView.showBaseContent()
                    mMvpView.showLiveDetailsInfo(t.data!!)
                } else {
                    // The error page appears only if no content is on screen yet, so a failed
                    // refresh keeps the details already shown.
                    if (!mMvpView.isContentShow) mMvpView.showBaseNetError()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.isShowSkeleton(true)
                // When the request throws, the same rule applies: show the error page if nothing
                // is displayed, otherwise keep showing the existing content.
                if (!mMvpView.isContentShow) mMvpView.showBaseNetError() else mMvpView.showBaseContent()
            }
        }, liveId)
    }

    fun getShareAndNotiSuccess(liveId: Long, isShare: Int) {
        // Issues the share request with a fixed 1 and an empty uuid; noticShareSuccess makes the
        // same call and differs only in forwarding a caller-supplied uuid.
        BaseApi.getInstance().getLiveShareBean(object : BaseObserver<HttpResult<ShareVo>>(this) {
            override fun onNext(t: HttpResult<ShareVo>) {
                if (t.code == 200 && t.data != null) {
                    mMvpView.showShareData(t.data!!)
                }
            }
        }, liveId, isShare, 1, "")
    }

    fun noticShareSuccess(liveId: Long, isShare: Int, uuid: String) {
        BaseApi.getInstance().getLiveShareBean(object : BaseObserver<HttpResult<ShareVo>>(this) {
            override fun onNext(t: HttpResult<ShareVo>) {
                if (t.code == 200 && t.data != null) {
                    mMvpView.showShareData(t.data!!)
                }
            }
        }, liveId, isShare, 1, uuid)
    }


    /**
     * 添加直播热度
     */
    fun addLivePopularity(liveId: Long) {
        // onNext is empty, so the result is ignored; any error handling comes only from
        // BaseObserver.
        PublishApi.getInstance().addLivePopularity(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {

            }
        }, liveId)
    }


    fun unKocFocus(uuid: String) {
        // Both follow calls ignore their responses, so the view is not told whether the change
        // succeeded.
        BaseApi.getInstance().unKocFocus(object : BaseObserver<ReturnIdBean>(this) {
            override fun onNext(t: ReturnIdBean) {
            }
        }, uuid)
    }


    fun setFollow(uuid: String) {
        BaseApi.getInstance().setFollow(object : BaseObserver<HttpResult<Int>>(this) {
            override fun onNext(t: HttpResult<Int>) {

            }
        }, uuid)
    }

}
