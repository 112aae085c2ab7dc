/*
 * Renders a view, such as an image with a WaterMaskView over it, into an ARGB bitmap.
 */
package com.lanrolio.kexin.utils.water;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 水印图片
 */
public class WaterMaskUtil {

    /**
     * 把 View 当前显示的内容（含子 View，如水印）画成 Bitmap；View 还没有尺寸时先按内容测量布局
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED specs let a view that was built in code and never attached take its
            // natural content size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Clamped to 1 because creating a bitmap with a zero side throws.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
