/*
 * RecyclerView layout manager that wraps items into rows and scrolls them vertically by shifting
 * all children. Each layout pass places every item from the top and records the total content
 * height. It then reapplies the saved scroll offset, clamped to the new range, and
 * scrollVerticallyBy moves within that same range.
 */
package com.lanrolio.kexin.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式 LayoutManager：item 从左到右排列，放不下换行，可以上下滚动。
 * 每次布局摆放全部 item，适合搜索历史这类短列表。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int offsetY = 0;
    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and re-added on each pass, so every item stays attached and
        // nothing is recycled while scrolling.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            offsetY = 0;
            totalHeight = 0;
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // The x > 0 test gives an item wider than the row a row to itself instead of wrapping
            // endlessly.
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = y + lineHeight;
        // 数据变少后保持滚动位置在范围内
        int scroll = offsetY;
        // Children were just placed unscrolled, so offsetY restarts at 0 before the clamped offset
        // is reapplied: a saved 300, content of 500 and a view of 400 give 100.
        offsetY = 0;
        scroll = Math.min(scroll, maxOffset());
        if (scroll > 0) {
            offsetChildrenVertical(-scroll);
            offsetY = scroll;
        }
    }

    private int maxOffset() {
        return Math.max(0, totalHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = dy;
        if (offsetY + dy < 0) {
            // With offsetY 50 and dy -80, only -50 is consumed; returning less than dy tells
            // RecyclerView it has hit an edge.
            consumed = -offsetY;
        } else if (offsetY + dy > maxOffset()) {
            consumed = maxOffset() - offsetY;
        }
        offsetY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
