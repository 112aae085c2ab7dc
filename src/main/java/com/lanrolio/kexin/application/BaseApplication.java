/*
 * Application base class that keeps a static handle to itself, prepares a download directory and a
 * video cache directory, and tracks every live Activity through lifecycle callbacks. Activities
 * enter the list when created and leave it when destroyed. The logout methods walk that list to
 * finish all activities, all but one, or all but MainActivity. Each creation also calls the empty
 * rStartActivity hook, which subclasses override. attachBaseContext installs MultiDex before
 * onCreate runs.
 */
package com.lanrolio.kexin.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.utils.SDCardUtils;
import com.lanrolio.kexin.utils.nimutils.DemoCache;
import com.lanrolio.kexin.xqrcode.XQRCode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends MultiDexApplication {
    /**
     * 环境切换Enum
     */
    public enum Servicee_Enum {
        PRE_PROCUDT, //预发布环境
        PRODUCT, //生产环境
        TEST_211, //测试
    }

    /**
     * Static, defaulting to PRODUCT. setServiceType changes it for every reader, but values
     * already read during onCreate are not re-read.
     */
    public static Servicee_Enum serviceType = Servicee_Enum.PRODUCT;

    public static BaseApplication sApplication;
    private File videoSavePath;

    public List<Activity> activityList = new ArrayList<>();
    private File baseDir = null;


    public void setServiceType(Servicee_Enum serviceType) {
        BaseApplication.serviceType = serviceType;
    }

    public File getBaseDir() {
        return baseDir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate so that DemoCache, the callback registration below and
        // subclass code can reach the instance through sApplication.
        sApplication = this;
        DemoCache.setContext(this);
        initOther();
        ActivityManager.getInstance();
        //管理所有activity
        BaseApplication.sApplication.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        XQRCode.setAutoFocusInterval(1500);
    }

    //Activity生命周期的回调
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each activity is added before rStartActivity runs, so a subclass hook that finishes
            // activities sees the new one already in the list.
            activityList.add(activity);
            rStartActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityList.remove(activity);
        }
    };


    /**
     * finish() only requests destruction, so each activity leaves activityList later through
     * onActivityDestroyed, not during this loop.
     */
    public void LoginOut() {
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    public void LoginOutNoActivity(Activity exclude) {
        for (Activity activity : activityList) {
            if (activity != exclude)
                activity.finish();
        }
    }


    public void LoginOutToMain() {
        for (Activity activity : activityList) {
            // Matches on the simple class name, so any activity class called MainActivity
            // survives, whatever its package.
            if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                activity.finish();
            }
        }
    }

    protected void rStartActivity(Activity activity) {
    }

    /**
     * Prefers the external Downloads folder when SDCardUtils reports storage available. If that
     * throws or yields null, baseDir falls back to the internal cache directory, so getBaseDir
     * returns a directory once onCreate has run.
     */
    private void initOther() {
        if (SDCardUtils.isSDCardEnable()) {
            try {
                baseDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                videoSavePath = getVideoCacheDir(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (baseDir == null) {
            baseDir = getCacheDir();
        }
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        // videoSavePath stays unset when external storage is unavailable
        if (videoSavePath != null && !videoSavePath.exists()) {
            videoSavePath.mkdir();
        }
    }

    /**
     * Only builds a File for a hidden .video-cache folder under the external cache directory; it
     * does not create the folder.
     */
    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir(), ".video-cache");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //MutiDex分包方法 必须最先初始化
        MultiDex.install(base);
    }

}
