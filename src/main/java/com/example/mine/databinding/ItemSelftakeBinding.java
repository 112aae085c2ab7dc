/*
 * Binds one UserReceiveAddressBean row of the item_selftake layout. It shows the bean's name and
 * phone, passes its default status to an image, and forwards four clicks to a
 * SelftakeAdapter.SelftakeAdapterOnclick. setData and setOnclick, also reachable through
 * setVariable ids 17 and 51, store the value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock and updates only the views they
 * cover. The click listeners are attached once per full rebind and read mData and mOnclick at
 * click time, so a new handler takes effect without touching any view.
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
import com.lanrolio.kexin.adapter.SelftakeAdapter;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.utils.StringUtils;

public class ItemSelftakeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the divider is located by id, in slot 7. The other bound views, slots 1 to 6, are
        // found by mapBindings through their layout tags, so the array size is 8.
        sViewsWithIds.put(R.id.selftakeact_line, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView selftakeactImgCheck;
    @NonNull
    public final View selftakeactLine;
    @NonNull
    public final TextView selftakeactTextDefault;
    @NonNull
    public final TextView selftakeactTextDelete;
    @NonNull
    public final TextView selftakeactTextEdit;
    @NonNull
    public final TextView selftakeitemTextName;
    @NonNull
    public final TextView selftakeitemTextPhone;
    // variables
    @Nullable
    private UserReceiveAddressBean mData;
    /**
     * Receives all four click callbacks; while it is null, every click does nothing.
     */
    @Nullable
    private SelftakeAdapter.SelftakeAdapterOnclick mOnclick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Bit 0x2 is set by setOnclick; 0x1 and 0x4 are as noted in executeBindings. The -1 start
     * value is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemSelftakeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the RelativeLayout root, and a size of 8 covers slots 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings read on the root and the six tagged views. The divider
        // in slot 7 was found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.selftakeactImgCheck = (ImageView) bindings[3];
        this.selftakeactImgCheck.setTag(null);
        this.selftakeactLine = (View) bindings[7];
        this.selftakeactTextDefault = (TextView) bindings[4];
        this.selftakeactTextDefault.setTag(null);
        this.selftakeactTextDelete = (TextView) bindings[6];
        this.selftakeactTextDelete.setTag(null);
        this.selftakeactTextEdit = (TextView) bindings[5];
        this.selftakeactTextEdit.setTag(null);
        this.selftakeitemTextName = (TextView) bindings[1];
        this.selftakeitemTextName.setTag(null);
        this.selftakeitemTextPhone = (TextView) bindings[2];
        this.selftakeitemTextPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 4);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone drives both the text update (it lies inside mask 0x5) and the listener
                // wiring.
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
        // Any id other than 17 or 51 returns false and leaves both fields unchanged.
        if (17 == variableId) {
            // A variable of the wrong type throws ClassCastException here.
            setData((UserReceiveAddressBean) variable);
        }
        else if (51 == variableId) {
            setOnclick((SelftakeAdapter.SelftakeAdapterOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setData(@Nullable UserReceiveAddressBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets only the data bit, so the next pass refreshes the texts and the image but does
            // not re-attach listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding with id 17, the same id setVariable
        // accepts for data.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public UserReceiveAddressBean getData() {
        return mData;
    }
    public void setOnclick(@Nullable SelftakeAdapter.SelftakeAdapterOnclick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 is outside both masks that executeBindings tests (0x5 and 0x4), so setting
            // only the handler changes no views. The listeners pick up the new mOnclick when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public SelftakeAdapter.SelftakeAdapterOnclick getOnclick() {
        return mOnclick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataPhoneNumber = null;
        String dataName = null;
        int dataDefaultStatus = 0;
        boolean dataNameJavaLangObjectNull = false;
        boolean dataPhoneNumberJavaLangObjectNull = false;
        String nameText = null;
        String phoneText = null;

        // Takes and clears the flags atomically. A setter that runs after this block sets its bit
        // again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so the whole pass works from the same bean and handler even if a
        // setter replaces them meanwhile.
        UserReceiveAddressBean Data = mData;
        SelftakeAdapter.SelftakeAdapterOnclick Onclick = mOnclick;

        // 0x1L: data changed, 0x4L: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                // With no bean, the default status stays 0 and the name and phone stay null, which
                // selects the placeholder text below.
                if (Data != null) {
                    dataDefaultStatus = Data.getDefaultStatus();
                    dataName = Data.getName();
                    dataPhoneNumber = Data.getPhoneNumber();
                }

                dataNameJavaLangObjectNull = (dataName) == (null);
                dataPhoneNumberJavaLangObjectNull = (dataPhoneNumber) == (null);

                if ((dirtyFlags & 0x5L) != 0) {
                    if(dataNameJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(dataPhoneNumberJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Example: a bean whose name is null and whose phone is set shows R.string.nulls
                // as the name. The phone, or the same placeholder when the phone is null, passes
                // through StringUtils.noSeePhone before display.
                nameText = ((dataNameJavaLangObjectNull) ? (selftakeitemTextName.getResources().getString(R.string.nulls)) : (dataName));
                phoneText = StringUtils.noSeePhone(((dataPhoneNumberJavaLangObjectNull) ? (selftakeitemTextPhone.getResources().getString(R.string.nulls)) : (dataPhoneNumber)));
        }
        // Only a full rebind attaches listeners, because the listener objects are final and never
        // change. For example, flags 0x3 from setData plus setOnclick skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            // event binding
            this.selftakeactImgCheck.setOnClickListener(mCallback21);
            this.selftakeactTextDefault.setOnClickListener(mCallback22);
            this.selftakeactTextDelete.setOnClickListener(mCallback24);
            this.selftakeactTextEdit.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // loadImage gets the bean's default status, or 0 when there is no bean.
            BindAdapter.loadImage(this.selftakeactImgCheck, dataDefaultStatus);
            TextViewBindingAdapter.setText(this.selftakeitemTextName, nameText);
            TextViewBindingAdapter.setText(this.selftakeitemTextPhone, phoneText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs when a bound view is clicked. sourceId is the id that view's OnClickListener was
        // given in the constructor.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                SelftakeAdapter.SelftakeAdapterOnclick onclick = mOnclick;
                UserReceiveAddressBean data = mData;
                if (onclick != null) {
                    // compile receives the bean as it is, possibly null; only onclick is checked.
                    onclick.compile(data);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SelftakeAdapter.SelftakeAdapterOnclick onclick = mOnclick;
                UserReceiveAddressBean data = mData;
                // Unlike the other cases, this one also needs a bean because it reads getUid. With
                // no bean the click does nothing.
                if (onclick != null && data != null) {
                    onclick.delete(data.getUid());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                SelftakeAdapter.SelftakeAdapterOnclick onclick = mOnclick;
                UserReceiveAddressBean data = mData;
                if (onclick != null) {
                    // Cases 1 and 2 make the same call, from the check image and from the default
                    // text.
                    onclick.setDefault(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelftakeAdapter.SelftakeAdapterOnclick onclick = mOnclick;
                UserReceiveAddressBean data = mData;
                if (onclick != null) {
                    onclick.setDefault(data);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static ItemSelftakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelftakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelftakeBinding)DataBindingUtil.<ItemSelftakeBinding>inflate(inflater, R.layout.item_selftake, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelftakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelftakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_selftake, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelftakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelftakeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout throws RuntimeException before any binding is
        // built.
        if (!"layout/item_selftake_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelftakeBinding(bindingComponent, view);
    }
}
