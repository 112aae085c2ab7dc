/*
 * Binds the share-code hint layout by mapping its views into fields, keeping two click handlers
 * and an int array, and forwarding the bottom-share handler and array to an included binding.
 * Setters record their change as a bit in mDirtyFlags and request a rebind. executeBindings
 * consumes the bits, attaches the two click listeners on a full pass, updates the included
 * binding, then runs that binding's own pass. Clicks on the close icon and the chain row reach
 * _internalCallbackOnClick with source ids 1 and 2, which call the current handler if one is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.example.goods.activity.ShareCodeAct;
import com.lanrolio.kexin.share.ShareBtomClick;

public class LayoutSharecodehintBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private int[] mBtom;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @Nullable
    private ShareCodeAct.ShareCodeClick mSharecodeclick;
    /**
     * Pending-work bits: 1 means an included binding change, 2 the ShareCodeClick handler, 4 the
     * ShareBtomClick handler, 8 the int array, and 16 a full pass; the field is only touched under
     * synchronized (this).
     */
    private long mDirtyFlags;
    public final ImageView sharehintImgClose;
    public final ImageView sharehintImgCode;
    public final ImageView sharehintImgTitle;
    @Nullable
    public final BtomSharehintBinding sharehintInclude;
    public final LinearLayout sharehintLinChain;
    public final LinearLayout sharehintLinDes1;
    public final TextView sharehintTextAdress;
    public final TextView sharehintTextBtn;
    public final TextView sharehintTextDes1;
    public final TextView sharehintTextDes2;
    public final TextView sharehintTextLocal;
    public final TextView sharehintTextStatus;
    /**
     * Source id 1 is wired to sharehintImgClose and source id 2 to sharehintLinChain.
     */
    private final OnClickListener mCallback188;
    private final OnClickListener mCallback189;

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included binding is the only observed field, at slot 0, so changes from any other
        // slot are ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeSharehintInclude((BtomSharehintBinding) object, fieldId);
        }
    }

    private boolean onChangeSharehintInclude(BtomSharehintBinding SharehintInclude, int fieldId) {
        // Field id 0 sets bit 1 and returns true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setSharecodeclick(@Nullable ShareCodeAct.ShareCodeClick Sharecodeclick) {
        this.mSharecodeclick = Sharecodeclick;
        // Bit 2 is not tested in executeBindings, because copyAdress looks the handler up when the
        // chain row is clicked.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // This id matches the branch in setVariable that routes back to this setter.
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Nullable
    public ShareCodeAct.ShareCodeClick getSharecodeclick() {
        return this.mSharecodeclick;
    }

    public void setSharebtmclick(@Nullable ShareBtomClick sharebtmclick) {
        this.mSharebtmclick = sharebtmclick;
        synchronized (this) {
            // Bit 4 causes the next pass to pass this handler to the included binding.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return this.mSharebtmclick;
    }

    public void setBtom(@Nullable int[] btom) {
        this.mBtom = btom;
        synchronized (this) {
            // Bit 8 causes the next pass to call setVisibles on the included binding with this
            // array, which may be null.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public int[] getBtom() {
        return this.mBtom;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // the following pass.
            this.mDirtyFlags = 0;
        }

        ShareCodeAct.ShareCodeClick Sharecodeclick = this.mSharecodeclick;
        ShareBtomClick sharebtmclick = this.mSharebtmclick;
        int[] btom = this.mBtom;
        // The mask 20 tests bits 16 and 4, and 24 tests bits 16 and 8. For example, after
        // setSharebtmclick alone the flags are 4, so setShareclick runs and setVisibles does not.
        long dirtyFlagsAndshareclick = dirtyFlags & 20;
        boolean visible = (dirtyFlags & 24) != 0;
        // The listener objects are fixed at construction, so they only need attaching when bit 16
        // requests a full pass.
        if ((dirtyFlags & 16) != 0) {

            this.sharehintImgClose.setOnClickListener(this.mCallback188);
            this.sharehintLinChain.setOnClickListener(this.mCallback189);

        }

        if (dirtyFlagsAndshareclick != 0) {
            this.sharehintInclude.setShareclick(sharebtmclick);
        }

        if (visible) {
            this.sharehintInclude.setVisibles(btom);
        }

        // The included binding is executed last, after its new values have been set.
        executeBindingsOn(this.sharehintInclude);
    }

    /**
     * A handler is fetched per click, so replacing it needs no rebind, and a null handler turns
     * the click into a no-op. Id 1 calls canel on the bottom-share handler and id 2 calls
     * copyAdress on the share-code handler.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean shareClickNull;
        boolean sharebtmclickNull;
        switch (sourceId) {
            case 1: {
                ShareBtomClick sharebtmclick = this.mSharebtmclick;
                sharebtmclickNull = sharebtmclick != null;
                if (sharebtmclickNull) {
                    sharebtmclick.canel();
                }
                break;
            }
            case 2: {
                ShareCodeAct.ShareCodeClick sharecodeclick = this.mSharecodeclick;
                shareClickNull = sharecodeclick != null;
                if (shareClickNull) {
                    sharecodeclick.copyAdress();
                }
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits are checked first; otherwise the answer comes from the included
            // binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.sharehintInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ids 80, 78 and 6 route to the three setters and any other id returns false; a mismatched
     * value type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            this.setSharecodeclick((ShareCodeAct.ShareCodeClick) variable);
        } else if (78 == variableId) {
            this.setSharebtmclick((ShareBtomClick) variable);
        } else {
            if (6 != variableId) {
                return false;
            }

            this.setBtom((int[]) variable);
        }

        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding observes with the same lifecycle.
        this.sharehintInclude.setLifecycleOwner(lifecycleOwner);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone enables every branch in executeBindings, so it replaces any other bits.
            this.mDirtyFlags = 16;
        }

        // Invalidating the included binding makes it redraw completely, not just the parts this
        // binding forwards.
        this.sharehintInclude.invalidateAll();
        this.requestRebind();
    }

    @NonNull
    public static LayoutSharecodehintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSharecodehintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSharecodehintBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.layout_sharecodehint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSharecodehintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSharecodehintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without attaching to a parent, then checked and mapped through
        // bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_sharecodehint, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSharecodehintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSharecodehintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views not inflated from this layout before any slot is cast.
        if (!"layout/layout_sharecodehint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutSharecodehintBinding(bindingComponent, view);
        }
    }


    static {
        // There are 13 slots: 0 to 2 are tagged views, 3 is the included bottom-share layout under
        // the root at slot 0, and 4 to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"btom_sharehint"}, new int[]{3}, new int[]{R.layout.btom_sharehint});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharehint_img_title, 4);
        sViewsWithIds.put(R.id.sharehint_img_code, 5);
        sViewsWithIds.put(R.id.sharehint_text_btn, 6);
        sViewsWithIds.put(R.id.sharehint_text_adress, 7);
        sViewsWithIds.put(R.id.sharehint_lin_des1, 8);
        sViewsWithIds.put(R.id.sharehint_text_status, 9);
        sViewsWithIds.put(R.id.sharehint_text_des1, 10);
        sViewsWithIds.put(R.id.sharehint_text_des2, 11);
        sViewsWithIds.put(R.id.sharehint_text_local, 12);
    }


    public LayoutSharecodehintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns one object per slot, using the indexes from the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // All bits start set until invalidateAll replaces them with bit 16.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharehintImgClose = (ImageView) bindings[1];
        this.sharehintImgClose.setTag(null);
        this.sharehintImgCode = (ImageView) bindings[5];
        this.sharehintImgTitle = (ImageView) bindings[4];
        this.sharehintInclude = (BtomSharehintBinding) bindings[3];
        // Registering the included binding as local field 0 routes its notifications to
        // onFieldChange.
        this.setContainedBinding(this.sharehintInclude);
        this.sharehintLinChain = (LinearLayout) bindings[2];
        this.sharehintLinChain.setTag(null);
        this.sharehintLinDes1 = (LinearLayout) bindings[8];
        this.sharehintTextAdress = (TextView) bindings[7];
        this.sharehintTextBtn = (TextView) bindings[6];
        this.sharehintTextDes1 = (TextView) bindings[10];
        this.sharehintTextDes2 = (TextView) bindings[11];
        this.sharehintTextLocal = (TextView) bindings[12];
        this.sharehintTextStatus = (TextView) bindings[9];
        // Attaches this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);
        // Both callbacks are created before invalidateAll so the first binding pass can attach
        // them.
        this.mCallback188 = new OnClickListener(this, 1);
        this.mCallback189 = new OnClickListener(this, 2);
        this.invalidateAll();
    }
}
