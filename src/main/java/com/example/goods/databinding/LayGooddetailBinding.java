/*
 * Binds a goods-detail screen to five inputs: a KocSpuVo product, a review list, a GdClick
 * handler, an isBj flag and a trend count. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. Observable parts of the product are registered so their
 * changes reach onFieldChange, which sets narrower bits. executeBindings takes and clears the
 * flags, computes texts and visibilities only for the dirty groups, pushes them to views and four
 * included bindings, then runs those includes. Clicks on twenty views return through
 * _internalCallbackOnClick, which forwards them to the current GdClick with the current product.
 */
package com.example.goods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.activity.CellGoodsFragment;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.bindadpter.GdBindAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.Attribute;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ProductPrice;
import com.lanrolio.kexin.bean.RankingBrandSpu;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.widgets.GdAchorScollview;
import com.lanrolio.kexin.widgets.TimeCutDown;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built with a numeric source id
 * calls back into _internalCallbackOnClick with that id.
 */
public class LayGooddetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the four layouts included inside the view at binding slot 1 and the slots 46 to 49
     * they occupy; it is built once in the static block and read by mapBindings in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids, taken from several modules' R classes, to binding slots 50 to 88 so
     * mapBindings can find those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listeners come in pairs for actions that appear on two views: back, share, cart, chat, like
     * and buy. Each listener in a pair has its own source id, but _internalCallbackOnClick sends
     * both ids of a pair to the same GdClick method.
     */
    @Nullable
    private final android.view.View.OnClickListener backClick;
    @Nullable
    private final android.view.View.OnClickListener backClick2;
    @Nullable
    private final android.view.View.OnClickListener bjGoodsClick;
    @NonNull
    public final TextView add;
    @NonNull
    public final TextView addbj;
    @Nullable
    private final android.view.View.OnClickListener addCartClick;
    @NonNull
    public final LinearLayout allKocRecommend;
    @NonNull
    private final LinearLayout attributesListLayout;
    @NonNull
    private final LinearLayout buyShowLayout;
    @Nullable
    private final android.view.View.OnClickListener buyShowClick;
    @Nullable
    private final android.view.View.OnClickListener buyShowClick2;
    @NonNull
    public final ImageView bgGroupLevel;
    @NonNull
    public final TextView bookingAlonePrice;
    @NonNull
    public final CircleImageView bookingBuyer1;
    @NonNull
    public final CircleImageView bookingBuyer2;
    @NonNull
    public final CircleImageView bookingBuyer3;
    @NonNull
    public final TextView bookingBuyerNumber;
    @NonNull
    public final TextView bookingGroupPrice;
    @NonNull
    public final CircleImageView bookingKocHeadimg;
    @NonNull
    public final TextView bookingKocName;
    @NonNull
    public final TextView bookingMallName;
    @NonNull
    public final TextView bookingStatus;
    @NonNull
    public final TextView bookingSuccessNumber;
    @NonNull
    public final TimeCutDown bookingTime;
    @NonNull
    public final TextView bookingTimeDay;
    @NonNull
    public final TextView bookingZhekou;
    @NonNull
    public final RadiuTextView btnOpt1;
    @NonNull
    private final RelativeLayout cartLayout;
    @Nullable
    private final android.view.View.OnClickListener cartClick2;
    @NonNull
    private final RelativeLayout cartLayout2;
    @NonNull
    public final CellGoodsFragment cellGoods;
    @NonNull
    private final TextView catNumberText;
    @NonNull
    private final TextView catNumberText2;
    @NonNull
    private final LinearLayout chatLayout;
    @Nullable
    private final android.view.View.OnClickListener chatClick;
    @NonNull
    private final LinearLayout chatLayout2;
    @Nullable
    private final android.view.View.OnClickListener chatClick2;
    @NonNull
    private final TextView detailsText;
    @Nullable
    private final android.view.View.OnClickListener detailsClick;
    @NonNull
    private final View divider1;
    @NonNull
    private final View divider2;
    @NonNull
    private final TextView discountText;
    @NonNull
    public final ImageView gdCl;
    @NonNull
    public final ImageView gdCl1;
    @NonNull
    public final ImageView gdImgBack;
    @NonNull
    public final ImageView gdImgLb;
    @NonNull
    public final ImageView gdImgLs;
    @NonNull
    public final ImageView gdImgShare;
    /**
     * Declared nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call this include without a null check, so the inflated layout has to
     * contain it; the same holds for gdInTop, gdInRank and gdInMak.
     */
    @Nullable
    public final ItemGdPpBinding gdInPp;
    @Nullable
    public final ItemtopGoodsdetailBinding gdInTop;
    @NonNull
    public final WebView gdLinBpic;
    @NonNull
    public final LinearLayout gdLinBtom;
    @NonNull
    public final RelativeLayout gdLinTop;
    @NonNull
    public final RecyclerView gdRecyTrends;
    @NonNull
    public final GdAchorScollview gdScrollview;
    @NonNull
    public final CommonTabLayout gdTab;
    @NonNull
    public final RadiuTextView goodsdetailTextNowbuy;
    @NonNull
    public final LinearLayout groupBuyer1;
    @NonNull
    public final LinearLayout groupBuyer2;
    @NonNull
    public final TextView groupBuyerBuy1;
    @NonNull
    public final TextView groupBuyerBuy2;
    @NonNull
    public final RoundedImageView groupBuyerGoods1;
    @NonNull
    public final RoundedImageView groupBuyerGoods2;
    @NonNull
    public final CircleImageView groupBuyerHeade1;
    @NonNull
    public final CircleImageView groupBuyerHeade2;
    @NonNull
    public final TextView groupBuyerText1;
    @NonNull
    public final TextView groupBuyerText2;
    @NonNull
    private final LinearLayout groupBuyLayout;
    @NonNull
    private final LinearLayout groupBuyBuyLayout;
    @NonNull
    private final LinearLayout groupBuyOnlyLayout;
    @Nullable
    private final android.view.View.OnClickListener groupBookingClick;
    @Nullable
    private final android.view.View.OnClickListener groupBuyOnlyClick;
    @NonNull
    private final LinearLayout groupBookingShowLayout;//拼团切换
    @NonNull
    public final TextView groupStatus;
    @NonNull
    public final ImageView ivGoTop;
    @NonNull
    public final LinearLayout layoutGroupRoll;
    @NonNull
    public final LinearLayout layoutGroupbooking;
    @NonNull
    public final LinearLayout layoutIntroGroup;
    @NonNull
    private final LinearLayout likeLayout;
    @NonNull
    private final ImageView likeIcon;
    @Nullable
    private final android.view.View.OnClickListener likeClick;
    @NonNull
    private final LinearLayout likeLayout2;
    @NonNull
    private final ImageView likeIcon2;
    @Nullable
    private final android.view.View.OnClickListener likeClick2;
    @NonNull
    public final RecyclerView mRecyclerView;
    /**
     * Slot 0 is the root view passed to the constructor. Its tag is cleared like the others, and
     * setRootTag then records this binding on it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final ItemGdRankBinding gdInRank;
    @NonNull
    private final LinearLayout reviewsLayout;
    @Nullable
    private final ItemGdMakBinding gdInMak;
    @NonNull
    private final LinearLayout reviewsContainer;
    @NonNull
    private final TextView reviewsLinkText;
    @Nullable
    private final android.view.View.OnClickListener reviewesClick;
    @NonNull
    private final LinearLayout htmlLayout;
    @NonNull
    private final LinearLayout addLayout;
    @Nullable
    private final android.view.View.OnClickListener sxClick;
    @NonNull
    private final LinearLayout infoListLayout;
    @NonNull
    private final TextView priceText;
    @Nullable
    private final android.view.View.OnClickListener shareClick2;
    @Nullable
    private final android.view.View.OnClickListener shareClick;
    @NonNull
    private final LinearLayout kocLayout;
    @NonNull
    private final TextView kocSkuText;
    @NonNull
    private final TextView giveawayText;
    @NonNull
    public final LinearLayout top1;
    @NonNull
    public final LinearLayout top2;
    @NonNull
    public final LinearLayout top3;
    @Nullable
    private final android.view.View.OnClickListener cartClick;
    @Nullable
    private final android.view.View.OnClickListener topClick;
    @NonNull
    public final CommonTabLayout webTab;
    @NonNull
    public final WebView webViewBuyerReading;
    /**
     * Last list passed to setReviewes. It is not observed, so changes made inside the list appear
     * only after setReviewes or invalidateAll is called again.
     */
    @Nullable
    private List<UserKocSpuReview> mReviewes;
    /**
     * Current product, registered under local id 6 so that its property changes reach
     * onChangeKocproduct. Its nested price, ranking, SKU, group-buy and KOC user objects are
     * registered under ids 0, 1, 3, 5 and 7 while executeBindings runs.
     */
    @Nullable
    private KocSpuVo mKocproduct;
    /**
     * Receives every click. It is read again on each click, so a new handler takes effect at once;
     * it is also passed to the four includes whenever bit 256 is dirty.
     */
    @Nullable
    private GoodsDetailAct.GdClick mGdClick;
    /**
     * Read only by the kocLayout step, where GdBindAdapter.isKocde uses it together with the KOC
     * uuid and spuType.
     */
    private boolean mIsBj;
    /**
     * A value above zero shows divider1 and top2; zero or a negative value hides both with GONE.
     */
    private int mTrendSize;
    /**
     * One bit per input group: 1 price, 2 ranking, 4 gdInPp, 8 SKU, 16 gdInTop, 32 group buy, 64
     * product, 128 KOC user, 256 click handler, 512 isBj, 1024 reviews, 2048 trend size, 4096 and
     * 8192 two single product properties, 16384 everything. It starts at -1 and the constructor's
     * invalidateAll replaces that with 16384. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Casts each slot returned by mapBindings to its field. The 8 passed to super is the number of
     * local observable ids, which matches cases 0 to 7 in onFieldChange. invalidateAll runs last
     * because it uses the included bindings, so they must be assigned before it.
     */
    public LayGooddetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        // Finds 89 views. Slot 0 is the root, slots 1 to 45 are the views whose tags are cleared
        // below, 46 to 49 are the included bindings, and 50 to 88 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds);
        this.add = (TextView)bindings[40];
        // Clears the marker tag that mapBindings used to locate this view; the other views in
        // slots 0 to 45 get the same treatment.
        this.add.setTag(null);
        this.addbj = (TextView)bindings[41];
        this.addbj.setTag(null);
        this.allKocRecommend = (LinearLayout)bindings[81];
        this.bgGroupLevel = (ImageView)bindings[54];
        this.bookingAlonePrice = (TextView)bindings[84];
        this.bookingBuyer1 = (CircleImageView)bindings[64];
        this.bookingBuyer2 = (CircleImageView)bindings[63];
        this.bookingBuyer3 = (CircleImageView)bindings[62];
        this.bookingBuyerNumber = (TextView)bindings[61];
        this.bookingGroupPrice = (TextView)bindings[85];
        this.bookingKocHeadimg = (CircleImageView)bindings[51];
        this.bookingKocName = (TextView)bindings[52];
        this.bookingMallName = (TextView)bindings[55];
        this.bookingStatus = (TextView)bindings[57];
        this.bookingSuccessNumber = (TextView)bindings[65];
        this.bookingTime = (TimeCutDown)bindings[59];
        this.bookingTimeDay = (TextView)bindings[58];
        this.bookingZhekou = (TextView)bindings[56];
        this.btnOpt1 = (RadiuTextView)bindings[28];
        this.btnOpt1.setTag(null);
        this.buyShowLayout = (LinearLayout)bindings[3];
        this.buyShowLayout.setTag(null);
        this.cartLayout = (RelativeLayout)bindings[24];
        this.cartLayout.setTag(null);
        this.cartLayout2 = (RelativeLayout)bindings[36];
        this.cartLayout2.setTag(null);
        this.cellGoods = (CellGoodsFragment)bindings[77];
        this.catNumberText = (TextView)bindings[25];
        this.catNumberText.setTag(null);
        this.catNumberText2 = (TextView)bindings[37];
        this.catNumberText2.setTag(null);
        this.chatLayout = (LinearLayout)bindings[26];
        this.chatLayout.setTag(null);
        this.chatLayout2 = (LinearLayout)bindings[38];
        this.chatLayout2.setTag(null);
        this.detailsText = (TextView)bindings[8];
        this.detailsText.setTag(null);
        this.divider1 = (View)bindings[6];
        this.divider1.setTag(null);
        this.divider2 = (View)bindings[9];
        this.divider2.setTag(null);
        this.discountText = (TextView)bindings[19];
        this.discountText.setTag(null);
        this.gdCl = (ImageView)bindings[83];
        this.gdCl1 = (ImageView)bindings[86];
        this.gdImgBack = (ImageView)bindings[44];
        this.gdImgBack.setTag(null);
        this.gdImgLb = (ImageView)bindings[42];
        this.gdImgLb.setTag(null);
        this.gdImgLs = (ImageView)bindings[43];
        this.gdImgLs.setTag(null);
        this.gdImgShare = (ImageView)bindings[45];
        this.gdImgShare.setTag(null);
        this.gdInPp = (ItemGdPpBinding)bindings[49];
        // Registers the include as a child of this binding. The same is done for gdInTop, gdInRank
        // and gdInMak, and these four are the bindings that invalidateAll, hasPendingBindings and
        // executeBindings cascade to.
        this.setContainedBinding(this.gdInPp);
        this.gdInTop = (ItemtopGoodsdetailBinding)bindings[46];
        this.setContainedBinding(this.gdInTop);
        this.gdLinBpic = (WebView)bindings[15];
        this.gdLinBpic.setTag(null);
        this.gdLinBtom = (LinearLayout)bindings[21];
        this.gdLinBtom.setTag(null);
        this.gdLinTop = (RelativeLayout)bindings[87];
        this.gdRecyTrends = (RecyclerView)bindings[78];
        this.gdScrollview = (GdAchorScollview)bindings[50];
        this.gdTab = (CommonTabLayout)bindings[88];
        this.goodsdetailTextNowbuy = (RadiuTextView)bindings[29];
        this.goodsdetailTextNowbuy.setTag(null);
        this.groupBuyer1 = (LinearLayout)bindings[66];
        this.groupBuyer2 = (LinearLayout)bindings[71];
        this.groupBuyerBuy1 = (TextView)bindings[70];
        this.groupBuyerBuy2 = (TextView)bindings[75];
        this.groupBuyerGoods1 = (RoundedImageView)bindings[67];
        this.groupBuyerGoods2 = (RoundedImageView)bindings[72];
        this.groupBuyerHeade1 = (CircleImageView)bindings[68];
        this.groupBuyerHeade2 = (CircleImageView)bindings[73];
        this.groupBuyerText1 = (TextView)bindings[69];
        this.groupBuyerText2 = (TextView)bindings[74];
        this.groupBuyLayout = (LinearLayout)bindings[27];
        this.groupBuyLayout.setTag(null);
        this.groupBuyBuyLayout = (LinearLayout)bindings[30];
        this.groupBuyBuyLayout.setTag(null);
        this.groupBuyOnlyLayout = (LinearLayout)bindings[31];
        this.groupBuyOnlyLayout.setTag(null);
        this.groupBookingShowLayout = (LinearLayout)bindings[32];
        this.groupBookingShowLayout.setTag(null);
        this.groupStatus = (TextView)bindings[53];
        this.ivGoTop = (ImageView)bindings[20];
        this.ivGoTop.setTag(null);
        this.layoutGroupRoll = (LinearLayout)bindings[60];
        this.layoutGroupbooking = (LinearLayout)bindings[2];
        this.layoutGroupbooking.setTag(null);
        this.layoutIntroGroup = (LinearLayout)bindings[76];
        this.likeLayout = (LinearLayout)bindings[22];
        this.likeLayout.setTag(null);
        this.likeIcon = (ImageView)bindings[23];
        this.likeIcon.setTag(null);
        this.likeLayout2 = (LinearLayout)bindings[34];
        this.likeLayout2.setTag(null);
        this.likeIcon2 = (ImageView)bindings[35];
        this.likeIcon2.setTag(null);
        this.mRecyclerView = (RecyclerView)bindings[82];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.gdInRank = (ItemGdRankBinding)bindings[47];
        this.setContainedBinding(this.gdInRank);
        this.reviewsLayout = (LinearLayout)bindings[10];
        this.reviewsLayout.setTag(null);
        this.gdInMak = (ItemGdMakBinding)bindings[48];
        this.setContainedBinding(this.gdInMak);
        this.reviewsContainer = (LinearLayout)bindings[11];
        this.reviewsContainer.setTag(null);
        this.reviewsLinkText = (TextView)bindings[12];
        this.reviewsLinkText.setTag(null);
        this.htmlLayout = (LinearLayout)bindings[13];
        this.htmlLayout.setTag(null);
        this.addLayout = (LinearLayout)bindings[33];
        this.addLayout.setTag(null);
        this.infoListLayout = (LinearLayout)bindings[17];
        this.infoListLayout.setTag(null);
        this.priceText = (TextView)bindings[18];
        this.priceText.setTag(null);
        this.kocLayout = (LinearLayout)bindings[39];
        this.kocLayout.setTag(null);
        this.kocSkuText = (TextView)bindings[4];
        this.kocSkuText.setTag(null);
        this.giveawayText = (TextView)bindings[5];
        this.giveawayText.setTag(null);
        this.top1 = (LinearLayout)bindings[1];
        this.top1.setTag(null);
        this.top2 = (LinearLayout)bindings[7];
        this.top2.setTag(null);
        this.top3 = (LinearLayout)bindings[79];
        this.webTab = (CommonTabLayout)bindings[80];
        this.webViewBuyerReading = (WebView)bindings[14];
        this.webViewBuyerReading.setTag(null);
        this.attributesListLayout = (LinearLayout)bindings[16];
        this.attributesListLayout.setTag(null);
        // Records this binding on the root view so that the root can later be mapped back to it.
        this.setRootTag(root);
        // Each listener carries a source id from 1 to 20 that _internalCallbackOnClick switches
        // on. The views receive these listeners in executeBindings, and only when the full-rebind
        // bit 16384 is set.
        this.groupBookingClick = new OnClickListener(this, 11);
        this.likeClick2 = new OnClickListener(this, 12);
        this.buyShowClick2 = new OnClickListener(this, 9);
        this.groupBuyOnlyClick = new OnClickListener(this, 10);
        this.chatClick = new OnClickListener(this, 7);
        this.addCartClick = new OnClickListener(this, 8);
        this.backClick = new OnClickListener(this, 17);
        this.shareClick = new OnClickListener(this, 18);
        this.cartClick = new OnClickListener(this, 6);
        this.topClick = new OnClickListener(this, 4);
        this.bjGoodsClick = new OnClickListener(this, 16);
        this.reviewesClick = new OnClickListener(this, 3);
        this.likeClick = new OnClickListener(this, 5);
        this.backClick2 = new OnClickListener(this, 19);
        this.cartClick2 = new OnClickListener(this, 13);
        this.buyShowClick = new OnClickListener(this, 1);
        this.shareClick2 = new OnClickListener(this, 20);
        this.sxClick = new OnClickListener(this, 15);
        this.detailsClick = new OnClickListener(this, 2);
        this.chatClick2 = new OnClickListener(this, 14);
        // Makes the first executeBindings bind every view and include.
        this.invalidateAll();
    }

    /**
     * Sets the flags to 16384 instead of OR-ing a bit in. Every mask tested in executeBindings
     * includes 16384, so that single bit recomputes and reapplies everything. The four includes
     * are invalidated as well, and then one rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }

        this.gdInTop.invalidateAll();
        this.gdInRank.invalidateAll();
        this.gdInMak.invalidateAll();
        this.gdInPp.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit. Otherwise it asks gdInTop, gdInRank,
     * gdInMak and gdInPp in that order and stops at the first include that reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.gdInTop.hasPendingBindings()) {
            return true;
        } else if (this.gdInRank.hasPendingBindings()) {
            return true;
        } else if (this.gdInMak.hasPendingBindings()) {
            return true;
        } else {
            return this.gdInPp.hasPendingBindings();
        }
    }

    /**
     * Sends a variable id to its typed setter and returns false for any id it does not own, so
     * callers can tell the variable was not applied. A value of the wrong type throws
     * ClassCastException, and a null for id 30 or 93 throws NullPointerException while unboxing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (23 == variableId) {
            this.setGdClick((GoodsDetailAct.GdClick) variable);
        } else if (30 == variableId) {
            this.setIsBj((Boolean) variable);
        } else if (75 == variableId) {
            this.setReviewes((List) variable);
        } else if (42 == variableId) {
            this.setKocproduct((KocSpuVo) variable);
        } else {
            if (93 != variableId) {
                return false;
            }
            this.setTrendSize((Integer) variable);
        }

        return true;
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify
     * observers of this binding's property id, then request a rebind that runs executeBindings
     * later.
     */
    public void setGdClick(@Nullable GoodsDetailAct.GdClick gdClick) {
        this.mGdClick = gdClick;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public GoodsDetailAct.GdClick getGdClick() {
        return this.mGdClick;
    }

    /**
     * Bit 512 feeds only the kocLayout step, whose mask 17088 also covers the product and KOC user
     * bits.
     */
    public void setIsBj(boolean isBj) {
        this.mIsBj = isBj;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean getIsBj() {
        return this.mIsBj;
    }

    /**
     * Bit 1024 drives the reviews section. A null or empty list is passed unchanged to
     * BindAdapter.setListVisible and GdBindAdapter.setProductReview, which decide how it shows.
     */
    public void setReviewes(@Nullable List<UserKocSpuReview> reviewes) {
        this.mReviewes = reviewes;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public List<UserKocSpuReview> getReviewes() {
        return this.mReviewes;
    }

    /**
     * Unlike the other setters, this one first calls updateRegistration for local id 6. That moves
     * the property listener from the old product to the new one, or drops it when the new value is
     * null. Bit 64 is part of every product-derived mask, so a new product recomputes all views
     * that depend on it.
     */
    public void setKocproduct(@Nullable KocSpuVo kocproduct) {
        this.updateRegistration(6, kocproduct);
        this.mKocproduct = kocproduct;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public KocSpuVo getKocproduct() {
        return this.mKocproduct;
    }

    /**
     * Bit 2048 is tested only through mask 18432, which controls divider1 and top2.
     */
    public void setTrendSize(int trendSize) {
        this.mTrendSize = trendSize;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    public int getTrendSize() {
        return this.mTrendSize;
    }

    /**
     * Passes the same owner to all four included bindings so that they follow this binding's
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gdInTop.setLifecycleOwner(lifecycleOwner);
        this.gdInRank.setLifecycleOwner(lifecycleOwner);
        this.gdInMak.setLifecycleOwner(lifecycleOwner);
        this.gdInPp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed object to the handler for the local id it was registered
     * under. Each handler returns true only when it marked a bit dirty, and a true result makes
     * the base class schedule a rebind. Unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeKocproductProductPrice((ProductPrice) object, fieldId);
            case 1:
                return this.onChangeKocproductRankingBrandSpu((RankingBrandSpu) object, fieldId);
            case 2:
                return this.onChangeGdInPp((ItemGdPpBinding) object, fieldId);
            case 3:
                return this.onChangeKocproductKocSku((KocSkuBean) object, fieldId);
            case 4:
                return this.onChangeGdInTop((ItemtopGoodsdetailBinding) object, fieldId);
            case 5:
                return this.onChangeKocproductKocSkuPromotionGroupBuy((GroupbookingBean) object, fieldId);
            case 6:
                return this.onChangeKocproduct((KocSpuVo) object, fieldId);
            case 7:
                return this.onChangeKocproductKoc((User) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-object change. It sets bit 1 so that gdInPp receives the price
     * again; changes to single properties of the price are ignored here.
     */
    private boolean onChangeKocproductProductPrice(ProductPrice productPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Follows the same pattern as the price handler. A whole-object change sets bit 2, which sends
     * rankingBrandSpu to gdInRank again.
     */
    private boolean onChangeKocproductRankingBrandSpu(RankingBrandSpu rankingBrandSpu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * A whole change of the included gdInPp binding sets bit 4 and returns true, which triggers a
     * rebind.
     */
    private boolean onChangeGdInPp(ItemGdPpBinding gdInPp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 reruns the SKU steps (masks 16456 and 16488): the two group-buy layout visibilities,
     * kocSkuText and the group-booking section.
     */
    private boolean onChangeKocproductKocSku(KocSkuBean kocSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * A whole change of gdInTop sets bit 16 and schedules a rebind.
     */
    private boolean onChangeGdInTop(ItemtopGoodsdetailBinding gdInTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 32 falls under mask 16488 only, so a changed group-buy object updates just the
     * visibility of layoutGroupbooking.
     */
    private boolean onChangeKocproductKocSkuPromotionGroupBuy(GroupbookingBean promotionGroupBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * A whole-product change sets bit 64 and recomputes everything that reads the product. Four
     * specific property ids narrow the work. Id 41 sets the SKU bit 8 and id 67 sets the price bit
     * 1. Id 34 sets bit 4096, which only the like icons read. Id 10 sets bit 8192, which only the
     * cart counters read.
     */
    private boolean onChangeKocproduct(KocSpuVo kocproduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 41) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 67) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 34) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        } else if (fieldId == 10) {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 128 reruns the kocLayout step, so a changed KOC user can change that layout through its
     * uuid.
     */
    private boolean onChangeKocproductKoc(User koc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive during binding set new
     * bits for the next pass. Each field is then read once into a local. Work is grouped by bit
     * masks: a group computes its values only when one of its bits is set. Otherwise its locals
     * keep defaults that are never applied, because the matching apply block tests the same mask.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GoodsDetailAct.GdClick gdClick = this.mGdClick;
        boolean isBj = this.mIsBj;
        List<UserKocSpuReview> reviewes = this.mReviewes;
        KocSpuVo kocproduct = this.mKocproduct;
        int trendSize = this.mTrendSize;
        boolean existRanking;
        String detailMobileHtml;
        int htmlVisibility;
        List<Attribute> attributes;
        int addLayoutVisibility;
        String addText;
        int bottomVisibility;
        int giveawayVisibility;
        String giveaway;
        String detailPriceDescription;
        boolean discountDescriptionIsNull;
        boolean priceDescriptionIsNull;
        RankingBrandSpu rankingBrandSpu;
        int groupBuyLayoutVisibility;
        int groupBuyBuyLayoutVisibility;
        KocSkuBean kocSku;
        String uuid;
        Integer spuType;
        int groupBookingVisibility;
        String detailPriceDiscountDescription;
        ProductPrice productPrice;
        String catNumberString;
        int catNumberVisibility;
        int isLike;
        // Mask 29419 is the union of every product-related bit plus isBj. When none of them is
        // set, the final else branch only fills defaults.
        if ((dirtyFlags & 29419L) != 0L) {
            // Product step, run for bit 64 or 16384. A null product gives status 0, null strings,
            // no attributes and no ranking, and the steps below turn these into hidden views or
            // placeholder views.
            if ((dirtyFlags & 16448L) != 0L) {
                int status;
                if (kocproduct != null) {
                    status = kocproduct.getStatus();
                    attributes = kocproduct.getAttributes();
                    existRanking = kocproduct.isExistRanking();
                    giveaway = kocproduct.getGiveaway();
                    detailMobileHtml = kocproduct.getDetailMobileHtml();
                    detailPriceDiscountDescription = kocproduct.getDetailPriceDiscountDescription();
                    detailPriceDescription = kocproduct.getDetailPriceDescription();
                } else {
                    status = 0;
                    detailMobileHtml = null;
                    giveaway = null;
                    existRanking = false;
                    attributes = null;
                    detailPriceDiscountDescription = null;
                    detailPriceDescription = null;
                }

                // status 3 switches the shelf button text and hides the bottom bar actions
                boolean statusIsThree = status == 3;
                // TextUtils.isEmpty treats null and an empty string the same way, so either one
                // hides the giveaway text and the HTML section.
                boolean giveawayIsEmpty = TextUtils.isEmpty(giveaway);
                boolean htmlIsEmpty = TextUtils.isEmpty(detailMobileHtml);
                // Unlike the giveaway, the two price descriptions are checked only for null. An
                // empty string is shown as it is, while a null is later replaced by
                // R.string.nulls.
                discountDescriptionIsNull = detailPriceDiscountDescription == null;
                priceDescriptionIsNull = detailPriceDescription == null;
                if ((dirtyFlags & 16448L) != 0L) {
                    if (statusIsThree) {
                        dirtyFlags = dirtyFlags | 1048576L | 1073741824L | 4294967296L;
                    } else {
                        dirtyFlags = dirtyFlags | 524288L | 536870912L | 2147483648L;
                    }
                }

                if ((dirtyFlags & 16448L) != 0L) {
                    if (giveawayIsEmpty) {
                        dirtyFlags |= 17179869184L;
                    } else {
                        dirtyFlags |= 8589934592L;
                    }
                }

                if ((dirtyFlags & 16448L) != 0L) {
                    if (htmlIsEmpty) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }

                if ((dirtyFlags & 16448L) != 0L) {
                    if (discountDescriptionIsNull) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }

                if ((dirtyFlags & 16448L) != 0L) {
                    if (priceDescriptionIsNull) {
                        dirtyFlags |= 268435456L;
                    } else {
                        dirtyFlags |= 134217728L;
                    }
                }

                // Visibility values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. With
                // status 3 the bottom bar is visible, add reads R.string.xx and addLayout is GONE.
                // With any other status, for example 1, the bottom bar is INVISIBLE but still
                // takes space, add reads R.string.sx and addLayout is visible.
                bottomVisibility = statusIsThree ? 0 : 4;
                addText = statusIsThree ? this.add.getResources().getString(R.string.xx) : this.add.getResources().getString(R.string.sx);
                addLayoutVisibility = statusIsThree ? 8 : 0;
                giveawayVisibility = giveawayIsEmpty ? 8 : 0;
                htmlVisibility = htmlIsEmpty ? 8 : 0;
            } else {
                addLayoutVisibility = 0;
                addText = null;
                bottomVisibility = 0;
                giveawayVisibility = 0;
                giveaway = null;
                detailMobileHtml = null;
                htmlVisibility = 0;
                existRanking = false;
                attributes = null;
                detailPriceDiscountDescription = null;
                detailPriceDescription = null;
                discountDescriptionIsNull = false;
                priceDescriptionIsNull = false;
            }

            // Price step. It registers the current price under local id 0 so that a later whole
            // change of it reaches onChangeKocproductProductPrice; passing null drops the earlier
            // listener.
            if ((dirtyFlags & 16449L) != 0L) {
                productPrice = kocproduct != null ? kocproduct.getProductPrice() : null;
                this.updateRegistration(0, productPrice);
            } else {
                productPrice = null;
            }

            // Ranking step. It registers the current ranking object under id 1, or drops the
            // registration when the product or ranking is null.
            if ((dirtyFlags & 16450L) != 0L) {
                rankingBrandSpu = kocproduct != null ? kocproduct.getRankingBrandSpu() : null;
                this.updateRegistration(1, rankingBrandSpu);
            } else {
                rankingBrandSpu = null;
            }

            // KOC step, also run when only isBj changed (mask 17088). It reads spuType and the KOC
            // user, registers the user under id 7 and takes the user's uuid. A missing product or
            // user gives a null uuid and a null spuType.
            if ((dirtyFlags & 17088L) != 0L) {
                User koc;
                if (kocproduct != null) {
                    spuType = kocproduct.getSpuType();
                    koc = kocproduct.getKoc();
                } else {
                    koc = null;
                    spuType = null;
                }

                this.updateRegistration(7, koc);
                uuid = koc != null ? koc.getUuid() : null;
            } else {
                uuid = null;
                spuType = null;
            }

            // SKU and group-buy step. It registers the SKU under id 3 and its group-buy promotion
            // under id 5. When there is no promotion, for example because the SKU is null,
            // layoutGroupbooking becomes GONE.
            if ((dirtyFlags & 16488L) != 0L) {
                kocSku = kocproduct != null ? kocproduct.getKocSku() : null;
                this.updateRegistration(3, kocSku);
                GroupbookingBean promotionGroupBuy = kocSku != null ? kocSku.getPromotionGroupBuy() : null;
                this.updateRegistration(5, promotionGroupBuy);
                boolean promotionGroupBuyIsNull = promotionGroupBuy == null;
                if ((dirtyFlags & 16488L) != 0L) {
                    if (promotionGroupBuyIsNull) {
                        dirtyFlags |= 274877906944L;
                    } else {
                        dirtyFlags |= 137438953472L;
                    }
                }

                groupBookingVisibility = promotionGroupBuyIsNull ? 8 : 0;
                // The narrower mask 16456 leaves out the group-buy bit 32, so a change of only the
                // promotion skips this part.
                if ((dirtyFlags & 16456L) != 0L) {
                    // safeUnbox turns a null groupBuySku into 0. Value 0 shows groupBuyLayout and
                    // hides groupBuyBuyLayout, value 1 does the reverse, and any other value, such
                    // as 2, hides both.
                    int groupBuySku = ViewDataBinding.safeUnbox(kocSku != null ? kocSku.getGroupBuySku() : null);
                    boolean isNormalSku = groupBuySku == 0;
                    boolean isGroupBuySku = groupBuySku == 1;
                    if ((dirtyFlags & 16456L) != 0L) {
                        dirtyFlags = isNormalSku ? dirtyFlags | 65536L : dirtyFlags | 32768L;
                    }

                    if ((dirtyFlags & 16456L) != 0L) {
                        if (isGroupBuySku) {
                            dirtyFlags |= 67108864L;
                        } else {
                            dirtyFlags |= 33554432L;
                        }
                    }

                    groupBuyLayoutVisibility = isNormalSku ? 0 : 8;
                    groupBuyBuyLayoutVisibility = isGroupBuySku ? 0 : 8;
                } else {
                    // These defaults apply when only bit 32 is dirty. They are not pushed to
                    // views, because the apply block tests 16456.
                    groupBuyLayoutVisibility = 0;
                    groupBuyBuyLayoutVisibility = 0;
                }
            } else {
                groupBuyLayoutVisibility = 0;
                groupBuyBuyLayoutVisibility = 0;
                kocSku = null;
                groupBookingVisibility = 0;
            }

            // isLike is read when bit 4096 or the product bits are dirty; a null product leaves it
            // at 0.
            if ((dirtyFlags & 20544L) != 0L && kocproduct != null) {
                isLike = kocproduct.getIsLike();
            } else {
                isLike = 0;
            }

            // Cart count step. The count is always turned into text, but a count of 0 hides both
            // counters with GONE even though their text becomes "0"; a count of 3 shows "3" in
            // both.
            if ((dirtyFlags & 24640L) != 0L) {
                int catNumber = kocproduct != null ? kocproduct.getCatNumber() : 0;
                boolean catNumberIsZero = catNumber == 0;
                catNumberString = String.valueOf(catNumber);
                if ((dirtyFlags & 24640L) != 0L) {
                    dirtyFlags = catNumberIsZero ? dirtyFlags | 68719476736L : dirtyFlags | 34359738368L;
                }

                catNumberVisibility = catNumberIsZero ? 8 : 0;
            } else {
                catNumberString = null;
                catNumberVisibility = 0;
            }
        } else {
            existRanking = false;
            detailMobileHtml = null;
            htmlVisibility = 0;
            attributes = null;
            productPrice = null;
            groupBookingVisibility = 0;
            addLayoutVisibility = 0;
            addText = null;
            bottomVisibility = 0;
            giveawayVisibility = 0;
            giveaway = null;
            detailPriceDiscountDescription = null;
            detailPriceDescription = null;
            discountDescriptionIsNull = false;
            priceDescriptionIsNull = false;
            rankingBrandSpu = null;
            isLike = 0;
            catNumberString = null;
            catNumberVisibility = 0;
            groupBuyLayoutVisibility = 0;
            groupBuyBuyLayoutVisibility = 0;
            kocSku = null;
            uuid = null;
            spuType = null;
        }

        int trendVisibility;
        // Trend step. For example, trendSize 5 gives VISIBLE (0) and trendSize 0 gives GONE (8)
        // for divider1 and top2.
        if ((dirtyFlags & 18432L) != 0L) {
            boolean hasTrends = trendSize > 0;
            if ((dirtyFlags & 18432L) != 0L) {
                dirtyFlags = hasTrends ? dirtyFlags | 262144L : dirtyFlags | 131072L;
            }

            trendVisibility = hasTrends ? 0 : 8;
        } else {
            trendVisibility = 0;
        }

        String priceDescription;
        // Placeholder text is filled in here using each view's own resources. A null discount
        // description becomes R.string.nulls and a non-null one passes through; the price
        // description works the same way.
        if ((dirtyFlags & 16448L) != 0L) {
            if (discountDescriptionIsNull) {
                detailPriceDiscountDescription = this.discountText.getResources().getString(R.string.nulls);
            }

            priceDescription = priceDescriptionIsNull ? this.priceText.getResources().getString(R.string.nulls) : detailPriceDescription;
        } else {
            priceDescription = null;
            detailPriceDiscountDescription = null;
        }

        // Listeners are attached only on a full rebind (bit 16384). The listener objects are final
        // and look up mGdClick at click time, so they never need to be attached again.
        if ((dirtyFlags & 16384L) != 0L) {
            this.add.setOnClickListener(this.sxClick);
            this.addbj.setOnClickListener(this.bjGoodsClick);
            this.btnOpt1.setOnClickListener(this.addCartClick);
            this.gdImgBack.setOnClickListener(this.backClick2);
            this.gdImgLb.setOnClickListener(this.backClick);
            this.gdImgLs.setOnClickListener(this.shareClick);
            this.gdImgShare.setOnClickListener(this.shareClick2);
            this.goodsdetailTextNowbuy.setOnClickListener(this.buyShowClick2);
            this.ivGoTop.setOnClickListener(this.topClick);
            this.reviewsLinkText.setOnClickListener(this.reviewesClick);
            this.likeLayout.setOnClickListener(this.likeClick);
            this.cartLayout.setOnClickListener(this.cartClick);
            this.chatLayout.setOnClickListener(this.chatClick);
            this.buyShowLayout.setOnClickListener(this.buyShowClick);
            this.groupBuyOnlyLayout.setOnClickListener(this.groupBuyOnlyClick);
            this.groupBookingShowLayout.setOnClickListener(this.groupBookingClick);
            this.likeLayout2.setOnClickListener(this.likeClick2);
            this.cartLayout2.setOnClickListener(this.cartClick2);
            this.chatLayout2.setOnClickListener(this.chatClick2);
            this.detailsText.setOnClickListener(this.detailsClick);
        }

        // Applies the product step. The same detailMobileHtml feeds gdLinBpic through setHtml and
        // webViewBuyerReading through setHtmlLoad, and attributes decide both the visibility of
        // attributesListLayout and the rows of infoListLayout. gdInTop and gdInMak receive the
        // product itself.
        if ((dirtyFlags & 16448L) != 0L) {
            TextViewBindingAdapter.setText(this.add, addText);
            this.gdInTop.setItkocproduct(kocproduct);
            GdBindAdapter.setHtml(this.gdLinBpic, detailMobileHtml);
            this.gdLinBtom.setVisibility(bottomVisibility);
            this.gdInRank.setIsVisible(existRanking);
            this.gdInMak.setItkocproduct(kocproduct);
            this.htmlLayout.setVisibility(htmlVisibility);
            BindAdapter.setListVisible(this.attributesListLayout, attributes);
            GdBindAdapter.setGdInfoList(this.infoListLayout, attributes);
            TextViewBindingAdapter.setText(this.priceText, priceDescription);
            TextViewBindingAdapter.setText(this.discountText, detailPriceDiscountDescription);
            this.addLayout.setVisibility(addLayoutVisibility);
            TextViewBindingAdapter.setText(this.giveawayText, giveaway);
            this.giveawayText.setVisibility(giveawayVisibility);
            GdBindAdapter.setHtmlLoad(this.webViewBuyerReading, detailMobileHtml);
        }

        // A new click handler is passed to all four includes, so their clicks reach the same
        // GdClick.
        if ((dirtyFlags & 16640L) != 0L) {
            this.gdInPp.setClick(gdClick);
            this.gdInTop.setClick(gdClick);
            this.gdInRank.setClick(gdClick);
            this.gdInMak.setClick(gdClick);
        }

        // The price reaches only gdInPp; this block runs when the price, the product or everything
        // is dirty.
        if ((dirtyFlags & 16449L) != 0L) {
            this.gdInPp.setPrice(productPrice);
        }

        // Shows or hides the group-booking section according to whether the SKU has a group-buy
        // promotion.
        if ((dirtyFlags & 16488L) != 0L) {
            this.layoutGroupbooking.setVisibility(groupBookingVisibility);
        }

        // gdInRank receives the ranking object here, while its visibility was set from
        // existRanking in the product block.
        if ((dirtyFlags & 16450L) != 0L) {
            this.gdInRank.setRand(rankingBrandSpu);
        }

        // The same review list decides the visibility of reviewsLayout and divider2 and fills
        // reviewsContainer.
        if ((dirtyFlags & 17408L) != 0L) {
            BindAdapter.setListVisible(this.reviewsLayout, reviewes);
            GdBindAdapter.setProductReview(this.reviewsContainer, reviewes);
            BindAdapter.setListVisible(this.divider2, reviewes);
        }

        // Both like icons receive the same state, one in each bottom bar.
        if ((dirtyFlags & 20544L) != 0L) {
            GdBindAdapter.setLick(this.likeIcon, isLike);
            GdBindAdapter.setLick(this.likeIcon2, isLike);
        }

        // Both cart counters receive the same text and visibility.
        if ((dirtyFlags & 24640L) != 0L) {
            TextViewBindingAdapter.setText(this.catNumberText, catNumberString);
            this.catNumberText.setVisibility(catNumberVisibility);
            TextViewBindingAdapter.setText(this.catNumberText2, catNumberString);
            this.catNumberText2.setVisibility(catNumberVisibility);
        }

        // Applies the SKU-driven visibilities and passes the SKU, which may be null, to
        // kocSkuText.
        if ((dirtyFlags & 16456L) != 0L) {
            this.groupBuyLayout.setVisibility(groupBuyLayoutVisibility);
            this.groupBuyBuyLayout.setVisibility(groupBuyBuyLayoutVisibility);
            GdBindAdapter.sethaha(this.kocSkuText, kocSku);
        }

        // kocLayout depends on the KOC uuid, the isBj flag and spuType together, so any of bits
        // 64, 128 or 512 brings it here.
        if ((dirtyFlags & 17088L) != 0L) {
            GdBindAdapter.isKocde(this.kocLayout, uuid, isBj, spuType);
        }

        // One trend visibility controls both the divider and the top2 section.
        if ((dirtyFlags & 18432L) != 0L) {
            this.divider1.setVisibility(trendVisibility);
            this.top2.setVisibility(trendVisibility);
        }

        // The includes run last, after the setters above have marked them dirty, so they bind in
        // this same pass.
        executeBindingsOn(this.gdInTop);
        executeBindingsOn(this.gdInRank);
        executeBindingsOn(this.gdInMak);
        executeBindingsOn(this.gdInPp);
    }

    /**
     * Reads the handler and the product at click time, so clicks made before setGdClick do
     * nothing. Cases that need product data (5, 12, 15, 18 and 20) also do nothing when the
     * product is null; the other cases pass the product on even when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        GoodsDetailAct.GdClick gdClick = this.mGdClick;
        KocSpuVo kocproduct = this.mKocproduct;
        switch(sourceId) {
            case 1:
                if (gdClick != null) {
                    gdClick.buyShow(kocproduct);
                }
                break;
            case 2:
                if (gdClick != null) {
                    gdClick.toDeatilsAct();
                }
                break;
            case 3:
                if (gdClick != null) {
                    gdClick.toReviewes();
                }
                break;
            case 4:
                if (gdClick != null) {
                    gdClick.toTop();
                }
                break;
            case 5:
                // The handler receives the current isLike value, not a toggled one; the icons
                // change only when the product later reports a new value.
                if (gdClick != null && kocproduct != null) {
                    gdClick.setLick(kocproduct.getIsLike());
                }
                break;
            case 6:
                if (gdClick != null) {
                    gdClick.toCart();
                }
                break;
            case 7:
                if (gdClick != null) {
                    gdClick.startChat(kocproduct);
                }
                break;
            case 8:
                if (gdClick != null) {
                    gdClick.addCart(kocproduct);
                }
                break;
            case 9:
                if (gdClick != null) {
                    gdClick.buyShow(kocproduct);
                }
                break;
            case 10:
                if (gdClick != null) {
                    gdClick.groupBuyOnlyShow(kocproduct);
                }
                break;
            case 11:
                if (gdClick != null) {
                    gdClick.groupBuyBookingShow(kocproduct);
                }
                break;
            case 12:
                if (gdClick != null && kocproduct != null) {
                    gdClick.setLick(kocproduct.getIsLike());
                }
                break;
            case 13:
                if (gdClick != null) {
                    gdClick.toCart();
                }
                break;
            case 14:
                if (gdClick != null) {
                    gdClick.startChat(kocproduct);
                }
                break;
            // Passes the product status, the same value that chose the add text and the bottom-bar
            // visibility in executeBindings.
            case 15:
                if (gdClick != null && kocproduct != null) {
                    gdClick.sxClick(kocproduct.getStatus());
                }
                break;
            case 16:
                if (gdClick != null) {
                    gdClick.bjGoods();
                }
                break;
            case 17:
                if (gdClick != null) {
                    gdClick.back();
                }
                break;
            case 18:
                // Sharing needs both the product and its SKU; without a SKU the click is dropped.
                // The product uid, the SKU uid and the ShareVo are passed as they are, nulls
                // included.
                if (gdClick != null && kocproduct != null) {
                    Long uid = kocproduct.getUid();
                    KocSkuBean kocSku = kocproduct.getKocSku();
                    if (kocSku != null) {
                        Long skuUid = kocSku.getUid();
                        ShareVo share = kocproduct.getShare();
                        gdClick.share(uid, skuUid, share);
                    }
                }
                break;
            case 19:
                if (gdClick != null) {
                    gdClick.back();
                }
                break;
            case 20:
                if (gdClick != null && kocproduct != null) {
                    Long uid = kocproduct.getUid();
                    KocSkuBean kocSku = kocproduct.getKocSku();
                    if (kocSku != null) {
                        Long skuUid = kocSku.getUid();
                        ShareVo share = kocproduct.getShare();
                        gdClick.share(uid, skuUid, share);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Uses the default binding component and inflates with no parent, then goes through bind,
     * which checks the root tag.
     */
    public static LayGooddetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent and attachToRoot false means the view is not attached to
     * anything, so the caller has to add it.
     */
    public static LayGooddetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.lay_gooddetail, (ViewGroup)null, false), bindingComponent);
    }

    public static LayGooddetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate and build the binding, and attaches the view to root when
     * attachToRoot is true.
     */
    public static LayGooddetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayGooddetailBinding)DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.lay_gooddetail, root, attachToRoot, bindingComponent);
    }

    public static LayGooddetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view whose tag is exactly layout/lay_gooddetail_0. Any other tag, null
     * included, throws a RuntimeException that names the tag.
     */
    public static LayGooddetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/lay_gooddetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayGooddetailBinding(bindingComponent, view);
        }
    }

    static {
        // The slot count of 89 matches the mapBindings call. All four includes live inside the
        // view at slot 1 (top1) and fill slots 46 to 49 in the order top, rank, mak, pp.
        sIncludes = new ViewDataBinding.IncludedLayouts(89);
        sIncludes.setIncludes(1, new String[]{"itemtop_goodsdetail", "item_gd_rank", "item_gd_mak", "item_gd_pp"}, new int[]{46, 47, 48, 49}, new int[]{R.layout.itemtop_goodsdetail, R.layout.item_gd_rank, R.layout.item_gd_mak, R.layout.item_gd_pp});
        // Ids listed here are found by id instead of by tag, which is why none of their views has
        // its tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd_scrollview, 50);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_koc_headimg, 51);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_koc_name, 52);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.group_status, 53);
        sViewsWithIds.put(R.id.bg_group_level, 54);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_mall_name, 55);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_zhekou, 56);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_status, 57);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_time_day, 58);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_time, 59);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.layout_group_roll, 60);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_buyer_number, 61);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_buyer_3, 62);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_buyer_2, 63);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_buyer_1, 64);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_success_number, 65);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_1, 66);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_goods_1, 67);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_heade_1, 68);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_text_1, 69);
        sViewsWithIds.put(R.id.group_buyer_buy_1, 70);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_2, 71);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_goods_2, 72);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_heade_2, 73);
        sViewsWithIds.put(com.example.base.R.id.group_buyer_text_2, 74);
        sViewsWithIds.put(R.id.group_buyer_buy_2, 75);
        sViewsWithIds.put(R.id.layout_intro_group, 76);
        sViewsWithIds.put(R.id.cell_goods, 77);
        sViewsWithIds.put(R.id.gd_recy_trends, 78);
        sViewsWithIds.put(R.id.top3, 79);
        sViewsWithIds.put(R.id.web_tab, 80);
        sViewsWithIds.put(R.id.all_koc_recommend, 81);
        sViewsWithIds.put(com.example.message.R.id.mRecyclerView, 82);
        sViewsWithIds.put(R.id.gd_cl, 83);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_alone_price, 84);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.booking_group_price, 85);
        sViewsWithIds.put(R.id.gd_cl1, 86);
        sViewsWithIds.put(R.id.gd_lin_top, 87);
        sViewsWithIds.put(R.id.gd_tab, 88);
    }
}
