/*
 * Holds typed references to the views of the activity_my_dynamic layout and connects them to the
 * data binding framework. Each inflate and bind path ends in the private constructor, which
 * receives a view tree whose root carries the tag layout/activity_my_dynamic_0. The constructor
 * asks mapBindings to place the root, title bar, back icon and frame container into numbered
 * slots, then casts each slot to its view type. No variables are kept, so the one dirty bit set by
 * invalidateAll is only cleared by executeBindings and no view is changed.
 */
package com.lanrolio.kexin.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.message.R;

public class ActivityMyDynamicBinding  extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // the root, so numbering starts at 1 and must stay below the count of 4 passed in the
        // constructor.
        sViewsWithIds.put(R.id.rll_title, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.like_dynamic, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView iconBack;
    @NonNull
    public final android.widget.FrameLayout likeDynamic;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rllTitle;

    // runtime data flags
    private long mDirtyFlags = -1L;

    public ActivityMyDynamicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0);
    }
    private ActivityMyDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // 4 is the slot count: the root at 0 plus the three ids in sViewsWithIds. Adding an id at
        // index 4 without raising this count would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconBack = (android.widget.ImageView) bindings[2];
        this.likeDynamic = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks. setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rllTitle = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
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
        boolean variableSet = true;
            // Returns true for any id or value, and nothing is stored.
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
            // Copies and resets the flags under the lock, so an invalidateAll that arrives later
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	
    @NonNull
    public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMyDynamicBinding)android.databinding.DataBindingUtil.<ActivityMyDynamicBinding>inflate(inflater, com.lanrolio.kexin.R.layout.activity_my_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below also applies
        // to this path.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.activity_my_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDynamicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag. Calling equals on the literal makes a null
        // tag fail here instead of throwing. A view already bound once also fails, because the
        // constructor cleared its tag.
        if (!"layout/activity_my_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDynamicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
