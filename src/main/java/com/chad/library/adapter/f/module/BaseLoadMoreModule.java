/*
 * Runs a three-state status (complete, loading, end) that the adapter reads at three points.
 * getItemCount asks hasLoadMoreView, onCreateViewHolder asks createView, and onBindViewHolder
 * calls convert, which may post the page request. loadMoreComplete and loadMoreEnd set the status
 * and rebind the last row, which is the load-more row whenever it exists.
 */
package com.chad.library.adapter.f.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.f.BaseQuickAdapter;
import com.chad.library.adapter.f.listener.LoadMoreListenerImp;
import com.chad.library.adapter.f.listener.OnLoadMoreListener;
import com.chad.library.adapter.f.viewholder.BaseViewHolder;

/**
 * The paging of an adapter that implements LoadMoreModule. Once a listener is set and the adapter
 * holds items, a load-more row follows them; when that row is laid out the listener is asked for
 * the next page and the row shows "loading" until loadMoreComplete (the row may ask again) or
 * loadMoreEnd (the row says there is no more, until the next loadMoreComplete).
 */
public class BaseLoadMoreModule implements LoadMoreListenerImp {
    private static final int STATUS_COMPLETE = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_END = 2;

    private final BaseQuickAdapter<?, ?> adapter;
    /**
     * Bound to the main looper, so the posted request runs on the UI thread after the current
     * bind.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener listener;
    private int status = STATUS_COMPLETE;
    private boolean enableLoadMoreIfNotFullPage = true;

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.listener = listener;
        // Setting or clearing the listener can add or drop the load-more row, so the whole list is
        // refreshed.
        adapter.notifyDataSetChanged();
    }

    /** false: while all rows fit on the screen, the load-more row asks for no page. */
    public boolean isEnableLoadMoreIfNotFullPage() {
        return enableLoadMoreIfNotFullPage;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        enableLoadMoreIfNotFullPage = enable;
    }

    public void loadMoreComplete() {
        setStatus(STATUS_COMPLETE);
    }

    public void loadMoreEnd() {
        setStatus(STATUS_END);
    }

    private void setStatus(int status) {
        this.status = status;
        // When the load-more row exists it is the last adapter position. Without it, this guard
        // keeps an item row from being rebound.
        if (hasLoadMoreView()) adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    public boolean hasLoadMoreView() {
        return listener != null && !adapter.getData().isEmpty();
    }

    /** The row: a loading line and an end line, one shown after the status. */
    @NonNull
    public View createView(@NonNull Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 40 dp in pixels, e.g. 80 at density 2.0; the progress bar is a square of half that size.
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context), new LinearLayout.LayoutParams(height / 2, height / 2));
        loading.addView(line(context, "正在加载..."));
        row.addView(loading, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView end = line(context, "没有更多数据");
        end.setGravity(Gravity.CENTER);
        // The loading line is child 0 and the end line is child 1; convert finds them by these
        // indexes.
        row.addView(end, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private static TextView line(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xff999999);
        return view;
    }

    public void convert(@NonNull final BaseViewHolder holder) {
        final ViewGroup row = (ViewGroup) holder.itemView;
        // Only the complete status asks for a page. Loading waits for the caller, and end stays
        // until loadMoreComplete.
        if (status == STATUS_COMPLETE) {
            // Asked after the layout pass, so the listener may change the data at once.
            handler.post(() -> {
                View parent = (View) row.getParent();
                // Rechecked when the post runs, because several binds may post before it does; the
                // first to run sets loading and the rest stop. && binds tighter than ||, so the
                // fits-on-screen test applies only when enableLoadMoreIfNotFullPage is false. A
                // list that cannot scroll either way then asks for no page.
                if (status != STATUS_COMPLETE || listener == null || !enableLoadMoreIfNotFullPage
                        && parent != null && !parent.canScrollVertically(1) && !parent.canScrollVertically(-1)) {
                    return;
                }
                status = STATUS_LOADING;
                row.getChildAt(0).setVisibility(View.VISIBLE);
                listener.onLoadMore();
            });
        }
        // In the complete status both lines stay hidden until the posted request shows the loading
        // line.
        row.getChildAt(0).setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        row.getChildAt(1).setVisibility(status == STATUS_END ? View.VISIBLE : View.GONE);
    }
}
