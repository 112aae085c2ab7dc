/*
 * Callback that is given the adapter, the clicked child view and its adapter position.
 */
package com.chad.library.adapter.f.listener;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.f.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
