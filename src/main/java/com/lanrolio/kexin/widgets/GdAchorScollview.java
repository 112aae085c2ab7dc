/*
 * Scroll view for a long page split into up to four anchored blocks, driving the views and
 * listeners the page hands it. Each scroll change fades the top bar in and the floating side
 * buttons out, and shows the back-to-top button past one screen. It also moves the tab to the
 * block reached, reports when the top square area leaves or re-enters view, and forwards the
 * position. Tab taps smooth-scroll to a block with tab following paused, and the next touch down
 * resumes it. Every setter is optional, and absent views are skipped.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 商品详情的锚点滚动：
 * 滚动时顶部栏渐显、悬浮的返回/分享按钮渐隐；标签跟着滚动位置切换，点标签滚到对应区块
 * （obView1..4 对应第 0..3 个标签）；滚过一屏显示回到顶部按钮；顶部视频滑出/滑回时通知监听。
 */
public class GdAchorScollview extends NestedScrollView {

    public interface ScollVideoListener {
        void isVisiable();

        void isInVisiable();
    }

    public interface ScrollChangeListener {
        void onScrollChange(GdAchorScollview scrollView, int x, int y, int oldx, int oldy);
    }

    private View linTopRoot, rightView, leftView, topBtn;
    private CommonTabLayout tabLayout;
    /**
     * Index i holds the block for tab i; empty slots are ignored both when scrolling to a block
     * and when choosing the tab.
     */
    private final View[] obViews = new View[4];
    private ScollVideoListener scollVideoListener;
    private ScrollChangeListener scrollChangeListener;
    /**
     * Starts true, so the first report is isInVisiable when scrolling away.
     */
    private boolean videoVisible = true;
    // false while a tab click scrolls, so the tab does not follow that scroll
    private boolean isScroll = true;

    public GdAchorScollview(Context context) {
        super(context);
    }

    public GdAchorScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinTopRoot(View linTopRoot) {
        this.linTopRoot = linTopRoot;
        // Hidden until the first scroll raises its alpha.
        linTopRoot.setAlpha(0);
    }

    public void setRightView(View rightView) {
        this.rightView = rightView;
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    public void setTabLayout(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToAnchor(position);
            }

            @Override
            public void onTabReselect(int position) {
                scrollToAnchor(position);
            }
        });
    }

    public void setObView1(View view) {
        obViews[0] = view;
    }

    public void setObView2(View view) {
        obViews[1] = view;
    }

    public void setObView3(View view) {
        obViews[2] = view;
    }

    public void setObView4(View view) {
        obViews[3] = view;
    }

    public void setTopBtn(View topBtn) {
        this.topBtn = topBtn;
        topBtn.setVisibility(GONE);
    }

    public void setScollVideoListener(ScollVideoListener scollVideoListener) {
        this.scollVideoListener = scollVideoListener;
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * true: 标签重新跟随滚动位置
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    private int topBarHeight() {
        return linTopRoot == null ? 0 : linTopRoot.getHeight();
    }

    /** Top of a descendant in this view's content coordinates. */
    private int contentTop(View view) {
        // Adds each view's top up the parent chain until this view is reached, e.g. 40 inside a
        // container at 500 gives 540.
        int top = 0;
        View v = view;
        while (v != null && v != this) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    private void scrollToAnchor(int position) {
        if (position < 0 || position >= obViews.length || obViews[position] == null) return;
        // Pauses tab following so the smooth scroll does not flip the tab through the blocks in
        // between.
        isScroll = false;
        // Subtracts the bar height so the block lands just below the top bar, clamped at 0.
        smoothScrollTo(0, Math.max(0, contentTop(obViews[position]) - topBarHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 用户自己滑动时标签恢复跟随
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) isScroll = true;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The fade distance is 200 dp, which is 400 px at density 2, so y = 100 gives the top bar
        // alpha 0.25 and the side views 0.75.
        float fade = 200 * getResources().getDisplayMetrics().density;
        float alpha = Math.min(1f, y / fade);
        if (linTopRoot != null) linTopRoot.setAlpha(alpha);
        if (leftView != null) leftView.setAlpha(1 - alpha);
        if (rightView != null) rightView.setAlpha(1 - alpha);
        if (topBtn != null) topBtn.setVisibility(y > getHeight() ? VISIBLE : GONE);

        if (tabLayout != null && isScroll) {
            int current = 0;
            for (int i = 0; i < obViews.length; i++) {
                if (obViews[i] != null && obViews[i].getVisibility() == VISIBLE
                        && contentTop(obViews[i]) - topBarHeight() <= y + 1) {
                    current = i;
                }
            }
            if (tabLayout.getCurrentTab() != current) tabLayout.setCurrentTab(current);
        }

        // 顶部大图（宽高相等）滑出屏幕时暂停视频，滑回时继续
        boolean visible = y < getWidth();
        // Notifies only when the state changes between visible and hidden, not on every scroll.
        if (scollVideoListener != null && visible != videoVisible) {
            if (visible) {
                scollVideoListener.isVisiable();
            } else {
                scollVideoListener.isInVisiable();
            }
        }
        videoVisible = visible;

        if (scrollChangeListener != null) scrollChangeListener.onScrollChange(this, x, y, oldx, oldy);
    }
}
