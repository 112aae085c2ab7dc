/*
 * Helpers that read the device's screen height and render a laid-out view into a new bitmap over a
 * solid background colour.
 */
package com.lanrolio.kexin.widgets.recyclerview.darg.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ScreenUtils {
    /**
     * 获取屏幕的高度.
     */
    fun getScreenHeight(ctx: Context): Int {
        // Reads the system-wide display metrics, so the result is the full display height in
        // pixels and does not depend on the passed context.
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * The view must already be measured and laid out: a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    fun getDrawingCacheWithColorBg(contentView: View, color: Int): Bitmap {
        val contentWidth = contentView.width
        val contentHeight = contentView.height
        val bitmap = Bitmap.createBitmap(
            contentWidth,
            contentHeight,
            Bitmap.Config.ARGB_8888
        )
        // Filling first means any transparent pixels of the view show this colour once the view is
        // drawn over it.
        bitmap.eraseColor(color)
        contentView.draw(Canvas(bitmap))
        return bitmap
    }
}
