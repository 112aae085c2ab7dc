package com.chad.library.adapter.f.listener;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.f.BaseQuickAdapter;

/**
 * Long-press counterpart of OnItemChildClickListener. The boolean result reports whether the press
 * was consumed, as with Android's own long-click listeners.
 */
public interface OnItemChildLongClickListener {

    /**
     * long click listener, like {@link android.widget.AdapterView.OnItemLongClickListener}.
     *
     * @param adapter
     * @param view     The view that was clicked
     * @param position The position of the view in the adapter
     * @return true if the callback consumed the long click, false otherwise
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
