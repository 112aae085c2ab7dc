/*
 * Holds its own copy of the tag list and notifies a single package-private listener on every
 * setTags, which TagFlowLayout uses to rebuild its children.
 */
package com.lanrolio.kexin.widgets.streamview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout; setTags rebuilds the layout it is attached to.
 */
public abstract class TagAdapter<T> {

    private final List<T> tags = new ArrayList<>();
    private OnDataChangedListener listener;

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void setTags(List<T> list) {
        tags.clear();
        // Copies the entries, so later changes to the caller's list are not seen; null just
        // empties the tags.
        if (list != null) tags.addAll(list);
        if (listener != null) listener.onChanged();
    }

    public int getCount() {
        return tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
