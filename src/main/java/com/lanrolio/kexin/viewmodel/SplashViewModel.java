package com.lanrolio.kexin.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.kingja.loadsir.core.LoadSir;
import com.netease.nim.uikit.api.NimUIKit;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.SplashAct;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.callback.EmptyCallback;
import com.lanrolio.kexin.callback.LoadCallback;
import com.lanrolio.kexin.callback.NoNetCallback;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.SplashModel;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.RandomUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.nimutils.NimUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;

/**
 * Serves both as the view model of SplashAct and as the model's listener, so every model result
 * returns through onLoadFinish or onFailed, and the code argument picks the branch.
 */
public class SplashViewModel extends BaseViewModel<SplashAct, SplashModel> implements IBaseModel.IModelLinstener {
    @Override
    protected void initViewModel() {

    }

    /**
     * register comes before getCacheDataAndLoad, so any result the load delivers finds this
     * instance already listening.
     */
    public SplashViewModel() {
        baseModel = new SplashModel();
        baseModel.register(this);
        baseModel.getCacheDataAndLoad();
    }

    /**
     * getView() must be an Activity or the cast throws ClassCastException; ScreenUtils gets width
     * and height in pixels, density and the metrics object itself.
     */
    public void initConstants() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getView()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        ScreenUtils.initSettings(dm.widthPixels, dm.heightPixels,
                ((Activity) getView()).getResources().getDisplayMetrics().density, dm);
    }

    /**
     * The lint suppression relies on the explicit READ_PHONE_STATE check below, which guards the
     * TelephonyManager calls.
     */
    @SuppressLint("MissingPermission")
    public static void initRequestHeaders(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission the method returns before writing anything, so every Constants
        // field set here, FLAVOR and RANDOM_UUID included, keeps its previous value.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String tmDevice = tm.getDeviceId();
        // If getDeviceId() is empty, API 23 and above retry slot 0; an exception is only printed,
        // so tmDevice can still end up null or empty.
        try {
            if (TextUtils.isEmpty(tmDevice)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tmDevice = tm.getDeviceId(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidModel = Build.MODEL;
        String androidBrand = Build.BRAND;
        String androidVersion = Build.VERSION.RELEASE;
        // Converts the int to text, e.g. SDK_INT 28 becomes "28".
        String androidSdk = "" + Build.VERSION.SDK_INT;
        String device = Build.DISPLAY;
        String sn = Build.SERIAL;
        String incremental = Build.VERSION.INCREMENTAL;
        String buildModel = Build.DEVICE;
        String phoneNumber = tm.getLine1Number();
        String BLE = CommonUtils.getBluetoothMac();
        String mac = CommonUtils.getWifiMac(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        // These defaults survive only when the package lookup throws NameNotFoundException.
        String versionName = "1.0";
        int versionCode = 0;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("initRequestHeaders", e.getMessage());
        }
        Constants.FLAVOR = CommonUtils.getAppFlavor(BaseApplication.sApplication);

        // Assigned even when null or empty; the UUID fallback below does not overwrite DEVICE_ID.
        Constants.DEVICE_ID = tmDevice;

        // Without a device id, fall back to a persisted random UUID
        SharedPreferences preference = SharedPreferencesUtils.getSharedPreferences(context.getApplicationContext(), "encrypt");
        // When a device id exists, Constants.RANDOM_UUID is not touched; otherwise the UUID is
        // generated once and read back from the "encrypt" preferences on later launches.
        if (tmDevice == null || tmDevice.isEmpty()) {
            String uuid = preference.getString("RANDOM_UUID", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = StringUtils.generateUUID();
                SharedPreferences.Editor editor = preference.edit();
                editor.putString("RANDOM_UUID", uuid);
                editor.apply();
            }
            Constants.RANDOM_UUID = uuid;
        }
        Constants.DEVICE_BRAND = androidBrand;
        Constants.OS_MODEL = androidModel;
        Constants.DEVICE = buildModel;
        Constants.OS_VERSION = androidVersion;
        Constants.APP_VERSION = versionName;
        Constants.APP_VERSION_CODE = versionCode;
        Constants.SDK_INT = androidSdk;
        Constants.DISPLAY = device;
        Constants.INCREMENTAL = incremental;
        Constants.SN = sn;
        Constants.PHONE_NUMBER = phoneNumber;
        Constants.MAC = mac;
        Constants.BLUETOOTH_MAC = BLE;
        Constants.ANDROID_ID = androidId;

    }

    /**
     * Rebuilds LocalUseBean from the "config" preferences; absent strings read as null, except
     * deviceToken, which defaults to "".
     */
    private void initCofig() {
        final SharedPreferences preference = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
        String json = preference.getString("userVo", null);
        String eToken = preference.getString("eToken", null);
        String key = preference.getString("key", null);
        String ekey = preference.getString("ekey", null);
        String serverKey = preference.getString("serverKey", null);
        String eserverKey = preference.getString("eserverKey", null);
        String deviceToken = preference.getString("deviceToken", "");
        // A missing isFirst entry reads as false.
        Boolean isFirst = preference.getBoolean("isFirst", false);
        String uuidServer = preference.getString("uuid", null);
        String imToken = preference.getString("imToken", null);
        String guideVersion = preference.getString("guideVersion", null);

        UserVo vo = null;
        // A failed deserialisation leaves vo null; it is only logged.
        if (json != null) {
            try {
                vo = (UserVo) StringUtils.str2Obj(json);
            } catch (IOException e) {
                Log.e("HAHA", e.toString());
                e.printStackTrace();
            }
        }
        // Set on every call, before either branch runs.
        LocalUseBean.getLocalUseBean().setNonomallKill(true);
        // One missing value among the five is enough to take the fresh-key branch, which leaves
        // login, user, token, uuid and imToken unset. For example, a stored eToken without ekey
        // still counts as no session.
        if (TextUtils.isEmpty(eToken) || key == null || ekey == null || serverKey == null || eserverKey == null) {
            // No complete stored session: generate new keys and store their RSA-encrypted forms
            final String finalKey = RandomUtils.getRandomNumbersAndLetters(16).toLowerCase();
            // Each key is 16 lowercase letters or digits; the plain key and its RSA-encrypted form
            // are both kept.
            final String finalEkey = AppEncryptUtils.encryptByRSA(finalKey);
            final String finalServerKey = RandomUtils.getRandomNumbersAndLetters(16).toLowerCase();

            final String finalEserverKey = AppEncryptUtils.encryptByRSA(finalServerKey);

            // Four separate apply calls, each written asynchronously; on the next launch these
            // keys are reused only if eToken is also present.
            preference.edit().putString("key", finalKey).apply();
            preference.edit().putString("ekey", finalEkey).apply();
            preference.edit().putString("serverKey", finalServerKey).apply();
            preference.edit().putString("eserverKey", finalEserverKey).apply();

            LocalUseBean.getLocalUseBean().setKey(finalKey);
            LocalUseBean.getLocalUseBean().setEkey(finalEkey);
            LocalUseBean.getLocalUseBean().setServerKey(finalServerKey);
            LocalUseBean.getLocalUseBean().setEserverKey(finalEserverKey);

        } else {
            // Restores keys and session values exactly as stored; vo may still be null if its JSON
            // failed to parse.
            LocalUseBean.getLocalUseBean().setKey(key);
            LocalUseBean.getLocalUseBean().setEkey(ekey);
            LocalUseBean.getLocalUseBean().setServerKey(serverKey);
            LocalUseBean.getLocalUseBean().setEserverKey(eserverKey);
            LocalUseBean.getLocalUseBean().setUserVo(vo);
            LocalUseBean.getLocalUseBean().setEtoken(eToken);
            LocalUseBean.getLocalUseBean().setUuid(uuidServer);
            LocalUseBean.getLocalUseBean().setImToken(imToken);
            // The only place here where login becomes true.
            LocalUseBean.getLocalUseBean().setLogin(true);
        }

        LocalUseBean.getLocalUseBean().setFirst(isFirst);
        // The guide is hidden only when the stored guideVersion equals APP_GUIDE_VERSION; a null
        // or older value shows it.
        if (guideVersion != null && guideVersion.equals(Constants.APP_GUIDE_VERSION)) {
            LocalUseBean.getLocalUseBean().setGuideShow(false);
        } else {
            LocalUseBean.getLocalUseBean().setGuideShow(true);
        }
    }

    /**
     * The activity is passed as the Context for the device readout, and toActivity runs last,
     * after all global setup has been installed.
     */
    public void toDo() {
        initRequestHeaders(getView());
        initCofig();
        initSmartRefreshLayout();
        initLoadSir();
        getView().toActivity();
    }

    /**
     * Registers three LoadSir callbacks and makes LoadCallback the default, so views registered
     * with LoadSir start in the loading state.
     */
    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new LoadCallback())
                .addCallback(new NoNetCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadCallback.class)
                .commit();
    }

    /**
     * These creators are global, so they apply to every SmartRefreshLayout created after this
     * call.
     */
    private void initSmartRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.c_f7f7f7, R.color.c_111111);//全局设置主题颜色
                return new ClassicsHeader(context).setTextSizeTitle(13).setTextSizeTime(11).setDrawableArrowSize(20).setDrawableProgressSize(20);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20).setTextSizeTitle(15);
            }
        });

    }

    @Override
    public void onLoadFinish(int code, Object o) {
        switch (code) {
            case 0:
                if (CommonUtils.checkSelfPermission(getView(), SplashAct.PERMISSION_READ_PHONE_STATE, SplashAct.PERMISSION_READ_PHONE_STATE_CODE)) {
                    toDo();
                }
                break;
            case 70://检测token
                // The cast unboxes o, so a non-Boolean o throws ClassCastException. Only a
                // logged-in session with o true is cleared.
                if (LocalUseBean.getLocalUseBean().isLogin() && o != null && (boolean) o) {
                    SharedPreferences preference = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
                    // Only eToken and userVo are cleared and the four keys stay stored; the next
                    // initCofig sees an empty eToken and generates new keys.
                    preference.edit().putString("eToken", null).apply();
                    preference.edit().putString("userVo", null).apply();

                    LocalUseBean.getLocalUseBean().setUserVo(null);
                    LocalUseBean.getLocalUseBean().setEtoken(null);
                    LocalUseBean.getLocalUseBean().setLogin(false);
                    LocalUseBean.getLocalUseBean().setImToken(null);
                    LocalUseBean.getLocalUseBean().setUuid(null);
                    NimUtils.logOut();
                    NimUIKit.logout();
                    // Records in the separate "eTokenConfig" preferences that the token expired.
                    SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "eTokenConfig").edit().putBoolean("expired", true).apply();
                }
                // Reached whether or not the session was cleared.
                getView().toKpInfo();
                break;
            default:
                // Every code other than 0 and 70 is treated as banner data, so o must be a
                // BannerBean or null.
                BannerBean bannerBean = (BannerBean) o;
                getView().activityConfig(bannerBean);
                break;
        }
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        switch (code) {
            case 0:
                // A failed code 0 load still runs the full startup chain once the permission check
                // passes.
                if (CommonUtils.checkSelfPermission(getView(), SplashAct.PERMISSION_READ_PHONE_STATE, SplashAct.PERMISSION_READ_PHONE_STATE_CODE)) {
                    toDo();
                }
                break;
            case 70://检测token
                getView().toKpInfo();
                break;
            default:
                getView().activityConfig(null);
                break;
        }
    }

    /**
     * These three methods only forward to the model; their outcomes return through onLoadFinish or
     * onFailed.
     */
    public void getKpInfo() {
        baseModel.getKpModel();
    }

    public void getUserInfo(String uuid) {
        baseModel.getUserInfo(uuid);
    }

    public void checkToken() {
        baseModel.getToken();
    }
}
