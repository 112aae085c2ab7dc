/*
 * Holds the variables of a header layout that shows a receiver's name, phone and address, a pickup
 * address and phone, and two selectable options, and pushes them into the layout's views. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. invalidateAll sets bit 0x800, which every input mask in executeBindings
 * contains, so the first pass after construction refreshes all views and attaches both click
 * listeners. The store bean is observed, so its own change notifications mark it dirty again, and
 * clicks on two rows reach the click handler's storePop with the current store.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cart.BindAdapter;
import com.example.cart.activity.OrderSureAct;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.widgets.SwitchImageButton;

/**
 * Implements OnClickListener.Listener so the two listener objects made in the constructor route
 * clicks back into _internalCallbackOnClick, tagged with source ids 1 and 2.
 */
public class OrdersureChangTop2Binding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 20 to 40 for views that have an id but no bound expression;
     * the views in slots below 20 are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrolio.kexin.R.id.ors_lin_get1, 20);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.ors_img_get1, 21);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.ors_lin_get2, 22);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.ors_img_get2, 23);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.ordersure_img_head, 24);
        sViewsWithIds.put(com.example.cart.R.id.ordersure_zt_tip, 25);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.layout_send_notnow, 26);
        sViewsWithIds.put(com.example.cart.R.id.switch_message_button, 27);
        sViewsWithIds.put(com.example.mine.R.id.koc_head_img, 28);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.group_koc_name, 29);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.group_status, 30);
        sViewsWithIds.put(com.example.cart.R.id.group_bg, 31);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.group_brand_name, 32);
        sViewsWithIds.put(com.example.goods.R.id.tv_discount, 33);
        sViewsWithIds.put(com.example.mine.R.id.tip_level, 34);
        sViewsWithIds.put(com.example.mine.R.id.buyer_img_3, 35);
        sViewsWithIds.put(com.example.mine.R.id.buyer_img_2, 36);
        sViewsWithIds.put(com.example.mine.R.id.buyer_img_1, 37);
        sViewsWithIds.put(com.example.mine.R.id.tv_buyer_number, 38);
        sViewsWithIds.put(com.example.cart.R.id.tv_savestring, 39);
        sViewsWithIds.put(com.example.cart.R.id.layout_intro_group, 40);
    }
    // views
    @NonNull
    public final CircleImageView buyerImg1;
    @NonNull
    public final CircleImageView buyerImg2;
    @NonNull
    public final CircleImageView buyerImg3;
    @NonNull
    public final ImageView groupBg;
    @NonNull
    public final TextView groupBrandName;
    @NonNull
    public final TextView groupKocName;
    @NonNull
    public final TextView groupStatus;
    @NonNull
    public final CircleImageView kocHeadImg;
    @NonNull
    public final LinearLayout layoutIntroGroup;
    @NonNull
    public final LinearLayout layoutSendNotnow;
    /**
     * Views without an id of their own get fields named by their slot in the bindings array, e.g.
     * slot 17 is mboundView17.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ImageView ordersureImgHead;
    @NonNull
    public final RelativeLayout ordersureRelAdress;
    @NonNull
    public final TextView ordersureTextAdress;
    @NonNull
    public final TextView ordersureTextName;
    @NonNull
    public final TextView ordersureTextNumber;
    @NonNull
    public final TextView ordersureZtAddress;
    @NonNull
    public final EditText ordersureZtPhone;
    @NonNull
    public final TextView ordersureZtTip;
    @NonNull
    public final ImageView orsImgGet1;
    @NonNull
    public final ImageView orsImgGet2;
    @NonNull
    public final LinearLayout orsLinGet1;
    @NonNull
    public final LinearLayout orsLinGet2;
    @NonNull
    public final TextView orsTxtGet1;
    @NonNull
    public final TextView orsTxtGet2;
    @NonNull
    public final SwitchImageButton switchMessageButton;
    @NonNull
    public final TextView tipLevel;
    @NonNull
    public final TextView tvBuyerNumber;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final RadiuTextView tvSavestring;
    // variables
    @Nullable
    private String mPhonenumber;
    @Nullable
    private int mBgImg;
    @Nullable
    private OrderSureAct.OrderSureClick mClick;
    @Nullable
    private boolean mShowGroup;
    @Nullable
    private OrderBeforeVo.DataBean.StoresBean mStore;
    @Nullable
    private UserReceiveAddressBean mUserrecive;
    @Nullable
    private String mAdress;
    @Nullable
    private boolean mHideLine;
    @Nullable
    private int mType;
    @Nullable
    private int mState;
    @Nullable
    private int mIsshow;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    /**
     * One bit per input: 0x1 store, 0x2 phonenumber, 0x4 type, 0x8 hideLine, 0x10 showGroup, 0x40
     * adress, 0x80 isshow, 0x100 click, 0x200 state, 0x400 userrecive, and 0x800 for a full
     * refresh. Read and written only under this object's lock; it starts as all ones until
     * invalidateAll in the constructor replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * The third super argument, 1, sizes the table of observed objects; the store occupies entry 0
     * of that table, which setStore and onFieldChange both use.
     */
    public OrdersureChangTop2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects 41 views into an array indexed by binding slot, found through their binding
        // tags and through the sViewsWithIds id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.buyerImg1 = (CircleImageView) bindings[37];
        this.buyerImg2 = (CircleImageView) bindings[36];
        this.buyerImg3 = (CircleImageView) bindings[35];
        this.groupBg = (ImageView) bindings[31];
        this.groupBrandName = (TextView) bindings[32];
        this.groupKocName = (TextView) bindings[29];
        this.groupStatus = (TextView) bindings[30];
        this.kocHeadImg = (CircleImageView) bindings[28];
        this.layoutIntroGroup = (LinearLayout) bindings[40];
        this.layoutSendNotnow = (LinearLayout) bindings[26];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tag once the view is found leaves the view's tag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ordersureImgHead = (ImageView) bindings[24];
        this.ordersureRelAdress = (RelativeLayout) bindings[5];
        this.ordersureRelAdress.setTag(null);
        this.ordersureTextAdress = (TextView) bindings[8];
        this.ordersureTextAdress.setTag(null);
        this.ordersureTextName = (TextView) bindings[6];
        this.ordersureTextName.setTag(null);
        this.ordersureTextNumber = (TextView) bindings[7];
        this.ordersureTextNumber.setTag(null);
        this.ordersureZtAddress = (TextView) bindings[13];
        this.ordersureZtAddress.setTag(null);
        this.ordersureZtPhone = (EditText) bindings[11];
        this.ordersureZtPhone.setTag(null);
        this.ordersureZtTip = (TextView) bindings[25];
        this.orsImgGet1 = (ImageView) bindings[21];
        this.orsImgGet2 = (ImageView) bindings[23];
        this.orsLinGet1 = (LinearLayout) bindings[20];
        this.orsLinGet2 = (LinearLayout) bindings[22];
        this.orsTxtGet1 = (TextView) bindings[3];
        this.orsTxtGet1.setTag(null);
        this.orsTxtGet2 = (TextView) bindings[4];
        this.orsTxtGet2.setTag(null);
        this.switchMessageButton = (SwitchImageButton) bindings[27];
        this.tipLevel = (TextView) bindings[34];
        this.tvBuyerNumber = (TextView) bindings[38];
        this.tvDiscount = (TextView) bindings[33];
        this.tvSavestring = (RadiuTextView) bindings[39];
        // Tags the root with this binding so DataBindingUtil can later get the binding back from
        // the view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Must come after the listeners exist, because the full pass it schedules attaches
        // mCallback15 and mCallback16 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
            if (60 == variableId) {
                setPhonenumber((String) variable);
            }
            else if (94 == variableId) {
                setType((Integer) variable);
            }
            else if (28 == variableId) {
                setHideLine((Boolean) variable);
            }
            else if (81 == variableId) {
                setShowGroup((Boolean) variable);
            }
            else if (5 == variableId) {
                setBgImg((Integer) variable);
            }
            else if (2 == variableId) {
                setAdress((String) variable);
            }
            else if (39 == variableId) {
                setIsshow((Integer) variable);
            }
            else if (13 == variableId) {
                setClick((OrderSureAct.OrderSureClick) variable);
            }
            else if (84 == variableId) {
                setState((Integer) variable);
            }
            else if (86 == variableId) {
                setStore((OrderBeforeVo.DataBean.StoresBean) variable);
            }
            else if (98 == variableId) {
                setUserrecive((UserReceiveAddressBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every bound setter keeps this order: store the field, set its bit under the lock, notify
     * observers of the property id, then request a rebind, so the pass that runs already sees the
     * bit. Bit 0x2 only rewrites the pickup phone field.
     */
    public void setPhonenumber(@Nullable String Phonenumber) {
        this.mPhonenumber = Phonenumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public String getPhonenumber() {
        return mPhonenumber;
    }
    /**
     * Bit 0x4 falls inside both 0x804 and 0xa04, so a type change recomputes the type-driven views
     * and text sizes and also the address card visibility.
     */
    public void setType(int type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    /**
     * Bit 0x8 only drives the visibility of the image in slot 17: true hides it.
     */
    public void setHideLine(boolean hideLine) {
        this.mHideLine = hideLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public boolean getHideLine() {
        return mHideLine;
    }
    /**
     * Bit 0x10 only drives slot 19: true shows it, false hides it.
     */
    public void setShowGroup(boolean showGroup) {
        this.mShowGroup = showGroup;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public boolean getShowGroup() {
        return mShowGroup;
    }
    public void setBgImg(int bgImg) {
        this.mBgImg = bgImg;
    }
    public int getBgImg() {
        return mBgImg;
    }
    /**
     * Bit 0x40 rewrites the pickup address text; a null address shows the nulls string resource
     * instead.
     */
    public void setAdress(@Nullable String adress) {
        this.mAdress = adress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAdress() {
        return mAdress;
    }
    /**
     * Bit 0x80 drives slot 1: only -1 hides it, any other value such as 0 or 1 shows it.
     */
    public void setIsshow(int isshow) {
        this.mIsshow = isshow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public int getIsshow() {
        return mIsshow;
    }
    /**
     * Bit 0x100 is in none of the view masks; the click listeners read mClick when a click
     * happens, so a new handler takes effect without touching any view.
     */
    public void setClick(@Nullable OrderSureAct.OrderSureClick click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    /**
     * Bit 0x200 feeds masks 0xa00 and 0xa04: the two option colours, rows 10 and 14, and the
     * address card.
     */
    public void setState(int state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public int getState() {
        return mState;
    }
    /**
     * updateRegistration replaces the observed object in entry 0, so the previous store stops
     * reporting and later notifications from this one reach onFieldChange; null just stops
     * observing.
     */
    public void setStore(@Nullable OrderBeforeVo.DataBean.StoresBean store) {
        updateRegistration(0, store);
        this.mStore = store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Nullable
    public OrderBeforeVo.DataBean.StoresBean getStore() {
        return mStore;
    }
    /**
     * Bit 0x400 refreshes the receiver name, phone and formatted address and the visibility of
     * those views and of slot 9.
     */
    public void setUserrecive(@Nullable UserReceiveAddressBean userrecive) {
        this.mUserrecive = userrecive;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public UserReceiveAddressBean getUserrecive() {
        return mUserrecive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStore((OrderBeforeVo.DataBean.StoresBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which lets a rebind follow; any other field id
     * reported by the store changes nothing.
     */
    private boolean onChangeStore(OrderBeforeVo.DataBean.StoresBean Store, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phonenumber = mPhonenumber;
        int type = mType;
        boolean hideLine = mHideLine;
        boolean showGroup = mShowGroup;
        java.lang.String adress = mAdress;
        int isshow = mIsshow;
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        int state = mState;
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean store = mStore;
        com.lanrolio.kexin.bean.order.UserReceiveAddressBean userrecive = mUserrecive;
        String ordersureTextAdressUserreciveProvinceUserreciveCityUserreciveDistrictUserreciveDetailAddress = null;
        String ordersureTextNameUserreciveName = null;
        String ordersureTextNumberUserrecivePhoneNumber = null;
        String ordersureZtAddressAdressOrRStringNulls = null;
        String userreciveDistrict = null;
        String userreciveCity = null;
        String userreciveDetailAddress = null;
        String userreciveProvince = null;
        String userreciveName = null;
        String userrecivePhoneNumber = null;
        int typeEqual2VISIBLEORGONE = 0;
        int mboundView18VISIBLEORGONE = 0;
        int hideLineVISIBLEORGONE = 0;
        int showGroupVISIBLEORGONE = 0;
        int isshowEqualNeg1VISIBLEORGONE = 0;
        int stateEqual2VISIBLEORGONE = 0;
        int orsTxtGet1ColorStateEqual1ColorFF0f23Color222222 = 0;
        int orsTxtGet2ColorStateEqual2ColorFF0f23Color222222 = 0;
        int userreciveEqualNullVISIBLEORGONE = 0;
        int userreciveEqualNullVISIBLEORGONE1 = 0;
        int ordersureRelAdressVISIBLEORGONE = 0;
        boolean adressEqualNull = false;
        boolean stateEqual1 = false;
        boolean userreciveEqualNull = false;
        boolean userreciveDistrictEqualNull = false;
        boolean userreciveCityEqualNull = false;
        boolean userreciveDetailAddressEqualNull = false;
        boolean userreciveProvinceEqualNull = false;
        boolean userreciveNameEqualNull = false;
        boolean userrecivePhoneNumberEqualNull = false;

        // Type 2 shows slot 16 and hides slot 18; any other type does the reverse. E.g. after
        // setType(2) alone, bit 0x4 lets this block and the 0xa04 block run, but the 0xa00 colour
        // step does not.
        if ((dirtyFlags & 0x804L) != 0) {
            boolean typeEqual2 = (type) == (2);
            if ((dirtyFlags & 0x804L) != 0) {
                // The high bits record which branch was taken, only in the local copy; they are
                // never written back to mDirtyFlags.
                dirtyFlags = typeEqual2 ? (dirtyFlags | 0x2000000000L | 0x2000000000000L) : (dirtyFlags | 0x1000000000L | 0x1000000000000L);
            }
            mboundView18VISIBLEORGONE = ((typeEqual2) ? (View.GONE) : (View.VISIBLE));
            typeEqual2VISIBLEORGONE = ((typeEqual2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x808L) != 0) {
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags = hideLine ? (dirtyFlags | 0x200000L) : (dirtyFlags | 0x100000L);
            }
            hideLineVISIBLEORGONE = ((hideLine) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x810L) != 0) {
            if ((dirtyFlags & 0x810L) != 0) {
                dirtyFlags = showGroup ? (dirtyFlags | 0x2000000L) : (dirtyFlags | 0x1000000L);
            }
            showGroupVISIBLEORGONE = ((showGroup) ? (View.VISIBLE) : (View.GONE));
        }
        // The null test is kept in adressEqualNull for the fallback step further down, which runs
        // under the same 0x840 mask.
        if ((dirtyFlags & 0x840L) != 0) {
            adressEqualNull = (adress) == (null);
            if ((dirtyFlags & 0x840L) != 0) {
                if (adressEqualNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x880L) != 0) {
            boolean isshowEqualNeg1 = (isshow) == (-1);
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags = isshowEqualNeg1 ? (dirtyFlags | 0x8000000L) : (dirtyFlags | 0x4000000L);
            }
            isshowEqualNeg1VISIBLEORGONE = ((isshowEqualNeg1) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs on a type change as well, because the address card check needs stateEqual1; colours
        // and rows 10 and 14 are recomputed only when 0xa00 matches, i.e. on a state change or a
        // full refresh.
        if ((dirtyFlags & 0xa04L) != 0) {
            stateEqual1 = (state) == (1);
            if ((dirtyFlags & 0xa00L) != 0) {
                if (stateEqual1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                // Bit 0x20000000000 in the local copy means state equals 1; the card check below
                // reads exactly this bit.
                dirtyFlags = stateEqual1 ? (dirtyFlags | 0x20000000000L) : (dirtyFlags | 0x10000000000L);
            }
            if ((dirtyFlags & 0xa00L) != 0) {
                // Option 1 text turns c_ff0f23 when state is 1 and c_222222 otherwise.
                orsTxtGet1ColorStateEqual1ColorFF0f23Color222222 = ((stateEqual1) ? (getColorFromResource(orsTxtGet1, R.color.c_ff0f23)) : (getColorFromResource(orsTxtGet1, com.example.base.R.color.c_222222)));
            }
            if ((dirtyFlags & 0xa00L) != 0) {
                // State 2 shows rows 10 and 14 and colours option 2 c_ff0f23. So state 1
                // highlights option 1 with the rows hidden, state 2 highlights option 2 with them
                // shown, and any other state leaves both options c_222222 and the rows hidden.
                boolean stateEqual2 = (state) == (2);
                if ((dirtyFlags & 0xa00L) != 0) {
                    dirtyFlags = stateEqual2 ? (dirtyFlags | 0x8000000000L | 0x80000000000L) : (dirtyFlags | 0x4000000000L | 0x40000000000L);
                }
                stateEqual2VISIBLEORGONE = ((stateEqual2) ? (View.VISIBLE) : (View.GONE));
                orsTxtGet2ColorStateEqual2ColorFF0f23Color222222 = ((stateEqual2) ? (getColorFromResource(orsTxtGet2, R.color.c_ff0f23)) : (getColorFromResource(orsTxtGet2, com.example.base.R.color.c_222222)));
            }
        }
        // With a null receiver all six strings stay null, so every one falls back to nulls below;
        // slot 9 is then shown and the three receiver views hidden, and with a receiver it is the
        // other way round.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (userrecive != null) {
                userreciveDistrict = userrecive.getDistrict();
                userreciveCity = userrecive.getCity();
                userreciveDetailAddress = userrecive.getDetailAddress();
                userreciveProvince = userrecive.getProvince();
                userreciveName = userrecive.getName();
                userrecivePhoneNumber = userrecive.getPhoneNumber();
            }
            userreciveEqualNull = (userrecive) == (null);
            if ((dirtyFlags & 0xc00L) != 0) {
                if (userreciveEqualNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            userreciveDistrictEqualNull = (userreciveDistrict) == (null);
            userreciveCityEqualNull = (userreciveCity) == (null);
            userreciveDetailAddressEqualNull = (userreciveDetailAddress) == (null);
            userreciveProvinceEqualNull = (userreciveProvince) == (null);
            userreciveNameEqualNull = (userreciveName) == (null);
            userrecivePhoneNumberEqualNull = (userrecivePhoneNumber) == (null);
            userreciveEqualNullVISIBLEORGONE = ((userreciveEqualNull) ? (View.VISIBLE) : (View.GONE));
            userreciveEqualNullVISIBLEORGONE1 = ((userreciveEqualNull) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags = userreciveDistrictEqualNull ? (dirtyFlags | 0x8000L) : (dirtyFlags | 0x4000L);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags = userreciveCityEqualNull ? (dirtyFlags | 0x800000000000L) : (dirtyFlags | 0x400000000000L);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags = userreciveDetailAddressEqualNull ? (dirtyFlags | 0x800000L) : (dirtyFlags | 0x400000L);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags = userreciveProvinceEqualNull ? (dirtyFlags | 0x80000000L) : (dirtyFlags | 0x40000000L);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags = userreciveNameEqualNull ? (dirtyFlags | 0x200000000000L) : (dirtyFlags | 0x100000000000L);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                dirtyFlags = userrecivePhoneNumberEqualNull ? (dirtyFlags | 0x800000000L) : (dirtyFlags | 0x400000000L);
            }
        }

        // Each missing piece becomes the nulls resource string before formatting; a null receiver
        // therefore still gets formatted text, but its views are hidden.
        if ((dirtyFlags & 0xc00L) != 0) {
                if (userreciveDistrictEqualNull) {
                    userreciveDistrict = ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls);
                }
                if (userreciveDetailAddressEqualNull) {
                    userreciveDetailAddress = ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls);
                }
                String userreciveProvinceOrNulls = ((userreciveProvinceEqualNull) ? (ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls)) : (userreciveProvince));
                ordersureTextNumberUserrecivePhoneNumber = ((userrecivePhoneNumberEqualNull) ? (ordersureTextNumber.getResources().getString(com.example.cart.R.string.nulls)) : (userrecivePhoneNumber));
                ordersureTextNameUserreciveName = ((userreciveNameEqualNull) ? (ordersureTextName.getResources().getString(com.example.cart.R.string.nulls)) : (userreciveName));
                String userreciveCityOrNulls = ((userreciveCityEqualNull) ? (ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls)) : (userreciveCity));
                // The adress resource is formatted with four arguments in this order: province,
                // city, district, detail; e.g. a receiver with no district gets the nulls string
                // in the third place.
                ordersureTextAdressUserreciveProvinceUserreciveCityUserreciveDistrictUserreciveDetailAddress = java.lang.String.format(ordersureTextAdress.getResources().getString(com.example.cart.R.string.adress), new java.lang.Object[]{(userreciveProvinceOrNulls), (userreciveCityOrNulls), (userreciveDistrict), (userreciveDetailAddress)});
        }
        // the delivery address card is only shown for type 1 while state is 1
        boolean type1AndStateEqual1 = (dirtyFlags & 0x20000000000L) != 0 && (type) == (1);
        if ((dirtyFlags & 0x840L) != 0) {
                ordersureZtAddressAdressOrRStringNulls = ((adressEqualNull) ? (ordersureZtAddress.getResources().getString(com.example.cart.R.string.nulls)) : (adress));
        }
        // Worked cases: type 1 with state 1 shows the card; type 2 with state 1, or type 1 with
        // state 0, hides it.
        if ((dirtyFlags & 0xa04L) != 0) {
            if (!stateEqual1) {
                type1AndStateEqual1 = false;
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                dirtyFlags = type1AndStateEqual1 ? (dirtyFlags | 0x200000000L) : (dirtyFlags | 0x100000000L);
            }
            ordersureRelAdressVISIBLEORGONE = ((type1AndStateEqual1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.mboundView1.setVisibility(isshowEqualNeg1VISIBLEORGONE);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.mboundView10.setVisibility(stateEqual2VISIBLEORGONE);
            this.mboundView14.setVisibility(stateEqual2VISIBLEORGONE);
            this.orsTxtGet1.setTextColor(orsTxtGet1ColorStateEqual1ColorFF0f23Color222222);
            this.orsTxtGet2.setTextColor(orsTxtGet2ColorStateEqual2ColorFF0f23Color222222);
        }
        // Listeners are attached only on a full refresh, which the constructor causes once; they
        // need no reattaching because they read mClick and mStore at click time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView12.setOnClickListener(mCallback15);
            this.mboundView15.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.mboundView16.setVisibility(typeEqual2VISIBLEORGONE);
            this.mboundView18.setVisibility(mboundView18VISIBLEORGONE);
            // BindAdapter.setTextSize receives the current type and two sizes, 13 and 15 for slot
            // 2 and 13 and 14 for both option texts; the choice between them is made inside that
            // helper.
            BindAdapter.setTextSize(this.mboundView2, type, 13, 15);
            BindAdapter.setTextSize(this.orsTxtGet1, type, 13, 14);
            BindAdapter.setTextSize(this.orsTxtGet2, type, 13, 14);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.mboundView17.setVisibility(hideLineVISIBLEORGONE);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.mboundView19.setVisibility(showGroupVISIBLEORGONE);
        }
        // The receiver name, phone and address views share one visibility, the opposite of slot 9.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView9.setVisibility(userreciveEqualNullVISIBLEORGONE);
            TextViewBindingAdapter.setText(this.ordersureTextAdress, ordersureTextAdressUserreciveProvinceUserreciveCityUserreciveDistrictUserreciveDetailAddress);
            this.ordersureTextAdress.setVisibility(userreciveEqualNullVISIBLEORGONE1);
            TextViewBindingAdapter.setText(this.ordersureTextName, ordersureTextNameUserreciveName);
            this.ordersureTextName.setVisibility(userreciveEqualNullVISIBLEORGONE1);
            TextViewBindingAdapter.setText(this.ordersureTextNumber, ordersureTextNumberUserrecivePhoneNumber);
            this.ordersureTextNumber.setVisibility(userreciveEqualNullVISIBLEORGONE1);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.ordersureRelAdress.setVisibility(ordersureRelAdressVISIBLEORGONE);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.ordersureZtAddress, ordersureZtAddressAdressOrRStringNulls);
        }
        // The phone text is written first; when bits 0x2 and 0x1 are both pending,
        // BindAdapter.setphone runs afterwards on the same EditText.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.ordersureZtPhone, phonenumber);
        }
        // Runs on store replacement, on an all-fields notification from the store through
        // onChangeStore, and on a full refresh.
        if ((dirtyFlags & 0x801L) != 0) {
            BindAdapter.setphone(this.ordersureZtPhone, store);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                OrderSureAct.OrderSureClick click = mClick;
                OrderBeforeVo.DataBean.StoresBean store = mStore;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.storePop(store);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OrderSureAct.OrderSureClick click = mClick;
                OrderBeforeVo.DataBean.StoresBean store = mStore;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.storePop(store);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static OrdersureChangTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersureChangTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding that matches this layout, which is why the
        // cast holds.
        return (OrdersureChangTop2Binding)DataBindingUtil.inflate(inflater, com.example.cart.R.layout.ordersure_chang_top_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrdersureChangTop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersureChangTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(com.example.cart.R.layout.ordersure_chang_top_2, null, false), bindingComponent);
    }
    @NonNull
    public static OrdersureChangTop2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersureChangTop2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's root marker, including one with no tag, gets a
        // RuntimeException instead of a binding with mismatched slots.
        if (!"layout/ordersure_chang_top_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrdersureChangTop2Binding(bindingComponent, view);
    }

}
