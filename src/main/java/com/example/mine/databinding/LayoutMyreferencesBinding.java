/*
 * Exposes the views of the layout_myreferences screen as typed fields: a top bar, a
 * SmartRefreshLayout, a refresh animation image and a RecyclerView. No variables or expressions
 * are bound, so a binding pass only clears the dirty flag. The constructor pulls the views from
 * the array that mapBindings fills, with sViewsWithIds fixing the slots of id'd views. The static
 * inflate overloads build the tree from R.layout.layout_myreferences, and bind adopts an existing
 * root after checking its layout tag.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.mine.R;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutMyreferencesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are assigned by view id; slot 0 is reserved for the LinearLayout root, so
        // the array passed to mapBindings has 5 slots.
        sViewsWithIds.put(R.id.myreferences_top, 1);
        sViewsWithIds.put(R.id.myreferences_smartRefresh, 2);
        sViewsWithIds.put(R.id.anim_refresh, 3);
        sViewsWithIds.put(R.id.myreferences_recyclew, 4);
    }
    // views
    @NonNull
    public final ImageView animRefresh;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView myreferencesRecyclew;
    @NonNull
    public final SmartRefreshLayout myreferencesSmartRefresh;
    @NonNull
    public final TopBarCommon myreferencesTop;

    private long mDirtyFlags = -1L;

    public LayoutMyreferencesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array. For example, R.id.myreferences_recyclew maps to slot 4 and is cast
        // to RecyclerView below; a changed view type in the layout throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.animRefresh = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it. The four id'd views carry no
        // binding tag.
        this.mboundView0.setTag(null);
        this.myreferencesRecyclew = (RecyclerView) bindings[4];
        this.myreferencesSmartRefresh = (SmartRefreshLayout) bindings[2];
        this.myreferencesTop = (TopBarCommon) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock so that hasPendingBindings and executeBindings see it
        // consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Reads and clears the flag atomically. With no expressions to apply, clearing it is the
        // whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutMyreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return (LayoutMyreferencesBinding)DataBindingUtil.<LayoutMyreferencesBinding>inflate(inflater, R.layout.layout_myreferences, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_myreferences, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMyreferencesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreferencesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to a different layout throws RuntimeException
        // here.
        if (!"layout/layout_myreferences_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyreferencesBinding(bindingComponent, view);
    }
}
