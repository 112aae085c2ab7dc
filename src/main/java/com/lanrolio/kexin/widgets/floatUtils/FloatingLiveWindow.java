/*
 * Singleton that shows one inflated layout as a system overlay window through the application's
 * WindowManager. show() adds it only on API 23 and above when overlay permission is granted;
 * otherwise it asks the top activity to request the permission. Below API 23 it does nothing.
 * Touches on the view drag the window by raw-coordinate deltas. Taps go through a GestureDetector
 * to the listener's onClick. On release, x bounces to the right screen edge. The static mIsShowing
 * records whether show or hide ran last.
 */
package com.lanrolio.kexin.widgets.floatUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.example.base.R;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SystemUtil;

/**
 * 类的作用：直播悬浮窗工具类
 */
public class FloatingLiveWindow {
    @SuppressLint("StaticFieldLeak")
    private static FloatingLiveWindow instance;
    private WindowManager mWindowManager; // 窗口管理者
    private WindowManager.LayoutParams mWindowParams; // 窗口布局属性

    // 悬浮窗视图
    private View mWindowView;
    // 是否正在显示
    private static boolean mIsShowing;

    private OnClickEventListener mListener;

    float lastX, lastY;
    float changeX, changeY;
    /**
     * onSingleTapConfirmed fires only for a tap that is not followed by a second tap; a drag
     * beyond the touch slop is not reported as a tap.
     */
    private GestureDetector mGestureDetector = new GestureDetector(BaseApplication.sApplication, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (mListener != null) mListener.onClick();
            return true;
        }
    });
    private boolean mMoveEnable = false;
    private ValueAnimator mAnimator; // 移动屏幕时产生回弹动画
    private TimeInterpolator mBounceInterpolator; // 移动屏幕时产生回弹动画

    public static FloatingLiveWindow getInstance() {
        if (instance == null) {
            instance = new FloatingLiveWindow();
        }
        return instance;
    }

    public static boolean isShowing() {
        return mIsShowing;
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        mListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private FloatingLiveWindow() {
        // The constructor also assigns the static instance, so the object is reachable through it
        // as soon as it exists.
        instance = this;
        Context applicationContext = BaseApplication.sApplication;
        mWindowParams = new WindowManager.LayoutParams(); // 窗口布局属性
        mWindowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE); // 获得窗口管理者
        //设置为系统级弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        mWindowParams.format = PixelFormat.RGBA_8888;
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置window在屏幕上的哪个地方
        mWindowParams.gravity = Gravity.START | Gravity.TOP; // 以左上角为坐标原点
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window starts with its left edge at the screen width and its top at half the screen
        // height.
        mWindowParams.x = ScreenUtils.getScreenWidth(applicationContext);
        mWindowParams.y = ScreenUtils.getScreenHeight(applicationContext)/2;
        // With a null root, the layout's own root params are ignored and the WRAP_CONTENT window
        // params above apply.
        mWindowView = View.inflate(applicationContext, R.layout.layout_floating_live_window, null); // 加载布局
        initTouchEvent();
    }

    public static void show() {
        if (mIsShowing) {
            return;
        }
        // Below API 23 neither branch runs, so nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(BaseApplication.sApplication)) {
                if (ActivityManager.getInstance().getTopActivity() != null){
                    // The permission is only requested, not awaited, so show() must be called
                    // again after the user grants it.
                    SystemUtil.requestSettingCanDrawOverlays(ActivityManager.getInstance().getTopActivity());
                }
            } else {
                showInner();
            }
        }
    }

    private static void showInner(){
        getInstance();
        // A parent means the view is already attached; this prevents adding the same view twice.
        if (instance.mWindowView.getParent() != null) return;
        instance.mWindowManager.addView(instance.mWindowView, instance.mWindowParams);
        mIsShowing = true;
    }

    public static void hide() {
        // Calling hide before any show does nothing and leaves mIsShowing unchanged.
        if (instance == null) return;
        if (instance.mWindowView.getParent() != null) {
            instance.mWindowManager.removeView(instance.mWindowView);
        }
        mIsShowing = false;
    }

    /**
     * 悬浮窗在屏幕上可以来回移动的Touch事件
     */
    private void initTouchEvent() {
        mWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 手势监听事件分发，点击不滑动情况下点击事件才会分发到至GestureDetector.SimpleOnGestureListener类中
                mGestureDetector.onTouchEvent(motionEvent);
                switch (motionEvent.getAction()) {
                    case  MotionEvent.ACTION_DOWN:
                        lastX = motionEvent.getRawX();
                        lastY = motionEvent.getRawY();
                        cancelAnimator(); // 该悬浮窗有复位动画，按下时立马打断
                        mMoveEnable = false;
                        break;
                    case  MotionEvent.ACTION_UP: // 释放屏幕的时候固定时长回弹到右部
                    case  MotionEvent.ACTION_CANCEL: // 系统取消触摸事件时回调这个Action
                        // Example: on a 1080-pixel-wide screen with a 200-pixel-wide view, x
                        // animates from its current value to 880.
                        int start = mWindowParams.x;
                        int end = ScreenUtils.getMobileWidth(BaseApplication.sApplication) - view.getWidth(); // x 轴坐标值，这里设置到屏幕右侧
                        // No target is given, so this is a bare int animation; the update listener
                        // writes each value into x.
                        mAnimator = ObjectAnimator.ofInt(start, end);
                        mAnimator.addUpdateListener(animation -> {
                            int animatedValue = (int) animation.getAnimatedValue();
                            //横向改变the X coordinate of the upper left corner of the view in pixels
                            mWindowParams.x = animatedValue;
                            // hide() can detach the window during the 500 ms animation, so updates
                            // are skipped once it is no longer attached.
                            if (mWindowView.isAttachedToWindow()) {
                                mWindowManager.updateViewLayout(mWindowView, mWindowParams);
                            }
                        });
                        startAnimator();
                        break;
                    case  MotionEvent.ACTION_MOVE:
                        if (!mMoveEnable) { // 移动距离超过阈值才视为滑动
                            if (Math.abs(motionEvent.getRawX() - lastX) > 5 || Math.abs(motionEvent.getRawY() - lastY) > 5) {
                                mMoveEnable = true;
                            }
                        }
                        // 计算滑动距离
                        changeX = motionEvent.getRawX() - lastX;
                        changeY = motionEvent.getRawY() - lastY;
                        // 让View在指定的位置上滑动
                        mWindowParams.x += changeX;
                        mWindowParams.y += changeY;
                        mWindowManager.updateViewLayout(mWindowView, mWindowParams);
                        lastX = motionEvent.getRawX();
                        lastY = motionEvent.getRawY();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    private void startAnimator() {
        // One BounceInterpolator is created on first use and reused for every release.
        if (mBounceInterpolator == null) {
            mBounceInterpolator = new BounceInterpolator(); // 回弹效果
        }
        mAnimator.setInterpolator(mBounceInterpolator);
        // Cancel also ends an animation, so on both paths the listeners are dropped and mAnimator
        // is cleared, and the next release builds a fresh animator.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator.removeAllUpdateListeners();
                mAnimator.removeAllListeners();
                mAnimator = null;
            }
        });
        // 固定时长回弹到屏幕边缘
        mAnimator.setDuration(500).start();
    }

    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    /**
     * onClick is called from the gesture detector's single-tap callback.
     */
    public interface OnClickEventListener {

        // 当被点击的时候回调
        void onClick();

        // 当关闭的时候回调
        void onClose();
    }
}
