/*
 * Keeps one list row's views in step with a product object and a click handler: the setters and
 * the change callbacks from the observed product, its SKU and its price only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Bit 0x1 is the product itself, 0x2 its SKU, 0x4
 * its price, 0x8 the click handler and 0x10 a full refresh. The SKU and price objects are watched
 * again each time they are re-read from the product, so replacing them is noticed. Tapping the
 * coupon row goes through mCallback3 to the current click handler.
 */
package com.example.goods.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ProductPrice;

public class ItemGdPreferBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their slots in the bindings array:
        // the two ids here fill slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gd_ln_hasmit, 6);
        sViewsWithIds.put(R.id.gd_img_preht, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView gdImgPreht;
    @NonNull
    public final android.widget.LinearLayout gdLnHasmit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private KocSpuVo mReferProduct;
    @Nullable
    private GoodsDetailAct.GdClick mClick;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemGdPreferBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for the product,
        // 1 for its SKU and 2 for its price.
        super(bindingComponent, root, 3);
        // Collects the 8 views of the layout into one array; slots 0 to 5 carry expressions and 6
        // to 7 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.gdImgPreht = (android.widget.ImageView) bindings[7];
        this.gdLnHasmit = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag once it has been found, as is done for every bound view
        // below, leaves the root tag, set just after, as the tag that bind checks.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds every view and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observed change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so callers can tell that this layout has no such
        // variable; 71 and 13 are the same ids that setReferProduct and setClick notify.
        if (71 == variableId) {
            setReferProduct((com.lanrolio.kexin.bean.KocSpuVo) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.goods.activity.GoodsDetailAct.GdClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReferProduct(@Nullable KocSpuVo ReferProduct) {
        // Puts the new product into slot 0, so its property changes arrive in onFieldChange as
        // localFieldId 0.
        updateRegistration(0, ReferProduct);
        this.mReferProduct = ReferProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Nullable
    public KocSpuVo getReferProduct() {
        return mReferProduct;
    }
    public void setClick(@Nullable GoodsDetailAct.GdClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public GoodsDetailAct.GdClick getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number passed to updateRegistration, so each case casts
                // to the type held in that slot.
                return onChangeReferProduct((com.lanrolio.kexin.bean.KocSpuVo) object, fieldId);
            case 1 :
                return onChangeReferProductKocSku((com.lanrolio.kexin.bean.KocSkuBean) object, fieldId);
            case 2 :
                return onChangeReferProductProductPrice((com.lanrolio.kexin.bean.ProductPrice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReferProduct(KocSpuVo ReferProduct, int fieldId) {
        // Field id 0 marks the whole product as changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferProductKocSku(KocSkuBean ReferProductKocSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferProductProductPrice(ProductPrice ReferProductProductPrice, int fieldId) {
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
            // Reading and clearing under the lock means a change that arrives during binding sets
            // new bits and brings another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal kxEstimatePrice = null;
        java.math.BigDecimal kxEstimatePriceJavaLangMathBigDecimalNull = null;
        com.lanrolio.kexin.bean.ProductPrice referProductProductPrice = null;
        java.lang.Integer referProductPriceType = null;
        com.lanrolio.kexin.bean.KocSpuVo referProduct = mReferProduct;
        java.lang.String mboundView4Resource = null;
        int referProductPriceTypeInt2 = 0;
        com.lanrolio.kexin.bean.KocSkuBean referProductKocSku = null;
        boolean referProductPriceTypeInt2Boolean = false;
        java.util.List<com.lanrolio.kexin.bean.Coupon> referProductCouponList = null;
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;

        // 0x1f is the union of every input bit, so nothing is read when no input changed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers product, SKU, click and full refresh, the inputs of the views that use
            // the SKU; re-registering slot 1 keeps the observer on whatever SKU the product now
            // holds.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (referProduct != null) {
                        // read referProduct.kocSku
                        referProductKocSku = referProduct.getKocSku();
                    }
                    updateRegistration(1, referProductKocSku);
            }
            // 0x15 covers product, price and full refresh. For example, if only field 67 fired,
            // dirtyFlags is 0x4: this block and the price text update run, and the 0x13, 0x1b and
            // 0x11 blocks are skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (referProduct != null) {
                        // read referProduct.productPrice
                        referProductProductPrice = referProduct.getProductPrice();
                    }
                    updateRegistration(2, referProductProductPrice);


                    if (referProductProductPrice != null) {
                        // read referProduct.productPrice.kxEstimatePrice
                        kxEstimatePrice = referProductProductPrice.getKxEstimatePrice();
                    }
                    kxEstimatePriceJavaLangMathBigDecimalNull = kxEstimatePrice;
            }
            // Coupon list, price type and promotions depend only on the product or a full refresh.
            if ((dirtyFlags & 0x11L) != 0) {


                    if (referProduct != null) {
                        // read referProduct.couponList
                        referProductCouponList = referProduct.getCouponList();
                        // read referProduct.priceType
                        referProductPriceType = referProduct.getPriceType();
                    }


                    // read safeUnbox(referProduct.priceType)
                    referProductPriceTypeInt2 = android.databinding.ViewDataBinding.safeUnbox(referProductPriceType);


                    // read safeUnbox(referProduct.priceType) == 2
                    referProductPriceTypeInt2Boolean = (referProductPriceTypeInt2) == (2);
                // Bits 0x40 and 0x20 in the local copy record which price-type branch was taken;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x11L) != 0) {
                    if(referProductPriceTypeInt2Boolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // A null priceType unboxes to 0, so 0 or 1 gives the gd_string_perferht text
                    // and only 2 gives goodsdetails_string_perference.
                    if (referProductPriceTypeInt2Boolean) {
                        mboundView4Resource = mboundView4.getResources().getString(com.lanrolio.kexin.R.string.goodsdetails_string_perference);
                    }
                    else {
                        mboundView4Resource = mboundView4.getResources().getString(R.string.gd_string_perferht);
                    }
            }
        }
        // 0x13 is product, SKU or full refresh; the SKU value was read under 0x1b, which covers
        // all three bits.
        if ((dirtyFlags & 0x13L) != 0) {

                    com.example.goods.bindadpter.GdBindAdapter.setPreVisProduct(this.mboundView0, referProduct, referProductKocSku);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                    com.lanrolio.kexin.bean.BindAdapter.scalPrice1(this.mboundView1, kxEstimatePriceJavaLangMathBigDecimalNull);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                    com.example.goods.bindadpter.GdBindAdapter.setPerferes(this.mboundView2, referProduct, referProductKocSku, click);
        }
        // The click listener is attached only on a full refresh; it always reads mClick at tap
        // time, so later setClick calls need no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback3);
        }
        // The coupon row's visibility, the label text and the promotions view share the product
        // bit with the coupon list and price type read above.
        if ((dirtyFlags & 0x11L) != 0) {

                    com.lanrolio.kexin.bean.BindAdapter.setListVisible(this.mboundView3, referProductCouponList);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Resource);
                    com.example.goods.bindadpter.GdBindAdapter.setPromotions(this.mboundView5, referProduct);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // mClick is copied into a local first, so a concurrent setClick(null) cannot cause a null
        // call between the check and the call.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.showCoupones();
        }
    }
    @NonNull
    public static ItemGdPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to or measures against root as attachToRoot asks; the overloads without a root
        // inflate detached and go through bind.
        return android.databinding.DataBindingUtil.<ItemGdPreferBinding>inflate(inflater, com.example.goods.R.layout.item_gd_prefer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGdPreferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.goods.R.layout.item_gd_prefer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGdPreferBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPreferBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of this layout is accepted; any other view
        // throws before a binding is built.
        if (!"layout/item_gd_prefer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdPreferBinding(bindingComponent, view);
    }
}
