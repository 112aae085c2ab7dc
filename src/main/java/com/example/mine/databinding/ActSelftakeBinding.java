/*
 * Binds the act_selftake layout's views plus one variable, a handler object, and sends clicks on
 * the add TextView to that handler's addSelftake. The constructor maps the views, builds a click
 * listener with source id 1 that calls back into this binding, then calls invalidateAll. The first
 * executeBindings attaches that listener to the add view. setAddonclick stores the handler and
 * sets flag 0x1, but the click path reads the field only when a click arrives, so replacing the
 * handler needs no reattachment. The dirty-flag word is shared under the binding's lock by the
 * setter, invalidateAll and executeBindings.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mine.R;

public class ActSelftakeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The add TextView is not in this table yet takes slot 1, so these ids start at 2;
        // mapBindings locates that view through its tag instead of its id.
        sViewsWithIds.put(R.id.selftakeact_top, 2);
        sViewsWithIds.put(R.id.selftakeact_smaert_refresh, 3);
        sViewsWithIds.put(R.id.selftakeact_recyclew, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lanrolio.kexin.activity.SelftakeUserListAct.SelftakeOnclick mAddonclick;

    // OnClickListeners
    private final android.view.View.OnClickListener mCallback46;
    public final android.support.v7.widget.RecyclerView selftakeactRecyclew;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout selftakeactSmaertRefresh;
    public final android.widget.TextView selftakeactTextAdd;
    public final com.lanrolio.kexin.widgets.TopBarCommon selftakeactTop;
    /**
     * -1L sets both defined bits, 0x1 for addonclick and 0x2 for the listener pass, until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActSelftakeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count: root, the add view and three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selftakeactRecyclew = (android.support.v7.widget.RecyclerView) bindings[4];
        this.selftakeactSmaertRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.selftakeactTextAdd = (android.widget.TextView) bindings[1];
        // Clears the tag that located this view during mapping, as is also done for the root.
        this.selftakeactTextAdd.setTag(null);
        this.selftakeactTop = (com.lanrolio.kexin.widgets.TopBarCommon) bindings[2];
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings checks before attaching the click listener, so
                // only an invalidate (re)attaches it.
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
        // Id 1 stands for addonclick, the same id the setter passes to notifyPropertyChanged; any
        // other id returns false to report it was not accepted.
        if (1 == variableId) {
            setAddonclick((com.lanrolio.kexin.activity.SelftakeUserListAct.SelftakeOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddonclick(@Nullable com.lanrolio.kexin.activity.SelftakeUserListAct.SelftakeOnclick Addonclick) {
        // The field write sits outside the lock, which guards only the flag word.
        this.mAddonclick = Addonclick;
        synchronized(this) {
            // ORs rather than assigns so a pending 0x2 from invalidateAll survives: the
            // constructor leaves 0x2, an early setter call makes 0x3, and executeBindings still
            // sees the 0x2 bit and attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.activity.SelftakeUserListAct.SelftakeOnclick getAddonclick() {
        return mAddonclick;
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
            // Reads and zeroes the flags under one lock, so a setter or invalidate racing with
            // this is either included now or re-marks the binding as pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.activity.SelftakeUserListAct.SelftakeOnclick addonclick = mAddonclick;
        // When only setAddonclick ran, flags are 0x1 and 0x1 & 0x2 is 0, so the listener already
        // on the view is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.selftakeactTextAdd.setOnClickListener(mCallback46);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanrolio.kexin.activity.SelftakeUserListAct.SelftakeOnclick addonclick = mAddonclick;
        // addonclick != null
        boolean addonclickJavaLangObjectNull = false;



        // The handler was copied into a local first, so the null check and the call use the same
        // reference even if setAddonclick runs between them.
        addonclickJavaLangObjectNull = (addonclick) != (null);
        // With no handler set, a click does nothing.
        if (addonclickJavaLangObjectNull) {



            addonclick.addSelftake();
        }
    }

    @NonNull
    public static com.example.mine.databinding.ActSelftakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActSelftakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.example.mine.databinding.ActSelftakeBinding)android.databinding.DataBindingUtil
            .<com.example.mine.databinding.ActSelftakeBinding>inflate(inflater, com.lanrolio.kexin.R.layout.act_selftake, root, attachToRoot,
                    bindingComponent);
    }
    @NonNull
    public static com.example.mine.databinding.ActSelftakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActSelftakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the root tag is validated.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.act_selftake, null, false), bindingComponent);
    }
    @NonNull
    public static com.example.mine.databinding.ActSelftakeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActSelftakeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from act_selftake, or one with a null tag, is rejected with the
        // actual tag in the message.
        if (!"layout/act_selftake_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.example.mine.databinding.ActSelftakeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addonclick
        flag 1 (0x2L): null
    flag mapping end*/
}
