/*
 * Binds the act_adress screen: the top bar, refresh layout and list are found by id, and the add
 * text also gets a click listener. The screen supplies its AdressOnclick through setAddonclick or
 * through setVariable with id 1. The listener is attached once, on the first executeBindings after
 * invalidateAll. On each click _internalCallbackOnClick reads whichever handler is current, so
 * replacing the handler never requires reattaching the listener. Bit 0x1 of mDirtyFlags tracks the
 * handler and bit 0x2 a full rebind, and both are changed under the instance lock.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.mine.R;

/**
 * Binding for the act_adress address list: top bar, refresh layout, list and the add text,
 * whose clicks go to addonclick.
 */
public class ActAdressBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the add
        // text, are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adressact_top, 2);
        sViewsWithIds.put(R.id.addressact_smaert_refresh, 3);
        sViewsWithIds.put(R.id.adressact_recyclew, 4);
    }
    // views
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout addressactSmaertRefresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView adressactRecyclew;
    @NonNull
    public final android.widget.TextView adressactTextAdd;
    @NonNull
    public final com.lanrolio.kexin.widgets.TopBarCommon adressactTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lanrolio.kexin.activity.AdressListAct.AdressOnclick mAddonclick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActAdressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the add text, and the three id-mapped views at 2 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addressactSmaertRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.adressactRecyclew = (android.support.v7.widget.RecyclerView) bindings[4];
        this.adressactTextAdd = (android.widget.TextView) bindings[1];
        this.adressactTextAdd.setTag(null);
        this.adressactTop = (com.lanrolio.kexin.widgets.TopBarCommon) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, which is the bit executeBindings checks
                // before attaching the click listener.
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
        // Id 1 is the handler variable; any other id is refused with false and nothing is stored.
        if (1 == variableId) {
            setAddonclick((com.lanrolio.kexin.activity.AdressListAct.AdressOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddonclick(@Nullable com.lanrolio.kexin.activity.AdressListAct.AdressOnclick Addonclick) {
        this.mAddonclick = Addonclick;
        synchronized(this) {
            // Marks only the handler bit, which executeBindings does not act on, because the click
            // path reads mAddonclick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.activity.AdressListAct.AdressOnclick getAddonclick() {
        return mAddonclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.activity.AdressListAct.AdressOnclick addonclick = mAddonclick;
        // Example: after construction the flags are 0x2, so the listener is set; a later
        // setAddonclick leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.adressactTextAdd.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the field at click time, so the newest handler gets the click; before any
                // handler is set, or after it is set to null, the click is dropped.
                com.lanrolio.kexin.activity.AdressListAct.AdressOnclick addonclick = mAddonclick;
                if ((addonclick) != (null)) {
                    addonclick.addAdress();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActAdressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAdressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAdressBinding>inflate(inflater, com.lanrolio.kexin.R.layout.act_adress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAdressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Falls back to the default component when the caller supplies none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAdressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are attached before bind checks the tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.act_adress, null, false), bindingComponent);
    }
    @NonNull
    public static ActAdressBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAdressBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root from any other layout with a RuntimeException that names the tag it
        // found.
        if (!"layout/act_adress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAdressBinding(bindingComponent, view);
    }
}
