/*
 * Binds a coupon row layout to one observable Coupon. setCoupone registers the coupon in observer
 * slot 0, stores it, sets bit 0x1 and requests a rebind. A whole-object change notification from
 * that coupon sets the same bit through onFieldChange. executeBindings reads the coupon's name,
 * description, type, and start and end times. It substitutes a fallback string for a null name or
 * description, then updates the title, cont, numbers, remark and time views. Four more views have
 * ids but no bound values; they are located through sViewsWithIds and exposed as public fields.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.Coupon;

import java.sql.Timestamp;

public class ItGdCsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These ids map to bindings indices 6 to 9. Those views are found by id rather than by
        // tag, so the constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_lin_left, 6);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.conditions, 7);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.canget, 8);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.hasget, 9);
    }
    // views
    @NonNull
    public final TextView canget;
    @NonNull
    public final TextView conditions;
    @NonNull
    public final TextView cont;
    @NonNull
    public final ImageView hasget;
    @NonNull
    public final LinearLayout itemLinLeft;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView numbers;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Coupon mCoupone;

    /**
     * 0x1 marks a coupon change and 0x2 a full rebind. The value is -1 until invalidateAll sets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItGdCsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved for the coupon; updateRegistration(0, ...) and
        // onFieldChange case 0 refer to it.
        super(bindingComponent, root, 1);
        // The count 10 covers indices 0 to 9: 0 to 5 are tagged views that receive values, and 6
        // to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.canget = (TextView) bindings[8];
        this.conditions = (TextView) bindings[7];
        this.cont = (TextView) bindings[4];
        this.cont.setTag(null);
        this.hasget = (ImageView) bindings[9];
        this.itemLinLeft = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numbers = (TextView) bindings[2];
        this.numbers.setTag(null);
        this.remark = (TextView) bindings[1];
        this.remark.setTag(null);
        this.time = (TextView) bindings[5];
        this.time.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full rebind refreshes every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the one setCoupone passes to notifyPropertyChanged. Any other id returns false.
        if (16 == variableId) {
            setCoupone((Coupon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupone(@Nullable Coupon coupone) {
        // Registering in slot 0 makes the binding listen for property changes of this coupon;
        // passing null leaves nothing to listen to.
        updateRegistration(0, coupone);
        this.mCoupone = coupone;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public Coupon getCoupone() {
        return mCoupone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one in use, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupone((Coupon) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupone(Coupon Coupone, int fieldId) {
        // Only fieldId 0 marks the coupon dirty. Other property ids return false, so they request
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.lanrolio.kexin.bean.Coupon Coupone = mCoupone;
        java.lang.String CouponeName = null;
        java.lang.String CouponeDescription = null;
        boolean CouponeNameNull = false;
        boolean CouponeDescriptionNull = false;
        long CouponeStartTimeTime = 0;
        long CouponeEndTimeTime = 0;
        // the remark is only shown for coupons of type 6
        int visibilityCouponeTypeInt6 = 0;

        // 0x3 covers a coupon change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                Timestamp CouponeStartTime = null;
                Timestamp CouponeEndTime = null;
                int CouponeType = 0;

                // With a null coupon, name and description stay null, type stays 0 and both times
                // stay null.
                if (Coupone != null) {
                    CouponeStartTime = Coupone.getStartTime();
                    CouponeName = Coupone.getName();
                    CouponeDescription = Coupone.getDescription();
                    CouponeEndTime = Coupone.getEndTime();
                    CouponeType = Coupone.getType();
                }

                // getTime gives milliseconds; a missing start time becomes 0. The end time is
                // handled the same way.
                CouponeStartTimeTime = (CouponeStartTime != null) ? CouponeStartTime.getTime() : 0;
                // read CouponeName == null
                CouponeNameNull = (CouponeName) == (null);
                // read CouponeDescription == null
                CouponeDescriptionNull = (CouponeDescription) == (null);
                boolean CouponeTypeInt6 = (CouponeType) == (6);

            if ((dirtyFlags & 0x3L) != 0) {
                if (CouponeNameNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (CouponeDescriptionNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (CouponeTypeInt6) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                CouponeEndTimeTime = (CouponeEndTime != null) ? CouponeEndTime.getTime() : 0;
                // Example: a coupon of type 6 shows the remark. A null coupon has type 0, so the
                // remark becomes GONE.
                visibilityCouponeTypeInt6 = CouponeTypeInt6 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (CouponeDescriptionNull) {
                    // Example: a coupon with a name and a null description keeps its name as the
                    // title, while cont shows the R.string.nulls text from cont's resources.
                    CouponeDescription = cont.getResources().getString(R.string.nulls);
                }
                if (CouponeNameNull) {
                    CouponeName = title.getResources().getString(R.string.nulls);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.cont, CouponeDescription);

                // The whole coupon, which may be null, is passed so the adapter method can pick
                // what it shows.
                BindAdapter.setServicePrice1(this.numbers, Coupone);

                this.remark.setVisibility(visibilityCouponeTypeInt6);

                // Both arguments are millisecond values, and 0 stands for a missing start or end
                // time.
                BindAdapter.timeBlockFormat(this.time, CouponeStartTimeTime, CouponeEndTimeTime);

                TextViewBindingAdapter.setText(this.title, CouponeName);
        }
    }
    @NonNull
    public static ItGdCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItGdCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from the com.lanrolio.kexin module, while item_lin_left comes
        // from this module's R.
        return (ItGdCsBinding)DataBindingUtil.<ItGdCsBinding>inflate(inflater, com.lanrolio.kexin.R.layout.it_gd_cs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItGdCsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItGdCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.it_gd_cs, null, false), bindingComponent);
    }
    @NonNull
    public static ItGdCsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItGdCsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the it_gd_cs tag throws, so bind accepts only views inflated from that
        // layout.
        if (!"layout/it_gd_cs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItGdCsBinding(bindingComponent, view);
    }
}
