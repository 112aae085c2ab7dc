/*
 * Stores the IM account and token as strings in a private SharedPreferences file. The file is
 * reached through the context held by DemoCache, so DemoCache.setContext must run before any call
 * here.
 */
package com.lanrolio.kexin.utils.nimutils.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrolio.kexin.utils.nimutils.DemoCache;

/**
 * 保存 IM 账号与 token，下次启动时 NewsApplication 用它们自动登录。
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply writes in the background. A null value removes the key, so a later read returns
        // null.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("nim_preference", Context.MODE_PRIVATE);
    }
}
