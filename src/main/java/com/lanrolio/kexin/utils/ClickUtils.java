/*
 * Debounces clicks with one static timestamp shared by all callers. isFastClick returns true for
 * any call made less than 500 ms after the last accepted call, and only accepted calls move the
 * timestamp.
 */
package com.lanrolio.kexin.utils;

/**
 * 用于点击方法的操过快的效验
 */
public class ClickUtils {
    //两次点击间隔不能少于500ms
    private static final int MIN_DELAY_TIME= 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean isFast = true;
        long currentClickTime=System.currentTimeMillis();
        if ((currentClickTime-lastClickTime)>=MIN_DELAY_TIME) {
            isFast = false;
            lastClickTime = currentClickTime;
        }
        return isFast;
    }
}
