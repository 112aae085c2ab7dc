/*
 * Keeps a rounded-rectangle Path sized to a view and clips a Canvas to it; setRectAdius and
 * roundRectSet each rebuild the path, and canvasSetLayer applies the one built last.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Clips a view's drawing to a rounded rectangle of its size: roundRectSet after each layout,
 * canvasSetLayer before drawing (it saves the canvas once; the view restores it).
 */
public class RoundViewDelegate {

    private final View view;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
    }

    public void setRectAdius(float radius) {
        this.radius = radius;
        // The path is rebuilt at once, so the new radius shows without waiting for another layout.
        roundRectSet(view.getWidth(), view.getHeight());
    }

    public void roundRectSet(int width, int height) {
        rect.set(0, 0, width, height);
        path.reset();
        // 半径不超过短边的一半
        float r = Math.min(radius, Math.min(width, height) / 2f);
        // Example: a 200x60 view with radius 40 gets r = min(40, 30) = 30, so the short ends
        // become full half-circles.
        path.addRoundRect(rect, r, r, Path.Direction.CW);
    }

    public void canvasSetLayer(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
    }
}
