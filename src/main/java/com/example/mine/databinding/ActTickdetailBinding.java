/*
 * Binds the act_tickdetail layout: a ScrollView root holding a top bar, a time TextView and a
 * LinearLayout, each exposed as a final field. Both static inflate paths end in bind or
 * DataBindingUtil, and the tag check leads to the constructor. The constructor maps three ids to
 * slots 1 to 3, casts them, tags the root and calls invalidateAll. The layout has no variables, so
 * executeBindings only clears the dirty flag set by invalidateAll.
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

public class ActTickdetailBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three ids plus the root in slot 0 account for the 4 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tickdetailact_top, 1);
        sViewsWithIds.put(R.id.tickdetailact_text_time, 2);
        sViewsWithIds.put(R.id.tickdetailact_lin_imges, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * A LinearLayout read from slot 3. The layout must declare that view with this class, or the
     * constructor's cast fails.
     */
    @NonNull
    public final android.widget.LinearLayout tickdetailactLinImges;
    @NonNull
    public final android.widget.TextView tickdetailactTextTime;
    @NonNull
    public final com.lanrolio.kexin.widgets.TopBarCommon tickdetailactTop;

    public ActTickdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns four entries, with the root in slot 0. Any id not found in the tree leaves its
        // slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout/act_tickdetail_0 tag on the root. setRootTag then attaches this
        // binding to the same view.
        this.mboundView0.setTag(null);
        this.tickdetailactLinImges = (android.widget.LinearLayout) bindings[3];
        this.tickdetailactTextTime = (android.widget.TextView) bindings[2];
        this.tickdetailactTop = (com.lanrolio.kexin.widgets.TopBarCommon) bindings[1];
        setRootTag(root);
        // Called after every field is set, so the rebind it requests never sees an unassigned
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1. Any nonzero value makes
                // hasPendingBindings return true.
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
            // No variables exist in this layout, so the value is ignored and true is returned for
            // every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero observable fields, so no id matches and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so hasPendingBindings returns false once
            // this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTickdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActTickdetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_tickdetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTickdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.act_tickdetail, null, false), bindingComponent);
    }

    @NonNull
    public static ActTickdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or with no tag, throws a RuntimeException that shows
        // the tag it found.
        if (!"layout/act_tickdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTickdetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
