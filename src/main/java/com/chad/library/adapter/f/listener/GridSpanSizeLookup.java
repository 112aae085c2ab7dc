package com.chad.library.adapter.f.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;

/**
 * Lets the caller choose a span size per item from its view type as well as its position.
 */
public interface GridSpanSizeLookup {
    /**
     * @param gridLayoutManager the LayoutManager
     * @param viewType the ViewType
     * @param position the adapter position
     * @return the span size
     */
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
