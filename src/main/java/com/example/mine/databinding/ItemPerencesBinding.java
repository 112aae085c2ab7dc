/*
 * Gives typed access to the twelve views of the item_perences layout so callers can reach them
 * without findViewById. The layout binds no variables, so each binding pass only clears the dirty
 * state. The static inflate and bind methods create or adopt the view tree, and bind checks the
 * root's layout tag before constructing. The constructor then takes each view from the array that
 * mapBindings fills, using sViewsWithIds to put id'd views in fixed slots, with the
 * SwipeMenuLayout root in slot 0.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.widgets.SwipeMenuLayout;

public class ItemPerencesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 11 are taken here and slot 0
     * is left for the root, so the size passed to mapBindings must be 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_rel_cont, 1);
        sViewsWithIds.put(R.id.item_lin_left, 2);
        sViewsWithIds.put(R.id.remark, 3);
        sViewsWithIds.put(R.id.numbers, 4);
        sViewsWithIds.put(R.id.conditions, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cont, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.canget, 9);
        sViewsWithIds.put(R.id.hasget, 10);
        sViewsWithIds.put(R.id.perences_delete, 11);
    }
    // views
    @NonNull
    public final TextView canget;
    @NonNull
    public final TextView conditions;
    @NonNull
    public final TextView cont;
    @NonNull
    public final ImageView hasget;
    @NonNull
    public final LinearLayout itemLinLeft;
    @NonNull
    public final RelativeLayout itemRelCont;
    @NonNull
    public final TextView numbers;
    @NonNull
    public final TextView perencesDelete;
    @NonNull
    public final TextView remark;
    @NonNull
    public final SwipeMenuLayout swipemenuLayout;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x1, the
     * only flag this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ItemPerencesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks root and fills a 12-slot array. For example, the view with id
        // R.id.perences_delete lands in slot 11 and is cast to TextView below. A cast throws
        // ClassCastException if a view's type in the layout no longer matches.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.canget = (TextView) bindings[9];
        this.conditions = (TextView) bindings[5];
        this.cont = (TextView) bindings[7];
        this.hasget = (ImageView) bindings[10];
        this.itemLinLeft = (LinearLayout) bindings[2];
        this.itemRelCont = (RelativeLayout) bindings[1];
        this.numbers = (TextView) bindings[4];
        this.perencesDelete = (TextView) bindings[11];
        this.remark = (TextView) bindings[3];
        this.swipemenuLayout = (SwipeMenuLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapBindings has read it. Calling this
        // class's bind on the same root again would then fail the tag check and throw.
        this.swipemenuLayout.setTag(null);
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[6];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, so invalidateAll, hasPendingBindings
        // and executeBindings see one consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Reads and clears the flags in one locked step. There are no expressions to apply, so
        // clearing them is the whole pass, and afterwards hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPerencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPerencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_perences under root, attaches it only when
        // attachToRoot is true, and returns the binding for that layout.
        return (ItemPerencesBinding)DataBindingUtil.<ItemPerencesBinding>inflate(inflater, R.layout.item_perences, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPerencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPerencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is never attached, then goes through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_perences, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPerencesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPerencesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a view with no tag fails the check instead of throwing
        // NullPointerException. Any other tag, such as one from a different layout, throws
        // RuntimeException.
        if (!"layout/item_perences_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPerencesBinding(bindingComponent, view);
    }
}
