package com.chad.library.adapter.f.listener;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.f.BaseQuickAdapter;

/**
 * Returning true reports the long press as consumed, following Android's long-click convention.
 * False reports it as not handled.
 */
public interface OnItemLongClickListener {
    /**
     * callback method to be invoked when an item in this view has been
     * click and held
     *
     * @param adapter
     * @param view     The view within the ItemView which was clicked
     * @param position The position of the view in the adapter
     * @return true if the callback consumed the long click ,false otherwise
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
