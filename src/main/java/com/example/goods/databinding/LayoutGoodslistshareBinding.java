/*
 * Binds the share layout: a root RelativeLayout plus an included btom_sharehint binding that
 * receives three variables, dynaType, sharebtmclick and btom. The setters record bits 0x2, 0x4 and
 * 0x8 in mDirtyFlags, 0x10 means a full refresh, and 0x1 is set when the child binding reports a
 * change. executeBindings sends each value to the child only when that value's bit or the refresh
 * bit is set, then runs the child's own bindings in the same pass. Tapping the root calls canel()
 * on the current click handler if one is set. Invalidation, the pending check and the lifecycle
 * owner are all passed on to the child, so the two bindings stay in step.
 */
package com.example.goods.databinding;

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
import android.widget.RelativeLayout;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.lanrolio.kexin.share.ShareBtomClick;

public class LayoutGoodslistshareBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 2 slots. The include at parent slot 0 is placed into slot 1 and inflated
        // from R.layout.btom_sharehint.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"btom_sharehint"},
            new int[] {1},
            new int[] {R.layout.btom_sharehint});
        // No views are looked up by id alone; the only views are the root and the included
        // binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout goodslistactLinRootview;
    /**
     * Filled from slot 1 as the binding of the included layout, not as a plain View.
     */
    @Nullable
    public final BtomSharehintBinding sharehintInclude;
    // variables
    @Nullable
    private Integer mDynaType;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @Nullable
    private int[] mBtom;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutGoodslistshareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one local field is watched: the included binding, which
        // is local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.goodslistactLinRootview = (RelativeLayout) bindings[0];
        this.goodslistactLinRootview.setTag(null);
        this.sharehintInclude = (BtomSharehintBinding) bindings[1];
        // Registers the child as a watched field, so that its changes arrive in onFieldChange with
        // local id 0.
        setContainedBinding(this.sharehintInclude);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the refresh bit. Every mask in executeBindings includes it, so a full
                // refresh pushes all values.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, because this binding's refresh sets only this binding's
        // own bits.
        sharehintInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, even if this binding's own flags are
        // clear.
        if (sharehintInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 78 and 6 match the values each setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing.
        if (19 == variableId) {
            setDynaType((Integer) variable);
        }
        else if (78 == variableId) {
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

    /**
     * Accepts null. executeBindings unboxes a null dynaType to 0.
     */
    public void setDynaType(@Nullable Integer DynaType) {
        this.mDynaType = DynaType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public Integer getDynaType() {
        return mDynaType;
    }
    public void setSharebtmclick(@Nullable ShareBtomClick Sharebtmclick) {
        this.mSharebtmclick = Sharebtmclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            mDirtyFlags |= 0x8L;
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
		// Both bindings get the same lifecycle owner.
		super.setLifecycleOwner(lifecycleOwner);
		sharehintInclude.setLifecycleOwner(lifecycleOwner);
	}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 exists, the included binding. Any other id returns false.
                return onChangeSharehintInclude((BtomSharehintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharehintInclude(BtomSharehintBinding SharehintInclude, int fieldId) {
        // Field id 0 is treated as a change to the whole child. It sets 0x1 and returns true, but
        // no mask in executeBindings tests 0x1, so the resulting pass only reaches
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // leaves its bit set for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dynaType
        Integer dynaType = mDynaType;
        // sharebtmclick
        ShareBtomClick sharebtmclick = mSharebtmclick;
        // btom
        int[] btom = mBtom;
        // unbox(dynaType), 0 when null
        int dynaTypeInt0 = 0;

        // Mask 0x12 is the dynaType bit or the refresh bit. safeUnbox turns null into 0, so an
        // unset dynaType sends 0 to setVideoImgType.
        if ((dirtyFlags & 0x12L) != 0) {
            dynaTypeInt0 = ViewDataBinding.safeUnbox(dynaType);
        }

        // The root listener is attached only on a full refresh, and is then reused.
        if ((dirtyFlags & 0x10L) != 0) {

            this.goodslistactLinRootview.setOnClickListener(mCallback58);
        }

        // For example, after setSharebtmclick alone the flags are 0x4. 0x4 & 0x14 is nonzero, so
        // the handler is pushed, while 0x4 & 0x18 is 0, so btom is not resent.
        if ((dirtyFlags & 0x14L) != 0) {
            this.sharehintInclude.setShareclick(sharebtmclick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.sharehintInclude.setVisibles(btom);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.sharehintInclude.setVideoImgType(dynaTypeInt0);
        }
        // Runs the child's bindings after its variables are set, so the child shows them in this
        // same pass.
        executeBindingsOn(sharehintInclude);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharebtmclick
        ShareBtomClick sharebtmclick = mSharebtmclick;
        // sharebtmclick != null
        boolean sharebtmclickJavaLangObjectNull = false;



        // There is only one listener, source 1, so sourceId is not checked. A null handler makes
        // the tap do nothing.
        sharebtmclickJavaLangObjectNull = (sharebtmclick) != (null);
        if (sharebtmclickJavaLangObjectNull) {
            sharebtmclick.canel();
        }
    }

    @NonNull
    public static LayoutGoodslistshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodslistshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_goodslistshare from com.lanrolio.kexin.R under root.
        return DataBindingUtil.<LayoutGoodslistshareBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_goodslistshare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGoodslistshareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodslistshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_goodslistshare, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGoodslistshareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodslistshareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag that is missing or different throws, and the message shows the tag that was
        // found.
        if (!"layout/layout_goodslistshare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGoodslistshareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): sharehintInclude
        flag 1 (0x2L): dynaType
        flag 2 (0x4L): sharebtmclick
        flag 3 (0x8L): btom
        flag 4 (0x10L): null
    flag mapping end*/
}
