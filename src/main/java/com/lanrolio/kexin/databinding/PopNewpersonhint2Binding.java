/*
 * Binds the pop_newpersonhint2 layout to fields. The constructor asks the data-binding runtime to
 * walk the inflated tree once and return its id'd views, which become the view fields. The binding
 * holds no variables, so its rebind cycle only clears a dirty mask and writes nothing to the
 * views. Every static inflate and bind entry point ends in the constructor, either through
 * DataBindingUtil or directly after the root's layout tag is checked.
 */
package com.lanrolio.kexin.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrolio.kexin.R;

/**
 * Binding for the pop_newpersonhint2 popup: close button, the container for the coupon rows
 * and the button that takes them. No variables.
 */
public class PopNewpersonhint2Binding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id'd view to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids start at 1 and the array has 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closed1, 1);
        sViewsWithIds.put(R.id.popnewperson_lin, 2);
        sViewsWithIds.put(R.id.item_btn_getcoupones, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView closed1;
    @NonNull
    public final android.widget.TextView itemBtnGetcoupones;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout popnewpersonLin;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopNewpersonhint2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the root plus the three views in sViewsWithIds, so the indexes read below must
        // match that table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closed1 = (android.widget.ImageView) bindings[1];
        this.itemBtnGetcoupones = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once its views are mapped. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.popnewpersonLin = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since the layout has no variables or observed fields.
                mDirtyFlags = 0x1L;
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
            // No variable ids exist for this layout. Whatever id is passed, the call stores
            // nothing and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a concurrent invalidateAll is not
            // lost. Nothing is bound afterwards because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopNewpersonhint2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopNewpersonhint2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks this class by its layout id. root and
        // attachToRoot act as they do in LayoutInflater.
        return DataBindingUtil.<PopNewpersonhint2Binding>inflate(inflater, com.lanrolio.kexin.R.layout.pop_newpersonhint2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopNewpersonhint2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopNewpersonhint2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not applied. The binding
        // is then built via bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.pop_newpersonhint2, null, false), bindingComponent);
    }
    @NonNull
    public static PopNewpersonhint2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopNewpersonhint2Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view makes bind throw instead
        // of casting the wrong views into the slots.
        if (!"layout/pop_newpersonhint2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopNewpersonhint2Binding(bindingComponent, view);
    }
}
