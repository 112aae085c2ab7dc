/*
 * Shows the details of either a coupon (type 0) or a promotion (type 1) above a two-column grid of
 * matching goods. The mode and bean are read from the launch extras, and initCoupon or initPromote
 * fills the header and requests the first page. initRecyclew(bean) replaces or appends rows
 * depending on isFirstPage. isHasNest from the latest page decides whether load-more asks for
 * more, while pull-to-refresh and retry reset to the first page. In coupon mode, a price summary
 * is fetched at setup and on every resume and shown by setCouponDetail.
 */
package io.norrorel.orders.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.adapter.GoodsAdapter;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.CouponTpBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.PromoteDetailBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.TimeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.norrorel.orders.R;
import io.norrorel.orders.databinding.LayoutPromoteBinding;
import io.norrorel.orders.viewmodel.PromoteDetailsViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券、促销商品详情
 * */
public class PromoteDetailsAct extends BaseAct<LayoutPromoteBinding, PromoteDetailsViewModel> implements PromoteDetailsViewModel.PromoteView {
    private int type;//0优惠券 1 促销的商品

    GoodsAdapter adapter;
    private List<RowsBean> rowsBeans = new ArrayList<>();

    /**
     * Taken from the latest page received and false until the first page arrives, so a load-more
     * before then just ends the list.
     */
    private boolean isHasNest;
    /**
     * True means the next result replaces the list. Only the load-more path sets it to false, and
     * refresh and retry set it back to true.
     */
    private boolean isFirstPage = true;
    private Coupon coupon;
    private PromotionListBean promotion;

    /**
     * Also reads the launch extras. type defaults to 0 (coupon) when absent, and coupon and
     * promotion stay null if there is no bundle.
     */
    @Override
    protected int getLayoutId() {
        type = getIntent().getIntExtra("type", 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            coupon = (Coupon) bundle.get("coupon");
            promotion = (PromotionListBean) bundle.get("promotion");
        }
        return R.layout.layout_promote;
    }

    @Override
    protected PromoteDetailsViewModel getViewModel() {
        return new PromoteDetailsViewModel();
    }

