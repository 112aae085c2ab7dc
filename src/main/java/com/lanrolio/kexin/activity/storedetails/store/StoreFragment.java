/*
 * Lists the brands or malls tied to the current page, paged like the other store tabs. onRefresh
 * and load-more set currentPage and call the presenter, and showGetList replaces the rows for page
 * 1 or appends them. type picks both what the adapter draws and where a tap leads. A tap on a row
 * or on any of its child views opens that brand or mall by the row's uid.
 */
package com.lanrolio.kexin.activity.storedetails.store;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.activity.storedetails.store.presenter.StorePresenter;
import com.lanrolio.kexin.adapter.MyBaseListFragment;
import com.lanrolio.kexin.bean.DataBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌/商场: on a mall's page (type 2) its brands, on a brand's page (type 3) the malls selling it,
 * on a buyer's page (type 4, by uuid) the buyer's malls; a tap opens that brand or mall.
 */
public class StoreFragment extends MyBaseListFragment<StoreAdapter> {

    private final StorePresenter presenter = new StorePresenter();
    private final List<RowsBean> mList = new ArrayList<>();
    private int type;
    private long storeId;
    private String uuid = "";
    private int currentPage = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes type once, here, so setType must come before initView.
        setAdapter(new StoreAdapter(mList, type));
        mAdapter.setOnLoadMoreListener(() -> load(currentPage + 1), mRecyclerView);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(int page) {
        currentPage = page;
        presenter.getDataList(page, Constants.PAGE_SIZE, type, storeId, uuid);
    }

    public void showGetList(DataBean data) {
        // Page 1 replaces the rows and later pages append, as currentPage was set by load before
        // the request.
        if (currentPage == 1) mList.clear();
        mList.addAll(data.getRows());
        mAdapter.notifyDataSetChanged();
        refreshComplete();
        if (data.isHasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void mDateEmptyLayout() {
        super.mDateEmptyLayout();
        requestDataEmpty();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long uid = mList.get(position).getUid();
        // Only a mall's page (type 2) lists brands. For types 3 and 4 the rows are malls, so both
        // open the mall page; type 4 with uid 12 opens mall 12.
        if (type == 2) {
            JumpUtils.openBrandAct(getContext(), uid);
        } else {
            JumpUtils.openMallAct(getContext(), uid);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child view acts like a tap on its row.
        onItemClick(adapter, view, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
