/*
 * Connects the lay_vip screen to a UserVo and a VipAct.VipClick handler. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings later reads the bits under the
 * lock and applies only what changed. The user drives the price text and the bottom bar, while a
 * full rebind attaches four click listeners. Those listeners report back to
 * _internalCallbackOnClick, which reads mClick at the moment of the click, so a later setClick
 * takes effect without rebinding any view.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.cart.R;

/**
 * Binds the lay_vip member centre: user gives the member price and hides the bottom bar for
 * members; click takes back, the two explanation links and pay.
 */
public class LayVipBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views with no binding expression are found by id and stored at indexes 6 to 9 of
        // the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_top, 6);
        sViewsWithIds.put(R.id.vip_scrollview, 7);
        sViewsWithIds.put(R.id.myorderlist_recyclew, 8);
        sViewsWithIds.put(R.id.vip_btoom, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.support.v7.widget.RecyclerView myorderlistRecyclew;
    @NonNull
    public final android.widget.LinearLayout vipBtoom;
    @NonNull
    public final android.widget.ScrollView vipScrollview;
    @NonNull
    public final android.widget.RelativeLayout vipTop;
    // variables
    @Nullable
    private com.lanrolio.kexin.bean.UserVo mUser;
    @Nullable
    private com.example.cart.activity.VipAct.VipClick mClick;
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

    public LayVipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: indexes 0 to 5 are the bound views, and 6 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // These four id-mapped views keep their tags; only the bound views above have theirs
        // cleared.
        this.myorderlistRecyclew = (android.support.v7.widget.RecyclerView) bindings[8];
        this.vipBtoom = (android.widget.LinearLayout) bindings[9];
        this.vipScrollview = (android.widget.ScrollView) bindings[7];
        this.vipTop = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Like mCallback1, each listener carries its source id, 1 to 4, which
        // _internalCallbackOnClick switches on. All four exist before invalidateAll, so the first
        // executeBindings attaches listeners that are already set.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, and bits 0x1 and 0x2 track user and click. The
                // assignment replaces the all-ones start value.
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
        // 97 maps to user and 13 to click; any other id returns false and stores nothing. A value
        // of the wrong type fails the cast with ClassCastException.
        if (97 == variableId) {
            setUser((com.lanrolio.kexin.bean.UserVo) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.cart.activity.VipAct.VipClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.lanrolio.kexin.bean.UserVo User) {
        this.mUser = User;
        synchronized(this) {
            // Setting the user bit makes the next executeBindings redo the price text and the bar
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.UserVo getUser() {
        return mUser;
    }

    public void setClick(@Nullable com.example.cart.activity.VipAct.VipClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit matches no mask in executeBindings, so no view is rewritten; the
            // listeners pick up the new handler when they are clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.cart.activity.VipAct.VipClick getClick() {
        return mClick;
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
        com.lanrolio.kexin.bean.UserVo user = mUser;
        com.example.cart.activity.VipAct.VipClick click = mClick;
        // 0x5 covers a user change (0x1) or a full rebind (0x4). When user is null the price text
        // is cleared and the bottom bar is shown.
        if ((dirtyFlags & 0x5L) != 0) {
            java.math.BigDecimal userPrice = user == null ? null : user.getUserMemberDiscountPrice();
            // Example: 12.50 shows as 12.5, and 100 shows as 100 (stripTrailingZeros gives 1E+2,
            // which toPlainString writes back out), each after the rem_mark string. A value of
            // 9.995 rounds half up to 10.
            java.lang.String userPriceText = userPrice == null ? null
                    : mboundView4.getResources().getString(com.example.base.R.string.rem_mark)
                    + userPrice.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userPriceText);
            // Members have nothing to pay, so their bottom bar stays hidden.
            this.vipBtoom.setVisibility(user != null && user.isMember() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Listeners are attached only on a full rebind, since they never change. mboundView4, the
        // price text, gets none.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the constructor: 1 is mboundView1, 2 and 3 are mboundView2 and
        // mboundView3, and 4 is mboundView5. A null mClick makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.example.cart.activity.VipAct.VipClick click = mClick;
                if ((click) != (null)) {
                    click.canel();
                }
                break;
            }
            case 2: {
                com.example.cart.activity.VipAct.VipClick click = mClick;
                if ((click) != (null)) {
                    click.toMemberRightsWeb();
                }
                break;
            }
            case 3: {
                com.example.cart.activity.VipAct.VipClick click = mClick;
                if ((click) != (null)) {
                    click.toAgreementWeb();
                }
                break;
            }
            case 4: {
                com.example.cart.activity.VipAct.VipClick click = mClick;
                if ((click) != (null)) {
                    click.toPay();
                }
                break;
            }
        }
    }

    @NonNull
    public static LayVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing root with attachToRoot false lets the layout take its sizing from that parent
        // without being added to it.
        return DataBindingUtil.<LayVipBinding>inflate(inflater, com.lanrolio.kexin.R.layout.lay_vip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayVipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.lay_vip, null, false), bindingComponent);
    }
    @NonNull
    public static LayVipBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayVipBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag matches lay_vip, so a view from another layout is refused
        // before any cast.
        if (!"layout/lay_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayVipBinding(bindingComponent, view);
    }
}
