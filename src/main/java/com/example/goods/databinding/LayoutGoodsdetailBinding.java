/*
 * Binds the goods-detail screen's views to public fields and keeps two variables in step with
 * them: a KocProduct and a click handler. The constructor walks the view tree once into an 84-slot
 * array, casts each slot to its field, and builds sixteen click listeners. Each listener carries
 * its own id and routes back through _internalCallbackOnClick. The setters and the observable
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, clears them, derives text and visibility from the product and its koc user, and writes
 * only to the views whose bits are set.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.activity.GoodsDetailsAct;
import com.lanrolio.kexin.bean.KocProduct;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.widgets.FlowNewLayout;
import com.lanrolio.kexin.widgets.PointLoadingView;
import com.youth.banner.Banner;

import java.math.BigDecimal;

public class LayoutGoodsdetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout pulls in no included sub-layouts; mapBindings gets it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views found by resource id rather than by binding tag, each with its slot in the
     * mapBindings array. These are the views the binding never writes to but still exposes as
     * fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout goodetailLinCerl;
    @NonNull
    public final TextView goodsTitlehint;
    @NonNull
    public final LinearLayout goodsddetailLinPromote;
    @NonNull
    public final RelativeLayout goodsdetailBgloading;
    @NonNull
    public final FlowNewLayout goodsdetailFlowCerl;
    @NonNull
    public final ImageView goodsdetailImgBack;
    @NonNull
    public final ImageView goodsdetailImgCart;
    @NonNull
    public final ImageView goodsdetailImgCmore;
    @NonNull
    public final ImageView goodsdetailImgHeart;
    @NonNull
    public final ImageView goodsdetailImgHintclose;
    @NonNull
    public final ImageView goodsdetailImgKqcicon;
    @NonNull
    public final ImageView goodsdetailImgMore;
    @NonNull
    public final ImageView goodsdetailImgQochead;
    @NonNull
    public final ImageView goodsdetailImgQoclevel;
    @NonNull
    public final ImageView goodsdetailImgShare;
    @NonNull
    public final LinearLayout goodsdetailLinAdress;
    @NonNull
    public final LinearLayout goodsdetailLinChainprice;
    @NonNull
    public final LinearLayout goodsdetailLinChains;
    @NonNull
    public final LinearLayout goodsdetailLinChose;
    @NonNull
    public final LinearLayout goodsdetailLinHintcont;
    @NonNull
    public final LinearLayout goodsdetailLinHintcont1;
    @NonNull
    public final LinearLayout goodsdetailLinLabels;
    @NonNull
    public final LinearLayout goodsdetailLinMore;
    @NonNull
    public final LinearLayout goodsdetailLinOtherchains;
    @NonNull
    public final LinearLayout goodsdetailLinOthergoods;
    @NonNull
    public final LinearLayout goodsdetailLinPreferential;
    @NonNull
    public final RelativeLayout goodsdetailLinPreferentials;
    @NonNull
    public final LinearLayout goodsdetailLinQocshoplevel;
    @NonNull
    public final LinearLayout goodsdetailLinReview;
    @NonNull
    public final LinearLayout goodsdetailLinReviews;
    @NonNull
    public final LinearLayout goodsdetailLinRootview;
    @NonNull
    public final LinearLayout goodsdetailLinSells;
    @NonNull
    public final LinearLayout goodsdetailLinSendmsg;
    @NonNull
    public final LinearLayout goodsdetailLinShopcart;
    @NonNull
    public final RelativeLayout goodsdetailLinTitle;
    @NonNull
    public final RelativeLayout goodsdetailRelBtom;
    @NonNull
    public final RelativeLayout goodsdetailRelQoc;
    @NonNull
    public final RelativeLayout goodsdetailRelReviewhint;
    @NonNull
    public final ImageView goodsdetailStatus1;
    @NonNull
    public final ImageView goodsdetailStatus2;
    @NonNull
    public final ImageView goodsdetailStatus3;
    @NonNull
    public final ImageView goodsdetailStatus4;
    @NonNull
    public final ImageView goodsdetailStatus5;
    @NonNull
    public final TextView goodsdetailTextAdress;
    @NonNull
    public final TextView goodsdetailTextAllthread;
    @NonNull
    public final TextView goodsdetailTextBeat;
    @NonNull
    public final TextView goodsdetailTextBtn;
    @NonNull
    public final TextView goodsdetailTextChainadress;
    @NonNull
    public final TextView goodsdetailTextChose;
    @NonNull
    public final TextView goodsdetailTextData;
    @NonNull
    public final TextView goodsdetailTextFinderhint;
    @NonNull
    public final TextView goodsdetailTextGtitle;
    @NonNull
    public final TextView goodsdetailTextHaschosehint;
    @NonNull
    public final TextView goodsdetailTextHh;
    @NonNull
    public final TextView goodsdetailTextIndex;
    @NonNull
    public final TextView goodsdetailTextMalls;
    @NonNull
    public final TextView goodsdetailTextNeedcost;
    @NonNull
    public final TextView goodsdetailTextNowbuy;
    @NonNull
    public final TextView goodsdetailTextOldprice;
    @NonNull
    public final TextView goodsdetailTextPrice;
    @NonNull
    public final TextView goodsdetailTextQocadress;
    @NonNull
    public final TextView goodsdetailTextQocname;
    @NonNull
    public final TextView goodsdetailTextReviewhint;
    @NonNull
    public final TextView goodsdetailTextReviewnumbers;
    @NonNull
    public final TextView goodsdetailTextRmb;
    @NonNull
    public final TextView goodsdetailTextSellnumber;
    @NonNull
    public final TextView goodsdetailTextTitle;
    @NonNull
    public final TextView goodsdetailTextTocart;
    @NonNull
    public final TextView goodsdetailTextTrendhint;
    @NonNull
    public final View goodsdetailViewLin1;
    @NonNull
    public final View goodsdetailViewLin2;
    @NonNull
    public final View goodsdetailViewLin3;
    @NonNull
    public final View goodsdetailViewLin5;
    @NonNull
    public final Banner goodsdetailVpImges;
    @NonNull
    public final RelativeLayout goodsetailRelCart;
    @NonNull
    public final ImageView itemMore;
    @NonNull
    public final FlowNewLayout itemPerferenceFlow;
    @NonNull
    public final TextView itemSm;
    @NonNull
    public final PointLoadingView loadMoreLoadingView;
    /**
     * Root RelativeLayout at slot 0; kept private and used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Observed through registration slot 0, so a change on the product object reaches
     * onChangeKocproduct and sets dirty bit 1.
     */
    @Nullable
    private KocProduct mKocproduct;
    /**
     * Not written to any view; _internalCallbackOnClick reads it when a click happens, so a
     * handler set after binding still receives clicks.
     */
    @Nullable
    private GoodsDetailsAct.MyOnclick mHandle;
    /**
     * Bit 1 means the product changed and bit 2 means its koc user changed. Bit 4 means the
     * handler changed and bit 8 means invalidate everything. executeBindings also ORs higher
     * branch bits (16 to 2048) into its local copy only. Starting at -1 marks every bit dirty
     * until the constructor's invalidateAll overwrites it with 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each mCallbackN carries click id N minus 29. For example, mCallback39 has id 10, sits on
     * goodsdetailRelQoc, and calls toKoc. The ids, not the field names, decide which handler
     * method runs.
     */
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback31;
    @NonNull
    public final TextView perfenceStatus;
    @NonNull
    public final TextView perfenceStatus1;
    @NonNull
    public final RelativeLayout relTobuy;
    @Nullable
    private final View.OnClickListener mCallback40;
    @NonNull
    public final View servicceLine;
    @Nullable
    private final View.OnClickListener mCallback41;
    
    static {
        // No included layouts, so mapBindings does not need to resolve nested bindings.
        sIncludes = null;
        // Slots 0 to 24 are taken by views that carry binding tags, which are the ones whose tag
        // is cleared in the constructor. So the id-located views here start at slot 25 and run to
        // 83, giving 84 slots in all.
        sViewsWithIds = new SparseIntArray();
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_title, 25);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_title, 26);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_vp_imges, 27);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_index, 28);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_beat, 29);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_data, 30);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_gtitle, 31);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_sells, 32);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_labels, 33);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_sellnumber, 34);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_flow_cerl, 35);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_img_cmore, 36);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_preferentials, 37);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_hh, 38);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_preferential, 39);
        // item_sm and item_more are looked up through the com.lanrolio.kexin R class, while the
        // other ids come from this module's R.
        LayoutGoodsdetailBinding.sViewsWithIds.put(com.lanrolio.kexin.R.id.item_sm, 40);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.item_perference_flow, 41);
        LayoutGoodsdetailBinding.sViewsWithIds.put(com.lanrolio.kexin.R.id.item_more, 42);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_view_lin1, 43);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_view_lin5, 44);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_chose, 45);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_chose, 46);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_haschosehint, 47);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_view_lin2, 48);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_finderhint, 49);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_img_kqcicon, 50);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_img_qoclevel, 51);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_qocshoplevel, 52);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_status1, 53);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_status2, 54);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_status3, 55);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_status4, 56);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_status5, 57);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_img_qochead, 58);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_chainprice, 59);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_view_lin3, 60);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_trendhint, 61);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_othergoods, 62);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_rel_reviewhint, 63);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_reviewhint, 64);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_reviewnumbers, 65);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_review, 66);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_reviews, 67);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_btn, 68);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsetail_rel_cart, 69);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_sendmsg, 70);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_img_cart, 71);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_needcost, 72);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_text_nowbuy, 73);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_rel_btom, 74);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_rootview, 75);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goods_titlehint, 76);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.servicce_line, 77);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.perfence_status, 78);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_hintcont, 79);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.perfence_status1, 80);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_lin_hintcont1, 81);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.goodsdetail_bgloading, 82);
        LayoutGoodsdetailBinding.sViewsWithIds.put(R.id.load_more_loading_view, 83);
    }
    
    /**
     * Passing 2 to the superclass reserves two observable registration slots: slot 0 for the
     * KocProduct and slot 1 for its koc User.
     */
    public LayoutGoodsdetailBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 2);
        // Fills an array indexed by slot, using binding tags for slots 0 to 24 and sViewsWithIds
        // for the rest; the size 84 must cover the highest slot, 83.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 84, LayoutGoodsdetailBinding.sIncludes, LayoutGoodsdetailBinding.sViewsWithIds);
        this.goodetailLinCerl = (LinearLayout)mapBindings[9];
        // Only views found by binding tag get setTag(null). This clears the marker tag so the
        // view's tag is free for other use.
        this.goodetailLinCerl.setTag(null);
        this.goodsTitlehint = (TextView)mapBindings[76];
        this.goodsddetailLinPromote = (LinearLayout)mapBindings[10];
        this.goodsddetailLinPromote.setTag(null);
        this.goodsdetailBgloading = (RelativeLayout)mapBindings[82];
        this.goodsdetailFlowCerl = (FlowNewLayout)mapBindings[35];
        this.goodsdetailImgBack = (ImageView)mapBindings[1];
        this.goodsdetailImgBack.setTag(null);
        this.goodsdetailImgCart = (ImageView)mapBindings[71];
        this.goodsdetailImgCmore = (ImageView)mapBindings[36];
        this.goodsdetailImgHeart = (ImageView)mapBindings[2];
        this.goodsdetailImgHeart.setTag(null);
        this.goodsdetailImgHintclose = (ImageView)mapBindings[24];
        this.goodsdetailImgHintclose.setTag(null);
        this.goodsdetailImgKqcicon = (ImageView)mapBindings[50];
        this.goodsdetailImgMore = (ImageView)mapBindings[15];
        this.goodsdetailImgMore.setTag(null);
        this.goodsdetailImgQochead = (ImageView)mapBindings[58];
        this.goodsdetailImgQoclevel = (ImageView)mapBindings[51];
        this.goodsdetailImgShare = (ImageView)mapBindings[3];
        this.goodsdetailImgShare.setTag(null);
        this.goodsdetailLinAdress = (LinearLayout)mapBindings[11];
        this.goodsdetailLinAdress.setTag(null);
        this.goodsdetailLinChainprice = (LinearLayout)mapBindings[59];
        this.goodsdetailLinChains = (LinearLayout)mapBindings[7];
        this.goodsdetailLinChains.setTag(null);
        this.goodsdetailLinChose = (LinearLayout)mapBindings[45];
        this.goodsdetailLinHintcont = (LinearLayout)mapBindings[79];
        this.goodsdetailLinHintcont1 = (LinearLayout)mapBindings[81];
        this.goodsdetailLinLabels = (LinearLayout)mapBindings[33];
        this.goodsdetailLinMore = (LinearLayout)mapBindings[13];
        this.goodsdetailLinMore.setTag(null);
        this.goodsdetailLinOtherchains = (LinearLayout)mapBindings[19];
        this.goodsdetailLinOtherchains.setTag(null);
        this.goodsdetailLinOthergoods = (LinearLayout)mapBindings[62];
        this.goodsdetailLinPreferential = (LinearLayout)mapBindings[39];
        this.goodsdetailLinPreferentials = (RelativeLayout)mapBindings[37];
        this.goodsdetailLinQocshoplevel = (LinearLayout)mapBindings[52];
        this.goodsdetailLinReview = (LinearLayout)mapBindings[66];
        this.goodsdetailLinReviews = (LinearLayout)mapBindings[67];
        this.goodsdetailLinRootview = (LinearLayout)mapBindings[75];
        this.goodsdetailLinSells = (LinearLayout)mapBindings[32];
        this.goodsdetailLinSendmsg = (LinearLayout)mapBindings[70];
        this.goodsdetailLinShopcart = (LinearLayout)mapBindings[21];
        this.goodsdetailLinShopcart.setTag(null);
        this.goodsdetailLinTitle = (RelativeLayout)mapBindings[25];
        this.goodsdetailRelBtom = (RelativeLayout)mapBindings[74];
        this.goodsdetailRelQoc = (RelativeLayout)mapBindings[16];
        this.goodsdetailRelQoc.setTag(null);
        this.goodsdetailRelReviewhint = (RelativeLayout)mapBindings[63];
        this.goodsdetailStatus1 = (ImageView)mapBindings[53];
        this.goodsdetailStatus2 = (ImageView)mapBindings[54];
        this.goodsdetailStatus3 = (ImageView)mapBindings[55];
        this.goodsdetailStatus4 = (ImageView)mapBindings[56];
        this.goodsdetailStatus5 = (ImageView)mapBindings[57];
        this.goodsdetailTextAdress = (TextView)mapBindings[12];
        this.goodsdetailTextAdress.setTag(null);
        this.goodsdetailTextAllthread = (TextView)mapBindings[20];
        this.goodsdetailTextAllthread.setTag(null);
        this.goodsdetailTextBeat = (TextView)mapBindings[29];
        this.goodsdetailTextBtn = (TextView)mapBindings[68];
        this.goodsdetailTextChainadress = (TextView)mapBindings[8];
        this.goodsdetailTextChainadress.setTag(null);
        this.goodsdetailTextChose = (TextView)mapBindings[46];
        this.goodsdetailTextData = (TextView)mapBindings[30];
        this.goodsdetailTextFinderhint = (TextView)mapBindings[49];
        this.goodsdetailTextGtitle = (TextView)mapBindings[31];
        this.goodsdetailTextHaschosehint = (TextView)mapBindings[47];
        this.goodsdetailTextHh = (TextView)mapBindings[38];
        this.goodsdetailTextIndex = (TextView)mapBindings[28];
        this.goodsdetailTextMalls = (TextView)mapBindings[14];
        this.goodsdetailTextMalls.setTag(null);
        this.goodsdetailTextNeedcost = (TextView)mapBindings[72];
        this.goodsdetailTextNowbuy = (TextView)mapBindings[73];
        this.goodsdetailTextOldprice = (TextView)mapBindings[6];
        this.goodsdetailTextOldprice.setTag(null);
        this.goodsdetailTextPrice = (TextView)mapBindings[5];
        this.goodsdetailTextPrice.setTag(null);
        this.goodsdetailTextQocadress = (TextView)mapBindings[18];
        this.goodsdetailTextQocadress.setTag(null);
        this.goodsdetailTextQocname = (TextView)mapBindings[17];
        this.goodsdetailTextQocname.setTag(null);
        this.goodsdetailTextReviewhint = (TextView)mapBindings[64];
        this.goodsdetailTextReviewnumbers = (TextView)mapBindings[65];
        this.goodsdetailTextRmb = (TextView)mapBindings[4];
        this.goodsdetailTextRmb.setTag(null);
        this.goodsdetailTextSellnumber = (TextView)mapBindings[34];
        this.goodsdetailTextTitle = (TextView)mapBindings[26];
        this.goodsdetailTextTocart = (TextView)mapBindings[22];
        this.goodsdetailTextTocart.setTag(null);
        this.goodsdetailTextTrendhint = (TextView)mapBindings[61];
        this.goodsdetailViewLin1 = (View)mapBindings[43];
        this.goodsdetailViewLin2 = (View)mapBindings[48];
        this.goodsdetailViewLin3 = (View)mapBindings[60];
        this.goodsdetailViewLin5 = (View)mapBindings[44];
        this.goodsdetailVpImges = (Banner)mapBindings[27];
        this.goodsetailRelCart = (RelativeLayout)mapBindings[69];
        this.itemMore = (ImageView)mapBindings[42];
        this.itemPerferenceFlow = (FlowNewLayout)mapBindings[41];
        this.itemSm = (TextView)mapBindings[40];
        this.loadMoreLoadingView = (PointLoadingView)mapBindings[83];
        // Slot 0 holds the root view itself; its tag is cleared here and then replaced by
        // setRootTag.
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.perfenceStatus = (TextView)mapBindings[78];
        this.perfenceStatus1 = (TextView)mapBindings[80];
        this.relTobuy = (RelativeLayout)mapBindings[23];
        this.relTobuy.setTag(null);
        this.servicceLine = (View)mapBindings[77];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        this.setRootTag(view);
        // Listener ids 1 to 16 are what _internalCallbackOnClick switches on. The creation order
        // here does not matter, but an id must stay paired with the case that handles it.
        this.mCallback39 = new OnClickListener(this, 10);
        this.mCallback37 = new OnClickListener(this, 8);
        this.mCallback38 = new OnClickListener(this, 9);
        this.mCallback35 = new OnClickListener(this, 6);
        this.mCallback36 = new OnClickListener(this, 7);
        this.mCallback45 = new OnClickListener(this, 16);
        this.mCallback33 = new OnClickListener(this, 4);
        this.mCallback34 = new OnClickListener(this, 5);
        this.mCallback43 = new OnClickListener(this, 14);
        this.mCallback30 = new OnClickListener(this, 1);
        this.mCallback42 = new OnClickListener(this, 13);
        this.mCallback32 = new OnClickListener(this, 3);
        this.mCallback44 = new OnClickListener(this, 15);
        this.mCallback31 = new OnClickListener(this, 2);
        this.mCallback40 = new OnClickListener(this, 11);
        this.mCallback41 = new OnClickListener(this, 12);
        // Sets dirty bit 8 and schedules the first executeBindings, which attaches the click
        // listeners and fills the product texts.
        this.invalidateAll();
    }
    
    @NonNull
    public static LayoutGoodsdetailBinding bind(@NonNull final View view) {
        // Same as the two-argument form, using the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutGoodsdetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root view must carry the tag this layout puts on its root. Any other view, or a view
        // with no tag, throws instead of being mis-cast into these fields.
        if ("layout/layout_goodsdetail_0".equals(view.getTag())) {
            return new LayoutGoodsdetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static LayoutGoodsdetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutGoodsdetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(layoutInflater.inflate(com.lanrolio.kexin.R.layout.layout_goodsdetail, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static LayoutGoodsdetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutGoodsdetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate and create the binding, optionally attached to viewGroup
        // when b is true; the cast assumes the layout resolves to this class.
        return (LayoutGoodsdetailBinding)DataBindingUtil.inflate(layoutInflater, com.lanrolio.kexin.R.layout.layout_goodsdetail, viewGroup, b, dataBindingComponent);
    }
    
    /**
     * n is the changed field id; only 0, a change reported for the whole object, marks the product
     * dirty. Any other id returns false, so no rebind is requested for it.
     */
    private boolean onChangeKocproduct(final KocProduct kocProduct, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    /**
     * Same rule as onChangeKocproduct, but for the koc user registered in slot 1, setting dirty
     * bit 2. That bit makes executeBindings refresh only the koc name and address texts.
     */
    private boolean onChangeKocproductKoc(final User user, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    /**
     * Receives every click from the sixteen listeners, keyed by the id each was built with. If no
     * handler has been set, the click is silently dropped, because each case checks for null
     * first.
     */
    public final void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            // Id 10 comes from goodsdetailRelQoc.
            case 10: {
                final GoodsDetailsAct.MyOnclick handle = this.mHandle;
                if (handle != null) {
                    handle.toKoc();
                    break;
                }
                break;
            }
            // Id 9 comes from goodsdetailImgMore. Id 15 on relTobuy calls the same buyShow.
            case 9: {
                final GoodsDetailsAct.MyOnclick handle2 = this.mHandle;
                if (handle2 != null) {
                    handle2.buyShow();
                    break;
                }
                break;
            }
            // Id 8 comes from goodsdetailLinMore.
            case 8: {
                final GoodsDetailsAct.MyOnclick handle3 = this.mHandle;
                if (handle3 != null) {
                    handle3.toWindow();
                    break;
                }
                break;
            }
            // Id 7 comes from goodsdetailLinAdress.
            case 7: {
                final GoodsDetailsAct.MyOnclick handle4 = this.mHandle;
                if (handle4 != null) {
                    handle4.toStore();
                    break;
                }
                break;
            }
            // Id 6 comes from goodsddetailLinPromote and passes 2. Id 5 on goodetailLinCerl calls
            // the same method with 1, so the argument is the only thing telling the two rows
            // apart.
            case 6: {
                final GoodsDetailsAct.MyOnclick handle5 = this.mHandle;
                if (handle5 != null) {
                    handle5.serviceShow(2);
                    break;
                }
                break;
            }
            case 5: {
                final GoodsDetailsAct.MyOnclick handle6 = this.mHandle;
                if (handle6 != null) {
                    handle6.serviceShow(1);
                    break;
                }
                break;
            }
            // Id 4 comes from goodsdetailLinChains.
            case 4: {
                final GoodsDetailsAct.MyOnclick handle7 = this.mHandle;
                if (handle7 != null) {
                    handle7.codeShare();
                    break;
                }
                break;
            }
            // Id 3 comes from goodsdetailImgShare.
            case 3: {
                final GoodsDetailsAct.MyOnclick handle8 = this.mHandle;
                if (handle8 != null) {
                    handle8.share();
                    break;
                }
                break;
            }
            // Id 2 comes from goodsdetailImgHeart.
            case 2: {
                final GoodsDetailsAct.MyOnclick handle9 = this.mHandle;
                if (handle9 != null) {
                    handle9.instener();
                    break;
                }
                break;
            }
            // Id 1 comes from goodsdetailImgBack.
            case 1: {
                final GoodsDetailsAct.MyOnclick handle10 = this.mHandle;
                if (handle10 != null) {
                    handle10.finish();
                    break;
                }
                break;
            }
            // Id 16 comes from goodsdetailImgHintclose.
            case 16: {
                final GoodsDetailsAct.MyOnclick handle11 = this.mHandle;
                if (handle11 != null) {
                    handle11.hide();
                    break;
                }
                break;
            }
            case 15: {
                final GoodsDetailsAct.MyOnclick handle12 = this.mHandle;
                if (handle12 != null) {
                    handle12.buyShow();
                    break;
                }
                break;
            }
            // Id 14 comes from goodsdetailTextTocart. Id 13, just below, comes from
            // goodsdetailLinShopcart and opens the cart rather than adding to it.
            case 14: {
                final GoodsDetailsAct.MyOnclick handle13 = this.mHandle;
                if (handle13 != null) {
                    handle13.addCart();
                    break;
                }
                break;
            }
            case 13: {
                final GoodsDetailsAct.MyOnclick handle14 = this.mHandle;
                if (handle14 != null) {
                    handle14.toCart();
                    break;
                }
                break;
            }
            // Id 12 comes from goodsdetailTextAllthread; id 11 comes from
            // goodsdetailLinOtherchains.
            case 12: {
                final GoodsDetailsAct.MyOnclick handle15 = this.mHandle;
                if (handle15 != null) {
                    handle15.toDeatilsAct();
                    break;
                }
                break;
            }
            case 11: {
                final GoodsDetailsAct.MyOnclick handle16 = this.mHandle;
                if (handle16 != null) {
                    handle16.shareAdress();
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Runs on the UI thread after requestRebind. Every derived value is computed first and the
     * views are written at the end, and each write is guarded by the dirty bits that feed it.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking the flags and zeroing them under the same lock means a setter running at this
        // moment either lands in this pass or leaves its bit set for the next one; it is never
        // lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read once into locals so that the whole pass works from one consistent
        // product and handler.
        final KocProduct mKocproduct = this.mKocproduct;
        final GoodsDetailsAct.MyOnclick mHandle = this.mHandle;
        String mallsText = null;
        String nickName = null;
        String qocAdressText = null;
        String chainAddress = null;
        String storeName = null;
        boolean storeNameNull = false;
        int oldPriceVisibility = 0;
        int priceVisibility = 0;
        // 0xB is bits 1, 2 and 8: anything touching the product, its koc user, or a full
        // invalidate.
        if ((mDirtyFlags & 0xBL) != 0L) {
            // 0x9 is bits 1 and 8. The price, store and chain values depend only on the product,
            // so a change to the koc user alone skips them.
            if ((mDirtyFlags & 0x9L) != 0L) {
                BigDecimal promotionPrice = null;
                BigDecimal price = null;
                Long storeProductCount = null;
                // With a null product every value stays null. Both prices then count as missing,
                // and both price texts become INVISIBLE.
                if (mKocproduct != null) {
                    promotionPrice = mKocproduct.getPromotionPrice();
                    price = mKocproduct.getPrice();
                    storeProductCount = mKocproduct.getStoreProductCount();
                    chainAddress = mKocproduct.getChainAddress();
                    storeName = mKocproduct.getStoreName();
                }
                final boolean hasPromotionPrice = promotionPrice != null;
                final boolean hasPrice = price != null;
                // storeProductCount is passed straight into the resource format string and may be
                // null when the product is null or has no count.
                mallsText = String.format(this.goodsdetailTextMalls.getResources().getString(R.string.goodsdetail_string_others), storeProductCount);
                storeNameNull = storeName == null;
                if ((mDirtyFlags & 0x9L) != 0x0L) {
                    // These branch bits go only into the local copy. Bits 64 and 128 choose which
                    // address branch runs at 687 in this same pass.
                    mDirtyFlags |= (hasPromotionPrice ? 512L : 256L);
                }
                if ((mDirtyFlags & 0x9L) != 0x0L) {
                    mDirtyFlags |= (hasPrice ? 32L : 16L);
                }
                if ((mDirtyFlags & 0x409L) != 0x0L) {
                    mDirtyFlags |= (storeNameNull ? 128L : 64L);
                }
                // 0 = View.VISIBLE, 4 = View.INVISIBLE
                priceVisibility = hasPromotionPrice ? 0 : 4;
                // INVISIBLE rather than GONE keeps the old-price slot's space in the layout when
                // there is no price.
                oldPriceVisibility = hasPrice ? 0 : 4;
            }
            // The koc is re-read on every product or koc change, so replacing the product also
            // swaps which user is observed.
            User koc = null;
            if (mKocproduct != null) {
                koc = mKocproduct.getKoc();
            }
            // Moves registration slot 1 to the current koc user so that changes on it reach
            // onChangeKocproductKoc. With a null koc, slot 1 observes nothing.
            this.updateRegistration(1, koc);
            Integer productCount = null;
            String city = null;
            Integer mallCount = null;
            if (koc != null) {
                productCount = koc.getProductCount();
                city = koc.getCity();
                nickName = koc.getNickName();
                mallCount = koc.getMallCount();
            }
            // Missing counts stay null rather than becoming "0" before they go into the format
            // string.
            final String productCountText = (productCount != null) ? productCount.toString() : null;
            final String mallCountText = (mallCount != null) ? mallCount.toString() : null;
            // The city, the mall count and the product count fill, in that order, the placeholders
            // of the goodsdetail_string_kochint resource.
            qocAdressText = String.format(this.goodsdetailTextQocadress.getResources().getString(R.string.goodsdetail_string_kochint), city, mallCountText, productCountText);
        }
        String adressText = null;
        // 0xC0 covers both store-name branch bits. They are set only at 662, so this block runs
        // only in a pass where the product values were just computed.
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            if ((mDirtyFlags & 0x80L) != 0x0L) {
                String cityName = null;
                if (mKocproduct != null) {
                    cityName = mKocproduct.getCityName();
                }
                // When the store name is null, the address becomes the R.string.nulls text, a
                // middle dot and the city. For example, cityName "X" gives "<nulls>·X", and a null
                // cityName is appended as "null" by string concatenation.
                adressText = this.goodsdetailTextAdress.getResources().getString(R.string.nulls) + "\u00b7" + cityName;
            }
            // On the non-null branch the store name is read again; it is the same value already
            // held from 649.
            if ((mDirtyFlags & 0x40L) != 0x0L && mKocproduct != null) {
                storeName = mKocproduct.getStoreName();
            }
        }
        boolean adressNull = false;
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            // A non-null store name takes priority over the city text built above. For example,
            // storeName "A" makes the address "A" whatever the city is.
            if (!storeNameNull) {
                adressText = storeName;
            }
            adressNull = adressText == null;
            if ((mDirtyFlags & 0x9L) != 0x0L) {
                mDirtyFlags |= (adressNull ? 2048L : 1024L);
            }
        } else {
            // Without a product change the address is not computed, and the setText at 733 is
            // skipped as well.
            adressText = null;
        }
        // If the address is still null here, the plain R.string.nulls text is shown instead, so
        // the TextView never receives null from this path.
        final String adressShown = ((mDirtyFlags & 0x9L) != 0x0L)
                ? (adressNull ? this.goodsdetailTextAdress.getResources().getString(R.string.nulls) : adressText)
                : null;
        // Bit 8 is set only by invalidateAll, so listeners are attached once per full invalidate.
        // A new handler does not need reattaching, because clicks read mHandle when they happen.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.goodetailLinCerl.setOnClickListener(this.mCallback34);
            this.goodsddetailLinPromote.setOnClickListener(this.mCallback35);
            this.goodsdetailImgBack.setOnClickListener(this.mCallback30);
            this.goodsdetailImgHeart.setOnClickListener(this.mCallback31);
            this.goodsdetailImgHintclose.setOnClickListener(this.mCallback45);
            this.goodsdetailImgMore.setOnClickListener(this.mCallback38);
            this.goodsdetailImgShare.setOnClickListener(this.mCallback32);
            this.goodsdetailLinAdress.setOnClickListener(this.mCallback36);
            this.goodsdetailLinChains.setOnClickListener(this.mCallback33);
            this.goodsdetailLinMore.setOnClickListener(this.mCallback37);
            this.goodsdetailLinOtherchains.setOnClickListener(this.mCallback40);
            this.goodsdetailLinShopcart.setOnClickListener(this.mCallback42);
            this.goodsdetailRelQoc.setOnClickListener(this.mCallback39);
            this.goodsdetailTextAllthread.setOnClickListener(this.mCallback41);
            this.goodsdetailTextTocart.setOnClickListener(this.mCallback43);
            this.relTobuy.setOnClickListener(this.mCallback44);
        }
        // The address, chain address and mall count texts and the three price visibilities are
        // written together. The RMB symbol follows the promotion price, not the regular price.
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            TextViewBindingAdapter.setText(this.goodsdetailTextAdress, adressShown);
            TextViewBindingAdapter.setText(this.goodsdetailTextChainadress, chainAddress);
            TextViewBindingAdapter.setText(this.goodsdetailTextMalls, mallsText);
            this.goodsdetailTextOldprice.setVisibility(oldPriceVisibility);
            this.goodsdetailTextPrice.setVisibility(priceVisibility);
            this.goodsdetailTextRmb.setVisibility(priceVisibility);
        }
        // Runs on a change to the koc user alone, so the koc name and address text refresh without
        // touching the product-only views above.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            TextViewBindingAdapter.setText(this.goodsdetailTextQocadress, qocAdressText);
            TextViewBindingAdapter.setText(this.goodsdetailTextQocname, nickName);
        }
    }
    
    @Nullable
    public GoodsDetailsAct.MyOnclick getHandle() {
        return this.mHandle;
    }
    
    @Nullable
    public KocProduct getKocproduct() {
        return this.mKocproduct;
    }
    
    /**
     * True while any dirty bit, including the handler bit 4, is still waiting for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Overwrites the flags with 8 instead of ORing. Nothing is lost, because every guard in
     * executeBindings (0xB, 0x9 and 0x8) includes bit 8.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    /**
     * n is the registration slot (0 for the product, 1 for its koc user) and n2 is the field id
     * that changed; other slots report no change.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeKocproductKoc((User)o, n2);
            }
            case 0: {
                return this.onChangeKocproduct((KocProduct)o, n2);
            }
        }
    }
    
    /**
     * Only sets bit 4, which no view write in executeBindings depends on. The new handler takes
     * effect through _internalCallbackOnClick on the next click.
     */
    public void setHandle(@Nullable final GoodsDetailsAct.MyOnclick mHandle) {
        this.mHandle = mHandle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 25 is the variable id that setVariable maps to this handler.
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    public void setKocproduct(@Nullable final KocProduct mKocproduct) {
        // Registration moves to the new product before the field is assigned, so the old product
        // stops triggering rebinds. A null product clears slot 0.
        this.updateRegistration(0, mKocproduct);
        this.mKocproduct = mKocproduct;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 42 is the variable id that setVariable maps to the product.
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }
    
    /**
     * Returns true only for ids 42 and 25. A value of the wrong type for either id throws
     * ClassCastException at the cast, and any other id is ignored with false.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (42 == n) {
            this.setKocproduct((KocProduct)o);
        }
        else if (25 == n) {
            this.setHandle((GoodsDetailsAct.MyOnclick)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
