/*
 * Binds a layout holding a size hint text, a second hint text and a FlowNewLayout to an int theme
 * value and a Specification. setThteme stores the theme, sets bit 0x2 and requests a rebind.
 * executeBindings then picks goodsitembuyTextSizehint's text color from one of two color
 * resources. setSpecification only stores its value, and executeBindings does not read it. The
 * second hint text and the FlowNewLayout are found by id and exposed for callers to fill.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.Specification;
import com.lanrolio.kexin.widgets.FlowNewLayout;

public class ItemFlowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The ids map to bindings indices 2 and 3; those views are found by id, so their tags stay
        // untouched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goodsitembuy_text_sizehints, 2);
        sViewsWithIds.put(R.id.goodsitembuy_fram_sizes, 3);
    }
    // views
    @NonNull
    public final FlowNewLayout goodsitembuyFramSizes;
    @NonNull
    public final TextView goodsitembuyTextSizehint;
    @NonNull
    public final TextView goodsitembuyTextSizehints;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private Specification mSpecification;
    @Nullable
    private int mThteme;

    /**
     * 0x2 marks a theme change and 0x4 a full rebind; onChangeSpecification sets 0x1. The value is
     * -1 until invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; onFieldChange maps slot 0 to the Specification.
        super(bindingComponent, root, 1);
        // The count 4 covers indices 0 to 3: the root RelativeLayout, the tagged hint text, and
        // the two views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.goodsitembuyFramSizes = (FlowNewLayout) bindings[3];
        this.goodsitembuyTextSizehint = (android.widget.TextView) bindings[1];
        this.goodsitembuyTextSizehint.setTag(null);
        this.goodsitembuyTextSizehints = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask, so a full rebind recomputes the text color.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 90 is cast to Integer and unboxed, so a null value throws NullPointerException and a
        // value of another type throws ClassCastException.
        if (90 == variableId) {
            setThteme((Integer) variable);
        } else if (83 == variableId) {
            setSpecification((Specification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mThteme is a primitive int and holds 0 until set. With 0, the first pass picks c_111111.
     */
    public void setThteme(int thteme) {
        this.mThteme = thteme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public int getThteme() {
        return mThteme;
    }
    public void setSpecification(@Nullable Specification specification) {
        // The value is only stored: no dirty bit, no notification and no rebind request follow.
        this.mSpecification = specification;
    }
    @Nullable
    public Specification getSpecification() {
        return mSpecification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpecification((Specification) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecification(Specification Specification, int fieldId) {
        // Only fieldId 0 sets 0x1. Any other property id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final int thteme = mThteme;
        boolean themeEq1 = false;
        // white text for theme 1, dark text otherwise
        int goodsitembuyTextSizehintColor = 0;

        // 0x6 covers a theme change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                themeEq1 = (thteme) == (1);

            if ((dirtyFlags & 0x6L) != 0) {
                if (themeEq1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (themeEq1) {
                        // The white color comes from com.example.cart.R and c_111111 from
                        // com.lanrolio.kexin.R. Example: setThteme(1) sets 0x2, and the next pass
                        // selects white.
                        goodsitembuyTextSizehintColor = getColorFromResource(goodsitembuyTextSizehint, com.example.cart.R.color.white);
                }
                else {
                        goodsitembuyTextSizehintColor = getColorFromResource(goodsitembuyTextSizehint, R.color.c_111111);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // This runs under the same 0x6 mask, so the color is applied only in passes where
                // it was recomputed.
                this.goodsitembuyTextSizehint.setTextColor(goodsitembuyTextSizehintColor);
        }
    }
    @NonNull
    public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFlowBinding)DataBindingUtil.<ItemFlowBinding>inflate(inflater, R.layout.item_flow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.item_flow, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_flow is accepted; any other tag, or none, throws.
        if (!"layout/item_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFlowBinding(bindingComponent, view);
    }
}
