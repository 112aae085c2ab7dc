/*
 * Routes every per-type step of the base adapter to a provider looked up by view type. itemTypeAt
 * asks the subclass's getItemType, and layoutIdOf, convert and bindViewClickListener each use the
 * provider registered under that type. Every type getItemType can return needs a provider added
 * before rows of that type are created.
 */
package com.chad.library.adapter.f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.f.provider.BaseItemProvider;
import com.chad.library.adapter.f.viewholder.BaseViewHolder;

import java.util.List;

/**
 * An adapter whose rows are made by one provider per item type: getItemType picks the type of each
 * item, the provider registered for that type gives the layout, binds the row and takes its
 * clicks (the adapter's own listeners, when set, take them instead).
 */
public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        // The layout id 0 is never inflated, because layoutIdOf is overridden to ask the provider.
        super(0, data);
    }

    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        // attachTo gives the provider its adapter and context. A provider with the same view type
        // replaces the earlier one in the table.
        provider.attachTo(this);
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    int itemTypeAt(int position) {
        return getItemType(getData(), position);
    }

    @Override
    int layoutIdOf(int viewType) {
        return providers.get(viewType).getLayoutId();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    void bindViewClickListener(@NonNull final BaseViewHolder holder, int viewType) {
        final BaseItemProvider<T> provider = providers.get(viewType);
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at click time because a holder is reused for other items;
            // -1 means it no longer shows an item. The adapter's listener, when set, takes the
            // click instead of the provider.
            int position = dataPosition(holder);
            if (position < 0) return;
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
            else provider.onClick(holder, v, getData().get(position), position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            if (position < 0) return false;
            if (onItemLongClickListener != null) return onItemLongClickListener.onItemLongClick(this, v, position);
            return provider.onLongClick(holder, v, getData().get(position), position);
        });
        // The ids are read once, when the holder is created, so ids added to the provider later
        // reach only rows created afterwards. An id missing from the layout is skipped.
        for (int id : provider.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position < 0) return;
                if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
                else provider.onChildClick(holder, v, getData().get(position), position);
            });
        }
        for (int id : provider.getChildLongClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            child.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                if (position < 0) return false;
                if (onItemChildLongClickListener != null) {
                    return onItemChildLongClickListener.onItemChildLongClick(this, v, position);
                }
                return provider.onChildLongClick(holder, v, getData().get(position), position);
            });
        }
    }
}
