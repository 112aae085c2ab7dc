/*
 * Connects the views of the ordersure_chang_top layout to thirteen variables and refreshes the
 * views from them. Most setters store a value, OR that variable's bit into mDirtyFlags under the
 * object lock, and request a rebind. executeBindings then takes and clears the bits, works out
 * text, colours and visibilities only for the groups whose bits are set, and writes them to the
 * views. The colonel and store beans are observed in registration slots 0 and 1, so their own
 * change notices set their bits again through onFieldChange. Two click listeners, attached on a
 * full rebind, pass taps to whatever click handler is current at that moment.
 */
package com.example.cart.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrolio.kexin.R;

/**
 * Implements the listener interface so that both click listeners call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class OrdersureChangTopBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so this binding fills no included-layout slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots so that mapBindings can place views that have an id but no
     * binding tag; the 24 entries fill slots 22 to 45, one slot each.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids come from several modules' R classes; only the slot number matters, because the
        // constructor reads each view from bindings at that index.
        sViewsWithIds.put(R.id.layout_type_distribution, 22);
        sViewsWithIds.put(R.id.ors_lin_get2, 23);
        sViewsWithIds.put(R.id.ors_img_get2, 24);
        sViewsWithIds.put(R.id.ors_lin_get1, 25);
        sViewsWithIds.put(R.id.ors_img_get1, 26);
        sViewsWithIds.put(R.id.ordersure_img_head, 27);
        sViewsWithIds.put(com.example.cart.R.id.ordersure_zt_tip, 28);
        sViewsWithIds.put(R.id.colonel_user_info, 29);
        sViewsWithIds.put(R.id.layout_send_notnow, 30);
        sViewsWithIds.put(com.example.cart.R.id.switch_message_button, 31);
        sViewsWithIds.put(com.example.mine.R.id.koc_head_img, 32);
        sViewsWithIds.put(R.id.group_koc_name, 33);
        sViewsWithIds.put(R.id.group_status, 34);
        sViewsWithIds.put(com.example.cart.R.id.group_bg, 35);
        sViewsWithIds.put(R.id.group_brand_name, 36);
        sViewsWithIds.put(com.example.goods.R.id.tv_discount, 37);
        sViewsWithIds.put(com.example.mine.R.id.tip_level, 38);
        sViewsWithIds.put(com.example.mine.R.id.buyer_img_3, 39);
        sViewsWithIds.put(com.example.mine.R.id.buyer_img_2, 40);
        sViewsWithIds.put(com.example.mine.R.id.buyer_img_1, 41);
        sViewsWithIds.put(com.example.mine.R.id.tv_buyer_number, 42);
        sViewsWithIds.put(com.example.cart.R.id.tv_savestring, 43);
        sViewsWithIds.put(com.example.cart.R.id.layout_intro_group, 44);
        sViewsWithIds.put(R.id.layout_groupbooking, 45);
    }
    // views
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView buyerImg1;
    /**
     * Each public view is fetched once in the constructor from its slot and never reassigned;
     * views in slots 22 and above are never written by executeBindings.
     */
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView buyerImg2;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView buyerImg3;
    @NonNull
    public final android.widget.LinearLayout colonelUserInfo;
    @NonNull
    public final android.widget.ImageView groupBg;
    @NonNull
    public final android.widget.TextView groupBrandName;
    @NonNull
    public final android.widget.TextView groupKocName;
    @NonNull
    public final android.widget.TextView groupStatus;
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView kocHeadImg;
    @NonNull
    public final android.widget.LinearLayout layoutIntroGroup;
    @NonNull
    public final android.widget.LinearLayout layoutGroupbooking;
    @NonNull
    public final android.widget.LinearLayout layoutSendNotnow;
    @NonNull
    public final android.widget.LinearLayout layoutTypeDistribution;
    /**
     * The private mboundView fields hold tagged views by slot number; apart from mboundView0, each
     * one is updated in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.ImageView ordersureImgHead;
    @NonNull
    public final android.widget.RelativeLayout ordersureRelAdress;
    @NonNull
    public final android.widget.TextView ordersureTextAdress;
    @NonNull
    public final android.widget.TextView ordersureTextName;
    @NonNull
    public final android.widget.TextView ordersureTextNumber;
    @NonNull
    public final android.widget.TextView ordersureZtAddress;
    /**
     * Receives both the phonenumber text and, through BindAdapter.setphone, the store in
     * executeBindings.
     */
    @NonNull
    public final android.widget.EditText ordersureZtPhone;
    @NonNull
    public final android.widget.TextView ordersureZtTip;
    @NonNull
    public final android.widget.ImageView orsImgGet1;
    @NonNull
    public final android.widget.ImageView orsImgGet2;
    @NonNull
    public final android.widget.LinearLayout orsLinGet1;
    @NonNull
    public final android.widget.LinearLayout orsLinGet2;
    @NonNull
    public final android.widget.TextView orsTxtGet1;
    @NonNull
    public final android.widget.TextView orsTxtGet2;
    @NonNull
    public final android.widget.TextView selftakeName;
    @NonNull
    public final com.lanrolio.kexin.widgets.SwitchImageButton switchMessageButton;
    @NonNull
    public final android.widget.TextView tipLevel;
    @NonNull
    public final android.widget.TextView tvBuyerNumber;
    @NonNull
    public final android.widget.TextView tvDiscount;
    @NonNull
    public final com.lanrolio.kexin.customViews.RadiuTextView tvSavestring;
    // variables
    @Nullable
    private String mAdress;
    /**
     * Set by setBgImg and returned by getBgImg; it has no dirty bit, so changing it never starts a
     * rebind.
     */
    @Nullable
    private int mBgImg;
    /**
     * Read by _internalCallbackOnClick at tap time, so a new handler takes effect on the next
     * click without waiting for a rebind.
     */
    @Nullable
    private com.example.cart.activity.OrderSureAct.OrderSureClick mClick;
    /**
     * Observed through registration slot 0, so a change notice from the bean reaches
     * onChangeColonel.
     */
    @Nullable
    private com.lanrolio.kexin.bean.UserBean mColonel;
    @Nullable
    private boolean mHideLine;
    /**
     * Only -1 hides mboundView1; any other value shows it.
     */
    @Nullable
    private int mIsshow;
    @Nullable
    private String mPhonenumber;
    /**
     * Applied straight to layoutGroupbooking by setShowGroup, outside the dirty-bit cycle.
     */
    @Nullable
    private boolean mShowGroup;
    /**
     * A value of 1 shows mboundView13 and turns orsTxtGet2 red; 2 turns orsTxtGet1 red and,
     * together with type 1, shows the address block.
     */
    @Nullable
    private int mState;
    /**
     * Observed through registration slot 1; it is handed to BindAdapter.setphone and to storePop.
     */
    @Nullable
    private com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean mStore;
    /**
     * A value of 2 swaps the visibility of mboundView19 and mboundView21; the value is also passed
     * to BindAdapter.setTextSize.
     */
    @Nullable
    private int mType;
    /**
     * When null, the empty hint mboundView9 shows and the name, number and address views are
     * hidden.
     */
    @Nullable
    private com.lanrolio.kexin.bean.order.UserReceiveAddressBean mUserrecive;
    /**
     * When null, selftakeName shows the nulls string and mboundView15 shows the setact_string_set
     * label.
     */
    @Nullable
    private com.lanrolio.kexin.bean.order.UserReceiveAddressBean mUserselfrecive;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    /**
     * Source id 1, attached to mboundView11; a tap calls storePop with the current store.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback163;

    /**
     * Expects root to be inflated from the matching layout; the 2 passed to super is the number of
     * observed objects, matching the registration slots used by setColonel and setStore.
     */
    public OrdersureChangTopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The 46 slots cover indices 0 to 45. Slots 0 to 21 are views found through their binding
        // tag, and the rest come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        // Indices must match sViewsWithIds and the layout's tags; a wrong index gives the wrong
        // view or a ClassCastException on the cast.
        this.buyerImg1 = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[41];
        this.buyerImg2 = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[40];
        this.buyerImg3 = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[39];
        this.colonelUserInfo = (android.widget.LinearLayout) bindings[29];
        this.groupBg = (android.widget.ImageView) bindings[35];
        this.groupBrandName = (android.widget.TextView) bindings[36];
        this.groupKocName = (android.widget.TextView) bindings[33];
        this.groupStatus = (android.widget.TextView) bindings[34];
        this.kocHeadImg = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[32];
        this.layoutIntroGroup = (android.widget.LinearLayout) bindings[44];
        this.layoutGroupbooking = (android.widget.LinearLayout) bindings[45];
        this.layoutSendNotnow = (android.widget.LinearLayout) bindings[30];
        this.layoutTypeDistribution = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find the view; only views found through tags (slots 0 to
        // 21) get this, while the id-mapped ones keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ordersureImgHead = (android.widget.ImageView) bindings[27];
        this.ordersureRelAdress = (android.widget.RelativeLayout) bindings[5];
        this.ordersureRelAdress.setTag(null);
        this.ordersureTextAdress = (android.widget.TextView) bindings[8];
        this.ordersureTextAdress.setTag(null);
        this.ordersureTextName = (android.widget.TextView) bindings[6];
        this.ordersureTextName.setTag(null);
        this.ordersureTextNumber = (android.widget.TextView) bindings[7];
        this.ordersureTextNumber.setTag(null);
        this.ordersureZtAddress = (android.widget.TextView) bindings[12];
        this.ordersureZtAddress.setTag(null);
        this.ordersureZtPhone = (android.widget.EditText) bindings[10];
        this.ordersureZtPhone.setTag(null);
        this.ordersureZtTip = (android.widget.TextView) bindings[28];
        this.orsImgGet1 = (android.widget.ImageView) bindings[26];
        this.orsImgGet2 = (android.widget.ImageView) bindings[24];
        this.orsLinGet1 = (android.widget.LinearLayout) bindings[25];
        this.orsLinGet2 = (android.widget.LinearLayout) bindings[23];
        this.orsTxtGet1 = (android.widget.TextView) bindings[4];
        this.orsTxtGet1.setTag(null);
        this.orsTxtGet2 = (android.widget.TextView) bindings[3];
        this.orsTxtGet2.setTag(null);
        this.selftakeName = (android.widget.TextView) bindings[14];
        this.selftakeName.setTag(null);
        this.switchMessageButton = (com.lanrolio.kexin.widgets.SwitchImageButton) bindings[31];
        this.tipLevel = (android.widget.TextView) bindings[38];
        this.tvBuyerNumber = (android.widget.TextView) bindings[42];
        this.tvDiscount = (android.widget.TextView) bindings[37];
        this.tvSavestring = (com.lanrolio.kexin.customViews.RadiuTextView) bindings[43];
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback164 = new OnClickListener(this, 2);
        // The source ids 2 and 1 pick the branch in _internalCallbackOnClick: 2 calls
        // choiceColonel and 1 calls storePop.
        mCallback163 = new OnClickListener(this, 1);
        // Must run after every field is assigned, because the first executeBindings it schedules
        // touches the view fields and both listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 instead of ORing into them; every block in executeBindings
     * tests this bit, so this one bit forces every value to be recomputed and rewritten. It also
     * replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000l;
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
        else if (99 == variableId) {
            setUserselfrecive((com.lanrolio.kexin.bean.order.UserReceiveAddressBean) variable);
        }
        else if (39 == variableId) {
            setIsshow((Integer) variable);
        }
        else if (14 == variableId) {
            setColonel((com.lanrolio.kexin.bean.UserBean) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.cart.activity.OrderSureAct.OrderSureClick) variable);
        }
        else if (84 == variableId) {
            setState((Integer) variable);
        }
        else if (86 == variableId) {
            setStore((com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean) variable);
        }
        else if (98 == variableId) {
            setUserrecive((com.lanrolio.kexin.bean.order.UserReceiveAddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters follow one pattern: store the value, OR the variable's bit under the lock,
     * notify the id, then request a rebind, so several calls made before the rebind runs are
     * handled in one pass. The bits are 0x1 colonel, 0x2 store, 0x4 phonenumber, 0x8 type, 0x10
     * hideLine, 0x80 adress, 0x100 userselfrecive, 0x200 isshow, 0x400 click, 0x800 state and
     * 0x1000 userrecive.
     */
    public void setPhonenumber(@Nullable String Phonenumber) {
        this.mPhonenumber = Phonenumber;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        // Notifies property id 60, the same id that setVariable accepts for this variable.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public String getPhonenumber() {
        return mPhonenumber;
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setHideLine(boolean HideLine) {
        this.mHideLine = HideLine;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public boolean getHideLine() {
        return mHideLine;
    }
    /**
     * Unlike most setters, it sets no dirty bit and writes the visibility at once, so
     * invalidateAll does not apply it again.
     */
    public void setShowGroup(boolean ShowGroup) {
        this.mShowGroup = ShowGroup;
        // The group-buy panel shows only for a group order.
        this.layoutGroupbooking.setVisibility(ShowGroup ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    public boolean getShowGroup() {
        return mShowGroup;
    }
    /**
     * Only stores the value; it sets no bit and requests no rebind.
     */
    public void setBgImg(int BgImg) {
        this.mBgImg = BgImg;
    }
    public int getBgImg() {
        return mBgImg;
    }
    public void setAdress(@Nullable String Adress) {
        this.mAdress = Adress;
        synchronized(this) {
            mDirtyFlags |= 0x80l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAdress() {
        return mAdress;
    }
    public void setUserselfrecive(@Nullable com.lanrolio.kexin.bean.order.UserReceiveAddressBean Userselfrecive) {
        this.mUserselfrecive = Userselfrecive;
        synchronized(this) {
            mDirtyFlags |= 0x100l;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.order.UserReceiveAddressBean getUserselfrecive() {
        return mUserselfrecive;
    }
    public void setIsshow(int Isshow) {
        this.mIsshow = Isshow;
        synchronized(this) {
            mDirtyFlags |= 0x200l;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public int getIsshow() {
        return mIsshow;
    }
    /**
     * updateRegistration moves observable slot 0 from the old colonel to the new one, so change
     * notices from a replaced bean stop setting bit 0x1.
     */
    public void setColonel(@Nullable com.lanrolio.kexin.bean.UserBean Colonel) {
        updateRegistration(0, Colonel);
        this.mColonel = Colonel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.UserBean getColonel() {
        return mColonel;
    }
    /**
     * The handler is read at tap time, not in executeBindings, which uses no value derived from
     * it.
     */
    public void setClick(@Nullable com.example.cart.activity.OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x400l;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.cart.activity.OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    public void setState(int State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x800l;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public int getState() {
        return mState;
    }
    /**
     * updateRegistration moves observable slot 1 to the new store, in the same way setColonel does
     * for slot 0.
     */
    public void setStore(@Nullable com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean Store) {
        updateRegistration(1, Store);
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean getStore() {
        return mStore;
    }
    public void setUserrecive(@Nullable com.lanrolio.kexin.bean.order.UserReceiveAddressBean Userrecive) {
        this.mUserrecive = Userrecive;
        synchronized(this) {
            mDirtyFlags |= 0x1000l;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.order.UserReceiveAddressBean getUserrecive() {
        return mUserrecive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeColonel((com.lanrolio.kexin.bean.UserBean) object, fieldId);
            case 1 :
                return onChangeStore((com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false, so the colonel views stay as they are.
     */
    private boolean onChangeColonel(com.lanrolio.kexin.bean.UserBean Colonel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x2; a notice for any other field id returns false, so a change to
     * a single property of the store does not refresh the phone view.
     */
    private boolean onChangeStore(com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean Store, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a concurrent setter's bit lands
        // either in this snapshot or in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, and every later step uses that local.
        java.lang.String phonenumber = mPhonenumber;
        int type = mType;
        boolean hideLine = mHideLine;
        java.lang.String adress = mAdress;
        com.lanrolio.kexin.bean.order.UserReceiveAddressBean userselfrecive = mUserselfrecive;
        int isshow = mIsshow;
        com.lanrolio.kexin.bean.UserBean colonel = mColonel;
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        int state = mState;
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean store = mStore;
        com.lanrolio.kexin.bean.order.UserReceiveAddressBean userrecive = mUserrecive;
        // Visibility values below use the platform constants 0 for VISIBLE and 8 for GONE.
        int typeCount2VisibleInt0Gone = 0;
        int typeCount2GoneInt8Visible = 0;
        int hideLineVisibility = 0;
        boolean adressNull = false;
        java.lang.String userselfreciveActionText = null;
        boolean userselfreciveNull = false;
        int isshowVisibility = 0;
        java.lang.String colonelAddressStoreNumber = null;
        int colonelVisibility = 0;
        boolean colonelNull = false;
        int stateCount1Visibility = 0;
        int orsTxtGet1Color = 0;
        boolean stateCount2 = false;
        int orsTxtGet2Color = 0;
        java.lang.String userreciveDistrict = null;
        java.lang.String userreciveCity = null;
        java.lang.String userreciveDetailAddress = null;
        java.lang.String userreciveProvince = null;
        java.lang.String userreciveName = null;
        java.lang.String userrecivePhoneNumber = null;
        boolean userreciveDistrictNull = false;
        boolean userreciveCityNull = false;
        boolean userreciveDetailAddressNull = false;
        boolean userreciveProvinceNull = false;
        boolean userreciveNameNull = false;
        boolean userrecivePhoneNumberNull = false;
        int userreciveEmptyVisibility = 0;
        int userreciveVisibility = 0;
        java.lang.String userreciveAddressText = null;
        boolean typeCount1 = false;
        java.lang.String userselfreciveName = null;
        java.lang.String userselfrecivePhoneNumber = null;
        boolean userselfrecivePhoneNumberNull = false;
        boolean userselfreciveNameNull = false;
        java.lang.String colonelStoreName = null;
        int ordersureRelAdressVisibility = 0;
        java.lang.String userselfreciveNamePhone = null;
        java.lang.String selftakeNameText = null;

        // 0x2000 is the full rebind flag; each variable block also reacts to its own flag
        if ((dirtyFlags & 0x2008l) != 0) {
            // Example: type 2 makes mboundView19 visible (0) and mboundView21 gone (8); any other
            // type, such as 1, swaps the two.
            boolean typeCount2 = type == 2;
            // High bits such as 0x800000000000 exist only in this local copy and record which side
            // of a condition was taken; later blocks test 0x40000000 (userselfrecive not null),
            // 0x10000000000000 (colonel not null) and 0x200000000000000 (state is 2).
            if((dirtyFlags & 0x2008l) != 0) {
                if(typeCount2) {
                        dirtyFlags |= 0x800000000000l;
                        dirtyFlags |= 0x2000000000000000l;
                }
                else {
                        dirtyFlags |= 0x400000000000l;
                        dirtyFlags |= 0x1000000000000000l;
                }
            }
                // read type == 2 ? 8 : 0
                typeCount2GoneInt8Visible = ((typeCount2) ? (8) : (0));
                // read type == 2 ? 0 : 8
                typeCount2VisibleInt0Gone = ((typeCount2) ? (0) : (8));
        }
        // A true hideLine gives 8, which hides mboundView20; false gives 0, which shows it.
        if ((dirtyFlags & 0x2010l) != 0) {
                    if((dirtyFlags & 0x2010l) != 0) {
                        if(hideLine) {
                                dirtyFlags |= 0x800000000l;
                        }
                        else {
                                dirtyFlags |= 0x400000000l;
                        }
                    }

                // read hideLine ? 8 : 0
                hideLineVisibility = ((hideLine) ? (8) : (0));
        }
        // Only records here whether adress is null; the block that tests 0x2080 again later picks
        // the text.
        if ((dirtyFlags & 0x2080l) != 0) {

                adressNull = (adress) == null;
                    if((dirtyFlags & 0x2080l) != 0) {
                        if(adressNull) {
                                dirtyFlags |= 0x2000000l;
                        }
                        else {
                                dirtyFlags |= 0x1000000l;
                        }
                    }

        }
        // A null userselfrecive selects the setact_string_set label for mboundView15 and a present
        // one selects string_fix; bit 0x40000000 marks the non-null case for the name and phone
        // step further down.
        if ((dirtyFlags & 0x2100l) != 0) {

                // read (userselfrecive) == (null)
                userselfreciveNull = ((userselfrecive) == (null));

                if((dirtyFlags & 0x2100l) != 0) {
                    if(userselfreciveNull) {
                            dirtyFlags |= 0x80000000l;
                            dirtyFlags |= 0x200000000l;
                    }
                    else {
                            dirtyFlags |= 0x40000000l;
                            dirtyFlags |= 0x100000000l;
                    }
                }

                if (userselfreciveNull) {
                        // read mboundView15.getResources()
                        userselfreciveActionText = mboundView15.getResources().getString(com.example.cart.R.string.setact_string_set);

                }
                else {
                        // read mboundView15.getResources()
                        userselfreciveActionText = mboundView15.getResources().getString(com.example.cart.R.string.string_fix);

                }
        }
        // Only -1 gives 8 and hides mboundView1; 0, 1 or any other value gives 0.
        if ((dirtyFlags & 0x2200l) != 0) {

                // read isshow == -1
                boolean isshowHidden = isshow == -1;
                if((dirtyFlags & 0x2200l) != 0) {
                    if(isshowHidden) {
                            dirtyFlags |= 0x20000000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000000l;
                    }
                }

                    // read isshow == -1 ? 8 : 0
                    isshowVisibility = ((isshowHidden) ? (8) : (0));
        }
        // Store number and receive address are read only when colonel is present. Example: receive
        // address "A" and store number "12" join into "A12" for mboundView18; when colonel is
        // null, mboundView18 is hidden with 8.
        if ((dirtyFlags & 0x2001l) != 0) {

                java.lang.String colonelStoreNumber = null;
                java.lang.String colonelReceiveAddress = null;
                    if (colonel != null) {
                        // read colonel.getStoreNumber()
                        colonelStoreNumber = colonel.getStoreNumber();
                        // read colonel.getReceiveAddress()
                        colonelReceiveAddress = colonel.getReceiveAddress();
                    }

                    colonelNull = ((colonel) == (null));
                        if((dirtyFlags & 0x2001l) != 0) {
                            if(colonelNull) {
                                    dirtyFlags |= 0x2000000000000l;
                                    dirtyFlags |= 0x20000000000000l;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000l;
                                    dirtyFlags |= 0x10000000000000l;
                            }
                        }

                        // read (colonel.getReceiveAddress()) + (colonel.getStoreNumber())
                        colonelAddressStoreNumber = (colonelReceiveAddress) + (colonelStoreNumber);

                        // read (colonel) == (null) ? 8 : 0
                        colonelVisibility = ((colonelNull) ? (8) : (0));
        }
        // Runs on a state or type change because the address-block visibility further down needs
        // both; the colour and mboundView13 part runs only on a state change (0x2800).
        if ((dirtyFlags & 0x2808l) != 0) {

                if ((dirtyFlags & 0x2800l) != 0) {

                    // read state == 1
                    boolean stateCount1 = state == 1;
            if((dirtyFlags & 0x2800l) != 0) {
                if(stateCount1) {
                        dirtyFlags |= 0x20000l;
                        dirtyFlags |= 0x8000000l;
                }
                else {
                        dirtyFlags |= 0x10000l;
                        dirtyFlags |= 0x4000000l;
                }
            }

                    // read state == 1 ? 0 : 8
                    stateCount1Visibility = ((stateCount1) ? (0) : (8));
                    orsTxtGet2Color = ((stateCount1) ? (getColorFromResource(orsTxtGet2, R.color.c_ff0f23)) : (getColorFromResource(orsTxtGet2, com.example.base.R.color.c_222222)));
                }
                // read state == 2
                stateCount2 = state == 2;
            if((dirtyFlags & 0x2800l) != 0) {
                if(stateCount2) {
                        dirtyFlags |= 0x200000l;
                }
                else {
                        dirtyFlags |= 0x100000l;
                }
            }
            if((dirtyFlags & 0x2808l) != 0) {
                if(stateCount2) {
                        dirtyFlags |= 0x200000000000000l;
                }
                else {
                        dirtyFlags |= 0x100000000000000l;
                }
            }
            if((dirtyFlags & 0x2800l) != 0) {
                    orsTxtGet1Color = ((stateCount2) ? (getColorFromResource(orsTxtGet1, R.color.c_ff0f23)) : (getColorFromResource(orsTxtGet1, com.example.base.R.color.c_222222)));
            }
        }
        // Runs on a userrecive change or a full rebind; each field is read only when userrecive is
        // present, so a null bean leaves all six parts null.
        if ((dirtyFlags & 0x3000l) != 0) {

                    if (userrecive != null) {
                        // read userrecive.getDistrict()
                        userreciveDistrict = userrecive.getDistrict();
                        // read userrecive.getCity()
                        userreciveCity = userrecive.getCity();
                        // read userrecive.getDetailAddress()
                        userreciveDetailAddress = userrecive.getDetailAddress();
                        // read userrecive.getProvince()
                        userreciveProvince = userrecive.getProvince();
                        // read userrecive.getName()
                        userreciveName = userrecive.getName();
                        // read userrecive.getPhoneNumber()
                        userrecivePhoneNumber = userrecive.getPhoneNumber();
                    }

                    // A null userrecive gives 0 for the empty hint mboundView9 and 8 for the name,
                    // number and address views; a present one gives the opposite.
                    boolean userreciveNull = ((userrecive) == (null));
                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userreciveNull) {
                                dirtyFlags |= 0x8000l;
                                dirtyFlags |= 0x20000000l;
                        }
                        else {
                                dirtyFlags |= 0x4000l;
                                dirtyFlags |= 0x10000000l;
                        }
                    }

                    // Each null part is recorded so the next block can replace it with the nulls
                    // string before formatting.
                    userreciveDistrictNull = ((userreciveDistrict) == (null));
                    userreciveCityNull = ((userreciveCity) == (null));
                    userreciveDetailAddressNull = ((userreciveDetailAddress) == (null));
                    userreciveProvinceNull = ((userreciveProvince) == (null));
                    userreciveNameNull = ((userreciveName) == (null));
                    userrecivePhoneNumberNull = ((userrecivePhoneNumber) == (null));

                    // read (userrecive) == (null) ? 0 : 8
                    userreciveEmptyVisibility = ((userreciveNull) ? (0) : (8));
                    // read (userrecive) == (null) ? 8 : 0
                    userreciveVisibility = ((userreciveNull) ? (8) : (0));

                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userreciveDistrictNull) {
                                dirtyFlags |= 0x80000l;
                        }
                        else {
                                dirtyFlags |= 0x40000l;
                        }
                    }
                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userreciveCityNull) {
                                dirtyFlags |= 0x800000000000000l;
                        }
                        else {
                                dirtyFlags |= 0x400000000000000l;
                        }
                    }
                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userreciveDetailAddressNull) {
                                dirtyFlags |= 0x2000000000l;
                        }
                        else {
                                dirtyFlags |= 0x1000000000l;
                        }
                    }
                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userreciveProvinceNull) {
                                dirtyFlags |= 0x80000000000l;
                        }
                        else {
                                dirtyFlags |= 0x40000000000l;
                        }
                    }
                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userreciveNameNull) {
                                dirtyFlags |= 0x80000000000000l;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000l;
                        }
                    }
                    if((dirtyFlags & 0x3000l) != 0) {
                        if(userrecivePhoneNumberNull) {
                                dirtyFlags |= 0x200000000000l;
                        }
                        else {
                                dirtyFlags |= 0x100000000000l;
                        }
                    }
        }
        // Every null part takes the nulls string, read from the resources of the view it will
        // appear in, so no part passed to String.format is null. Example: with district null and
        // the other parts set, the nulls string becomes the third format argument.
        if ((dirtyFlags & 0x3000l) != 0) {

                        if(userreciveDistrictNull) {
                                // read ordersureTextAdress.getResources()
                                userreciveDistrict = ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        if(userreciveDetailAddressNull) {
                                // read ordersureTextAdress.getResources()
                                userreciveDetailAddress = ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        if(userreciveProvinceNull) {
                                // read ordersureTextAdress.getResources()
                                userreciveProvince = ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        if(userrecivePhoneNumberNull) {
                                // read ordersureTextNumber.getResources()
                                userrecivePhoneNumber = ordersureTextNumber.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        if(userreciveNameNull) {
                                // read ordersureTextName.getResources()
                                userreciveName = ordersureTextName.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        if(userreciveCityNull) {
                                // read ordersureTextAdress.getResources()
                                userreciveCity = ordersureTextAdress.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        // read String.format(ordersureTextAdress.getResources().getString(R.string.adress), province, city, district, detailAddress)
                        userreciveAddressText = String.format(ordersureTextAdress.getResources().getString(com.example.cart.R.string.adress), userreciveProvince, userreciveCity, userreciveDistrict, userreciveDetailAddress);
        }
        else {
                // These locals are written to no view in this case, because the write step tests
                // the same 0x3000 mask.
                userreciveName = null;
                userrecivePhoneNumber = null;
        }
        // type == 1 is evaluated only when state is 2 (bit 0x200000000000000), because the address
        // condition further down needs it only in that case.
        if ((dirtyFlags & 0x200000000000000l) != 0) {

                    // read type == 1
                    typeCount1 = type == 1;
        }
        // A null adress becomes the nulls string for ordersureZtAddress; without 0x2080 the local
        // is cleared and that view is not written.
        if ((dirtyFlags & 0x2080l) != 0) {
                if(adressNull) {
                        // read ordersureZtAddress.getResources()
                        adress = ordersureZtAddress.getResources().getString(com.example.cart.R.string.nulls);
                }
        }
        else {
                adress = null;
        }
        // Runs only when userselfrecive was non-null in this pass; it reads the name and phone and
        // notes which of them are null.
        if ((dirtyFlags & 0x40000000l) != 0) {

                if (userselfrecive != null) {
                    // read userselfrecive.getPhoneNumber()
                    userselfrecivePhoneNumber = userselfrecive.getPhoneNumber();
                    // read userselfrecive.getName()
                    userselfreciveName = userselfrecive.getName();
                }

                // read (userselfrecive.getPhoneNumber()) == (null)
                userselfrecivePhoneNumberNull = (userselfrecivePhoneNumber) == (null);
                // read (userselfrecive.getName()) == (null)
                userselfreciveNameNull = (userselfreciveName) == (null);
                if((dirtyFlags & 0x40000000l) != 0) {
                    if(userselfrecivePhoneNumberNull) {
                            dirtyFlags |= 0x8000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000l;
                    }
                }
                if((dirtyFlags & 0x40000000l) != 0) {
                    if(userselfreciveNameNull) {
                            dirtyFlags |= 0x8000000000l;
                    }
                    else {
                            dirtyFlags |= 0x4000000000l;
                    }
                }
        }
        // Bit 0x10000000000000 is set only for a present colonel, so getStoreName is never called
        // on null.
        if ((dirtyFlags & 0x10000000000000l) != 0) {
                    if (colonel != null) {
                        // read colonel.getStoreName()
                        colonelStoreName = colonel.getStoreName();
                    }
        }
        // A null colonel makes mboundView17 show the nulls string instead of a store name.
        if ((dirtyFlags & 0x2001l) != 0) {
                if(colonelNull) {
                        // read mboundView17.getResources()
                        colonelStoreName = mboundView17.getResources().getString(com.example.cart.R.string.nulls);
                }
        }
        else {
                colonelStoreName = null;
        }
        // Example: state 2 with type 1 shows ordersureRelAdress (0); state 2 with type 2, or state
        // 1 with any type, hides it (8).
        if ((dirtyFlags & 0x2808l) != 0) {

                // read state == 2 ? type == 1 : false
                boolean stateCount2TypeCount1 = ((stateCount2) ? (typeCount1) : (false));
                if((dirtyFlags & 0x2808l) != 0) {
                    if(stateCount2TypeCount1) {
                            dirtyFlags |= 0x800000l;
                    }
                    else {
                            dirtyFlags |= 0x400000l;
                    }
                }
                ordersureRelAdressVisibility = ((stateCount2TypeCount1) ? (0) : (8));
        }
        // Builds the self-pickup line: each null part is replaced by the nulls string, then name
        // and phone are formatted with user_name_phone in that order.
        if ((dirtyFlags & 0x40000000l) != 0) {

                        if(userselfreciveNameNull) {
                                // read selftakeName.getResources()
                                userselfreciveName = selftakeName.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        if(userselfrecivePhoneNumberNull) {
                                // read selftakeName.getResources()
                                userselfrecivePhoneNumber = selftakeName.getResources().getString(com.example.cart.R.string.nulls);
                        }
                        // read String.format(selftakeName.getResources().getString(R.string.user_name_phone), userselfrecive.getName(), userselfrecive.getPhoneNumber())
                        userselfreciveNamePhone = String.format(selftakeName.getResources().getString(com.example.cart.R.string.user_name_phone), userselfreciveName, userselfrecivePhoneNumber);
        }
        // A null userselfrecive puts the nulls string in selftakeName; otherwise the formatted
        // name-and-phone line is shown.
        if ((dirtyFlags & 0x2100l) != 0) {
                selftakeNameText = ((userselfreciveNull) ? (selftakeName.getResources().getString(com.example.cart.R.string.nulls)) : (userselfreciveNamePhone));
        }
        // batch finished

        if ((dirtyFlags & 0x2200l) != 0) {
            // Writes start here; each guard uses the mask of the block that computed its value, so
            // a view is written only when its inputs changed or on a full rebind.
            this.mboundView1.setVisibility(isshowVisibility);
        }
        if ((dirtyFlags & 0x2000l) != 0) {
            // Listeners are set only on a full rebind (0x2000); they never need resetting because
            // they read mClick and mStore when tapped.
            this.mboundView11.setOnClickListener(mCallback163);
            this.mboundView16.setOnClickListener(mCallback164);
        }
        if ((dirtyFlags & 0x2800l) != 0) {
            this.mboundView13.setVisibility(stateCount1Visibility);
            this.orsTxtGet1.setTextColor(orsTxtGet1Color);
            this.orsTxtGet2.setTextColor(orsTxtGet2Color);
        }
        if ((dirtyFlags & 0x2100l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, userselfreciveActionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selftakeName, selftakeNameText);
        }
        if ((dirtyFlags & 0x2001l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, colonelStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, colonelAddressStoreNumber);
            this.mboundView18.setVisibility(colonelVisibility);
        }
        if ((dirtyFlags & 0x2008l) != 0) {
            this.mboundView19.setVisibility(typeCount2VisibleInt0Gone);
            // Passes type and the two sizes 13 and 13 to BindAdapter.setTextSize for mboundView2,
            // orsTxtGet1 and orsTxtGet2.
            com.example.cart.BindAdapter.setTextSize(this.mboundView2, type, 13, 13);
            this.mboundView21.setVisibility(typeCount2GoneInt8Visible);
            com.example.cart.BindAdapter.setTextSize(this.orsTxtGet1, type, 13, 13);
            com.example.cart.BindAdapter.setTextSize(this.orsTxtGet2, type, 13, 13);
        }
        if ((dirtyFlags & 0x2010l) != 0) {
            this.mboundView20.setVisibility(hideLineVisibility);
        }
        if ((dirtyFlags & 0x3000l) != 0) {
            // The three detail views share userreciveVisibility, which is always the opposite of
            // mboundView9's value.
            this.mboundView9.setVisibility(userreciveEmptyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureTextAdress, userreciveAddressText);
            this.ordersureTextAdress.setVisibility(userreciveVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureTextName, userreciveName);
            this.ordersureTextName.setVisibility(userreciveVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureTextNumber, userrecivePhoneNumber);
            this.ordersureTextNumber.setVisibility(userreciveVisibility);
        }
        if ((dirtyFlags & 0x2808l) != 0) {
            this.ordersureRelAdress.setVisibility(ordersureRelAdressVisibility);
        }
        if ((dirtyFlags & 0x2080l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureZtAddress, adress);
        }
        // The phone text is written before BindAdapter.setphone runs on the same EditText, so on a
        // full rebind setphone's changes are applied last.
        if ((dirtyFlags & 0x2004l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureZtPhone, phonenumber);
        }
        // store may be null here; it is passed to BindAdapter.setphone as it is.
        if ((dirtyFlags & 0x2002l) != 0) {
            com.example.cart.BindAdapter.setphone(this.ordersureZtPhone, store);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by both listeners with the id given when they were built; a null mClick makes the
        // tap do nothing.
        boolean clickNotNull = false;
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean store = null;
        com.example.cart.activity.OrderSureAct.OrderSureClick click = null;

        switch(sourceId) {
            // Source 2 is the listener on mboundView16; it asks the handler to choose a colonel.
            case 2: {
                // event binding
                click = mClick;
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.choiceColonel();
                }
                break;
            }
            // Source 1 is the listener on mboundView11; it passes the current store, possibly
            // null, to storePop.
            case 1: {
                // event binding
                store = mStore;
                click = mClick;
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.storePop(store);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static OrdersureChangTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersureChangTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding; root, when given,
        // is used as the parent during inflation.
        return android.databinding.DataBindingUtil.<OrdersureChangTopBinding>inflate(inflater, com.lanrolio.kexin.R.layout.ordersure_chang_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrdersureChangTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersureChangTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.ordersure_chang_top, null, false), bindingComponent);
    }
    @NonNull
    public static OrdersureChangTopBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component with the tag check in the overload below.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersureChangTopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals the layout tag string; any other view, including
        // one with a null tag, throws RuntimeException that reports the tag found.
        if (!"layout/ordersure_chang_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrdersureChangTopBinding(bindingComponent, view);
    }
}
