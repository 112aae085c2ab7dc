/*
 * Lays out the first child at full width and the other children in a row past its right edge,
 * outside the measured width, and reveals them by scrolling the layout's content left. Touch
 * handling chooses between a tap and a horizontal drag. onInterceptTouchEvent takes over the
 * gesture once it is clearly horizontal, onTouchEvent moves the scroll with the finger, and
 * smoothTo animates to fully open or fully closed on release. The dragging flag and the down and
 * last positions are shared by both touch methods.
 */
package com.lanrolio.kexin.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子View是内容，其余子View是菜单按钮，排在内容右边。向左滑出菜单，
 * 滑过菜单一半宽度松手就展开，否则收回；展开时点内容区收回。
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Sum of the visible menu widths from the last measure; the scroll range runs from 0 to this
     * value.
     */
    private int menuWidth;
    private float downX, downY, lastX;
    /**
     * Set by whichever touch method first sees a horizontal move past the slop, and cleared on
     * each down and on release.
     */
    private boolean dragging;
    /**
     * Only one settle animation runs at a time; each new one, or any touch down, cancels the
     * previous one.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) quickClose();
    }

    /**
     * 不带动画直接收起菜单
     */
    public void quickClose() {
        if (animator != null) animator.cancel();
        // Scroll 0 is the closed position, because the menus are revealed only through scrollX.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            int w = menu.getLayoutParams().width;
            // A fixed layout width is used exactly, otherwise the menu takes its own width; its
            // height is always forced to the content's height.
            menu.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // Only the content counts toward the width, so the menus lie beyond the right edge until
        // they are scrolled in.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Stops a running settle so the finger picks up the menu where it currently is.
                if (animator != null) animator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Intercepting here sends the child a cancel, so a horizontal swipe never becomes
                // a click on the content.
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点内容区：收起菜单，这次点击不传给内容
                if (getScrollX() > 0 && ev.getX() + getScrollX() < getChildAt(0).getRight()) {
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // 滑动不算点击或长按
                    cancelLongPress();
                    setPressed(false);
                }
                if (dragging) {
                    // Moving the finger left raises the scroll: scrollX 50, lastX 300 and a new x
                    // of 280 give 70, which is then clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With menuWidth 160, releasing at scroll 90 opens fully to 160, while
                    // releasing at 70 closes to 0.
                    smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 带动画收起菜单
     */
    public void smoothClose() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        if (animator != null) animator.cancel();
        // Starts from the current scroll, so a settle after a partial drag covers only the
        // remaining distance.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }
}
