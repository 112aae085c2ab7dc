/*
 * Shows one product's detail page: it reads a product id or an order item from the launching
 * intent, asks GdViewModel to load the product, and fills the page through the IGDView callbacks
 * (changUI for the product, addProductList for other goods, showReviews for reviews,
 * changeCoupones for a coupon that has just been taken). MyOnclick is bound to the layout as its
 * click handler. Its serviceShow opens a single bottom sheet, which addService, addView or
 * addPromote fill with services, coupons or promotions, while doAnim resizes it through
 * ViewWrapper. The field data is set by changUI and read by the handlers and sheet builders
 * afterwards. noHasCopones, noHasViews and hasViewes cache the coupon rows between openings of the
 * sheet. Buttons lead to buying, the cart, the store, sharing and web pages through static
 * toActivity helpers or CC component calls.
 */
package com.example.goods.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.example.goods.BR;
import com.example.goods.JumpUtils;
import com.example.goods.R;
import com.example.goods.activity.promotion.PromotionActivity;
import com.example.goods.adapter.ImageAdapter;
import com.example.goods.databinding.ItemGoodsdetailshopBinding;
import com.example.goods.databinding.LayoutGoodsdetailBinding;
import com.example.goods.viewmodel.GdViewModel;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.OrderItemVo;
import com.lanrolio.kexin.bean.OtherAppPriceVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.common.CommonReportDialog;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.GoodsListPhotoAct;
import com.lanrolio.kexin.common.MomentPhotoReviewActivity;
import com.lanrolio.kexin.utils.BidDecimalUtils;
import com.lanrolio.kexin.utils.ClickUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SmallToast;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.widgets.MyGridView;
import com.lanrolio.kexin.widgets.glide.GlideCircleTransform;
import com.lanrolio.kexin.widgets.glide.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ties the LayoutGoodsdetailBinding layout to a GdViewModel through BaseAct and implements the
 * view model's IGDView callbacks.
 */
public class GoodsDetailsAct extends BaseAct<LayoutGoodsdetailBinding, GdViewModel> implements GdViewModel.IGDView {


    /**
     * Id passed to getLoad and setProductLike. It comes from the "kocProductId" extra, or from the
     * order item's sku id when one was passed, and is 0 when neither is present.
     */
    private long kocProductId;
    /**
     * Banner URLs gathered by addImages in pic1 to pic7 order. Its size is the N of the "i/N" page
     * counter.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Product from changUI, null until then. Handlers that read it expect the load to have
     * finished; codeShare is the only one that checks for null.
     */
    private KocSpuVo data;
    /**
     * Set by addProductList only when the page it receives has rows.
     */
    private PageBean<RowsBean> friendCricleBeans;
    private boolean isHaseChose;

    /**
     * Uids of coupons not yet taken, in the same order as noHasViews and as the rows of
     * goodsdetailLinHintcont, so changeCoupones can use one index for all three.
     */
    private List<Long> noHasCopones = new ArrayList<>();
    private List<View> noHasViews = new ArrayList<>();
    /**
     * Rows of coupons already taken. addView re-adds them to goodsdetailLinHintcont1 each time the
     * coupon sheet opens.
     */
    private List<View> hasViewes = new ArrayList<>();
    /**
     * Order item passed under "ordervo". When present, changUI sends the user straight on to
     * GoodsBuyAct once the page is filled.
     */
    OrderItemVo orderVo;

    @Override
    protected int getLayoutId() {
        // getBindingVariable passes kocProductId to getLoad, so the extras are read here first.
        kocProductId = getIntent().getLongExtra("kocProductId", 0);
        // Both toActivity helpers put extras, so getExtras() is non-null on those paths. An order
        // item overrides the id with its sku id; for example, kocSkuId 42 makes the load request
        // 42.
        orderVo = (OrderItemVo) getIntent().getExtras().get("ordervo");
        if (orderVo != null) {
            kocProductId = orderVo.getKocSkuId();
        }
        return R.layout.layout_goodsdetail;
    }

    @Override
    protected GdViewModel getViewModel() {
        return new GdViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // The work happens here and not in the return value: MyOnclick is bound as the layout's
        // "handle" variable, and the product load starts.
        viewDatabinding.setVariable(BR.handle, new MyOnclick());
        viewModel.getLoad(kocProductId);
        viewDatabinding.loadMoreLoadingView.setToastMsg("");
        return 0;
    }

