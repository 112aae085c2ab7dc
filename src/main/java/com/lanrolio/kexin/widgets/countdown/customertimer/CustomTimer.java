/*
 * Runs a repeating one-second tick on a Handler. start() posts a message at once. Each handled
 * message passes the running value to onTick, adds 1000 and reposts itself a second later. Ticks
 * repeat until onFinish() removes the pending message.
 */
package com.lanrolio.kexin.widgets.countdown.customertimer;

import android.os.Handler;
import android.os.Message;

public abstract class CustomTimer implements Handler.Callback {

    private long startTime;

    public CustomTimer(long mMillisInFuture) {
        this.startTime = mMillisInFuture;
    }

    private static final long mCountdownInterval = 1000 ;//毫秒
    /**
     * 消息的Id标识
     */
    private static final int MSG = 3;

    /**
     * A Handler built this way binds to the Looper of the constructing thread, so the timer must
     * be created on a thread with a Looper, and onTick runs on that thread.
     */
    private Handler mHandler = new Handler(this);


    private synchronized CustomTimer start(long delayMillis) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }
    /**
     * 开始计时，这个方法会立即触发，不需要等待
     */
    public final synchronized void start() {
        start(startTime);
    }
    /**
     * 结束计时
     */
    public final synchronized void onFinish() {
        mHandler.removeMessages(MSG);
    }
    @Override
    public boolean handleMessage(Message msg) {
        synchronized (this) {
            onTick(startTime);
            // The increment comes after the callback, so a timer built with 0 reports 0, 1000,
            // 2000 and so on.
            startTime = startTime + mCountdownInterval;
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), mCountdownInterval);
            return true;
        }
    }
    /**
     * 回调函数，在每一个消息结束后执行
     * @param millisIntervalFuture   当前累计的时间
     */
    public abstract void onTick(long millisIntervalFuture);
}
