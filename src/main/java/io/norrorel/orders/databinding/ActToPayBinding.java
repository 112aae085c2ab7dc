/*
 * Binds the act_to_pay layout to its views and routes taps on eight of them to a
 * GoPayActivity.PayOnclick handler. The static id table and the constructor resolve every view
 * once into final fields. invalidateAll then marks the binding dirty and requests a rebind, and
 * executeBindings attaches the shared click listeners whenever that full-invalidation bit is set.
 * Each listener carries a source id, and _internalCallbackOnClick turns that id into a handler
 * call. Because the handler is read at tap time, setPayOnclick can swap it without rewiring any
 * view. Instances come from the static inflate and bind helpers, which require the root view to
 * carry this layout's tag.
 */
package io.norrorel.orders.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolio.kexin.bean.SureOrderDetail;
import com.lanrolio.kexin.widgets.TopBarCommon;

import io.norrorel.orders.R;
import io.norrorel.orders.activity.GoPayActivity;

/**
 * Acts as its own OnClickListener.Listener, so each of the eight click callbacks forwards its
 * source id and the tapped view to _internalCallbackOnClick.
 */
public class ActToPayBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings resolves views only by binding tag and by the
     * id table below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 9 through 36 come from here,
        // while slots 0 through 8 are the tagged views cast in the constructor. The table mixes
        // ids from this module's R with the topbar id from com.lanrolio.kexin.R, and each slot
        // number must match the cast on the same index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gopayact_include, 9);
        sViewsWithIds.put(R.id.root_view_act_to_pay, 10);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.topbar_act_to_pay, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_telephone_number, 13);
        sViewsWithIds.put(R.id.iv_go_address, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.rl_goods_detail_layout, 16);
        sViewsWithIds.put(R.id.view_division_koc, 17);
        sViewsWithIds.put(R.id.tv_goods_title, 18);
        sViewsWithIds.put(R.id.tv_goods_spec, 19);
        sViewsWithIds.put(R.id.tv_goods_money, 20);
        sViewsWithIds.put(R.id.tv_goods_account, 21);
        sViewsWithIds.put(R.id.view_division_goods, 22);
        sViewsWithIds.put(R.id.ll_fast_mail_layout, 23);
        sViewsWithIds.put(R.id.tv_fast_mail, 24);
        sViewsWithIds.put(R.id.tv_order_marked_hint, 25);
        sViewsWithIds.put(R.id.et_order_marked, 26);
        sViewsWithIds.put(R.id.tv_goods_item_total_money, 27);
        sViewsWithIds.put(R.id.tv_goods_item_total_money_symbol, 28);
        sViewsWithIds.put(R.id.tv_goods_item_total_money_hint, 29);
        sViewsWithIds.put(R.id.tv_goods_item_total_conut, 30);
        sViewsWithIds.put(R.id.ll_coupon_layout, 31);
        sViewsWithIds.put(R.id.tv_coupon_reduce_money, 32);
        sViewsWithIds.put(R.id.ll_wechat_pay_layout, 33);
        sViewsWithIds.put(R.id.ll_ali_pay_layout, 34);
        sViewsWithIds.put(R.id.tv_final_payed, 35);
        sViewsWithIds.put(R.id.tv_final_total_goods, 36);
    }
    // views
    @NonNull
    public final TextView btnGoPay;
    @NonNull
    public final EditText etOrderMarked;
    /**
     * Marked nullable, unlike the other view fields, so callers should check it before use.
     */
    @Nullable
    public final android.view.View gopayactInclude;
    @NonNull
    public final ImageView ivGoAddress;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final ImageView ivKocHeader;
    @NonNull
    public final ImageView ivShopHeader;
    @NonNull
    public final LinearLayout llAliPayLayout;
    @NonNull
    public final LinearLayout llCouponLayout;
    @NonNull
    public final LinearLayout llFastMailLayout;
    @NonNull
    public final LinearLayout llWechatPayLayout;
    /**
     * Private root view at slot 0, whose binding tag the constructor clears.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Private view at slot 7. It receives the callback with source id 7, which calls
     * toGoodsdetail.
     */
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    public final RelativeLayout rlAddressLayout;
    @NonNull
    public final RelativeLayout rlGoodsDetailLayout;
    @NonNull
    public final LinearLayout rootViewActToPay;
    @NonNull
    public final TopBarCommon topbarActToPay;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCouponReduceMoney;
    @NonNull
    public final TextView tvFastMail;
    @NonNull
    public final TextView tvFinalPayed;
    @NonNull
    public final TextView tvFinalTotalGoods;
    @NonNull
    public final TextView tvGoodsAccount;
    @NonNull
    public final TextView tvGoodsItemTotalConut;
    @NonNull
    public final TextView tvGoodsItemTotalMoney;
    @NonNull
    public final TextView tvGoodsItemTotalMoneyHint;
    @NonNull
    public final TextView tvGoodsItemTotalMoneySymbol;
    @NonNull
    public final TextView tvGoodsMoney;
    @NonNull
    public final TextView tvGoodsSpec;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvKocName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderMarkedHint;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTelephoneNumber;
    @NonNull
    public final View viewDivisionGoods;
    @NonNull
    public final View viewDivisionKoc;
    // variables
    @Nullable
    private SureOrderDetail mSureOrder;
    /**
     * Read again on every click, so null is allowed: a tap made while it is null does nothing.
     */
    @Nullable
    private GoPayActivity.PayOnclick mPayOnclick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    /**
     * Each callback field carries one source id, and the field numbers do not match those ids:
     * fields 167 through 174 carry ids 1 through 8. _internalCallbackOnClick switches on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves all slots in one pass, clears the binding tags on the tagged views (slots 0 to 8)
     * and creates the eight click callbacks. It then invalidates, so the first executeBindings
     * wires those callbacks. The 0 passed to super means no observable fields are tracked, which
     * matches onFieldChange always returning false.
     */
    public ActToPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 37 is one past the highest slot, 36, which holds tvFinalTotalGoods.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.btnGoPay = (TextView) bindings[8];
        this.btnGoPay.setTag(null);
        this.etOrderMarked = (EditText) bindings[26];
        this.gopayactInclude = (android.view.View) bindings[9];
        this.ivGoAddress = (ImageView) bindings[14];
        this.ivGoods = (ImageView) bindings[6];
        this.ivGoods.setTag(null);
        this.ivKocHeader = (ImageView) bindings[2];
        this.ivKocHeader.setTag(null);
        this.ivShopHeader = (ImageView) bindings[4];
        this.ivShopHeader.setTag(null);
        this.llAliPayLayout = (LinearLayout) bindings[34];
        this.llCouponLayout = (LinearLayout) bindings[31];
        this.llFastMailLayout = (LinearLayout) bindings[23];
        this.llWechatPayLayout = (LinearLayout) bindings[33];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlAddressLayout = (RelativeLayout) bindings[1];
        this.rlAddressLayout.setTag(null);
        this.rlGoodsDetailLayout = (RelativeLayout) bindings[16];
        this.rootViewActToPay = (LinearLayout) bindings[10];
        this.topbarActToPay = (TopBarCommon) bindings[11];
        this.tvAddress = (TextView) bindings[15];
        this.tvCouponReduceMoney = (TextView) bindings[32];
        this.tvFastMail = (TextView) bindings[24];
        this.tvFinalPayed = (TextView) bindings[35];
        this.tvFinalTotalGoods = (TextView) bindings[36];
        this.tvGoodsAccount = (TextView) bindings[21];
        this.tvGoodsItemTotalConut = (TextView) bindings[30];
        this.tvGoodsItemTotalMoney = (TextView) bindings[27];
        this.tvGoodsItemTotalMoneyHint = (TextView) bindings[29];
        this.tvGoodsItemTotalMoneySymbol = (TextView) bindings[28];
        this.tvGoodsMoney = (TextView) bindings[20];
        this.tvGoodsSpec = (TextView) bindings[19];
        this.tvGoodsTitle = (TextView) bindings[18];
        this.tvKocName = (TextView) bindings[3];
        this.tvKocName.setTag(null);
        this.tvName = (TextView) bindings[12];
        this.tvOrderMarkedHint = (TextView) bindings[25];
        this.tvShopName = (TextView) bindings[5];
        this.tvShopName.setTag(null);
        this.tvTelephoneNumber = (TextView) bindings[13];
        this.viewDivisionGoods = (View) bindings[22];
        this.viewDivisionKoc = (View) bindings[17];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback174 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback168 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback172 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback169 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback173 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback170 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback167 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback171 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Must come after the callbacks are created, because executeBindings attaches them when
        // the 0x4 bit set here is present.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing into them, which drops the initial -1 and any
     * pending 0x2. Since 0x4 makes executeBindings do all of its work, nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts, including the initial -1 that is present before the constructor's
     * invalidateAll runs.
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
     * Dispatches by variable id: 88 stores the order and 58 stores the click handler. Any other id
     * returns false, so the caller knows the variable does not belong to this layout. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setSureOrder((SureOrderDetail) variable);
        }
        else if (58 == variableId) {
            setPayOnclick((GoPayActivity.PayOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference for getSureOrder without touching the dirty flags or requesting a
     * rebind.
     */
    public void setSureOrder(@Nullable SureOrderDetail SureOrder) {
        this.mSureOrder = SureOrder;
    }
    @Nullable
    public SureOrderDetail getSureOrder() {
        return mSureOrder;
    }
    /**
     * Sets bit 0x2, notifies observers of property 58 and requests a rebind. The click callbacks
     * read mPayOnclick when tapped, so the new handler takes effect on the next tap even before
     * the rebind runs.
     */
    public void setPayOnclick(@Nullable GoPayActivity.PayOnclick PayOnclick) {
        this.mPayOnclick = PayOnclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public GoPayActivity.PayOnclick getPayOnclick() {
        return mPayOnclick;
    }

    /**
     * No observable fields are registered, so there is never a field change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then works outside it. Only bit 0x4 attaches
     * listeners, so a pass triggered by setPayOnclick alone does no view work: the listeners
     * already in place read the new handler themselves. Example: after the constructor the flags
     * are 0x4 and all eight listeners are set. A later setPayOnclick leaves the flags at 0x2, and
     * that pass changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoPayActivity.PayOnclick payOnclick = mPayOnclick;
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view gets the callback whose source id picks its action. The address layout
            // gets 1, the KOC image 2 and the KOC name 3, the shop image 4 and the shop name 5,
            // the goods image 6, the slot-7 view 7, and the pay button 8.
            this.btnGoPay.setOnClickListener(mCallback174);
            this.ivGoods.setOnClickListener(mCallback172);
            this.ivKocHeader.setOnClickListener(mCallback168);
            this.ivShopHeader.setOnClickListener(mCallback170);
            this.mboundView7.setOnClickListener(mCallback173);
            this.rlAddressLayout.setOnClickListener(mCallback167);
            this.tvKocName.setOnClickListener(mCallback169);
            this.tvShopName.setOnClickListener(mCallback171);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPayOnclick into a local and calls it only if it is non-null. The ids
        // pair up onto five actions: 1 toAdressList, 2 and 3 toKoc, 4 and 5 toMail, 6 and 7
        // toGoodsdetail, and 8 addOrder. An unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toAdressList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toKoc();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toKoc();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toMail();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toMail();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toGoodsdetail();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    payOnclick.toGoodsdetail();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // payOnclick
                GoPayActivity.PayOnclick payOnclick = mPayOnclick;
                // payOnclick != null
                boolean payOnclickJavaLangObjectNull = false;



                payOnclickJavaLangObjectNull = (payOnclick) != (null);
                if (payOnclickJavaLangObjectNull) {




                    // Source id 8 is attached only to btnGoPay.
                    payOnclick.addOrder();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static ActToPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and create this binding. root and attachToRoot go
     * straight to the inflater, so with attachToRoot false the root only supplies layout params.
     */
    @NonNull
    public static ActToPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from the com.lanrolio.kexin R class, while most view ids come
        // from this module's R.
        return android.databinding.DataBindingUtil.<ActToPayBinding>inflate(inflater, com.lanrolio.kexin.R.layout.act_to_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActToPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the tag through bind, so the new
     * root has no parent layout params applied.
     */
    @NonNull
    public static ActToPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.act_to_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActToPayBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag written for this layout. A null or different tag fails the
     * equals check and throws a RuntimeException whose message includes the tag.
     */
    @NonNull
    public static ActToPayBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_to_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActToPayBinding(bindingComponent, view);
    }
}
