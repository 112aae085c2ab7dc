/*
 * Wraps a single permission check around the application context taken from the caller.
 * getInstance builds a new instance on each call, so nothing is shared.
 */
package com.lanrolio.kexin.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionsUtil {

    private final Context context;

    private PermissionsUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PermissionsUtil getInstance(Context context) {
        return new PermissionsUtil(context);
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
