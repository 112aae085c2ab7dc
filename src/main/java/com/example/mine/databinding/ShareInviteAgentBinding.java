/*
 * Binds the share_invite_agent layout: a root LinearLayout with an image container, plus a
 * clickable RelativeLayout that holds the btom_sharehint layout as a nested binding, along with a
 * poster, a scroll view and bottom options. It holds two variables, a ShareBtomClick and an int
 * array. Their setters store the value, set a dirty bit and request a rebind; executeBindings then
 * passes each changed value on to the nested binding, and it installs the click listener only on a
 * full invalidation. A click on the container calls canel on the current ShareBtomClick, if one is
 * set. The setters, the nested-binding change callback and executeBindings share mDirtyFlags under
 * the object lock.
 */
package com.example.mine.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.mine.R;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.CanNotScrollView;

public class ShareInviteAgentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 7 to match the bindings array; the entry says the view in slot 2 contains a
        // btom_sharehint include, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"btom_sharehint"},
            new int[] {3},
            new int[] {R.layout.btom_sharehint});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bposter, 4);
        sViewsWithIds.put(R.id.invite_agent_scroll, 5);
        sViewsWithIds.put(R.id.layout_bottom_opts, 6);
    }
    /**
     * All bits are set until the constructor's call to invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout bposter;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass their work
     * on to this nested binding.
     */
    @Nullable
    public final BtomSharehintBinding gdCardinclide;
    @NonNull
    public final RelativeLayout goodslistactLinRootview;
    @NonNull
    public final LinearLayout inviteAgentImg;
    @NonNull
    public final CanNotScrollView inviteAgentScroll;
    @NonNull
    public final LinearLayout layoutBottomOpts;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @Nullable
    private int[] mBtom;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback137;

    public ShareInviteAgentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 reserves one observable slot, slot 0, which setContainedBinding
        // below fills with the nested binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bposter = (RelativeLayout) bindings[4];
        this.gdCardinclide = (com.example.base.databinding.BtomSharehintBinding) bindings[3];
        // Registers the nested binding so that changes to it reach onFieldChange as localFieldId
        // 0.
        setContainedBinding(this.gdCardinclide);
        this.goodslistactLinRootview = (RelativeLayout) bindings[2];
        this.goodslistactLinRootview.setTag(null);
        this.inviteAgentImg = (LinearLayout) bindings[1];
        this.inviteAgentImg.setTag(null);
        this.inviteAgentScroll = (CanNotScrollView) bindings[5];
        this.layoutBottomOpts = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet the masks in executeBindings (0xa and 0xc) both include
                // 0x8; for example 0x8 & 0xa = 0x8, so a full invalidation still pushes both
                // variables to the nested binding.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its own views are refreshed in the same pass.
        gdCardinclide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the nested one has dirty state.
        if (gdCardinclide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 78 or 6 returns false and stores nothing.
        boolean variableSet = true;
        // 78: sharebtmclick, 6: btom
        if (78 == variableId) {
            setSharebtmclick((ShareBtomClick) variable);
        }
        else if (6 == variableId) {
            setBtom((int[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharebtmclick(@Nullable ShareBtomClick Sharebtmclick) {
        this.mSharebtmclick = Sharebtmclick;
        synchronized(this) {
            // Bit 0x2 selects only the setShareclick branch in executeBindings; the new value
            // reaches the views on the next pass, not at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return mSharebtmclick;
    }
    public void setBtom(@Nullable int[] Btom) {
        this.mBtom = Btom;
        synchronized(this) {
            // Bit 0x4 selects only the setVisibles branch in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public int[] getBtom() {
        return mBtom;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so that any lifecycle-aware values inside it
        // update together with this binding.
        gdCardinclide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGdCardinclide((com.example.base.databinding.BtomSharehintBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; no branch in
     * executeBindings tests 0x1, so that pass only runs executeBindingsOn for the nested binding.
     */
    private boolean onChangeGdCardinclide(com.example.base.databinding.BtomSharehintBinding GdCardinclide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets bits
        // for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareBtomClick sharebtmclick = mSharebtmclick;
        int[] btom = mBtom;
        // 0xa is the sharebtmclick bit or the full-invalidate bit. After only setBtom the flags
        // are 0x4: 0x4 & 0xa = 0 skips this branch, while 0x4 & 0xc = 0x4 runs setVisibles.
        if ((dirtyFlags & 0xaL) != 0) {
            this.gdCardinclide.setShareclick(sharebtmclick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.gdCardinclide.setVisibles(btom);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Installed only on full invalidation, since the listener instance never changes.
                this.goodslistactLinRootview.setOnClickListener(mCallback137);
        }
        // Runs after the nested binding's variables have been set, so it applies the new values in
        // this same pass.
        executeBindingsOn(gdCardinclide);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ShareBtomClick sharebtmclick = mSharebtmclick;
        // sharebtmclick != null
        boolean sharebtmclickJavaLangObjectNull = false;
        // The field is read once into a local, so a setter running at the same moment cannot null
        // it between the check and the call; with no click handler set, the click does nothing.
        sharebtmclickJavaLangObjectNull = (sharebtmclick) != (null);
        if (sharebtmclickJavaLangObjectNull) {
            sharebtmclick.canel();
        }
    }
    @NonNull
    public static ShareInviteAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareInviteAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShareInviteAgentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanrolio.kexin.R.layout.share_invite_agent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShareInviteAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareInviteAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.share_invite_agent, null, false), bindingComponent);
    }
    @NonNull
    public static ShareInviteAgentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareInviteAgentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that still has the marker tag "layout/share_invite_agent_0"; any
        // other view, including a root bound before, makes this throw.
        if (!"layout/share_invite_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareInviteAgentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): gdCardinclide
        flag 1 (0x2L): sharebtmclick
        flag 2 (0x4L): btom
        flag 3 (0x8L): null
    flag mapping end*/
}
