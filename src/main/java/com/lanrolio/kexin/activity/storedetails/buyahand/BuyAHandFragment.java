/*
 * Shows a paged list of buyers for the store, mall or brand set through setType and setStoreId.
 * onRefresh loads page 1 and the adapter's load-more loads the page after currentPage. showGetList
 * replaces the rows on page 1 and appends them otherwise, then sets the footer by hasNextPage. A
 * tap opens the buyer's page by uuid.
 */
package com.lanrolio.kexin.activity.storedetails.buyahand;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.activity.storedetails.buyahand.presenter.BuyAHandPresenter;
import com.lanrolio.kexin.adapter.MyBaseListFragment;
import com.lanrolio.kexin.bean.BullBean;
import com.lanrolio.kexin.bean.BuyerBean;
import com.lanrolio.kexin.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 买手: the buyers (KOCs) of a store (type 1), mall (2) or brand (3); a tap opens the buyer's page.
 */
public class BuyAHandFragment extends MyBaseListFragment<BuyAHandAdapter> {

    private final BuyAHandPresenter presenter = new BuyAHandPresenter();
    private final List<BullBean> mList = new ArrayList<>();
    private int type;
    private long storeId;
    private int currentPage = 1;

    public void setType(int type) {
        this.type = type;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // type reaches the adapter only here, so setType must come before initView; a later change
        // affects only the requests.
        setAdapter(new BuyAHandAdapter(mList, type));
        mAdapter.setOnLoadMoreListener(() -> load(currentPage + 1), mRecyclerView);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(int page) {
        currentPage = page;
        presenter.getDataList(page, Constants.PAGE_SIZE, type, storeId, 0);
    }

    public void showGetList(BuyerBean data) {
        // A reply to page 1, for example after a pull, drops the old rows; a reply to page 2
        // onward adds to them.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String uuid = mList.get(position).getUuid();
        // A row without a uuid does nothing on tap.
        if (uuid != null) JumpUtils.openKocAct(getContext(), uuid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
