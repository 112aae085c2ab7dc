/*
 * Binds the QR-code share hint layout by mapping its views into public fields, holding two click
 * handlers and an int array, and pushing changes into an included bottom-share binding. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and updates only the parts whose bits are set. Three clickable views
 * are wired to OnClickListener instances that carry a source id, and _internalCallbackOnClick
 * sends each id to whichever handler is current when the click happens. The constructor ends with
 * invalidateAll, which schedules the first full binding pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.example.goods.activity.ShareQrCodeAct;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.share.ShareBtomClick;

public class LayoutShareQrcodeHintBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAddressIcon;
    @NonNull
    public final RoundedImageView ivBgActivityShareQrcode;
    @NonNull
    public final ImageView ivCloseActivityShareQrcode;
    @NonNull
    public final ImageView ivCopyAddress;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final ImageView ivShareType;
    @NonNull
    public final LinearLayout llContentLayout;
    @NonNull
    public final LinearLayout llShowLayout;
    /**
     * Pending-work bits: 1 means the included binding reported a change, 2 the ShareCodeClick
     * handler, 4 the ShareBtomClick handler, 8 the int array, and 16 everything; the field is read
     * and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    @Nullable
    private int[] mBtom;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @Nullable
    private ShareQrCodeAct.ShareCodeClick mSharecodeclick;
    /**
     * These listeners carry source ids 1, 2 and 3, are created once in the constructor, and are
     * attached to rlChainLayout, ivCloseActivityShareQrcode and tvJumpBlockChainWeb on a full
     * binding pass.
     */
    private final OnClickListener mCallback141;
    private final OnClickListener mCallback142;
    private final OnClickListener mCallback143;
    @NonNull
    public final RelativeLayout rlChainLayout;
    @NonNull
    public final RelativeLayout rlShareLayout;
    @NonNull
    public final RelativeLayout rlTop;
    @Nullable
    public final BtomSharehintBinding sharehintIncludeShareQrcode;
    @NonNull
    public final TextView tvChainCodeActivityShareQrcode;
    @NonNull
    public final TextView tvContentDetail;
    @NonNull
    public final TextView tvJumpBlockChainWeb;

    public void setSharecodeclick(@Nullable ShareQrCodeAct.ShareCodeClick sharecodeclick) {
        this.mSharecodeclick = sharecodeclick;
        // No mask in executeBindings tests bit 2, because this handler is only read when a click
        // arrives, so setting it updates no view.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 80 is the same id that setVariable maps back to this setter.
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Nullable
    public ShareQrCodeAct.ShareCodeClick getSharecodeclick() {
        return this.mSharecodeclick;
    }

    public void setSharebtmclick(@Nullable ShareBtomClick sharebtmclick) {
        this.mSharebtmclick = sharebtmclick;
        synchronized (this) {
            // Bit 4 makes the next pass hand this handler to the included binding through
            // setShareclick.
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
            // Bit 8 makes the next pass forward the array to the included binding's setVisibles; a
            // null array is stored and forwarded unchanged.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public int[] getBtom() {
        return this.mBtom;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle as
        // this one.
        this.sharehintIncludeShareQrcode.setLifecycleOwner(lifecycleOwner);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because bit 16 alone already selects every branch
            // in executeBindings, so any earlier bits would add nothing.
            this.mDirtyFlags = 16;
        }

        // The included binding is invalidated as well, so it redraws fully even if none of the
        // values passed to it change.
        this.sharehintIncludeShareQrcode.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding also counts, since executeBindings ends by running
        // it.
        if (this.sharehintIncludeShareQrcode.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This returns false for an id the layout does not declare; a value of the wrong type for a
     * known id throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            this.setSharecodeclick((ShareQrCodeAct.ShareCodeClick) variable);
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the included binding registered through
        // setContainedBinding, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeSharehintIncludeShareQrcode((BtomSharehintBinding) object, fieldId);
        }
    }

    private boolean onChangeSharehintIncludeShareQrcode(BtomSharehintBinding SharehintIncludeShareQrcode, int fieldId) {
        // Only field id 0 marks bit 1, and returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ShareQrCodeAct.ShareCodeClick sharecodeclick = this.mSharecodeclick;
        ShareBtomClick sharebtmclick = this.mSharebtmclick;
        int[] btom = this.mBtom;
        // 20 is bits 16 and 4. For example, after only setBtom the flags are 8, 8 & 20 is 0 and 8
        // & 24 is 8, so only setVisibles runs.
        long dirtyFlagsAndshareclick = dirtyFlags & 20;
        boolean visible = (dirtyFlags & 24) != 0;

        // Listeners never change after construction, so they are attached only on a full pass.
        if ((dirtyFlags & 16) != 0) {

            this.ivCloseActivityShareQrcode.setOnClickListener(this.mCallback142);
            this.rlChainLayout.setOnClickListener(this.mCallback141);
            this.tvJumpBlockChainWeb.setOnClickListener(this.mCallback143);
        }

        if (dirtyFlagsAndshareclick != 0) {
            this.sharehintIncludeShareQrcode.setShareclick(sharebtmclick);
        }

        if (visible) {
            this.sharehintIncludeShareQrcode.setVisibles(btom);
        }

        // This runs the included binding's pending work now, after the values above were handed to
        // it, so they are applied in this pass.
        executeBindingsOn(this.sharehintIncludeShareQrcode);
    }

    /**
     * The handler field is read at click time, so a handler set after binding takes effect without
     * a rebind, and a null handler makes the click do nothing. Source id 1 comes from
     * rlChainLayout, 2 from the close icon and 3 from tvJumpBlockChainWeb.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean sharecodeClickNull;
        switch (sourceId) {
            case 1: {
                ShareQrCodeAct.ShareCodeClick sharecodeclick = this.mSharecodeclick;
                sharecodeClickNull = sharecodeclick != null;
                if (sharecodeClickNull) {
                    sharecodeclick.copyAdress();
                }
                break;
            }
            case 2: {
                ShareBtomClick sharebtmclick = this.mSharebtmclick;
                sharecodeClickNull = sharebtmclick != null;
                if (sharecodeClickNull) {
                    sharebtmclick.canel();
                }
                break;
            }
            case 3: {
                ShareQrCodeAct.ShareCodeClick sharecodeclick = this.mSharecodeclick;
                sharecodeClickNull = sharecodeclick != null;
                if (sharecodeClickNull) {
                    sharecodeclick.jumpBlockChainBrowser();

                }
            }
        }
    }

    @NonNull
    public static LayoutShareQrcodeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareQrcodeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout and attaches the view to root only
        // when attachToRoot is true.
        return (LayoutShareQrcodeHintBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.layout_share_qrcode_hint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShareQrcodeHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareQrcodeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root gets no layout params from a
        // container before bind checks its tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_share_qrcode_hint, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShareQrcodeHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareQrcodeHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag set at inflation names the layout, so a view from another layout, or one
        // without the tag, fails here instead of being mapped into the wrong slots.
        if (!"layout/layout_share_qrcode_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutShareQrcodeHintBinding(bindingComponent, view);
        }
    }

    static {
        // There are 15 binding slots: 0 to 3 are tagged views, 4 is the included bottom-share
        // layout placed under slot 0, and 5 to 14 are views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"btom_sharehint"}, new int[]{4}, new int[]{R.layout.btom_sharehint});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_show_layout, 5);
        sViewsWithIds.put(R.id.rl_share_layout, 6);
        sViewsWithIds.put(R.id.iv_bg_activity_share_qrcode, 7);
        sViewsWithIds.put(R.id.iv_share_type, 8);
        sViewsWithIds.put(R.id.ll_content_layout, 9);
        sViewsWithIds.put(R.id.tv_content_detail, 10);
        sViewsWithIds.put(R.id.iv_address_icon, 11);
        sViewsWithIds.put(R.id.tv_chain_code_activity_share_qrcode, 12);
        sViewsWithIds.put(R.id.iv_copy_address, 13);
        sViewsWithIds.put(R.id.iv_qrcode, 14);
    }


    public LayoutShareQrcodeHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills one entry per slot with the view or included binding, indexed as set
        // up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // All bits start set so nothing is skipped until invalidateAll narrows the flags to bit
        // 16.
        this.mDirtyFlags = -1L;
        this.ivAddressIcon = (ImageView) bindings[11];
        this.ivBgActivityShareQrcode = (RoundedImageView) bindings[7];
        this.ivCloseActivityShareQrcode = (ImageView) bindings[2];
        // Once a tagged view has been mapped, its binding tag is cleared.
        this.ivCloseActivityShareQrcode.setTag(null);
        this.ivCopyAddress = (ImageView) bindings[13];
        this.ivQrcode = (ImageView) bindings[14];
        this.ivShareType = (ImageView) bindings[8];
        this.llContentLayout = (LinearLayout) bindings[9];
        this.llShowLayout = (LinearLayout) bindings[5];
        this.rlChainLayout = (RelativeLayout) bindings[1];
        this.rlChainLayout.setTag(null);
        this.rlShareLayout = (RelativeLayout) bindings[6];
        this.rlTop = (RelativeLayout) bindings[0];
        this.rlTop.setTag(null);
        this.sharehintIncludeShareQrcode = (BtomSharehintBinding) bindings[4];
        // The included binding is registered as local field 0, which routes its change notices to
        // onFieldChange.
        this.setContainedBinding(this.sharehintIncludeShareQrcode);
        this.tvChainCodeActivityShareQrcode = (TextView) bindings[12];
        this.tvContentDetail = (TextView) bindings[10];
        this.tvJumpBlockChainWeb = (TextView) bindings[3];
        this.tvJumpBlockChainWeb.setTag(null);
        // This stores the binding on the root view so DataBindingUtil.getBinding can find it
        // later.
        this.setRootTag(root);
        // The callbacks must exist before invalidateAll, because its binding pass attaches them to
        // the views.
        this.mCallback141 = new OnClickListener(this, 1);
        this.mCallback142 = new OnClickListener(this, 2);
        this.mCallback143 = new OnClickListener(this,3);
        this.invalidateAll();
    }
}
