package com.chad.library.adapter.f.listener;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.f.BaseQuickAdapter;

/**
 * Unlike the long-click variants, this returns nothing, so it cannot report whether the click was
 * consumed.
 */
public interface OnItemClickListener {
    /**
     * callback method to be invoked when an item in this view has been
     * clicked
     *
     * @param adapter
     * @param view
     * @param position
     */
    void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
