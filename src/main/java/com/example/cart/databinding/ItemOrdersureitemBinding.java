/*
 * Binds one store section of an order-confirmation list to its views. Six bound variables
 * (remarks, phone number, click handler, address, a show flag and a store object) are kept in
 * fields, and each setter sets a bit in a shared dirty mask before asking for a rebind. When
 * executeBindings later runs, it takes the mask and clears it under the lock. Only the view
 * updates whose bits were set then run: the store's logo, names, cart items and remarks go to
 * adapter helpers, and address, phone, click, state and visibility pass down to an included header
 * binding. Changes reported by the store object or the header set bits through onFieldChange, and
 * a tap on the row calls the click handler with the store's uid.
 */
package com.example.cart.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.cart.activity.OrderSureAct;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.OrderBeforeVo;

import java.util.List;

/**
 * Implements the click-listener callback so the single OnClickListener built in the constructor
 * routes taps back to _internalCallbackOnClick with source id 1.
 */
public class ItemOrdersureitemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in all; slot 0, the root layout, hosts one included layout, which
        // mapBindings puts into slot 6 as a child binding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ordersure_chang_top"},
            new int[] {6},
            new int[] {com.lanrolio.kexin.R.layout.ordersure_chang_top});
        // With no id-only views, every slot is filled from a tagged view or from the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.netease.nim.uikit.common.ui.imageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @Nullable
    public final com.example.cart.databinding.OrdersureChangTopBinding ordersureinclude;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    // variables
    @Nullable
    private List<com.example.cart.activity.OrderSureAct.RemarkVo> mRemarks;
    @Nullable
    private String mPhonenumber;
    @Nullable
    private OrderSureAct.OrderSureClick mClick;
    @Nullable
    private String mAdress;
    @Nullable
    private int mIsShow;
    @Nullable
    private OrderBeforeVo.DataBean.StoresBean mStoredata;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): ordersureinclude
        flag 1 (0x2L): storedata
        flag 2 (0x4L): remarks
        flag 3 (0x8L): phonenumber
        flag 4 (0x10L): click
        flag 5 (0x20L): adress
        flag 6 (0x40L): isShow
        flag 7 (0x80L): storedata.state
        flag 8 (0x100L): null
        flag 9 (0x200L): isShow == 1 ? View.VISIBLE : View.GONE (false branch)
        flag 10 (0x400L): isShow == 1 ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/

    public ItemOrdersureitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-field slots: slot 0 for the included header and slot 1 for
        // the store object, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's marker tag is cleared once its slot has been read, so the view no
        // longer carries the layout marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.ordersureinclude = (com.example.cart.databinding.OrdersureChangTopBinding) bindings[6];
        // Registering the header as a contained binding is what makes its changes arrive at
        // onFieldChange as local field 0.
        setContainedBinding(this.ordersureinclude);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback144 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it no view would show data until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, and that bit is part of every mask tested in executeBindings,
                // so the next pass rebinds every view, including the one-time listener and setType
                // calls that only 0x100 guards.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own state and is rebound separately through executeBindingsOn, so
        // it must be invalidated as well.
        ordersureinclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so anyone waiting on this row also
        // waits for its header.
        if (ordersureinclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters; an unknown id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (72 == variableId) {
            setRemarks((List<com.example.cart.activity.OrderSureAct.RemarkVo>) variable);
        }
        else if (60 == variableId) {
            setPhonenumber((String) variable);
        }
        else if (13 == variableId) {
            setClick((OrderSureAct.OrderSureClick) variable);
        }
        else if (2 == variableId) {
            setAdress((String) variable);
        }
        else if (35 == variableId) {
            setIsShow((Integer) variable);
        }
        else if (87 == variableId) {
            setStoredata((OrderBeforeVo.DataBean.StoresBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemarks(@Nullable List<com.example.cart.activity.OrderSureAct.RemarkVo> Remarks) {
        this.mRemarks = Remarks;
        synchronized(this) {
            // Bit 0x4 takes part only in mask 0x106, so a new remarks list reruns just the remarks
            // block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public List<com.example.cart.activity.OrderSureAct.RemarkVo> getRemarks() {
        return mRemarks;
    }
    public void setPhonenumber(@Nullable String phonenumber) {
        this.mPhonenumber = phonenumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public String getPhonenumber() {
        return mPhonenumber;
    }
    public void setClick(@Nullable OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    public void setAdress(@Nullable String Adress) {
        this.mAdress = Adress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAdress() {
        return mAdress;
    }
    /**
     * The field is a plain int, so until this is called it holds 0 and the header stays GONE.
     */
    public void setIsShow(int IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public int getIsShow() {
        return mIsShow;
    }
    public void setStoredata(@Nullable OrderBeforeVo.DataBean.StoresBean Storedata) {
        // Moves observation slot 1 to the new store object so its later property changes reach
        // onChangeStoredata instead of the previous store's.
        updateRegistration(1, Storedata);
        this.mStoredata = Storedata;
        synchronized(this) {
            // 0x2 is in every store mask, so a new store reruns logo and name (0x102), cart items
            // (0x112), remarks (0x106) and state (0x182).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public OrderBeforeVo.DataBean.StoresBean getStoredata() {
        return mStoredata;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same lifecycle as this row.
        ordersureinclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrdersureinclude((com.example.cart.databinding.OrdersureChangTopBinding) object, fieldId);
            case 1 :
                return onChangeStoredata((OrderBeforeVo.DataBean.StoresBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrdersureinclude(com.example.cart.databinding.OrdersureChangTopBinding Ordersureinclude, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears in none of the masks in executeBindings; returning true
                    // still lets a rebind run, and the header refreshes itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoredata(OrderBeforeVo.DataBean.StoresBean Storedata, int fieldId) {
        // 0: any property changed, 84: state
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    // A state-only change sets just 0x80, so of the store blocks only the state
                    // read and setState (mask 0x182) rerun, while logo, names, cart items and
                    // remarks keep their views.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> remarks = mRemarks;
        java.lang.String phonenumber = mPhonenumber;
        OrderSureAct.OrderSureClick click = mClick;
        java.lang.String adress = mAdress;
        int isShow = mIsShow;
        OrderBeforeVo.DataBean.StoresBean storedata = mStoredata;

        int ordersureincludeVisibility = 0;
        java.util.List<OrderBeforeVo.DataBean.StoresBean.CartItemListBean> storedataCartItemList = null;
        int storedataState = 0;
        java.lang.String storedataLogo = null;
        java.lang.String storedataMallName = null;
        java.lang.String storedataName = null;
        java.lang.String storedataCityCity = null;
        long storedataUid = 0;

        // 0x140 is isShow (0x40) or a full rebind (0x100); for example isShow 1 gives VISIBLE,
        // while 0 or 2 gives GONE.
        if ((dirtyFlags & 0x140L) != 0) {
                // read isShow == 1
                boolean isShowInt1 = isShow == 1;
            if((dirtyFlags & 0x140L) != 0) {
                if(isShowInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read isShow == 1 ? View.VISIBLE : View.GONE
                ordersureincludeVisibility = isShowInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x196 is the union of the store masks below, so the store is read only when one of them
        // is dirty; every value stays at its default of null or 0 when storedata is null.
        if ((dirtyFlags & 0x196L) != 0) {

            if ((dirtyFlags & 0x112L) != 0) {
                if (storedata != null) {
                    // read storedata.cartItemList
                    storedataCartItemList = storedata.getCartItemList();
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                OrderBeforeVo.DataBean.StoresBean.MallBean storedataMall = null;
                OrderBeforeVo.DataBean.StoresBean.CityBean storedataCity = null;
                // With a null store, logo, name, mall name and city name all stay null and are
                // handed to the adapters as null.
                if (storedata != null) {
                    // read storedata.name
                    storedataName = storedata.getName();
                    // read storedata.logo
                    storedataLogo = storedata.getLogo();
                    // read storedata.mall
                    storedataMall = storedata.getMall();
                    // read storedata.city
                    storedataCity = storedata.getCity();
                }

                // read storedata.mall != null ? storedata.mall.name : null
                storedataMallName = ((storedataMall) != (null)) ? storedataMall.getName() : null;
                // read storedata.city != null ? storedata.city.city : null
                storedataCityCity = ((storedataCity) != (null)) ? storedataCity.getCity() : null;
            }
            // Read on a full store change (0x2) or on a state-only notice (0x80).
            if ((dirtyFlags & 0x182L) != 0) {
                if (storedata != null) {
                    // read storedata.state
                    storedataState = storedata.getState();
                }
            }
            if ((dirtyFlags & 0x106L) != 0) {
                if (storedata != null) {
                    // read storedata.uid
                    storedataUid = storedata.getUid();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener and header type never vary, so they are set only on a full rebind
            // (0x100), not on ordinary variable changes.
            this.mboundView1.setOnClickListener(mCallback144);
            this.ordersureinclude.setType(2);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Logo and name use the BindAdapter imported from the bean package, while cart items
            // and remarks below use com.example.cart.BindAdapter.
            BindAdapter.storeImage(this.mboundView2, storedataLogo);
            BindAdapter.setStoreName(this.mboundView3, storedataName, storedataMallName, storedataCityCity);
            this.ordersureinclude.setStore(storedata);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // The click handler is passed along with the cart items, so a change to either the
            // store or the handler rebinds this list.
            com.example.cart.BindAdapter.addSureGoods(this.mboundView4, storedataCartItemList, click);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // The remark view depends on both the store uid and the remarks list, so a change in
            // either (0x2 or 0x4) rebinds it.
            com.example.cart.BindAdapter.addRemarks(this.mboundView5, storedataUid, remarks);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Hides or shows the whole header root rather than single views inside it.
            this.ordersureinclude.getRoot().setVisibility(ordersureincludeVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.ordersureinclude.setAdress(adress);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.ordersureinclude.setClick(click);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.ordersureinclude.setPhonenumber(phonenumber);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.ordersureinclude.setState(storedataState);
        }
        // Runs the header's pending bindings after all its variables were set above, so it renders
        // with this pass's values.
        executeBindingsOn(ordersureinclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        // storedata != null
        boolean storedataJavaLangObjectNull = false;
        // storedata
        OrderBeforeVo.DataBean.StoresBean storedata = mStoredata;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // storedata.uid
        long storedataUid = 0;

        storedataJavaLangObjectNull = (storedata) != (null);
        clickJavaLangObjectNull = (click) != (null);
        // Nothing happens when the handler or the store is null; otherwise toStore gets the
        // store's uid. sourceId is not checked since this binding creates only one callback.
        if (clickJavaLangObjectNull) {
            if(storedataJavaLangObjectNull) {
                storedataUid = storedata.getUid();

        click.toStore(storedataUid);
            }
        }
    }
    @NonNull
    public static ItemOrdersureitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the inflate overloads differ only in whether a
        // parent and a component are supplied.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrdersureitemBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_ordersureitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersureitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then goes through the tag
        // check in bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_ordersureitem, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersureitemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureitemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view from any other layout throws here
        // instead of being cast into the wrong fields.
        if (!"layout/item_ordersureitem_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersureitemBinding(bindingComponent, view);
    }
}
