/*
 * Declares the setters an adapter offers for item click, long-click, child click and child
 * long-click listeners and a grid span-size lookup; each setter accepts null.
 */
package com.chad.library.adapter.f.listener;

import android.support.annotation.Nullable;

public interface BaseListenerImp {
    void setOnItemClickListener(@Nullable OnItemClickListener listener);

    void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener);

    void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener);

    void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener);

    void setGridSpanSizeLookup(@Nullable GridSpanSizeLookup lookup);
}
