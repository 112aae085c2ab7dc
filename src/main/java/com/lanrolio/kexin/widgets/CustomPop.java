/*
 * Wraps an inflated layout in a popup that closes on outside touches. The popup is wrap-content
 * wide and either wrap-content or full height. It also offers one debounced click listener shared
 * by several children.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 由布局创建的弹窗，点外部关闭。fullHeight 为 true 时高度占满屏幕（如右侧的筛选面板）。
 */
public class CustomPop extends PopupWindow {

    private static final long CLICK_INTERVAL = 800;

    private final View view;
    private long lastClickTime;

    public CustomPop(Context context, int layoutId, boolean fullHeight) {
        super(context);
        // Inflated without a parent, so the root's layout_ attributes are not applied; the size
        // comes from the setWidth and setHeight calls.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set alongside setOutsideTouchable so that outside
        // taps can dismiss the window.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public View getView() {
        return view;
    }

    /**
     * One listener for several children; a second click within 800 ms of the last one is dropped.
     */
    public void setSingleClickListener(int[] ids, View.OnClickListener listener) {
        View.OnClickListener single = v -> {
            long now = System.currentTimeMillis();
            // lastClickTime is one field for all children and every call. Tapping A at 1000 ms
            // drops a tap on B at 1500 ms, but one at 1900 ms passes. Only accepted clicks reset
            // it.
            if (now - lastClickTime < CLICK_INTERVAL) return;
            lastClickTime = now;
            listener.onClick(v);
        };
        for (int id : ids) {
            View child = view.findViewById(id);
            // Ids missing from the layout are skipped silently.
            if (child != null) child.setOnClickListener(single);
        }
    }
}