    /**
     * Setup order: status bar, empty-state view with its text, top bar (whose title depends on
     * type), the list, then the header for the current mode.
     */
    @Override
    protected int getBindingVariable() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, viewDatabinding.promoteTop);
        setLoadSir(viewDatabinding.promoteSmartRefresh, "暂无商品");
        initTop();
        initRecyclew();
        if (type == 0) {
            //优惠券
            initCoupon();
        } else {
            //促销
            initPromote();
        }
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {
        // Reloads from the first page using the same arguments as the initial load for the current
        // mode.
        isFirstPage = true;
        if (type == 0) {
            viewModel.getDatas(type, coupon.getUid(), true);
        } else {
            viewModel.getDatas(type, promotion.getUid(), true);
        }
    }

    /**
     * Returns early with a null coupon, in which case nothing is loaded. Otherwise it hides the
     * promotion header, shows "0" for a missing amount, sets the minimum-spend text only when
     * present, and shows the dates as MM.dd-MM.dd. A parse failure only logs, leaving the time
     * text unset.
     */
    private void initCoupon() {
        if (coupon == null) return;
        viewDatabinding.promoteRel.setVisibility(View.GONE);
        viewDatabinding.numbers.setText(coupon.getAmount() != null ? coupon.getAmount().toString() : "0");
        if (coupon.getMinAmount() != null)
            viewDatabinding.conditions.setText(String.format(getResources().getString(R.string.goodsdetails_string_howcan2), coupon.getMinAmount().toString()));
        viewDatabinding.title.setText(coupon.getName() == null ? "" : coupon.getName());
        viewDatabinding.cont.setText(coupon.getDescription() == null ? "" : coupon.getDescription());
        if (coupon.getStartTime() != null && coupon.getEndTime() != null) {
            try {
                viewDatabinding.time.setText(TimeUtils.formatDate(coupon.getStartTime().getTime(), "MM.dd") + "-" + TimeUtils.formatDate(coupon.getEndTime().getTime(), "MM.dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        viewDatabinding.couponesLin.setVisibility(View.VISIBLE);
        //优惠券金额计算
        viewModel.getCouponData(coupon.getUid());
        //获取商品列表
        viewModel.getDatas(type, coupon.getUid(), true);
    }

    /**
     * Same pattern for a promotion, but the start and end times are formatted without a null
     * check.
     */
    private void initPromote() {
        if (promotion == null) return;

        viewDatabinding.promoteCoupon.setVisibility(View.GONE);
        viewDatabinding.itempLinLeft.setText(promotion.getTitel() == null ? "" : promotion.getTitel());
        viewDatabinding.titlep.setText(promotion.getName() == null ? "" : promotion.getName());
        viewDatabinding.contp.setText(promotion.getDescription() == null ? "" : promotion.getDescription());
        try {
            viewDatabinding.timep.setText(TimeUtils.formatDate(promotion.getStartTime(), "MM.dd") + "-" + TimeUtils.formatDate(promotion.getEndTime(), "MM.dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取商品列表
        viewModel.getDatas(type, promotion.getUid(), true);
    }

    private void initRecyclew() {
        adapter = new GoodsAdapter(rowsBeans, 15f);
        // Two columns laid out independently, so cells of different heights do not leave gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewDatabinding.promoteRecyclew.setLayoutManager(manager);
        viewDatabinding.promoteRecyclew.setHasFixedSize(true);
        // One listener instance serves both whole-item and child-view clicks.
        CommonalityDynamicListener clickListener = new CommonalityDynamicListener(this, true);
        adapter.setOnItemClickListener(clickListener);
        adapter.setOnItemChildClickListener(clickListener);
        viewDatabinding.promoteRecyclew.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.customer_quick_view_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //没有更多内容就结束
                if (isHasNest) {
                    isFirstPage = false;
                    //获取商品列表
                    if (type == 0) {
                        viewModel.getDatas(type, coupon.getUid(), false);
                    } else {
                        viewModel.getDatas(type, promotion.getUid(), false);
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, viewDatabinding.promoteRecyclew);

        // Paging is handled by the adapter's footer; the refresh layout only does pull-down
        // refresh.
        viewDatabinding.promoteSmartRefresh.setEnableLoadmore(false);
        viewDatabinding.promoteSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstPage = true;
                if (type == 0) {
                    viewModel.getDatas(type, coupon.getUid(), true);
                } else {
                    viewModel.getDatas(type, promotion.getUid(), true);
                }
            }
        });
        viewDatabinding.promoteTocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart through the CC component bus by component and action name, not
                // through a direct Intent.
                CC.obtainBuilder("CartComponent")
                        .setActionName("CartActivity")
                        .setContext(PromoteDetailsAct.this)
                        .build()
                        .call();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the coupon price summary every time the screen resumes.
        if (type == 0) {
            viewModel.getCouponData(coupon.getUid());
        }
    }

    /**
     * Packs type 0 and the serialized coupon under the keys that getLayoutId reads back.
     */
    public static void toActivity(Context context, Coupon coupon) {

        Intent intent = new Intent(context, PromoteDetailsAct.class);
        intent.putExtra("type", 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon", coupon);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Packs type 1 and the serialized promotion under the keys that getLayoutId reads back.
     */
    public static void toActivity(Context context, PromotionListBean promotion) {

        Intent intent = new Intent(context, PromoteDetailsAct.class);
        intent.putExtra("type", 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("promotion", promotion);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stops both refresh indicators, then shows the page. After a refresh, isFirstPage is true, so
     * setNewData replaces the list. After a load-more, it is false, so addData appends.
     */
    @Override
    public void initRecyclew(PromoteDetailBean<HttpListResult<RowsBean>> bean) {
        viewDatabinding.promoteSmartRefresh.finishLoadmore();
        viewDatabinding.promoteSmartRefresh.finishRefresh();
        // The footer state is set from this page after its rows are shown.
        if (isFirstPage) {
            adapter.setNewData(bean.getPager().getRows());
        } else {
            adapter.addData(bean.getPager().getRows());
        }
        isHasNest = bean.getPager().isHasNextPage();
        if (!isHasNest) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setCouponDetail(CouponTpBean bean) {
        // setScale(2) with no rounding mode requires the total to have at most two decimal places;
        // trailing zeros are then dropped, e.g. 12.50 shows as "12.5" and 20.00 as "20".
        viewDatabinding.promitionPrice.setText(getResources().getString(R.string.rem_mark) + (bean.getTotalPrice() == null ? "0" : bean.getTotalPrice().setScale(2).stripTrailingZeros().toPlainString().toString()));
        viewDatabinding.cutprice.setText(bean.getDescription() == null ? "" : bean.getDescription());
    }

    /**
     * The back icon and title come from the mode: "优惠券详情" for a coupon, "促销商品" for a promotion.
     * The left area closes the screen.
     */
    private void initTop() {
        viewDatabinding.promoteTop.setLeftView(null, R.mipmap.back);
        viewDatabinding.promoteTop.setTitle(type == 0 ? "优惠券详情" : "促销商品");
        viewDatabinding.promoteTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromoteDetailsAct.this.finish();
            }
        });
    }
}
