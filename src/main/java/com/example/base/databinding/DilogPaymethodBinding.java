/*
 * Connects the pay-method dialog's views to two variables: a click handler and the amount to pay.
 * Setting either variable records a bit in the dirty flags and schedules a rebind. executeBindings
 * then rewrites the amount text only when the amount changed or everything was invalidated, and it
 * attaches the four click listeners only on a full invalidation. Each listener carries a source id
 * that _internalCallbackOnClick maps to a handler method, reading the current handler at click
 * time. A handler set or replaced after construction therefore takes effect without reattaching
 * listeners. Instances come from inflate or bind after the layout tag check.
 */
package com.example.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.base.R;

/**
 * Binds the dilog_paymethod layout. payamount is shown as the order total; the WeChat and
 * Alipay rows, the pay button and the close button call payClick. The balance views are set by
 * the dialog itself.
 */
public class DilogPaymethodBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 hold the root and the five views with bindings, so the id-only views start
        // at 6. Adding 8 ids gives the 14 slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_layout, 6);
        sViewsWithIds.put(R.id.acount_lin_check, 7);
        sViewsWithIds.put(R.id.acount_img_check, 8);
        sViewsWithIds.put(R.id.account_balance_str, 9);
        sViewsWithIds.put(R.id.account_to_pay, 10);
        sViewsWithIds.put(R.id.account_enough_view, 11);
        sViewsWithIds.put(R.id.wechat_imgdilog_check, 12);
        sViewsWithIds.put(R.id.ali_imgdilog_check, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView accountBalanceStr;
    @NonNull
    public final android.widget.TextView accountEnoughView;
    @NonNull
    public final android.widget.LinearLayout accountLayout;
    @NonNull
    public final android.widget.TextView accountToPay;
    @NonNull
    public final android.widget.ImageView acountImgCheck;
    @NonNull
    public final android.widget.LinearLayout acountLinCheck;
    @NonNull
    public final android.widget.ImageView aliImgdilogCheck;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView payBtn;
    @NonNull
    public final android.widget.ImageView wechatImgdilogCheck;
    // variables
    @Nullable
    private com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick mPayClick;
    @Nullable
    private java.math.BigDecimal mPayamount;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DilogPaymethodBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountBalanceStr = (android.widget.TextView) bindings[9];
        this.accountEnoughView = (android.widget.TextView) bindings[11];
        this.accountLayout = (android.widget.LinearLayout) bindings[6];
        this.accountToPay = (android.widget.TextView) bindings[10];
        this.acountImgCheck = (android.widget.ImageView) bindings[8];
        this.acountLinCheck = (android.widget.LinearLayout) bindings[7];
        this.aliImgdilogCheck = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.payBtn = (android.widget.TextView) bindings[5];
        this.payBtn.setTag(null);
        this.wechatImgdilogCheck = (android.widget.ImageView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets only 0x4, which is enough for the first pass to write the amount text and attach
        // all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already triggers both the text and the
                // listener work.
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
        // Ids 57 and 59 route to the two setters. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (57 == variableId) {
            setPayClick((com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick) variable);
        }
        else if (59 == variableId) {
            setPayamount((java.math.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayClick(@Nullable com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick PayClick) {
        this.mPayClick = PayClick;
        synchronized(this) {
            // Nothing in executeBindings tests 0x1 alone, so a new handler triggers a rebind that
            // changes no view. The listeners pick up the handler when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick getPayClick() {
        return mPayClick;
    }

    public void setPayamount(@Nullable java.math.BigDecimal Payamount) {
        this.mPayamount = Payamount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered on this binding hear the change under the same id, 59, that
        // setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public java.math.BigDecimal getPayamount() {
        return mPayamount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick payClick = mPayClick;
        java.math.BigDecimal payamount = mPayamount;
        // Mask 0x6 covers a changed amount (0x2) or a full invalidation (0x4); a handler change
        // alone leaves the text untouched. For example, 12.345 rounds half up to 12.35, and 100.00
        // shows "100" because toPlainString avoids the 1E+2 that stripTrailingZeros leaves. A null
        // amount passes null text.
        if ((dirtyFlags & 0x6L) != 0) {
            // Two places at most, trailing zeros dropped: 12.50 shows "12.5".
            java.lang.String payamountText = payamount == null ? null
                    : payamount.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, payamountText);
        }
        // The listeners never change, so they are attached only on a full invalidation such as the
        // constructor's.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.payBtn.setOnClickListener(mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With a null handler every click is a no-op. The handler is read fresh on each click.
        switch(sourceId) {
            case 1: {
                com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick payClick = mPayClick;
                // Copying mPayClick to a local before the null check keeps the check and the call
                // on the same object, even if setPayClick runs in between.
                if ((payClick) != (null)) {
                    payClick.canel();
                }
                break;
            }
            case 2: {
                com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick payClick = mPayClick;
                if ((payClick) != (null)) {
                    // The argument tells the handler which of the two option rows was tapped;
                    // mboundView3 passes 1 and mboundView4 passes 2.
                    payClick.changPayMethod(1);
                }
                break;
            }
            case 3: {
                com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick payClick = mPayClick;
                if ((payClick) != (null)) {
                    payClick.changPayMethod(2);
                }
                break;
            }
            case 4: {
                com.lanrolio.kexin.dialog.PayMethodDialog.PayDialogClick payClick = mPayClick;
                if ((payClick) != (null)) {
                    payClick.toPay();
                }
                break;
            }
        }
    }

    @NonNull
    public static DilogPaymethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DilogPaymethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DilogPaymethodBinding>inflate(inflater, com.example.cart.R.layout.dilog_paymethod, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DilogPaymethodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DilogPaymethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.cart.R.layout.dilog_paymethod, null, false), bindingComponent);
    }
    @NonNull
    public static DilogPaymethodBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DilogPaymethodBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes. The constructor clears that tag, so
        // binding the same view a second time throws.
        if (!"layout/dilog_paymethod_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DilogPaymethodBinding(bindingComponent, view);
    }
}
