/*
 * Shows a paged list from MySaveViewModel: a two-column goods grid when type is 1, and a vertical
 * user list for any other type. The launching intent supplies type. Pull-to-refresh resets
 * currentPage to 1 and requests again, and the adapter's load-more callback requests the next
 * page. The view model answers through initRecyclewData or initRecyclwKoc. Each either replaces or
 * appends rows depending on currentPage, then advances currentPage and records whether another
 * page exists. initRecyclew branches on type, so type must already hold the intent value, which
 * getLayoutId sets.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mine.R;
import com.example.mine.databinding.LayoutMysaveBinding;
import com.lanrolio.kexin.adapter.GoodsAdapter;
import com.lanrolio.kexin.adapter.KocAdapter;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.NewWindowBean;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.viewmodel.MySaveViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MysaveAct extends BaseAct<LayoutMysaveBinding, MySaveViewModel> implements MySaveViewModel.mySaveView {
    GoodsAdapter adapter;
    KocAdapter kocAdapter;
    /**
     * Copy of the last response's hasNextPage flag. It stays false until a response arrives, and
     * the goods load-more listener checks it before requesting.
     */
    private boolean isHasNest;
    /**
     * 1 selects the goods grid and getMySavePage. Every other value selects the user list and
     * getMyKocPage.
     */
    private int type = 1;
    /**
     * Page number the next request will ask for. When it is 1, the response replaces the rows
     * instead of appending. Each response increments it and a refresh resets it.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to GoodsAdapter when it is built.
     */
    private List<RowsBean> rowsBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Falls back to 1 when the extra is absent, which gives the goods grid.
        type = getIntent().getIntExtra("type", 1);
        return R.layout.layout_mysave;
    }

    @Override
    protected MySaveViewModel getViewModel() {
        return new MySaveViewModel();
    }

    @Override
    protected int getBindingVariable() {
        StatusBarUtil.setMargin(this, findViewById(R.id.rel_top));
        initRecyclew();
        ((AnimationDrawable) viewDatabinding.animRefresh.getDrawable()).start();
        setLoadSir(viewDatabinding.mysaveRefresh, "暂无数据");
        return 0;
    }

    //初始化recyclew
    private void initRecyclew() {
        // adapter exists only for type 1 and kocAdapter only for other types. initRecyclewData and
        // initRecyclwKoc each rely on the matching one.
        if (type == 1) {
            final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            viewDatabinding.mysaveRecyclew.setLayoutManager(manager);
            viewDatabinding.mysaveRecyclew.addItemDecoration(new SpacesItemDecoration());
            adapter = new GoodsAdapter(rowsBeans, 15.0F);
            CommonalityDynamicListener listener = new CommonalityDynamicListener(this, true);
            adapter.setOnItemClickListener(listener);
            adapter.setOnItemChildClickListener(listener);
            // Requests currentPage only if the last response reported a next page. Otherwise it
            // ends loading at once without a network call.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (isHasNest) {
                        getRequest();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, viewDatabinding.mysaveRecyclew);
            viewDatabinding.mysaveRecyclew.setAdapter(adapter);
        } else {
            final LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            kocAdapter = new KocAdapter(0, null);
            viewDatabinding.mysaveRecyclew.setLayoutManager(manager);
            viewDatabinding.mysaveRecyclew.setAdapter(kocAdapter);
            // This listener requests without checking isHasNest. initRecyclwKoc calls loadMoreEnd
            // on the last page, which stops further callbacks.
            kocAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getRequest();
                }
            }, viewDatabinding.mysaveRecyclew);
            // The title is replaced only for the user list. The goods grid keeps the layout's
            // title.
            viewDatabinding.mysaveTextTitle.setText(getResources().getString(R.string.myfollow_string_titile));
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewDatabinding.mysaveRecyclew.setHasFixedSize(true);
        viewDatabinding.mysaveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the answer go through setNewData, which replaces the
                // list instead of appending a duplicate of page 1.
                currentPage = 1;
                getRequest();
            }
        });
        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // load-more listener.
        viewDatabinding.mysaveRefresh.setEnableLoadmore(false);
        // First request for page 1, made once the adapter and listeners are in place.
        getRequest();

    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reissues the request for whatever currentPage holds, so it repeats the page that
        // was being loaded.
        getRequest();
    }

    @Override
    public void initRecyclewData(NewWindowBean bean) {
        viewDatabinding.mysaveRefresh.finishRefresh();
        // Example: the first response arrives with currentPage 1, replaces the rows and moves
        // currentPage to 2. The next load-more then asks for page 2, and its rows are appended.
        if (currentPage == 1) {
            adapter.setNewData(bean.getRows());
        } else {
            adapter.addData(bean.getRows());
        }
        // Saved for the goods load-more listener. The same flag also picks loadMoreComplete or
        // loadMoreEnd below.
        isHasNest = bean.isHasNextPage();
        currentPage++;
        if (bean.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void initRecyclwKoc(HttpResult<PageBean<User>> result) {
        viewDatabinding.mysaveRefresh.finishRefresh();
        // Same paging rule as the goods list, applied to kocAdapter.
        if (currentPage == 1) {
            kocAdapter.setNewData(result.getData().getRows());
        } else {
            kocAdapter.addData(result.getData().getRows());
        }
        isHasNest = result.getData().isHasNextPage();
        currentPage++;
        if (result.getData().isHasNextPage()) {
            kocAdapter.loadMoreComplete();
        } else {
            kocAdapter.loadMoreEnd();
        }
    }

    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, MysaveAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Gives every grid item a 5dp top gap, converted to pixels with this activity's display
     * density.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = ScreenUtils.dip2px(MysaveAct.this, 5.0F);
        }
    }

    /**
     * Both branches send the current currentPage and Constants.PAGE_SIZE. The results come back
     * asynchronously through initRecyclewData or initRecyclwKoc.
     */
    private void getRequest() {
        if (type == 1) {
            viewModel.getMySavePage(currentPage, Constants.PAGE_SIZE);
        } else {
            viewModel.getMyKocPage(currentPage, Constants.PAGE_SIZE);
        }

    }
}
