/*
 * A list adapter that keeps its items and reuses row views. getView inflates getLayoutId only when
 * no recycled view comes in, then hands the row to bindView with its position. setInitList
 * replaces the items wholesale and redraws.
 */
package com.lanrolio.kexin.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表控件（ListAdapter）用的简单适配器：子类给出条目布局并绑定，数据由 setInitList 设置。
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context context;
    /**
     * Never null: it starts empty and setInitList swaps a null list for an empty one.
     */
    private List<T> list = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void bindView(View convertView, int position);

    public List<T> getList() {
        return list;
    }

    public void setInitList(List<T> list) {
        // setInitList(null) leaves getCount at 0. A non-null list is kept by reference, so the
        // caller's later changes to it show after the next notifyDataSetChanged.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row gets the parent's layout
            // params; a recycled view skips this.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        // bindView runs for new and reused rows alike, so it must set every view it shows.
        bindView(convertView, position);
        return convertView;
    }
}
