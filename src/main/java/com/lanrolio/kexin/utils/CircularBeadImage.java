/*
 * Image view that clips its own drawing to a rounded rectangle covering the whole view. The corner
 * radius starts at 32 and can be changed with setRadius; the new value is used on the next onDraw.
 */
package com.lanrolio.kexin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片
 */
public class CircularBeadImage extends AppCompatImageView {
    private int radius = 32;

    public CircularBeadImage(Context context) {
        this(context, null);
    }

    public CircularBeadImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularBeadImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows the view's current width and height.
        Path path = new Path();
        //四个圆角
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw so that the image itself is drawn inside the
        // rounded corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
