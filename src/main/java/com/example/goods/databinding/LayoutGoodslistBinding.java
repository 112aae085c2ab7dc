/*
 * Binds the goods list screen's views to typed fields and sends two clicks to a
 * GoodsListAct.OnHandles variable. The constructor maps the inflated tree once into a 22-slot
 * array and casts each slot into a field. It also creates two click listeners, numbered 1 and 2,
 * that call back into _internalCallbackOnClick. The shared state is mDirtyFlags: bit 0x1 marks the
 * handles variable as changed, and bit 0x2 marks a full refresh. executeBindings takes and clears
 * those bits, and attaches the listeners only on a full refresh. Handles is read when a click
 * arrives, so it can be set before or after the listeners are attached.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.activity.GoodsListAct;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.widgets.GdRecyclew;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutGoodslistBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry pairs a view id with its slot in the array that mapBindings returns, and the
        // constructor casts that same slot number. Slots 0, 1 and 2 have no entry because the
        // constructor clears those views' tags with setTag(null) instead.
        sViewsWithIds.put(R.id.goodslistact_inclue_loading, 3);
        sViewsWithIds.put(R.id.goodslistact_include_loadfailed, 4);
        sViewsWithIds.put(R.id.all_view, 5);
        sViewsWithIds.put(R.id.iv_water, 6);
        sViewsWithIds.put(R.id.goodslistact_recy_goods, 7);
        sViewsWithIds.put(R.id.goodslistact_lin_moregoods, 8);
        sViewsWithIds.put(R.id.goodslistact_img_hreadmore, 9);
        sViewsWithIds.put(R.id.goodslistact_recyclew_moregoods, 10);
        sViewsWithIds.put(R.id.all_promotion_goods, 11);
        sViewsWithIds.put(R.id.iv_goods_cover, 12);
        sViewsWithIds.put(R.id.tv_describe, 13);
        sViewsWithIds.put(R.id.tv_goods_number, 14);
        sViewsWithIds.put(R.id.tv_sales_number, 15);
        sViewsWithIds.put(R.id.tv_save_money, 16);
        // Unlike the other entries, this id comes from com.example.cart.R. mapBindings fills slot
        // 17 only if a view in this tree carries that exact id value.
        sViewsWithIds.put(com.example.cart.R.id.tv_promotion_time, 17);
        sViewsWithIds.put(R.id.tv_btn_go_to_promotion, 18);
        sViewsWithIds.put(R.id.iv_koc_user_cover, 19);
        sViewsWithIds.put(R.id.tv_koc_name, 20);
        sViewsWithIds.put(R.id.tv_store_name, 21);
    }
    // views
    @NonNull
    public final LinearLayout allPromotionGoods;
    @NonNull
    public final RelativeLayout allView;
    @NonNull
    public final ImageView goodslistactImgBack;
    @NonNull
    public final ImageView goodslistactImgHreadmore;
    @Nullable
    public final android.view.View goodslistactIncludeLoadfailed;
    @Nullable
    public final android.view.View goodslistactInclueLoading;
    @NonNull
    public final LinearLayout goodslistactLinMoregoods;
    @NonNull
    public final LinearLayout goodslistactLinMoretop;
    @NonNull
    public final GdRecyclew goodslistactRecyGoods;
    @NonNull
    public final RecyclerView goodslistactRecyclewMoregoods;
    @NonNull
    public final RoundedImageView ivGoodsCover;
    @NonNull
    public final CircleImageView ivKocUserCover;
    @NonNull
    public final ImageView ivWater;
    /**
     * Slot 0 is the layout's root RelativeLayout. It is kept private and is reached only to clear
     * its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvBtnGoToPromotion;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvGoodsNumber;
    @NonNull
    public final TextView tvKocName;
    @NonNull
    public final TextView tvPromotionTime;
    @NonNull
    public final TextView tvSalesNumber;
    @NonNull
    public final TextView tvSaveMoney;
    @NonNull
    public final TextView tvStoreName;
    // variables
    @Nullable
    private GoodsListAct.OnHandles mHandles;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * mCallback118 carries source id 2 and mCallback117 carries source id 1. Both forward to
     * _internalCallbackOnClick with that id, and each is built once and reused on every refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutGoodslistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding watches no observable fields, so
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // The count 22 covers slots 0 through 21, where 21 is the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.allPromotionGoods = (LinearLayout) bindings[11];
        this.allView = (RelativeLayout) bindings[5];
        this.goodslistactImgBack = (ImageView) bindings[2];
        // Clearing the tag on slots 0, 1 and 2 stops the binding's marker tag from staying on
        // these views after they are mapped.
        this.goodslistactImgBack.setTag(null);
        this.goodslistactImgHreadmore = (ImageView) bindings[9];
        this.goodslistactIncludeLoadfailed = (android.view.View) bindings[4];
        this.goodslistactInclueLoading = (android.view.View) bindings[3];
        this.goodslistactLinMoregoods = (LinearLayout) bindings[8];
        this.goodslistactLinMoretop = (LinearLayout) bindings[1];
        this.goodslistactLinMoretop.setTag(null);
        this.goodslistactRecyGoods = (GdRecyclew) bindings[7];
        this.goodslistactRecyclewMoregoods = (RecyclerView) bindings[10];
        this.ivGoodsCover = (RoundedImageView) bindings[12];
        this.ivKocUserCover = (CircleImageView) bindings[19];
        this.ivWater = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnGoToPromotion = (TextView) bindings[18];
        this.tvDescribe = (TextView) bindings[13];
        this.tvGoodsNumber = (TextView) bindings[14];
        this.tvKocName = (TextView) bindings[20];
        this.tvPromotionTime = (TextView) bindings[17];
        this.tvSalesNumber = (TextView) bindings[15];
        this.tvSaveMoney = (TextView) bindings[16];
        this.tvStoreName = (TextView) bindings[21];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 2);
        mCallback117 = new OnClickListener(this, 1);
        // Sets the refresh bit so that the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial -1 is replaced by 0x2, the only bit
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a leftover 0x1 from setHandles, even though
            // executeBindings does nothing with 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id for handles, the same value setHandles passes to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
        if (27 == variableId) {
            setHandles((GoodsListAct.OnHandles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandles(@Nullable GoodsListAct.OnHandles Handles) {
        // The field is written before the flag, so a click that arrives before the rebind already
        // sees the new handler.
        this.mHandles = Handles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public GoodsListAct.OnHandles getHandles() {
        return mHandles;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means any bit set during this pass
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handles
        GoodsListAct.OnHandles handles = mHandles;


        // Listeners are attached only on a full refresh. For example, after setHandles alone
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.goodslistactImgBack.setOnClickListener(mCallback118);
            this.goodslistactLinMoretop.setOnClickListener(mCallback117);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handles
        GoodsListAct.OnHandles handles = mHandles;
        // handles != null
        boolean handlesJavaLangObjectNull = false;



        // Source 2 (the back image) calls finish() and source 1 (the more-top row) calls
        // shoeMore(). If handles is null, the click is dropped, and any other source id is
        // ignored.
        switch(sourceId) {
            case 2: {
                // handles != null
                handlesJavaLangObjectNull = (handles) != (null);
                if (handlesJavaLangObjectNull) {



                    handles.finish();
                }
                break;
            }
            case 1: {
                // handles != null
                handlesJavaLangObjectNull = (handles) != (null);
                if (handlesJavaLangObjectNull) {



                    handles.shoeMore();
                }
                break;
            }
        }
    }

    @NonNull
    public static LayoutGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so this behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from com.lanrolio.kexin.R. DataBindingUtil inflates it under
        // root and returns this binding type.
        return DataBindingUtil.<LayoutGoodslistBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_goodslist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_goodslist, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGoodslistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodslistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. A null or different tag makes equals return
        // false, and the exception message includes the actual tag.
        if (!"layout/layout_goodslist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGoodslistBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so there is never a change to handle here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handles
        flag 1 (0x2L): null
    flag mapping end*/
}
