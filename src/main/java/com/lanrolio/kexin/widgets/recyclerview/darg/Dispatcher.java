/*
 * Drag-to-reorder helper for a RecyclerView backed by a shared list. onCreate must run first: it
 * builds an ItemTouchHelper whose callback limits dragging to the IPosProvider range, moves the
 * item through the list step by step and notifies the adapter. The callback also stops the outer
 * container from intercepting touches during a drag and triggers the holder's drag animations.
 * onStartDrag then begins a drag for a given holder, and does nothing before onCreate.
 */
package com.lanrolio.kexin.widgets.recyclerview.darg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * 图片列表的长按拖动排序：onStartDrag 开始拖动（由 adapter 的长按触发），拖动中交换 list 里的
 * 数据并移动格子，松手后刷新整个列表（各格子绑定的位置随之更新）。
 */
public class Dispatcher<T> {

    private ItemTouchHelper itemTouchHelper;

    /**
     * @param parent       外层容器，拖动期间不让它拦截手势（例如外层的 ScrollView）
     * @param recyclerView 图片列表
     * @param list         adapter 使用的同一个数据列表
     * @param posProvider  可拖动的范围
     */
    public void onCreate(final ViewGroup parent, Context context, final RecyclerView recyclerView, final List<T> list, final IPosProvider posProvider) {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                int position = holder.getAdapterPosition();
                // Items outside [start, end) get no movement flags, so they cannot be picked up;
                // swipe flags are always 0.
                if (position < posProvider.start() || position >= posProvider.end()) return 0;
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                int from = holder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Rejects a holder no longer in the adapter (-1), targets outside the range, and
                // targets for which canItemMove returns true.
                if (from < 0 || to < posProvider.start() || to >= posProvider.end()
                        || posProvider.canItemMove(from, to)) {
                    return false;
                }
                // Adjacent swaps shift every item between the two positions, e.g. moving 1 to 3
                // turns [a,b,c,d] into [a,c,d,b], which matches notifyItemMoved.
                if (from < to) {
                    for (int i = from; i < to; i++) Collections.swap(list, i, i + 1);
                } else {
                    for (int i = from; i > to; i--) Collections.swap(list, i, i - 1);
                }
                rv.getAdapter().notifyItemMoved(from, to);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only from onStartDrag, never from ItemTouchHelper's own
                // long-press detection.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
                super.onSelectedChanged(holder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Keeps the outer container from taking over the gesture while an item is
                    // dragged; clearView releases it again.
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    if (holder instanceof DragableViewHolder) ((DragableViewHolder) holder).onDragStart();
                }
            }

            @Override
            public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                if (holder instanceof DragableViewHolder) ((DragableViewHolder) holder).onDragEnd();
                // 点击、删除用的是绑定时的位置，拖动后重新绑定
                rv.post(() -> {
                    if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                });
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void onStartDrag(RecyclerView.ViewHolder holder) {
        if (itemTouchHelper != null) itemTouchHelper.startDrag(holder);
    }
}
