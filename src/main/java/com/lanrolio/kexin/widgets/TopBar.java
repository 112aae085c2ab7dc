/*
 * Declares the title-bar views that a subclass's init() must look up; setTitle writes to
 * top_bar_title_text, so it works only after init() has set that field.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 标题栏的基类：左边区域、居中标题、右边区域。子类在 init() 里加载自己的布局并找出这些View。
 */
public abstract class TopBar extends FrameLayout {

    protected View mRootView;
    public View top_bar_main_layout;
    public View top_bar_left_layout;
    public TextView top_bar_title_text;
    public View top_bar_right_layout;

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract void init();

    public void setTitle(String title) {
        // A null title is shown as empty text.
        top_bar_title_text.setText(title == null ? "" : title);
    }
}
