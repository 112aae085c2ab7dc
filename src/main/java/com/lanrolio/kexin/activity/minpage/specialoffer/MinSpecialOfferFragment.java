/*
 * Shows a paged list of promotions for the scope given through setType, setStoreId and setUuid.
 * These are read on every request, so a change takes effect from the next load. onRefresh asks for
 * page 1 and the adapter's load-more asks for the page after currentPage, and both go through load
 * to the presenter. loadPromotionSuccess takes a page of rows and mDateEmptyLayout takes a reply
 * with none, and both branch on currentPage. Taps open the promotion, and the adapter's onKocSpuId
 * callback opens a good through the CC component call.
 */
package com.lanrolio.kexin.activity.minpage.specialoffer;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.adapter.MyBaseListFragment;
import com.lanrolio.kexin.adapter.specialoffer.SpecialOfferAdapter;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.callback.OnItemClickListener;
import com.lanrolio.kexin.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 特惠列表: the promotions of a store (type 1), mall (2), brand (3), of all (5, 6) or of a KOC
 * (4, by uuid), each card with its first three goods.
 */
public class MinSpecialOfferFragment extends MyBaseListFragment<SpecialOfferAdapter> implements OnItemClickListener {

    private final MinSpecialOfferPresenter presenter = new MinSpecialOfferPresenter();
    private final List<Promotion> mList = new ArrayList<>();
    private int type;
    private long storeId;
    private String uuid = "";
    /**
     * The page last requested, not the last received: load sets it before asking, so a reply is
     * judged by it; after a load-more from page 2 it already reads 3 when the reply comes.
     */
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is handed to the adapter as its OnItemClickListener, which is how
        // onKocSpuId gets called.
        setAdapter(new SpecialOfferAdapter(mList, this));
        mAdapter.setOnLoadMoreListener(() -> load(currentPage + 1), mRecyclerView);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(int page) {
        currentPage = page;
        // Both storeId and uuid are sent on every call, whatever the type; the default uuid is
        // empty.
        presenter.getData(type, page, Constants.PAGE_SIZE, 3, storeId, uuid);
    }

    /**
     * Fills mList from the reply, redraws and stops the pull animation. It then tells the footer
     * whether to allow another load-more (loadMoreComplete) or to show the end view and stop
     * asking (loadMoreEnd).
     */
    public void loadPromotionSuccess(HttpListResult<Promotion> data) {
        // Page 1 replaces the list, later pages are appended.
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

    /**
     * A reply with no rows. On page 1 the old rows are cleared and an empty view with the shop
     * icon and its text takes their place. On a later page the rows already shown stay. Either way
     * requestDataEmpty ends both the footer and the pull animation.
     */
    @Override
    public void mDateEmptyLayout() {
        super.mDateEmptyLayout();
        if (currentPage == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            View view = View.inflate(getContext(), R.layout.common_empty_view, null);
            ((ImageView) view.findViewById(R.id.icon_without)).setImageResource(R.drawable.icon_without_shop);
            ((TextView) view.findViewById(R.id.tv_without)).setText("暂无特惠活动");
            mAdapter.setEmptyView(view);
        }
        requestDataEmpty();
    }

    public void scrollTop() {
        if (mRecyclerView != null) mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JumpUtils.openPromotionAct(getContext(), mList.get(position).getUid());
    }

    @Override
    public void onKocSpuId(long uid) {
        // Opens the good's page through the GoodsComponent's showActivity, with the uid sent as
        // kocProductId.
        CC.obtainBuilder("GoodsComponent")
                .setContext(getContext())
                .setActionName("showActivity")
                .addParam("kocProductId", uid)
                .build()
                .call();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        presenter.detachView();
    }
}
