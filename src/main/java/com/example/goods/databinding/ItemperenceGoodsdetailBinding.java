/*
 * Binds one Coupon object to a list-item layout and keeps its views in step with that coupon. The
 * constructor collects ten views through mapBindings, and setCoupone stores the coupon and watches
 * it for changes. executeBindings copies coupon values into the views, using bits in mDirtyFlags
 * (read and written under synchronized(this)) to decide which views need refreshing. Bit 0x1 means
 * the coupon was replaced, 0x2 means its receive state changed, and 0x4 means a full refresh. The
 * static inflate and bind methods create instances, and bind refuses any view whose tag does not
 * name this layout.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;

public class ItemperenceGoodsdetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression get fixed slots here: slot 8 for the left
     * container and slot 9 for remark. This is why the constructor leaves their tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_lin_left, 8);
        sViewsWithIds.put(R.id.remark, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView canget;
    @android.support.annotation.NonNull
    public final android.widget.TextView conditions;
    @android.support.annotation.NonNull
    public final android.widget.TextView cont;
    @android.support.annotation.NonNull
    public final android.widget.ImageView hasget;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout itemLinLeft;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView numbers;
    @android.support.annotation.NonNull
    public final android.widget.TextView remark;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    // variables
    @android.support.annotation.Nullable
    private com.lanrolio.kexin.bean.Coupon mCoupone;

    public ItemperenceGoodsdetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count 1 reserves one observed local field, which setCoupone registers under local id
        // 0.
        super(bindingComponent, root, 1);
        // The array holds 10 slots. Slots 0–7 come from views tagged for binding and slots 8–9
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.canget = (android.widget.TextView) bindings[6];
        // Each bound view's tag is only needed to locate the view during mapping, so it is cleared
        // once the reference is held.
        this.canget.setTag(null);
        this.conditions = (android.widget.TextView) bindings[2];
        this.conditions.setTag(null);
        this.cont = (android.widget.TextView) bindings[4];
        this.cont.setTag(null);
        this.hasget = (android.widget.ImageView) bindings[7];
        this.hasget.setTag(null);
        this.itemLinLeft = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numbers = (android.widget.TextView) bindings[1];
        this.numbers.setTag(null);
        this.remark = (android.widget.TextView) bindings[9];
        this.time = (android.widget.TextView) bindings[5];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        // Storing this binding on the root lets DataBindingUtil look it up later from the view.
        setRootTag(root);
        // Setting flag 0x4 makes the first pass run every block even with no coupon set, so title
        // and cont show the "nulls" string and hasget is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 falls inside both the 0x7 and the 0x5
                // masks tested in executeBindings.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Only id 16 is accepted. Any other id returns false and the value is dropped.
        boolean variableSet = true;
            // 16: coupone
            if (16 == variableId) {
                setCoupone((com.lanrolio.kexin.bean.Coupon) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCoupone(@android.support.annotation.Nullable com.lanrolio.kexin.bean.Coupon Coupone) {
        // Moves the change observer to the new coupon, so its later notifications reach
        // onFieldChange as local field 0.
        updateRegistration(0, Coupone);
        this.mCoupone = Coupone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners of this binding that its coupone property changed, then schedules the
        // view update.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.lanrolio.kexin.bean.Coupon getCoupone() {
        return mCoupone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, because the constructor reserved exactly one.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupone((com.lanrolio.kexin.bean.Coupon) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (whole object) sets 0x1, which rereads every coupon value. Id 70, mapped to
     * isReceiveCoupon in the flag table, sets only 0x2. Returning true makes the base class
     * schedule a rebind; any other id returns false and nothing is redrawn.
     */
    private boolean onChangeCoupone(com.lanrolio.kexin.bean.Coupon Coupone, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.bean.Coupon Coupone = mCoupone;
        java.math.BigDecimal couponeAmount = null;
        java.math.BigDecimal couponeMinAmount = null;
        java.lang.String couponeName = null;
        java.lang.String couponeDescription = null;
        java.sql.Timestamp couponeStartTime = null;
        java.sql.Timestamp couponeEndTime = null;
        long couponeStartTimeGetTime = 0;
        long couponeEndTimeGetTime = 0;
        boolean couponeNameNull = false;
        boolean couponeDescriptionNull = false;
        boolean couponeIsReceiveCoupon = false;
        int hasgetVisibility = 0;
        java.lang.String contText = null;
        java.lang.String titleText = null;

        // 0x7 catches any change. The inner 0x5 test catches a replaced coupon or a full refresh.
        // Example: a receive-state notification leaves dirty = 0x2. Then 0x2 & 0x7 is nonzero, so
        // the receive state is reread, but 0x2 & 0x5 is 0, so the text views keep their values.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {

                    if (Coupone != null) {
                        // read coupone.amount
                        couponeAmount = Coupone.getAmount();
                        // read coupone.minAmount
                        couponeMinAmount = Coupone.getMinAmount();
                        // read coupone.startTime
                        couponeStartTime = Coupone.getStartTime();
                        // read coupone.name
                        couponeName = Coupone.getName();
                        // read coupone.description
                        couponeDescription = Coupone.getDescription();
                        // read coupone.endTime
                        couponeEndTime = Coupone.getEndTime();
                    }

                    // A missing start or end time leaves its millisecond value at 0, and that 0 is
                    // what timeBlockFormat receives.
                    if (couponeStartTime != null) {
                        // read coupone.startTime.getTime()
                        couponeStartTimeGetTime = couponeStartTime.getTime();
                    }
                    couponeNameNull = couponeName == null;
                    couponeDescriptionNull = couponeDescription == null;
                    // The bits from 0x8 upward exist only in this local copy and record which side
                    // of each choice was taken; the code below uses the booleans themselves.
                    if (couponeNameNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    if (couponeDescriptionNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    if (couponeEndTime != null) {
                        // read coupone.endTime.getTime()
                        couponeEndTimeGetTime = couponeEndTime.getTime();
                    }
                }

                // Read on every pass through this block. A null coupon gives false, which hides
                // hasget.
                if (Coupone != null) {
                    // read coupone.isReceiveCoupon()
                    couponeIsReceiveCoupon = Coupone.isReceiveCoupon();
                }
                if (couponeIsReceiveCoupon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read coupone.isReceiveCoupon() ? View.VISIBLE : View.GONE
                hasgetVisibility = ((couponeIsReceiveCoupon) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // missing description or name falls back to the "nulls" string
                contText = ((couponeDescriptionNull) ? (this.cont.getResources().getString(R.string.nulls)) : (couponeDescription));
                titleText = ((couponeNameNull) ? (this.title.getResources().getString(R.string.nulls)) : (couponeName));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // The canget view is handed to BindAdapter.setBtnBa together with the receive
                // flag, and hasget is shown only when the coupon has been received.
                com.lanrolio.kexin.bean.BindAdapter.setBtnBa(this.canget, couponeIsReceiveCoupon);
                this.hasget.setVisibility(hasgetVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null coupon these adapters get null amounts and zero times, while cont
                // and title get the "nulls" string.
                com.lanrolio.kexin.bean.BindAdapter.setCoupPrice(this.conditions, couponeMinAmount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.cont, contText);
                com.lanrolio.kexin.bean.BindAdapter.scalPrice0(this.numbers, couponeAmount);
                com.lanrolio.kexin.bean.BindAdapter.timeBlockFormat(this.time, couponeStartTimeGetTime, couponeEndTimeGetTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    @android.support.annotation.NonNull
    public static ItemperenceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemperenceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it created.
        return (ItemperenceGoodsdetailBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.itemperence_goodsdetail, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemperenceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemperenceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag is checked on
        // this path as well.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.itemperence_goodsdetail, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemperenceGoodsdetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemperenceGoodsdetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag. Passing any other view throws before
        // a binding is built.
        if (!"layout/itemperence_goodsdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemperenceGoodsdetailBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): coupone
        flag 1 (0x2L): coupone.isReceiveCoupon
        flag 2 (0x4L): null
    flag mapping end*/
}
