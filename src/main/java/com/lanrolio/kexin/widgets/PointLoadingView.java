/*
 * Self-animating view that draws three dots in a row, one highlighted at a time, followed by
 * optional text, all centered in its bounds. Its size comes from the dot dimensions and the text
 * width. Every draw advances the highlight and, while the view is shown, schedules the next frame
 * 300 ms later.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载更多的提示：三个圆点依次变亮，后面跟一行提示文字（setToastMsg 设置，空则只有圆点）。
 */
public class PointLoadingView extends View {

    private static final int DOTS = 3;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private String toastMsg = "加载中";
    private int step;

    public PointLoadingView(Context context) {
        this(context, null);
    }

    public PointLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        dotPaint.setColor(Color.parseColor("#FF0F23"));
        textPaint.setColor(Color.parseColor("#999999"));
        // scaledDensity makes the text follow the user's font size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setToastMsg(String msg) {
        toastMsg = msg == null ? "" : msg;
        // The width depends on the text, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    private float contentWidth() {
        // Three 6 dp dots plus two 6 dp gaps make 30 dp; text adds one more gap plus its own
        // width.
        float dots = DOTS * 2 * radius + (DOTS - 1) * gap;
        return TextUtils.isEmpty(toastMsg) ? dots : dots + gap + textPaint.measureText(toastMsg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.round(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(Math.max(2 * radius, textPaint.getFontSpacing())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - contentWidth()) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            dotPaint.setAlpha(i == step ? 255 : 80);
            canvas.drawCircle(x, cy, radius, dotPaint);
            x += 2 * radius + gap;
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // After the loop, x is one dot width plus a gap beyond the last center, so x - radius
            // starts the text one gap after the last dot. The ascent and descent offset centers
            // the glyphs on cy.
            canvas.drawText(toastMsg, x - radius, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
        if (isShown()) {
            step = (step + 1) % DOTS;
            postInvalidateDelayed(300);
        }
    }
}
