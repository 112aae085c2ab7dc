/*
 * Binds a PromotionListBean into an inflated item_orderpromote view: its label goes to mboundView1
 * and its description to mboundView2. setPromotion, called directly or through setVariable with id
 * 68, stores the bean, marks bit 0x1 dirty and requests a rebind; invalidateAll marks bit 0x2.
 * executeBindings later takes the bits and, if either is set, copies both strings into the two
 * texts. No view is exposed, so the bean is the only way to change what the row shows.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.cart.R;

/**
 * Binds one item_orderpromote row: the promotion label and its description.
 */
public class ItemOrderpromoteBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups. Slot 0 is the root and slots 1 and 2 are the two texts found by
        // their binding tags, which gives the three slots mapBindings allocates.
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
    private com.lanrolio.kexin.bean.cart.order.PromotionListBean mPromotion;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderpromoteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The two text views' tags are cleared as well, leaving those tags free once mapping is
        // done.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits beside promotion's 0x1, so the 0x3 mask in executeBindings catches both
                // a new bean and a full invalidation.
                mDirtyFlags = 0x2L;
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
        // Only id 68 is taken; other ids return false and leave mPromotion as it was. A value that
        // is not a PromotionListBean throws ClassCastException at the cast.
        if (68 == variableId) {
            setPromotion((com.lanrolio.kexin.bean.cart.order.PromotionListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotion(@Nullable com.lanrolio.kexin.bean.cart.order.PromotionListBean Promotion) {
        // Stored before the lock is taken; the dirty bit and the rebind request make
        // executeBindings pick the bean up later, not at once.
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.cart.order.PromotionListBean getPromotion() {
        return mPromotion;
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
            // The flags are swapped to zero inside the lock, so bits set by a concurrent
            // setPromotion are left for the next pass.
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.bean.cart.order.PromotionListBean promotion = mPromotion;
        // Both texts default to null, so a null promotion clears the label and the description
        // rather than leaving old text.
        java.lang.String promotionLabel = null;
        java.lang.String promotionDescription = null;
        // Both bits are inside 0x3, so any pass with dirty flags writes the texts, and a pass with
        // none writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (promotion != null) {
                promotionLabel = promotion.getLabel();
                promotionDescription = promotion.getPromotionDescription();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, promotionLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, promotionDescription);
        }
    }

    @NonNull
    public static ItemOrderpromoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderpromoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderpromoteBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_orderpromote, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderpromoteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderpromoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached and passes through bind, which enforces the layout marker
        // tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_orderpromote, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderpromoteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderpromoteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws a RuntimeException showing the
        // tag it found.
        if (!"layout/item_orderpromote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderpromoteBinding(bindingComponent, view);
    }
}
