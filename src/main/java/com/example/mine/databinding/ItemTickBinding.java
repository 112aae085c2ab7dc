/*
 * Gives typed access to the two text views of the item_tick layout. It binds no variables, so each
 * binding pass only clears its dirty flag. The views are located once in the constructor through
 * mapBindings, with sViewsWithIds putting the time text in slot 1 and the content text in slot 2.
 * The static inflate and bind methods build or adopt the view tree, and bind checks the root's
 * layout tag first.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mine.R;

public class ItemTickBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tickitem_text_time, 1);
        sViewsWithIds.put(R.id.tickitem_text_cont, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tickitemTextCont;
    @NonNull
    public final TextView tickitemTextTime;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x1, the only bit used.
     */
    private long mDirtyFlags = -1L;

    public ItemTickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A 3-slot array: slot 0 is the LinearLayout root, and slots 1 and 2 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear; the two text views are found by id.
        this.mboundView0.setTag(null);
        this.tickitemTextCont = (TextView) bindings[2];
        this.tickitemTextTime = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty and schedules a first pass, which just clears the flag.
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
            // True until the first executeBindings after construction or after an invalidateAll.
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
        // Clears the flag under the lock; there is nothing else to apply, so this is the entire
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTickBinding)DataBindingUtil.<ItemTickBinding>inflate(inflater, R.layout.item_tick, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_tick, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With the literal on the left, a view with no tag fails the check and throws
        // RuntimeException rather than NullPointerException.
        if (!"layout/item_tick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTickBinding(bindingComponent, view);
    }
}
