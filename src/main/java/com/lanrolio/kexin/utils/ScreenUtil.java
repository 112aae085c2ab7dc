/*
 * Exposes the current display height in pixels by delegating to ScreenUtils.getScreenHeight.
 */
package com.lanrolio.kexin.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeightPx(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }
}
