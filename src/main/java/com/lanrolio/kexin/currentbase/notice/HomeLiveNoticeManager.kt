/*
 * Queues live notices and shows them one at a time to every registered listener, through one
 * shared instance returned by getManager. haveNewNotice appends to the queue and calls play, which
 * proceeds only when no notice is current: it takes the head, sends it to each listener, and
 * starts a six-second RxJava timer whose main-thread callback calls hideFinish. hideFinish clears
 * the current notice and plays the next, so queued notices appear in arrival order six seconds
 * apart. The map and list have no locking, and the timer callback runs on the main thread.
 */
package com.lanrolio.kexin.currentbase.notice

import android.annotation.SuppressLint
import android.util.Log
import com.lanrolio.kexin.bean.notice.HomeLiveNoticeBean
import com.lanrolio.kexin.bean.notice.HomeLiveNoticeMissionBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class HomeLiveNoticeManager @JvmOverloads constructor() {
    /**
     * Keyed by the string each listener registered with; an existing key is never replaced.
     */
    private var onReceiveNewNoticeListeners: HashMap<String, ReceiveNewNoticeListener> = HashMap()
    private var mAnimAllData: MutableList<HomeLiveNoticeBean> = ArrayList()
    /**
     * Non-null while a notice is being shown; play treats it as the busy flag.
     */
    private var nowNotice: HomeLiveNoticeBean? = null
    fun haveNewNotice(data: HomeLiveNoticeBean) {
        mAnimAllData.add(data)
        play()
    }

    @SuppressLint("CheckResult")
    private fun play() {
        // Checking nowNotice keeps a second haveNewNotice from starting another notice before the
        // timer ends.
        if (nowNotice == null && !mAnimAllData.isEmpty()) {
            Log.e("NoticeTag", "play()")
            nowNotice = mAnimAllData.removeAt(0)
            // Every listener gets the same bean, in no fixed order since this is a HashMap.
            for ((_, value) in onReceiveNewNoticeListeners) {
                value.play(nowNotice!!)
            }
            // The layout starts fading three seconds after play and is gone one second later, so
            // with this six-second timer the next notice follows about two seconds after the
            // previous one disappears.
            Observable.timer(6000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe( {
                hideFinish()
            }
            ) { throwable -> throwable.printStackTrace() }
        }
    }

    fun hideFinish() {
        nowNotice = null
        // Clears the busy flag, then starts the next queued notice if there is one.
        if (!mAnimAllData.isEmpty()) {
            play()
        }
    }

    fun addReceiveNewNoticeListener(key: String, onReceiveNewNoticeListener: ReceiveNewNoticeListener) {
        if (!onReceiveNewNoticeListeners.containsKey(key)) {
            onReceiveNewNoticeListeners.put(key, onReceiveNewNoticeListener)
        }
    }

    fun removeReceiveNewNoticeListener(key: String) {
        if (onReceiveNewNoticeListeners.containsKey(key)) {
            onReceiveNewNoticeListeners.remove(key)
        }
    }

    /**
     * 清除所有待显示的Notice消息
     */
    fun clareNoticeMessage() {
        // Drops only waiting notices; the one already shown and its timer carry on.
        mAnimAllData.clear()
    }

    //用来测试
    fun test() {
        val bean = HomeLiveNoticeMissionBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1141259048,554497535&fm=26&gp=0.jpg",
                "testUser", "测试内容")
        bean.userName = "testUser1"
        haveNewNotice(bean)
        bean.userName = "testUser2"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
        bean.userName = "testUser3"
        haveNewNotice(bean)
    }

    companion object {
        /**
         * Built on the first getManager call; Kotlin's lazy is synchronized by default, so every
         * caller shares this one instance.
         */
        private val homeNoticeManagers by lazy{HomeLiveNoticeManager()}

        @JvmStatic
        fun getManager() = homeNoticeManagers
    }
}
