/*
 * Shows a vertically paged feed of FeedDetail items. Each item can autoplay its video and carries
 * a panel below it for its product list or promotion card. getBindingVariable reads the intent
 * extras and asks the view model for the first item, which calls back through IGListView: changUI
 * for that item, addMoreList for later pages, and the failure methods on errors. Scrolling to the
 * end requests the next page, and settling to idle starts the fully visible video and rebuilds the
 * panel for the tracked position. Click handlers store likeType, adapterPosition and imgIndex
 * before a request or screen, and onDismiss and onActivityResult later apply results to the item
 * at that stored position.
 */
package com.example.goods.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.bumptech.glide.Glide;
import com.example.goods.JumpUtils;
import com.example.goods.R;
import com.example.goods.activity.comment.CommentActivity;
import com.example.goods.adapter.GoodListAdapter;
import com.example.goods.adapter.MoreListsAdapter;
import com.example.goods.databinding.LayoutGoodslistBinding;
import com.example.goods.viewmodel.GoodsListViewModel;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.bean.FeedKocProductResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.SpecificationdadetailVo;
import com.lanrolio.kexin.common.CommonReportDialog;
import com.lanrolio.kexin.dialog.ProgressDialog;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.DownloadUtils;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.water.WaterMaskUtil;
import com.lanrolio.kexin.utils.water.WaterMaskView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsListAct extends BaseAct<LayoutGoodslistBinding, GoodsListViewModel> implements GoodsListViewModel.IGListView {

    public static final int REQUEST_CODE = 1;

    /**
     * 0 fetches further pages with getMorePages, and any other value uses getOtherPage with typeId
     * and uuid. The initial 0 is overwritten in getBindingVariable, where a missing extra gives 1.
     */
    private int type = 0;
    private Long typeId;
    private String uuid;
    /**
     * Kept index-aligned with the adapter's list: changUI resets both to one item and addMoreList
     * appends to both, so position indexes either one.
     */
    private ArrayList<FeedDetail> urlList = new ArrayList<>();

    private GoodListAdapter adapter;
    private PagerSnapHelper pagerSnapHelper;

    /**
     * Only the initial backing list; setPromotionGoods later replaces the adapter's data with the
     * current item's product list.
     */
    private List<FeedKocProductResult> feedKocProductResults = new ArrayList<>();
    private MoreListsAdapter moreProdictadapter;

    /**
     * Both are refreshed on every onScrolled and read by autoPlayVideo; before the first scroll
     * event both stay 0.
     */
    private int firstVisibleItem;
    private int lastVisibleItem; //最后一个可见的item

    private boolean hasMore = false; //展开更多
    /**
     * Read by the overriding LinearLayoutManager, so shoeMore can lock the feed while the panel is
     * expanded without rebuilding the layout manager.
     */
    private boolean canScroll = true; //recycleview是否可以滑动
    /**
     * Adapter index of the item whose video was last started, taken from a view tag in
     * autoPlayVideo; scroll-idle, setPromotionGoods and onResume all read it.
     */
    private int position = 0;
    /**
     * Set when a page request is sent and cleared only by addMoreList or onLoadFaile, so at most
     * one page request is pending.
     */
    private boolean isLoad = false; //防止加载更多重复

    private int imgIndex;
    private int adapterPosition; //点击点赞的时候的位置
    private int likeType; //0喜欢，1取消喜欢，-1关注

    private String callId;
    /**
     * Stays null unless a like or unlike was made on an item whose uid equals this page's uid;
     * onDestroy sends it back to the CC caller.
     */
    private Boolean hasChecks; //是否喜欢
    /**
     * Set by showFollowSucess and setFllow, cleared by fllowLikeFauiled, then consumed and reset
     * by onDismiss.
     */
    private boolean isLikeSucess;
    private long uid = 1;
    /**
     * Product count of the item at position; shoeMore refuses to expand when it is 0 or 1.
     */
    private int number = 0;

    /**
     * Reset to null for items without a promotion, so the promotion, store and name buttons then
     * do nothing.
     */
    private Promotion currentPromotionBean = null;//当前显示的活动
    JzvdStd videoView = null;

    /**
     * Created once on the first watermark save and added to allView, then reused with a new name
     * on later saves.
     */
    private WaterMaskView waterMaskView = null;
    /**
     * Set by the progress dialog's cancel callback and read in the handler's case 9 to delete a
     * finished file instead of keeping it.
     */
    private boolean cancelWatermark = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goodslist;
    }

    @Override
    protected GoodsListViewModel getViewModel() {
        return new GoodsListViewModel();
    }

    /**
     * Used as the setup hook: views and recyclers are built first, then extras are read (defaults
     * type 1, uid 1, typeId 0), then the first item is requested. The scroll listener reads type
     * only when it fires, so reading extras after initRecyclew is fine. Returns 0 because no
     * binding variable is used.
     */
    @Override
    protected int getBindingVariable() {
        SystemUtil.addStatusHeightMargin(viewDatabinding.goodslistactImgBack);
        initRecyclew();
        viewDatabinding.setHandles(new OnHandles());
        type = getIntent().getIntExtra("type", 1);
        uid = getIntent().getLongExtra("uid", 1);
        callId = getIntent().getStringExtra("callId");
        typeId = getIntent().getLongExtra("typeId", 0);
        uuid = getIntent().getStringExtra("uuid");

        // The response arrives in changUI, or in showLoadFailed on failure.
        viewModel.getList(uid, 1L);
        return 0;//目前页面不需要
    }

    /**
     * 初始化recyclew
     */
    private void initRecyclew() {
        //导购列表
        viewDatabinding.goodslistactRecyGoods.setItemViewCacheSize(13);
        // Vertical scrolling is gated by canScroll on every drag, so flipping the field takes
        // effect immediately.
        viewDatabinding.goodslistactRecyGoods.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        });
        adapter = new GoodListAdapter(this, urlList);
        adapter.setGoodsOnClick(new GoodsClick());
        adapter.setLikeOnclick(new LikeClick());
        adapter.setSaveOnClick(new SaveClick());
        viewDatabinding.goodslistactRecyGoods.setAdapter(adapter);

        // Snaps one item at a time after a fling, so the feed behaves as pages of single items.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(viewDatabinding.goodslistactRecyGoods);

        //快选商品列表
        moreProdictadapter = new MoreListsAdapter(this, feedKocProductResults);
        viewDatabinding.goodslistactRecyGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Both values are adapter positions, and RecyclerView.NO_POSITION (-1) when
                // nothing is laid out.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!isLoad) { //防止第一页没满时重复加载
                    // Fires when the last visible item is the last loaded one. For example, 5
                    // items with the last visible index 4 gives 5 <= 5, so the next page is
                    // requested. With only the first item loaded, the first scroll already
                    // triggers it.
                    if (layoutManager.getItemCount() <= (lastVisibleItem + 1)) {
                        //加载更多
                        if (type == 0) {
                            viewModel.getMorePages();
                        } else {
                            viewModel.getOtherPage(type, typeId, uuid);
                        }
                        isLoad = true;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // After a snap settles, the fully visible item's video starts and the panel is
                    // rebuilt for the position autoPlayVideo just recorded.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoPlayVideo(recyclerView);

                        // position comes from a view tag, so it is bounds-checked against urlList
                        // before use.
                        if (position >= 0 && position < urlList.size()) {
                            setPromotionGoods(urlList.get(position));
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Stops the outgoing item's video while the snap is still moving.
                        JzvdStd.releaseAllVideos();
                        break;
                }
            }
        });

        viewDatabinding.goodslistactRecyclewMoregoods.setLayoutManager(new LinearLayoutManager(this));
        viewDatabinding.goodslistactRecyclewMoregoods.setAdapter(moreProdictadapter);
        // Both callbacks need a login, hide the panel without freeing its space, and open the
        // purchase screen with the product's specification list and uid. They differ only in the
        // last argument, 0 from onClick and 1 from onPinClick.
        moreProdictadapter.setOnItemClick(new MoreListsAdapter.onItemClick() {
            @Override
            public void onClick(View view, FeedKocProductResult item) {
                if (isLogin()) {
                    viewDatabinding.goodslistactLinMoregoods.setVisibility(View.INVISIBLE);
                    KocSpuVo vo = new KocSpuVo();
                    vo.setSpecificationList(item.getSpecificationList());
                    vo.setUid(item.getUid());
                    GoodsNowBuyAct.toActivity(GoodsListAct.this, vo, 1, -1, 0);
                }
            }

            @Override
            public void onPinClick(View view, FeedKocProductResult item) {
                if (isLogin()) {
                    viewDatabinding.goodslistactLinMoregoods.setVisibility(View.INVISIBLE);
                    KocSpuVo vo = new KocSpuVo();
                    vo.setSpecificationList(item.getSpecificationList());
                    vo.setUid(item.getUid());
                    GoodsNowBuyAct.toActivity(GoodsListAct.this, vo, 1, -1, 1);
                }
            }
        });

        viewDatabinding.goodslistactInclueLoading.findViewById(R.id.goodslistact_finishloading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListAct.this.onBackPressed();
            }
        });
        //查看活动
        viewDatabinding.tvBtnGoToPromotion.setOnClickListener(view -> {
            if (currentPromotionBean != null && currentPromotionBean.getUid() != null) {
                JumpUtils.openPromotionAct(this, currentPromotionBean.getUid());
            }
        });

        //查看品牌
        viewDatabinding.tvStoreName.setOnClickListener(view -> {
            if (currentPromotionBean != null && currentPromotionBean.getStoreId() != null) {
                JumpUtils.openStoreAct(this, currentPromotionBean.getStoreId());
            }
        });

        //查看达人
        viewDatabinding.tvKocName.setOnClickListener(view -> {
            if (currentPromotionBean != null && currentPromotionBean.getKoc() != null && currentPromotionBean.getKoc().getUuid() != null) {
                JumpUtils.openKocAct(this, currentPromotionBean.getKoc().getUuid());
            }
        });
    }

    /**
     * When logged out it starts LoginAct through the CC component AppComponent and returns false
     * at once, so the caller drops the click. It does not wait for the login result.
     */
    private boolean isLogin() {
        //判断是否登录，没登录拉取登录
        if (!LocalUseBean.getLocalUseBean().isLogin()) {
            CC.obtainBuilder("AppComponent").setContext((GoodsListAct.this)).setActionName("LoginAct").build().call();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 自动播放
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        if (firstVisibleItem == 0 && lastVisibleItem == 0 && recyclerView.getChildAt(0) != null) {
            if (recyclerView != null && recyclerView.getChildAt(0) != null) {
                videoView = recyclerView.getChildAt(0).findViewById(R.id.goodsitem_video_player);
            }
            if (videoView != null) {
                // A failing start is ignored, and position becomes 0 only when startVideo returns
                // normally.
                try {
                    videoView.startVideo();
                    position = 0;
                } catch (Exception e) {

                }
            }

        }
        for (int i = 0; i <= lastVisibleItem; i++) {

            if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                return;
            }
            View itemView = recyclerView.getChildAt(i);
            Rect rect = new Rect();
            itemView.getLocalVisibleRect(rect);
            int itemHeight = itemView.getHeight();
            // The child counts as fully shown when its visible rectangle starts within 100 px of
            // its top and reaches its full height. For example, a 1920 px child with a visible
            // rectangle of 0 to 1920 qualifies, while one whose rectangle starts at 300 does not.
            if (rect.top <= 100 && rect.bottom >= itemHeight) {
                // Requires the adapter to have tagged goodsitem_img_headbg with an Integer index;
                // any other tag type makes this cast throw.
                position = (Integer) itemView.findViewById(R.id.goodsitem_img_headbg).getTag();
                videoView = itemView.findViewById(R.id.goodsitem_video_player);
                if (videoView != null) {
                    videoView.startVideo();
                    break;
                }
            } else {
                JzvdStd.releaseAllVideos();
            }
        }
    }


    /**
     * 从网络请求返回的列表数据
     */
    @Override
    public void changUI(FeedDetail feedDetail) {
        // A null item leaves the loading overlay up and changes nothing.
        if (feedDetail == null) {
            return;
        }
        viewDatabinding.goodslistactInclueLoading.setVisibility(View.GONE);
        // Restarts the feed at this single item. Later pages are appended by addMoreList.
        urlList.clear();
        urlList.add(feedDetail);

        ArrayList<FeedDetail> data = new ArrayList<>();
        data.add(feedDetail);
        adapter.setData(data);
        // setPromotionGoods reads urlList.get(position), so urlList must be filled before this
        // call.
        setPromotionGoods(feedDetail);
        // Records a dynamic_view event: dynamic_type is 1 without a video address and 2 with one,
        // and build sends it after the parameters are added.
        StatisticsUtils.startEvent("dynamic_view", GoodsListAct.this);
        StatisticsUtils.addParames("dynamic_id", feedDetail.getUuid());
        if (TextUtils.isEmpty(feedDetail.getVideoAddress())) {
            StatisticsUtils.addParames("dynamic_type", "1");
        } else {
            StatisticsUtils.addParames("dynamic_type", "2");
        }
        StatisticsUtils.build();
    }

    /**
     * 加载下一页
     */

    @Override
    public void addMoreList(List<FeedDetail> beans) {
        viewDatabinding.goodslistactInclueLoading.setVisibility(View.GONE);
        // Both lists receive the same items in the same order, which keeps their indices aligned.
        // beans must not be null.
        urlList.addAll(beans);
        adapter.addDatas(beans);
        // Re-arms the end-of-list check in onScrolled for the next page.
        isLoad = false;
    }

    @Override
    public void showFollowSucess(int type) {

        isLikeSucess = true;
    }

    @Override
    public void showLoadFailed() {
        viewDatabinding.goodslistactInclueLoading.setVisibility(View.GONE);
        viewDatabinding.goodslistactIncludeLoadfailed.setVisibility(View.VISIBLE);
        viewDatabinding.goodslistactIncludeLoadfailed.findViewById(R.id.goodslistact_finishload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListAct.this.onBackPressed();
            }
        });
        viewDatabinding.goodslistactIncludeLoadfailed.findViewById(R.id.goodslistact_text_getagin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getList(uid, 1L);
                viewDatabinding.goodslistactInclueLoading.setVisibility(View.VISIBLE);
                viewDatabinding.goodslistactIncludeLoadfailed.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setFllow(int likeType) {
        isLikeSucess = true;
    }

    @Override
    public void fllowLikeFauiled() {
        isLikeSucess = false;
    }

    @Override
    public void onLoadFaile() {
        isLoad = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HashMap<String, String> params2 = new HashMap<>();
        params2.put("source", String.valueOf(StatisticsUtils.RETURN_SOURCE_DYNA));
        StatisticsUtils.onEvent(this, "return_previous_page", params2);
    }

    /**
     * Applies the result of the last like, unlike or follow to the item at adapterPosition.
     * likeType -1 marks it followed. likeType 0 sets liked and adds 1 to the count, and 1 clears
     * it and subtracts 1. Both fields must be set by the click that started the request. Nothing
     * is applied unless that request succeeded; a success is applied once.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!isLikeSucess) {
            return;
        }
        isLikeSucess = false;
        if (likeType == -1) { //关注

            adapter.getmItems().get(adapterPosition).setFollow(true);
            adapter.FollowChek(adapter.getmItems().get(adapterPosition).getUuid());

            ToastUtils.showToast(true, "关注成功");
        } else {
            adapter.getmItems().get(adapterPosition).setLikeStatus(likeType == 0 ? true : false);
            // Example: a count of 10 becomes 11 after a like and 9 after an unlike.
            adapter.getmItems().get(adapterPosition).setLikeCount(likeType == 0 ? adapter.getmItems().get(adapterPosition).getLikeCount() + 1 : adapter.getmItems().get(adapterPosition).getLikeCount() - 1);
            ToastUtils.showToast(true, likeType == 0 ? "收藏成功" : "取消收藏成功");
        }
    }

    /**
     * 关注 调用点赞
     */
    public class LikeClick implements GoodListAdapter.LikeOnclick {
        @Override
        public void OnLikeclick(long uid, int position) { //喜欢
            showLongToast("", "");
            viewModel.setLike(1L, uid);
            likeType = 0;
            adapterPosition = position;//当前点击的喜欢
            Log.e("sdfsdf", "---" + uid);
            // The uid parameter shadows the field, so the page's own uid is read through
            // GoodsListAct.this. Only a match changes hasChecks.
            if (GoodsListAct.this.uid == uid) {
                hasChecks = true;
            }
        }

        @Override
        public void OnUnLikeClick(long uid, int position) { //取消喜欢
            showLongToast("", "");
            Log.e("sdfsdf", "---" + uid);
            viewModel.setUnLike(1L, uid);
            likeType = 1;
            adapterPosition = position;
            if (GoodsListAct.this.uid == uid) {
                hasChecks = false;
            }
        }

        @Override
        public void LookComment(long feeId, int position) {
            adapterPosition = position;//当前点击的评论  position
            CommentActivity.openForResult(GoodsListAct.this, feeId);  //打开点评详情
        }
    }

    private void requestSpecifiactions() {
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * 点击关注
     */

    public class GoodsClick implements GoodListAdapter.GoodsOnClick {
        @Override
        public void Collect(int position, String url) {
            showLongToast("", "");
            likeType = -1;
            adapterPosition = position;
            viewModel.addCollect(url);
        }
    }

    public void showProdectDetails(SpecificationdadetailVo productDetailsBean) {
    }

    /**
     * 点击更多
     */
    public class OnHandles {
        @SuppressLint("StringFormatMatches")
        public void shoeMore() {

            RelativeLayout.LayoutParams marginParams = new RelativeLayout.LayoutParams(viewDatabinding.goodslistactLinMoregoods.getLayoutParams());
            marginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            //显示商品列表
            if (number <= 1) {
                ToastUtils.showToast(GoodsListAct.this, false, getResources().getString(R.string.goodslist_string_nomorehint));
                viewDatabinding.goodslistactLinMoregoods.setLayoutParams(marginParams);
                return;
            }
            if (hasMore) {
                hasMore = false;
                canScroll = true;
                Glide.with(GoodsListAct.this).load(R.mipmap.goodsitem_more).into(viewDatabinding.goodslistactImgHreadmore);
                doAnim(viewDatabinding.goodslistactLinMoregoods, "height", ScreenUtils.dp2px(getApplicationContext(), 168));
            } else {
                hasMore = true;
                canScroll = false;
                Glide.with(GoodsListAct.this).load(R.mipmap.goodsitem_moredown).into(viewDatabinding.goodslistactImgHreadmore);
                doAnim(viewDatabinding.goodslistactLinMoregoods, "height", ScreenUtils.dp2px(getApplicationContext(), 395));
            }
            // ViewWrapper reads getLayoutParams on every frame, so the animation drives this newly
            // set params object.
            viewDatabinding.goodslistactLinMoregoods.setLayoutParams(marginParams);
        }

        public void finish() {
            GoodsListAct.this.onBackPressed();
        }
    }

    /**
     * 动画效果
     */
    public void doAnim(View target, String viewPropertyName, int targetValue) {
        // ObjectAnimator finds setX/getX on ViewWrapper by property name, so only "width" and
        // "height" work here.
        ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(target), viewPropertyName, targetValue);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 包装一个类供动画属性访问
     */
    private class ViewWrapper {
        private View rView;

        public ViewWrapper(View view) {
            rView = view;
        }

        public int getWidth() {
            return rView.getLayoutParams().width;
        }

        /**
         * Writing the layout params alone does not resize the view; requestLayout makes the new
         * size take effect on the next layout pass.
         */
        public void setWidth(int width) {
            rView.getLayoutParams().width = width;
            rView.requestLayout();
        }

        public int getHeight() {
            return rView.getLayoutParams().height;
        }

        public void setHeight(int height) {
            rView.getLayoutParams().height = height;
            rView.requestLayout();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
        if (!TextUtils.isEmpty(callId)) {
            CCResult ccResult = CCResult.success("hascheck", hasChecks);
            CC.sendCCResult(callId, ccResult);
        }

    }

    /**
     * 处理分享
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored entirely, whatever its request code.
        if (data == null) {
            return;
        }
        // 正常举报
        if (requestCode == Goodsdetail_share.SHARE_CODE && resultCode == Activity.RESULT_OK) {
            // The report dialog is built for the feed id passed back under the "uid" extra, which
            // is 0 if it is absent.
            long feedId = data.getLongExtra("uid", 0L);
            CommonReportDialog commonReportDialog = new CommonReportDialog(GoodsListAct.this, 1, feedId);
            commonReportDialog.show();
        } else if (requestCode == Goodsdetail_share.SHARE_CODE && resultCode == Goodsdetail_share.DOWNLOAD_VIDEO) { // 生成水印
            // Uses adapterPosition as set by SaveClick before the share screen opened.
            FeedDetail feedDetail = adapter.getmItems().get(adapterPosition);
            cancelWatermark = false;
            CommonUtils.downloadWatermarkVideo(GoodsListAct.this, feedDetail.getVideoAddress(),
                    new ProgressDialog.OnLoadingListener() {
                        @Override
                        public void onCancel(boolean byUser) {
                            // Both cancel paths set cancelWatermark, so a video that still
                            // finishes is deleted in the handler. A cancel not made by the user
                            // stops the download, and one made by the user dismisses the loading
                            // dialog.
                            cancelWatermark = true;
                            ToastUtils.showToast(false, "已取消");
                            if (!byUser) {
                                DownloadUtils.get().cancelDownload(feedDetail.getVideoAddress());
                            } else {
                                ProgressDialog.dismissLoading();
                            }
                        }
                    }, adapter.getWatermarkView().getWidth() / 2, adapter.getWatermarkView().getHeight() / 2 - 60, handler);
        } else if (requestCode == Goodsdetail_share.SHARE_CODE && resultCode == Goodsdetail_share.DOWNLOAD_IMG) { // 保存图片
            // Snapshots allView, which holds the image and watermark that SaveClick placed there.
            CommonUtils.saveBitmap(GoodsListAct.this, WaterMaskUtil.convertViewToBitmap(viewDatabinding.allView));
        } else if (requestCode == 11110) {
            int comment = data.getIntExtra("CommentNumber", 0);
            boolean GuanzhuState = data.getBooleanExtra("AttentionStates", false);
            Log.e("sdfsdf", comment + "------" + GuanzhuState);
            // Writes back what the comment screen returned; missing extras give 0 comments and not
            // followed.
            adapter.getmItems().get(adapterPosition).setFollow(GuanzhuState);  //关注
            adapter.getmItems().get(adapterPosition).setCommentCount(comment);  //设置评论
        }
    }

    /**
     * Picks one of three states for the panel: a product list when the item has products, a
     * promotion card when it has a promotion with at least one product, and hidden otherwise.
     */
    private void setPromotionGoods(FeedDetail feedDetail) {
        //商品列表
        currentPromotionBean = null;
        if (feedDetail.getList() != null && feedDetail.getList().size() > 0) {

            viewDatabinding.goodslistactLinMoregoods.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams marginParams = viewDatabinding.goodslistactLinMoregoods.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = viewDatabinding.goodslistactLinMoretop.getLayoutParams();
            // One product gets a 148 dp panel with a 25 dp header that is then hidden; more
            // products get 168 dp with a visible 45 dp header.
            if (feedDetail.getList().size() == 1) {
                layoutParams.height = UIUtils.dip2px(25);
                marginParams.height = UIUtils.dip2px(148);
                marginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = UIUtils.dip2px(45);
                marginParams.height = UIUtils.dip2px(168);
                marginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            viewDatabinding.goodslistactLinMoregoods.setLayoutParams(marginParams);
            viewDatabinding.goodslistactLinMoretop.setLayoutParams(layoutParams);

            viewDatabinding.goodslistactRecyclewMoregoods.setVisibility(View.VISIBLE);
            viewDatabinding.allPromotionGoods.setVisibility(View.GONE);

            moreProdictadapter.setData(feedDetail.getList());  //设置数据
            // An item without a uid gives the product adapter an empty feed id.
            moreProdictadapter.setFeedId(feedDetail.getUid() == null ? "" : feedDetail.getUid().toString());
            // Read from urlList at position, not from feedDetail, so position must be within
            // urlList when this branch runs.
            number = urlList.get(position).getList().size();
            if (feedDetail.getList().size() == 1) {
                viewDatabinding.goodslistactLinMoretop.setVisibility(View.INVISIBLE);
            } else {
                viewDatabinding.goodslistactLinMoretop.setVisibility(View.VISIBLE);
            }
        } else if (feedDetail.getPromotion() != null && feedDetail.getPromotion().getTotalKocSpuCount() > 0) {
            currentPromotionBean = feedDetail.getPromotion();
            //整个活动

            viewDatabinding.goodslistactLinMoregoods.setVisibility(View.VISIBLE);
            viewDatabinding.goodslistactRecyclewMoregoods.setVisibility(View.GONE);

            viewDatabinding.goodslistactLinMoretop.setVisibility(View.INVISIBLE);
            viewDatabinding.allPromotionGoods.setVisibility(View.VISIBLE);

            Promotion goods = feedDetail.getPromotion();
            GlideUtils.loadImageView(this, goods.getBrand() == null ? "" : goods.getBrand().getLogo(), viewDatabinding.ivGoodsCover, R.drawable.icon_goods_placeholder);
            viewDatabinding.tvDescribe.setText(goods.getDescription() == null ? "" : goods.getDescription());
            viewDatabinding.tvGoodsNumber.setText("商品 " + goods.getTotalKocSpuCount() + " 件");
            viewDatabinding.tvSaveMoney.setText("省钱 " + UIUtils.bigDecimalToDoublePrice(goods.getSaveMoney(), 2, "0") + " 元");
            viewDatabinding.tvSalesNumber.setText("参与 " + goods.getJoinCount() + " 人");

            // Only a missing end time sets the ended text and clock icon; otherwise the field
            // keeps whatever it already shows.
            if (goods.getEndTime() == null) {
                viewDatabinding.tvPromotionTime.setText("活动已结束");
                viewDatabinding.tvPromotionTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_black_clock, 0, 0, 0);
            }
            if (goods.getKoc() != null) {
                GlideUtils.loadImageView(this, goods.getKoc() != null ? goods.getKoc().getIcon() : "", viewDatabinding.ivKocUserCover, R.drawable.icon_goods_placeholder);
                viewDatabinding.tvKocName.setText(goods.getKoc().getNickName() == null ? "" : goods.getKoc().getNickName());
            }
            // Joins the brand name and the mall name with a middle dot. For example, brand A and
            // mall B give "A·B", and no brand with mall B gives "·B".
            String storeName = "";
            if (goods.getBrand() != null) {
                storeName = goods.getBrand().getName() == null ? "" : goods.getBrand().getName();
            }
            if (goods.getMall() != null) {
                storeName += (goods.getMall().getName() == null ? "" : ("·" + goods.getMall().getName()));
            }
            viewDatabinding.tvStoreName.setText(storeName);

        } else {
            viewDatabinding.goodslistactLinMoregoods.setVisibility(View.GONE);
        }
    }

    public class SaveClick implements GoodListAdapter.SaveOnClick {

        @Override
        public void onSaveClick(int position, int imgIndex, int type) {
            if (type == 2) { // 加水印
                FeedDetail feedDetail = adapter.getData().get(position);
                // imgIndex must be a valid index into the item's image list.
                Glide.with(GoodsListAct.this).load(feedDetail.getImages().get(imgIndex))
                        .into(viewDatabinding.ivWater);
                if (waterMaskView == null) {
                    waterMaskView = new WaterMaskView(GoodsListAct.this);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    waterMaskView.setLayoutParams(params);
                    viewDatabinding.allView.addView(waterMaskView);
                } else {
                    viewDatabinding.allView.requestLayout();
                }
                waterMaskView.setKocName(feedDetail.getUserName());
            }
            GoodsListAct.this.adapterPosition = position;
            GoodsListAct.this.imgIndex = imgIndex;
        }
    }

    
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String videoPath = (String) msg.obj;
                    break;
                case 9: // 水印视频生成完成
                    ProgressDialog.dismissLoading();
                    HashMap<String, Object> videoPathMap = (HashMap<String, Object>) msg.obj;
                    String fileName = (String) videoPathMap.get("markPath");
                    File videoFile = new File(fileName);
                    if (cancelWatermark) {
                        videoFile.delete();
                    } else {
                        ToastUtils.showToast(true, "视频保存成功");
                        CommonUtils.notiVideoToAlbum(GoodsListAct.this, videoFile);
                    }
                    break;
                case 7:
                    int currentProgress = (Integer) msg.obj;
                    break;
            }
        }
    };

    /**
     * Starts the screen with startActivity, not for a result; a caller that passes a callId gets
     * its reply from onDestroy through CC instead.
     */
    public static void toActivity(Context context, Long uid, long typeId, String uuid, String callId, int type) {
        Intent intent = new Intent(context, GoodsListAct.class);
        intent.putExtra("uid", uid);
        intent.putExtra("callId", callId);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the fully visible video when returning, for example from the purchase screen.
        autoPlayVideo(viewDatabinding.goodslistactRecyGoods);
        // Shown again because the product list's click handlers set it to INVISIBLE.
        // setPromotionGoods then hides it again if the current item has nothing to show.
        viewDatabinding.goodslistactLinMoregoods.setVisibility(View.VISIBLE);

        //重新setPromotionGoods
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0 && position < adapter.getData().size()) {
            setPromotionGoods(adapter.getData().get(position));
        }

        // The no-Wi-Fi hint is shown at most once: after a non-WIFI network is seen, the flag is
        // set, and later resumes skip the check.
        if (!LocalUseBean.getLocalUseBean().isNoWifi()) {
            if (!NetUtil.getNetworkType(BaseApplication.sApplication).equals("WIFI")) {
                ToastUtils.showToast(true, getResources().getString(R.string.nowifi));
                LocalUseBean.getLocalUseBean().setNoWifi(true);
            }
        }
    }
}
