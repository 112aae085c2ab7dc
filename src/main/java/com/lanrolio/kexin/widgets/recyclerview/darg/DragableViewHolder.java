/*
 * ViewHolder base with drag feedback: the Dispatcher calls onDragStart to scale it to 110% and
 * fade it to 80% opacity, and onDragEnd to animate it back, each over 150 ms.
 */
package com.lanrolio.kexin.widgets.recyclerview.darg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder that can be dragged by the Dispatcher; it is enlarged while held.
 */
public abstract class DragableViewHolder extends RecyclerView.ViewHolder {

    public DragableViewHolder(View itemView) {
        super(itemView);
    }

    void onDragStart() {
        itemView.animate().scaleX(1.1f).scaleY(1.1f).alpha(0.8f).setDuration(150).start();
    }

    void onDragEnd() {
        itemView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150).start();
    }
}
