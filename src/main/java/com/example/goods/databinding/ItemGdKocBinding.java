/*
 * Binds the item_gd_koc layout to a KocSpuVo product and a GdClick handler. It shows the product's
 * koc user avatar and nickname, its creation time and its recommend reason, and it routes two
 * clicks to the handler. Setters set a bit in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the lock and updates only the views whose inputs
 * changed. The product and its nested user are observed through slots 1 and 0, so a change
 * notification from either also sets a dirty bit. Click callbacks read the current handler and
 * product when the click happens.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.User;

public class ItemGdKocBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private KocSpuVo mItkocproduct;
    @Nullable
    private GoodsDetailAct.GdClick mClick;
    /**
     * Bits: 0x1 koc user changed, 0x2 product set or changed, 0x4 handler set, 0x8 full
     * invalidate; -1 means everything is pending until the first bind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemGdKocBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the observable slots used by updateRegistration: 0 for the koc user and 1
        // for the product.
        super(bindingComponent, root, 2);
        // Asks for 7 views; indexes 0 to 6 map one to one onto the mboundView fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        // Listeners must exist before invalidateAll, because the first executeBindings attaches
        // them under bit 0x8.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks 0xb and 0xa and also gates the listeners, so this
                // single bit refreshes every view.
                mDirtyFlags = 0x8L;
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
        // Id 13 routes to setClick and id 40 to setItkocproduct; any other id stores nothing and
        // returns false.
        if (13 == variableId) {
            setClick((GoodsDetailAct.GdClick) variable);
        }
        else if (40 == variableId) {
            setItkocproduct((KocSpuVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable GoodsDetailAct.GdClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view expression tests 0x4, because the handler is only read at click time;
            // setting it alone makes executeBindings update nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public GoodsDetailAct.GdClick getClick() {
        return mClick;
    }
    public void setItkocproduct(@Nullable KocSpuVo Itkocproduct) {
        // Moves observation slot 1 to the new product, so its later notifications arrive at
        // onChangeItkocproduct.
        updateRegistration(1, Itkocproduct);
        this.mItkocproduct = Itkocproduct;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public KocSpuVo getItkocproduct() {
        return mItkocproduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is the nested user and 1
        // is the product.
        switch (localFieldId) {
            case 0 :
                return onChangeItkocproductKoc((User) object, fieldId);
            case 1 :
                return onChangeItkocproduct((KocSpuVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItkocproductKoc(User ItkocproductKoc, int fieldId) {
        // Only fieldId 0 marks the user dirty; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItkocproduct(KocSpuVo Itkocproduct, int fieldId) {
        // Only fieldId 0 marks the product dirty; the whole product block, including its nested
        // user, is then re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String itkocproductKocIconGetValue = null;
        java.lang.String itkocproductKocNickNameGetValue = null;
        java.lang.String itkocproductKocNickNameIsEmptyJavaLangStringItkocproductKocNickNameNullViewsGetStringR0GetStringRStringNull = null;
        int itkocproductRecommendReasonIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String itkocproductRecommendReason = null;
        boolean itkocproductKocNickNameJavaLangObjectNull = false;
        java.sql.Timestamp itkocproductCreatedTime = null;
        boolean javaLangStringIsEmptyItkocproductRecommendReason = false;
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        com.lanrolio.kexin.bean.KocSpuVo itkocproduct = mItkocproduct;
        com.lanrolio.kexin.bean.User itkocproductKoc = null;

        // 0xb is 0x1, 0x2 and 0x8 together; for example, after only setClick the flags are 0x4,
        // 0x4 & 0xb is 0, and no expression is evaluated.
        if ((dirtyFlags & 0xbL) != 0) {


            // 0xa is product or full invalidate; a change only to the user (0x1) skips the reason
            // and time.
            if ((dirtyFlags & 0xaL) != 0) {

                if (itkocproduct != null) {
                    // read itkocproduct.recommendReason
                    itkocproductRecommendReason = itkocproduct.getRecommendReason();
                    // read itkocproduct.createdTime
                    itkocproductCreatedTime = itkocproduct.getCreatedTime();
                }


                // read TextUtils.isEmpty(itkocproduct.recommendReason)
                javaLangStringIsEmptyItkocproductRecommendReason = TextUtils.isEmpty(itkocproductRecommendReason);
            if((dirtyFlags & 0xaL) != 0) {
                if(javaLangStringIsEmptyItkocproductRecommendReason) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(itkocproduct.recommendReason) ? View.GONE : View.VISIBLE
                itkocproductRecommendReasonIsEmptyViewVISIBLEViewGONE = ((javaLangStringIsEmptyItkocproductRecommendReason) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // The user is re-read whenever the product or the user changed, because either one
                // can change what is shown.
                if (itkocproduct != null) {
                    // read itkocproduct.koc
                    itkocproductKoc = itkocproduct.getKoc();
                }
                // Re-points slot 0 at the current product's user, so replacing the product also
                // moves observation to the new user.
                updateRegistration(0, itkocproductKoc);


                // If the product or its user is null, icon and nickname stay null.
                if (itkocproductKoc != null) {
                    // read itkocproduct.koc.icon
                    itkocproductKocIconGetValue = itkocproductKoc.getIcon();
                    // read itkocproduct.koc.nickName
                    itkocproductKocNickNameGetValue = itkocproductKoc.getNickName();
                }


                // read itkocproduct.koc.nickName == null
                itkocproductKocNickNameJavaLangObjectNull = (itkocproductKocNickNameGetValue) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(itkocproductKocNickNameJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {



                // A null nickname, including a missing product or user, shows the R.string.nulls
                // text; an empty nickname "" is not null and is shown as empty.
                if (itkocproductKocNickNameJavaLangObjectNull) {

                    itkocproductKocNickNameIsEmptyJavaLangStringItkocproductKocNickNameNullViewsGetStringR0GetStringRStringNull = mboundView3.getResources().getString(R.string.nulls);
                }
                else {

                    itkocproductKocNickNameIsEmptyJavaLangStringItkocproductKocNickNameNullViewsGetStringR0GetStringRStringNull = itkocproductKocNickNameGetValue;
                }
        }
        // Listeners are attached only on a full invalidate; they never need re-attaching, because
        // they read the fields when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // headImage receives a null icon whenever the product or its user is missing.
            com.lanrolio.kexin.bean.BindAdapter.headImage(this.mboundView2, itkocproductKocIconGetValue);
            TextViewBindingAdapter.setText(this.mboundView3, itkocproductKocNickNameIsEmptyJavaLangStringItkocproductKocNickNameNullViewsGetStringR0GetStringRStringNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Time and reason are only re-applied when the product changed or on a full
            // invalidate.
            com.example.goods.bindadpter.GdBindAdapter.setTime(this.mboundView4, itkocproductCreatedTime);
            this.mboundView6.setVisibility(itkocproductRecommendReasonIsEmptyViewVISIBLEViewGONE);
            com.example.goods.bindadpter.GdBindAdapter.setRecommed(this.mboundView6, itkocproductRecommendReason);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itkocproduct.koc != null
        boolean itkocproductKocJavaLangObjectNull = false;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // itkocproduct
        com.lanrolio.kexin.bean.KocSpuVo itkocproduct = mItkocproduct;
        // itkocproduct.koc
        com.lanrolio.kexin.bean.User itkocproductKoc = null;
        // Fields are read at click time, so a handler or product set after binding is still used.
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        // itkocproduct.koc.uuid
        java.lang.String itkocproductKocUuid = null;

        switch(sourceId) {
            case 1: {

                // Source 1 is the mboundView1 row: toKoc runs only when the handler, the product
                // and its user are all non-null, and it passes the user's uuid, which may itself
                // be null.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    itkocproductKocJavaLangObjectNull = (itkocproduct) != (null);
                    if (itkocproductKocJavaLangObjectNull) {


                        itkocproductKoc = itkocproduct.getKoc();

                        itkocproductKocJavaLangObjectNull = (itkocproductKoc) != (null);
                    }
                    if (itkocproductKocJavaLangObjectNull) {

                        // read itkocproduct.koc.uuid
                        itkocproductKocUuid = itkocproductKoc.getUuid();

                        click.toKoc(itkocproductKocUuid);
                    }
                }
                break;
            }
            // Source 2 is the mboundView5 image, and it needs only a non-null handler.
            case 2: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.kocDialog();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemGdKocBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdKocBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and creates the matching binding for it.
        return (ItemGdKocBinding)DataBindingUtil.<ItemGdKocBinding>inflate(inflater, R.layout.item_gd_koc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGdKocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdKocBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_gd_koc, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGdKocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdKocBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout by throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/item_gd_koc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdKocBinding(bindingComponent, view);
    }
}
