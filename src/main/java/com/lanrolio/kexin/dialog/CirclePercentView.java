/*
 * Draws a circular progress ring: a full gray circle, a white arc over it sized by the stored
 * percentage, and the whole-number percent centred in white text. setPercentage clamps the value
 * and schedules a redraw. onDraw recomputes the ring's bounds from the current view size on every
 * pass.
 */
package com.lanrolio.kexin.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上按百分比画出进度弧，中间显示百分数
 */
public class CirclePercentView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4dp. The same paint draws both arcs, and only its colour changes between
        // them.
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /**
     * 进度 0~100
     */
    public void setPercentage(float percentage) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke so the stroke's outer edge meets the view bounds
        // instead of being clipped.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // Starts at -90, the top, and sweeps clockwise. For example, 25 gives a 90-degree arc.
        canvas.drawArc(oval, -90, 360 * percentage / 100, false, ringPaint);
        // Shifts the baseline so the text's vertical middle sits at the centre. ascent is
        // negative, so this adds about half the glyph height.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // The cast drops the fraction, so 66.7 shows as 66%.
        canvas.drawText((int) percentage + "%", getWidth() / 2f, y, textPaint);
    }
}
