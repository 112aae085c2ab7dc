// Stand-in for SmartRefreshLayout 1.x (not served): a layout around one content view. Pulling
// the content down from its top past the header's height refreshes (OnRefreshListener), pulling
// it up from its bottom loads more (OnLoadmoreListener; with auto load-more on, reaching the
// bottom is enough). finishRefresh / finishLoadmore end those states. Headers and footers come
// from the layout's children, from setRefreshHeader/Footer or from the default creators; the
// content is the scrolling child (a loading image may sit before it), else the first other one.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, enableAutoLoadmore = true, footerTranslationContent = true;
    private int headerHeight = DensityUtil.dp2px(100), footerHeight = DensityUtil.dp2px(60);
    private int[] primaryColors;
    private State state = State.None;
    /** How far the content is pulled: down (header shows) when positive, up (footer shows) when negative. */
    private int spinner;
    private float downY;
    private boolean dragging, pullDown;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
            else if (content == null || child instanceof ScrollingView && !(content instanceof ScrollingView)) content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && headerCreater != null) setRefreshHeader(headerCreater.createRefreshHeader(getContext(), this));
        if (footer == null && footerCreater != null) setRefreshFooter(footerCreater.createRefreshFooter(getContext(), this));
        if (content == null) onFinishInflate();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        if (primaryColors != null) header.setPrimaryColors(primaryColors);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        if (primaryColors != null) footer.setPrimaryColors(primaryColors);
        return this;
    }

    public SmartRefreshLayout setHeaderHeight(float dp) {
        headerHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setFooterHeight(float dp) {
        footerHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    /** false: the footer slides up over the content instead of pushing it up. */
    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enable) {
        footerTranslationContent = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) primaryColors[i] = getResources().getColor(primaryColorId[i]);
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
        return this;
    }

    public boolean isRefreshing() {
        return state == State.Refreshing;
    }

    /** Shows the header and calls the refresh listener (on the next loop turn), as a pull would. */
    public boolean autoRefresh() {
        if (state != State.None) return false;
        setState(State.Refreshing, headerHeight);
        // The header jumps to full height at once, with none of the SDK's pull-down animation.
        post(() -> {
            if (state == State.Refreshing) notifyRefresh();
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        // The success flag is ignored here, and the layout goes straight from RefreshFinish to
        // None with no finish display. The SDK passes success to the header's onFinish and waits
        // the time it returns before springing back.
        Runnable finish = () -> {
            if (state == State.Refreshing) {
                setState(State.RefreshFinish, spinner);
                setState(State.None, 0);
            }
        };
        if (delayed > 0) postDelayed(finish, delayed); else finish.run();
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0, true);
    }

    public SmartRefreshLayout finishLoadmore(int delayed, boolean success) {
        // As in finishRefresh, success is ignored and the footer drops straight back with no
        // finish display.
        Runnable finish = () -> {
            if (state == State.Loading) {
                setState(State.LoadFinish, spinner);
                setState(State.None, 0);
            }
        };
        if (delayed > 0) postDelayed(finish, delayed); else finish.run();
        return this;
    }

    private void setState(State state, int spinner) {
        this.state = state;
        // The spinner jumps straight to its new value with no animation, and headers and footers
        // only hear of state changes. The SDK animates the rebound and also reports each pull
        // offset to them, through onPullingDown, onReleasing and the like.
        this.spinner = spinner;
        if (header != null) header.onStateChanged(this, state);
        if (footer != null) footer.onStateChanged(this, state);
        requestLayout();
    }

    private void notifyRefresh() {
        if (refreshListener != null) refreshListener.onRefresh(this); else finishRefresh();
    }

    private void startLoadmore() {
        setState(State.Loading, footer != null ? -footerHeight : 0);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this); else finishLoadmore();
    }

    /** Starts a pull once the finger has moved past the touch slop in a direction the content cannot scroll. */
    private boolean beginDrag(float y) {
        if (state != State.None || content == null) return false;
        float dy = y - downY;
        // Pulls start only from intercepted touch events. This layout takes no nested scrolling,
        // which the SDK supports.
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            dragging = true;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            // Auto load-more starts here only when a finger drags up at the bottom, so a fling
            // that reaches the end starts nothing. The SDK also loads when the list is scrolled to
            // its end.
            if (enableAutoLoadmore && loadmoreListener != null) {
                startLoadmore();
                return false;
            }
            dragging = true;
        }
        if (dragging) {
            downY = y;
            pullDown = dy > 0;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || beginDrag(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !beginDrag(ev.getY())) return true;
                // The pull is half the finger's travel, with no upper limit. The SDK damps the
                // drag past the header height and caps it at a maximum.
                int pulled = (int) ((ev.getY() - downY) * 0.5f);
                if (pullDown) {
                    pulled = Math.max(0, pulled);
                    setState(pulled >= headerHeight ? State.ReleaseToRefresh : State.PullDownToRefresh, pulled);
                } else {
                    pulled = Math.min(0, pulled);
                    setState(-pulled >= footerHeight ? State.ReleaseToLoad : State.PullUpToLoad, pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == State.ReleaseToRefresh) {
                    setState(State.Refreshing, headerHeight);
                    notifyRefresh();
                } else if (state == State.ReleaseToLoad) {
                    startLoadmore();
                } else if (state == State.PullDownToRefresh || state == State.PullUpToLoad) {
                    setState(State.None, 0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header != null && child == header.getView()) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else if (footer != null && child == footer.getView()) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        int contentOffset = spinner > 0 || footerTranslationContent ? spinner : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top + spinner - h, left + w, top + spinner);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom + spinner, left + w, bottom + spinner + h);
            } else {
                child.layout(left, top + contentOffset, left + w, top + contentOffset + h);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
