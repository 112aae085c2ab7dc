/*
 * Keeps the items in strList, with the add cell appended last when there is room, and draws each
 * cell through a holder the subclass fills. A drag runs as hideView on the held cell, then
 * swapView each time it crosses another cell, then showHideView. showHideView reports the items,
 * without the add cell, to the listener. hideLastView and showHideLastView hide and show the add
 * cell on their own.
 */
package com.lanrolio.kexin.widgets.drag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DragGridView 的 adapter：列表后面跟一个“添加”格子（数量不到 maxCount 时）。
 * 长按拖动时被拖的格子隐藏，经过别的格子就交换位置，松手后通过 moveChange 交回新顺序。
 * 子类提供格子布局、要找的子View和每格的内容。
 */
public abstract class BaseDragAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Holds the add cell as its last element whenever hasAddItem is true.
     */
    protected List<T> strList = new ArrayList<>();
    protected BaseDragListener<T> mkListener;
    protected boolean isOnlyReview = false;
    public int maxCount;

    private boolean hasAddItem;
    /**
     * Position of the cell drawn empty during a drag, or -1 when there is none.
     */
    private int hidePosition = -1;
    private boolean hideLast;

    public BaseDragAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    /** The item shown as the add cell. */
    protected abstract T addAddItem();

    protected abstract View getConvertView(ViewGroup parent);

    /** Registers on the holder every child id that setViewValue reads. */
    protected abstract void bindViewHolder(BaseDragViewHolder viewHolder);

    protected abstract void setViewValue(BaseDragViewHolder holder, int position);

    public void setListener(BaseDragListener<T> listener) {
        mkListener = listener;
    }

    /**
     * Shows the given items (a null list shows none) followed by the add cell while fewer than
     * maxCount.
     */
    public void setInitList(List<T> list) {
        strList = new ArrayList<>();
        if (list != null) strList.addAll(list);
        // Example: maxCount 9 with 5 items shows 6 cells; with 9 items no add cell is appended.
        hasAddItem = strList.size() < maxCount;
        if (hasAddItem) strList.add(addAddItem());
        // A new list ends any drag state left over from the old one.
        hidePosition = -1;
        hideLast = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public T getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseDragViewHolder holder;
        // The holder is built and bound once per new cell view, then reused through the view's
        // tag.
        if (convertView == null) {
            convertView = getConvertView(parent);
            holder = new BaseDragViewHolder(convertView);
            bindViewHolder(holder);
            convertView.setTag(holder);
        } else {
            holder = (BaseDragViewHolder) convertView.getTag();
        }
        setViewValue(holder, position);
        boolean hidden = position == hidePosition || (hideLast && hasAddItem && position == strList.size() - 1);
        // INVISIBLE keeps the cell's space, so the grid does not shift.
        convertView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    private int realCount() {
        return hasAddItem ? strList.size() - 1 : strList.size();
    }

    /** The dragged cell stays empty while it is held. */
    public void hideView(int position) {
        hidePosition = position;
        notifyDataSetChanged();
    }

    public void hideLastView() {
        hideLast = true;
        notifyDataSetChanged();
    }

    /** Moves the held item to the cell under the finger; the add cell never moves. */
    public void swapView(int from, int to) {
        // Positions at or past realCount are rejected, so the add cell is never moved or swapped
        // into.
        if (from < 0 || to < 0 || from >= realCount() || to >= realCount() || from == to) return;
        T item = strList.remove(from);
        // Example: [A, B, C, D, +] with swapView(0, 2) becomes [B, C, A, D, +], and the hidden
        // cell follows A to position 2.
        strList.add(to, item);
        hidePosition = to;
        notifyDataSetChanged();
    }

    /** Release: shows the held cell again and reports the new order. */
    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();
        if (mkListener != null) {
            // Reports a copy without the add cell, so the listener can keep it.
            mkListener.moveChange(new ArrayList<>(strList.subList(0, realCount())));
        }
    }

    public void showHideLastView() {
        hideLast = false;
        notifyDataSetChanged();
    }
}
