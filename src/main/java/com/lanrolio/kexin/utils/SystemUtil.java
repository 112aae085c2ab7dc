/*
 * Wraps Android system services and intents for the app: clipboard copy, reading the channel and
 * version from the package manager, keyboard show and hide, status-bar margin, notification and
 * overlay permission checks, and launching the dialer, browser, settings, home screen and other
 * apps. Most methods are stateless and act through the Context passed in. The channel code is read
 * from manifest meta-data through BaseApplication.sApplication and cached in a static field.
 * Failures are mostly caught and logged, with a fallback value returned instead.
 */
package com.lanrolio.kexin.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.common.ActivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SystemUtil {
    /**
     * Request code passed with the overlay-settings screen when the caller is an Activity, so its
     * onActivityResult can recognise the return.
     */
    public static int REQUEST_WINDOWS = 11011;

    /**
     * 复制文本
     *
     * @param context
     * @param text
     */
    public static void coPyCode(Activity context, String text) {
        // Any failure, such as a missing clipboard service, is logged and the copy is skipped.
        try {
            //复制
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("simple_text", text);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cache for getAgentCode, filled only by a non-empty manifest value.
     */
    private static String agentCode;
    private static String agent;

    public static String getAgentCode() {
        if (!TextUtils.isEmpty(agentCode)) return agentCode;
        // A manifest without meta-data gives a null bundle, whose getString throws; that is caught
        // and leads to the fallback below.
        try {
            String des = "";
            PackageManager packageManager = BaseApplication.sApplication.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseApplication.sApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            des = bundle.getString("UMENG_CHANNEL");  //获取meta-data中key为UMENG_CHANNEL的值
            if (!TextUtils.isEmpty(des)) {
                agentCode = des;
                return des;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback literal is not cached, so every call retries the lookup until a real value
        // is found.
        return "UMENG_CHANNEL";
    }

    /**
     * 获取VersionCode
     *
     * @return
     */
    public static int getVersionCode() {
        PackageManager packageManager = BaseApplication.sApplication.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(BaseApplication.sApplication.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 signals that the package info could not be read.
        return 0;
    }

    /**
     * 获取VersionName
     *
     * @return
     */
    public static String getVerSionName() {
        PackageManager packageManager = BaseApplication.sApplication.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(BaseApplication.sApplication.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fixed fallback returned when the version name cannot be read.
        return "1.0.2";
    }


    /*
    * 给状态栏留出位置
    * */
    public static void addStatusHeightMargin(View v) {
        int height = ScreenUtils.getStatusHeight(v.getContext());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Adds to the margin already set, so calling twice on one view adds the status bar height
        // twice. The view's layout params must be MarginLayoutParams or the cast throws.
        params.topMargin += height;
        v.setLayoutParams(params);
    }

    /*
    * 获得用户手机型号名
    *
    * */
    public static String getMobileType() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    /**
     * 弹出键盘
     *
     * @param v
     */
    public static void showSoftInputFromWindow(View v) {
        InputMethodManager inputManager =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for a normal show; the keyboard appears only if v is the focused view of an
        // active window.
        inputManager.showSoftInput(v, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInputFromWindow(Activity act) {
        if (act == null) return;
        InputMethodManager inputManager =
                (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token is used, so no focused view is needed.
        inputManager.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }


    public static boolean isRunningBackground() {
        return ActivityManager.getInstance().isRunningBackground();
    }

    /**
     * 是否允许推送消息
     *
     * @param context
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {

        // Before KitKat there is no app-ops check, so notifications are reported as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection; if either lookup
            // or the call fails, the catch below makes the result false.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
    * overly窗口权限
    * */
    public static void requestSettingCanDrawOverlays(final Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Both SDK branches build the same intent, and below M nothing is started. An Activity
        // caller gets a result under REQUEST_WINDOWS, while any other Context needs
        // FLAG_ACTIVITY_NEW_TASK because it has no task to start into.
        if (sdkInt >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

            if (!(context instanceof Activity)) {//System Alert 方式需要添加Task栈信息
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The package: URI opens the overlay switch for this app directly.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_WINDOWS);
            } else {
                context.startActivity(intent);
            }


        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

            if (!(context instanceof Activity)) {//System Alert 方式需要添加Task栈信息
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.setData(Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_WINDOWS);
            } else {
                context.startActivity(intent);
            }
        }
    }


    /*是否有可处理该Intent的Activity*/
    private static boolean findActivity(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /*调系统设置*/
    private static void goToCommonAppSetting(Context context) {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        // Opens this app's details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);
    }

    /*是否安装该app*/
    public static Boolean hasInstallApp(Context context, String packageString) {
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept; a name
            // the package manager does not know raises NameNotFoundException and gives false.
            return context.getPackageManager().getApplicationInfo(packageString, PackageManager.GET_UNINSTALLED_PACKAGES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*获取安装的app信息*/
    public static PackageInfo getAppInfo(Context context, String packageString) {
        PackageManager packageManager = context.getPackageManager();
        // Scans every installed package and returns the first with the exact name, or null if none
        // matches.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(packageString)) {
                    return packages.get(i);
                }
            }
        }

        return null;
    }

    public static List<String> mapsList() {
        List<String> appList = new ArrayList<>();
        // Three map app package names, in the order hasMap reports them.
        appList.add("com.autonavi.minimap");
        appList.add("com.baidu.BaiduMap");
        appList.add("com.tencent.map");
        return appList;
    }

    public static List<String> hasMap(Context context) {
        List<String> mapsList = mapsList();
        List<String> hasApps = new ArrayList<>();
        // Keeps the order of mapsList and lists only installed ones, e.g. the first and third
        // names if the second is missing.
        for (int i = 0; i < mapsList.size(); i++) {
            if (hasInstallApp(context, mapsList.get(i))) {
                hasApps.add(mapsList.get(i));
            }
        }
        return hasApps;
    }

    /*拨打电话*/
    public static void dial(Context context, String number) {
        // ACTION_DIAL only fills the dialer with the number and the user places the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }


    /*APK之权限*/
    public static boolean checkCanInstallUnknownApk(Context context) {
        // Before O, unknown-source installs are a global setting, so true is returned without
        // asking the package manager.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean needCheckPermission() {
        // From M on, dangerous permissions are granted at runtime.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static void openSystemBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent.setData(Uri.parse(url));
        } else {
            intent.setData(Uri.parse("http://" + url));
        }
        context.startActivity(intent);
    }

    /**
     * 使用浏览器打开url
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {
        // Any failure, such as no app handling the URL, is ignored silently.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 启动指定的app
     *
     * @param context
     * @param packageName
     * @param activityName
     */
    public static void launchApp(Context context, String packageName, String activityName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // NEW_TASK lets callers that are not activities start the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(packageName, activityName);
        intent.setComponent(cn);
        context.startActivity(intent);
    }

    /**
     * 返回到桌面
     *
     * @param context
     */
    public static void backHome(Context context) {
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CATEGORY_HOME resolves to the launcher, sending the user to the home screen without
        // finishing this app.
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(mHomeIntent);
    }

    /**
     * 启动应用自身
     *
     * @param context
     */
    public static void launch(Context context) {
        PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage returns the launcher entry of this app's own package.
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launchIntent);
    }

}
