/*
 * Declares the setters for item drag and item swipe listeners; each accepts null.
 */
package com.chad.library.adapter.f.listener;

import android.support.annotation.Nullable;

public interface DraggableListenerImp {
    void setOnItemDragListener(@Nullable OnItemDragListener listener);

    void setOnItemSwipeListener(@Nullable OnItemSwipeListener listener);
}
