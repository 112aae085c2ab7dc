/*
 * Caches a row's child views by id in a SparseArray kept as the row's tag, so findViewById runs
 * once per id per row. The row's tag is thereby taken, and a tag of another type fails the cast.
 */
package com.lanrolio.kexin.adapter.live;

import android.util.SparseArray;
import android.view.View;

/**
 * 复用条目里的子控件：按 id 找到的控件存在条目的 tag 里。
 */
public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static View getViewID(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
