/*
 * Holds typed references to the four id-bearing views of the item_gd_top layout and its
 * RelativeLayout root, found by one mapBindings pass in the constructor. The class declares no
 * variables, so setVariable, onFieldChange and executeBindings change no view, and executeBindings
 * only clears the pending bits. The static inflate overloads either go through DataBindingUtil or
 * inflate the layout and pass the root to bind. bind checks the root's tag before it builds an
 * instance.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.goods.weight.CustomJzvd;
import com.lanrolio.kexin.R;

public class ItemGdTopBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots 1 to 4 here give an array size of 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gd_top_cjd, 1);
        sViewsWithIds.put(R.id.gd_play, 2);
        sViewsWithIds.put(R.id.gd_close, 3);
        sViewsWithIds.put(R.id.gd_top_img, 4);
    }
    // views
    @NonNull
    public final ImageView gdClose;
    @NonNull
    public final ImageView gdPlay;
    @NonNull
    public final CustomJzvd gdTopCjd;
    @NonNull
    public final ImageView gdTopImg;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemGdTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 means no observable objects are registered with the base class.
        super(bindingComponent, root, 0);
        // The casts below rely on these slot numbers matching sViewsWithIds. If a view moves in
        // the layout and only one side is updated, a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.gdClose = (ImageView) bindings[3];
        this.gdPlay = (ImageView) bindings[2];
        this.gdTopCjd = (CustomJzvd) bindings[1];
        this.gdTopImg = (ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which is the tag that bind checks. The binding itself is
        // stored separately by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag ("null" in the mapping) and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so hasPendingBindings turns false once a
        // pass runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemGdTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping R.layout.item_gd_top to this class.
        return (ItemGdTopBinding) DataBindingUtil.inflate(inflater, R.layout.item_gd_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGdTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout attributes are not applied
        // until a caller adds it to a parent.
        return bind(inflater.inflate(R.layout.item_gd_top, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGdTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag or another layout's tag throws here instead of failing later on a
        // bad cast.
        if (!"layout/item_gd_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdTopBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
