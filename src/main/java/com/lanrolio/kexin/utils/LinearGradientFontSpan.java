/*
 * ReplacementSpan that draws its text range with a two-colour linear gradient, either horizontal
 * or vertical. getSize measures the range and copies the paint's font metrics, so the line height
 * stays as for plain text. draw then builds the gradient from that width before drawing the text.
 */
package com.lanrolio.kexin.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {

    private int startColor;
    private int endColor;
    private boolean isLeftToRight;
    /**
     * Width from the latest getSize call. draw reads it, so the span must be measured before it is
     * drawn.
     */
    private int mSize;

    /**
     *
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     * @param isLeftToRight true 为从左到右渐变，false 为从上到下渐变
     */
    public LinearGradientFontSpan(int startColor, int endColor, boolean isLeftToRight) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.isLeftToRight = isLeftToRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        mSize = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // fm is null when only the width is asked for, so the metrics are copied only when given.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }

        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int
            top, int y, int bottom, @NonNull Paint paint) {
        // The horizontal gradient runs from x to x + mSize across the span. The vertical one runs
        // from ascent to descent around baseline y, e.g. baseline 100 with ascent -40 and descent
        // 10 spans 60 to 110. REPEAT tiles the colours beyond those bounds.
        LinearGradient linearGradient = isLeftToRight ? new LinearGradient(x, 0, x + mSize, 0,
                startColor, endColor, Shader.TileMode.REPEAT) :
                new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(), startColor, endColor,
                        Shader.TileMode.REPEAT);
        paint.setShader(linearGradient);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
