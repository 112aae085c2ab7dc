/*
 * Shows the time left until a deadline as a countdown that ticks once per second. setCountDownTime
 * turns the wall-clock gap into a deadline on the elapsedRealtime clock and starts the tick. The
 * tick renders the time through showLeft and reposts itself until zero. Detaching cancels the
 * tick, and reattaching restarts it if a deadline was set.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 倒计时文字：显示到结束时间还剩的 时:分:秒（超过一天前面加“x天”），每秒刷新，到 0 停止。
 */
public class CountDownView extends AppCompatTextView {

    private long deadline;   // elapsedRealtime at which the count reaches zero

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = deadline - SystemClock.elapsedRealtime();
            showLeft(left);
            if (left > 0) {
                // Waits until the next whole-second boundary: with 2500 ms left it shows 3 s,
                // waits 500 ms, then shows 2 s with exactly 2000 ms left.
                postDelayed(this, Math.min(1000, left % 1000 == 0 ? 1000 : left % 1000));
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param endTime    结束时间（毫秒时间戳）
     * @param systemTime 当前时间，最好是服务器时间，避免本机时间不准
     */
    public void setCountDownTime(long endTime, long systemTime) {
        // Cancels any running tick so that two tick chains never post in parallel.
        removeCallbacks(tick);
        // Only the gap between the two times matters, and anchoring it to elapsedRealtime keeps
        // changes to the device clock from moving the deadline.
        deadline = SystemClock.elapsedRealtime() + (endTime - systemTime);
        tick.run();
    }

    private void showLeft(long left) {
        // Rounds up to whole seconds and clamps at zero: 1 ms left shows 00:00:01, and 90061 s
        // shows 1天01:01:01.
        long seconds = Math.max(0, (left + 999) / 1000);
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (deadline != 0) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
