/*
 * Binds one item layout to five variables: a click handler, a long group flag, an int passed as
 * isitemShowAddr, a remarks list and an order data bean. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * in one locked step and recomputes only the views whose masks include a changed bit. The bean's
 * koc object is observed as local field 0, so a change reported by it alone refreshes just the
 * avatar and nickname. Three click listeners are attached on a full rebind and call the handler
 * through _internalCallbackOnClick.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cart.R;
import com.lanrolio.kexin.bean.BindAdapter;

/**
 * Implements OnClickListener.Listener so the three callback objects built in the constructor can
 * hand each click back with its source id 1, 2 or 3.
 */
public class ItemOrdersureBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views at indexes 23 to 30 of the bindings array are found by these resource ids rather
        // than by binding tags; the constructor reads the same indexes for the public fields such
        // as layoutSaveGroup and strTotal.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ordersure_rel_hint, 23);
        sViewsWithIds.put(R.id.ordersureitem_view, 24);
        sViewsWithIds.put(R.id.ordersureitem_text_total, 25);
        sViewsWithIds.put(R.id.ordersure_text_beat, 26);
        sViewsWithIds.put(R.id.ordersure_text_xs, 27);
        sViewsWithIds.put(R.id.layout_save_more, 28);
        sViewsWithIds.put(R.id.layout_save_group, 29);
        sViewsWithIds.put(R.id.str_total, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final com.netease.nim.uikit.common.ui.imageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.lanrolio.kexin.customViews.RadiuTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    public final android.widget.RelativeLayout layoutSaveGroup;
    @NonNull
    public final android.widget.RelativeLayout layoutSaveMore;
    @NonNull
    public final android.widget.TextView orderTextHj;
    @NonNull
    public final android.widget.RelativeLayout ordersureRelHint;
    @NonNull
    public final android.widget.TextView ordersureTextBeat;
    @NonNull
    public final android.widget.TextView ordersureTextXs;
    @NonNull
    public final android.widget.TextView ordersureitemTextTotal;
    @NonNull
    public final android.view.View ordersureitemView;
    @NonNull
    public final android.widget.TextView strTotal;
    // variables
    @Nullable
    private com.example.cart.activity.OrderSureAct.OrderSureClick mClick;
    /**
     * Dirty bit 0x2; handed unchanged to addSureStores.
     */
    @Nullable
    private long mIsGroup;
    /**
     * Dirty bit 0x10; like isGroup it only reaches the stores container.
     */
    @Nullable
    private int mIsitemShowAddr;
    /**
     * Dirty bit 0x20, which is part of every recompute mask, so a new bean re-reads prices, koc,
     * stores and the phone number.
     */
    @Nullable
    private com.lanrolio.kexin.bean.OrderBeforeVo.DataBean mOrderDataBean;
    /**
     * Dirty bit 0x4; only feeds addSureStores.
     */
    @Nullable
    private java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> mOrdersRemarks;
    /**
     * Starts with all bits set, and invalidateAll in the constructor then replaces it with 0x40.
     * Bits: 0x1 koc changed, 0x2 isGroup, 0x4 ordersRemarks, 0x8 click, 0x10 isitemShowAddr, 0x20
     * orderDataBean, 0x40 full rebind. Bits 0x80 to 0x400 are only ever set on the local copy
     * inside executeBindings, never here.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on. They are
     * built once and attached only when bit 0x40 is set, not on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ItemOrdersureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; the only one used is index 0,
        // the koc object passed to updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings fills 31 slots: 0 to 22 come from views carrying binding tags, 23 to 30 from
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.layoutSaveGroup = (android.widget.RelativeLayout) bindings[29];
        this.layoutSaveMore = (android.widget.RelativeLayout) bindings[28];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tag-mapped views, including orderTextHj at 22, get their tags cleared once captured.
        // Id-mapped views such as layoutSaveGroup are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanrolio.kexin.customViews.RadiuTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.orderTextHj = (android.widget.TextView) bindings[22];
        this.orderTextHj.setTag(null);
        this.ordersureRelHint = (android.widget.RelativeLayout) bindings[23];
        this.ordersureTextBeat = (android.widget.TextView) bindings[26];
        this.ordersureTextXs = (android.widget.TextView) bindings[27];
        this.ordersureitemTextTotal = (android.widget.TextView) bindings[25];
        this.ordersureitemView = (android.view.View) bindings[24];
        this.strTotal = (android.widget.TextView) bindings[30];
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Comes after the callbacks are built, because the rebind it requests runs under bit 0x40
        // and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone matches every mask in executeBindings, so
                // every view is recomputed and the listeners are attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the koc bit 0x1 that no setter sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched to setters, and an unknown id returns false so the caller knows this
        // layout has no such variable. The casts to long and int unbox the argument, so it must be
        // a Long or an Integer respectively.
        if (32 == variableId) {
            setIsGroup((long) variable);
        }
        else if (55 == variableId) {
            setOrdersRemarks((java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo>) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.cart.activity.OrderSureAct.OrderSureClick) variable);
        }
        else if (38 == variableId) {
            setIsitemShowAddr((int) variable);
        }
        else if (52 == variableId) {
            setOrderDataBean((com.lanrolio.kexin.bean.OrderBeforeVo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, set its dirty bit under the lock, notify
     * observers of the property id, then request a rebind. The value is written before the bit, so
     * the pass that sees the bit also sees the value. Here the bit is 0x2 and the id is 32,
     * matching setVariable.
     */
    public void setIsGroup(long IsGroup) {
        this.mIsGroup = IsGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public long getIsGroup() {
        return mIsGroup;
    }
    public void setOrdersRemarks(@Nullable java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> ordersRemarks) {
        this.mOrdersRemarks = ordersRemarks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Nullable
    public java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> getOrdersRemarks() {
        return mOrdersRemarks;
    }
    /**
     * Example: setClick sets 0x8. In executeBindings 0x7f matches but 0x60 and 0x61 do not, so
     * prices and koc are skipped. Mask 0x7e matches, so stores and the phone number are recomputed
     * and addSureStores receives the new handler. The click listeners already read mClick at click
     * time, so they need no rebind.
     */
    public void setClick(@Nullable com.example.cart.activity.OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.cart.activity.OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    public void setIsitemShowAddr(int IsitemShowAddr) {
        this.mIsitemShowAddr = IsitemShowAddr;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public int getIsitemShowAddr() {
        return mIsitemShowAddr;
    }
    public void setOrderDataBean(@Nullable com.lanrolio.kexin.bean.OrderBeforeVo.DataBean OrderDataBean) {
        this.mOrderDataBean = OrderDataBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.OrderBeforeVo.DataBean getOrderDataBean() {
        return mOrderDataBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the koc object registered in executeBindings; any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDataBeanKoc((com.lanrolio.kexin.bean.order.KocBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDataBeanKoc(com.lanrolio.kexin.bean.order.KocBean OrderDataBeanKoc, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Other field ids return false and leave
        // the flags alone.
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
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        long isGroup = mIsGroup;
        java.util.List<com.example.cart.activity.OrderSureAct.RemarkVo> ordersRemarks = mOrdersRemarks;
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        int isitemShowAddr = mIsitemShowAddr;
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean orderDataBean = mOrderDataBean;
        com.lanrolio.kexin.bean.order.UserReceiveAddressBean orderDataBeanUserReceiveAddress = null;
        com.lanrolio.kexin.bean.order.KocBean orderDataBeanKoc = null;
        java.lang.String orderDataBeanKocIcon = null;
        java.lang.String orderDataBeanKocNickName = null;
        java.math.BigDecimal orderDataBeanCouponPrice = null;
        int orderDataBeanCartKocSkuCount = 0;
        java.lang.String goodsNumberText = null;
        java.math.BigDecimal orderDataBeanCartCheckPrice = null;
        java.math.BigDecimal orderDataBeanCouponServicePrice = null;
        com.lanrolio.kexin.bean.order.UserReceiveAddressBean orderDataBeanUserReceiveAddress1 = null;
        java.math.BigDecimal orderDataBeanCartPromotionItemPrice = null;
        boolean orderDataBeanNull = false;
        boolean orderDataBeanUserReceiveAddressNull = false;
        boolean noPhoneNumber = false;
        java.math.BigDecimal orderDataBeanCartTotalPrice = null;
        java.math.BigDecimal orderDataBeanCartPromotionFlashSalePrice = null;
        java.math.BigDecimal orderDataBeanCartPromotionAllowancePrice = null;
        java.math.BigDecimal orderDataBeanCartPromotionDiscountPrice = null;
        java.math.BigDecimal orderDataBeanServicePrice = null;
        java.math.BigDecimal orderDataBeanPromotionGroupBuySaveMoney = null;
        java.util.List<com.lanrolio.kexin.bean.OrderBeforeVo.DataBean.StoresBean> orderDataBeanStores = null;
        java.lang.String orderDataBeanUserReceiveAddressPhoneNumber = null;
        java.lang.String phoneNumberText = null;

        // 0x7f covers every bit that can be in mDirtyFlags. When none is set, the local copy is
        // zero and none of the blocks below do anything.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Prices and the goods count depend only on the bean, so they are read on bit 0x20 or
            // a full rebind. With a null bean every price stays null and the count stays 0, so the
            // format string receives "0".
            if ((dirtyFlags & 0x60L) != 0) {

                    if (orderDataBean != null) {
                        // read orderDataBean.couponPrice
                        orderDataBeanCouponPrice = orderDataBean.getCouponPrice();
                        // read orderDataBean.cartKocSkuCount
                        orderDataBeanCartKocSkuCount = orderDataBean.getCartKocSkuCount();
                        // read orderDataBean.cartTotalPrice
                        orderDataBeanCartTotalPrice = orderDataBean.getCartTotalPrice();
                        // read orderDataBean.cartCheckPrice
                        orderDataBeanCartCheckPrice = orderDataBean.getCartCheckPrice();
                        // read orderDataBean.couponServicePrice
                        orderDataBeanCouponServicePrice = orderDataBean.getCouponServicePrice();
                        // read orderDataBean.cartPromotionDiscountPrice
                        orderDataBeanCartPromotionDiscountPrice = orderDataBean.getCartPromotionDiscountPrice();
                        // read orderDataBean.cartPromotionAllowancePrice
                        orderDataBeanCartPromotionAllowancePrice = orderDataBean.getCartPromotionAllowancePrice();
                        // read orderDataBean.servicePrice
                        orderDataBeanServicePrice = orderDataBean.getServicePrice();
                        // read orderDataBean.cartPromotionItemPrice
                        orderDataBeanCartPromotionItemPrice = orderDataBean.getCartPromotionItemPrice();
                        // read orderDataBean.promotionGroupBuySaveMoney
                        orderDataBeanPromotionGroupBuySaveMoney = orderDataBean.getPromotionGroupBuySaveMoney();
                        // read orderDataBean.cartPromotionFlashSalePrice
                        orderDataBeanCartPromotionFlashSalePrice = orderDataBean.getCartPromotionFlashSalePrice();
                    }

                    // read String.format(mboundView21.getResources().getString(R.string.ordersure_string_goodsnumber), java.lang.String.valueOf(orderDataBean.cartKocSkuCount))
                    goodsNumberText = String.format(mboundView21.getResources().getString(R.string.ordersure_string_goodsnumber), java.lang.String.valueOf(orderDataBeanCartKocSkuCount));
            }

            // Mask 0x7e is everything addSureStores reads: the bean plus the other four variables.
            // The bean's null state is recorded as 0x400 (null) or 0x200 (present) on the local
            // copy only, and later blocks test those bits.
            if ((dirtyFlags & 0x7eL) != 0) {

                    if (orderDataBean != null) {
                        // read orderDataBean.stores
                        orderDataBeanStores = orderDataBean.getStores();
                    }
                orderDataBeanNull = (orderDataBean) == (null);
                if(orderDataBeanNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x61 adds the koc bit 0x1 to the bean bits. A change reported by koc alone therefore
            // refreshes avatar and nickname without touching prices or stores.
            if ((dirtyFlags & 0x61L) != 0) {

                if(orderDataBean != null) {
                    // read orderDataBean.koc
                    orderDataBeanKoc = orderDataBean.getKoc();
                }
                // Called even when koc is null, so observation moves off any koc object seen
                // earlier. Index 0 is the id that onFieldChange switches on.
                updateRegistration(0, orderDataBeanKoc);
                if(orderDataBeanKoc != null) {
                    // read orderDataBean.koc.icon
                    orderDataBeanKocIcon = orderDataBeanKoc.getIcon();
                    // read orderDataBean.koc.nickName
                    orderDataBeanKocNickName = orderDataBeanKoc.getNickName();
                }
            }
        }
        // Reached only when the bean was found non-null above, so a null bean never leads to an
        // address read here.
        if ((dirtyFlags & 0x200L) != 0) {
                if(orderDataBean != null) {
                    // read orderDataBean.userReceiveAddress
                    orderDataBeanUserReceiveAddress1 = orderDataBean.getUserReceiveAddress();
                }
                orderDataBeanUserReceiveAddressNull = (orderDataBeanUserReceiveAddress1) == (null);
        }
        // without a data bean or an address the stores get an empty phone number
        if ((dirtyFlags & 0x7eL) != 0) {
                // Example: a bean whose address is null sets 0x200, finds the address null, and so
                // sets 0x100 instead of 0x80. A null bean reaches the same result through
                // orderDataBeanNull.
                noPhoneNumber = orderDataBeanNull || orderDataBeanUserReceiveAddressNull;
                if(noPhoneNumber) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // Bit 0x80 means the bean and its address are both present. The address is read again here
        // and its phone number taken, which may itself be null.
        if ((dirtyFlags & 0x80L) != 0) {
                // read orderDataBean.userReceiveAddress
                orderDataBeanUserReceiveAddress = orderDataBean != null ? orderDataBean.getUserReceiveAddress() : orderDataBeanUserReceiveAddress1;

                if(orderDataBeanUserReceiveAddress != null) {
                    // read orderDataBean.userReceiveAddress.phoneNumber
                    orderDataBeanUserReceiveAddressPhoneNumber = orderDataBeanUserReceiveAddress.getPhoneNumber();
                }
        }
        // Uses the same mask as the stores call, so phoneNumberText is always set before
        // addSureStores runs: the empty_str resource when noPhoneNumber is true, else the
        // address's phone number.
        if((dirtyFlags & 0x7eL) != 0) {
            if(noPhoneNumber) {
                phoneNumberText = mboundView5.getResources().getString(R.string.empty_str);
            }
            else {
                phoneNumberText = orderDataBeanUserReceiveAddressPhoneNumber;
            }
        }
        // The listeners depend on no variable, so only a full rebind attaches them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        // Each optional row goes to setPriceVisible with the same amount its text view gets from
        // scalPrice, so a row and its text always follow one value. Pairs: 9 with 10, 11 with 12,
        // 13 with 14, 15 with 16, 17 with 18.
        if ((dirtyFlags & 0x60L) != 0) {

            BindAdapter.scalPrice(this.mboundView10, orderDataBeanCouponServicePrice);
            BindAdapter.setPriceVisible(this.mboundView11, orderDataBeanCartPromotionAllowancePrice);
            BindAdapter.scalPrice(this.mboundView12, orderDataBeanCartPromotionAllowancePrice);
            BindAdapter.setPriceVisible(this.mboundView13, orderDataBeanCartPromotionDiscountPrice);
            BindAdapter.scalPrice(this.mboundView14, orderDataBeanCartPromotionDiscountPrice);
            BindAdapter.setPriceVisible(this.mboundView15, orderDataBeanCartPromotionFlashSalePrice);
            BindAdapter.scalPrice(this.mboundView16, orderDataBeanCartPromotionFlashSalePrice);
            BindAdapter.setPriceVisible(this.mboundView17, orderDataBeanCouponPrice);
            BindAdapter.scalPrice(this.mboundView18, orderDataBeanCouponPrice);
            BindAdapter.scalPrice(this.mboundView19, orderDataBeanCartPromotionItemPrice);
            BindAdapter.scalPrice(this.mboundView20, orderDataBeanPromotionGroupBuySaveMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, goodsNumberText);
                    BindAdapter.scalPrice1(this.mboundView6, orderDataBeanCartTotalPrice);
                    BindAdapter.scalPriceV(this.mboundView7, orderDataBeanServicePrice);
                    BindAdapter.setPriceVisible(this.mboundView9, orderDataBeanCouponServicePrice);
                    BindAdapter.scalPrice1(this.orderTextHj, orderDataBeanCartCheckPrice);
        }
        // Avatar and nickname receive null when either the bean or its koc is null.
        if ((dirtyFlags & 0x61L) != 0) {

            com.lanrolio.kexin.bean.BindAdapter.storeImage(this.mboundView2, orderDataBeanKocIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDataBeanKocNickName);
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            // The stores container is the only view that click, isitemShowAddr, ordersRemarks and
            // isGroup reach. It gets all of them at once whenever any of them or the bean changes.
            com.example.cart.BindAdapter.addSureStores(this.mboundView5, orderDataBeanStores, click, isitemShowAddr, phoneNumberText, ordersRemarks, isGroup);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // orderDataBean
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean orderDataBean = mOrderDataBean;
        // click
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        // orderDataBean != null
        boolean orderDataBeanJavaLangObjectNull = false;
        // orderDataBean.koc != null
        boolean orderDataBeanKocJavaLangObjectNull = false;

        // sourceId is the id given to each OnClickListener in the constructor: 1 is on
        // mboundView1, 2 on mboundView4, 3 on mboundView8. The bean and handler are read as they
        // are at click time, not as last bound.
        switch(sourceId) {
            case 1: {
                // orderDataBean != null
                orderDataBeanJavaLangObjectNull = (orderDataBean) != (null);
                // click != null
                boolean clickJavaLangObjectNull = false;
                // orderDataBean.koc
                com.lanrolio.kexin.bean.order.KocBean orderDataBeanKoc = null;

                // The handler is called only when click, the bean and its koc are all non-null;
                // otherwise the click is silently dropped.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    if (orderDataBeanJavaLangObjectNull) {

                        // read orderDataBean.koc
                        orderDataBeanKoc = orderDataBean.getKoc();

                        orderDataBeanKocJavaLangObjectNull = (orderDataBeanKoc) != (null);
                        if (orderDataBeanKocJavaLangObjectNull) {

                            // read orderDataBean.koc.uuid
                            click.toKoc(orderDataBeanKoc.getUuid());
                        }
                    }
                }
                break;
            }
            case 2: {
                // orderDataBean != null
                orderDataBeanJavaLangObjectNull = (orderDataBean) != (null);
                // click != null
                boolean clickJavaLangObjectNull = false;
                // orderDataBean.koc
                com.lanrolio.kexin.bean.order.KocBean orderDataBeanKoc = null;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    if (orderDataBeanJavaLangObjectNull) {

                        // read orderDataBean.koc
                        orderDataBeanKoc = orderDataBean.getKoc();

                        orderDataBeanKocJavaLangObjectNull = (orderDataBeanKoc) != (null);
                        if (orderDataBeanKocJavaLangObjectNull) {

                            // Passes the nickname and then the uuid, both taken from the koc
                            // current at click time.
                            click.toChatKoc(orderDataBeanKoc.getNickName(), orderDataBeanKoc.getUuid());
                        }
                    }
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Needs only the handler; the bean may be null here.
                    click.toVip();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the result is the same as calling the
        // four-argument inflate with getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout id from the com.lanrolio.kexin R class. It must stay the same layout
        // that bind checks by tag.
        return android.databinding.DataBindingUtil.<ItemOrdersureBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_ordersure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below applies
        // to this path.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_ordersure, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact layout tag this class expects. A view from another layout,
        // or one with no tag, throws instead of being mapped into fields it does not have.
        if (!"layout/item_ordersure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersureBinding(bindingComponent, view);
    }
}
