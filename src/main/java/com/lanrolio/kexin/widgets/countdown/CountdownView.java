/*
 * Shows whole hours, minutes and seconds. A CountDownTimer drives it when counting down, and a
 * CustomTimer when counting up. start records zeroAt against elapsedRealtime, so after the view
 * detaches and reattaches, the time is recomputed from the clock rather than from the stopped
 * timer.
 */
package com.lanrolio.kexin.widgets.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lanrolio.kexin.widgets.countdown.customertimer.CustomTimer;

import java.util.Locale;

/**
 * 计时文字 时:分:秒。默认倒计时（start 传剩余毫秒），setTimerType(false) 后改为正计时
 * （start 传已经过的毫秒）。
 */
public class CountdownView extends AppCompatTextView {

    private boolean isCountDown = true;
    private CountDownTimer countDownTimer;
    private CustomTimer countUpTimer;
    // elapsedRealtime when the shown time was 0 (count up) or will be 0 (count down); 0 = idle
    private long zeroAt;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isCountDown true 倒计时，false 正计时
     */
    public void setTimerType(boolean isCountDown) {
        this.isCountDown = isCountDown;
    }

    public void start(long millis) {
        stop();
        // Example: counting down 90000 ms at elapsed 1000000 gives zeroAt 1090000, while counting
        // up 90000 ms gives 910000.
        zeroAt = isCountDown ? SystemClock.elapsedRealtime() + millis : SystemClock.elapsedRealtime() - millis;
        run(millis);
    }

    private void run(long millis) {
        if (isCountDown) {
            countDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateShow(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Clearing zeroAt marks the countdown as finished, so reattaching does not
                    // restart it.
                    zeroAt = 0;
                    updateShow(0);
                }
            };
            // Shows the starting value right away, before the timer's first tick.
            updateShow(millis);
            countDownTimer.start();
        } else {
            // A negative elapsed value starts from 0.
            countUpTimer = new CustomTimer(Math.max(0, millis)) {
                @Override
                public void onTick(long millisIntervalFuture) {
                    updateShow(millisIntervalFuture);
                }
            };
            countUpTimer.start();
        }
    }

    public void stop() {
        zeroAt = 0;
        cancel();
    }

    private void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countUpTimer != null) {
            countUpTimer.onFinish();
            countUpTimer = null;
        }
    }

    public void updateShow(long millis) {
        // Example: 3725000 ms is 3725 s, shown as 01:02:05; negative input shows 00:00:00.
        long seconds = Math.max(0, millis / 1000);
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 列表里滑出去再滑回来时接着计时
        if (zeroAt != 0 && countDownTimer == null && countUpTimer == null) {
            long now = SystemClock.elapsedRealtime();
            // Example: zeroAt 1090000 and now 1050000 resume a countdown with 40000 ms left;
            // counting up resumes from now - zeroAt.
            run(isCountDown ? Math.max(0, zeroAt - now) : now - zeroAt);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the timers are dropped; zeroAt is kept so that reattaching can resume.
        cancel();
        super.onDetachedFromWindow();
    }
}
