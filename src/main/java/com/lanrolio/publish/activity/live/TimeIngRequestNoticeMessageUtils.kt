/*
 * Polls the live room's notice messages every 30 seconds using a Handler message loop with what ==
 * 0. startRequestMessage records liveId, clears the notice manager and posts one immediate
 * message. Each time that message is handled, it fetches page 1 with 3 rows, invokes the callback
 * and schedules the next message. onDetachedFromWindow removes pending messages, which ends the
 * loop. serverTime is shared between calls: each response overwrites it, and the next request
 * sends it.
 */
package com.lanrolio.publish.activity.live

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.notice.HomeLiveNoticeMissionBean
import com.lanrolio.kexin.currentbase.notice.HomeLiveNoticeManager
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

/**
 *  用于维护直播间消息队列的获取时间轮询处理
 * @property COUNT_DELAY Long
 * @property requestNoticeMessageCallBack RequestNoticeMessageCallBack?
 * @property liveId Long?
 * @property serverTime Long
 * @property handler Handler
 */
class TimeIngRequestNoticeMessageUtils {
    /**
     * Implemented by the host so it can react on every poll tick.
     */
    interface RequestNoticeMessageCallBack {
        fun callBack()
    }

    private var requestNoticeMessageCallBack: RequestNoticeMessageCallBack? = null

    constructor()

    constructor(requestNoticeMessageCallBack: RequestNoticeMessageCallBack?) {
        this.requestNoticeMessageCallBack = requestNoticeMessageCallBack
    }

    /**
     * 每30秒轮询一次
     */
    private val COUNT_DELAY: Long = 30*1000
    private var liveId: Long? = null
    /**
     * This holds the device clock only until the first response arrives; after that it tracks the
     * time the server returns.
     */
    private var serverTime: Long = System.currentTimeMillis()

    private val handler: Handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                if (msg!!.what == 0) {
                    // liveId is forced non-null, so a message must not be handled before
                    // startRequestMessage has set it.
                    getLiveInteractionList(1, 3, liveId!!)
                    // The callback runs on every tick whatever the request's outcome.
                    requestNoticeMessageCallBack?.callBack()
                    // The handler reschedules itself, so polling continues until the pending
                    // message is removed.
                    sendEmptyMessageDelayed(0, COUNT_DELAY)
                }
            }
        }
    }

    fun startRequestMessage(liveId: Long) {
        this.liveId = liveId

        HomeLiveNoticeManager.getManager().clareNoticeMessage()
        // Removing any pending message first keeps exactly one loop alive; without it, calling
        // start twice would double the polling rate.
        if (handler.hasMessages(0))
            handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 0)
    }

    fun onDetachedFromWindow() {
        if (handler.hasMessages(0))
            handler.removeMessages(0)
        HomeLiveNoticeManager.getManager().clareNoticeMessage()
    }

    /**
     * 获取直播互动列表
     */
    fun getLiveInteractionList(page: Int, pageSize: Int, liveId: Long) {
        // Unlike the presenter's observers, this BaseObserver is created without a presenter
        // argument.
        PublishApi.getInstance().getLiveNoticMessage(
            object :
                BaseObserver<HttpResult<HttpListResult<RowsBean>>>() {
                override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                    // When rows is null, the manager is left untouched. Each row becomes one
                    // notice, and any missing user field or description is replaced with an empty
                    // string.
                    if (t.data?.rows != null) {
                        (t.data!!.rows as List<RowsBean>).forEach {
                            HomeLiveNoticeManager.getManager().haveNewNotice(
                                HomeLiveNoticeMissionBean(
                                    it.user?.icon ?: "",
                                    it.user?.nickName ?: "",
                                    it.description ?: "",
                                    it.user?.uuid ?: ""
                                )
                            )
                        }
                    }
                    // A zero serverTime in the response falls back to the device clock, so the
                    // next request never sends zero.
                    serverTime = if (t.serverTime != 0L) {
                        t.serverTime
                    } else {
                        System.currentTimeMillis()
                    }
                }
            }, page, pageSize, liveId, serverTime
        )
    }
}
