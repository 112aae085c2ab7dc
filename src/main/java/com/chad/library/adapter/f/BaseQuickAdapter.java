/*
 * Maps adapter positions to three kinds of row and dispatches on them. getItemViewType marks the
 * header and load-more rows with fixed types and asks itemTypeAt for items, and onCreateViewHolder
 * and onBindViewHolder branch on those types. Data indexes become adapter positions by adding
 * getHeaderLayoutCount, which rowsInserted, rowsRemoved, dataPosition and the span lookup all do.
 * Subclasses change behaviour through the hooks itemTypeAt, layoutIdOf, isFullSpan and
 * bindViewClickListener. Grid and staggered layouts give full width to the types isFullSpan
 * accepts.
 */
package com.chad.library.adapter.f;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.f.listener.BaseListenerImp;
import com.chad.library.adapter.f.listener.GridSpanSizeLookup;
import com.chad.library.adapter.f.listener.OnItemChildClickListener;
import com.chad.library.adapter.f.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.f.listener.OnItemClickListener;
import com.chad.library.adapter.f.listener.OnItemLongClickListener;
import com.chad.library.adapter.f.module.BaseLoadMoreModule;
import com.chad.library.adapter.f.module.LoadMoreModule;
import com.chad.library.adapter.f.util.AdapterUtilsKt;
import com.chad.library.adapter.f.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds each item of data to a row of layoutResId through convert. Rows run: the header views (one
 * row), the items, then the load-more row when the adapter implements LoadMoreModule. Positions
 * given to listeners and taken by getItem, addData and remove are indexes into getData().
 * The list given is kept, not copied.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH>
        implements BaseListenerImp {
    /**
     * Item types from itemTypeAt must differ from these two, because onCreateViewHolder and
     * onBindViewHolder compare each view type with them first.
     */
    static final int HEADER_VIEW = 0x10000111;
    static final int LOAD_MORE_VIEW = 0x10000222;

    private final int layoutResId;
    private final List<T> data;
    /**
     * Made once in the constructor and null unless the adapter implements LoadMoreModule. The
     * load-more row exists only when it is not null.
     */
    private final BaseLoadMoreModule loadMoreModule;
    /**
     * One vertical layout holds every header view, so all headers together make a single row.
     */
    private LinearLayout headerLayout;
    /**
     * Null until a holder is created or the adapter is attached to a RecyclerView.
     */
    private Context context;

    /**
     * Package-private so BaseProviderMultiAdapter can let these listeners take clicks before its
     * providers do.
     */
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;
    OnItemChildLongClickListener onItemChildLongClickListener;
    private GridSpanSizeLookup gridSpanSizeLookup;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
        // instanceof tests the runtime class, so a subclass that implements LoadMoreModule gets
        // its module even though this runs before the subclass constructor body.
        loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public Context getContext() {
        return context;
    }

    /** Null unless the adapter implements LoadMoreModule. */
    @Nullable
    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    /**
     * position is an index into getData(); rowsInserted adds the header offset.
     */
    public void addData(int position, @NonNull T item) {
        data.add(position, item);
        rowsInserted(position, 1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int position = data.size();
        data.addAll(newData);
        rowsInserted(position, newData.size());
    }

    public void remove(int position) {
        data.remove(position);
        rowsRemoved(position, 1);
    }

    void rowsInserted(int position, int count) {
        // A size equal to count means the list was empty before, and the load-more row appears
        // with the first items, so the whole list is refreshed. Otherwise the header is added: an
        // insert at data index 2 under a header is reported at adapter position 3.
        if (data.size() == count) notifyDataSetChanged();
        else notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
    }

    void rowsRemoved(int position, int count) {
        // An empty list also drops the load-more row, so the whole list is refreshed.
        if (data.isEmpty()) notifyDataSetChanged();
        else notifyItemRangeRemoved(position + getHeaderLayoutCount(), count);
    }

    public void addHeaderView(@NonNull View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view still inside another parent is removed from it first, because addView refuses a
        // view that already has a parent.
        detach(view);
        headerLayout.addView(view);
        // The header row may have just appeared, which shifts every position.
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // Gives 0 or 1, never the number of header views.
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    @Override
    public void setGridSpanSizeLookup(@Nullable GridSpanSizeLookup lookup) {
        gridSpanSizeLookup = lookup;
    }

    @Override
    public int getItemCount() {
        // Example: a header, five items and a shown load-more row give 7.
        return getHeaderLayoutCount() + data.size()
                + (loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        position -= headers;
        // Continuing the example: position 0 is the header, positions 1 to 5 ask itemTypeAt(0) to
        // itemTypeAt(4), and position 6 is the load-more row.
        return position < data.size() ? itemTypeAt(position) : LOAD_MORE_VIEW;
    }

    /** View type of item {@code position}. */
    int itemTypeAt(int position) {
        // By default every item has this one type and is shown with layoutResId.
        return 0;
    }

    /** Whether the rows of {@code viewType} take the whole width of a grid. */
    boolean isFullSpan(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOAD_MORE_VIEW;
    }

    /** Index into getData() of the item the holder shows, or -1. */
    int dataPosition(@NonNull RecyclerView.ViewHolder holder) {
        // The layout position minus the header row. The header and load-more rows fall outside the
        // data and give -1.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        return position >= 0 && position < data.size() ? position : -1;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The same header layout backs every header holder, so it is taken out of any earlier
            // parent before it is wrapped again.
            detach(headerLayout);
            return (VH) new BaseViewHolder(headerLayout);
        }
        // loadMoreModule is not null here, because this type only exists when getItemCount counted
        // the load-more row.
        if (viewType == LOAD_MORE_VIEW) return (VH) new BaseViewHolder(loadMoreModule.createView(context));
        VH holder = (VH) new BaseViewHolder(AdapterUtilsKt.getItemView(parent, layoutIdOf(viewType)));
        // Listeners are set once per holder, not on each bind, and they find their item at click
        // time.
        bindViewClickListener(holder, viewType);
        return holder;
    }

    @LayoutRes
    int layoutIdOf(int viewType) {
        return layoutResId;
    }

    /** Item clicks and long clicks go to the adapter's listeners. */
    void bindViewClickListener(@NonNull final VH holder, int viewType) {
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (position >= 0 && onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            return position >= 0 && onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOAD_MORE_VIEW) loadMoreModule.convert(holder);
        else if (viewType != HEADER_VIEW) convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager set before the adapter is attached gets this lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (isFullSpan(viewType)) return grid.getSpanCount();
                    // Full-span types take every span. Other rows go to the adapter's lookup with
                    // a data index, or else to the lookup the layout manager had before.
                    return gridSpanSizeLookup != null
                            ? gridSpanSizeLookup.getSpanSize(grid, viewType, position - getHeaderLayoutCount())
                            : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full-span rows are marked on their layout params
        // when they attach.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFullSpan(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private static void detach(View view) {
        // A view with no parent is left as it is.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
