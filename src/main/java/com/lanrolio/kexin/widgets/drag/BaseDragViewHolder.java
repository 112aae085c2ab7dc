/*
 * Caches the child views of one item view by resource id. addView looks a child up once with
 * findViewById, and getView returns that cached result, or null for ids never added.
 */
package com.lanrolio.kexin.widgets.drag;

import android.util.SparseArray;
import android.view.View;

public class BaseDragViewHolder {
    private View view;
    private SparseArray<View> array;

    public BaseDragViewHolder(View view) {
        this.view = view;
        array = new SparseArray<>();
    }

    public void addView(int resId) {
        array.append(resId, view.findViewById(resId));
    }

    public View getView(int resId) {
        return array.get(resId);
    }

}
