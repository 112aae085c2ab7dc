package com.chad.library.adapter.f.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Swipe lifecycle callbacks modelled on ItemTouchHelper.Callback. Only onItemSwipeMoving lacks a
 * position. It gets the canvas and offsets instead, so it suits drawing rather than data changes.
 */
public interface OnItemSwipeListener {

    /**
     * call when the item swipe {@link android.support.v7.widget.helper.ItemTouchHelper.Callback#onSwiped}
     *
     * @param viewHolder the view that swiped
     * @param pos the swipe item's position
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * call when canvas draw swiped
     *
     * @param canvas
     * @param viewHolder
     * @param dX
     * @param dY
     * @param isCurrentlyActive
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                           boolean isCurrentlyActive);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

}
