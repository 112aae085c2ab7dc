/*
 * Binds the act_tick layout: a LinearLayout root holding a top bar, a RecyclerView and a TextView,
 * each exposed as a final field. The bind method checks the root tag. The constructor then has
 * mapBindings fill a four-slot array from the three-entry id table and casts each slot.
 * invalidateAll sets the dirty flag, and executeBindings clears it, since the layout has no
 * variables.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mine.R;

public class ActTickBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 for the three ids, plus slot 0 for the root, give the size 4 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tickact_top, 1);
        sViewsWithIds.put(R.id.tickact_recyclew, 2);
        sViewsWithIds.put(R.id.tickact_text_tick, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView tickactRecyclew;
    @NonNull
    public final android.widget.TextView tickactTextTick;
    /**
     * Slot 1 must be a TopBarCommon widget, or the cast in the constructor throws
     * ClassCastException.
     */
    @NonNull
    public final com.lanrolio.kexin.widgets.TopBarCommon tickactTop;

    public ActTickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id absent from the inflated tree leaves its slot, and therefore its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout/act_tick_0 tag that bind matched. setRootTag below then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.tickactRecyclew = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tickactTextTick = (android.widget.TextView) bindings[3];
        this.tickactTop = (com.lanrolio.kexin.widgets.TopBarCommon) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It stays set until executeBindings resets it, and
                // hasPendingBindings reads it.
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
        // Nothing is stored, since the layout declares no variables. The method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets under the same lock as invalidateAll, so a request made after this point
            // stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActTickBinding) DataBindingUtil.inflate(inflater, R.layout.act_tick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_tick, null, false), bindingComponent);
    }

    @NonNull
    public static ActTickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/act_tick_0 passes. Any other tag, including null, raises a
        // RuntimeException that quotes it.
        if (!"layout/act_tick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTickBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
