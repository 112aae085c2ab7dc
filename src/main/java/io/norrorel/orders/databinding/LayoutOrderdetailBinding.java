/*
 * Binds an order-detail screen to an OrderVo and a click handler object. The constructor resolves
 * 28 view slots, one of which holds a nested ItemOrderlistBinding, creates eight click listeners
 * and asks for a full rebind. Setting the order or the handler sets bits in a shared dirty-flag
 * word under a lock and requests a rebind. executeBindings later copies and clears those bits,
 * turns the order's fields into display text with a fallback string for each missing value,
 * attaches the listeners on a full rebind and then binds the nested layout. Clicks reach
 * _internalCallbackOnClick, which reads the current handler at click time and calls the method for
 * the clicked view.
 */
package io.norrorel.orders.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrolio.kexin.bean.OrderVo;

import io.norrorel.orders.R;

/**
 * Implementing Listener lets each of the eight OnClickListener objects hand its source id back to
 * this binding, so one method handles every click.
 */
public class LayoutOrderdetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 28-slot table covers every view the binding tracks; slot 2, the LinearLayout, is the
        // parent of the included item_orderlist layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        // For parent slot 2 this lists the include's tag name, the slot its binding lands in (16)
        // and the layout resource to inflate there.
        sIncludes.setIncludes(2, 
            new String[] {"item_orderlist"},
            new int[] {16},
            new int[] {io.norrorel.orders.R.layout.item_orderlist});
        // Views listed here have ids but no bound expressions; they take slots 17 to 27, and the
        // constructor does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_title, 17);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_rel_mail, 18);
        sViewsWithIds.put(io.norrorel.orders.R.id.ordetail_img_icon, 19);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_img_head, 20);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_hint1, 21);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_payhint, 22);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_buytimehint, 23);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_times, 24);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_sureget, 25);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_canel, 26);
        sViewsWithIds.put(io.norrorel.orders.R.id.orderdetail_text_refund, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Fields named mboundView plus a slot number are views that carry bindings but have no id, so
     * only this class holds a reference to them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView orderdetailImgHead;
    /**
     * The nested binding from slot 16; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings each forward to it.
     */
    @Nullable
    public final ItemOrderlistBinding orderdetailInclude;
    @NonNull
    public final android.widget.LinearLayout orderdetailLinChains;
    @NonNull
    public final android.widget.RelativeLayout orderdetailRelAdress;
    @NonNull
    public final android.widget.RelativeLayout orderdetailRelMail;
    @NonNull
    public final android.widget.TextView orderdetailTextAdress;
    @NonNull
    public final android.widget.TextView orderdetailTextBuytimehint;
    @NonNull
    public final android.widget.TextView orderdetailTextCanel;
    @NonNull
    public final android.widget.TextView orderdetailTextChainadress;
    @NonNull
    public final android.widget.TextView orderdetailTextGetname;
    @NonNull
    public final android.widget.TextView orderdetailTextHint1;
    @NonNull
    public final android.widget.TextView orderdetailTextMailname;
    @NonNull
    public final android.widget.TextView orderdetailTextMailnumber;
    @NonNull
    public final android.widget.TextView orderdetailTextOrdernumber;
    @NonNull
    public final android.widget.TextView orderdetailTextOrdernumberhint;
    @NonNull
    public final android.widget.TextView orderdetailTextPayhint;
    @NonNull
    public final android.widget.TextView orderdetailTextRefund;
    @NonNull
    public final android.widget.TextView orderdetailTextSureget;
    @NonNull
    public final android.widget.TextView orderdetailTextTime;
    @NonNull
    public final android.widget.TextView orderdetailTextTimes;
    @NonNull
    public final android.widget.TextView orderdetailTextTitle;
    @NonNull
    public final android.widget.ImageView ordetailImgIcon;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    @Nullable
    private OrderVo mOrderVo;
    /**
     * Read at click time by _internalCallbackOnClick; while it is null, every click does nothing.
     */
    @Nullable
    private io.norrorel.orders.activity.OrderDetailAct.MyOnlcick mMyonclick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    /**
     * The listener numbers do not follow the field order: mCallback106 carries source id 1 and so
     * on up to mCallback113 with id 8, and executeBindings attaches each one to a single view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    /**
     * Takes the root of an inflated layout; the 2 passed to super is the number of observable
     * local fields, index 0 for the order and index 1 for the nested binding, matching the cases
     * in onFieldChange.
     */
    public LayoutOrderdetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills a 28-entry array, using sIncludes to
        // create the nested binding and sViewsWithIds to place the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag on each view that has bound expressions removes the marker mapBindings
        // used to find it; the views found by id are not touched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderdetailImgHead = (android.widget.ImageView) bindings[20];
        // Slot 16 holds the nested binding object built by mapBindings, not a view.
        this.orderdetailInclude = (ItemOrderlistBinding) bindings[16];
        // Links the nested binding to this one as its parent, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.orderdetailInclude);
        this.orderdetailLinChains = (android.widget.LinearLayout) bindings[10];
        this.orderdetailLinChains.setTag(null);
        this.orderdetailRelAdress = (android.widget.RelativeLayout) bindings[7];
        this.orderdetailRelAdress.setTag(null);
        this.orderdetailRelMail = (android.widget.RelativeLayout) bindings[18];
        this.orderdetailTextAdress = (android.widget.TextView) bindings[9];
        this.orderdetailTextAdress.setTag(null);
        this.orderdetailTextBuytimehint = (android.widget.TextView) bindings[23];
        this.orderdetailTextCanel = (android.widget.TextView) bindings[26];
        this.orderdetailTextChainadress = (android.widget.TextView) bindings[11];
        this.orderdetailTextChainadress.setTag(null);
        this.orderdetailTextGetname = (android.widget.TextView) bindings[8];
        this.orderdetailTextGetname.setTag(null);
        this.orderdetailTextHint1 = (android.widget.TextView) bindings[21];
        this.orderdetailTextMailname = (android.widget.TextView) bindings[3];
        this.orderdetailTextMailname.setTag(null);
        this.orderdetailTextMailnumber = (android.widget.TextView) bindings[4];
        this.orderdetailTextMailnumber.setTag(null);
        this.orderdetailTextOrdernumber = (android.widget.TextView) bindings[13];
        this.orderdetailTextOrdernumber.setTag(null);
        this.orderdetailTextOrdernumberhint = (android.widget.TextView) bindings[12];
        this.orderdetailTextOrdernumberhint.setTag(null);
        this.orderdetailTextPayhint = (android.widget.TextView) bindings[22];
        this.orderdetailTextRefund = (android.widget.TextView) bindings[27];
        this.orderdetailTextSureget = (android.widget.TextView) bindings[25];
        this.orderdetailTextTime = (android.widget.TextView) bindings[6];
        this.orderdetailTextTime.setTag(null);
        this.orderdetailTextTimes = (android.widget.TextView) bindings[24];
        this.orderdetailTextTitle = (android.widget.TextView) bindings[17];
        this.ordetailImgIcon = (android.widget.ImageView) bindings[19];
        // Stores this binding on the root view, which is how DataBindingUtil can later find the
        // binding that belongs to a view.
        setRootTag(root);
        // listeners
        mCallback112 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback108 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback113 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback109 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback106 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback110 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback107 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback111 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Runs last, after every listener field is set, so the first executeBindings pass sets
        // listeners and text together.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone, the bit executeBindings treats as a full rebind:
     * it sets the click listeners and, through the 0x9 tests, all order text. The field starts as
     * all ones, so the constructor's call narrows it to that one bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested layout must be invalidated as well, because executeBindings only runs it
        // through executeBindingsOn and would otherwise keep its old values.
        orderdetailInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the nested binding does; the lock
     * covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderdetailInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set a variable by its numeric id; any other id returns false and leaves
     * the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53: orderVo, 49: myonclick
        if (53 == variableId) {
            setOrderVo((OrderVo) variable);
        }
        else if (49 == variableId) {
            setMyonclick((io.norrorel.orders.activity.OrderDetailAct.MyOnlcick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration drops the observer on the previous order and observes the new one as
     * local field 0, so its later change notices arrive in onFieldChange; bit 0x1 then makes the
     * next pass recompute the text.
     */
    public void setOrderVo(@Nullable OrderVo OrderVo) {
        updateRegistration(0, OrderVo);
        this.mOrderVo = OrderVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself under id 53 before scheduling the rebind.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public OrderVo getOrderVo() {
        return mOrderVo;
    }
    /**
     * Unlike the order, the handler is not observed, and executeBindings never tests its 0x4 bit;
     * a new handler takes effect on the next click because the callback reads mMyonclick at that
     * moment.
     */
    public void setMyonclick(@Nullable io.norrorel.orders.activity.OrderDetailAct.MyOnlcick Myonclick) {
        this.mMyonclick = Myonclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public io.norrorel.orders.activity.OrderDetailAct.MyOnlcick getMyonclick() {
        return mMyonclick;
    }

    /**
     * Passes the same owner to the nested binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderdetailInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change; localFieldId selects the source by the
     * index used at registration, and the returned boolean tells the caller whether a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderVo((OrderVo) object, fieldId);
            case 1 :
                return onChangeOrderdetailInclude((ItemOrderlistBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id data binding uses for a change to the whole object, marks the order
     * dirty; a notice for a single property returns false and schedules nothing.
     */
    private boolean onChangeOrderVo(OrderVo OrderVo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the nested binding and records it as bit 0x2.
     */
    private boolean onChangeOrderdetailInclude(ItemOrderlistBinding orderdetailInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. The flags are copied and zeroed inside the lock, so a setter that
     * runs during binding sets fresh bits and schedules another pass instead of being lost. Bit
     * 0x1 (order changed) or 0x8 (full rebind) recomputes every text; only 0x8 sets listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.bean.OrderVo orderVo = mOrderVo;
        java.lang.String orderVoReceiverPhone = null;
        java.lang.String orderVoOrderSn = null;
        java.lang.String orderVoReceiverName = null;
        java.lang.Integer orderVoPayType = null;
        java.lang.Integer orderVoAutoConfirmDay = null;
        java.lang.String orderVoReceiverDetailAddress = null;
        java.lang.String orderVoDeliverySn = null;
        java.lang.String orderVoChainAddress = null;
        java.lang.String orderVoDeliveryCompany = null;
        boolean orderVoReceiverPhoneIsNull = false;
        boolean orderVoOrderSnIsNull = false;
        boolean orderVoReceiverNameIsNull = false;
        boolean orderVoAutoConfirmDayIsNull = false;
        boolean orderVoReceiverDetailAddressIsNull = false;
        boolean orderVoDeliverySnIsNull = false;
        boolean orderVoChainAddressIsNull = false;
        boolean orderVoDeliveryCompanyIsNull = false;
        java.lang.String payTypeText = null;
        java.lang.String receiverDetailAddressText = null;
        java.lang.String chainAddressText = null;
        java.lang.String nameAndPhoneText = null;
        java.lang.String deliveryCompanyText = null;
        java.lang.String deliverySnText = null;
        java.lang.String orderSnText = null;
        java.lang.String autoConfirmTimeText = null;

        // With a null order every getter result stays null, so each text falls back: payType
        // unboxes to 0 and picks the second pay string, and autoConfirmDay becomes 0 in the time
        // hint.
        if ((dirtyFlags & 0x9L) != 0) {


                if (orderVo != null) {
                    // read orderVo.receiverPhone
                    orderVoReceiverPhone = orderVo.getReceiverPhone();
                    // read orderVo.orderSn
                    orderVoOrderSn = orderVo.getOrderSn();
                    // read orderVo.receiverName
                    orderVoReceiverName = orderVo.getReceiverName();
                    // read orderVo.payType
                    orderVoPayType = orderVo.getPayType();
                    // read orderVo.autoConfirmDay
                    orderVoAutoConfirmDay = orderVo.getAutoConfirmDay();
                    // read orderVo.receiverDetailAddress
                    orderVoReceiverDetailAddress = orderVo.getReceiverDetailAddress();
                    // read orderVo.deliverySn
                    orderVoDeliverySn = orderVo.getDeliverySn();
                    // read orderVo.chainAddress
                    orderVoChainAddress = orderVo.getChainAddress();
                    // read orderVo.deliveryCompany
                    orderVoDeliveryCompany = orderVo.getDeliveryCompany();
                }


                // read orderVo.receiverPhone == null
                orderVoReceiverPhoneIsNull = (orderVoReceiverPhone) == (null);
                // read orderVo.orderSn == null
                orderVoOrderSnIsNull = (orderVoOrderSn) == (null);
                // read orderVo.receiverName == null
                orderVoReceiverNameIsNull = (orderVoReceiverName) == (null);
                // read orderVo.autoConfirmDay == null
                orderVoAutoConfirmDayIsNull = (orderVoAutoConfirmDay) == (null);
                // read orderVo.receiverDetailAddress == null
                orderVoReceiverDetailAddressIsNull = (orderVoReceiverDetailAddress) == (null);
                // read orderVo.deliverySn == null
                orderVoDeliverySnIsNull = (orderVoDeliverySn) == (null);
                // read orderVo.chainAddress == null
                orderVoChainAddressIsNull = (orderVoChainAddress) == (null);
                // read orderVo.deliveryCompany == null
                orderVoDeliveryCompanyIsNull = (orderVoDeliveryCompany) == (null);
            // Each check below sets one bit of a pair in the local copy to record which side of a
            // null test was taken; these bits are never written back to mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoReceiverPhoneIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoOrderSnIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoReceiverNameIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoAutoConfirmDayIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoReceiverDetailAddressIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoDeliverySnIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoChainAddressIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoDeliveryCompanyIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read orderVo.payType == 2
            boolean orderVoPayTypeIsZfb = android.databinding.ViewDataBinding.safeUnbox(orderVoPayType) == 2;
            // safeUnbox turns a null payType into 0, so only a value of exactly 2 selects the
            // first pay string; for example 1, 3 or null all select the other one.
            if((dirtyFlags & 0x9L) != 0) {
                if(orderVoPayTypeIsZfb) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read orderVo.payType == 2 ? @string/orderdetail_string_payzfb : @string/orderdetail_string_paywechat
                payTypeText = ((orderVoPayTypeIsZfb) ? (mboundView15.getResources().getString(R.string.orderdetail_string_payzfb)) : (mboundView15.getResources().getString(R.string.orderdetail_string_paywechat)));
        }
        // Each string field falls back to the nulls resource when missing. For example,
        // receiverName set and receiverPhone null pass the name and that fallback to the
        // name-and-phone format, and an autoConfirmDay of 7 is formatted into the time hint as 7.
        // Each string is read from the resources of the view it will fill.
        if ((dirtyFlags & 0x9L) != 0) {

                // read orderVo.deliverySn ?? @string/nulls
                deliverySnText = (orderVoDeliverySnIsNull) ? (orderdetailTextMailnumber.getResources().getString(R.string.nulls)) : (orderVoDeliverySn);
                // read orderVo.autoConfirmDay ?? 0
                int autoConfirmDay = (orderVoAutoConfirmDayIsNull) ? (0) : (orderVoAutoConfirmDay.intValue());
                // read orderVo.deliveryCompany ?? @string/nulls
                deliveryCompanyText = (orderVoDeliveryCompanyIsNull) ? (orderdetailTextMailname.getResources().getString(R.string.nulls)) : (orderVoDeliveryCompany);
                // read orderVo.receiverName ?? @string/nulls
                java.lang.String receiverNameText = (orderVoReceiverNameIsNull) ? (orderdetailTextGetname.getResources().getString(R.string.nulls)) : (orderVoReceiverName);
                // read orderVo.orderSn ?? @string/nulls
                orderSnText = (orderVoOrderSnIsNull) ? (orderdetailTextOrdernumber.getResources().getString(R.string.nulls)) : (orderVoOrderSn);
                // read orderVo.receiverPhone ?? @string/nulls
                java.lang.String receiverPhoneText = (orderVoReceiverPhoneIsNull) ? (orderdetailTextGetname.getResources().getString(R.string.nulls)) : (orderVoReceiverPhone);
                // read orderVo.chainAddress ?? @string/nulls
                chainAddressText = (orderVoChainAddressIsNull) ? (orderdetailTextChainadress.getResources().getString(R.string.nulls)) : (orderVoChainAddress);
                // read orderVo.receiverDetailAddress ?? @string/nulls
                receiverDetailAddressText = (orderVoReceiverDetailAddressIsNull) ? (orderdetailTextAdress.getResources().getString(R.string.nulls)) : (orderVoReceiverDetailAddress);

                // read String.format(@string/orderdetail_string_timehint, orderVo.autoConfirmDay ?? 0)
                autoConfirmTimeText = java.lang.String.format(orderdetailTextTime.getResources().getString(R.string.orderdetail_string_timehint), autoConfirmDay);
                // read String.format(@string/orderdetail_string_nameandphone, orderVo.receiverName ?? @string/nulls, orderVo.receiverPhone ?? @string/nulls)
                nameAndPhoneText = java.lang.String.format(orderdetailTextGetname.getResources().getString(com.lanrolio.kexin.R.string.orderdetail_string_nameandphone), receiverNameText, receiverPhoneText);
        }
        // Listeners are attached only on a full rebind because the listener objects never change;
        // the handler they call is looked up on each click.
        if ((dirtyFlags & 0x8L) != 0) {

                this.mboundView1.setOnClickListener(mCallback106);
                this.mboundView14.setOnClickListener(mCallback113);
                this.mboundView5.setOnClickListener(mCallback108);
                this.orderdetailLinChains.setOnClickListener(mCallback110);
                this.orderdetailRelAdress.setOnClickListener(mCallback109);
                this.orderdetailTextMailnumber.setOnClickListener(mCallback107);
                this.orderdetailTextOrdernumber.setOnClickListener(mCallback112);
                this.orderdetailTextOrdernumberhint.setOnClickListener(mCallback111);
        }
        // Writes all eight texts in one step; TextViewBindingAdapter.setText skips a view whose
        // current text already equals the new value.
        if ((dirtyFlags & 0x9L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, payTypeText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextAdress, receiverDetailAddressText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextChainadress, chainAddressText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextGetname, nameAndPhoneText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextMailname, deliveryCompanyText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextMailnumber, deliverySnText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextOrdernumber, orderSnText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderdetailTextTime, autoConfirmTimeText);
        }
        // Binds the nested layout in the same pass, after this layout's own views.
        executeBindingsOn(orderdetailInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        io.norrorel.orders.activity.OrderDetailAct.MyOnlcick myonclick = mMyonclick;
        // True when a handler is set; with no handler every case below does nothing.
        boolean myonclickJavaLangObjectNull = (myonclick) != (null);
        switch (sourceId) {
            // Source 1 is the ImageView in slot 1.
            case 1: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.finish();
                }
                break;
            }
            // Sources 2 and 3, the mail number text and the ImageView in slot 5, both copy the
            // mail id.
            case 2: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.copyMailId();
                }
                break;
            }
            case 3: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.copyMailId();
                }
                break;
            }
            // Source 4 is the address row, orderdetailRelAdress.
            case 4: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.toAdressList();
                }
                break;
            }
            // Source 5 is the chain-address row, orderdetailLinChains.
            case 5: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.share();
                }
                break;
            }
            // Sources 6, 7 and 8, the order-number hint, the order number and the ImageView in
            // slot 14, all copy the order id.
            case 6: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.copyOrderId();
                }
                break;
            }
            case 7: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.copyOrderId();
                }
                break;
            }
            case 8: {
                if (myonclickJavaLangObjectNull) {
                    myonclick.copyOrderId();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Inflates into an optional parent using the default component; attachToRoot follows the usual
     * LayoutInflater rule.
     */
    @NonNull
    public static LayoutOrderdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate builds the binding for the layout it inflates, and the cast requires
     * that binding to be this class.
     */
    @NonNull
    public static LayoutOrderdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from the com.lanrolio.kexin R class, not the orders module's R.
        return (LayoutOrderdetailBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.layout_orderdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied, then binds the resulting
     * root view.
     */
    @NonNull
    public static LayoutOrderdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_orderdetail, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, so a binding is never built over the
     * wrong view tree; a view with no tag also throws, with null in the message.
     */
    @NonNull
    public static LayoutOrderdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_orderdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderdetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
