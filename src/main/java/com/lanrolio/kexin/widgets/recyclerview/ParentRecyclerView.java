/*
 * Outer RecyclerView that stops intercepting upward swipes once it cannot scroll further down, so
 * a nested scrolling list in its last item receives them. It keeps the last touch Y between events
 * to work out the direction of each move.
 */
package com.lanrolio.kexin.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页外层列表，最后一项里还有可以上下滚动的子列表：外层滚到底以后，
 * 继续上滑的手势不再拦截，交给子列表滚动。
 */
public class ParentRecyclerView extends RecyclerView {

    private float lastY;

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A negative dy means the finger moved up, i.e. the content would scroll toward the
            // end.
            float dy = e.getY() - lastY;
            lastY = e.getY();
            // 已经到底，手指继续上滑：让子列表接着滚
            if (dy < 0 && !canScrollVertically(1)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
