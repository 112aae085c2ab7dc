/*
 * Makes an activity's content draw under a transparent status bar, then moves chosen views down by
 * the status bar height so they do not sit beneath it. immersive sets up the window first, and
 * darkMode may follow on light backgrounds. setPaddingSmart or setMargin is then applied to the
 * top views. Every step is skipped below KitKat, the same floor immersive uses, so views are only
 * moved when the content really extends under the bar.
 */
package com.lanrolio.kexin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下面，状态栏透明
     */
    public static void immersive(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        // From Lollipop the bar colour can be set directly. The translucent flag is cleared, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // OR-ing onto the current flags keeps any that are already set. LAYOUT_FULLSCREEN lets
            // the layout extend under the bar, and LAYOUT_STABLE keeps the insets steady.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // KitKat has no status bar colour, so the translucent flag is the only way to draw
            // under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏黑色字体（6.0以上）
     */
    public static void darkMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // OR-ing keeps the layout flags set by immersive, so the two calls can be made in either
        // order.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 顶部留出状态栏的高度：paddingTop 加状态栏高度，固定高度的 View 高度也加上
     */
    public static void setPaddingSmart(Context context, View view) {
        if (context == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusHeight = ScreenUtils.getStatusHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows, because MATCH_PARENT and WRAP_CONTENT are negative and
        // stay as they are. For example, height 144 with a status height of 72 becomes 216, and
        // paddingTop 0 becomes 72, so the content keeps its 144. Each call adds again, so call it
        // once per view.
        if (lp != null && lp.height > 0) {
            lp.height += statusHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * topMargin 加状态栏高度
     */
    public static void setMargin(Context context, View view) {
        if (context == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Params without margins are left unchanged. Like the padding variant, each call adds the
        // height again.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += ScreenUtils.getStatusHeight(context);
            view.setLayoutParams(lp);
        }
    }
}
