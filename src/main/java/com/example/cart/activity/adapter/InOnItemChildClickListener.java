/*
 * Callback for a click on a child view of a BaseQuickAdapter row, with its position.
 */
package com.example.cart.activity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface InOnItemChildClickListener {

    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
