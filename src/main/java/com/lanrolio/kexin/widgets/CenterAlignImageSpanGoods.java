/*
 * Centres the logo in draw the same way CenterAlignImageSpan does. It adds a getSize that reserves
 * the logo width plus a 4dp gap and makes the line tall enough for a logo bigger than the font.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Brand logo in front of a goods title: the bitmap is centred on the line and keeps a small gap
 * to the text after it.
 */
public class CenterAlignImageSpanGoods extends ImageSpan {

    private final int gap;

    public CenterAlignImageSpanGoods(Context context, Bitmap bitmap) {
        super(context, bitmap);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // a logo taller than the text widens the line around the text's centre
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            // With ascent -30 and descent 8, the font is 38 high. A 50px logo gives extra 6, so
            // ascent becomes -36 and descent 14. A smaller logo leaves the font's ascent and
            // descent unchanged.
            int extra = Math.max(0, rect.height() - fontHeight) / 2;
            fm.ascent = pfm.ascent - extra;
            fm.descent = pfm.descent + extra;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The gap is added only to the reported width. draw places the logo at x, so the gap falls
        // after it.
        return rect.right + gap;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Uses the paint's own metrics, not the widened ones from getSize, so the logo centres on
        // the glyphs rather than on the enlarged line.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
