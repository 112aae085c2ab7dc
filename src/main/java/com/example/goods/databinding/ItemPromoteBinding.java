/*
 * Binds one promotion record and a click handler to the text views of a list row whose root is a
 * RelativeLayout. The setters record which input changed as bits in mDirtyFlags and schedule a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads the
 * promotion's fields, shows the R.string.nulls text when the name or description is null, and
 * writes the views. A click on the root passes the current promotion to the current handler, and
 * the static inflate and bind methods build instances after checking the root view's layout tag.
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
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;

public class ItemPromoteBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only cangetp is looked up by id, into slot 5; slots 0 to 4 are found through their
        // layout tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.cangetp, 5);
    }
    // views
    @NonNull
    public final TextView cangetp;
    @NonNull
    public final TextView contp;
    @NonNull
    public final TextView itempLinLeft;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final TextView timep;
    @NonNull
    public final TextView titlep;
    // variables
    @Nullable
    private PromotionListBean mPromotion;
    @Nullable
    private PromoteDialog.PromoteClick mClick;
    // dirty bits: 0x1 promotion, 0x2 click, 0x4 full rebind,
    // 0x8/0x10 name present/missing, 0x20/0x40 description present/missing
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemPromoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, which setPromotion uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cangetp = (TextView) bindings[5];
        this.contp = (TextView) bindings[3];
        this.contp.setTag(null);
        this.itempLinLeft = (TextView) bindings[1];
        this.itempLinLeft.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timep = (TextView) bindings[4];
        this.timep.setTag(null);
        this.titlep = (TextView) bindings[2];
        this.titlep.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // The first pass therefore runs as a full rebind: it attaches the root click listener and
        // writes every text view, even before any promotion is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it in is enough, because executeBindings tests
                // 0x5 for the text and 0x4 for the listener, so a full rebind covers both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2 from setClick alone, although
            // executeBindings writes nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than 68 or 13 returns false so the caller knows this layout lacks that
        // variable; a value of the wrong type fails on the cast with ClassCastException.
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
        // Moves observation from the old promotion to the new one, so later change notifications
        // from it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Promotion);
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next pass merge into one.
        super.requestRebind();
    }
    @Nullable
    public PromotionListBean getPromotion() {
        return mPromotion;
    }
    public void setClick(@Nullable PromoteDialog.PromoteClick Click) {
        // Bit 0x2 is not tested in executeBindings; the click callback reads mClick when the click
        // happens, so a new handler takes effect on the next click without touching any view.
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
        // Only fieldId 0, the catch-all change id, marks the promotion dirty; any other field id
        // returns false and causes no rebind.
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
        // Reading and clearing the flags together under the lock means a setter running during
        // this pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int promotionDescriptionText = 0;
        java.lang.String promotionDescription = null;
        int promotionNameText = 0;
        java.lang.String promotionName = null;
        long promotionEndTime = 0;
        java.lang.String promotionTitel = null;
        long promotionStartTime = 0;
        com.lanrolio.kexin.bean.cart.order.PromotionListBean promotion = mPromotion;
        com.example.goods.dialog.PromoteDialog.PromoteClick click = mClick;

        // 0x5 means the promotion changed (0x1) or a full rebind (0x4). With a null promotion the
        // strings stay null and both times stay 0, so name and description both fall back to the
        // nulls text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (promotion != null) {
                    // read promotion.description
                    promotionDescription = promotion.getDescription();
                    // read promotion.name
                    promotionName = promotion.getName();
                    // read promotion.endTime
                    promotionEndTime = promotion.getEndTime();
                    // read promotion.titel
                    promotionTitel = promotion.getTitel();
                    // read promotion.startTime
                    promotionStartTime = promotion.getStartTime();
                }


                // read promotion.description == null ? @string/nulls : promotion.description
                promotionDescriptionText = (promotionDescription) == (null) ? 1 : 0;

                // read promotion.name == null ? @string/nulls : promotion.name
                promotionNameText = (promotionName) == (null) ? 1 : 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(promotionDescriptionText != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(promotionNameText != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: a null description gives promotionDescriptionText 1, so contp shows
                // R.string.nulls; an empty string is not null and is shown as empty text.
                if (promotionDescriptionText != 0) {
                    // read promotion.description == null ? @string/nulls : promotion.description
                    promotionDescription = contp.getResources().getString(R.string.nulls);
                }
                if (promotionNameText != 0) {
                    // read promotion.name == null ? @string/nulls : promotion.name
                    promotionName = titlep.getResources().getString(R.string.nulls);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contp, promotionDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itempLinLeft, promotionTitel);
            // The start and end times go to BindAdapter.timeBlockFormat as read; both are 0 when
            // the promotion is null.
            com.lanrolio.kexin.bean.BindAdapter.timeBlockFormat(this.timep, promotionStartTime, promotionEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titlep, promotionName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, because mCallback17 reads mClick and mPromotion at
            // click time and so never needs to be re-attached when either changes.
            this.mboundView0.setOnClickListener(mCallback17);
        }
    }
    // callback impl #0
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.example.goods.dialog.PromoteDialog.PromoteClick click = mClick;
        // promotion
        PromotionListBean promotion = mPromotion;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // With no handler the click is ignored; a null promotion is still passed to the handler as
        // is.
        if (clickJavaLangObjectNull) {



            click.promoteClick(promotion);
        }
    }
    @NonNull
    public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_promote and returns the binding for it, attaching the view
        // to root only when attachToRoot is true.
        return (ItemPromoteBinding)DataBindingUtil.<ItemPromoteBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_promote, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_promote, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPromoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's tag, including a view with no tag, is
        // rejected with a RuntimeException that shows the tag it found.
        if (!"layout/item_promote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPromoteBinding(bindingComponent, view);
    }
}
