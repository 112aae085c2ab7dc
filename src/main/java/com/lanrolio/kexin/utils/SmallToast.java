/*
 * Shows short centered toasts from any thread and keeps one static Toast, so each new message
 * cancels the one still on screen.
 */
package com.lanrolio.kexin.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.lanrolio.kexin.application.BaseApplication;

/**
 * 屏幕中间的短提示
 */
public class SmallToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showToast(String msg) {
        if (msg == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Toasts are shown from the main thread, so calls from other threads re-enter here
            // through the main Handler.
            HANDLER.post(() -> showToast(msg));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.sApplication, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 先提示 msg，delay 毫秒后换成 nextMsg（如“上传中” → “收藏成功”）
     */
    public static void showToast(String msg, long delay, String nextMsg) {
        showToast(msg);
        // A null nextMsg is dropped when the delay ends, leaving the first message as the only one
        // shown.
        HANDLER.postDelayed(() -> showToast(nextMsg), delay);
    }
}
