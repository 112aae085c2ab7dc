/*
 * A RelativeLayout that watches global layout passes while attached and infers the soft keyboard's
 * state from how far the window's visible frame falls short of the root view's height. It reports
 * only changes of state to the listener, so repeated layouts with the keyboard in the same state
 * produce no calls.
 */
package com.lanrolio.kexin.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 监听软键盘弹出/收起的布局：可见区域比根布局矮了超过屏幕高度的 1/4 时视为键盘弹出
 */
public class KeyboardChangeListener extends RelativeLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShown, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private boolean isKeyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        int rootHeight = getRootView().getHeight();
        int keyboardHeight = rootHeight - rect.bottom;
        // On a 1920 px display the threshold is 480 px: a 700 px gap counts as shown, and a 100 px
        // bar gap does not.
        boolean shown = keyboardHeight > getResources().getDisplayMetrics().heightPixels / 4;
        if (shown != isKeyboardShown) {
            isKeyboardShown = shown;
            if (listener != null) {
                // Height 0 is reported on hide, because the gap then holds only system bars and no
                // keyboard.
                listener.onKeyboardStateChanged(shown, shown ? keyboardHeight : 0);
            }
        }
    };

    public KeyboardChangeListener(Context context) {
        this(context, null);
    }

    public KeyboardChangeListener(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardChangeListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardLayoutListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so the listener is only registered while the view is attached.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}
