/*
 * Binds the share QR code layout's views to typed fields, so callers reach them without looking
 * them up; it holds no variables and no binding expressions. Every static inflate and bind method
 * ends in the constructor, either through bind or through DataBindingUtil.inflate, and bind checks
 * the root view's layout tag first. The constructor maps the view tree once, fills the final view
 * fields from the returned slots, then calls invalidateAll. invalidateAll sets the single dirty
 * bit, and executeBindings later clears it.
 */
package com.example.goods.databinding;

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

import com.example.goods.R;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;

public class LayoutShareqrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView ivAddressIcon;
    @NonNull
    public final RoundedImageView ivBgActivityShareQrcode;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final ImageView ivShareType;
    @NonNull
    public final LinearLayout llContentLayout;
    @NonNull
    public final RelativeLayout rlChainLayout;
    @NonNull
    public final RelativeLayout rlShareLayout;
    @NonNull
    public final TextView tvChainCodeActivityShareQrcode;
    @NonNull
    public final TextView tvContentDetail;
    private long mDirtyFlags;

    static {
        includes = null;
        // Maps each view id to a slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the numbering starts at 1 and the array size passed in the constructor is
        // 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_bg_activity_share_qrcode, 1);
        viewsWithIds.put(R.id.iv_share_type, 2);
        viewsWithIds.put(R.id.ll_content_layout, 3);
        viewsWithIds.put(R.id.tv_content_detail, 4);
        viewsWithIds.put(R.id.rl_chain_layout, 5);
        viewsWithIds.put(R.id.iv_address_icon, 6);
        viewsWithIds.put(R.id.tv_chain_code_activity_share_qrcode, 7);
        viewsWithIds.put(R.id.iv_qrcode, 8);
    }

    public LayoutShareqrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set; invalidateAll at the end of the constructor narrows this to the
        // single bit 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.ivAddressIcon = (ImageView) bindings[6];
        this.ivBgActivityShareQrcode = (RoundedImageView) bindings[1];
        this.ivQrcode = (ImageView) bindings[8];
        this.ivShareType = (ImageView) bindings[2];
        this.llContentLayout = (LinearLayout) bindings[3];
        this.rlChainLayout = (RelativeLayout) bindings[5];
        // The root RelativeLayout has no entry in viewsWithIds and is taken from slot 0. Its
        // layout tag is cleared here because bind has already checked it.
        this.rlShareLayout = (RelativeLayout) bindings[0];
        this.rlShareLayout.setTag((Object) null);
        this.tvChainCodeActivityShareQrcode = (TextView) bindings[7];
        this.tvContentDetail = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any id and stores nothing, since this binding holds no variables; it always returns
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a rebind here only clears the dirty flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutShareqrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareqrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the given component, and that call is what
        // creates this binding from the inflated root.
        return (LayoutShareqrcodeBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.layout_shareqrcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShareqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareqrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then reuses bind, so the tag check below
        // applies to this path too.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_shareqrcode, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShareqrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareqrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted. Any other view,
        // including one with no tag, makes this throw RuntimeException with the actual tag in the
        // message.
        if ("layout/layout_shareqrcode_0".equals(view.getTag())) {
            return new LayoutShareqrcodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
