/*
 * Replaces a run of text with the same characters drawn at its own sp size and in a colour given
 * as a string, centred vertically within the line. getSize and draw each build a fresh TextPaint
 * through getCustomTextPaint, so the width reserved by the layout matches the width that is drawn.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * ReplacementSpan，以自定义字号和颜色绘制文字，并在行内垂直居中
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    private Context context;
    private int textSize;
    /**
     * Parsed with Color.parseColor on every measure and draw, so an unparseable string throws
     * IllegalArgumentException at that point.
     */
    private String textColor;

    public VerticalAlignTextSpan(Context context, int textSize, String textColor) {
        this.context = context;
        this.textSize = textSize;
        this.textColor=textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence charSequence = text.subSequence(start, end);
        TextPaint tp = getCustomTextPaint(paint);
        // fm is left untouched, so the line height comes from the surrounding text rather than
        // from this span's size.
        return (int) tp.measureText(charSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);

        TextPaint tp = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = tp.getFontMetricsInt();
        // Shifts the baseline so the text's midpoint lands on the line's midpoint. For example,
        // with y = 50, ascent = −20, descent = 6, top = 10 and bottom = 70, the text centre is 43
        // and the line centre is 40, so transY = 50 − 3 = 47.
        int transY = y - ((y + fm.descent + y + fm.ascent) / 2 - (top + bottom) / 2);

        canvas.drawText(charSequence.toString(), x, transY, tp);

    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint tp = new TextPaint(srcPaint);
        tp.setColor(Color.parseColor(textColor));
        tp.setTextSize(sp2px(textSize));
        return tp;
    }

    /**
     * Multiplies by scaledDensity, so the user's font scale is included; for example, 14 sp at a
     * scaledDensity of 3 gives 42 px.
     */
    public float sp2px(float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

}
