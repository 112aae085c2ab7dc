/*
 * Fills the item_gd_pp block with two prices read from a ProductPrice and sends clicks on its root
 * to GoodsDetailAct.GdClick.toRate. Setting price or click stores the value, sets its dirty bit
 * and requests a rebind. executeBindings reads and clears the bits under the lock, rewrites both
 * texts when the price bit or the full-rebind bit is set, and attaches the root listener only on a
 * full rebind. The click handler reads mClick at click time.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.goods.R;

/**
 * Binds the item_gd_pp price comparison block of the goods detail: the JD and Tmall prices
 * of price; a click on the block opens the price trend through click.
 */
public class ItemGdPpBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because only the root and its two bound TextViews are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.example.goods.activity.GoodsDetailAct.GdClick mClick;
    @Nullable
    private com.lanrolio.kexin.bean.ProductPrice mPrice;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGdPpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the price TextViews at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs after mCallback1 exists, so the first rebind attaches a listener that
        // is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; 0x1 and 0x2 are the click and price bits. The
                // assignment replaces the all-ones start value.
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
        // 13 goes to click and 64 to price; other ids return false. A value of the wrong type
        // fails the cast.
        if (13 == variableId) {
            setClick((com.example.goods.activity.GoodsDetailAct.GdClick) variable);
        }
        else if (64 == variableId) {
            setPrice((com.lanrolio.kexin.bean.ProductPrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.goods.activity.GoodsDetailAct.GdClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit matches no mask in executeBindings; the new handler is read when the
            // root is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.goods.activity.GoodsDetailAct.GdClick getClick() {
        return mClick;
    }

    public void setPrice(@Nullable com.lanrolio.kexin.bean.ProductPrice Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Marks only the price bit, so the next executeBindings redoes the two texts but not
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.ProductPrice getPrice() {
        return mPrice;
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
            mDirtyFlags = 0;
        }
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        com.lanrolio.kexin.bean.ProductPrice price = mPrice;
        // Both texts stay null when price is null, so both TextViews are cleared instead of
        // keeping their old text.
        java.lang.String jdPriceText = null;
        java.lang.String tmallPriceText = null;
        // 0x6 covers a price change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (price != null) {
                java.math.BigDecimal jdPrice = price.getJdPrice();
                java.math.BigDecimal tmallPrice = price.getTmallPrice();
                // A missing price shows R.string.nulls.
                jdPriceText = jdPrice == null ? mboundView1.getResources().getString(R.string.nulls)
                        : jdPrice.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                // Rounded the same way as the first price: 59.90 shows 59.9, 59.995 rounds half up
                // to 60, and a null value shows the nulls string.
                tmallPriceText = tmallPrice == null ? mboundView2.getResources().getString(R.string.nulls)
                        : tmallPrice.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, jdPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tmallPriceText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole root is the click target, and its listener is set only on a full rebind
            // because mCallback1 never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists, and a null mClick makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
                if ((click) != (null)) {
                    click.toRate();
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemGdPpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGdPpBinding>inflate(inflater, com.example.goods.R.layout.item_gd_pp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGdPpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the layout tag before building the binding.
        return bind(inflater.inflate(com.example.goods.R.layout.item_gd_pp, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGdPpBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag does not belong to item_gd_pp, for example a view
        // from another layout.
        if (!"layout/item_gd_pp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdPpBinding(bindingComponent, view);
    }
}
