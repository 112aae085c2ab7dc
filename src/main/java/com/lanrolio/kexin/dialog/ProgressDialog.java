/*
 * Manages one static loading dialog for network work, with a percentage ring that switches to an
 * indeterminate spinner at 100 percent. showLoading reuses a Dialog cached per Activity in a
 * WeakHashMap, resets the shared views and flag, and wires the cancel button to the current
 * listener. dismissLoading hides the dialog and prunes cached Activities that are finishing or
 * destroyed. setProgress and setMessageText act on the views captured by the last showLoading, so
 * showLoading must run first. showSuccess and showError close the dialog and show the message as a
 * toast, posting through the static handler when called off the main thread.
 */
package com.lanrolio.kexin.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.base.R;
import com.lanrolio.kexin.utils.SmallToast;
import com.lanrolio.kexin.utils.UIUtils;

import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * 网络请求加载的过渡类
 */
public class ProgressDialog {

    private static final int ANIMATOR_DURATION = 1000;

    /**
     * The dialog currently shown, or null after a successful dismiss. The same Dialog also stays
     * in the cache for its Activity.
     */
    private static Dialog progressDialog;

    private static TextView messageText;

    /**
     * Created when the class loads, so it is bound to the looper of whichever thread loads the
     * class first. Work started off the main thread is posted to it.
     */
    private static Handler handler = new Handler();

    private static CirclePercentView progressView;

    /**
     * 是否已经下载完
     */
    private static boolean hasDownloaded;

    /** 记录一下已出现的activity */
    private static WeakHashMap<Activity,Dialog> dialogLruCache = new WeakHashMap<>(4);

    /**
     * Read when the button is clicked, so the cancel button always calls the listener from the
     * latest showLoading.
     */
    private static OnLoadingListener listener;

    /**
     * 加载失败或成功  加载框消失
     */
    public static void dismissLoading() {
        clearFinishedActivities();
        if (progressDialog != null) {
            try {
                // Exceptions from dismiss are swallowed, and the field then keeps its value. The
                // Dialog stays cached so the next showLoading for the same Activity can reuse it.
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
            }
        }
    }

    private static void clearFinishedActivities() {
        // isDestroyed only exists from API 17, so older devices prune by isFinishing alone.
        Iterator<Activity> iterator = dialogLruCache.keySet().iterator();
        while (iterator.hasNext()) {
            Activity cached = iterator.next();
            if (cached == null || cached.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cached.isDestroyed())) {
                iterator.remove();
            }
        }
    }

    /**
     * @param activity
     * @param message
     * @param cancelable 能否取消
     */
    public static void showLoading(Activity activity, String message, boolean cancelable, OnLoadingListener listener) {
        if (activity == null) {
            return;
        }

        // Any dialog from a previous call is closed first, so at most one is shown at a time.
        dismissLoading();

        // Reusing the cached Dialog avoids inflating the layout again for an Activity seen before.
        // The weak keys let a finished Activity and its Dialog be garbage collected.
        progressDialog = dialogLruCache.get(activity);
        if (progressDialog == null) {
            progressDialog = new Dialog(activity, R.style.dialog);


            progressDialog.setContentView(R.layout.loading_pregress_dialog);

            dialogLruCache.put(activity, progressDialog);
        }

        messageText = (TextView) progressDialog.findViewById(R.id.tv_loading_message);
        progressView = (CirclePercentView) progressDialog.findViewById(R.id.circle_percent_progress);

        ProgressDialog.listener = listener;

        // Each show starts in ring mode, undoing the switch to the spinner made by
        // setProgress(100).
        hasDownloaded = false;

        progressDialog.findViewById(R.id.circle_percent_progress).setVisibility(View.VISIBLE);
        progressDialog.findViewById(R.id.loadingview).setVisibility(View.GONE);

        // The button does not close the dialog itself. The listener receives whether 100 percent
        // was reached.
        progressDialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(Looper.getMainLooper() == Looper.myLooper())) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialog.listener.onCancel(hasDownloaded);
                        }
                    });
                } else {
                    ProgressDialog.listener.onCancel(hasDownloaded);
                }
            }
        });



        if (messageText == null) {
            messageText = (TextView) progressDialog.findViewById(R.id.tv_loading_message);
        }
        if (message == null) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }

        // cancelable controls both the back key and touches outside the dialog.
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.show();
    }

    /**
     * Only exactly 100 switches to the spinner and sets hasDownloaded; lower values just move the
     * ring.
     */
    public static void setProgress(int percentage) {
        progressView.setPercentage(percentage);
        if (percentage == 100) {
            progressDialog.findViewById(R.id.circle_percent_progress).setVisibility(View.GONE);
            progressDialog.findViewById(R.id.loadingview).setVisibility(View.VISIBLE);
            hasDownloaded = true;
        }
    }

    private static void setData(int size, float showDataNum) {
        // Computes the percent of size: 3 of 12 gives 25, animated from 0 over one second through
        // the percentage property. Because this is float division, a size of 0 yields Infinity or
        // NaN rather than an exception.
        float percent = showDataNum * 100 / (size);
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressView, "percentage", 0.0f, percent);
        animator.setDuration(ANIMATOR_DURATION);
        animator.start();

    }

    /**
     * 改变加载的文字值
     *
     * @param messageTextStr 文字
     */
    public static void setMessageText(String messageTextStr) {
        // Does nothing unless a dialog is currently showing.
        if (messageText != null && progressDialog != null && progressDialog.isShowing()) {
            messageText.setText(messageTextStr);
        }
    }

    public static void showSuccess(@StringRes int resId) {
        showMsg(UIUtils.getString(resId) ,  true);
    }

    public static void showSuccess(String msg) {
        showMsg(msg, true);
    }
    public static void showError(int resId) {
        showMsg(UIUtils.getString(resId) , false);
    }

    public static void showError(String msg) {
        showMsg(msg , false);
    }

    private static void showMsg(final String  msg, final boolean isSuccess) {
        // The loading dialog is closed even when msg is empty; in that case no toast is shown.
        ProgressDialog.dismissLoading();

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Off the main thread, the toast is posted to the static handler instead of being shown
        // directly.
        boolean isMainLooper = Looper.getMainLooper() == Looper.myLooper();
        if (!isMainLooper) {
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

    //回调
    public interface OnLoadingListener {
        void onCancel(boolean downloaded);
    }
}
