/*
 * Callback for item drags: start and end get a holder and its position, and moving gets the source
 * and target holders with their from and to positions.
 */
package com.chad.library.adapter.f.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                          RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
