/*
 * Shows one product's detail page and keeps its parts in step with the view model. The launch
 * intent supplies the product id and, through some toActivity overloads, a SKU id and live ids.
 * load() then requests the product info and a page of recommendations and sends a view statistic.
 * The view model answers through the GDView callbacks, which bind the product, draw the group-buy
 * block, fill the trend and recommendation grids and refresh the cart count. Clicks from the
 * layout go through GdClick, which mostly requires login before buying and fires tracking events.
 * Results from the buy, share, login and publish screens return through onActivityResult.
 */
package com.example.goods.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.BR;
import com.example.goods.JumpUtils;
import com.example.goods.R;
import com.example.goods.adapter.GdTopAdapter;
import com.example.goods.databinding.LayGooddetailBinding;
import com.example.goods.dialog.BPosterDialog;
import com.example.goods.dialog.BPosterSimpleDialog;
import com.example.goods.dialog.CouponesDialog;
import com.example.goods.dialog.GdCardDialog;
import com.example.goods.dialog.GoodsServiceDialog;
import com.example.goods.dialog.KocPosterDialog;
import com.example.goods.dialog.PromoteDialog;
import com.example.goods.viewmodel.GoodDetailViewModel;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.adapter.DynamicAdapter;
import com.lanrolio.kexin.adapter.GoodsAdapter;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LabelBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.ProductPrice;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.common.CommonReportDialog;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.StatisticsRequest;
import com.lanrolio.kexin.utils.DateUtils;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.nimutils.NimUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.CustomPopupWindow;
import com.lanrolio.kexin.widgets.GdAchorScollview;
import com.lanrolio.kexin.widgets.PersistentStaggeredGridLayoutManager;
import com.lanrolio.kexin.widgets.TimeCutDown;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsDetailAct extends BaseAct<LayGooddetailBinding, GoodDetailViewModel> implements GoodDetailViewModel.GDView {
    /**
     * Latest product delivered by setProductInfo, and null until that first response. Listeners,
     * GdClick methods, setCartNumber and onDismiss read it directly, so they rely on a product
     * already being loaded. onActivityResult and GdClick.Md check for null first.
     */
    KocSpuVo kocProduct;
    /**
     * Adapter for the trend grid. setProduct replaces it each time it runs. lickPosition indexes
     * into it, and goodListener and onDismiss read and update its rows.
     */
    DynamicAdapter adapter;
    /**
     * Backing list shared with goodsAdapter. Each recommendation page is appended to it through
     * addData, so it grows page by page and is never cleared here.
     */
    private List<RowsBean> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;


    /**
     * Read from the "kocProductId" extra in getLayoutId, defaulting to 0 when absent. It is then
     * used for every product, recommendation, statistics and like request.
     */
    private long kocProductId;
    /**
     * Stays null unless isNeedSkuId was true at launch. In that case it is the "kocSkuId" extra,
     * or 0 when the launching overload did not put one. The value is passed as-is to
     * getProductInfo and the statistics request.
     */
    private Long kocSkuId;
    /**
     * Set when the user leaves for the cart or the add-to-cart screen. onResume then refreshes the
     * cart count once and clears it, so an ordinary resume does not trigger a cart request.
     */
    private boolean isToCart = false;
    private ArrayList<CustomTabEntity> list;
    private ArrayList<CustomTabEntity> tabWeb;
    /**
     * Outcome of the last like or unlike request: true from setLike and setLikep, false from
     * setLikeFauiled and setUnLikep.
     */
    private boolean isSucess;
    /**
     * Handles child clicks on recommendation items. The trend grid uses goodListener instances
     * built with false instead of this shared true instance.
     */
    private CommonalityDynamicListener commonalityDynamicListener = new CommonalityDynamicListener(this, true);
    /**
     * Position in the trend adapter of the last like tap, set by goodListener. onDismiss uses it
     * when type is 2, and it stays -1 until a like tap happens.
     */
    private int lickPosition = -1;
    /**
     * Set to 1 by GdClick.setLick and to 2 by goodListener's like branch. onDismiss branches on it
     * to decide whether to toggle the product's favourite state or a trend row's like state.
     */
    private int type;//1： 收藏商品  2： 动态点赞
    /**
     * Default to -1 when the launch intent carries no live ids. Before the buy screen opens, they
     * are copied onto the product in buyShow, groupBuyOnlyShow and addCart.
     */
    private long singleLiveId = -1;
    private long liveId = -1;
    /**
     * Static, so it is shared by every instance and holds whatever the most recent toActivity call
     * set. getLayoutId reads it to decide whether to take kocSkuId from the intent.
     */
    private static boolean isNeedSkuId = false;

    /**
     * Set while a later recommendation page is being requested; cleared when it arrives or fails.
     */
    private boolean isLoadingRecommend = false;
    /**
     * Becomes false once a recommendation page reports no next page.
     */
    private boolean hasMoreRecommend = true;

    /**
     * Static carousel page index shared across instances. onPause saves the current pager item,
     * and onResume restores it with setCurrentItem.
     */
    public static int viewpagerPosition = 0;

    /**
     * Opens the page with only a product id. Clearing isNeedSkuId makes getLayoutId leave kocSkuId
     * null, and liveId and singleLiveId fall back to -1.
     */
    public static void toActivity(Context context, long kocProductId) {
        Intent intent = new Intent(context, GoodsDetailAct.class);
        intent.putExtra("kocProductId", kocProductId);
        isNeedSkuId = false;
        context.startActivity(intent);
    }

    /**
     * Full launch with SKU and live context. Setting isNeedSkuId makes getLayoutId read the
     * kocSkuId extra.
     */
    public static void toActivity(Context context, long kocProductId, long kocSkuId, long liveId, long singleLiveId) {
        Intent intent = new Intent(context, GoodsDetailAct.class);
        intent.putExtra("kocProductId", kocProductId);
        intent.putExtra("kocSkuId", kocSkuId);
        intent.putExtra("liveId", liveId);
        intent.putExtra("singleLiveId", singleLiveId);
        isNeedSkuId = true;
        context.startActivity(intent);
    }

    /**
     * Launch that also passes isLightGoods, which getBindingVariable binds as isBj. isNeedSkuId is
     * set although no kocSkuId extra is put, so getLongExtra returns its default and kocSkuId
     * becomes 0, not null.
     */
    public static void toActivity(Context context, long kocProductId, Boolean isLightGoods) {
        Intent intent = new Intent(context, GoodsDetailAct.class);
        intent.putExtra("kocProductId", kocProductId);
        intent.putExtra("isLightGoods", isLightGoods);
        isNeedSkuId = true;
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Reads the launch extras into fields as a side effect of supplying the layout.
        // getBindingVariable and load rely on these fields already holding the intent values.
        kocProductId = getIntent().getLongExtra("kocProductId", 0);
        if (isNeedSkuId) {
            kocSkuId = getIntent().getLongExtra("kocSkuId", 0);
        }
        // An absent extra gives -1 for both live ids. That is the same value the field
        // initialisers use.
        liveId = getIntent().getLongExtra("liveId", -1);
        singleLiveId = getIntent().getLongExtra("singleLiveId", -1);
        return R.layout.lay_gooddetail;
    }

    @Override
    protected GoodDetailViewModel getViewModel() {
        return new GoodDetailViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // When the activity is already destroyed, nothing is set up and no requests are started. 0
        // is returned at once.
        if (isDestroyed()) {
            return 0;
        }
        // Pushes the top bar and the floating back and share buttons below the status bar so they
        // are not drawn under it.
        StatusBarUtil.setPaddingSmart(this, viewDatabinding.gdLinTop);
        SystemUtil.addStatusHeightMargin(viewDatabinding.gdImgBack);
        SystemUtil.addStatusHeightMargin(viewDatabinding.gdImgShare);
        // Sets up the load/empty/retry state over the whole root view. The text given here means
        // there is no product information. Retrying calls onRetryBtnClick, which runs load again.
        setLoadSir(viewDatabinding.getRoot(), "暂无商品信息");
        // Starts the product and first recommendation requests. Their callbacks later write into
        // goodsAdapter and the carousel views configured below.
        load();
        // The trend grid has two columns, with the 5dp item spacing added by setProduct.
        GridLayoutManager manager = new GridLayoutManager(GoodsDetailAct.this, 2);
        viewDatabinding.gdRecyTrends.setLayoutManager(manager);
        viewDatabinding.gdRecyTrends.setHasFixedSize(true);
        viewDatabinding.setVariable(BR.gdClick, new GdClick());
        viewDatabinding.setVariable(BR.isBj, getIntent().getBooleanExtra("isLightGoods", false));
        // goodsAdapter shares goodsList, so data appended through addData in showKocRecommend
        // lands in that list.
        goodsAdapter = new GoodsAdapter(goodsList, 15.0F, true,false);
        // Staggered two-column layout for recommendations. Nested scrolling is turned off on the
        // next line, so the outer scroll view does the scrolling.
        viewDatabinding.mRecyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(2));
        // 轻松解决ScrollView里滑动卡顿现象
        viewDatabinding.mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps the recycler from taking focus, so the outer scroll view is not moved to it when
        // items are laid out.
        viewDatabinding.mRecyclerView.setFocusable(false);
        goodsAdapter.bindToRecyclerView(viewDatabinding.mRecyclerView);
        goodsAdapter.setOnItemChildClickListener(commonalityDynamicListener);
        goodsAdapter.setOnItemChildClickListener(commonalityDynamicListener);
        // The guess-you-like cell is told which product to base its items on. It stays hidden
        // until showGuessLike makes it visible.
        viewDatabinding.cellGoods.setGoodsId(kocProductId);

        // Registering a listener turns on the adapter's load-more footer, which showKocRecommend
        // closes with loadMoreComplete or loadMoreEnd. The listener itself does nothing, because
        // paging is started by the bottom-of-scroll listener in initTab.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 更多推荐由滚动监听加载
            }
        }, viewDatabinding.mRecyclerView);
        // Builds tab data and wires the anchor scroll view, video control and recommendation
        // paging.
        initTab();

        // Opens the group-buy detail for the current SKU's promotion. This needs kocProduct and
        // its SKU promotion to be loaded.
        viewDatabinding.layoutGroupbooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.openGroupDetailAct(GoodsDetailAct.this, kocProduct.getKocSku().getPromotionGroupBuy().getUid(),  false);

            }
        });

        // Opens the web page that explains how group buying works, at the "#/raiders" route of the
        // H5 base URL.
        viewDatabinding.layoutIntroGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.openWebAct(GoodsDetailAct.this,"拼单玩法", Constants.H5_URL + "#/raiders",false);
            }
        });
        // Returns 0 because the binding variables are set explicitly above with setVariable.
        return 0;
    }

    /**
     * Creates the tab entries and hands them to both tab bars. It also passes the views the anchor
     * scroll view manages, and attaches the listeners that drive carousel video and recommendation
     * paging.
     */
    private void initTab() {
        setDataList();
        viewDatabinding.gdTab.setTabData(list);
        viewDatabinding.webTab.setTabData(tabWeb);

        viewDatabinding.webTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Web tab 0 shows the picture detail block and hides the buyer-reading web view,
                // and any other tab does the reverse. Only two web tabs exist, so that means tab
                // 1.
                viewDatabinding.gdLinBpic.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                viewDatabinding.webViewBuyerReading.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The anchor scroll view gets the top bar, both corner buttons, the section tab and four
        // anchor views: three sections plus the recommendation block. It also gets the go-to-top
        // button to show or hide as it scrolls.
        viewDatabinding.gdScrollview.setLinTopRoot(viewDatabinding.gdLinTop);
        viewDatabinding.gdScrollview.setRightView(viewDatabinding.gdImgShare);
        viewDatabinding.gdScrollview.setLeftView(viewDatabinding.gdImgBack);
        viewDatabinding.gdScrollview.setTabLayout(viewDatabinding.gdTab);
        viewDatabinding.gdScrollview.setObView1(viewDatabinding.top1);
        viewDatabinding.gdScrollview.setObView2(viewDatabinding.top2);
        viewDatabinding.gdScrollview.setObView3(viewDatabinding.top3);
        viewDatabinding.gdScrollview.setObView4(viewDatabinding.allKocRecommend);
        viewDatabinding.gdScrollview.setTopBtn(viewDatabinding.ivGoTop);
        // Called as the carousel scrolls into or out of view. Both handlers act only when the
        // product has a short video and the carousel is on page 0, the page that holds the video.
        viewDatabinding.gdScrollview.setScollVideoListener(new GdAchorScollview.ScollVideoListener() {
            @Override
            public void isVisiable() {
                // Resumes only when the player and its media interface exist and the adapter
                // status is 0. Otherwise the video is left as it is.
                if (!TextUtils.isEmpty(kocProduct.getMinVideo()) && (viewDatabinding.gdInTop.goodsdetailVpImges.getCurrentItem() == 0)) {
                    if (((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd() != null && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().mediaInterface != null
                            && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getAdapterStatus() == 0) {
                        ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().mediaInterface.start();
                        ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().onStatePlaying();
                    }
                }
            }

            @Override
            public void isInVisiable() {
                if (!TextUtils.isEmpty(kocProduct.getMinVideo()) && (viewDatabinding.gdInTop.goodsdetailVpImges.getCurrentItem() == 0)) {
                    // Pauses only when the player is actually in the playing state, so a paused or
                    // released player is not touched.
                    if (((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd() != null && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().mediaInterface != null
                            && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().state == Jzvd.STATE_PLAYING) {
                        ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().mediaInterface.pause();
                        ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().onStatePause();
                    }
                }
            }
        });

        // Requests the next recommendation page when the scroll view reaches its exact bottom.
        viewDatabinding.gdScrollview.setScrollChangeListener((scrollView,x,y,oldx,oldy) -> {
            // The bottom is reached when y equals content height minus viewport height. For
            // example, content 3000px in an 1800px view is at the bottom when y is 1200. The
            // equality is exact, so a position short of that does not load.
            if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                // load more...
                if(viewModel.page > 1 && hasMoreRecommend && !isLoadingRecommend){
                    isLoadingRecommend = true;
                    viewModel.getKocRecommend(kocProductId, viewModel.page);
                }
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        this.load();
    }

    /**
     * Shows the loading state and requests product info and the recommendation page at the view
     * model's current page number. It also sends a statistics record. sxClick calls it again as
     * well.
     */
    private void load() {
        showLoading();
        // Passes true here. The refreshes after going online or offline, logging in and returning
        // from publish pass false.
        viewModel.getProductInfo(kocProductId, kocSkuId, true);
        viewModel.getKocRecommend(kocProductId, viewModel.page);
        // The statistics record uses the static label, location and source values that
        // StatisticsUtils holds when this runs. onBackPressed resets them to -1.
        StatisticsRequest.requestStaties(kocProductId,
                kocSkuId,
                StatisticsUtils.labelId,
                StatisticsUtils.location1,
                StatisticsUtils.location2,
                StatisticsUtils.source);
    }

    @Override
    public void setProductInfo(KocSpuVo kocProduct) {
        showContent();
        this.kocProduct = kocProduct;
        //将商品价格同步到sku
        if (kocProduct.getKocSku() != null && kocProduct.getProductPrice() != null) {
            kocProduct.getKocSku().setProductPrice(kocProduct.getProductPrice());
        }
        // executePendingBindings applies the new product to the views now instead of on the next
        // frame. The carousel adapter and its count read below then reflect this product.
        viewDatabinding.setVariable(BR.kocproduct, kocProduct);
        viewDatabinding.executePendingBindings();

        this.initGroupBookingData(kocProduct);

        // Page changes drive the video on the first carousel page. Page 0 resumes it, page 1
        // pauses it and pages beyond 1 release all players. The index text is updated in every
        // case.
        viewDatabinding.gdInTop.goodsdetailVpImges.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Returning to page 0 resumes a paused video when the adapter status is 0. If
                // resuming throws, for example because the media interface is gone after a
                // release, the video is started from scratch instead.
                if (i == 0 && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd() != null) {
                    try {
                        if (((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().state == Jzvd.STATE_PAUSE
                                && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getAdapterStatus() == 0
                        ) {
                            ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().mediaInterface.start();
                            ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().onStatePlaying();
                        }
                    } catch (Exception e) {
                        ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().startVideo();
                    }

                } else {
                    try {
                        // Page 1 pauses a playing video so it can resume on page 0. Moving further
                        // releases every player, and so does any exception here.
                        if (i == 1 && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd() != null
                                && ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().state == Jzvd.STATE_PLAYING
                        ) {
                            ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().mediaInterface.pause();
                            ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).getCustomJzvd().onStatePause();
                        } else if (i > 1) {
                            JzvdStd.releaseAllVideos();
                        }
                    } catch (Exception e) {
                        JzvdStd.releaseAllVideos();
                    }
                }

                // Shows a 1-based position over the page count. Selecting index 2 of 5 pages gives
                // "3/5".
                viewDatabinding.gdInTop.goodsdetailTextIndex.setText((i + 1) + "/" + viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The carousel starts on its first page, so the index text begins at "1/" plus the page
        // count.
        viewDatabinding.gdInTop.goodsdetailTextIndex.setText("1/" + viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter().getCount());

        // The activity badge starts hidden. Every label with a non-empty pic2Url loads into the
        // same view and makes it visible, so with several such labels the last one loaded is
        // shown.
        ImageView iconActivity = viewDatabinding.gdInTop.iconActivity;
        iconActivity.setVisibility(View.GONE);
        if ((kocProduct.getLabels() != null) && (kocProduct.getLabels().size() > 0)) {
            for (int i = 0; i < kocProduct.getLabels().size(); i++) {
                LabelBean bean = kocProduct.getLabels().get(i);

                if ((bean.getPic2Url() != null) && !bean.getPic2Url().isEmpty()) {
                    // Appending the current time as a query value gives a new URL each time. The
                    // image loader then fetches it again instead of reusing a cached copy.
                    GlideUtils.loadImageView(this, bean.getPic2Url() + "?v=" + System.currentTimeMillis(), viewDatabinding.gdInTop.iconActivity, 0);
                    iconActivity.setVisibility(View.VISIBLE);
                }
            }
        }
        // Refreshes the cart count (setCartNumber stores it on kocProduct, set above) and then
        // sends the product view event.
        viewModel.getCartNumber();
        this.MdGd();
    }

    /**
     * Fills the group-buy block only when the product has a group-buy promotion and its SKU is
     * marked with groupBuySku 1. Otherwise the block's views are left as they were.
     */
    private void initGroupBookingData(KocSpuVo vo) {
        if (vo.getPromotionGroupBuy() != null && (vo.getKocSku().getGroupBuySku() == 1)) {
            GroupbookingBean groupbooking = vo.getPromotionGroupBuy();
            // The two join buttons map to the first and second rolling users. Each requires login,
            // copies the current SKU group price onto that user and opens the group order. Button
            // 2 assumes at least two rolling users exist.
            viewDatabinding.groupBuyerBuy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        GroupbookingUserBean bean = groupbooking.getRollGroupBuyUsers().get(0);
                        bean.setGroupBuyPrice(kocProduct.getKocSku().getGroupBuyPrice());
                        JumpUtils.openGroupBuyMakeOrder(GoodsDetailAct.this, groupbooking, bean, true);
                    }
                }
            });
            viewDatabinding.groupBuyerBuy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        GroupbookingUserBean bean = groupbooking.getRollGroupBuyUsers().get(1);
                        bean.setGroupBuyPrice(kocProduct.getKocSku().getGroupBuyPrice());
                        JumpUtils.openGroupBuyMakeOrder(GoodsDetailAct.this, groupbooking, bean, true);
                    }
                }
            });
            // Prices are rounded to two decimals half-up, then trailing zeros are dropped. So
            // 12.50 shows as "¥12.5", 12.00 as "¥12", 12.345 as "¥12.35", and 10 still prints as
            // "¥10" because toPlainString avoids exponent form.
            String s = "¥" + vo.getKocSku().getShowPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
            String s1 = "¥" + vo.getKocSku().getGroupBuyPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
            ((TextView) findViewById(R.id.booking_alone_price)).setText(s);
            ((TextView) findViewById(R.id.booking_group_price)).setText(s1);

            // Shows the seller's icon and nickname. Without a seller, it loads an empty URL so the
            // default avatar shows, and it clears the name.
            if (vo.getKoc() != null) {
                GlideUtils.loadImageView(this, vo.getKoc().getIcon() != null ? vo.getKoc().getIcon() : "", (ImageView) findViewById(R.id.booking_koc_headimg), R.drawable.nim_avatar_default);
                ((TextView) findViewById(R.id.booking_koc_name)).setText(vo.getKoc().getNickName());
            } else {
                GlideUtils.loadImageView(this, "", (ImageView) findViewById(R.id.booking_koc_headimg), R.drawable.nim_avatar_default);
                ((TextView) findViewById(R.id.booking_koc_name)).setText("");
            }
            // groupZhekouInfo may set booking_zhekou from a tier label. The line after it then
            // overwrites that text with getLabel, so the general label always wins.
            groupZhekouInfo(groupbooking);
            ((TextView) findViewById(R.id.booking_zhekou)).setText(groupbooking.getLabel());
        }
    }

    /**
     * Fills the group-buy block's name, status, countdown, progress and rolling users. The name
     * depends on promotion scope: 3 uses the mall, 2 the store, 4 the brand. 6 falls back from
     * brand to mall to the seller's nickname, and any other scope leaves the name unchanged.
     */
    private void groupZhekouInfo(GroupbookingBean bean) {
        if (bean.getPromotionScopeType() == 3) {
            ((TextView) findViewById(R.id.booking_mall_name)).setText(bean.getMall().getName());
        } else if (bean.getPromotionScopeType() == 2) {
            ((TextView) findViewById(R.id.booking_mall_name)).setText(bean.getStore().getName());
        } else if (bean.getPromotionScopeType() == 4) {
            ((TextView) findViewById(R.id.booking_mall_name)).setText(bean.getBrand().getName());
        } else if (bean.getPromotionScopeType() == 6) {
            if ((bean.getBrand() != null) && (bean.getBrand().getName() != null)) {
                ((TextView) findViewById(R.id.booking_mall_name)).setText(bean.getBrand().getName());
            } else {
                if ((bean.getMall() != null) && (bean.getMall().getName() != null)) {
                    ((TextView) findViewById(R.id.booking_mall_name)).setText(bean.getMall().getName());
                } else {
                    ((TextView) findViewById(R.id.booking_mall_name)).setText(bean.getKoc().getNickName());
                }
            }
        }

        // Promotion type 12 gets its own in-progress status text. Every other type gets the
        // general one.
        if (bean.getPromotionType() == 12) {
            ((TextView) findViewById(R.id.group_status)).setText("套装拼单中");
        } else {
            ((TextView) findViewById(R.id.group_status)).setText("拼单中");
        }
        //当前时间至结束时间
        if (bean.getEndTime() != null) {
            // downTime is the remaining milliseconds and dayCount the whole days until the end
            // time, both measured from now. Without an end time, neither the day label nor the
            // countdown is touched.
            Long downTime = DateUtils.differentDaysTime(System.currentTimeMillis(), bean.getEndTime().getTime());
            //当前时间至结束时间的天数
            Integer dayCount = DateUtils.differentDaysByMillisecond(new Date().getTime(), bean.getEndTime().getTime());
            // The day label shows only for a positive day count. Under a day, it is hidden and
            // only the countdown remains.
            if (dayCount > 0) {
                ((TextView) findViewById(R.id.booking_time_day)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.booking_time_day)).setText(dayCount + "天");
            } else {
                ((TextView) findViewById(R.id.booking_time_day)).setVisibility(View.GONE);
            }

            // The countdown is given an absolute end (now plus remaining) and only when time
            // remains. An expired promotion leaves the countdown view unset.
            if (downTime > 0) {
                ((TimeCutDown) findViewById(R.id.booking_time)).setDownTime(System.currentTimeMillis() + downTime);
            }
        }
        // completeLevelNum 0 means no tier is reached yet. The first tier label and what is still
        // missing are shown. Levels 1 to 3 show that tier's label with a reached status, and any
        // other level leaves the status as it was.
        if (bean.getCompleteLevelNum() == 0) {
            ((TextView) findViewById(R.id.booking_zhekou)).setText(bean.getLabel1());
            if ((bean.getPromotionType() == 1) || (bean.getPromotionType() == 2)) {
                // Types 1 and 2 measure progress in amount, so the missing amount is shown. Types
                // 3 and 4 measure item count, and type 12 shows a fixed in-progress text.
                String number = UIUtils.bigDecimalToDoublePrice(bean.getSuccessProductAmountDiff1(), 0, "0");
                ((TextView) findViewById(R.id.booking_status)).setText("还差" + number + "元");
            } else if ((bean.getPromotionType() == 3) || (bean.getPromotionType() == 4)) {
                String number = String.valueOf(bean.getSuccessProductNumDiff1());
                ((TextView) findViewById(R.id.booking_status)).setText("还差" + number + "件");
            } else if (bean.getPromotionType() == 12) {
                ((TextView) findViewById(R.id.booking_status)).setText("正在拼套装");
            }

            // Type 12 uses the success icon even before any tier is reached. All other types use
            // the waiting icon.
            if (bean.getPromotionType() == 12) {
                ((TextView) findViewById(R.id.booking_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);

            } else {
                ((TextView) findViewById(R.id.booking_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_wating, 0, 0, 0);
            }
        } else if (bean.getCompleteLevelNum() == 1) {
            ((TextView) findViewById(R.id.booking_zhekou)).setText(bean.getLabel1());
            ((TextView) findViewById(R.id.booking_status)).setText("已达成");
            ((TextView) findViewById(R.id.booking_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
        } else if (bean.getCompleteLevelNum() == 2) {
            ((TextView) findViewById(R.id.booking_zhekou)).setText(bean.getLabel2());
            ((TextView) findViewById(R.id.booking_status)).setText("已达成");
            ((TextView) findViewById(R.id.booking_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
        } else if (bean.getCompleteLevelNum() == 3) {
            ((TextView) findViewById(R.id.booking_zhekou)).setText(bean.getLabel3());
            ((TextView) findViewById(R.id.booking_status)).setText("已达成");
            ((TextView) findViewById(R.id.booking_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_success, 0, 0, 0);
        }

        // The rolling section is hidden when there are no rolling users. Otherwise its header,
        // avatars and up to two user cards are filled in.
        if ((bean.getRollGroupBuyUsers() != null) && (bean.getRollGroupBuyUsers().size() > 0)) {
            findViewById(R.id.layout_group_roll).setVisibility(View.VISIBLE);
            ImageView buyer1 = findViewById(R.id.booking_buyer_1);
            ImageView buyer2 = findViewById(R.id.booking_buyer_2);
            ImageView buyer3 = findViewById(R.id.booking_buyer_3);
            this.makeRollGroupBuyUsers(bean, ((TextView) findViewById(R.id.booking_buyer_number)), ((TextView) findViewById(R.id.booking_success_number)),
                    buyer1, buyer2, buyer3, findViewById(R.id.group_buyer_1), ((ImageView) findViewById(R.id.group_buyer_goods_1)),
                    ((ImageView) findViewById(R.id.group_buyer_heade_1)), ((TextView) findViewById(R.id.group_buyer_text_1)),
                    findViewById(R.id.group_buyer_2),
                    ((ImageView) findViewById(R.id.group_buyer_goods_2)),
                    ((ImageView) findViewById(R.id.group_buyer_heade_2)), ((TextView) findViewById(R.id.group_buyer_text_2))
            );
        } else {
            findViewById(R.id.layout_group_roll).setVisibility(View.GONE);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter() != null) {
            ((GdTopAdapter) viewDatabinding.gdInTop.goodsdetailVpImges.getAdapter()).setNoPlay();
        }
        JzvdStd.releaseAllVideos();
        viewpagerPosition = viewDatabinding.gdInTop.goodsdetailVpImges.getCurrentItem();
    }

    private void MdGd() {
        StatisticsUtils.startEvent("koc_spu_view", this);
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            StatisticsUtils.addParames("is_vip", String.valueOf(LocalUseBean.getLocalUseBean().getUserVo().isMember()));
        }
        StatisticsUtils.addParames("brand_id", String.valueOf(kocProduct.getBrandId()));
        StatisticsUtils.addParames("mall_id", String.valueOf(kocProduct.getMallId()));
        StatisticsUtils.addParames("store_id", String.valueOf(kocProduct.getStoreId()));
        StatisticsUtils.addParames("label_id", String.valueOf(StatisticsUtils.labelId));
        StatisticsUtils.addParames("source", String.valueOf(StatisticsUtils.source));
        StatisticsUtils.addParames("location1", String.valueOf(StatisticsUtils.location1));
        StatisticsUtils.addParames("location2", String.valueOf(StatisticsUtils.location2));
        if (kocProduct.getKoc() != null) {
            StatisticsUtils.addParames("koc_uuid", kocProduct.getKoc().getUuid());
        }
        StatisticsUtils.addParames("koc_spu_id", String.valueOf(kocProduct.getUid()));
        if (kocProduct.getKocSku() != null) {
            StatisticsUtils.addParames("koc_sku_id", String.valueOf(kocProduct.getKocSku().getUid()));
        }
        StatisticsUtils.addSourcePage(false);
        StatisticsUtils.build();
    }

    /**
     * Fills the rolling group-buy section. The header counts the rolling users, up to three
     * avatars come from the avatar list, and one or two user cards come from the first two rolling
     * users.
     */
    private void makeRollGroupBuyUsers(GroupbookingBean bean,
                                       TextView buyerNumberText,
                                       TextView successNumberText,
                                       ImageView buyerImg1,
                                       ImageView buyerImg2,
                                       ImageView buyerImg3,

                                       View groupLayout1,
                                       ImageView groupGoodsImg1,
                                       ImageView groupHeadImg1,
                                       TextView groupNameText1,

                                       View groupLayout2,
                                       ImageView groupGoodsImg2,
                                       ImageView groupHeadImg2,
                                       TextView groupNameText2) {
        // The header wording follows the first user's type: 5, 10, 15 or 20. Any other type, or an
        // empty list, leaves the header text as it was.
        int size = bean.getRollGroupBuyUsers().size();
        if (size > 0) {
            GroupbookingUserBean bean1 = bean.getRollGroupBuyUsers().get(0);
            if (bean1.getType() == 5) {
                buyerNumberText.setText(String.valueOf(size) + "人对拼单商品感兴趣");
            } else if (bean1.getType() == 10) {
                buyerNumberText.setText(String.valueOf(size) + "人想要拼");
            } else if (bean1.getType() == 15) {
                buyerNumberText.setText(String.valueOf(size) + "人正在拼单");
            } else if (bean1.getType() == 20) {
                buyerNumberText.setText(String.valueOf(size) + "人刚刚拼单成功");
            }
        }
        // All three avatar slots are hidden first, then re-shown one by one below. This way slots
        // from an earlier, larger list do not stay visible.
        buyerImg1.setVisibility(View.GONE);
        buyerImg2.setVisibility(View.GONE);
        buyerImg3.setVisibility(View.GONE);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) buyerImg1.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) buyerImg2.getLayoutParams();

        // Adjusts the left margins of the first two avatars by avatar count. With none or one
        // avatar, image 1 gets dp_0 and image 2 dp_7_fu. With two, the reverse. With three or
        // more, both get dp_7_fu. An empty list falls to the last branch, which matches the single
        // case.
        if (bean.getAvatars() == null || (bean.getAvatars().size() == 1)) {
            params1.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_0);
            params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
        } else if (bean.getAvatars().size() == 2) {
            params1.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
            params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_0);
        } else if (bean.getAvatars().size() >= 3) {
            params1.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
            params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
        } else {
            params1.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_0);
            params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_7_fu);
        }

        buyerImg1.setLayoutParams(params1);
        buyerImg2.setLayoutParams(params2);
        // The count text uses the number of rolling users, not avatars. With 5 rolling users and 2
        // avatars it reads "5人已拼", and only the first two slots show.
        if (bean.getAvatars() != null) {
            successNumberText.setText(String.valueOf(size) + "人已拼");
            for (int i = 0; i < Math.min(3, bean.getAvatars().size()); i++) {
                String s = bean.getAvatars().get(i);
                if (i == 0) {
                    buyerImg1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(this, s, buyerImg1, R.drawable.nim_avatar_default);
                }

                if (i == 1) {
                    buyerImg2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(this, s, buyerImg2, R.drawable.nim_avatar_default);
                }

                if (i == 2) {
                    buyerImg3.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(this, s, buyerImg3, R.drawable.nim_avatar_default);
                }
            }
        } else {
            // Without an avatar list, the seller's icon fills the first slot and the text invites
            // others to join. This needs the group-buy bean to carry a seller.
            buyerImg1.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(this, bean.getKoc().getIcon() != null ? bean.getKoc().getIcon() : "", buyerImg1, R.drawable.nim_avatar_default);
            successNumberText.setText("等你来拼");
        }

        // No rolling users hides both cards, one user shows only the first card, and two or more
        // show the first two. The single-card wording has a space before the verb, and the
        // two-card wording does not.
        if (size <= 0) {
            groupLayout1.setVisibility(View.GONE);
            groupLayout2.setVisibility(View.GONE);
        } else if (size == 1) {
            groupLayout1.setVisibility(View.VISIBLE);
            groupLayout2.setVisibility(View.GONE);
            GroupbookingUserBean bean1 = bean.getRollGroupBuyUsers().get(0);
            GlideUtils.loadImageView(this, bean1.getProductImage() != null ? bean1.getProductImage() : "", groupGoodsImg1);
            GlideUtils.loadImageView(this, bean1.getAvatar() != null ? bean1.getAvatar() : "", groupHeadImg1, R.drawable.nim_avatar_default);
            if (bean1.getType() == 5) {
                groupNameText1.setText(bean1.getNickName() + " 对商品感兴趣");
            } else if (bean1.getType() == 10) {
                groupNameText1.setText(bean1.getNickName() + " 想要拼");
            } else if (bean1.getType() == 15) {
                groupNameText1.setText(bean1.getNickName() + " 正在拼");
            } else if (bean1.getType() == 20) {
                groupNameText1.setText(bean1.getNickName() + " 已拼成");
            }
        } else {
            groupLayout1.setVisibility(View.VISIBLE);
            groupLayout2.setVisibility(View.VISIBLE);
            GroupbookingUserBean bean1 = bean.getRollGroupBuyUsers().get(0);
            GlideUtils.loadImageView(this, bean1.getProductImage() != null ? bean1.getProductImage() : "", groupGoodsImg1);
            GlideUtils.loadImageView(this, bean1.getAvatar() != null ? bean1.getAvatar() : "", groupHeadImg1, R.drawable.nim_avatar_default);
            if (bean1.getType() == 5) {
                groupNameText1.setText(bean1.getNickName() + "对商品感兴趣");
            } else if (bean1.getType() == 10) {
                groupNameText1.setText(bean1.getNickName() + "想要拼");
            } else if (bean1.getType() == 15) {
                groupNameText1.setText(bean1.getNickName() + "正在拼");
            } else if (bean1.getType() == 20) {
                groupNameText1.setText(bean1.getNickName() + "已拼成");
            }
            GroupbookingUserBean bean2 = bean.getRollGroupBuyUsers().get(1);
            GlideUtils.loadImageView(this, bean2.getProductImage() != null ? bean2.getProductImage() : "", groupGoodsImg2);
            GlideUtils.loadImageView(this, bean2.getAvatar() != null ? bean2.getAvatar() : "", groupHeadImg2, R.drawable.nim_avatar_default);
            if (bean2.getType() == 5) {
                groupNameText2.setText(bean2.getNickName() + "对商品感兴趣");
            } else if (bean2.getType() == 10) {
                groupNameText2.setText(bean2.getNickName() + "想要拼");
            } else if (bean2.getType() == 15) {
                groupNameText2.setText(bean2.getNickName() + "正在拼");
            } else if (bean2.getType() == 20) {
                groupNameText2.setText(bean2.getNickName() + "已拼成");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isToCart) {
            viewModel.getCartNumber();
            isToCart = false;
        }

        // The page comes from the static field written in onPause, so it may come from another
        // instance if several detail pages are open.
        viewDatabinding.gdInTop.goodsdetailVpImges.setCurrentItem(viewpagerPosition);
    }

    @Override
    public void setProduct(PageBean<RowsBean> productTrends) {
        if (productTrends == null) {
            return;
        }
        viewDatabinding.setVariable(BR.trendSize, productTrends.getRows() == null ? 0 : productTrends.getRows().size());
        // A new adapter is built on each call. Item clicks and child clicks get separate
        // goodListener instances, which both work through the activity's adapter, type and
        // lickPosition fields.
        adapter = new DynamicAdapter(productTrends.getRows(), true, false, 15.0F);
        adapter.setOnItemClickListener(new goodListener(this));
        adapter.setOnItemChildClickListener(new goodListener(this));
        // Each trend item gets a 5dp bottom gap from SpacesItemDecoration.
        viewDatabinding.gdRecyTrends.addItemDecoration(new SpacesItemDecoration());
        viewDatabinding.gdRecyTrends.setAdapter(adapter);
    }

    @Override
    public void setReivew(List<UserKocSpuReview> list) {
        viewDatabinding.setVariable(BR.reviewes, list);
        viewDatabinding.executePendingBindings();
    }

    @Override
    public void setLike(int status) {
        isSucess = true;
    }

    @Override
    public void setLikeFauiled() {
        isSucess = false;
    }

    @Override
    public void setCartNumber(int number) {
        kocProduct.setCatNumber(number);
    }

    @Override
    public void setLikep(int status) {
        isSucess = true;
    }

    @Override
    public void setUnLikep() {
        isSucess = false;
    }

    @Override
    public void showOnOffLine(int status0) {
        if (status0 == 0) {
            ToastUtils.showToast(true, "下架商品成功!");
        } else {
            ToastUtils.showToast(true, "上架商品成功!");
        }
        viewModel.getProductInfo(kocProductId, kocSkuId, false);
        viewModel.getCartNumber();
    }

    @Override
    public void groupBuy(GroupbookingBean booking) {
        GroupbookingUserBean bean = new GroupbookingUserBean();
        bean.setKocSpuId(kocProduct.getUid());
        bean.setProductName(kocProduct.getName());
        bean.setBrandName(kocProduct.getBrand().getName());
        bean.setProductImage(kocProduct.getMinPic());
        bean.setGroupBuyPrice(kocProduct.getKocSku().getGroupBuyPrice());
        JumpUtils.openGroupBuyMakeOrder(this, booking, bean, false);
    }

    @Override
    public void showGuessLike(List<RowsBean> result) {
        viewDatabinding.cellGoods.setVisibility(View.VISIBLE);
        viewDatabinding.cellGoods.setDataList(result);
    }

    @Override
    public void showGuessLikeFailure() {
    }

    @Override
    public void showKocRecommend(HttpListResult<RowsBean> result) {
        isLoadingRecommend = false;
        // An empty first page hides the whole recommendation block. Later empty pages leave it
        // visible.
        if(viewModel.page == 1 && ((result == null) || (result.getRows() == null) || (result.getRows().isEmpty()))){
            viewDatabinding.allKocRecommend.setVisibility(View.GONE);
            return;
        }

        Log.e("----", "-----");

        // Appends non-empty rows. If a next page exists, page is advanced for the scroll listener.
        // Otherwise the footer ends and paging stops. With page 1 and hasNextPage true, the next
        // bottom scroll asks for page 2.
        if((result != null) &&(result.getRows() != null) && !result.getRows().isEmpty()){
            goodsAdapter.addData(result.getRows());
            if(result.isHasNextPage()){
                goodsAdapter.loadMoreComplete();
                viewModel.page++;
            } else {
                goodsAdapter.loadMoreEnd();
                hasMoreRecommend = false;
            }
        }

    }

    @Override
    public void showKocRecommendFailure() {
        Log.e("----", "+++++++");
        isLoadingRecommend = false;
        goodsAdapter.loadMoreEnd();
    }

    /**
     * Click handling for the trend grid. Like taps are handled here against the activity's
     * adapter, item taps open the trend list, and other child taps fall back to the shared
     * handler.
     */
    private class goodListener extends CommonalityDynamicListener {
        public goodListener(@NotNull Context context) {
            super(context, false);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            RowsBean data = (RowsBean) adapter.getItem(position);
            // A like tap by a logged-in user records type 2 and the position, then sends unlike or
            // like based on the row's current state. onDismiss later flips the row. A logged-out
            // user is sent to login instead.
            if (view.getId() == R.id.mLLike) {
                if (LocalUseBean.getLocalUseBean().isLogin()) {
                    type = 2;
                    lickPosition = position;
                    if (data.isLikeStatus()) {
                        showLongToast(UIUtils.getString(R.string.state_upload), UIUtils.getString(R.string.cancle_Like_success));
                        viewModel.setUnLike(data.getUid());
                    } else {
                        showLongToast(UIUtils.getString(R.string.state_upload), UIUtils.getString(R.string.Like_success));
                        viewModel.setFeedLike(data.getUid());
                    }
                } else {
                    JumpUtils.openLogin(GoodsDetailAct.this);
                }

            } else {
                super.onItemChildClick(adapter, view, position);
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens the trend list starting at the tapped item with type 6 and this product id.
            // The callback compares the list's reported like state with the row, and a tracking
            // event is sent right away.
            RowsBean data = (RowsBean) adapter.getItem(position);
            CC.obtainBuilder("GoodsComponent")
                    .setContext(GoodsDetailAct.this)
                    .setActionName("goodsListActivity")
                    .addParam("kocProductId", data.getUid())
                    .addParam("typeId", kocProductId)
                    .addParam("uuid", "")
                    .addParam("type", 6)
                    .build()
                    .callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // The opened list reports whether the item ended up liked (null when
                            // the like was not touched), and the local count is adjusted by one
                            // only when that differs from the row's state.
                            Boolean hascheck = result.getDataItem("hascheck");
                            if (hascheck == null || hascheck == data.isLikeStatus()) {
                                return;
                            }
                            // A newly liked item raises the local count by one, and a removed like
                            // lowers it by one.
                            if (hascheck) {
                                lickSucess(position);
                            } else {
                                unLickSucess(position);
                            }
                        }
                    });

            // Tracks the trend view. The content kind is "1" for a trend without a video address
            // and "2" for one with a video. A null uid is sent as an empty string.
            StatisticsUtils.startEvent("dynamic_view", GoodsDetailAct.this);
            StatisticsUtils.addDynamicClick(data.getUid() == null ? "" : data.getUid().toString(), TextUtils.isEmpty(data.getVideoAddress()) ? "1" : "2", "");
            StatisticsUtils.build();
        }

        /**
         * Marks the row at this position in the activity's trend adapter as liked and raises its
         * count by one. It then pushes the row back with setData to redraw it.
         */
        private void lickSucess(int position) {
            RowsBean data = GoodsDetailAct.this.adapter.getItem(position);
            data.setLikeStatus(true);
            data.setLikeCount(data.getLikeCount() + 1);
            GoodsDetailAct.this.adapter.setData(position, data);
        }

        /**
         * Mirror of lickSucess: marks the row not liked and lowers its count by one, for example
         * from 10 to 9.
         */
        private void unLickSucess(int position) {
            RowsBean data = GoodsDetailAct.this.adapter.getItem(position);
            data.setLikeStatus(false);
            data.setLikeCount(data.getLikeCount() - 1);
            GoodsDetailAct.this.adapter.setData(position, data);
        }
    }


    /**
     * Click target bound into the layout as gdClick. Most handlers read the loaded kocProduct.
     * Purchase and chat handlers first pass through isLogin, and several send a tracking event
     * through Md.
     */
    public class GdClick {


        public void back() {
            GoodsDetailAct.this.onBackPressed();
        }

        /**
         * A null share object does nothing. Otherwise it is marked as coming from this page with
         * value 2, given the SKU picture and passed to the share screen. That screen's outcome
         * arrives in onActivityResult under SHARE_CODE.
         */
        public void share(long kocSpuId, long kocSkuId, ShareVo vo) {
            if (vo == null) {
                return;
            }
            vo.setFroAct(2);
            vo.setImageUrl(kocProduct.getKocSku().getMinPic());
            Goodsdetail_share.toActivity(GoodsDetailAct.this, kocSpuId, kocSkuId, vo);
            this.Md("koc_spu_share");
        }

        /**
         * Opens the store page with type 1. toBrand opens the same page with type 3 and passes the
         * brand id under the same "storeId" key.
         */
        public void toStore(long storeId) {
            CC.obtainBuilder("AppComponent")
                    .setContext(GoodsDetailAct.this)
                    .setActionName("MallStoreBrandActivity")
                    .addParam("type", 1)
                    .addParam("storeId", storeId)
                    .addParam("into", "store")
                    .build()
                    .call();
            this.Md("koc_spu_store_click");
        }

        /**
         * Shows the service dialog for the loaded product. It can be dismissed by back or outside
         * touch.
         */
        public void showService() {
            GoodsServiceDialog mDialog = new GoodsServiceDialog(GoodsDetailAct.this, kocProduct);
            mDialog.setCancelable(true);
            mDialog.show();
        }

        public void toLive(long liveId) {
            JumpUtils.openLive(GoodsDetailAct.this,liveId, false);
        }

        public void toBrand(long brandId) {
            CC.obtainBuilder("AppComponent")
                    .setContext(GoodsDetailAct.this)
                    .setActionName("MallStoreBrandActivity")
                    .addParam("type", 3)
                    .addParam("storeId", brandId)
                    .addParam("into", "brand")
                    .build()
                    .call();

            this.Md("koc_spu_brand_click");

        }

        /**
         * Opens the seller's personal page by uuid and tracks the click.
         */
        public void toKoc(String uuid) {
            CC.obtainBuilder("AppComponent")
                    .setContext(GoodsDetailAct.this)
                    .setActionName("PersonalPageActivity")
                    .addParam("uuid", uuid)
                    .build()
                    .call();

            this.Md("koc_spu_koc_click");
        }

        /**
         * Builds the share title from the brand's English name, brand name and product name, each
         * followed by a space, skipping missing parts. The last space is then removed, so "ABC",
         * "Brand" and "Bag" give "ABC Brand Bag".
         */
        public void shareAdress(String shareUrl, String qrUrl, int type) {
            StringBuffer buffer = new StringBuffer();
            if (kocProduct.getBrand() != null && kocProduct.getBrand().getEnglishName() != null) {
                buffer.append(kocProduct.getBrand().getEnglishName() + " ");
            }

            if (kocProduct.getBrand() != null && kocProduct.getBrand().getName() != null) {
                buffer.append(kocProduct.getBrand().getName() + " ");
            }

            if (!TextUtils.isEmpty(kocProduct.getName())) {
                buffer.append(kocProduct.getName() + " ");
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }

            ShareQrCodeAct.toActivity(GoodsDetailAct.this, buffer.toString(), qrUrl, type);
        }

        /**
         * Buy-now path. Any status other than 3 is reported as off the shelf and stops here.
         * Otherwise live context is attached and the buy screen opens.
         */
        public void buyShow(KocSpuVo kocProduct) {
            if (isLogin()) {
                if (kocProduct == null || kocProduct.getStatus() != 3) {
                    ToastUtils.showToast( false, "该商品已下架");
                    return;
                }
                StatisticsUtils.fromKocSpuView = 1;
                kocProduct.setLiveId(liveId);
                kocProduct.setSingleLive(singleLiveId);
                GoodsNowBuyAct.toActivity(GoodsDetailAct.this, kocProduct, 2, -1, 0);
                this.Md("koc_spu_buy_now_b");
            }
        }

        /**
         * Asks whether to buy alone when a group price exists. The message shows both prices with
         * the group price coloured. Both dialog paths check again that the product is still on
         * sale with status 3.
         */
        public void groupBuyOnlyShow(KocSpuVo kocProduct) {
            if (isLogin()) {
                String groupPrice = "¥" + UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getGroupBuyPrice(), 0, "0");
                String singlePrice = "¥" + UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getShowPrice(), 0, "0");
                SpannableStringBuilder messageStringBuilder =
                        StringUtils.mutColorString("当前商品拼单价" + groupPrice + "，单买价" + singlePrice + "\n确认单独购买？", groupPrice, R.color.c_ff0f23);
                SpannableString ss = new SpannableString(messageStringBuilder);
                new CommonConfirmDialog(GoodsDetailAct.this, "温馨提示 参与拼单更便宜", ss, "单独购买", "参与拼单", true)
                        .setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                // The confirm path joins the group buy through the SKU's group-buy
                                // promotion. The view model's result comes back through groupBuy.
                                if ((kocProduct == null) || (kocProduct.getStatus() != 3)) {
                                    ToastUtils.showToast(false, "该商品已下架");
                                } else {
                                    viewModel.gotoGroupBuy(kocProduct.getKocSku().getPromotionGroupBuy().getUid(), false);
                                }
                            }

                            @Override
                            public void onClickCancel() {
                                // The cancel path buys alone. It opens the buy screen with live
                                // context and a last argument of 2, where buyShow passes 0.
                                if ((kocProduct == null) || (kocProduct.getStatus() != 3)) {
                                    ToastUtils.showToast( false, "该商品已下架");
                                    return;
                                }
                                StatisticsUtils.fromKocSpuView = 1;
                                kocProduct.setLiveId(liveId);
                                kocProduct.setSingleLive(singleLiveId);
                                GoodsNowBuyAct.toActivity(GoodsDetailAct.this, kocProduct, 2, -1, 2);
                            }

                            @Override
                            public void onClickClose() {

                            }
                        })
                        .show();
            }
        }


        /**
         * Joins the group buy directly without the price dialog, after the same login and status 3
         * checks.
         */
        public void groupBuyBookingShow(KocSpuVo kocProduct) {
            if (isLogin()) {
                if ((kocProduct == null) || (kocProduct.getStatus() != 3)) {
                    ToastUtils.showToast(false, "该商品已下架");
                    return;
                }
                viewModel.gotoGroupBuy(kocProduct.getKocSku().getPromotionGroupBuy().getUid(), false);
            }
        }

        /**
         * Opens the add-to-cart variant of the buy screen. isToCart makes onResume refresh the
         * cart count afterwards. No status check is made here.
         */
        public void addCart(KocSpuVo kocProduct) {
            if (isLogin()) {
                isToCart = true;
                StatisticsUtils.fromKocSpuView = 1;
                kocProduct.setLiveId(liveId);
                kocProduct.setSingleLive(singleLiveId);
                GoodsNowBuyAct.toActivity(GoodsDetailAct.this, kocProduct, 2, 1, 0);
                this.Md("koc_spu_buy_now_a");
            }
        }

        /**
         * Starts a chat with the seller and attaches a goods message. Chatting with one's own
         * account is refused with a toast.
         */
        public void startChat(KocSpuVo kocProduct) {

            if (isLogin()) {
                String account = kocProduct.getKoc().getUuid();
                if ((NimUIKit.getAccount() != null) && NimUIKit.getAccount().equals(account)) {
                    ToastUtils.showToast(GoodsDetailAct.this, false, getString(R.string.can_not_chat_yourself));
                    return;
                }
                NimUIKit.friendName = kocProduct.getKoc().getNickName();
                NimUIKit.startP2PWithGoods(GoodsDetailAct.this, account, NimUtils.createGoodsMessage(kocProduct, account));
                this.Md("koc_spu_collection_click");

            }
        }

        /**
         * Opens the cart and sets isToCart, so the count is refreshed when this page resumes.
         */
        public void toCart() {

            if (isLogin()) {
                CC.obtainBuilder("CartComponent")
                        .setActionName("CartActivity")
                        .setContext(GoodsDetailAct.this)
                        .build()
                        .call();
                isToCart = true;
                StatisticsUtils.startEvent("koc_spu_shopping_cart", GoodsDetailAct.this);
                StatisticsUtils.build();
            }
        }

        /**
         * Opens the price comparison page for the current SKU and product, then tracks it.
         */
        public void toRate() {
            CC.obtainBuilder("AppComponent")
                    .setContext(GoodsDetailAct.this)
                    .setActionName("RateOfChangeActivity")
                    .addParam("type", 2)
                    .addParam("kocSkuId", kocProduct.getKocSku().getUid())
                    .addParam("kocSpuId", kocProductId)
                    .build()
                    .call();

            this.Md("koc_spu_price_ratio");

        }

        public void toDeatilsAct() {
            CC.obtainBuilder("AppComponent")
                    .setContext(GoodsDetailAct.this)
                    .setActionName("showActivity")
                    .addParam("title", kocProduct.getName())
                    .addParam("goodsId", kocProductId)
                    .addParam("chreenAddress", kocProduct.getChainAddress())
                    .build()
                    .call();
        }

        /**
         * flag 1 sends 0 and any other flag sends 1. Only flag 0 is tracked as a favourite event.
         * type 1 makes onDismiss toggle the product's isLike afterwards.
         */
        public void setLick(int flag) {
            if (isLogin()) {
                showLongToast("", "");
                type = 1;
                viewModel.setLick(kocProductId, flag == 1 ? 0 : 1);
                if (flag == 0) {
                    this.Md("koc_spu_favorite");
                }
            }
        }

        /**
         * Shows both coupon lists of the loaded product in one dismissible dialog.
         */
        public void showCoupones() {
            CouponesDialog mDialog = new CouponesDialog(GoodsDetailAct.this, kocProduct.getCouponList(), kocProduct.getCouponServiceList());
            mDialog.setCancelable(true);
            mDialog.show();

        }

        /**
         * The promotion dialog opens only when the SKU has a non-empty promotion list. A null or
         * empty list does nothing.
         */
        public void showPromotiones() {
            if (kocProduct.getKocSku().getPromotionList() != null) {
                if (kocProduct.getKocSku().getPromotionList().size() > 0) {
                    PromoteDialog mDialog = new PromoteDialog(GoodsDetailAct.this, kocProduct);
                    mDialog.setCancelable(true);
                    mDialog.show();
                }
            }
        }

        /**
         * Shows a fixed explanatory text, left-aligned, with a single acknowledge button.
         */
        public void kocDialog() {
            SpannableString string = new SpannableString("示例买手是示例平台的重要角色，负责精选全国商场的商品和实时促销给用户，并为用户处理从选品、采购、发货到售后的一系列事宜，给用户创造一站式的服务体验。\n示例买手售卖的商品，均来自于商场专柜，带购物小票、支持商场自提，并且以商场的实时价格和促销出售给用户，不赚差价。");
            new CommonConfirmDialog(GoodsDetailAct.this, "示例买手", string, "确定", null, false)
                    .setConfirmMessage("我知道了")
                    .setContentGravity(Gravity.LEFT)
                    .show();
        }

        /**
         * 去评论
         */
        public void toReviewes() {
            GdReviewListAct.toActivity(GoodsDetailAct.this, kocProduct.getName(), kocProduct.getChainAddress(), kocProductId);

        }

        public void toVip() {
            if (isLogin()) {
                CC.obtainBuilder("CartComponent")
                        .setActionName("vipact")
                        .setContext(GoodsDetailAct.this)
                        .build()
                        .call();
            }
        }

        /**
         * Opens the page only when a status value is present and the URL is non-empty. Otherwise
         * the tap does nothing.
         */
        public void toBjH5(String title, String url, BigDecimal status) {
            if ((status != null) && (!TextUtils.isEmpty(url))) {
                JumpUtils.openWebAct(GoodsDetailAct.this, title, url, false);
            }
        }

        /**
         * Builds the ranking URL from the H5 base, the hot-list path, the product's ranking id and
         * the SKU uid. The product must carry ranking data.
         */
        public void toRanking() {
            String url = Constants.H5_URL + Constants.HOT_LIST_URL +
                    "?rankingId=" + kocProduct.getRankingBrandSpu().getRankingId() +
                    "&kocSkuId=" + kocProduct.getKocSku().getUid();
            JumpUtils.openRankWebAct(GoodsDetailAct.this, "", url, false);
        }

        /**
         * Tracking helper. It does nothing until a product is loaded, then sends the event with
         * the SPU and SKU ids. The SKU must be present.
         */
        private void Md(String eventName) {
            if (kocProduct == null) {
                return;
            }
            StatisticsUtils.startEvent(eventName, GoodsDetailAct.this);
            StatisticsUtils.addParames("koc_spu_id", kocProduct.getUid().toString());
            StatisticsUtils.addParames("koc_sku_id", kocProduct.getKocSku().getUid().toString());
            StatisticsUtils.build();
        }

        /**
         * Scrolls smoothly to the top and tells the anchor scroll view that scrolling has
         * happened.
         */
        public void toTop() {
            viewDatabinding.gdScrollview.smoothScrollTo(0, 0);
            viewDatabinding.gdScrollview.setScroll(true);
        }

        /**
         * Reloads the page, then asks for confirmation. Status 3 leads to taking the product down,
         * and any other status to listing it. The result arrives through showOnOffLine.
         */
        public void sxClick(int status) {
            GoodsDetailAct.this.load();
            if (status == 3) {
                new CommonConfirmDialog(GoodsDetailAct.this, "确认要下架此商品吗?", null, "取消", "确定",
                        true)
                        .setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                showLoading();
                                viewModel.offLine(kocProduct.getUid());
                            }

                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickClose() {

                            }
                        })
                        .show();
            } else {
                new CommonConfirmDialog(GoodsDetailAct.this, "确认要上架此商品吗?", null, "取消", "确定",
                        true)
                        .setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                            @Override
                            public void onClickConfirm() {
                                showLoading();
                                viewModel.onLine(kocProduct.getUid());
                            }

                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickClose() {

                            }
                        })
                        .show();
            }


        }

        /**
         * Editing is allowed only when the status is not 3. When it is 3, the toast asks for the
         * product to be taken down first.
         */
        public void bjGoods() {
            if (kocProduct.getStatus() != 3) {
                CC.obtainBuilder("PublishComponent")
                        .setContext(GoodsDetailAct.this)
                        .setActionName("QpPblishAct")//发布
                        .addParam("aa", kocProduct.getUid())
                        .build()
                        .call();
            } else {
                ToastUtils.showToast(false, "商品下架后才能编辑");
            }
        }
    }

    /**
     * Builds four section tabs whose titles are read from R.array.itemes at index 0 to 3 each time
     * a title is asked for. It also builds the two fixed web tabs used by webTab. The tabs carry
     * no icons, since both icon methods return 0.
     */
    private void setDataList() {
        list = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            final int index = i;
            list.add(new CustomTabEntity() {

                @Override
                public String getTabTitle() {
                    return getResources().getStringArray(R.array.itemes)[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        tabWeb = new ArrayList<>();
        tabWeb.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "商品详情";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        tabWeb.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "购物须知";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (kocProduct == null)
            return;
        // Returning from the buy screen replaces the SKU and sets its chosen quantity, defaulting
        // to 1. It copies the SKU's price and price time into the product price, creating one if
        // missing. A SKU without a price leaves the product price unchanged.
        if ((requestCode == GoodsNowBuyAct.ACTIVITY_UPDATE) && (resultCode == RESULT_OK)) {
            KocSkuBean kocSku = (KocSkuBean) data.getExtras().get("kocSku");
            kocProduct.setKocSku(kocSku);
            kocProduct.getKocSku().setGdcheckNumber(data.getIntExtra("number", 1));
            ProductPrice price = kocProduct.getProductPrice();
            if (price == null) {
                price = new ProductPrice();
            }

            if (kocSku.getProductPrice() != null) {
                price.setKxPrice(kocSku.getProductPrice().getKxPrice());
                price.setKxPriceUpdatedTime(kocSku.getProductPrice().getKxPriceUpdatedTime());
                kocProduct.setProductPrice(price);
            }
        } else if ((requestCode == Goodsdetail_share.SHARE_CODE) && (resultCode == RESULT_OK)) {
            CommonReportDialog dialog = new CommonReportDialog(this, 1, kocProduct.getUid());
            dialog.show();
        } else if ((requestCode == Goodsdetail_share.SHARE_CODE) && (resultCode == Goodsdetail_share.RESULT_BILL)) {
            GdCardDialog.toActivity(this, kocProduct);
        } else if ((requestCode == Goodsdetail_share.SHARE_CODE) && (resultCode == Goodsdetail_share.RESULT_B_POSTER)) {
            CustomPopupWindow poppWindow = new CustomPopupWindow();
            View root = poppWindow.createNewPerson(this, R.layout.bposter_check_alert);
            poppWindow.setClippingEnabled(true);
            root.findViewById(R.id.check_normal_poster).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BPosterDialog.toActivity(GoodsDetailAct.this, kocProduct);
                    poppWindow.dismiss();
                }
            });

            root.findViewById(R.id.check_simple_poster).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BPosterSimpleDialog.toActivity(GoodsDetailAct.this, kocProduct);
                    poppWindow.dismiss();
                }
            });
            root.findViewById(R.id.check_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    poppWindow.dismiss();
                }
            });
            poppWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if ((requestCode == Goodsdetail_share.SHARE_CODE) && (resultCode == Goodsdetail_share.RESULT_KOC_POSTER)) {
            KocPosterDialog.toActivity(this,kocProduct);
        } else if ((requestCode == Constants.LOGIN_BEFORRESULT) && (resultCode == RESULT_OK)) {
            showLoading();
            viewModel.getProductInfo(kocProductId, kocSkuId, false);
            viewModel.getCartNumber();
        } else if((requestCode == Constants.REQUEST_PUBLISH) ){
            showLoading();
            viewModel.getProductInfo(kocProductId, kocSkuId, false);
            viewModel.getCartNumber();
        }
    }

    /**
     * When not logged in, opens the login screen and returns false, so callers stop. Otherwise it
     * returns true with no side effect.
     */
    private boolean isLogin() {
        if (!LocalUseBean.getLocalUseBean().isLogin()) {
            CC.obtainBuilder("AppComponent")
                    .setContext(this)
                    .setActionName("LoginAct")
                    .build()
                    .call();
            return false;
        }

        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (type == 1) {
            int isLike = kocProduct.getIsLike();
            if (isLike == 0) {
                kocProduct.setIsLike(1);
                ToastUtils.showToast(true, "收藏成功");
            } else {
                kocProduct.setIsLike(isLike != 1 ? 1 : 0);
                ToastUtils.showToast(true, "取消收藏成功");
            }
        } else {
            RowsBean rowsBean = adapter.getItem(lickPosition);
            rowsBean.setLikeCount(rowsBean.isLikeStatus() ? (rowsBean.getLikeCount() - 1) : (rowsBean.getLikeCount() + 1));
            ToastUtils.showToast(true, rowsBean.isLikeStatus() ? "取消收藏成功" : "收藏成功");
            rowsBean.setLikeStatus(!rowsBean.isLikeStatus());
            adapter.setData(lickPosition, rowsBean);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        StatisticsUtils.labelId = (long) -1;
        StatisticsUtils.source = -1;
        StatisticsUtils.location1 = -1;
        StatisticsUtils.location2 = -1;
        StatisticsUtils.fromKocSpuView = -1;
        StatisticsUtils.comeFromPageType = 0;


        HashMap<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(StatisticsUtils.RETURN_SOURCE_GOODSINFO));
        StatisticsUtils.onEvent(this, "return_previous_page", map);
    }

    @Override
    protected void onDestroy() {

        if(!ActivityManager.getInstance().isContainerByClass("MainActivity")){
            CC.obtainBuilder("AppComponent").setContext(this).setActionName("MainActivity")
                    .addParam("position",0)
                    .build().call();
        }

        super.onDestroy();

    }

    /**
     * Gives each trend item a 5dp bottom gap, converted to pixels for the screen's density.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = ScreenUtils.dip2px(GoodsDetailAct.this, 5.0F);
        }

    }
}
