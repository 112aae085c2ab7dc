/*
 * Swiping is gated by one flag, which is false by default.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping is off until setCanScrollHorizontal(true); setCurrentItem works either
 * way.
 */
public class CanNotScrollViewPager extends ViewPager {

    private boolean canScrollHorizontal = false;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置viewpager 能否左右滑动，true可以滑动，false禁止滑动
    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, the && skips the pager's own handling entirely, so no drag is
        // tracked and touches go on to the pages. When the flag is true, the pager behaves
        // normally.
        return canScrollHorizontal && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollHorizontal && super.onTouchEvent(ev);
    }
}
