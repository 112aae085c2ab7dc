/*
 * Callback contract a drag grid adapter uses to report delete taps, add-cell taps and the
 * reordered item list after a drag.
 */
package com.lanrolio.kexin.widgets.drag;

import java.util.ArrayList;

/**
 * Callbacks of a BaseDragAdapter grid.
 */
public interface BaseDragListener<T> {

    void onItemDeleteClick(int position);

    void onItemAddClick();

    /**
     * After a drag reorders the grid: the items in their new order (the add cell left out).
     */
    void moveChange(ArrayList<T> arrayList);
}
