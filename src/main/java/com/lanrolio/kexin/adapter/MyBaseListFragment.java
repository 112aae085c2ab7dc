/*
 * Holds the RecyclerView, SmartRefreshLayout and adapter wiring the list pages share, on top of
 * BaseFragment's loading, empty and error states. A subclass calls super.initView first, which
 * finds the views and sets a default layout manager. It then sets its own layout manager and calls
 * setAdapter, and implements onRefresh to request page 1. Replies end through refreshComplete and
 * requestDataEmpty, which close the pull animation and the load-more footer.
 */
package com.lanrolio.kexin.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.R;
import com.lanrolio.kexin.currentbase.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A list page over a BaseQuickAdapter with pull-to-refresh: onRefresh loads page 1 (on the first
 * showing, on a pull and on a tap on the error or empty view), the adapter's load-more asks for
 * the later pages. Item clicks of the adapter given to setAdapter come to onItemClick and
 * onItemChildClick.
 */
public abstract class MyBaseListFragment<T extends BaseQuickAdapter<?, ?>> extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    protected RecyclerView mRecyclerView;
    /**
     * Public and null until initView runs, like mRecyclerView.
     */
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until setAdapter or setMAdapter; refreshComplete and requestDataEmpty check for that.
     */
    protected T mAdapter;
    /** The loading animation of a layout that has one (id anim_refresh), else null. */
    protected ImageView animRefresh;

    /**
     * A layout of its own needs the ids mRefresh (SmartRefreshLayout) and mRecyclerView.
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_my_base_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = getViewById(R.id.mRecyclerView);
        // A plain vertical list unless the page sets its own layout manager after this.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayout = getViewById(R.id.mRefresh);
        // May be null when the layout has no anim_refresh.
        animRefresh = getViewById(R.id.anim_refresh);
        // Paging comes from the adapter's load-more, not from the refresh layout.
        smartRefreshLayout.setEnableLoadmore(false);
        // A pull reaches onRefresh without showBaseLoading, so the list stays visible under the
        // pull animation.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
    }

    /**
     * 刷新, 加载第一页
     */
    public abstract void onRefresh();

    /**
     * Only this method puts the adapter on the RecyclerView and routes item and child clicks to
     * this fragment; setMAdapter just stores the field.
     */
    public void setAdapter(T adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public T getAdapter() {
        return mAdapter;
    }

    public T getMAdapter() {
        return mAdapter;
    }

    public void setMAdapter(T adapter) {
        mAdapter = adapter;
    }

    public RecyclerView getMRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The first page waits in the loading state: the pages' presenters show the content when it
     * arrives (showBaseContent), so nothing of the list, its header neither, is laid out before.
     */
    @Override
    protected void lazyLoad() {
        // Page 1 is asked for through onRefresh once the loading state is shown.
        showBaseLoading();
        onRefresh();
    }

    @Override
    public void emptyRefresh() {
        // The empty and error views' retry takes the same path as the first showing.
        showBaseLoading();
        onRefresh();
    }

    @Override
    public void errorRefresh() {
        showBaseLoading();
        onRefresh();
    }

    @Override
    public void refreshComplete() {
        // Does nothing before initView, while the layout is still null.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * No more pages.
     */
    @Override
    public void requestDataEmpty() {
        // Both the footer and the pull animation end, so a reply with no rows leaves neither
        // spinning.
        if (mAdapter != null) {
            mAdapter.loadMoreEnd();
        }
        refreshComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
