/*
 * Keeps a horizontally swiped banner from losing its touch stream to a vertically scrolling
 * parent. Each touch starts by forbidding interception, and the ban is lifted once a move turns
 * out to be mostly vertical.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

/**
 * 首页轮播图：放在竖向列表里，横向滑动时不让父列表抢走手势。
 */
public class CustomBanner extends Banner {

    private float downX, downY;

    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The request passes up to every ancestor, so no scrolling parent can take the
                // gesture from its first event.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖向为主的滑动交还给父列表
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    // The distances are measured from the down point, so dx 5 and dy 20 hands the
                    // gesture back; it is not reclaimed until the next ACTION_DOWN.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
