/*
 * Binds one row of the item_adress_ordersure layout to a UserReceiveAddressBean and a click
 * handler through Android data binding. Setters store a variable, set its dirty bit and request a
 * rebind; executeBindings later copies and clears the bits under the lock and pushes text and
 * visibility to the views. With no address, the view in slot 4 is shown and the name, phone and
 * address texts are hidden; with an address it is the reverse, and each missing field shows the
 * nulls string resource. A tap on the row container is routed through mCallback180 to the current
 * handler's choseAdress.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cart.activity.OrderSureAct;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;

/**
 * The binding itself receives clicks: implementing the callback listener lets mCallback180 forward
 * each tap to _internalCallbackOnClick with source id 1.
 */
public class ItemAdressOrdersureBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Maps view ids to binding slots for views that carry an id but no binding expression; the
     * other slots are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The head image takes slot 5, the last of the six slots passed to mapBindings, so
        // bindings[5] is that ImageView.
        sViewsWithIds.put(R.id.ordersure_img_head, 5);
    }
    // views
    @NonNull
    public final ImageView ordersureImgHead;
    /**
     * Slot 4 has no id, so it stays private; it is the one view shown only when no address is set.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final RelativeLayout ordersureRelAdress;
    @NonNull
    public final TextView ordersureTextAdress;
    @NonNull
    public final TextView ordersureTextName;
    @NonNull
    public final TextView ordersureTextNumber;
    // variables
    @Nullable
    private OrderSureAct.OrderSureClick mClick;
    @Nullable
    private UserReceiveAddressBean mUserrecive;
    /**
     * Created once in the constructor with source id 1; the callback reads mClick at tap time, so
     * changing the handler never requires attaching a new listener.
     */
    @Nullable
    private final View.OnClickListener mCallback180;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 observable fields to the superclass, so onFieldChange has nothing to track; the
     * six-slot array must match the layout's tagged views or the casts below throw
     * ClassCastException.
     */
    public ItemAdressOrdersureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView4 = (TextView) bindings[4];
        // Clearing the binding tags leaves each view's plain tag free for other use once the view
        // has been captured.
        this.mboundView4.setTag(null);
        this.ordersureImgHead = (ImageView) bindings[5];
        this.ordersureRelAdress = (RelativeLayout) bindings[0];
        this.ordersureRelAdress.setTag(null);
        this.ordersureTextAdress = (TextView) bindings[3];
        this.ordersureTextAdress.setTag(null);
        this.ordersureTextName = (TextView) bindings[1];
        this.ordersureTextName.setTag(null);
        this.ordersureTextNumber = (TextView) bindings[2];
        this.ordersureTextNumber.setTag(null);
        // Marks the root so DataBindingUtil can find this binding again from the view.
        setRootTag(root);
        // listeners
        mCallback180 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with just the 0x4 bit, which makes the
        // first executeBindings fill every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit alone suffices because executeBindings
                // covers both variables through its 0x6 test and the listener through its 0x4
                // test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags, and again
     * after any setter runs.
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
     * Ids 13 and 98 select click and userrecive; any other id returns false so a caller can tell
     * the variable does not belong to this layout, and a value of the wrong type for 13 or 98
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: click, 98: userrecive
        if (13 == variableId) {
            setClick((OrderSureAct.OrderSureClick) variable);
        }
        else if (98 == variableId) {
            setUserrecive((UserReceiveAddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only bit 0x1, and no step in executeBindings is gated on 0x1 alone, so a new
            // handler changes no view; it is simply read later by the click callback.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 13 that setVariable uses, then schedules a
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    public void setUserrecive(@Nullable UserReceiveAddressBean Userrecive) {
        this.mUserrecive = Userrecive;
        synchronized(this) {
            // Bit 0x2 is half of the 0x6 mask, so any new address, including null, re-renders
            // every text and visibility on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public UserReceiveAddressBean getUserrecive() {
        return mUserrecive;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSureAct.OrderSureClick click = mClick;
        UserReceiveAddressBean userrecive = mUserrecive;
        java.lang.String userriveProvince = null;
        java.lang.String userriveCity = null;
        java.lang.String userriveDistrict = null;
        java.lang.String userriveDetailAddress = null;
        java.lang.String userriveName = null;
        java.lang.String userrivePhoneNumber = null;
        boolean userriveIsNull = false;
        boolean userriveProvinceIsNull = false;
        boolean userriveCityIsNull = false;
        boolean userriveDistrictIsNull = false;
        boolean userriveDetailAddressIsNull = false;
        boolean userriveNameIsNull = false;
        boolean userrivePhoneNumberIsNull = false;
        int userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE = 0;
        int userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE1 = 0;
        java.lang.String ordersureTextAdressText = null;
        java.lang.String ordersureTextNameText = null;
        java.lang.String ordersureTextNumberText = null;

        // Runs for an address change (0x2) or a full invalidation (0x4); fields are read only when
        // userrecive is non-null, so with a null bean every field stays null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (userrecive != null) {
                    // read userrecive.district
                    userriveDistrict = userrecive.getDistrict();
                    // read userrecive.city
                    userriveCity = userrecive.getCity();
                    // read userrecive.name
                    userriveName = userrecive.getName();
                    // read userrecive.detailAddress
                    userriveDetailAddress = userrecive.getDetailAddress();
                    // read userrecive.phoneNumber
                    userrivePhoneNumber = userrecive.getPhoneNumber();
                    // read userrecive.province
                    userriveProvince = userrecive.getProvince();
                }


                // read (userrecive) == (null)
                userriveIsNull = (userrecive) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(userriveIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }
            //read (userrecive.district) == (null)
            userriveDistrictIsNull = (userriveDistrict) == (null);
            //read (userrecive.city) == (null)
            userriveCityIsNull = (userriveCity) == (null);
            //read (userrecive.name) == (null)
            userriveNameIsNull = (userriveName) == (null);
            //read (userrecive.detailAddress) == (null)
            userriveDetailAddressIsNull = (userriveDetailAddress) == (null);
            //read (userrecive.phoneNumber) == (null)
            userrivePhoneNumberIsNull = (userrivePhoneNumber) == (null);
            //read (userrecive.province) == (null)
            userriveProvinceIsNull = (userriveProvince) == (null);
            // read (userrecive) == (null) ? View.VISIBLE : View.GONE
            userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE = ((userriveIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (userrecive) == (null) ? View.GONE : View.VISIBLE
            userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE1 = ((userriveIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        if((dirtyFlags & 0x6L) != 0) {
            if(userriveDistrictIsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(userriveCityIsNull) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(userriveNameIsNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(userriveDetailAddressIsNull) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(userrivePhoneNumberIsNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(userriveProvinceIsNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // read (userriveDistrictIsNull) ? (@string/nulls) : (userriveDistrict)
                java.lang.String userriveDistrictOrNulls = ((userriveDistrictIsNull) ? (ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls)) : (userriveDistrict));
                // read (userriveProvinceIsNull) ? (@string/nulls) : (userriveProvince)
                java.lang.String userriveProvinceOrNulls = ((userriveProvinceIsNull) ? (ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls)) : (userriveProvince));
                // read (userrivePhoneNumberIsNull) ? (@string/nulls) : (userrivePhoneNumber)
                ordersureTextNumberText = ((userrivePhoneNumberIsNull) ? (ordersureTextNumber.getResources().getString(com.example.cart.R.string.nulls)) : (userrivePhoneNumber));
                // read (userriveNameIsNull) ? (@string/nulls) : (userriveName)
                ordersureTextNameText = ((userriveNameIsNull) ? (ordersureTextName.getResources().getString(com.example.cart.R.string.nulls)) : (userriveName));
                // read (userriveCityIsNull) ? (@string/nulls) : (userriveCity)
                java.lang.String userriveCityOrNulls = ((userriveCityIsNull) ? (ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls)) : (userriveCity));
                // read (userriveDetailAddressIsNull) ? (@string/nulls) : (userriveDetailAddress)
                java.lang.String userriveDetailAddressOrNulls = ((userriveDetailAddressIsNull) ? (ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls)) : (userriveDetailAddress));
                // read String.format(@string/adress, province, city, district, detailAddress)
                ordersureTextAdressText = java.lang.String.format(ordersureTextAdress.getResources().getString(com.example.cart.R.string.adress), userriveProvinceOrNulls, userriveCityOrNulls, userriveDistrictOrNulls, userriveDetailAddressOrNulls);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility depends on userrecive alone: null shows mboundView4 and hides the three
            // texts, non-null does the opposite, so a bean whose fields are all null still shows
            // the texts, each filled with the nulls string.
            this.mboundView4.setVisibility(userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE);
            this.ordersureTextAdress.setVisibility(userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE1);
            this.ordersureTextName.setVisibility(userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE1);
            this.ordersureTextNumber.setVisibility(userriveIsNullOrdersureTextAdressVISIBLEOrdersureTextAdressGONE1);
                // The address text is the adress resource formatted with province, city, district
                // and detail in that order, each replaced by the nulls string when missing;
                // TextViewBindingAdapter skips setText when the content is unchanged.
                TextViewBindingAdapter.setText(this.ordersureTextAdress, ordersureTextAdressText);
                TextViewBindingAdapter.setText(this.ordersureTextName, ordersureTextNameText);
                TextViewBindingAdapter.setText(this.ordersureTextNumber, ordersureTextNumberText);
        }
        // Only the 0x4 bit attaches the listener, so this happens on the first pass and after
        // invalidateAll, never on an ordinary address or click change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ordersureRelAdress.setOnClickListener(mCallback180);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the handler at tap time; if none has been set the tap does nothing, and sourceId
        // is not checked because this layout has a single callback.
        OrderSureAct.OrderSureClick click = mClick;
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // Calls whichever handler is current at the moment of the tap, not the one present at
            // the last bind.
            click.choseAdress();
        }
    }
    @NonNull
    public static ItemAdressOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout and creates the binding, so root and
     * attachToRoot behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemAdressOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAdressOrdersureBinding)DataBindingUtil.<ItemAdressOrdersureBinding>inflate(inflater, com.example.cart.R.layout.item_adress_ordersure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAdressOrdersureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAdressOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied, then
        // runs the tag check in bind.
        return bind(inflater.inflate(com.example.cart.R.layout.item_adress_ordersure, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAdressOrdersureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAdressOrdersureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal layout/item_adress_ordersure_0; passing a view from any other
        // layout throws RuntimeException naming the tag that was found.
        if (!"layout/item_adress_ordersure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdressOrdersureBinding(bindingComponent, view);
    }

    /**
     * Always false because no observable fields were registered (the constructor passes 0), so no
     * field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): userrecive
        flag 2 (0x4L): null
    flag mapping end*/
}
