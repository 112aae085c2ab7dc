/*
 * Animated volume bars: startAnim runs an endless linear ValueAnimator over one sine period, each
 * frame stores the phase and invalidates, and onDraw turns the phase into bar heights. Detaching
 * cancels the animator, after which startAnim builds a fresh one.
 */
package com.lanrolio.kexin.widgets.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 直播中的跳动音柱：几根竖条高低起伏，startAnim 后一直循环到离开窗口。
 */
public class VoicePlayView extends View {

    private static final int BARS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startAnim() {
        // Calls made while the animator is running are ignored, so only one animator drives the
        // phase.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to a 12 dp square unless the parent imposes a size.
        int def = Math.round(12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Three bars plus two equal gaps split the width into five slots, e.g. 30 px gives 6 px
        // bars at x = 0, 12 and 24.
        float barWidth = w / (2 * BARS - 1);
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < BARS; i++) {
            // 每根柱子相位错开，高度在 30%~100% 之间变化
            float level = 0.65f + 0.35f * (float) Math.sin(phase + i * 2 * Math.PI / BARS);
            float left = getPaddingLeft() + i * 2 * barWidth;
            canvas.drawRect(left, bottom - h * level, left + barWidth, bottom, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite repeat so the view is no longer redrawn after leaving the window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
