/*
 * Binds a cart item bean into an inflated item_ordersuregoods row: the name into mboundView1, a
 * count line into mboundView2 and a price line into mboundView3. Two variables, cartitem and
 * click, arrive through their setters or through setVariable by id. Each setter sets its own dirty
 * bit and requests a rebind, and invalidateAll sets a third. executeBindings reads the bits and
 * rewrites the three texts only when cartitem changed or everything was invalidated. The row's
 * views are private, so the bean is the only way to change its texts.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.cart.R;

/**
 * Binds one goods row of the item_ordersuregoods layout: name, count and shown price of the
 * cart item. click is kept for the row's handlers.
 */
public class ItemOrdersuregoodsBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean.CartItemListBean mCartitem;
    @Nullable
    private com.example.cart.activity.OrderSureAct.OrderSureClick mClick;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrdersuregoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and three texts, all found by tag since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is kept apart from cartitem's 0x1 and click's 0x2, and the 0x5 mask in
                // executeBindings lets it through together with 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setCartitem and id 13 to setClick; other ids return false and change
        // nothing. Null passes the cast and clears the variable, while a value of another type
        // throws ClassCastException.
        if (9 == variableId) {
            setCartitem((com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean.CartItemListBean) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.cart.activity.OrderSureAct.OrderSureClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartitem(@Nullable com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean.CartItemListBean Cartitem) {
        this.mCartitem = Cartitem;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask, so every new cartitem, null included, rewrites all three
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean.CartItemListBean getCartitem() {
        return mCartitem;
    }

    public void setClick(@Nullable com.example.cart.activity.OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so a new click alone leads to a pass that leaves the
            // texts untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.cart.activity.OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen under one lock, so bits set while the pass runs
            // survive for the next rebind.
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartitem = mCartitem;
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        java.lang.String cartitemName = null;
        java.lang.String cartitemCountText = null;
        java.lang.String cartitemPriceText = null;
        // With cartitem null, all three texts stay null and the row is cleared; with only bit 0x2
        // set, this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (cartitem != null) {
                // A missing kocSpu leaves the name null, while the count and price are still
                // filled.
                if (cartitem.getKocSpu() != null) {
                    cartitemName = cartitem.getKocSpu().getName();
                }
                // The string resource is the format pattern and getCount is its only argument, so
                // the pattern must need no more than that one argument, or String.format throws.
                cartitemCountText = java.lang.String.format(mboundView2.getResources().getString(R.string.myorderlist_string_number), cartitem.getCount());
                java.math.BigDecimal showPrice = cartitem.getKocSku() == null ? null : cartitem.getKocSku().getShowPrice();
                // A missing kocSku or showPrice leaves the price text null. Otherwise 99.90 gives
                // 99.9 after rounding and stripping, 100.00 gives 100, and 5.555 rounds half up to
                // 5.56, each placed after the rem_mark string.
                if (showPrice != null) {
                    cartitemPriceText = mboundView3.getResources().getString(com.example.base.R.string.rem_mark)
                            + showPrice.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                }
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cartitemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cartitemCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cartitemPriceText);
        }
    }

    @NonNull
    public static ItemOrdersuregoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersuregoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This path can attach the view to root when attachToRoot is true; the one-argument form
        // always inflates detached.
        return DataBindingUtil.<ItemOrdersuregoodsBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_ordersuregoods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersuregoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersuregoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_ordersuregoods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersuregoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersuregoodsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, throws a RuntimeException
        // showing the tag found.
        if (!"layout/item_ordersuregoods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersuregoodsBinding(bindingComponent, view);
    }
}
