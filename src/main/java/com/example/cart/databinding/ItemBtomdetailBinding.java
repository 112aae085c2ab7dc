/*
 * Holds the views of an inflated item_btomdetail view and binds two variables into it, click and
 * pricedata, which arrive through their setters or through setVariable by id. Each setter stores
 * the value, sets its own dirty bit, notifies the property and requests a rebind; invalidateAll
 * sets a third bit. executeBindings then takes the bits and, when pricedata or a full invalidation
 * is among them, writes the formatted cart total into mboundView1, the one text that comes from
 * data. The remaining thirteen views are public fields left for callers to fill.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.cart.R;

/**
 * Binds the item_btomdetail footer of the order confirmation list: pricedata gives the goods
 * total, and the adapters drive the group intro, the balance row and the pay method rows. click
 * is kept for them.
 */
public class ItemBtomdetailBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_group_intro, 2);
        sViewsWithIds.put(R.id.intro_title, 3);
        sViewsWithIds.put(R.id.intro_content, 4);
        sViewsWithIds.put(R.id.account_layout, 5);
        sViewsWithIds.put(R.id.acount_lin_check, 6);
        sViewsWithIds.put(R.id.acount_img_check, 7);
        sViewsWithIds.put(R.id.account_balance_str, 8);
        sViewsWithIds.put(R.id.account_to_pay, 9);
        sViewsWithIds.put(R.id.account_enough_view, 10);
        sViewsWithIds.put(R.id.wechat_lin_check, 11);
        sViewsWithIds.put(R.id.wechat_img_check, 12);
        sViewsWithIds.put(R.id.ali_lin_check, 13);
        // Ids fill slots 2 to 14. Slot 0 is the root and slot 1 is the total text, which has no id
        // lookup here and is found by its binding tag.
        sViewsWithIds.put(R.id.ali_img_check, 14);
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
    public final android.widget.ImageView aliImgCheck;
    @NonNull
    public final android.widget.LinearLayout aliLinCheck;
    @NonNull
    public final android.widget.TextView introContent;
    @NonNull
    public final android.widget.TextView introTitle;
    @NonNull
    public final android.widget.LinearLayout layoutGroupIntro;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView wechatImgCheck;
    @NonNull
    public final android.widget.LinearLayout wechatLinCheck;
    // variables
    @Nullable
    private com.example.cart.activity.OrderSureAct.OrderSureClick mClick;
    @Nullable
    private com.lanrolio.kexin.bean.OrderBeforeVo.DataBean mPricedata;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBtomdetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots hold the root, the total text and the thirteen id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accountBalanceStr = (android.widget.TextView) bindings[8];
        this.accountEnoughView = (android.widget.TextView) bindings[10];
        this.accountLayout = (android.widget.LinearLayout) bindings[5];
        this.accountToPay = (android.widget.TextView) bindings[9];
        this.acountImgCheck = (android.widget.ImageView) bindings[7];
        this.acountLinCheck = (android.widget.LinearLayout) bindings[6];
        this.aliImgCheck = (android.widget.ImageView) bindings[14];
        this.aliLinCheck = (android.widget.LinearLayout) bindings[13];
        this.introContent = (android.widget.TextView) bindings[4];
        this.introTitle = (android.widget.TextView) bindings[3];
        this.layoutGroupIntro = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Only the two views located by tag have their tags cleared; the thirteen id views keep
        // theirs.
        this.mboundView1.setTag(null);
        this.wechatImgCheck = (android.widget.ImageView) bindings[12];
        this.wechatLinCheck = (android.widget.LinearLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies beyond the two variable bits (click 0x1, pricedata 0x2), so a full
                // invalidation is told apart and still passes the 0x6 check in executeBindings.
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
        // Id 13 goes to setClick and id 65 to setPricedata; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException, while null
        // passes and clears the variable.
        if (13 == variableId) {
            setClick((com.example.cart.activity.OrderSureAct.OrderSureClick) variable);
        }
        else if (65 == variableId) {
            setPricedata((com.lanrolio.kexin.bean.OrderBeforeVo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.cart.activity.OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 is outside the 0x6 mask in executeBindings, so a new click alone triggers a pass
            // that writes no text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.cart.activity.OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }

    public void setPricedata(@Nullable com.lanrolio.kexin.bean.OrderBeforeVo.DataBean Pricedata) {
        this.mPricedata = Pricedata;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so new pricedata always rewrites the total; null
            // clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.OrderBeforeVo.DataBean getPricedata() {
        return mPricedata;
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
            // Flags are copied and zeroed together under the lock, so a setter that runs during
            // the pass sets fresh bits and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        // Read once, so the null check and getCartTotalPrice see the same object even if
        // setPricedata runs meanwhile.
        com.lanrolio.kexin.bean.OrderBeforeVo.DataBean pricedata = mPricedata;
        // Runs only when bit 0x2 or 0x4 is set; with only 0x1 set, the text keeps its last value.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null pricedata and a null total both give a null text. A total of 12.345 rounds
            // half up to 12.35; 10.00 strips to 1E+1, and toPlainString still prints 10.
            java.math.BigDecimal pricedataCartTotalPrice = pricedata == null ? null : pricedata.getCartTotalPrice();
            // The rem mark goes before the total, e.g. "¥12.5"; no data leaves the text empty.
            java.lang.String totalText = pricedataCartTotalPrice == null ? null
                    : mboundView1.getResources().getString(com.example.base.R.string.rem_mark)
                    + pricedataCartTotalPrice.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, totalText);
        }
    }

    @NonNull
    public static ItemBtomdetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBtomdetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the parameterless inflate below, this path can attach the view to root when
        // attachToRoot is true.
        return DataBindingUtil.<ItemBtomdetailBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_btomdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBtomdetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBtomdetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached and handed to bind, so the tag check and the constructor run as for
        // any other view.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_btomdetail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBtomdetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBtomdetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views carrying any other tag, null included, are refused with a RuntimeException that
        // names the tag.
        if (!"layout/item_btomdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBtomdetailBinding(bindingComponent, view);
    }
}
