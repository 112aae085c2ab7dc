/*
 * Shows a centered custom toast with an accept or cancel icon and a message, reusing one static
 * ToastCompat across calls. Each call inflates a fresh view, cancels the previous toast and any
 * pending hide, posts a delayed hide task, and then posts show to the calling thread's looper. The
 * isShow flag set by the three-argument overload hides the icon for the next toast only.
 */
package com.lanrolio.kexin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.R;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.widgets.ToastCompat;

public class ToastUtils {

    private static ToastCompat mToast;
    private static TextView mTextView;
    private static ImageView mImageView;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class.
     */
    private static Handler mToastHandler = new Handler();
    private static boolean isShow = true;

    /**
     * Cancels whichever toast is current when it runs.
     */
    private static Runnable hideToastTask = new Runnable() {

        @Override
        public void run() {
            if (mToast != null) {
                mToast.cancel();
            }
        }
    };

    public static void showToast(Context context, boolean isCorrect, String msg) {
        showToast(context, isCorrect, msg, null);
    }

    /**
     * 使用应用Context显示Toast
     */
    public static void showToast(boolean isCorrect, String msg) {
        showToast(BaseApplication.sApplication, isCorrect, msg);
    }


    public static void showToast(boolean isCorrect, String msg, boolean show) {
        // The flag is stored statically and consumed by the next showToast, which resets it to
        // true.
        isShow=show;
        showToast(BaseApplication.sApplication, isCorrect, msg);
    }


    /**
     * @param isCorrect false:隐藏toast时间为1.5s，true:隐藏toast时间为700ms
     * @param duration  为了防止两个相邻页面更换toast时出现不规则的显示，此参数让使用者根据情况设定隐藏toast时间,[0]:正确状态下参数设定
     *                  [1]:false状态下的参数设定,传入任何正负参数则修改代码隐藏toast时间，传入0则执行默认事件1.5s或700ms
     */
    @SuppressLint("WrongConstant")
    public static void showToast(Context context, boolean isCorrect, String msg, int[] duration) {
        // Any exception is caught and printed, so no toast appears. This includes a duration array
        // missing the index the chosen branch reads.
        try {
            View toastView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_common, null);
            mImageView = toastView.findViewById(R.id.dialog_tip_common_right_image);
            mTextView = toastView.findViewById(R.id.dialog_tip_common_right_text);
            if (isCorrect) {
                mImageView.setImageResource(R.mipmap.icon_action_accept);
                // On success the default text is the "correct" string. A non-null msg replaces it
                // below, and on failure with a null msg the layout's own text stays.
                mTextView.setText(context.getResources().getString(R.string.correct));
            } else {
                mImageView.setImageResource(R.mipmap.icon_action_cancel);
            }
            mImageView.setVisibility(isShow?View.VISIBLE:View.GONE);
            isShow=true;
            if (msg!=null){
                mTextView.setText(msg);
            }
            // Removing the pending hide first keeps a hide scheduled for the previous toast from
            // cutting this one short.
            mToastHandler.removeCallbacks(hideToastTask);
            // Gravity and duration are set only when the instance is first created, and later
            // calls only swap the view.
            if (mToast != null) {
                mToast.cancel();
                mToast.setView(toastView);
            } else {
                mToast = new ToastCompat(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(2500);
                mToast.setView(toastView);
            }
            // Example: with the array {0, 3000}, a correct toast hides after the default 700 ms
            // and a failed one after 3000 ms.
            if (isCorrect) {
                if (duration != null && duration[0] != 0) {
                    mToastHandler.postDelayed(hideToastTask, duration[0]);
                } else {
                    mToastHandler.postDelayed(hideToastTask, 700);
                }
            } else {
                if (duration != null && duration[1] != 0) {
                    mToastHandler.postDelayed(hideToastTask, duration[1]);
                } else {
                    mToastHandler.postDelayed(hideToastTask, 1500);
                }
            }
            // show runs as a later message on the calling thread's looper, after this method
            // returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mToast.show();
                    Log.e("toast_show", "3");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
