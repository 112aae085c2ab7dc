/*
 * Binds the item_gd_mak layout to a click handler and a KocSpuVo product: it fills an avatar and a
 * name, shows or hides service rows, and sends five clicks to the handler. Setters and observer
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * and updates only the views whose masks match. The five included item_gdensure bindings belong to
 * this one, which forwards invalidation, pending checks, the lifecycle owner and execution to each
 * of them. Click stubs with source ids 1 to 5 report to _internalCallbackOnClick, which reads the
 * current handler when the click happens.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;
import com.lanrolio.kexin.bean.BindAdapter;

/**
 * Acts as its own OnClickListener.Listener, so every click stub built in the constructor calls
 * back into _internalCallbackOnClick with its source id.
 */
public class ItemGdMakBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 binding slots, one for each tagged view, included layout or id-only view; the
        // constructor reads indices 0 to 16 from the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Five item_gdensure layouts are included inside the view at index 2 and fill slots 10 to
        // 14; the constructor takes slot 12 as tvPointService and slots 10, 11, 13 and 14 as the
        // other four.
        sIncludes.setIncludes(2, 
            new String[] {"item_gdensure", "item_gdensure", "item_gdensure", "item_gdensure", "item_gdensure"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {com.example.goods.R.layout.item_gdensure,
                com.example.goods.R.layout.item_gdensure,
                com.example.goods.R.layout.item_gdensure,
                com.example.goods.R.layout.item_gdensure,
                com.example.goods.R.layout.item_gdensure});
        // Views that have no binding tag are found by resource id and stored in slots 15 and 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.goods.R.id.gd_tv_ht, 15);
        sViewsWithIds.put(com.example.goods.R.id.gd_ln_koc, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout gdLnKoc;
    @NonNull
    public final android.widget.TextView gdTvHt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.example.goods.databinding.ItemGdensureBinding mboundView21;
    @Nullable
    private final com.example.goods.databinding.ItemGdensureBinding mboundView22;
    @Nullable
    private final com.example.goods.databinding.ItemGdensureBinding mboundView23;
    @Nullable
    private final com.example.goods.databinding.ItemGdensureBinding mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Included row in slot 12, shown only when the product's isPointService equals 1; its name
     * comes from R.string.gd_string_sver6.
     */
    @Nullable
    public final com.example.goods.databinding.ItemGdensureBinding tvPointService;
    // variables
    @Nullable
    private com.example.goods.activity.GoodsDetailAct.GdClick mClick;
    /**
     * The product is observed through local field id 1; its koc is observed through id 0 once
     * executeBindings has read it.
     */
    @Nullable
    private com.lanrolio.kexin.bean.KocSpuVo mItkocproduct;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Each stub carries the source id given in the constructor: mCallback62 to mCallback66 use ids
     * 1 to 5, and executeBindings attaches them to mboundView1, 3, 4, 8 and 9 in that order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    /**
     * Passing 3 to the superclass reserves observer slots 0 to 2, which match the three cases in
     * onFieldChange. mapBindings walks root once and fills the 17 slots; each view found by its
     * tag has that tag cleared with setTag(null) after it is stored.
     */
    public ItemGdMakBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.gdLnKoc = (android.widget.LinearLayout) bindings[16];
        this.gdTvHt = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.example.goods.databinding.ItemGdensureBinding) bindings[10];
        // Registers the included binding as a child of this one, so that its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.example.goods.databinding.ItemGdensureBinding) bindings[11];
        setContainedBinding(this.mboundView22);
        // Slot 13 goes to mboundView23 and slot 12 to tvPointService below, so the field names do
        // not follow slot order.
        this.mboundView23 = (com.example.goods.databinding.ItemGdensureBinding) bindings[13];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.example.goods.databinding.ItemGdensureBinding) bindings[14];
        setContainedBinding(this.mboundView24);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPointService = (com.example.goods.databinding.ItemGdensureBinding) bindings[12];
        setContainedBinding(this.tvPointService);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding can find it
        // from the view later.
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 4);
        mCallback64 = new OnClickListener(this, 3);
        mCallback66 = new OnClickListener(this, 5);
        mCallback62 = new OnClickListener(this, 1);
        mCallback63 = new OnClickListener(this, 2);
        // Runs last, so every field and click stub above exists before the first full bind is
        // scheduled; mDirtyFlags starts as all ones and is reset here to the single full-bind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        tvPointService.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (tvPointService.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setClick((com.example.goods.activity.GoodsDetailAct.GdClick) variable);
        }
        else if (40 == variableId) {
            setItkocproduct((com.lanrolio.kexin.bean.KocSpuVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and raises bit 0x8, but the click stubs read mClick only when a click
     * happens, so a new handler takes effect on the next click.
     */
    public void setClick(@Nullable com.example.goods.activity.GoodsDetailAct.GdClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.goods.activity.GoodsDetailAct.GdClick getClick() {
        return mClick;
    }
    /**
     * updateRegistration moves the observer at local id 1 from the old product to the new one
     * before the field is replaced, so later notifications from this product reach
     * onChangeItkocproduct. Bit 0x2 then makes the 0x12 and 0x13 blocks rerun; null clears the
     * registration and binds the default values described there.
     */
    public void setItkocproduct(@Nullable com.lanrolio.kexin.bean.KocSpuVo Itkocproduct) {
        updateRegistration(1, Itkocproduct);
        this.mItkocproduct = Itkocproduct;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.KocSpuVo getItkocproduct() {
        return mItkocproduct;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        tvPointService.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItkocproductKoc((com.lanrolio.kexin.bean.User) object, fieldId);
            case 1 :
                return onChangeItkocproduct((com.lanrolio.kexin.bean.KocSpuVo) object, fieldId);
            case 2 :
                return onChangeTvPointService((com.example.goods.databinding.ItemGdensureBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeItkocproductKoc(com.lanrolio.kexin.bean.User Itkocproduct, int fieldId) {
        // Any fieldId other than 0 returns false and sets no bit, so notifications about single
        // properties of the koc cause no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the koc, applied to the product itself and setting bit 0x2.
     */
    private boolean onChangeItkocproduct(com.lanrolio.kexin.bean.KocSpuVo Itkocproduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the included tvPointService binding, setting bit 0x4.
     */
    private boolean onChangeTvPointService(com.example.goods.databinding.ItemGdensureBinding TvPointService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        com.lanrolio.kexin.bean.KocSpuVo itkocproduct = mItkocproduct;
        boolean userVoMember = false;
        int userVoMemberInt8Int0 = 0;
        int itkocproductIsPointService = 0;
        boolean pointServiceEquals = false;
        boolean pointServiceEqualsZero = false;
        int pointServiceEqualsInt0Int8 = 0;
        int pointServiceEqualsZeroInt0Int8 = 0;
        java.lang.String itkocprodcutKocNickName = null;
        com.lanrolio.kexin.bean.User itkocprodcutKoc = null;
        boolean kocNicknameJavaLangObjectNull = false;
        java.lang.String itkocprodcutKocIcon = null;
        java.lang.String kocAndroidUndefinedMboundView6mboundView6AndroidStringNulls = null;

        // Runs only after invalidateAll, so membership is read from LocalUseBean at that moment
        // and a later change shows only after the next full invalidation. A null userVo counts as
        // no membership. Example: a member gives 8 (GONE) for mboundView7; a non-member gives 0
        // (VISIBLE).
        if ((dirtyFlags & 0x10L) != 0) {
            com.lanrolio.kexin.bean.UserVo userVo = com.lanrolio.kexin.bean.LocalUseBean.getLocalUseBean().getUserVo();
            if (userVo != null) {
                // read userVo.member
                userVoMember = userVo.isMember();
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(userVoMember) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // val$userVo.member ? 8 : 0
            userVoMemberInt8Int0 = ((userVoMember) ? (8) : (0));
        }
        // Runs when the product changed (0x2) or on a full bind; a null product leaves
        // isPointService at 0. Example: 1 makes tvPointService VISIBLE (0) and mboundView23 GONE
        // (8), 0 does the reverse, and any other value, such as 2, hides both.
        if ((dirtyFlags & 0x12L) != 0) {


                if (itkocproduct != null) {
                    // read itkocproduct.isPointService
                    itkocproductIsPointService = itkocproduct.getIsPointService();
                }


                // val$isPointService == 1
                pointServiceEquals = itkocproductIsPointService == 1;
                // val$isPointService == 0
                pointServiceEqualsZero = itkocproductIsPointService == 0;
            if((dirtyFlags & 0x12L) != 0) {
                if(pointServiceEquals) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(pointServiceEqualsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // val$isPointService == 1 ? 0 : 8
                pointServiceEqualsInt0Int8 = ((pointServiceEquals) ? (0) : (8));
                // val$isPointService == 0 ? 0 : 8
                pointServiceEqualsZeroInt0Int8 = ((pointServiceEqualsZero) ? (0) : (8));
        }
        // Runs when the koc (0x1), the product (0x2) or everything changed. updateRegistration(0,
        // ...) moves the koc observer to the koc the current product holds, or clears it when that
        // koc is null.
        if ((dirtyFlags & 0x13L) != 0) {


                if (itkocproduct != null) {
                    // read itkocproduct.koc
                    itkocprodcutKoc = itkocproduct.getKoc();
                }
            updateRegistration(0, itkocprodcutKoc);


                // With no product or no koc, both the nickname and the icon stay null; a null
                // nickname then shows R.string.nulls in mboundView6, and headImage receives a null
                // icon.
                if (itkocprodcutKoc != null) {
                    // read itkocproduct.koc.nickname
                    itkocprodcutKocNickName = itkocprodcutKoc.getNickName();
                    // read itkocproduct.koc.icon
                    itkocprodcutKocIcon = itkocprodcutKoc.getIcon();
                }


                // val$itkocproduct.koc.nickname == null
                kocNicknameJavaLangObjectNull = (itkocprodcutKocNickName) == (null);
            if((dirtyFlags & 0x13L) != 0) {
                if(kocNicknameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // val$itkocproduct.koc.nickname == null ? @string/nulls : itkocproduct.koc.nickname
                kocAndroidUndefinedMboundView6mboundView6AndroidStringNulls = ((kocNicknameJavaLangObjectNull) ? (mboundView6.getResources().getString(R.string.nulls)) : (itkocprodcutKocNickName));
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
            // Click listeners and the fixed names of the five included rows are set only on a full
            // bind, because none of them depends on the variables.
            this.mboundView1.setOnClickListener(mCallback62);
            this.mboundView21.setName(getRoot().getResources().getString(R.string.gd_string_sver2));
            this.mboundView22.setName(getRoot().getResources().getString(R.string.gd_string_sver4));
            this.mboundView23.setName(getRoot().getResources().getString(R.string.gd_string_sver9));
            this.mboundView24.setName(getRoot().getResources().getString(R.string.gd_string_sver10));
            this.mboundView3.setOnClickListener(mCallback63);
            this.mboundView4.setOnClickListener(mCallback64);
            this.mboundView7.setVisibility(userVoMemberInt8Int0);
            this.mboundView8.setOnClickListener(mCallback65);
            this.mboundView9.setOnClickListener(mCallback66);
            this.tvPointService.setName(getRoot().getResources().getString(R.string.gd_string_sver6));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView23.getRoot().setVisibility(pointServiceEqualsZeroInt0Int8);
            this.tvPointService.getRoot().setVisibility(pointServiceEqualsInt0Int8);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindAdapter.headImage(this.mboundView5, itkocprodcutKocIcon);
            TextViewBindingAdapter.setText(this.mboundView6, kocAndroidUndefinedMboundView6mboundView6AndroidStringNulls);
        }
        // Included bindings run after this one's views are set, so the names and visibility just
        // assigned take effect in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(tvPointService);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                com.example.goods.activity.GoodsDetailAct.GdClick clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;
                // clickVar != null
                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {

                    clickVar.toVip();
                }
                break;
            }
            case 4: {
                com.example.goods.activity.GoodsDetailAct.GdClick clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;
                // clickVar != null
                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {

                    clickVar.toVip();
                }
                break;
            }
            case 1: {
                com.example.goods.activity.GoodsDetailAct.GdClick clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;
                // clickVar != null
                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {




                    clickVar.showService();
                }
                break;
            }
            case 2: {
                com.example.goods.activity.GoodsDetailAct.GdClick clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;
                // clickVar != null
                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {




                    clickVar.showService();
                }
                break;
            }
            case 3: {
                // Opening the koc needs a handler, a product and a koc on that product; if any of
                // them is null the click is dropped, otherwise the koc's uuid goes to toKoc.
                com.lanrolio.kexin.bean.KocSpuVo itkocproductVar = mItkocproduct;
                com.example.goods.activity.GoodsDetailAct.GdClick clickVar = mClick;
                // itkocproductVar != null
                boolean itkocproductVarJavaLangObjectNull = false;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;
                // itkocproductVar.koc != null
                boolean itkocproductVarKocJavaLangObjectNull = false;


                clickVarJavaLangObjectNull = (clickVar) != (null);
                itkocproductVarJavaLangObjectNull = (itkocproductVar) != (null);
                // itkocproductVarJavaLangObjectNull && clickVarJavaLangObjectNull
                boolean andClickVarJavaLangObjectNull = false;
                andClickVarJavaLangObjectNull = ((itkocproductVarJavaLangObjectNull) && (clickVarJavaLangObjectNull));
                if (andClickVarJavaLangObjectNull) {




                    com.lanrolio.kexin.bean.User itkocproductVarKoc = itkocproductVar.getKoc();
                    itkocproductVarKocJavaLangObjectNull = (itkocproductVarKoc) != (null);
                    if (itkocproductVarKocJavaLangObjectNull) {



                            clickVar.toKoc(itkocproductVarKoc.getUuid());
                    }
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemGdMakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdMakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // DataBindingUtil.inflate inflates item_gd_mak into root and returns this binding for it;
        // attachToRoot has the same meaning as in LayoutInflater.
        return (ItemGdMakBinding) DataBindingUtil.inflate(inflater, R.layout.item_gd_mak, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGdMakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdMakBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so no parent layout params are applied, and binds the detached
        // view.
        return bind(inflater.inflate(R.layout.item_gd_mak, null, false), component);
    }

    @NonNull
    public static ItemGdMakBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdMakBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag written for item_gd_mak; a view from any other layout fails
        // here with a RuntimeException.
        if (!"layout/item_gd_mak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdMakBinding(component, view);
    }

    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itkocproduct.koc
        flag 1 (0x2L): itkocproduct
        flag 2 (0x4L): tvPointService
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): userVo.member ? 8 : 0
        flag 6 (0x40L): userVo.member ? 8 : 0
        flag 7 (0x80L): itkocproduct.koc.nickname == null ? @string/nulls : itkocproduct.koc.nickname
        flag 8 (0x100L): itkocproduct.koc.nickname == null ? @string/nulls : itkocproduct.koc.nickname
        flag 9 (0x200L): itkocproduct.isPointService == 1 ? 0 : 8
        flag 10 (0x400L): itkocproduct.isPointService == 1 ? 0 : 8
        flag 11 (0x800L): itkocproduct.isPointService == 0 ? 0 : 8
        flag 12 (0x1000L): itkocproduct.isPointService == 0 ? 0 : 8
    flag mapping end*/
}
