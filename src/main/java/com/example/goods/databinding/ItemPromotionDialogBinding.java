/*
 * Binds a promotion's description and a click handler into a dialog row whose root is a rounded
 * linear layout. As in the other row binding, setPromotion and setClick record dirty bits and
 * schedule a rebind, and executeBindings takes and clears those bits under the lock. Here it
 * writes only tvPromotionDescription from the promotion and, on a full rebind, attaches the click
 * listener to mboundView3. The countdown, image, name, address and time views are only exposed as
 * fields for callers to fill, since no binding in this class writes them. The static inflate and
 * bind methods build instances after checking the root's layout tag.
 */
package com.example.goods.databinding;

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
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.dialog.PromoteDialog;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.widgets.countdown.CountdownView;

public class ItemPromotionDialogBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eight views are looked up by id into slots 4 to 11, some of them through other modules'
        // R classes; slots 0 to 3 are found by layout tag.
        sViewsWithIds.put(R.id.layout_pro, 4);
        sViewsWithIds.put(R.id.iv_promotion_cover, 5);
        sViewsWithIds.put(com.example.cart.R.id.icon_activity, 6);
        sViewsWithIds.put(R.id.tv_promotion_address, 7);
        sViewsWithIds.put(com.example.base.R.id.img_koc_head, 8);
        sViewsWithIds.put(R.id.tv_promotion_name, 9);
        sViewsWithIds.put(com.example.cart.R.id.tv_promotion_time, 10);
        sViewsWithIds.put(com.example.cart.R.id.cv_countdownViewTest3, 11);
    }
    // views
    @NonNull
    public final CountdownView cvCountdownViewTest3;
    @NonNull
    public final android.widget.ImageView iconActivity;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView imgKocHead;
    @NonNull
    public final RoundedImageView ivPromotionCover;
    /**
     * Unlike the other views this one is typed as a plain View and marked nullable, so callers
     * must null-check it.
     */
    @Nullable
    public final View layoutPro;
    @NonNull
    private final com.lanrolio.kexin.widgets.RoundLinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tvPromotionAddress;
    @NonNull
    public final TextView tvPromotionDescription;
    @NonNull
    public final TextView tvPromotionName;
    @NonNull
    public final TextView tvPromotionTime;
    // variables
    @Nullable
    private PromotionListBean mPromotion;
    @Nullable
    private PromoteDialog.PromoteClick mClick;
    // dirty bits: 0x1 promotion, 0x2 click, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemPromotionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Twelve slots in all, and only the tag-found views in slots 0 to 3 have their tags
        // cleared; the id-found views keep whatever tag the layout gave them.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cvCountdownViewTest3 = (CountdownView) bindings[11];
        this.iconActivity = (android.widget.ImageView) bindings[6];
        this.imgKocHead = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[8];
        this.ivPromotionCover = (RoundedImageView) bindings[5];
        this.layoutPro = (android.view.View) bindings[4];
        this.mboundView0 = (com.lanrolio.kexin.widgets.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPromotionAddress = (TextView) bindings[7];
        this.tvPromotionDescription = (TextView) bindings[2];
        this.tvPromotionDescription.setTag(null);
        this.tvPromotionName = (TextView) bindings[9];
        this.tvPromotionTime = (TextView) bindings[10];
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Starts with a full rebind so the click listener is attached and the description written
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 suffices, because 0x4 alone satisfies both tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 68 and 13 are routed to the two setters; any other id returns false, and a value of
        // the wrong type fails on the cast.
        if (68 == variableId) {
            setPromotion((PromotionListBean) variable);
        }
        else if (13 == variableId) {
            setClick((PromoteDialog.PromoteClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotion(@Nullable PromotionListBean Promotion) {
        // Re-registers slot 0 on the new promotion so its catch-all change notifications mark bit
        // 0x1.
        updateRegistration(0, Promotion);
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Nullable
    public PromotionListBean getPromotion() {
        return mPromotion;
    }
    public void setClick(@Nullable PromoteDialog.PromoteClick Click) {
        // Only bit 0x2 is set here, and no branch tests it; the handler is read fresh on each
        // click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public PromoteDialog.PromoteClick getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((PromotionListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotion(PromotionListBean Promotion, int fieldId) {
        // Only the catch-all fieldId 0 triggers a rebind; a change to any single property is
        // ignored.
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
            // Snapshot and clear under the same lock the setters use, so a bit set during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promotionDescription = null;
        com.lanrolio.kexin.bean.cart.order.PromotionListBean promotion = mPromotion;
        com.example.goods.dialog.PromoteDialog.PromoteClick click = mClick;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null promotion the description stays null, and the text view is set from
                // that null instead of a fallback string.
                if (promotion != null) {
                    // read promotion.description
                    promotionDescription = promotion.getDescription();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotionDescription, promotionDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on mboundView3 rather than on the root, and it is set only on a
            // full rebind because it reads its state at click time.
            this.mboundView3.setOnClickListener(mCallback18);
        }
    }
    // callback impl #0
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        PromoteDialog.PromoteClick click = mClick;
        // promotion
        PromotionListBean promotion = mPromotion;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // A missing handler turns the click into a no-op; the promotion is passed even when null.
        if (clickJavaLangObjectNull) {



            click.promoteClick(promotion);
        }
    }
    @NonNull
    public static ItemPromotionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPromotionDialogBinding)DataBindingUtil.<ItemPromotionDialogBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_promotion_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind keeps the layout tag check on this path.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_promotion_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPromotionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException naming the tag found, so a view
        // from another layout cannot be bound here.
        if (!"layout/item_promotion_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPromotionDialogBinding(bindingComponent, view);
    }
}
