/*
 * Binds one UserReceiveAddressBean into four edit fields of the add-address layout and routes
 * three view clicks to an AddAdressAct.addAdressOnclick handler. setData, setOnclick and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock. It recomputes the texts when the data bit (0x1) or the
 * full-refresh bit (0x4) is set, and attaches the click listeners only on a full refresh. Clicks
 * come back through _internalCallbackOnClick, which reads the current handler at click time, so
 * replacing the handler needs no rebind.
 */
package com.example.mine.databinding;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mine.BR;
import com.example.mine.R;
import com.lanrolio.kexin.activity.AddAdressAct;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.widgets.TopBarCommon;

public class ActAddadressBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three listeners all target this binding and differ only by source id: mCallback140 uses
     * 3, mCallback138 uses 1 and mCallback139 uses 2. That id picks the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private UserReceiveAddressBean mData;
    @Nullable
    private AddAdressAct.addAdressOnclick mOnclick;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the data changed, 0x2 the handler changed and 0x4 a full refresh. It starts as
     * all ones, and the constructor's invalidateAll narrows it to 0x4 before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView addForName;
    @NonNull
    public final EditText addadressactEditAdress;
    @NonNull
    public final EditText addadressactEditDetails;
    @NonNull
    public final EditText addadressactEditPhone;
    @NonNull
    public final EditText addadressactEditReceiver;
    @NonNull
    public final ImageView addadressactImgSetdefault;
    @NonNull
    public final TopBarCommon addadressactTop;
    @NonNull
    public final TextView defaultText;
    @NonNull
    public final LinearLayout viewLocation;

    static {
        sIncludes = null;
        // Views that have ids but no binding expression get array slots after the tagged ones (7,
        // 8 and 9), which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addadressact_top, 7);
        sViewsWithIds.put(R.id.add_for_name, 8);
        sViewsWithIds.put(R.id.default_text, 9);
    }

    public ActAddadressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 6 come from views that carry binding tags in the layout, and slots 7 to 9
        // from sViewsWithIds. The casts below must match the layout's view types, or the
        // constructor throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addForName = (TextView) bindings[8];
        this.addadressactEditAdress = (EditText) bindings[4];
        // Each view bound through a tag has that tag cleared once it is mapped; the three id-only
        // views (slots 7 to 9) are left alone.
        this.addadressactEditAdress.setTag(null);
        this.addadressactEditDetails = (EditText) bindings[5];
        this.addadressactEditDetails.setTag(null);
        this.addadressactEditPhone = (EditText) bindings[2];
        this.addadressactEditPhone.setTag(null);
        this.addadressactEditReceiver = (EditText) bindings[1];
        this.addadressactEditReceiver.setTag(null);
        this.addadressactImgSetdefault = (ImageView) bindings[6];
        this.addadressactImgSetdefault.setTag(null);
        this.addadressactTop = (TopBarCommon) bindings[7];
        this.defaultText = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewLocation = (LinearLayout) bindings[3];
        this.viewLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new OnClickListener(this, 3);
        mCallback138 = new OnClickListener(this, 1);
        mCallback139 = new OnClickListener(this, 2);
        // Called last, after every field and listener exists, so the first pass can set the texts
        // and attach all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2. Nothing is lost,
                // because 0x4 alone makes executeBindings recompute the texts and reattach the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data (17) and BR.onclick (51) are accepted; any other id returns false and
        // changes nothing. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((UserReceiveAddressBean) variable);
        }
        else if (BR.onclick == variableId) {
            setOnclick((AddAdressAct.addAdressOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable UserReceiveAddressBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Marks the text bindings stale. A null bean is accepted, and the next pass then fills
            // every field with the nulls string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public UserReceiveAddressBean getData() {
        return mData;
    }
    public void setOnclick(@Nullable AddAdressAct.addAdressOnclick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Sets 0x2, which executeBindings does not test on its own. The click listeners read
            // mOnclick at click time, so the new handler takes effect at once without touching the
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }
    @Nullable
    public AddAdressAct.addAdressOnclick getOnclick() {
        return mOnclick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means a setter running during this
            // pass sets fresh bits that stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDistrict = null;
        java.lang.String dataDistrictAddressAddressStringAdresshintAddressDataDistrictAddressAddressStringAdresshintAddressDataCityAddressAddressStringAdresshintAddressDataProvinceAddress = null;
        java.lang.String dataName = null;
        boolean dataDistrictJavaLangObjectNull = false;
        com.lanrolio.kexin.bean.order.UserReceiveAddressBean data = mData;
        boolean dataCityJavaLangObjectNull = false;
        java.lang.String dataDetailAddressAddressStringNullsDetailAddressDetailAddress = null;
        boolean dataDetailAddressJavaLangObjectNull = false;
        com.lanrolio.kexin.activity.AddAdressAct.addAdressOnclick onclick = mOnclick;
        java.lang.String dataDetailAddress = null;
        java.lang.String dataProvinceAddressAddressStringNullsProvinceProvince = null;
        java.lang.String dataCityAddressAddressStringNullsCityCity = null;
        java.lang.String dataPhoneNumberAddressStringNullsPhoneNumberPhoneNumber = null;
        java.lang.String dataCity = null;
        java.lang.String dataProvince = null;
        boolean dataNameJavaLangObjectNull = false;
        java.lang.String dataDistrictAddressAddressStringNullsDistrictDistrict = null;
        java.lang.String dataPhoneNumber = null;
        boolean dataProvinceJavaLangObjectNull = false;
        java.lang.String dataNameAddressAddressStringNullsNameName = null;
        boolean dataPhoneNumberJavaLangObjectNull = false;

        // 0x5 covers a data change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every read is skipped and all six locals stay null, so each
                // field later gets the nulls string.
                if (data != null) {
                    // read data.district
                    dataDistrict = data.getDistrict();
                    // read data.name
                    dataName = data.getName();
                    // read data.detailAddress
                    dataDetailAddress = data.getDetailAddress();
                    // read data.phoneNumber
                    dataPhoneNumber = data.getPhoneNumber();
                    // read data.province
                    dataProvince = data.getProvince();
                    // read data.city
                    dataCity = data.getCity();
                }


                // read data.district == null
                dataDistrictJavaLangObjectNull = (dataDistrict) == (null);
                // read data.name == null
                dataNameJavaLangObjectNull = (dataName) == (null);
                // read data.detailAddress == null
                dataDetailAddressJavaLangObjectNull = (dataDetailAddress) == (null);
                // read data.phoneNumber == null
                dataPhoneNumberJavaLangObjectNull = (dataPhoneNumber) == (null);
                // read data.province == null
                dataProvinceJavaLangObjectNull = (dataProvince) == (null);
                // read data.city == null
                dataCityJavaLangObjectNull = (dataCity) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataDistrictJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataDetailAddressJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataPhoneNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataProvinceJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataCityJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // The address field shows the myadress_string_adresshint pattern filled with province,
        // city and district, in that order. Example: a bean with province and city set but
        // district null formats those two values, with the nulls string in third place.
        if ((dirtyFlags & 0x5L) != 0) {

                // Each null check picks between the placeholder text and the bean value, and the
                // same pattern repeats for the other five values. The placeholder is read through
                // a bound view's resources.
                if(dataDistrictJavaLangObjectNull) {
                    // read @string/nulls
                    dataDistrictAddressAddressStringNullsDistrictDistrict = addadressactEditAdress.getResources().getString(R.string.nulls);
                }
                else {
                    // read data.district
                    dataDistrictAddressAddressStringNullsDistrictDistrict = dataDistrict;
                }

                if(dataProvinceJavaLangObjectNull) {
                    // read @string/nulls
                    dataProvinceAddressAddressStringNullsProvinceProvince = addadressactEditAdress.getResources().getString(R.string.nulls);
                }
                else {
                    // read data.province
                    dataProvinceAddressAddressStringNullsProvinceProvince = dataProvince;
                }

                if(dataNameJavaLangObjectNull) {
                    // read @string/nulls
                    dataNameAddressAddressStringNullsNameName = addadressactEditReceiver.getResources().getString(R.string.nulls);
                }
                else {
                    // read data.name
                    dataNameAddressAddressStringNullsNameName = dataName;
                }

                if(dataDetailAddressJavaLangObjectNull) {
                    // read @string/nulls
                    dataDetailAddressAddressStringNullsDetailAddressDetailAddress = addadressactEditDetails.getResources().getString(R.string.nulls);
                }
                else {
                    // read data.detailAddress
                    dataDetailAddressAddressStringNullsDetailAddressDetailAddress = dataDetailAddress;
                }

                if(dataCityJavaLangObjectNull) {
                    // read @string/nulls
                    dataCityAddressAddressStringNullsCityCity = addadressactEditAdress.getResources().getString(R.string.nulls);
                }
                else {
                    // read data.city
                    dataCityAddressAddressStringNullsCityCity = dataCity;
                }

                if(dataPhoneNumberJavaLangObjectNull) {
                    // read @string/nulls
                    dataPhoneNumberAddressStringNullsPhoneNumberPhoneNumber = addadressactEditPhone.getResources().getString(R.string.nulls);
                }
                else {
                    // read data.phoneNumber
                    dataPhoneNumberAddressStringNullsPhoneNumberPhoneNumber = dataPhoneNumber;
                }

                // read @string/myadress_string_adresshint
                dataDistrictAddressAddressStringAdresshintAddressDataDistrictAddressAddressStringAdresshintAddressDataCityAddressAddressStringAdresshintAddressDataProvinceAddress = String.format(addadressactEditAdress.getResources().getString(R.string.myadress_string_adresshint), dataProvinceAddressAddressStringNullsProvinceProvince, dataCityAddressAddressStringNullsCityCity, dataDistrictAddressAddressStringNullsDistrictDistrict);
        }
        // Listeners are attached only on a full refresh, which invalidateAll sets; setData alone
        // never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addadressactEditAdress.setOnClickListener(mCallback139);
            this.addadressactImgSetdefault.setOnClickListener(mCallback140);
            this.viewLocation.setOnClickListener(mCallback138);
        }
        // Texts are written after the listeners are attached, and only on a data change or a full
        // refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            // The address field receives the combined province/city/district text; the details,
            // phone and receiver fields each show one bean field or the nulls string.
            TextViewBindingAdapter.setText(this.addadressactEditAdress, dataDistrictAddressAddressStringAdresshintAddressDataDistrictAddressAddressStringAdresshintAddressDataCityAddressAddressStringAdresshintAddressDataProvinceAddress);
            TextViewBindingAdapter.setText(this.addadressactEditDetails, dataDetailAddressAddressStringNullsDetailAddressDetailAddress);
            TextViewBindingAdapter.setText(this.addadressactEditPhone, dataPhoneNumberAddressStringNullsPhoneNumberPhoneNumber);
            TextViewBindingAdapter.setText(this.addadressactEditReceiver, dataNameAddressAddressStringNullsNameName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean onclickJavaLangObjectNull = false;
        // The handler is read once per click, so whichever handler is set at click time receives
        // the call.
        com.lanrolio.kexin.activity.AddAdressAct.addAdressOnclick onclick = mOnclick;



        // Source id 1 is viewLocation and 2 is the address field, and both call selectAdress; 3 is
        // the set-default image, which calls setDefault. With a null handler every click does
        // nothing.
        switch(sourceId) {
            case 1: {
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {

                    onclick.selectAdress();
                }
                break;
            }
            case 2: {
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {

                    onclick.selectAdress();
                }
                break;
            }
            case 3: {
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {

                    onclick.setDefault();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActAddadressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddadressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout comes from com.lanrolio.kexin.R, not com.example.mine.R.
        return (ActAddadressBinding)DataBindingUtil.<ActAddadressBinding>inflate(inflater, com.lanrolio.kexin.R.layout.act_addadress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAddadressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddadressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so bind then checks the root tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.act_addadress, null, false), bindingComponent);
    }
    @NonNull
    public static ActAddadressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddadressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/act_addadress_0; a view from any other layout fails
        // here with a RuntimeException.
        if (!"layout/act_addadress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddadressBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
