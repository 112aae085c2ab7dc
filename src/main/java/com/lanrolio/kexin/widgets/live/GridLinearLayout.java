/*
 * Nine-grid image container that builds its children from a ListAdapter and lays them out as equal
 * squares. setAdapter registers a data observer, and every change notification re-runs fillCells,
 * which reuses, replaces or trims children by index and rebinds click listeners to adapter
 * positions. onMeasure sizes every cell as if three columns were shown, and onLayout places cells
 * row by row, using two columns when there are exactly four children.
 */
package com.lanrolio.kexin.widgets.live;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 九宫格图片：格子由 adapter 提供，正方形，每行 3 个（正好 4 张时每行 2 个），格子间隔 4dp。
 * adapter 数据变化时重建格子。
 */
public class GridLinearLayout extends ViewGroup {

    public interface OnCellClickListener {
        void onCellClick(int position);
    }

    private ListAdapter adapter;
    private OnCellClickListener onCellClickListener;
    private final int spacing;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillCells();
        }

        @Override
        public void onInvalidated() {
            fillCells();
        }
    };

    public GridLinearLayout(Context context) {
        this(context, null);
    }

    public GridLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter so its later changes no longer rebuild this grid.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fillCells();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        onCellClickListener = listener;
    }

    private void fillCells() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // Passes the existing child at the same index as convertView; if the adapter returns
            // that same view, it stays in place.
            View cell = adapter.getView(i, old, this);
            if (cell != old) {
                if (old != null) removeViewAt(i);
                addView(cell, i, generateDefaultLayoutParams());
            }
            final int position = i;
            // The listener is reset on every rebuild so the captured position always matches the
            // current index.
            cell.setOnClickListener(v -> {
                if (onCellClickListener != null) onCellClickListener.onCellClick(position);
            });
        }
        // Drops surplus children when the adapter shrinks, e.g. 6 children and a count of 4
        // removes the views at indexes 4 and 5.
        if (getChildCount() > count) removeViews(count, getChildCount() - count);
        requestLayout();
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // 格子宽度总按 3 列算，4 张时两列也保持同样大小
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 5 children in 3 columns give 2 rows, and 4 children in 2 columns also
        // give 2 rows.
        int rows = (count + columns() - 1) / columns();
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + spacing);
            int top = getPaddingTop() + (i / columns) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
