/*
 * Holds typed references to the twenty views of a layout that has no bound variables, so callers
 * reach each view through a field rather than a lookup by id. The constructor maps the inflated
 * tree into a 21-slot array, keeps each entry in its field, and marks the binding dirty.
 * executeBindings then only clears the dirty flag, since there is nothing to write into the views.
 * Both bind overloads check the root's tag before constructing, and the parentless inflate path
 * passes through that check too.
 */
package io.norrorel.orders.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.norrorel.orders.R;

public class LayoutPromoteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 20. Slot 0 is the root, which the constructor also reads from
        // the array, so the array needs 21 entries.
        sViewsWithIds.put(R.id.promote_top, 1);
        sViewsWithIds.put(R.id.promote_coupon, 2);
        sViewsWithIds.put(R.id.item_lin_left, 3);
        sViewsWithIds.put(R.id.remark, 4);
        sViewsWithIds.put(R.id.numbers, 5);
        sViewsWithIds.put(R.id.conditions, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.cont, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.promote_rel, 10);
        sViewsWithIds.put(R.id.itemp_lin_left, 11);
        sViewsWithIds.put(R.id.titlep, 12);
        sViewsWithIds.put(R.id.contp, 13);
        sViewsWithIds.put(R.id.timep, 14);
        sViewsWithIds.put(R.id.promote_smartRefresh, 15);
        sViewsWithIds.put(R.id.promote_recyclew, 16);
        sViewsWithIds.put(R.id.coupones_lin, 17);
        sViewsWithIds.put(R.id.promition_price, 18);
        sViewsWithIds.put(R.id.cutprice, 19);
        sViewsWithIds.put(R.id.promote_tocart, 20);
    }

    @NonNull
    public final TextView conditions;
    @NonNull
    public final TextView cont;
    @NonNull
    public final TextView contp;
    @NonNull
    public final LinearLayout couponesLin;
    @NonNull
    public final TextView cutprice;
    @NonNull
    public final LinearLayout itemLinLeft;
    @NonNull
    public final TextView itempLinLeft;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView numbers;
    @NonNull
    public final TextView promitionPrice;
    @NonNull
    public final RelativeLayout promoteCoupon;
    @NonNull
    public final RecyclerView promoteRecyclew;
    @NonNull
    public final RelativeLayout promoteRel;
    @NonNull
    public final SmartRefreshLayout promoteSmartRefresh;
    @NonNull
    public final Button promoteTocart;
    @NonNull
    public final TopBarCommon promoteTop;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timep;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titlep;
    /**
     * -1 sets every bit. Only bit 0x1 is ever assigned, by invalidateAll, and any nonzero value
     * counts as pending.
     */
    private long mDirtyFlags = -1;

    public LayoutPromoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is one more than the highest slot, 20. A view added at slot 21 needs this raised to
        // 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.conditions = (TextView) bindings[6];
        this.cont = (TextView) bindings[8];
        this.contp = (TextView) bindings[13];
        this.couponesLin = (LinearLayout) bindings[17];
        this.cutprice = (TextView) bindings[19];
        this.itemLinLeft = (LinearLayout) bindings[3];
        this.itempLinLeft = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared. Every other view is reached through its id in
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.numbers = (TextView) bindings[5];
        this.promitionPrice = (TextView) bindings[18];
        this.promoteCoupon = (RelativeLayout) bindings[2];
        this.promoteRecyclew = (RecyclerView) bindings[16];
        this.promoteRel = (RelativeLayout) bindings[10];
        this.promoteSmartRefresh = (SmartRefreshLayout) bindings[15];
        this.promoteTocart = (Button) bindings[20];
        // Each cast must match the view's type in the layout. A mismatch throws ClassCastException
        // here, at construction.
        this.promoteTop = (TopBarCommon) bindings[1];
        this.remark = (TextView) bindings[4];
        this.time = (TextView) bindings[9];
        this.timep = (TextView) bindings[14];
        this.title = (TextView) bindings[7];
        this.titlep = (TextView) bindings[12];
        setRootTag(root);
        // Schedules the first binding pass, which here does nothing beyond clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock is the entire pass. No expressions exist, so
            // dirtyFlags is read and then dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change can require a
        // rebind.
        return false;
    }

    @NonNull
    public static LayoutPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be inflated into a parent and optionally
        // attached to it.
        return DataBindingUtil.<LayoutPromoteBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_promote, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPromoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind applies the same tag check as binding
        // an existing view.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_promote, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPromoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPromoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this exact string, including a null tag, so a view
        // from another layout is never cast into these fields.
        if (!"layout/layout_promote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bindingComponent may be null, as the annotation allows, and is handed to the super
        // constructor as given.
        return new LayoutPromoteBinding(bindingComponent, view);
    }
}
