/*
 * Holds direct references to the views of the dialog_coupones layout, so callers can fill the
 * three row containers and set the labels without searching the tree. A static table gives each
 * view id a slot. The constructor walks the inflated tree once, fills those slots and stores this
 * binding on the root. The layout declares no variables, so the dirty flag only records whether
 * the first rebind has run, and executeBindings has nothing to write. Create instances through
 * inflate or bind, which check the root's layout tag first.
 */
package com.example.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.base.R;

/**
 * Binding for the dialog_coupones layout: a title, a close button and three row containers
 * (unclaimed coupons, claimed coupons, service coupons) with their section labels. No variables.
 */
public class DialogCouponesBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 7 because slot 0 is always the root, so mapBindings is asked
        // for 8 slots to cover both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialg_txt_title, 1);
        sViewsWithIds.put(R.id.dialg_close, 2);
        sViewsWithIds.put(R.id.perfence_status, 3);
        sViewsWithIds.put(R.id.gd_lin_coup, 4);
        sViewsWithIds.put(R.id.perfence_status1, 5);
        sViewsWithIds.put(R.id.gd_lin_coup1, 6);
        sViewsWithIds.put(R.id.gd_lin_service, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView dialgClose;
    @NonNull
    public final android.widget.TextView dialgTxtTitle;
    @NonNull
    public final android.widget.LinearLayout gdLinCoup;
    @NonNull
    public final android.widget.LinearLayout gdLinCoup1;
    @NonNull
    public final android.widget.LinearLayout gdLinService;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView perfenceStatus;
    @NonNull
    public final android.widget.TextView perfenceStatus1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCouponesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array with the root at slot 0 and each view listed in sViewsWithIds at its
        // mapped slot. The casts below depend on those slots matching the view types in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dialgClose = (android.widget.ImageView) bindings[2];
        this.dialgTxtTitle = (android.widget.TextView) bindings[1];
        this.gdLinCoup = (android.widget.LinearLayout) bindings[4];
        this.gdLinCoup1 = (android.widget.LinearLayout) bindings[6];
        this.gdLinService = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on root so it can be
        // found again from the view.
        this.mboundView0.setTag(null);
        this.perfenceStatus = (android.widget.TextView) bindings[3];
        this.perfenceStatus1 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step; no view here has an expression, so
        // nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogCouponesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCouponesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogCouponesBinding>inflate(inflater, com.example.base.R.layout.dialog_coupones, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCouponesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCouponesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ parameters have no
        // container to apply to. The result still goes through bind and its tag check.
        return bind(inflater.inflate(com.example.base.R.layout.dialog_coupones, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCouponesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCouponesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws. Because the constructor nulls the root's tag,
        // calling bind twice on the same view also throws.
        if (!"layout/dialog_coupones_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCouponesBinding(bindingComponent, view);
    }
}
