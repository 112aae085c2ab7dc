/*
 * Static holder shared by the IM helpers. setContext must run before Preferences is used, because
 * Preferences reads its context from here. Storing the application context means no activity is
 * kept alive.
 */
package com.lanrolio.kexin.utils.nimutils;

import android.content.Context;

/**
 * IM 相关的进程内缓存：应用 Context 与当前 IM 账号。
 */
public class DemoCache {
    private static Context context;

    private static String account;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
