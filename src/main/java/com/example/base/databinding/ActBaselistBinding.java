/*
 * Binds the act_baselist layout, whose root LinearLayout holds a TopBarCommon, a
 * SmartRefreshLayout and a RecyclerView, and exposes those three as public fields. The static
 * inflate and bind methods each return a binding for the layout's root view. The layout declares
 * no variables, so the cycle of invalidateAll, requestRebind and executeBindings only clears a
 * flag and changes no view.
 */
package com.example.base.databinding;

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
import android.widget.LinearLayout;

import com.example.base.R;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActBaselistBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is always the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.baselist_top, 1);
        sViewsWithIds.put(R.id.baselist_smartRefresh, 2);
        sViewsWithIds.put(R.id.baselist_recyclew, 3);
    }

    @NonNull
    public final RecyclerView baselistRecyclew;
    @NonNull
    public final SmartRefreshLayout baselistSmartRefresh;
    @NonNull
    public final TopBarCommon baselistTop;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActBaselistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The array has 4 slots: the root view plus the three ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        baselistRecyclew = (RecyclerView) bindings[3];

        baselistSmartRefresh = (SmartRefreshLayout) bindings[2];

        baselistTop = (TopBarCommon) bindings[1];

        mboundView0 = (LinearLayout) bindings[0];

        // The root's tag is cleared, and setRootTag then stores this binding on the root so it can
        // be looked up from the view.
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds the lock on this.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        // Schedules executeBindings instead of running it right away.
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Takes and clears the flags under the lock; no view depends on them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @NonNull
    public static ActBaselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBaselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is read from com.example.cart.R, but the view ids come from
        // com.example.base.R.
        return DataBindingUtil.<ActBaselistBinding> inflate(inflater, com.example.cart.R.layout.act_baselist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBaselistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBaselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(com.example.cart.R.layout.act_baselist, null, false), bindingComponent);
    }

    @NonNull
    public static ActBaselistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBaselistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of act_baselist carries this tag. A view from any other layout, or one
        // with no tag, makes bind throw a RuntimeException.
        if (!"layout/act_baselist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActBaselistBinding(bindingComponent, view);
    }
}
