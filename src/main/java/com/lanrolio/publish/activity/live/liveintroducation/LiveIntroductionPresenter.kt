/*
 * Presenter for the live introduction fragment. Each method sends one request through PublishApi
 * with a BaseObserver and reports the result to the fragment through mMvpView. The presenter keeps
 * no state of its own, so the caller supplies the current reminder state and saved reminder bean
 * each time. settingLiveRemind builds a different JSON body for removing or adding a reminder and
 * calls back the matching success method. The details and reminder-status queries drive the
 * fragment's content and error layouts.
 */
package com.lanrolio.publish.activity.live.liveintroducation

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.bean.live.LiveRemindStatusBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.api.PublishApi
import okhttp3.MediaType
import okhttp3.RequestBody

class LiveIntroductionPresenter : BasePresenter<LiveIntroductionFragment>() {

    /**
     * 添加/取消提醒
     * @param currentLiveStatus 当前提醒状态
     */
    fun settingLiveRemind(liveId: Long, uuid: String, saveLiveRemindStatusBean: LiveRemindStatusBean?, currentLiveStatus: Boolean) {
        // The loading indicator shown here is hidden again in both onNext and onError.
        mMvpView.showLoading()
        val obj = JSONObject()
        // If a reminder is already set, only the saved reminder's uid is sent, or 0 if no bean was
        // saved. Otherwise liveId and userUuid are sent so that a new reminder is created.
        if (currentLiveStatus) {
            obj["uid"] = saveLiveRemindStatusBean?.uid ?: 0L
        } else {
            obj["liveId"] = liveId
            obj["userUuid"] = uuid
        }
        // The JSON text is sent as the request body with a UTF-8 JSON media type.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString())
        PublishApi.getInstance().getSettingLiveRemind(object : BaseObserver<HttpResult<Any?>>(this) {
            override fun onNext(t: HttpResult<Any?>) {
                mMvpView.hideLoading()
                // The reminder button is enabled again on both the success and error paths, so the
                // user can tap it again after any result.
                mMvpView.view!!.findViewById<TextView>(R.id.tv_btn_setting_caution).isEnabled = true
                // A missing or non-200 code is reported as a failure. Otherwise the callback is
                // picked from the state before the request.
                if (t.code == null || t.code != 200) {
                    ToastUtils.showToast(true, "设置失败")
                } else if (currentLiveStatus) mMvpView.cancelRemindSuccess() else mMvpView.addRemindSuccess()
            }

            override fun onError(e: Throwable) {
                // BaseObserver's own error handling runs first. The fragment-specific cleanup
                // comes after it.
                super.onError(e)
                mMvpView.view!!.findViewById<TextView>(R.id.tv_btn_setting_caution).isEnabled = true
                ToastUtils.showToast(true, "设置失败")
                mMvpView.hideLoading()
            }
        }, body)
    }

    /**
     * 获取售军详情
     * @param liveId 直播id
     */
    fun getLiveDetails(liveId: Long) {
        PublishApi.getInstance().getLiveDetails(object : BaseObserver<HttpResult<LiveDetailsBean>>(this) {
            override fun onNext(t: HttpResult<LiveDetailsBean>) {
                // The refresh indicator stops and content is shown before the code is checked. The
                // network-error view replaces it only if content was never shown. For example, a
                // failed first load shows the error view, while a failed refresh keeps the old
                // details.
                mMvpView.refreshComplete()
                mMvpView.showBaseContent()
                val bean = t.data
                if (t.code == null || t.code != 200 || bean == null) {
                    if (mMvpView.isContentShow.not()) mMvpView.showBaseNetError()
                } else {
                    //刷新售军详情页面信息
                    mMvpView.showLiveDetailsInfo(bean!!)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Errors follow the same rule: show the error view on a first load, otherwise keep
                // the existing content.
                if (mMvpView.isContentShow.not()) {
                    mMvpView.showBaseNetError()
                } else {
                    mMvpView.showBaseContent()
                }
            }
        }, liveId)
    }

    /**
     * 获取直播提醒状态
     * @param liveId 直播id
     */
    fun getLiveRemindStatus(liveId: Long, uuid: String) {
        PublishApi.getInstance().getLiveRemindStatus(object : BaseObserver<HttpResult<LiveRemindStatusBean>>(this) {
            override fun onNext(t: HttpResult<LiveRemindStatusBean>) {
                // On a non-200 code the view receives null, meaning the status is unknown. On
                // success it receives the whole HttpResult, not only its data.
                if (t.code == null || t.code != 200) {
                    mMvpView.upDataLiveRemindStatus(null)
                } else {
                    mMvpView.upDataLiveRemindStatus(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.upDataLiveRemindStatus(null)
            }
        }, liveId, uuid)
    }

    /**
     * 大售军修改状态
     */
    fun updateBigLiveStatus(singleId: Long, status: Int) {
        // Only onNext is overridden here, so request errors get only BaseObserver's default
        // handling.
        PublishApi.getInstance().getUpdateBigLiveResult(object : BaseObserver<HttpResult<Any?>>(this) {
            override fun onNext(t: HttpResult<Any?>) {
                if (t.code == null || t.code != 200) {
                    // Shows the server's message on failure, or empty text if there is no message.
                    ToastUtils.showToast(true, t.message ?: "")
                } else {
                    ToastUtils.showToast(true, "修改成功")
                    mMvpView.updateSuccess()
                }
            }
        }, singleId, status)
    }

}
