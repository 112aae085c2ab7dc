/*
 * Shows a paged list of reviews for one product, opened through toActivity, which packs the title,
 * adress and product id into the intent. getLayoutId reads those extras. getBindingVariable does
 * all the screen setup and starts the first page request on the view model. Pull-to-refresh and
 * load-more ask the view model for a page. Results come back through setReviewes, which replaces
 * or extends the adapter's rows depending on the page number.
 */
package com.example.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.base.BR;
import com.example.goods.R;
import com.example.goods.adapter.GdReviewAdapter;
import com.example.goods.databinding.LayReviewlistBinding;
import com.example.goods.viewmodel.GdReviewViewMolde;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GdReviewListAct extends BaseAct<LayReviewlistBinding, GdReviewViewMolde> implements GdReviewViewMolde.GdReviewView {
    long productId;
    GdReviewAdapter adapter;
    String name, adress;

    @Override
    protected int getLayoutId() {
        // The binding used in getBindingVariable is built from this layout id, so reading the
        // extras here fills the fields before that setup reads them.
        name = getIntent().getStringExtra("name");
        adress = getIntent().getStringExtra("adress");
        // With no extra the id is 0, and that 0 is sent with every review request.
        productId = getIntent().getLongExtra("productId", 0);
        return R.layout.lay_reviewlist;
    }

    @Override
    protected GdReviewViewMolde getViewModel() {
        return new GdReviewViewMolde();
    }

    @Override
    protected int getBindingVariable() {

        StatusBarUtil.setMargin(this, viewDatabinding.reviewlistTop);
        viewDatabinding.reviewlistTop.setTitle(name);
        viewDatabinding.reviewlistTop
                .setLeftView(null, R.mipmap.icon_back);
        viewDatabinding.reviewlistTop.setRightView(null,0);
        viewDatabinding.reviewlistTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The image in animRefresh must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) viewDatabinding.animRefresh.getDrawable();
        animationDrawable.start();
        // The adapter starts with a null list and gets its rows only from setReviewes.
        adapter=new GdReviewAdapter(this,null,0);
        viewDatabinding.reviewlistRecyclew.setLayoutManager(new LinearLayoutManager(this));
        viewDatabinding.reviewlistRecyclew.setHasFixedSize(true);
        viewDatabinding.reviewlistRecyclew.setAdapter(adapter);
        viewDatabinding.setVariable(com.example.base.BR.adress,adress);
        // The boolean passed to getReviewList is true for a refresh and false for load-more;
        // setReviewes later tells the two apart by the page number in the result.
        viewDatabinding.reviewlistRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.getReviewList(true,productId);
            }
        });
        viewDatabinding.reviewlistRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                viewModel.getReviewList(false,productId);
            }
        });
        // The first load goes through the same path as a pull-to-refresh.
        viewModel.getReviewList(true,productId);
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void setReviewes(PageBean<UserKocSpuReview> data) {
        // Both indicators are stopped whichever request finished, and also when the result is
        // null, so a failed load does not leave a spinner running.
        viewDatabinding.reviewlistRefresh.finishLoadmore();
        viewDatabinding.reviewlistRefresh.finishRefresh();
        if(data==null){
            return;
        }
        // Page 1 replaces the current rows, so a refresh drops what was shown; a result with page
        // 2 is appended after the rows already there.
        if(data.getPage()==1){
            adapter.firstAddDatas(data.getRows());
        }else{
            adapter.addData(data.getRows());
        }
    }

    /**
     * These extra keys must match the ones read in getLayoutId.
     */
    public static void toActivity(Context context, String name, String adress,long productId) {
        Intent intent = new Intent(context, GdReviewListAct.class);
        intent.putExtra("name", name);
        intent.putExtra("adress", adress);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
}
