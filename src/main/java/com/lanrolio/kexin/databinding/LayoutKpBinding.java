/*
 * Holds typed references to the views of the layout_kp layout: a root RelativeLayout, two images
 * and a text view, with no variables or click listeners. Callers get an instance through inflate
 * or bind. Every path ends in the private constructor, which asks mapBindings for four slots using
 * sViewsWithIds and casts each slot to its view type. The single dirty bit only records whether
 * executeBindings has run since the last invalidateAll, and that pass changes no view.
 */
package com.lanrolio.kexin.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrolio.kexin.R;

public class LayoutKpBinding  extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 hold the id-mapped views. Slot 0 is taken by the root, which is why 4 is
        // passed to mapBindings.
        sViewsWithIds.put(R.id.splash_img_kp, 1);
        sViewsWithIds.put(R.id.splash_text_dj, 2);
        sViewsWithIds.put(R.id.splash_img_btom, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView splashImgBtom;
    @NonNull
    public final android.widget.ImageView splashImgKp;
    @NonNull
    public final android.widget.TextView splashTextDj;

    // runtime data flags
    private long mDirtyFlags = -1L;

    public LayoutKpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0);
    }
    private LayoutKpBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so a second bind on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.splashImgBtom = (android.widget.ImageView) bindings[3];
        this.splashImgKp = (android.widget.ImageView) bindings[1];
        this.splashTextDj = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings stays true until the first
        // executeBindings.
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
            // Any nonzero value counts as pending, including the starting -1 before invalidateAll
            // narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value without storing anything.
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
            // Resets the flags under the lock, so hasPendingBindings turns false once a pass has
            // started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	
    @NonNull
    public static LayoutKpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutKpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_kp and returns its binding. When attachToRoot is true,
        // the view is also added to root.
        return (LayoutKpBinding)android.databinding.DataBindingUtil.<LayoutKpBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_kp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutKpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutKpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_kp, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutKpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutKpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check instead of throwing.
        if (!"layout/layout_kp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutKpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
