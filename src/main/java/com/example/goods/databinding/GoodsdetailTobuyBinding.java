/*
 * Binds the goodsdetail_tobuy view tree to typed fields, so callers get its sixteen child views
 * and its root without looking each one up by ID. The static inflate overloads inflate the layout
 * and pass it on, and bind builds an instance only when the root view's tag names this layout. The
 * constructor has mapBindings walk the tree once and fill an array whose slots are set by
 * sViewsWithIds, then casts each slot into a final field. mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending. The layout has no variables, so
 * executeBindings only clears that flag.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.widgets.FlowLayout;
import com.lanrolio.kexin.widgets.FlowNewLayout;

public class GoodsdetailTobuyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final NestedScrollView goodsitemScrollview;
    public final TextView goodsitemTextColorhint;
    public final FlowLayout goodsitembuyFramColors;
    public final FlowNewLayout goodsitembuyFramSizes;
    public final ImageView goodsitembuyImgAdd;
    public final ImageView goodsitembuyImgCancel;
    public final ImageView goodsitembuyImgCut;
    public final ImageView goodsitembuyImgIcon;
    public final LinearLayout goodsitembuyLinNumber;
    public final TextView goodsitembuyTextAddcart;
    public final TextView goodsitembuyTextBuy;
    public final TextView goodsitembuyTextNumber;
    public final TextView goodsitembuyTextNumberhint;
    public final TextView goodsitembuyTextOldprice;
    public final TextView goodsitembuyTextPrice;
    public final TextView goodsitembuyTextSizehint;
    /**
     * -1L has every bit set, so the binding counts as dirty before the constructor's invalidateAll
     * narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.goodsitembuy_img_cancel, 1);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_img_icon, 2);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_price, 3);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_oldprice, 4);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_scrollview, 5);
        sViewsWithIds.put(R.id.goodsitembuy_text_sizehint, 6);
        sViewsWithIds.put(R.id.goodsitembuy_fram_sizes, 7);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_text_colorhint, 8);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_fram_colors, 9);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_numberhint, 10);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_lin_number, 11);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_img_add, 12);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_number, 13);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_img_cut, 14);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_addcart, 15);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_buy, 16);
    }

    public GoodsdetailTobuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 17 covers slot 0 for the root RelativeLayout plus slots 1 to 16 from
        // sViewsWithIds; a length smaller than the highest slot plus one would leave no room for
        // that view.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.goodsitemScrollview = (NestedScrollView) bindings[5];
        this.goodsitemTextColorhint = (TextView) bindings[8];
        this.goodsitembuyFramColors = (FlowLayout) bindings[9];
        this.goodsitembuyFramSizes = (FlowNewLayout) bindings[7];
        this.goodsitembuyImgAdd = (ImageView) bindings[12];
        this.goodsitembuyImgCancel = (ImageView) bindings[1];
        this.goodsitembuyImgCut = (ImageView) bindings[14];
        this.goodsitembuyImgIcon = (ImageView) bindings[2];
        this.goodsitembuyLinNumber = (LinearLayout) bindings[11];
        this.goodsitembuyTextAddcart = (TextView) bindings[15];
        this.goodsitembuyTextBuy = (TextView) bindings[16];
        this.goodsitembuyTextNumber = (TextView) bindings[13];
        this.goodsitembuyTextNumberhint = (TextView) bindings[10];
        this.goodsitembuyTextOldprice = (TextView) bindings[4];
        this.goodsitembuyTextPrice = (TextView) bindings[3];
        this.goodsitembuyTextSizehint = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the "layout/goodsdetail_tobuy_0" tag that bind tested, so a later bind call on
        // this same root fails the tag check and throws instead of mapping the tree again.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending, and this layout uses only the single
            // bit.
            this.mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings, which then resets the flags.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings sets the flags
            // back to zero.
            return this.mDirtyFlags != 0;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The copied value is never read because there are no expressions to evaluate;
            // resetting the field to zero is the only effect.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GoodsdetailTobuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsdetailTobuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. When attachToRoot is true, DataBindingUtil adds the inflated view to
        // root.
        return (GoodsdetailTobuyBinding) DataBindingUtil.inflate(inflater, com.example.goods.R.layout.goodsdetail_tobuy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsdetailTobuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsdetailTobuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere, and then sends it through
        // the same tag check as bind.
        return bind(inflater.inflate(com.example.goods.R.layout.goodsdetail_tobuy, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static GoodsdetailTobuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsdetailTobuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout carries a different tag, or none at
        // all, so it fails this test and reaches the exception.
        if ("layout/goodsdetail_tobuy_0".equals(view.getTag())) {
            return new GoodsdetailTobuyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and every id gets true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks this binding dirty.
        return false;
    }
}
