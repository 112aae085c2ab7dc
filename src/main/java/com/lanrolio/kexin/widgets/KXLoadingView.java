/*
 * Draws a white 270° arc with round caps and redraws itself every 16 ms while shown, turning it
 * 10° per frame. Becoming visible again restarts the loop.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片加载中的转圈：一段圆弧绕中心旋转，只在可见时转动。
 */
public class KXLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public KXLoadingView(Context context) {
        this(context, null);
    }

    public KXLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = Math.round(36 * getResources().getDisplayMetrics().density);
        // 36 dp, unless the spec is smaller or exact.
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centers the largest square and insets it by half the stroke so the line isn't clipped:
        // 72 px with a 6 px stroke gives an oval from 3 to 69.
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(oval, angle, 270, false, paint);
        if (isShown()) {
            // 10° every 16 ms is about one turn per 0.58 s; the loop ends once isShown is false.
            angle = (angle + 10) % 360;
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) invalidate();
    }
}
