/*
 * Turns this popup into a full-screen, focusable prompt whose content is a given layout; the
 * caller wires its buttons and calls show and dismiss.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 全屏提示弹窗（新人礼包、登录提示、海报选择）：内容是整个布局，由布局里的按钮关闭。
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Sets the layout as content, full screen and focusable so Back closes it, and returns the
     * inflated view for the caller to wire up. Showing is left to the caller.
     */
    public View createNewPerson(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // Focus lets the window receive key events such as Back.
        setFocusable(true);
        // Outside touches don't dismiss it, so the content's own buttons have to.
        setOutsideTouchable(false);
        return view;
    }
}
