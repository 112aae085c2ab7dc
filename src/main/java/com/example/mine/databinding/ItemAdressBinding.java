/*
 * Binds one address row: it takes a UserReceiveAddressBean and an
 * AdressAdapter.AdressAdapterOnclick callback. From the bean it fills the name, the masked phone,
 * a formatted address line and a default-status image. Clicks on four views are routed back to the
 * callback. setData and setOnclick set dirty bits 0x1 and 0x2 and request a rebind.
 * executeBindings takes and clears the flags, recomputes the texts when bit 0x1 or 0x4 is set, and
 * attaches click listeners only when 0x4 is set, which only invalidateAll does. Each listener
 * carries a source id from 1 to 4, and _internalCallbackOnClick switches on it, reading the
 * current fields at click time.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.adapter.AdressAdapter;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.utils.StringUtils;

public class ItemAdressBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the divider line is found by id, in slot 8. mapBindings finds the other views through
    // their layout tags in slots 1 to 7.
    sViewsWithIds.put(R.id.adressact_line, 8);
  }
  // views
  @NonNull
  public final ImageView adressactImgCheck;
  @NonNull
  public final View adressactLine;
  @NonNull
  public final TextView adressactTextAdress;
  @NonNull
  public final TextView adressactTextDefault;
  @NonNull
  public final TextView adressactTextDelete;
  @NonNull
  public final TextView adressactTextEdit;
  @NonNull
  public final TextView adressitemTextName;
  @NonNull
  public final TextView adressitemTextPhone;
  @NonNull
  private final RelativeLayout rootLayout;
  // variables
  @Nullable
  private UserReceiveAddressBean mData;
  @Nullable
  private AdressAdapter.AdressAdapterOnclick mOnclick;
  /**
   * Bits: 0x1 data changed, 0x2 callback changed, 0x4 full invalidation. The initial -1 sets all
   * of them, so a rebind is pending from the start.
   */
  private long mDirtyFlags = -1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener3;
  @Nullable
  private final android.view.View.OnClickListener clickListener4;
  @Nullable
  private final android.view.View.OnClickListener clickListener2;
  @Nullable
  private final android.view.View.OnClickListener clickListener1;

  public ItemAdressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots: the root at 0, the seven tagged views at 1 to 7, and the id-only divider at 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.adressactImgCheck = (ImageView) bindings[4];
    this.adressactImgCheck.setTag(null);
    this.adressactLine = (View) bindings[8];
    this.adressactTextAdress = (TextView) bindings[3];
    this.adressactTextAdress.setTag(null);
    this.adressactTextDefault = (TextView) bindings[5];
    this.adressactTextDefault.setTag(null);
    this.adressactTextDelete = (TextView) bindings[7];
    this.adressactTextDelete.setTag(null);
    this.adressactTextEdit = (TextView) bindings[6];
    this.adressactTextEdit.setTag(null);
    this.adressitemTextName = (TextView) bindings[1];
    this.adressitemTextName.setTag(null);
    this.adressitemTextPhone = (TextView) bindings[2];
    this.adressitemTextPhone.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener3 = new OnClickListener(this, 3);
    clickListener4 = new OnClickListener(this, 4);
    clickListener2 = new OnClickListener(this, 2);
    clickListener1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, replacing any pending 0x1/0x2 with 0x4. The 0x5 masks in
      // executeBindings include 0x4, so the texts are still refreshed.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17: data, 51: onclick
    if (17 == variableId) {
      setData((UserReceiveAddressBean) variable);
    }
    else if (51 == variableId) {
      setOnclick((AdressAdapter.AdressAdapterOnclick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable UserReceiveAddressBean Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x1 is caught by the 0x5 masks in executeBindings, which re-read every field of the bean.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Nullable
  public UserReceiveAddressBean getData() {
    return mData;
  }
  public void setOnclick(@Nullable AdressAdapter.AdressAdapterOnclick Onclick) {
    this.mOnclick = Onclick;
    synchronized(this) {
      // No branch in executeBindings tests 0x2. The click handlers read mOnclick when a click
      // happens, so a new callback takes effect without a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Nullable
  public AdressAdapter.AdressAdapterOnclick getOnclick() {
    return mOnclick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserReceiveAddressBean data = mData;
    AdressAdapter.AdressAdapterOnclick onclick = mOnclick;
    int dataDefaultStatus = 0;
    String dataDistrict = null;
    String dataName = null;
    String dataDetailAddress = null;
    String dataPhoneNumber = null;
    String dataProvince = null;
    String dataCity = null;
    boolean dataDistrictJavaLangObjectNull = false;
    boolean dataNameJavaLangObjectNull = false;
    boolean dataDetailAddressJavaLangObjectNull = false;
    boolean dataPhoneNumberJavaLangObjectNull = false;
    String stringUserAdressdataProvincedataCitydataDistrictdataDetailAddress = null;
    String dataPhoneNumber_resource_getString_nulls = null;
    String dataName_resource_getString_nulls = null;
    String dataDistrict_resource_getString_nulls = null;
    String dataDetailAddress_resource_getString_nulls = null;
    String dataProvince_resource_getString_nulls = null;
    String resource_getString_nulls = null;

    // Entered when the data changed or on full invalidation. With data null, every field stays
    // null and dataDefaultStatus stays 0, so all texts fall back below.
    if ((dirtyFlags & 0x5L) != 0) {
        if (data != null) {
          // read data.defaultStatus
          dataDefaultStatus = data.getDefaultStatus();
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
        dataDistrictJavaLangObjectNull = dataDistrict == null;
        dataNameJavaLangObjectNull = dataName == null;
        dataDetailAddressJavaLangObjectNull = dataDetailAddress == null;
        dataPhoneNumberJavaLangObjectNull = dataPhoneNumber == null;
      // Each field's null check also sets a bit pair in the local dirtyFlags copy only. For
      // example, a null district sets 0x100, otherwise 0x80.
      if((dirtyFlags & 0x5L) != 0) {
        if(dataDistrictJavaLangObjectNull) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dataNameJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dataDetailAddressJavaLangObjectNull) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dataPhoneNumberJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dataProvince == null) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dataCity == null) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }

      // missing values fall back to the "nulls" string
      if(dataPhoneNumberJavaLangObjectNull) {
        dataPhoneNumber_resource_getString_nulls = adressitemTextPhone.getResources().getString(R.string.nulls);
      }
      else {
        dataPhoneNumber_resource_getString_nulls = dataPhoneNumber;
      }
      if(dataNameJavaLangObjectNull) {
        dataName_resource_getString_nulls = adressitemTextName.getResources().getString(R.string.nulls);
      }
      else {
        dataName_resource_getString_nulls = dataName;
      }
      if(dataDistrictJavaLangObjectNull) {
        dataDistrict_resource_getString_nulls = adressactTextAdress.getResources().getString(R.string.nulls);
      }
      else {
        dataDistrict_resource_getString_nulls = dataDistrict;
      }
      if(dataCity == null) {
        resource_getString_nulls = adressactTextAdress.getResources().getString(R.string.nulls);
      }
      else {
        resource_getString_nulls = dataCity;
      }
      if(dataProvince == null) {
        dataProvince_resource_getString_nulls = adressactTextAdress.getResources().getString(R.string.nulls);
      }
      else {
        dataProvince_resource_getString_nulls = dataProvince;
      }
      if(dataDetailAddressJavaLangObjectNull) {
        dataDetailAddress_resource_getString_nulls = adressactTextAdress.getResources().getString(R.string.nulls);
      }
      else {
        dataDetailAddress_resource_getString_nulls = dataDetailAddress;
      }

        // read StringUtils.noSeePhone(data.phoneNumber)
        dataPhoneNumber_resource_getString_nulls = StringUtils.noSeePhone(dataPhoneNumber_resource_getString_nulls);

        // read String.format(myadress_string_adress, data.province, data.city, data.district, data.detailAddress)
        stringUserAdressdataProvincedataCitydataDistrictdataDetailAddress = String.format(adressactTextAdress.getResources().getString(R.string.myadress_string_adress), dataProvince_resource_getString_nulls, resource_getString_nulls, dataDistrict_resource_getString_nulls, dataDetailAddress_resource_getString_nulls);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Listeners are attached only on full invalidation, that is from the constructor or an
      // explicit invalidateAll. A plain setData (0x1) does not reattach them.
      this.adressactImgCheck.setOnClickListener(clickListener1);
      this.adressactTextDefault.setOnClickListener(clickListener2);
      this.adressactTextDelete.setOnClickListener(clickListener4);
      this.adressactTextEdit.setOnClickListener(clickListener3);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Receives the bean's default status, or 0 when data is null.
      BindAdapter.loadImage(this.adressactImgCheck, dataDefaultStatus);
      TextViewBindingAdapter.setText(this.adressactTextAdress, stringUserAdressdataProvincedataCitydataDistrictdataDetailAddress);
      TextViewBindingAdapter.setText(this.adressitemTextName, dataName_resource_getString_nulls);
      TextViewBindingAdapter.setText(this.adressitemTextPhone, dataPhoneNumber_resource_getString_nulls);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mOnclick and mData into locals first, so a concurrent setter cannot change
    // them between the null check and the call.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        AdressAdapter.AdressAdapterOnclick onclick = mOnclick;
        UserReceiveAddressBean data = mData;

        // Source ids 1 and 2 run identical code, so tapping either the check image or the default
        // text calls setDefault.
        if(onclick != null) {
            onclick.setDefault(data);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        AdressAdapter.AdressAdapterOnclick onclick = mOnclick;
        UserReceiveAddressBean data = mData;

        if(onclick != null) {
            onclick.setDefault(data);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        AdressAdapter.AdressAdapterOnclick onclick = mOnclick;
        UserReceiveAddressBean data = mData;

        // compile is called with data even when data is null. Only the callback must be set.
        if(onclick != null) {
            onclick.compile(data);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        AdressAdapter.AdressAdapterOnclick onclick = mOnclick;
        UserReceiveAddressBean data = mData;

        // Delete also needs data to be non-null because it passes data.getUid(). With no bean set,
        // the click does nothing.
        if((onclick != null) && (data != null)) {
            onclick.delete(data.getUid());
        }
        break;
      }
      default:
        break;
    }
  }
  @NonNull
  public static ItemAdressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAdressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout comes from com.lanrolio.kexin.R; bind still requires the item_adress tag.
    return DataBindingUtil.<ItemAdressBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_adress, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAdressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the item_adress layout with no parent, then bind checks its tag.
    return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_adress, null, false), bindingComponent);
  }
  @NonNull
  public static ItemAdressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAdressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/item_adress_0" is accepted. Otherwise a RuntimeException names
    // the tag that was found.
    if (!"layout/item_adress_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemAdressBinding(bindingComponent, view);
  }
}
