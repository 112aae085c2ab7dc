/*
 * Both touch hooks return false. Not intercepting passes touches on to the children, and not
 * handling them stops the scroll view from ever starting a drag. Only touch input is turned off.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手动滑动的ScrollView：海报等整页截图的容器，触摸不会滚动内容，子View仍然收到点击
 */
public class CanNotScrollView extends NestedScrollView {

    public CanNotScrollView(Context context) {
        super(context);
    }

    public CanNotScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
