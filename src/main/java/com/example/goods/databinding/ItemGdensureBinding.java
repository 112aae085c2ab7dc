/*
 * Binds the item_gdensure layout, a LinearLayout root with one TextView, to a single String
 * variable, name. setName, or setVariable with id 50, stores the value, sets dirty bit 0x1 under
 * the lock and requests a rebind. invalidateAll instead sets bit 0x2. executeBindings takes both
 * bits, reads mName and writes it into the TextView whenever either bit was set. The static
 * inflate and bind methods build instances the same way as the other bindings in this package,
 * including the layout tag check.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;

public class ItemGdensureBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because neither view has an id. mapBindings reaches both through their layout tags,
        // which gives the two slots used in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private String mName;

    public ItemGdensureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both tags are cleared after mapping, so neither view is picked up as a binding target
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set here, not the name bit. executeBindings masks
                // with 0x3, so the text is still written, with a null name on the first pass.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // 50 is the id this binding uses for name. A value that is not a String throws
            // ClassCastException at the cast.
            case 50 :
                setName((String) variable);
                variableSet= true;
                break;
            default:
                // An unknown id returns false, so the caller can tell the variable does not belong
                // to this layout.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        // A String cannot be observed, so there is no updateRegistration call. Only this setter or
        // invalidateAll triggers a new pass.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 50 are notified first, then a rebind is scheduled. The TextView
        // changes on that later pass, not during this call.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String name = null;
        // The flags are snapshotted and cleared under the lock. A setName that runs during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // mName is read outside the lock, so the pass shows whatever value is current at
                // this moment.
                name = mName;
        // 0x3 covers both the name bit and the full-rebind bit. For example, after setName alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the text is set. After invalidateAll alone the
        // flags are 0x2, and 0x2 & 0x3 = 2, so it is also set.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }

    @NonNull
    public static ItemGdensureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdensureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping R.layout.item_gdensure to this class.
        return (ItemGdensureBinding) DataBindingUtil.inflate(inflater, R.layout.item_gdensure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGdensureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdensureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips the root's layout attributes, and bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.item_gdensure, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGdensureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdensureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag, a null tag included, is rejected with a
        // RuntimeException.
        if (!"layout/item_gdensure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdensureBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
