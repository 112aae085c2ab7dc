/*
 * Checks and requests Android runtime permissions for a host that may be a Fragment, an Activity
 * or any Context. flatten normalizes the permission arguments, and requestRuntimePermission splits
 * them into granted and denied. When something is missing, it adds a headless RequestFragment that
 * asks for the whole list and passes the result to deliver. When no FragmentManager can be found,
 * deliver is called straight away with the current split, so the user is never asked.
 */
package com.lanrolio.kexin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.lanrolio.kexin.common.ActivityManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 运行时权限。host 可以是 Activity、Fragment 或任意 Context（取不到 Activity 时用栈顶的 Activity）；
 * 权限可以逐个传，也可以传数组/集合（会展开）。
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils.request";

    public interface OnPermissionListener {
        /**
         * 已授予的权限
         */
        void onPermissionGranted(List<String> permission);

        /**
         * 被拒绝的权限
         */
        void onPermissionDenied(List<String> permission);
    }

    public static boolean hasPermissions(Object host, Object... permissions) {
        Context context = contextOf(host);
        if (context == null) {
            return false;
        }
        // With no permissions the loop is skipped and the result is true.
        for (String permission : flatten(permissions)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 已全部授予时直接回调 onPermissionGranted；否则向用户申请，授予的和拒绝的分别回调。
     */
    public static void requestRuntimePermission(Object host, OnPermissionListener listener, Object... permissions) {
        List<String> list = flatten(permissions);
        Context context = contextOf(host);
        // A Fragment that is not yet attached has no context, and in that case the listener gets
        // no callback at all.
        if (context == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        FragmentManager fm = null;
        // When nothing is denied no fragment is needed, so fm stays null and everything goes out
        // through onPermissionGranted.
        if (!denied.isEmpty()) {
            // A Fragment host uses its child manager, which ties the request fragment to that
            // Fragment's lifecycle.
            if (host instanceof Fragment && ((Fragment) host).isAdded()) {
                fm = ((Fragment) host).getChildFragmentManager();
            } else {
                Activity activity = activityOf(context);
                if (activity instanceof FragmentActivity) {
                    fm = ((FragmentActivity) activity).getSupportFragmentManager();
                }
            }
        }
        if (fm == null) {
            deliver(listener, granted, denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        // The whole list is requested, not only the denied permissions, so the result splits all
        // of them again.
        fragment.permissions = list.toArray(new String[0]);
        // Added by tag with no view. commitAllowingStateLoss lets the request proceed even after
        // the host's state has been saved.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static void deliver(OnPermissionListener listener, List<String> granted, List<String> denied) {
        if (listener == null) {
            return;
        }
        // Granted is reported before denied, and an empty list skips its callback, so an empty
        // request triggers neither callback.
        if (!granted.isEmpty()) {
            listener.onPermissionGranted(granted);
        }
        if (!denied.isEmpty()) {
            listener.onPermissionDenied(denied);
        }
    }

    /**
     * Arrays and collections are flattened recursively, keeping order and dropping repeats: (A,
     * [B, A], list(C)) gives A, B, C. Other items, null included, are ignored.
     */
    private static List<String> flatten(Object... items) {
        List<String> out = new ArrayList<>();
        if (items == null) {
            return out;
        }
        for (Object item : items) {
            if (item instanceof String) {
                if (!out.contains(item)) {
                    out.add((String) item);
                }
            } else if (item instanceof Object[]) {
                for (String s : flatten((Object[]) item)) {
                    if (!out.contains(s)) {
                        out.add(s);
                    }
                }
            } else if (item instanceof Collection) {
                for (String s : flatten(((Collection<?>) item).toArray())) {
                    if (!out.contains(s)) {
                        out.add(s);
                    }
                }
            }
        }
        return out;
    }

    private static Context contextOf(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getContext();
        }
        return host instanceof Context ? (Context) host : null;
    }

    private static Activity activityOf(Context context) {
        // Walks the wrapper chain toward the base context until an Activity turns up.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Falls back to ActivityManager's top activity. If that is not a FragmentActivity, the
        // caller reports the split directly.
        return ActivityManager.getInstance().getTopActivity();
    }

    /**
     * 无界面的 Fragment，代为申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5E;
        OnPermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields set before the fragment is added are not saved with it, so after recreation
            // permissions is null.
            if (permissions == null) {
                // 被系统重建后没有回调对象，直接移除
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < perms.length; i++) {
                // A missing grantResults entry, such as when the request was interrupted, counts
                // as denied.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(perms[i]);
                } else {
                    denied.add(perms[i]);
                }
            }
            if (getFragmentManager() != null) {
                // The fragment removes itself once it has a result, and each request adds a new
                // one.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            deliver(listener, granted, denied);
        }
    }
}
