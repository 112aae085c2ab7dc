/*
 * Shows one loading dialog at a time and reports short success or error messages as toasts.
 * progressDialog and messageText refer to the dialog currently shown, and dialogLruCache lets each
 * Activity reuse the dialog built for it. Every show call first dismisses the current dialog, then
 * fetches or builds the activity's dialog and shows it. showMsg also dismisses the dialog, then
 * posts its toast to the main looper when called from another thread.
 */
package com.lanrolio.kexin.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.base.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 自定义加载框
 */

public class KXIndicatorManager {


    /**
     * Bound to the main looper so that showMsg can move toasts off background threads.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The dialog currently on screen, or null. dismissLoading clears it.
     */
    private static Dialog progressDialog;
    /**
     * Set by the message-taking showLoading and updated through setMessageText.
     */
    private static TextView messageText;
    /**
     * Keyed weakly by Activity, and the dialog (which holds its activity) is held weakly too, so
     * each activity reuses its dialog while that lasts and the entry goes away once that activity
     * is collected.
     */
    private static WeakHashMap<Activity, WeakReference<Dialog>> dialogLruCache = new WeakHashMap<>(4);

    public static void showLoading(Activity activity) {
        showLoading(activity, false);
    }


    /**
     * Exceptions from dismiss are swallowed. progressDialog and messageText are only cleared after
     * dismiss returns normally.
     */
    public static void dismissLoading() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
                messageText = null;
            } catch (Exception e) {
            }
        }
    }


    public static void showLoading(Activity activity, boolean cancelable) {
        if (activity == null) return;
        // Dismissing first keeps a single dialog on screen, even when the previous one belonged to
        // another activity.
        dismissLoading();
        WeakReference<Dialog> cached = dialogLruCache.get(activity);
        // The weak reference may already be cleared. In that case a fresh dialog is built and
        // cached below.
        progressDialog = cached == null ? null : cached.get();
        if (progressDialog == null) {
            progressDialog = new Dialog(activity, R.style.dialog);
            progressDialog.setContentView(R.layout.loading_dialog);
            dialogLruCache.put(activity, new WeakReference<>(progressDialog));
        }
        // cancelable controls both the back key and touches outside the dialog.
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.show();
    }

    public static void showLoading(Activity activity, String msg, boolean cancelable) {
        if (activity == null) return;
        dismissLoading();
        WeakReference<Dialog> cached = dialogLruCache.get(activity);
        progressDialog = cached == null ? null : cached.get();
        if (progressDialog == null) {
            progressDialog = new Dialog(activity, R.style.dialog);
            progressDialog.setContentView(R.layout.loading_dialog);
            dialogLruCache.put(activity, new WeakReference<>(progressDialog));
            messageText = (TextView) progressDialog.findViewById(R.id.tv_loading_message);
        }
        // messageText is static. It is looked up in the dialog about to be shown, so it is that
        // dialog's and not one another activity showed.
        messageText = (TextView) progressDialog.findViewById(R.id.tv_loading_message);
        // A null msg hides the text view. An empty string keeps it visible with no text.
        if (null == msg) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(msg);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.show();
    }


    public static void setMessageText(String words) {
        // The text changes only while a dialog with a message view is showing. Otherwise the call
        // does nothing.
        if (null != messageText && null != progressDialog && progressDialog.isShowing())
            messageText.setText(words);
    }

    public static void showSuccess(@StringRes int msg) {
        showMsg(UIUtils.getString(msg), true);
    }

    public static void showSuccess(String msg) {
        showMsg(msg, true);
    }

    public static void showError(int msg) {
        showMsg(UIUtils.getString(msg), false);
    }

    public static void showError(String msg) {
        showMsg(msg, false);
    }

    private static void showMsg(final String msg, final boolean isSuccess) {
        dismissLoading();
        // An empty or null message still dismisses the loading dialog but shows no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // 判断是否在主线程
        boolean isMainLooper = Looper.getMainLooper() == Looper.myLooper();
        if (!isMainLooper) {
            // 在其他线程要在前台显示，需要抛到UI线程显示
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, isSuccess);
                }
            });
        } else {
            showToast(msg, isSuccess);
        }
    }

    private static void showToast(String msg, boolean isSuccess) {
        SmallToast.showToast(msg);
    }
}
