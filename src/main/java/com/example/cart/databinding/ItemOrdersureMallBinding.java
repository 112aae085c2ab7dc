/*
 * Binds one store entry of an order-confirmation screen: the store logo and name, its goods list,
 * a remark field and an included header binding. Most setters store a value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those flags and reruns
 * only the view updates whose masks overlap them. The store object is observed as local field 1,
 * so its own property changes also set flags. A click on mboundView1 goes through mCallback25 to
 * _internalCallbackOnClick, and instances come from the static inflate and bind factories.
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

import com.example.cart.activity.OrderSureAct;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.OrderBeforeVo;

/**
 * Implements OnClickListener.Listener so the shared callback object can forward view clicks here,
 * tagged with a source id.
 */
public class ItemOrdersureMallBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the seven bound objects; setIncludes on index 0 puts the
        // ordersure_chang_top layout inside the root view, with its binding at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ordersure_chang_top"},
            new int[] {6},
            new int[] {R.layout.ordersure_chang_top});
        // No views are looked up by id; every bound view is reached through its tag during
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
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
    /**
     * Public so callers can reach the header binding; it is registered as observed local field 0
     * in the constructor.
     */
    @Nullable
    public final com.example.cart.databinding.OrdersureChangTopBinding ordersureinclude;
    // variables
    @Nullable
    private long mIsGroup;
    @Nullable
    private java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> mRemarks;
    @Nullable
    private String mPhonenumber;
    @Nullable
    private OrderSureAct.OrderSureClick mClick;
    @Nullable
    private String mAdress;
    /**
     * Observed as local field 1; logo, name, goods list, remarks, state and the brand click are
     * all read from it.
     */
    @Nullable
    private OrderBeforeVo.DataBean.StoresBean mStoredata;
    @Nullable
    private int mIsShow;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ItemOrdersureMallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the number of observed local fields: 0 for the included binding and 1 for
        // the store, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a seven-slot array from the view tree: slots 0 to 5 hold plain views and slot 6
        // holds the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after mapping so the binding tags do not stay on the views.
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
        // Registering the include makes its changes arrive as localFieldId 0 and ties it into the
        // rebind flow of this binding.
        setContainedBinding(this.ordersureinclude);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask tested in executeBindings contains 0x200,
                // so this one bit already forces every branch to run.
                mDirtyFlags = 0x200L;
        }
        // The header binding is invalidated as well, so its own views rebind on the next pass.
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
        // Bindings count as pending if either this object or the included header still has dirty
        // state.
        if (ordersureinclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken; a null for
        // the Long or Integer variables throws on unboxing.
        if (32 == variableId) {
            setIsGroup((Long) variable);
        }
        else if (72 == variableId) {
            setRemarks((java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo>) variable);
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

    public void setIsGroup(long IsGroup) {
        this.mIsGroup = IsGroup;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x226, so a new isGroup reruns only addSureGoodsNew.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public long getIsGroup() {
        return mIsGroup;
    }
    public void setRemarks(@Nullable java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> Remarks) {
        this.mRemarks = Remarks;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x20a, so new remarks reread the store uid and rerun
            // addRemarks and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> getRemarks() {
        return mRemarks;
    }
    public void setPhonenumber(@Nullable String Phonenumber) {
        this.mPhonenumber = Phonenumber;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x210, so it just pushes the phone number into the
            // header.
            mDirtyFlags |= 0x10L;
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
            // Bit 0x20 is in masks 0x226 and 0x220, so the goods list is rebuilt with the new
            // handler and the header receives it too.
            mDirtyFlags |= 0x20L;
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
            // Bit 0x40 is tested only by mask 0x240, which forwards the address to the header.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAdress() {
        return mAdress;
    }
    public void setIsShow(int IsShow) {
        this.mIsShow = IsShow;
    }
    public int getIsShow() {
        return mIsShow;
    }
    public void setStoredata(@Nullable OrderBeforeVo.DataBean.StoresBean Storedata) {
        // Moves observation to the new store before storing it, so property changes on the
        // previous store stop setting flags.
        updateRegistration(1, Storedata);
        this.mStoredata = Storedata;
        synchronized(this) {
            // Bit 0x2 is in masks 0x20a, 0x202, 0x302 and 0x226, so a new store rereads every
            // store-derived value.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        ordersureinclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index given at registration; returning true tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOrdersureinclude((com.example.cart.databinding.OrdersureChangTopBinding) object, fieldId);
            case 1 :
                return onChangeStoredata((OrderBeforeVo.DataBean.StoresBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrdersureinclude(com.example.cart.databinding.OrdersureChangTopBinding Ordersureinclude, int fieldId) {
        // fieldId 0 signals that the whole included object changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoredata(OrderBeforeVo.DataBean.StoresBean Storedata, int fieldId) {
        // fieldId 0 means the whole store changed and reuses bit 0x2; fieldId 84 sets only 0x100,
        // which mask 0x302 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // this property only feeds the state binding
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so a single pass works on one consistent set of values.
        long isGroup = mIsGroup;
        java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> remarks = mRemarks;
        String phonenumber = mPhonenumber;
        OrderSureAct.OrderSureClick click = mClick;
        String adress = mAdress;
        OrderBeforeVo.DataBean.StoresBean storedata = mStoredata;
        // These defaults (0 and null) are what the views receive when storedata is null.
        long storedataUid = 0;
        int storedataState = 0;
        java.lang.String instoreLogo = null;
        java.util.List storedataCartItemList = null;
        java.lang.String instoreName = null;

        // For example, after only setRemarks the flags are 0x8: 0x8 & 0x20a is nonzero, so the uid
        // is read, while 0x8 & 0x202 is 0, so name and logo are skipped.
        if ((dirtyFlags & 0x20aL) != 0) {
                if (storedata != null) {
                    // read storedata.uid
                    storedataUid = storedata.getUid();
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {
                if (storedata != null) {
                    // read storedata.name
                    instoreName = storedata.getName();
                    // read storedata.logo
                    instoreLogo = storedata.getLogo();
                }
        }
        // A state-only change (0x100) rereads just the state, not the whole store.
        if ((dirtyFlags & 0x302L) != 0) {
                if (storedata != null) {
                    // read storedata.state
                    storedataState = storedata.getState();
                }
        }
        if ((dirtyFlags & 0x226L) != 0) {
                if (storedata != null) {
                    // read storedata.cartItemList
                    storedataCartItemList = storedata.getCartItemList();
                }
        }
        // Runs only on full invalidation: the click listener and the fixed header settings never
        // change between passes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView1.setOnClickListener(mCallback25);
            this.ordersureinclude.setBgImg(1);
            this.ordersureinclude.setHideLine(true);
            this.ordersureinclude.setType(2);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // With a null store, the logo and name arguments are null, and the header receives a
            // null store.
            BindAdapter.storeImage(this.mboundView2, instoreLogo);
            TextViewBindingAdapter.setText(this.mboundView3, instoreName);
            this.ordersureinclude.setStore(storedata);
        }
        if ((dirtyFlags & 0x226L) != 0) {
            // The goods list depends on the store items, the click handler and isGroup, so a
            // change to any of the three rebuilds it.
            com.example.cart.BindAdapter.addSureGoodsNew(this.mboundView4, storedataCartItemList, click, isGroup);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            // Remarks are bound with the store uid; when storedata is null the uid stays 0.
            com.example.cart.BindAdapter.addRemarks(this.mboundView5, storedataUid, remarks);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.ordersureinclude.setAdress(adress);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.ordersureinclude.setClick(click);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.ordersureinclude.setPhonenumber(phonenumber);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.ordersureinclude.setState(storedataState);
        }
        // Runs the header's pending bindings after the setters above, so it shows this pass's
        // values within the same frame.
        executeBindingsOn(ordersureinclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // storedata
        OrderBeforeVo.DataBean.StoresBean storedata = mStoredata;
        // click
        OrderSureAct.OrderSureClick click = mClick;

        // Fields are read at click time, so the latest handler and store are used even before a
        // rebind; if either is null the click does nothing.
        if (click != null) {
            if (storedata != null) {
                click.toBrand(storedata.getBrandId());
            }
        }
    }
    @NonNull
    public static ItemOrdersureMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the layout and builds the
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrdersureMallBinding)DataBindingUtil.<ItemOrdersureMallBinding>inflate(inflater, R.layout.item_ordersure_mall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersureMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_ordersure_mall, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersureMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureMallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException, before any casts in the constructor.
        if (!"layout/item_ordersure_mall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersureMallBinding(bindingComponent, view);
    }
}
