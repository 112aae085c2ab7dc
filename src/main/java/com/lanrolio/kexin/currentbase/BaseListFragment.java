/*
 * Gives list screens one paging path. The subclass implements requestPageIndex, and the base calls
 * it with 1 from lazyLoad, from pull-to-refresh and from taps on the empty or error view. Results
 * come back through two calls: refreshComplete ends the pull animation, and requestDataEmpty ends
 * both the animation and the registered adapter's load-more.
 */
package com.lanrolio.kexin.currentbase;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.R;
import com.lanrolio.kexin.widgets.ptr.CustPtrClassicFrameLayout;

/**
 * A pull-to-refresh list page. Page 1 is asked through requestPageIndex on the first showing, on a
 * pull and on a tap on the empty or error view; the adapter given to setLoadMore asks for the
 * later pages and is told when no more come.
 */
public abstract class BaseListFragment extends BaseFragment {

    protected RecyclerView mRecyclerView;
    protected CustPtrClassicFrameLayout ptrClassicFrameLayout;
    private BaseQuickAdapter mLoadMoreAdapter;

    /**
     * A layout of its own needs the ids ptr_frame and mRecyclerView.
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = getViewById(R.id.mRecyclerView);
        ptrClassicFrameLayout = getViewById(R.id.ptr_frame);
        // A pull always restarts from page 1; tracking later page numbers is up to the subclass.
        ptrClassicFrameLayout.setListener(() -> requestPageIndex(1));
        initRecyclerView();
    }

    /**
     * Sets up mRecyclerView; subclasses give it its layout manager and adapter here.
     */
    protected void initRecyclerView() {
    }

    /**
     * 请求第index页
     */
    protected abstract void requestPageIndex(int index);

    /**
     * The adapter whose load-more is ended when a page comes back empty.
     */
    protected void setLoadMore(BaseQuickAdapter adapter) {
        mLoadMoreAdapter = adapter;
    }

    @Override
    protected void lazyLoad() {
        requestPageIndex(1);
    }

    @Override
    public void emptyRefresh() {
        requestPageIndex(1);
    }

    @Override
    public void errorRefresh() {
        requestPageIndex(1);
    }

    @Override
    public void refreshComplete() {
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void requestDataEmpty() {
        // The pull animation stops first, so an empty page never leaves the header spinning;
        // loadMoreEnd runs only once setLoadMore has supplied an adapter.
        refreshComplete();
        if (mLoadMoreAdapter != null) {
            mLoadMoreAdapter.loadMoreEnd();
        }
    }
}
