/*
 * Maps the views of the layout_ordersure layout into fields, writes a formatted goods count taken
 * from a PayItemBean into one text view, and forwards clicks on the pay text view to the handler's
 * addOrder. Each setter stores its input, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views that the set bits affect. Instances come from the static inflate and bind methods, which
 * reach the constructor only after the root tag has been checked.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cart.R;
import com.example.cart.activity.OrderSureAct;
import com.lanrolio.kexin.bean.order.PayItemBean;
import com.lanrolio.kexin.utils.KeyboardChangeListener;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutOrdersureBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final KeyboardChangeListener keyboardLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RecyclerView ordersureRecyclew;
    @NonNull
    public final SmartRefreshLayout ordersureSmaertRefresh;
    @NonNull
    public final TextView ordersureTextGoodsnumbers;
    @NonNull
    public final TextView ordersureTextNeednumbers;
    @NonNull
    public final TextView ordersureTextTopay;
    @NonNull
    public final TopBarCommon ordersureTop;
    @Nullable
    private PayItemBean mOrderbefore;
    @Nullable
    private OrderSureAct.OrderSureClick mOnclick;
    /**
     * A single listener instance for the pay text view that calls back into
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    /**
     * Bit 0x1 marks orderbefore, 0x2 marks onclick and 0x4 marks a full rebind; the constructor's
     * invalidateAll replaces this starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ordersure_top, 3);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.keyboard_layout, 4);
        sViewsWithIds.put(R.id.ordersure_smaert_refresh, 5);
        sViewsWithIds.put(R.id.ordersure_recyclew, 6);
        sViewsWithIds.put(R.id.ordersure_text_neednumbers, 7);
    }

    public LayoutOrdersureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 使用映射绑定视图
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.keyboardLayout = (KeyboardChangeListener) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ordersureRecyclew = (RecyclerView) bindings[6];
        this.ordersureSmaertRefresh = (SmartRefreshLayout) bindings[5];
        this.ordersureTextGoodsnumbers = (TextView) bindings[1];
        this.ordersureTextGoodsnumbers.setTag(null);
        this.ordersureTextNeednumbers = (TextView) bindings[7];
        this.ordersureTextTopay = (TextView) bindings[2];
        this.ordersureTextTopay.setTag(null);
        this.ordersureTop = (TopBarCommon) bindings[3];
        setRootTag(root);
        // listeners
        mCallback119 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which is the only pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed in, because 0x4 alone already makes executeBindings
            // refresh both of its bindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 left by setOnclick, even though no
            // view update depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two is ignored and returns false, so the caller can tell that
        // the variable was not taken.
        if (54 == variableId) {
            setOrderbefore((PayItemBean) variable);
        } else if (51 == variableId) {
            setOnclick((OrderSureAct.OrderSureClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderbefore(@Nullable PayItemBean Orderbefore) {
        this.mOrderbefore = Orderbefore;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so the change is either seen by a running pass or left in place for the next
            // one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public PayItemBean getOrderbefore() {
        return mOrderbefore;
    }

    public void setOnclick(@Nullable OrderSureAct.OrderSureClick Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public OrderSureAct.OrderSureClick getOnclick() {
        return mOnclick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String orderbeforeCartKocSkuCount = null;

        synchronized (this) {
            // Reading and clearing happen in one locked step, so changes made while the views are
            // being updated set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayItemBean orderbefore = mOrderbefore;
        OrderSureAct.OrderSureClick onclick = mOnclick;

        // Mask 0x5 covers orderbefore (0x1) and the full rebind (0x4). A null orderbefore shows a
        // count of 0. A count of 3, for example, becomes "3" and is formatted into the
        // ordersure_string_goodsnumber resource.
        if ((dirtyFlags & 0x5L) != 0) {
            // 读取数据然后设置
            orderbeforeCartKocSkuCount = String.valueOf((orderbefore) != null ? orderbefore.getCartKocSkuCount() : 0);
            orderbeforeCartKocSkuCount = String.format(ordersureTextGoodsnumbers.getResources().getString(R.string.ordersure_string_goodsnumber), orderbeforeCartKocSkuCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureTextGoodsnumbers, orderbeforeCartKocSkuCount);
        }
        // The listener is attached only on a full rebind; it reads mOnclick when the click
        // happens, so a handler replaced later takes effect without a new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            // 事件监听器回调
            this.ordersureTextTopay.setOnClickListener(mCallback119);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onclick != null
        boolean onclickJavaLangObjectNull = false;
        // onclick
        OrderSureAct.OrderSureClick onclick = mOnclick;


        // sourceId is not checked because this binding has only one callback; when no handler is
        // set, the click does nothing.
        onclickJavaLangObjectNull = (onclick) != (null);
        if (onclickJavaLangObjectNull) {
            onclick.addOrder();
        }
    }

    @NonNull
    public static LayoutOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutOrdersureBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_ordersure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrdersureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrdersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is checked there
        // as well.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_ordersure, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOrdersureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrdersureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this string is accepted; any other view, including one with
        // no tag, throws before the constructor casts its children.
        if (!"layout/layout_ordersure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrdersureBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a PayItemBean appear only after
        // setOrderbefore is called again.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): orderbefore
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
