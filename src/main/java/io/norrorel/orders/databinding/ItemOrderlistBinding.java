/*
 * Binds the item_orderlist layout to twenty-one view references and holds no variables, listeners
 * or bound expressions. The constructor resolves each view once through the static id table and
 * then marks the binding dirty. executeBindings only clears that flag, so a rebind never changes a
 * view. Callers fill the views themselves through the public fields. The static inflate and bind
 * helpers create instances and require the root view to carry the layout's tag.
 */
package io.norrorel.orders.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolio.kexin.R;

/**
 * Implements no click-listener interface, so the binding attaches no listener to any view in this
 * layout.
 */
public class ItemOrderlistBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 come from this table, and slot 0 is the root, found by its tag. Ids come
        // from three R classes: com.lanrolio.kexin.R (imported as R), com.example.base.R for the
        // store address, and io.norrorel.orders.R for the detail layout and three text views. Any
        // change must keep each slot number matching its cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemorder_koc, 1);
        sViewsWithIds.put(R.id.orderitem_img_qocicon, 2);
        sViewsWithIds.put(R.id.orderitem_text_qocname, 3);
        sViewsWithIds.put(R.id.orderitem_text_status, 4);
        sViewsWithIds.put(R.id.itemorder_store, 5);
        sViewsWithIds.put(com.example.base.R.id.orderitem_text_storeadress, 6);
        sViewsWithIds.put(io.norrorel.orders.R.id.itemorder_detail, 7);
        sViewsWithIds.put(R.id.orderitem_img_goodsicon, 8);
        sViewsWithIds.put(R.id.orderitem_text_goodsname, 9);
        sViewsWithIds.put(R.id.orderitem_text_goodsnorms, 10);
        sViewsWithIds.put(R.id.orderitem_text_price, 11);
        sViewsWithIds.put(R.id.orderitem_text_goodsnumber, 12);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderitem_text_pricehint, 13);
        sViewsWithIds.put(R.id.orderitem_text_goodstotalprice, 14);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderitem_text_farehint, 15);
        sViewsWithIds.put(R.id.orderitem_text_mailprice, 16);
        sViewsWithIds.put(R.id.orderitem_text_coupon, 17);
        sViewsWithIds.put(R.id.orderitem_text_couponprice, 18);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderitem_text_realprice, 19);
        sViewsWithIds.put(R.id.orderitem_text_pricerel, 20);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout itemorderDetail;
    @NonNull
    public final android.widget.RelativeLayout itemorderKoc;
    @NonNull
    public final android.widget.LinearLayout itemorderStore;
    /**
     * Private root at slot 0, the only view whose binding tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ImageView orderitemImgGoodsicon;
    @NonNull
    public final ImageView orderitemImgQocicon;
    @NonNull
    public final TextView orderitemTextCoupon;
    @NonNull
    public final TextView orderitemTextCouponprice;
    @NonNull
    public final TextView orderitemTextFarehint;
    @NonNull
    public final TextView orderitemTextGoodsname;
    @NonNull
    public final TextView orderitemTextGoodsnorms;
    @NonNull
    public final TextView orderitemTextGoodsnumber;
    @NonNull
    public final TextView orderitemTextGoodstotalprice;
    @NonNull
    public final TextView orderitemTextMailprice;
    @NonNull
    public final TextView orderitemTextPrice;
    @NonNull
    public final TextView orderitemTextPricehint;
    @NonNull
    public final TextView orderitemTextPricerel;
    @NonNull
    public final TextView orderitemTextQocname;
    @NonNull
    public final TextView orderitemTextRealprice;
    @NonNull
    public final TextView orderitemTextStatus;
    @NonNull
    public final TextView orderitemTextStoreadress;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves 21 slots, 0 to 20. Only the root's tag is cleared, because the other views are
     * matched by id through the table rather than by tag.
     */
    public ItemOrderlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.itemorderDetail = (android.widget.RelativeLayout) bindings[7];
        this.itemorderKoc = (android.widget.RelativeLayout) bindings[1];
        this.itemorderStore = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderitemImgGoodsicon = (ImageView) bindings[8];
        this.orderitemImgQocicon = (ImageView) bindings[2];
        this.orderitemTextCoupon = (TextView) bindings[17];
        this.orderitemTextCouponprice = (TextView) bindings[18];
        this.orderitemTextFarehint = (TextView) bindings[15];
        this.orderitemTextGoodsname = (TextView) bindings[9];
        this.orderitemTextGoodsnorms = (TextView) bindings[10];
        this.orderitemTextGoodsnumber = (TextView) bindings[12];
        this.orderitemTextGoodstotalprice = (TextView) bindings[14];
        this.orderitemTextMailprice = (TextView) bindings[16];
        this.orderitemTextPrice = (TextView) bindings[11];
        this.orderitemTextPricehint = (TextView) bindings[13];
        this.orderitemTextPricerel = (TextView) bindings[20];
        this.orderitemTextQocname = (TextView) bindings[3];
        this.orderitemTextRealprice = (TextView) bindings[19];
        this.orderitemTextStatus = (TextView) bindings[4];
        this.orderitemTextStoreadress = (TextView) bindings[6];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1 and asks for a rebind. With no bound values, that rebind only
     * clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, first because of the initial -1 and
     * then because of 0x1. Afterwards it stays false until invalidateAll is called again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as accepted and stores nothing, since this class holds no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }


    /**
     * The registered field count passed to super is 0, so there is nothing to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the dirty flags under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot go straight to the inflater. The layout resource comes from
     * io.norrorel.orders.R.
     */
    @NonNull
    public static ItemOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderlistBinding>inflate(inflater, io.norrorel.orders.R.layout.item_orderlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then validates the tag through bind.
     */
    @NonNull
    public static ItemOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(io.norrorel.orders.R.layout.item_orderlist, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderlistBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null or different tag fails the equals check and throws a RuntimeException naming the tag.
     */
    @NonNull
    public static ItemOrderlistBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_orderlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderlistBinding(bindingComponent, view);
    }
}
