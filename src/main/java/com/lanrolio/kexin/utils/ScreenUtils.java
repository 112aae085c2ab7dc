/*
 * Holds screen metrics that initSettings records once in static fields, and converts between dp
 * and px using a Context's current DisplayMetrics. Overloads without a Context read through
 * BaseApplication.sApplication, so they work only after that is set. The class also checks and
 * requests the unknown-sources install permission and launches the system installer for an APK,
 * using a FileProvider content Uri from Android 7.0 on.
 */
package com.lanrolio.kexin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;

import com.lanrolio.kexin.application.BaseApplication;

import java.io.File;

/**
 * 屏幕尺寸、单位换算；启动时 initSettings 记下屏幕参数（请求头里要用）
 */
public class ScreenUtils {

    /**
     * These fields stay zero until initSettings runs, and nothing in this class fills them in
     * otherwise.
     */
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDpi;
    public static int screenWidthDip;
    public static int screenHeightDip;

    public static void initSettings(int widthPixels, int heightPixels, float density, DisplayMetrics dm) {
        screenWidthPx = widthPixels;
        screenHeightPx = heightPixels;
        ScreenUtils.density = density;
        densityDpi = dm.densityDpi;
        // Adding 0.5 before the int cast rounds to the nearest value for positive inputs: 1080 px
        // at density 2.75 is 392.7, stored as 393.
        screenWidthDip = (int) (widthPixels / density + 0.5f);
        screenHeightDip = (int) (heightPixels / density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Same rounding: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dip2px(Context context, float dipValue) {
        return dp2px(context, dipValue);
    }

    public static int dip2px(float dipValue) {
        return dp2px(BaseApplication.sApplication, dipValue);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 手机屏幕宽度(px)
     */
    public static int getMobileWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name, and returns 0 when the
        // resource is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getDimensionPixelSize(int id) {
        return BaseApplication.sApplication.getResources().getDimensionPixelSize(id);
    }

    /**
     * 8.0以上安装未知来源应用需要授权
     */
    public static boolean checkCanInstallUnknownApk(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From 8.0 on, the user must allow the app to request installs; earlier versions need
            // no such grant here.
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 打开“安装未知应用”授权页
     */
    public static void goSystemInstallUnknownApk(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 调起系统安装 apk（7.0以上通过 MyFileProvider）
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From 7.0 on, a file Uri cannot be handed to another app, so the APK goes through a
            // content Uri. Its authority must match the FileProvider declared for the app, and
            // temporary read access is granted.
            uri = FileProvider.getUriForFile(context, "com.lanrolio.kexin.filter.MyFileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