    /**
     * Fills the page from a loaded product. Every section appends to its container, so calling
     * this again adds rows instead of replacing them.
     */
    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    @Override
    public void changUI(KocSpuVo data) {
        // Kept for the MyOnclick handlers and the sheet builders, which read it after this call.
        this.data = data;
        viewDatabinding.setVariable(BR.kocproduct, data);
        // Hides the loading background once the product has arrived.
        viewDatabinding.goodsdetailBgloading.setVisibility(View.GONE);
        //添加图片
        addImages(data.getPic1Url());
        addImages(data.getPic2Url());
        addImages(data.getPic3Url());
        addImages(data.getPic4Url());
        addImages(data.getPic5Url());
        addImages(data.getPic6Url());
        addImages(data.getPic7Url());
        // The counter starts at page 1. onPageSelected below keeps it at position + 1 over the
        // total, so the third of five pictures shows 3/5.
        viewDatabinding.goodsdetailTextIndex.setText("1/" + imgs.size());
        viewDatabinding.goodsdetailVpImges.setImages(imgs);
        viewDatabinding.goodsdetailVpImges.setBannerStyle(0);
        viewDatabinding.goodsdetailVpImges.setViewPagerIsScroll(true);
        viewDatabinding.goodsdetailVpImges.isAutoPlay(false);
        viewDatabinding.goodsdetailVpImges.setDelayTime(2500);
        // Each banner page is loaded by GildeImagerLoader, which uses Glide.
        viewDatabinding.goodsdetailVpImges.setImageLoader(new GildeImagerLoader());
        viewDatabinding.goodsdetailVpImges.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewDatabinding.goodsdetailTextIndex.setText((position + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewDatabinding.goodsdetailVpImges.start();
        viewDatabinding.goodsdetailTextTitle.setText(data.getName() == null ? "" : data.getName());
        viewDatabinding.goodsdetailTextPrice.setText(data.getPromotionPrice() == null ? "" : data.getPromotionPrice().toString());
        // The big price is the promotion price. This struck-through line is the list price,
        // prefixed with the rem_mark string; a missing price leaves only the prefix.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.rem_mark) + (data.getPrice() == null ? "" : data.getPrice().toString()));
        // The strikethrough runs over the whole text, prefix included.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewDatabinding.goodsdetailTextOldprice.setText(spannableString);
        if (data.getPromotionPrice() != null && data.getPrice() != null) {
            // Discount label in tenths: promotion price times ten, divided by the list price, with
            // 1 as div's last argument. For example, 80 against 100 gives 800 / 100 = 8, shown as
            // 8折.
            viewDatabinding.goodsdetailTextBeat.setText(BidDecimalUtils.div(data.getPromotionPrice().multiply(new BigDecimal(10)), data.getPrice() == null ? new BigDecimal(1) : data.getPrice(), 1) + "折");
        } else {
            // The discount label is hidden when either price is missing.
            viewDatabinding.goodsdetailTextBeat.setVisibility(View.GONE);
        }
        if (data.getPromotion() != null) {
            try {
                // Shows the promotion's date range as "MM.dd-MM.dd". A missing start or end time
                // is passed as 0, and a ParseException is only logged, leaving the text unset.
                viewDatabinding.goodsdetailTextData.setText(TimeUtils.formatDate(data.getPromotion().getStartTime() == null ? 0 : data.getPromotion().getStartTime().getTime(), "MM.dd") + "-" + TimeUtils.formatDate(data.getPromotion().getEndTime() == null ? 0 : data.getPromotion().getEndTime().getTime(), "MM.dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //商品信息
        viewDatabinding.goodsdetailImgHeart.setTag(false);
        //商品名字
        viewDatabinding.goodsdetailTextGtitle.setText(data.getName() == null ? "" : data.getName());
        //最近月销量
        viewDatabinding.goodsdetailTextSellnumber.setText(String.format(getResources().getString(R.string.goodsdetail_string_monthSale), (data.getMonthSale() == null ? "0" : data.getMonthSale().toString())));
        //标签
        if (data.getLabel() != null) {
            // The label string is split on commas and each piece gets its own chip. "a,b" gives
            // two chips, and an empty label string still yields one empty chip.
            String[] ls = data.getLabel().split(",");
            for (int i = 0; i < ls.length; i++) {
                // With a null root, the attach flag has no effect, so the inflated view is
                // returned and added by hand on the next lines.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_label, null, true);
                ((TextView) view.findViewById(R.id.label)).setText(ls[i]);
                viewDatabinding.goodsdetailLinLabels.addView(view);
            }
        }
        //已选商品
        if (data.getKocSku() != null) {
            // Joins the non-empty spec names of the chosen sku with full-width commas.
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(data.getKocSku().getSpecification1Name())) {
                buffer.append(data.getKocSku().getSpecification1Name() + "，");
            }
            if (!TextUtils.isEmpty(data.getKocSku().getSpecification2Name())) {
                buffer.append(data.getKocSku().getSpecification2Name() + "，");
            }
            if (!TextUtils.isEmpty(data.getKocSku().getSpecification3Name())) {
                buffer.append(data.getKocSku().getSpecification3Name() + "，");
            }
            if (!TextUtils.isEmpty(data.getKocSku().getSpecification4Name())) {
                buffer.append(data.getKocSku().getSpecification4Name() + "，");
            }
            if (!TextUtils.isEmpty(data.getKocSku().getSpecification5Name())) {
                buffer.append(data.getKocSku().getSpecification5Name() + "，");
            }
            if (buffer.length() > 0) {
                // Drops the trailing separator, so "Red，XL，" becomes "Red，XL". When no names were
                // added, the text is just ", 1件".
                buffer.deleteCharAt(buffer.length() - 1);
            }
            // The chosen summary always assumes a quantity of one piece. changeChoseUI can later
            // overwrite this text.
            viewDatabinding.goodsdetailTextHaschosehint.setText(buffer.toString() + ", 1件");
        }
        //服务
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are shared by every service chip added to the flow layout below.
        params.leftMargin = ScreenUtils.dp2px(this, 5);
        params.topMargin = ScreenUtils.dp2px(this, 15);
        // Each service adds a chip to goodsdetailFlowCerl and a name/description row to
        // goodsdetailLinHintcont. The service list must be non-null. The rows in
        // goodsdetailLinHintcont are cleared as soon as any sheet builder runs.
        for (int i = 0; i < data.getServiceList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_goodsdetails, null, false);
            View chipView = LayoutInflater.from(this).inflate(R.layout.item_cer, null, false);
            ((TextView) chipView.findViewById(R.id.goodsdetail_text_hint11)).setText(data.getServiceList().get(i).getName());
            ((TextView) view.findViewById(R.id.goodsedtail_text_hinttitle)).setText(data.getServiceList().get(i).getName());
            ((TextView) view.findViewById(R.id.goodsdetail_text_hintcont)).setText(data.getServiceList().get(i).getDescription());
            viewDatabinding.goodsdetailFlowCerl.addView(chipView, params);
            viewDatabinding.goodsdetailLinHintcont.addView(view);
        }
        //KOC头像与等级
        if (data.getKoc() != null) {
            // KOC avatar, cropped and given rounded corners of 5.
            Glide.with(this).load(data.getKoc().getIcon()).centerCrop()
                    .transform(new GlideRoundTransform(this, 5)).into(viewDatabinding.goodsdetailImgKqcicon);
        }
        if (data.getKoc() != null && data.getKoc().getStatus() != null) {
            // Lights the first "status" stars in goodsdetailLinQocshoplevel. getChildAt returns
            // null past the last child, so a status larger than the star count only fills the
            // stars that exist.
            for (int i = 0; i < data.getKoc().getStatus(); i++) {
                if (viewDatabinding.goodsdetailLinQocshoplevel.getChildAt(i) != null) {
                    ((ImageView) viewDatabinding.goodsdetailLinQocshoplevel.getChildAt(i)).setImageDrawable(getResources().getDrawable(R.mipmap.goodsdetail_qocstart));
                }
            }
        }
        //比价
        if (data.getPriceHistoryList() != null) {
            // One comparison row per other store, with its logo, name and price.
            for (int i = 0; i < data.getPriceHistoryList().size(); i++) {
                OtherAppPriceVo otherAppPriceVo = data.getPriceHistoryList().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_otherstore, null, false);
                // The same url is loaded as the store logo here and opened as the web page when
                // the row is clicked.
                Glide.with(this).load(otherAppPriceVo.getUrl()).into((ImageView) view.findViewById(R.id.goodsdetail_text_tmlog));
                ((TextView) view.findViewById(R.id.goodsdetail_text_tmname)).setText(otherAppPriceVo.getName() == null ? "" : otherAppPriceVo.getName());
                ((TextView) view.findViewById(R.id.goodsdetail_text_tmprice)).setText(otherAppPriceVo.getPrice() == null ? "" : otherAppPriceVo.getPrice().toString());
                //差价
                int difference = 0;
                if (data.getPromotionPrice() != null && otherAppPriceVo.getPrice() != null) {
                    // Whole-unit gap between this product's promotion price and the other store's
                    // price. intValue drops the fraction, so 99.5 against 100 gives -0.5 and then
                    // 0; it also stays 0 when either price is missing. The absolute value is
                    // shown. A positive gap (dearer here) is coloured c_ff0f23 with the up icon;
                    // zero or negative gets c_03cd93 with the down icon.
                    difference = data.getPromotionPrice().subtract(otherAppPriceVo.getPrice()).intValue();
                }
                ((TextView) view.findViewById(R.id.goodsdetail_text_updown)).setText(String.valueOf(Math.abs(difference)));
                ((TextView) view.findViewById(R.id.goodsdetail_text_updown)).setTextColor(difference > 0 ? getResources().getColor(R.color.c_ff0f23) : getResources().getColor(R.color.c_03cd93));
                ((ImageView) view.findViewById(R.id.goodsdetail_img_updown)).setBackground(difference > 0 ? getResources().getDrawable(R.mipmap.goodsdetail_up) : getResources().getDrawable(R.mipmap.goodsdetail_down));
                // Opens the store's page in WebViewAct through the CC "AppComponent", titled with
                // the store name plus "详情", with sharing turned off.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("AppComponent")
                                .setContext(GoodsDetailsAct.this)
                                .setActionName("WebViewAct")
                                .addParam("title", (otherAppPriceVo.getName() == null ? "" : otherAppPriceVo.getName()) + "详情")
                                .addParam("url", otherAppPriceVo.getUrl())
                                .addParam("isCanShare", false)
                                .build().call();
                    }
                });
                viewDatabinding.goodsdetailLinChainprice.addView(view);
            }
        }
        //从订单进入时直接跳转购买
        if (orderVo != null) {
            // Runs after the whole page above is filled. This activity is not finished, so it
            // stays beneath the buy page.
            GoodsBuyAct.toActivity(this, data, orderVo);
        }
        //优惠活动
        //优惠券
        if (data.getCouponList() != null && data.getCouponList().size() > 0) {
            // Summary row: one chip per coupon description, each with a 10dp left margin.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = ScreenUtils.dp2px(this, 10);
            for (int i = 0; i < data.getCouponList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_perferentials, null, false);
                ((TextView) view.findViewById(R.id.item_perferencr_decerpe)).setText(data.getCouponList().get(i).getDescription());
                viewDatabinding.itemPerferenceFlow.addView(view, params1);
            }
        } else {
            // Without coupons, the coupon summary row is hidden.
            viewDatabinding.goodsddetailLinPromote.setVisibility(View.GONE);
        }
        //活动
        if (data.getPromotionList() != null) {
            for (int i = 0; i < data.getPromotionList().size(); i++) {
                Promotion promotion = data.getPromotionList().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_perferentials1, null, false);
                // Only the first promotion row shows the header and the "more" marker. It gets
                // 20dp of top padding when coupon chips sit above it.
                if (i == 0) {
                    if (data.getCouponList() != null && data.getCouponList().size() > 0) {
                        view.setPadding(0, ScreenUtils.dp2px(this, 20), 0, 0);
                    } else {
                        view.setPadding(0, 0, 0, 0);
                    }
                    view.findViewById(R.id.item_sm).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.item_more).setVisibility(View.VISIBLE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new MyOnclick starts with hasShow false, so this always takes the
                        // opening branch and shows the promotions sheet (type 3). The bound
                        // handler's own hasShow is not touched.
                        new MyOnclick().serviceShow(3);
                    }
                });
                ((TextView) view.findViewById(R.id.item_text_smcont)).setText(promotion.getDescription() == null ? "" : promotion.getDescription());
                viewDatabinding.goodsdetailLinPreferential.addView(view);
            }
        }
        //赠品
        if (!TextUtils.isEmpty(data.getGiveaway())) {
            // Inflated against the container so it gets that container's layout params, but not
            // attached until addView below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_perferentials1, viewDatabinding.goodsdetailLinPreferential, false);
            view.findViewById(R.id.item_sm).setVisibility(View.VISIBLE);
            // Spaced 20dp from above only when coupon or promotion content precedes it.
            if (hasNumbers(data.getCouponList()) || hasNumbers(data.getPromotionList())) {
                view.setPadding(0, ScreenUtils.dp2px(this, 20), 0, 0);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
            ((TextView) view.findViewById(R.id.item_sm)).setText(getResources().getString(R.string.goodsdetails_string_perferencehint2));
            ((TextView) view.findViewById(R.id.item_text_smcont)).setText(data.getGiveaway());
            viewDatabinding.goodsdetailLinPreferential.addView(view);
        }
        //没有优惠券、活动和赠品时隐藏优惠区域
        if (!hasNumbers(data.getCouponList()) && !hasNumbers(data.getPromotionList()) && TextUtils.isEmpty(data.getGiveaway())) {
            // The whole offers block and its divider hide only when there are no coupons, no
            // promotions and no giveaway.
            viewDatabinding.goodsdetailLinPreferentials.setVisibility(View.GONE);
            viewDatabinding.goodsdetailViewLin1.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private boolean hasNumbers(List list) {
        return list != null && list.size() > 0;
    }

    @Override
    public void addProductList(PageBean<RowsBean> friendCricleBeans) {
        // An empty page hides the five views of the other-goods section and stops. getRows() must
        // be non-null.
        if (friendCricleBeans.getRows().size() <= 0) {
            viewDatabinding.goodsdetailViewLin3.setVisibility(View.GONE);
            viewDatabinding.goodsdetailTextTrendhint.setVisibility(View.GONE);
            viewDatabinding.goodsdetailLinOtherchains.setVisibility(View.GONE);
            viewDatabinding.goodsdetailLinOthergoods.setVisibility(View.GONE);
            viewDatabinding.goodsdetailTextAllthread.setVisibility(View.GONE);
            return;
        } else {
            this.friendCricleBeans = friendCricleBeans;
        }
        // Shows at most the first two rows side by side. The loop returns early when only one row
        // exists.
        for (int i = 0; i < 2; i++) {
            if (friendCricleBeans.getRows().size() <= i) {
                return;
            }
            RowsBean rowsBean = friendCricleBeans.getRows().get(i);
            // Inflated against goodsdetailLinOthergoods for its theme and params, then attached
            // below with the weighted params.
            ItemGoodsdetailshopBinding goodsdetailshopBinding = DataBindingUtil.inflate(LayoutInflater.from(viewDatabinding.goodsdetailLinOthergoods.getContext()), R.layout.item_goodsdetailshop, viewDatabinding.goodsdetailLinOthergoods, false);
            goodsdetailshopBinding.setVariable(BR.rowsBean, rowsBean);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 on each card splits the row's width equally between the two cards.
            layoutParams.weight = 1.0f;
            layoutParams.leftMargin = ScreenUtils.dp2px(getApplicationContext(), 2);
            layoutParams.rightMargin = ScreenUtils.dp2px(getApplicationContext(), 3);
            Glide.with(this).load(rowsBean.getMinImage()).into(goodsdetailshopBinding.goodsdetailitemBg);
            Glide.with(this).load(rowsBean.getLogo()).centerCrop()
                    .transform(new GlideCircleTransform(this)).into(goodsdetailshopBinding.goodsitemImgIcons);
            goodsdetailshopBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            viewDatabinding.goodsdetailLinOthergoods.addView(goodsdetailshopBinding.getRoot(), layoutParams);
        }
    }

    @Override
    public void showProdeuctLike(Object o) {

    }

    @Override
    public void showReviews(List<UserKocSpuReview> reviews) {
        // With no reviews, the four review views are hidden and nothing is inflated.
        if (reviews.size() <= 0) {
            viewDatabinding.goodsdetailLinReview.setVisibility(View.GONE);
            viewDatabinding.goodsdetailLinReviews.setVisibility(View.GONE);
            viewDatabinding.goodsdetailTextBtn.setVisibility(View.GONE);
            viewDatabinding.goodsdetailRelReviewhint.setVisibility(View.GONE);
            return;
        }
        // At most two reviews are shown; for example, five reviews give size 2.
        int size = reviews.size() < 2 ? reviews.size() : 2;
        for (int i = 0; i < size; i++) {
            UserKocSpuReview userKocSpuReview = reviews.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_reviews, null, false);
            //用户信息
            if (userKocSpuReview.getUser() != null) {
                ImageView imageView = view.findViewById(R.id.itemreview_img_icon);
                // Mended: inflated without its binding, the bound row leaves a tag on the avatar that Glide refuses.
                imageView.setTag(null);
                // Loading with the application context means the request is not bound to this
                // activity's lifecycle.
                Glide.with(BaseApplication.sApplication).load(userKocSpuReview.getUser().getIcon()).into(imageView);
                ((TextView) view.findViewById(R.id.itemreview_text_name)).setText(userKocSpuReview.getUser().getNickName() == null ? "" : userKocSpuReview.getUser().getNickName());
            }
            //时间
            try {
                ((TextView) view.findViewById(R.id.itemreview_text_time)).setText(TimeUtils.formatDate(userKocSpuReview.getCreatedTime().getTime(), "MM.dd  HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //颜色
            if (userKocSpuReview.getKocSku() != null) {
                // Only the first spec name is shown, under a "颜色" (colour) label.
                KocSkuBean koc = userKocSpuReview.getKocSku();
                if (koc.getSpecification1Name() != null) {
                    ((TextView) view.findViewById(R.id.itemreview_text_color)).setText("颜色:" + koc.getSpecification1Name());
                }
            }
            //评价内容
            ((TextView) view.findViewById(R.id.itemreview_text_cont)).setText(userKocSpuReview.getContent() == null ? "" : userKocSpuReview.getContent());
            //晒图
            ArrayList<String> data = new ArrayList<>();
            // Collects the non-null pic1 to pic5 in order. This local list shadows the data field
            // and is the list the grid click hands on.
            if (userKocSpuReview.getPic1() != null)
                data.add(userKocSpuReview.getPic1());
            if (userKocSpuReview.getPic2() != null)
                data.add(userKocSpuReview.getPic2());
            if (userKocSpuReview.getPic3() != null)
                data.add(userKocSpuReview.getPic3());
            if (userKocSpuReview.getPic4() != null)
                data.add(userKocSpuReview.getPic4());
            if (userKocSpuReview.getPic5() != null)
                data.add(userKocSpuReview.getPic5());
            // The grid shows the review's pictures through ImageAdapter.
            final ImageAdapter adapter = new ImageAdapter(this, data);
            ((MyGridView) view.findViewById(R.id.itemreviews_gridview)).setAdapter(adapter);
            ((MyGridView) view.findViewById(R.id.itemreviews_gridview)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Opens GoodsListPhotoAct with the full picture list and the tapped index,
                    // using the extra keys that MomentPhotoReviewActivity defines.
                    Intent intent = new Intent(GoodsDetailsAct.this, GoodsListPhotoAct.class);
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.Companion.getEXTRA_SELECT_IMAGES(), data);
                    intent.putExtra(MomentPhotoReviewActivity.Companion.getEXTRA_CURRENT_INDEX(), i);
                    startActivity(intent);
                }
            });
            //购买点
            ((TextView) view.findViewById(R.id.itemview_text_adress)).setText(userKocSpuReview.getChainAddress() == null ? "" : userKocSpuReview.getChainAddress());
            // Each review row is appended to goodsdetailLinReviews.
            viewDatabinding.goodsdetailLinReviews.addView(view);
        }

    }

    /**
     * Moves a coupon that has just been taken from the unclaimed container to the claimed one,
     * matching it by uid against noHasCopones.
     */
    @Override
    public void changeCoupones(long uid) {
        for (int i = 0; i < noHasCopones.size(); i++) {
            // noHasCopones holds Long values, and the comparison with a long unboxes them, so
            // matching is by value.
            if (uid == noHasCopones.get(i)) {
                // The uid index doubles as a child index of goodsdetailLinHintcont. When that
                // index is out of range, nothing moves, but the loop still stops at the match.
                if (i < viewDatabinding.goodsdetailLinHintcont.getChildCount()) {
                    final View view = viewDatabinding.goodsdetailLinHintcont.getChildAt(i);
                    // addView tagged each coupon row with its Coupon, which the new click target
                    // below needs.
                    final Coupon finalCoupon = (Coupon) view.getTag();
                    // The button is re-wired from taking the coupon to opening its detail page
                    // through "PromoteDetailsAct".
                    view.findViewById(R.id.canget).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CC.obtainBuilder("OrdersComponent")
                                    .setActionName("PromoteDetailsAct")
                                    .setContext(GoodsDetailsAct.this)
                                    .addParam("coupon", finalCoupon)
                                    .build()
                                    .call();
                        }
                    });
                    ((TextView) view.findViewById(R.id.canget)).setText("可用商品");
                    ((TextView) view.findViewById(R.id.canget)).setTextColor(getResources().getColor(R.color.c_0079f3));
                    // Shows the taken marker and restyles the button the same way addView styles
                    // coupons that were already taken.
                    view.findViewById(R.id.hasget).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.canget).setBackground(getResources().getDrawable(R.drawable.circle_0070f3));
                    // The view has to be removed from its old parent before it can be added to
                    // goodsdetailLinHintcont1.
                    viewDatabinding.goodsdetailLinHintcont.removeViewAt(i);
                    viewDatabinding.goodsdetailLinHintcont1.addView(view);
                    viewDatabinding.goodsdetailLinHintcont1.setVisibility(View.VISIBLE);
                    viewDatabinding.perfenceStatus1.setVisibility(View.VISIBLE);
                    //保持与未领取视图的下标一致
                    noHasCopones.remove(i);
                    noHasViews.remove(view);
                    hasViewes.add(view);
                }
                break;
            }
        }
        // When no unclaimed rows remain, the unclaimed header and container are hidden.
        if (viewDatabinding.goodsdetailLinHintcont.getChildCount() <= 0) {
            viewDatabinding.perfenceStatus.setVisibility(View.GONE);
            viewDatabinding.goodsdetailLinHintcont.setVisibility(View.GONE);
        }
    }

    /**
     * Skips null or empty URLs, so the banner only counts pictures that exist.
     */
    private void addImages(String url) {
        if (!TextUtils.isEmpty(url)) {
            imgs.add(url);
        }
    }

    /**
     * Banner image loader: each page is cropped to fill its ImageView and loaded as a bitmap by
     * Glide.
     */
    public class GildeImagerLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).asBitmap().load(path).into(imageView);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay follows the activity's visibility: it starts in onStart and stops in
        // onStop.
        viewDatabinding.goodsdetailVpImges.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewDatabinding.goodsdetailVpImges.stopAutoPlay();
    }

    /**
     * Launches the page for a product id under the extra key that getLayoutId reads.
     */
    public static void toActivity(Context context, long kocProductId) {
        Intent intent = new Intent(context, GoodsDetailsAct.class);
        intent.putExtra("kocProductId", kocProductId);
        context.startActivity(intent);
    }


    /**
     * Launches the page from an order item. getLayoutId then loads by its sku id, and changUI
     * moves on to GoodsBuyAct.
     */
    public static void toActivity(Context context, OrderItemVo vo) {
        Intent intent = new Intent(context, GoodsDetailsAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ordervo", vo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Click handler bound to the layout as "handle". Its public methods are the targets of the
     * layout's clicks.
     */
    public class MyOnclick {


        /**
         * Whether the bottom sheet is open. serviceShow toggles it, and the overlay click and hide
         * reset it.
         */
        private boolean hasShow = false;
        private boolean buyShow = false;

        /**
         * Toggles the bottom sheet. Opening fades the overlay in over 500ms, grows
         * goodsdetailLinRootview to 325dp over 300ms and fills it by type; calling it again while
         * open collapses it.
         */
        public void serviceShow(int type) {
            if (!hasShow) {
                hasShow = true;
                viewDatabinding.goodsdetailRelBtom.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(500);
                viewDatabinding.goodsdetailRelBtom.startAnimation(alphaAnimation);
                // Tapping the dimmed overlay closes the sheet: an instant fade, hide, and collapse
                // to 0.
                viewDatabinding.goodsdetailRelBtom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hasShow = false;
                        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
                        fadeOut.setDuration(0);
                        viewDatabinding.goodsdetailRelBtom.startAnimation(fadeOut);
                        viewDatabinding.goodsdetailRelBtom.setVisibility(View.GONE);
                        doAnim(viewDatabinding.goodsdetailLinRootview, "height", ScreenUtils.dp2px(getApplicationContext(), 0));
                    }
                });
                doAnim(viewDatabinding.goodsdetailLinRootview, "height", ScreenUtils.dp2px(getApplicationContext(), 325));
                // Type 1 shows services, 2 coupons and 3 promotions. Any other type fills nothing,
                // so the containers keep whatever the last builder left.
                switch (type) {
                    case 1:
                        addService();
                        break;
                    case 2:
                        addView();
                        break;
                    case 3:
                        addPromote();
                        break;
                }
            } else {
                // The second call closes the sheet at once, because doAnim uses zero duration for
                // height 0.
                hasShow = false;
                doAnim(viewDatabinding.goodsdetailLinRootview, "height", ScreenUtils.dp2px(getApplicationContext(), 0));
                viewDatabinding.goodsdetailRelBtom.setVisibility(View.GONE);
            }
        }

        /**
         * Closes the sheet the same way as the second serviceShow call, whatever state it is in.
         */
        public void hide() {
            hasShow = false;
            doAnim(viewDatabinding.goodsdetailLinRootview, "height", ScreenUtils.dp2px(getApplicationContext(), 0));
            viewDatabinding.goodsdetailRelBtom.setVisibility(View.GONE);
        }

        /**
         * Opens the QR share page with the product name and chain address, and only after the
         * product has loaded.
         */
        public void codeShare() {
            if (data != null) {
                ShareQrCodeAct.toActivity(GoodsDetailsAct.this, data.getName(), data.getChainAddress(), 0);
            }
        }

        /**
         * Opens GoodsNowBuyAct with the loaded product and marks a choice as made. It differs from
         * addCart only in the fourth argument, -1 instead of 1.
         */
        public void buyShow() {
            GoodsNowBuyAct.toActivity(GoodsDetailsAct.this, data, 2, -1, 0);
            isHaseChose = true;
        }

        public void addCart() {
            GoodsNowBuyAct.toActivity(GoodsDetailsAct.this, data, 2, 1, 0);
        }

        /**
         * Goes to MainActivity through CC with position 3.
         */
        public void toCart() {
            CC.obtainBuilder("AppComponent").setActionName("MainActivity")
                    .addParam("position", 3)
                    .setContext(GoodsDetailsAct.this)
                    .build()
                    .call();
        }

        /**
         * Lets the layout close this activity through the handler.
         */
        public void finish() {
            GoodsDetailsAct.this.finish();
        }

        public void hideBuyShow() {
        }

        public void share() {

        }

        /**
         * Toggles the favourite heart and sends setProductLike with 1 to like or 0 to unlike.
         */
        public void instener() {
            // Rapid repeated taps are ignored, so one tap sends one request.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The heart's tag holds the current favourite state as a Boolean. changUI sets it to
            // false, so it has to run first.
            if ((boolean) viewDatabinding.goodsdetailImgHeart.getTag()) {
                viewDatabinding.goodsdetailImgHeart.setImageDrawable(getResources().getDrawable(R.mipmap.goodsdetail_ncollect));
                viewDatabinding.goodsdetailImgHeart.setTag(false);
                viewModel.setProductLike(kocProductId, 0);
                SmallToast.showToast(getResources().getString(R.string.goodslist_string_uploading), 1500, getResources().getString(R.string.goodslist_string_uninsertsucesss));
            } else {
                viewDatabinding.goodsdetailImgHeart.setImageDrawable(getResources().getDrawable(R.mipmap.goodsdetail_collect));
                viewDatabinding.goodsdetailImgHeart.setTag(true);
                viewModel.setProductLike(kocProductId, 1);
                SmallToast.showToast(getResources().getString(R.string.goodslist_string_uploading), 1500, getResources().getString(R.string.goodslist_string_lovesucess));
            }
        }


        /**
         * Calls the "showActivity" action of AppComponent with no parameters.
         */
        public void toDeatilsAct() {
            CC.obtainBuilder("AppComponent").setContext(GoodsDetailsAct.this).setActionName("showActivity").build().call();

        }


        public void toStore() {
            // Passes the product's store id under "store".
            CC.obtainBuilder("AppComponent").setContext(GoodsDetailsAct.this).setActionName("showActivity2").addParam("store", data.getStoreId()).build().call();
        }

        public void toKoc() {
            // Does nothing when the product has no KOC.
            if (data.getKoc() == null) {
                return;
            }
            CC.obtainBuilder("AppComponent").setContext(GoodsDetailsAct.this).setActionName("PersonalPageActivity").addParam("uuid", data.getKoc().getUuid()).build().call();
        }

        public void shareAdress() {
            // Opens the QR share page with an empty name and address.
            ShareQrCodeAct.toActivity(GoodsDetailsAct.this, "", "", 0);
        }

        public void toWindow() {
            // Requires both a uid and a non-empty sn, but sends the store spu id under "uid".
            if (data.getUid() != null && !TextUtils.isEmpty(data.getSn())) {
                CC.obtainBuilder("AppComponent").setContext(GoodsDetailsAct.this).setActionName("WindowsActivity").addParam("uid", data.getStoreSpuId()).addParam("sn", data.getSn()).build().call();
            }
        }


        public void toGroupPlay() {
            // Opens the H5 page at "#/raiders" with the title "拼单玩法" and sharing turned off.
            JumpUtils.openWebAct(getBaseContext(), "拼单玩法", Constants.H5_URL + "#/raiders", false);
        }

    }


    /**
     * Animates a layout-param size of target to the given pixels. ObjectAnimator finds
     * getHeight/setHeight on ViewWrapper from the property name "height".
     */
    public void doAnim(View target, String property, int height) {
        ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(target), property, height);
        // Collapsing to 0 is instant; any other size takes 300ms.
        animator.setDuration(height == 0 ? 0 : 300);
        animator.start();
    }

    /**
     * Exposes a view's layout-param width and height as properties that an ObjectAnimator can
     * drive.
     */
    private class ViewWrapper {
        private View view;

        public ViewWrapper(View view) {
            this.view = view;
        }

        public int getWidth() {
            return view.getLayoutParams().width;
        }

        public void setWidth(int width) {
            view.getLayoutParams().width = width;
            // Setting the param alone does not resize the view; requestLayout makes the change
            // take effect.
            view.requestLayout();
        }

        public int getHeight() {
            return view.getLayoutParams().height;
        }

        public void setHeight(int height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
    }

    /**
     * Lets other code replace the shown price and the chosen-spec summary after a selection.
     */
    public void changeChoseUI(String price, String chosenSpec) {
        viewDatabinding.goodsdetailTextPrice.setText(price);
        viewDatabinding.goodsdetailTextHaschosehint.setText(chosenSpec);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The request code and the expected result code share this value.
     */
    public static final int REQUEST_CODE = 0x02;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal REQUEST_CODE, 2. The returned uid, or 0 if absent, feeds a
        // CommonReportDialog of kind 1.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
            if (data != null) {
                new CommonReportDialog(this, 1, data.getLongExtra("uid", 0)).show();
            }
        }
    }

    /**
     * Fills the sheet with coupons. The first time it builds rows from data's coupon list; after
     * that it re-attaches the cached rows, so moves made by changeCoupones persist.
     */
    private void addView() {
        viewDatabinding.goodsdetailLinHintcont.removeAllViews();
        viewDatabinding.goodsdetailLinHintcont1.removeAllViews();
        viewDatabinding.perfenceStatus.setVisibility(View.GONE);
        viewDatabinding.perfenceStatus1.setVisibility(View.GONE);
        viewDatabinding.servicceLine.setVisibility(View.GONE);
        viewDatabinding.goodsTitlehint.setText(getResources().getString(R.string.goodsdetails_string_perference));
        // Rows were detached by the removeAllViews calls above, so they can be added again without
        // a parent conflict.
        if (noHasViews.size() > 0 || hasViewes.size() > 0) {
            for (int i = 0; i < noHasViews.size(); i++) {
                viewDatabinding.goodsdetailLinHintcont.addView(noHasViews.get(i));
            }
            for (int i = 0; i < hasViewes.size(); i++) {
                viewDatabinding.goodsdetailLinHintcont1.addView(hasViewes.get(i));
            }
            if (noHasViews.size() > 0) {
                viewDatabinding.perfenceStatus.setVisibility(View.VISIBLE);
                viewDatabinding.goodsdetailLinHintcont.setVisibility(View.VISIBLE);
            } else {
                viewDatabinding.goodsdetailLinHintcont.setVisibility(View.GONE);
            }
            if (hasViewes.size() > 0) {
                viewDatabinding.perfenceStatus1.setVisibility(View.VISIBLE);
                viewDatabinding.goodsdetailLinHintcont1.setVisibility(View.VISIBLE);
            }
        } else {
            // Builds the rows; the coupon list must be non-null here. Because the caches stay
            // empty when there are no coupons, that case rebuilds nothing on every opening.
            for (int i = 0; i < data.getCouponList().size(); i++) {
                final Coupon finalCoupon = data.getCouponList().get(i);
                final View view = LayoutInflater.from(this).inflate(R.layout.itemperence_goodsdetail, null, false);
                view.setPadding(0, ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 15), 0);
                // The tag carries the Coupon to changeCoupones, which re-wires the row once it is
                // taken.
                view.setTag(finalCoupon);
                ((TextView) view.findViewById(R.id.numbers)).setText(finalCoupon.getAmount() == null ? "0" : finalCoupon.getAmount().toString());
                if (finalCoupon.getMinAmount() != null) {
                    ((TextView) view.findViewById(R.id.conditions)).setText(String.format(getResources().getString(R.string.goodsdetails_string_howcan), finalCoupon.getMinAmount().toString()));
                }
                ((TextView) view.findViewById(R.id.title)).setText(finalCoupon.getName() == null ? "" : finalCoupon.getName());
                ((TextView) view.findViewById(R.id.cont)).setText(finalCoupon.getDescription() == null ? "" : finalCoupon.getDescription());
                if (finalCoupon.getStartTime() != null && finalCoupon.getEndTime() != null) {
                    try {
                        ((TextView) view.findViewById(R.id.time)).setText(TimeUtils.formatDate(finalCoupon.getStartTime().getTime(), "MM.dd") + "-" + TimeUtils.formatDate(finalCoupon.getEndTime().getTime(), "MM.dd"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Coupons already taken go to the claimed container with a button that opens
                // coupon details.
                if (finalCoupon.isReceiveCoupon()) {
                    view.findViewById(R.id.canget).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CC.obtainBuilder("OrdersComponent")
                                    .setActionName("PromoteDetailsAct")
                                    .setContext(GoodsDetailsAct.this)
                                    .addParam("coupon", finalCoupon)
                                    .build()
                                    .call();
                        }
                    });
                    ((TextView) view.findViewById(R.id.canget)).setText("可用商品");
                    ((TextView) view.findViewById(R.id.canget)).setTextColor(getResources().getColor(R.color.c_0079f3));
                    view.findViewById(R.id.canget).setBackground(getResources().getDrawable(R.drawable.circle_0070f3));
                    viewDatabinding.goodsdetailLinHintcont1.addView(view);
                    hasViewes.add(view);
                    viewDatabinding.goodsdetailLinHintcont1.setVisibility(View.VISIBLE);
                    viewDatabinding.perfenceStatus1.setVisibility(View.VISIBLE);
                } else {
                    // Coupons not taken hide the taken marker, and their button asks the view
                    // model for the coupon by uid.
                    view.findViewById(R.id.hasget).setVisibility(View.GONE);
                    view.findViewById(R.id.canget).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModel.getCoupones(finalCoupon.getUid());

                        }
                    });
                    // The uid, the row and the child position in goodsdetailLinHintcont are
                    // appended together, keeping the three aligned for changeCoupones.
                    noHasCopones.add(finalCoupon.getUid());
                    noHasViews.add(view);
                    viewDatabinding.goodsdetailLinHintcont.addView(view);
                    viewDatabinding.perfenceStatus.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Fills the sheet with one name/description row per service and shows only the service layout;
     * the service list must be non-null.
     */
    private void addService() {
        viewDatabinding.goodsdetailLinHintcont.removeAllViews();
        viewDatabinding.goodsdetailLinHintcont.setVisibility(View.VISIBLE);
        viewDatabinding.perfenceStatus.setVisibility(View.GONE);
        viewDatabinding.goodsdetailLinHintcont1.setVisibility(View.GONE);
        viewDatabinding.perfenceStatus1.setVisibility(View.GONE);
        viewDatabinding.servicceLine.setVisibility(View.VISIBLE);
        viewDatabinding.goodsTitlehint.setText(getResources().getString(R.string.goodsdetail_string_service));
        for (int i = 0; i < data.getServiceList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_goodsdetails, null, false);
            ((TextView) view.findViewById(R.id.goodsedtail_text_hinttitle)).setText(data.getServiceList().get(i).getName());
            ((TextView) view.findViewById(R.id.goodsdetail_text_hintcont)).setText(data.getServiceList().get(i).getDescription());
            viewDatabinding.goodsdetailLinHintcont.addView(view);
        }
    }

    /**
     * Fills the sheet with one row per promotion: type label, name, description, date range and a
     * click target.
     */
    private void addPromote() {
        viewDatabinding.goodsdetailLinHintcont.removeAllViews();
        viewDatabinding.goodsdetailLinHintcont.setVisibility(View.VISIBLE);
        viewDatabinding.perfenceStatus.setVisibility(View.GONE);
        viewDatabinding.goodsdetailLinHintcont1.setVisibility(View.GONE);
        viewDatabinding.perfenceStatus1.setVisibility(View.GONE);
        viewDatabinding.servicceLine.setVisibility(View.GONE);
        viewDatabinding.goodsTitlehint.setText(getResources().getString(R.string.goodsdetails_string_perferencehint1));
        for (int i = 0; i < data.getPromotionList().size(); i++) {
            final Promotion promotion = data.getPromotionList().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_promote, null, false);
            if (promotion.getType() != null) {
                // Maps the type to an index into R.array.types: any type up to 4 gives 0, so type
                // 6 gives 2 and type 3 gives 0.
                int type = promotion.getType() - 4 <= 0 ? 0 : (promotion.getType() - 4);
                ((TextView) view.findViewById(R.id.itemp_lin_left)).setText(getResources().getStringArray(R.array.types)[type]);
            }
            ((TextView) view.findViewById(R.id.titlep)).setText(promotion.getName() == null ? "" : promotion.getName());
            ((TextView) view.findViewById(R.id.contp)).setText(promotion.getDescription() == null ? "" : promotion.getDescription());
            // Start and end times are dereferenced directly here, so both must be non-null; a
            // ParseException is only logged.
            try {
                ((TextView) view.findViewById(R.id.timep)).setText(TimeUtils.formatDate(promotion.getStartTime().getTime(), "MM.dd") + "-" + TimeUtils.formatDate(promotion.getEndTime().getTime(), "MM.dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 6 opens "PromoteDetailsAct1" with the whole Promotion through CC.
                    if (promotion.getType() != null && promotion.getType() == 6) {
                        CC.obtainBuilder("OrdersComponent")
                                .setActionName("PromoteDetailsAct1")
                                .setContext(GoodsDetailsAct.this)
                                .addParam("promotion", promotion)
                                .build()
                                .call();
                    } else {
                        // Every other type opens PromotionActivity with the promotion uid and 1.
                        PromotionActivity.Companion.open(GoodsDetailsAct.this, promotion.getUid(),1);
                    }
                }
            });
            viewDatabinding.goodsdetailLinHintcont.addView(view);
        }
    }
}
