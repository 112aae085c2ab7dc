/*
 * Shows the dynamics of a store, mall or brand as a paged two-column staggered grid. Loading
 * follows the other store tabs: onRefresh and the adapter's load-more set currentPage and call the
 * presenter. showGetList then fills mList, and addEmptyView handles a reply with no rows. A tap on
 * the heart sends a like or unlike while a dialog shows. The row's state and count change only in
 * onDismiss, from upDataPosition and isPlusAndMinus stored at the tap. Other child clicks go to
 * the shared CommonalityDynamicListener, and a tap on a card opens the GoodsComponent's goods list
 * for it.
 */
package com.lanrolio.kexin.activity.storedetails.dynamic;

import android.content.DialogInterface;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.storedetails.dynamic.presenter.StoreDynamicPresenter;
import com.lanrolio.kexin.adapter.DynamicAdapter;
import com.lanrolio.kexin.adapter.MyBaseListFragment;
import com.lanrolio.kexin.bean.DynamicBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.view.CommonalityDynamicListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态: the dynamics of a store (type 1), mall (2) or brand (3), two columns; a tap on the heart
 * likes or unlikes (login first).
 */
public class StoreDynamicFragment extends MyBaseListFragment<DynamicAdapter> {

    private final StoreDynamicPresenter presenter = new StoreDynamicPresenter();
    private final List<RowsBean> mList = new ArrayList<>();
    private CommonalityDynamicListener dynamicListener;
    private int type;
    private long storeId;
    private int currentPage = 1;
    /** Set by the page after a login: the refresh it started replaces the list. */
    private boolean loginAfterRefresh;

    public void setType(int type) {
        this.type = type;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public boolean getLoginAfterRefresh() {
        return loginAfterRefresh;
    }

    public void setLoginAfterRefresh(boolean loginAfterRefresh) {
        this.loginAfterRefresh = loginAfterRefresh;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter.attachView(this);
        // requireContext throws when the fragment is not attached, so initView must run while
        // attached.
        dynamicListener = new CommonalityDynamicListener(requireContext(), false);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling the grid does not move items between columns to close gaps, so
        // cards stay put while scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        setAdapter(new DynamicAdapter(mList, false, true, 15f));
        mAdapter.setOnLoadMoreListener(() -> load(currentPage + 1), mRecyclerView);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(int page) {
        currentPage = page;
        presenter.getListData(page, Constants.PAGE_SIZE, storeId, type);
    }

    public void showGetList(DynamicBean data) {
        // A reply after a login also replaces the list, whatever currentPage reads. The flag is
        // cleared at once, so only that first reply does so and the next load-more appends again.
        if (currentPage == 1 || loginAfterRefresh) {
            mList.clear();
            loginAfterRefresh = false;
        }
        mList.addAll(data.getRows());
        mAdapter.notifyDataSetChanged();
        refreshComplete();
        if (data.isHasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /** Nothing (more) to show: the first page gets the empty view. */
    public void addEmptyView() {
        // Only an empty first page gets the empty view. An empty later page keeps its rows and
        // only ends the footer and the pull animation through requestDataEmpty.
        if (currentPage == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            View view = View.inflate(getContext(), R.layout.common_empty_view, null);
            ((ImageView) view.findViewById(R.id.icon_without)).setImageResource(R.drawable.icon_without_dynamic);
            ((TextView) view.findViewById(R.id.tv_without)).setText("还没有任何动态哦~");
            mAdapter.setEmptyView(view);
        }
        requestDataEmpty();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's uid is sent as kocProductId; typeId, type and uuid carry fixed values.
        CC.obtainBuilder("GoodsComponent")
                .setContext(requireContext())
                .setActionName("goodsListActivity")
                .addParam("kocProductId", mList.get(position).getUid())
                .addParam("typeId", 0L)
                .addParam("type", 0)
                .addParam("uuid", "")
                .build().call();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the heart (mLLike) is handled here; every other child view goes to the shared
        // listener.
        if (view.getId() != R.id.mLLike) {
            dynamicListener.onItemChildClick(adapter, view, position);
            return;
        }
        // A guest is sent to login and no request is made.
        if (!LocalUseBean.getLocalUseBean().isLogin()) {
            JumpUtils.openLogin(requireContext());
            return;
        }
        // The row changes when the loading dialog closes (onDismiss).
        RowsBean bean = mList.get(position);
        // Both values live in inherited fields because onDismiss reads them later. isPlusAndMinus
        // is the new state, so an unliked row becomes liked.
        upDataPosition = position;
        isPlusAndMinus = !bean.isLikeStatus();
        if (isPlusAndMinus) {
            showLongToast(getString(R.string.state_upload), getString(R.string.Like_success));
            presenter.setLike(bean.getUid(), position);
        } else {
            showLongToast(getString(R.string.state_upload), getString(R.string.cancle_Like_success));
            presenter.setUnLike(bean.getUid(), position);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips a position no longer in the list, for example after a refresh shrank it before the
        // dialog closed, and also skips a negative one.
        if (upDataPosition < 0 || upDataPosition >= mList.size()) return;
        RowsBean bean = mList.get(upDataPosition);
        bean.setLikeStatus(isPlusAndMinus);
        // The count moves by one from the stored choice: 7 likes become 8 on a like and 6 on an
        // unlike.
        bean.setLikeCount(bean.getLikeCount() + (isPlusAndMinus ? 1 : -1));
        mAdapter.notifyItemChanged(upDataPosition);
    }

    public void likeSuccess(int position) {
    }

    public void unLikeSuccess(int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
