/*
 * Binds one product object to a price row of five views: a price text, a group-buy row with its
 * own price, and a monthly-sales text. The setter and the change listeners only set bits in a
 * shared dirty mask, under the instance lock, and then ask for a rebind. executeBindings later
 * takes and clears that mask and redraws only the views whose mask (0xa, 0xe or 0xf) meets a set
 * bit. Bit 0x1 marks a group-buy change, 0x2 a new or changed product, 0x4 a sku change and 0x8 a
 * full refresh. Instances come from the static inflate and bind methods, which check the root
 * view's layout tag.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;

public class ItemGdPriceNormalBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings maps no included layouts and no views by id alone; every bound
     * view comes from the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * The one bindable variable, set through setItkocproduct or setVariable id 40. Null is
     * allowed, and then every read in executeBindings keeps its default: null prices, status 0, no
     * group buy, and a null sales count.
     */
    @Nullable
    private KocSpuVo mItkocproduct;
    /**
     * Pending-change bits, guarded by synchronized(this). The all-ones start value never survives,
     * because the constructor's call to invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGdPriceNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed-object slots; slots 0, 1 and 2 are the local field ids
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // Yields the five views indexed by binding position, and the casts below rely on that
        // order: 0 root, 1 price, 2 group-buy row, 3 group-buy price, 4 sales text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, and setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 lies inside every mask executeBindings tests
                // (0xa, 0xe, 0xf), so any other pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone 0x1 group-buy bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted. For any other id nothing changes, and false tells the
        // caller this binding does not hold that variable. A non-null value of the wrong type
        // fails the cast with ClassCastException.
        if (40 == variableId) {
            setItkocproduct((KocSpuVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItkocproduct(@Nullable KocSpuVo Itkocproduct) {
        // Registers the new product in slot 1 before storing it, so its later change notices reach
        // onChangeItkocproduct. Slots 0 and 2 are registered again in executeBindings, once the
        // sku and the group buy have been read from it.
        updateRegistration(1, Itkocproduct);
        this.mItkocproduct = Itkocproduct;
        synchronized(this) {
            // Bit 0x2 is in all three masks, so a new product redraws the prices, the group-buy
            // visibility and the sales text.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItkocproductKocSkuPromotionGroupBuy((GroupbookingBean) object, fieldId);
            case 1 :
                return onChangeItkocproduct((KocSpuVo) object, fieldId);
            case 2 :
                return onChangeItkocproductKocSku((KocSkuBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItkocproductKocSkuPromotionGroupBuy(GroupbookingBean object, int fieldId) {
        // Only field id 0 counts here. It sets 0x1, which only the 0xf mask includes, so only the
        // group-buy row's visibility is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItkocproduct(KocSpuVo object, int fieldId) {
        // Field id 0 on the product counts as a full product change (0x2). Field id 41 sets 0x4
        // instead, which refreshes the prices and the group-buy visibility but leaves the sales
        // text as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 41: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItkocproductKocSku(KocSkuBean object, int fieldId) {
        // A sku change sets 0x4. The status and both prices are read again and the group-buy
        // visibility is recomputed, but the monthly-sales text is not touched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being written sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal price = null;
        com.lanrolio.kexin.bean.KocSkuBean itkocproductKocSku = null;
        java.math.BigDecimal itkocproductKocSkuGroupBuyPrice = null;
        java.lang.Integer javaLangStringFormatItkocproductMonthSale = null;
        java.lang.String mboundView4AndroidStringGoodsdetailStringHotSaleJavaLangObjectNullItkocproductMonthSale = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean = false;
        KocSpuVo itkocproduct = mItkocproduct;
        int androidxDatabindingViewDataBindingSafeUnboxItkocproductStatus = 0;
        com.lanrolio.kexin.bean.groupbooking.GroupbookingBean itkocproductKocSkuPromotionGroupBuy = null;
        int itkocproductKocSkuPromotionGroupBuyViewGONEViewVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBooleanItkocproductMonthSale = null;

        // Entered for any of the bits 0x1 to 0x8. The inner blocks read only what their mask
        // needs: monthSale under 0xa, status and prices under 0xe. The sku and its group buy are
        // read on every pass that gets here.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    // A null product leaves monthSale null, and safeUnbox below turns that into 0.
                    if (itkocproduct != null) {
                        // read itkocproduct.monthSale
                        javaLangStringFormatItkocproductMonthSale = itkocproduct.getMonthSale();
                    }

                // no sales yet: the hot-sale label is shown instead of a count
                androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean = ViewDataBinding.safeUnbox(javaLangStringFormatItkocproductMonthSale) == 0;


                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Status is needed only with the prices, so it shares their 0xe mask; it stays 0
            // without a product.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itkocproduct != null) {
                        // read itkocproduct.status
                        androidxDatabindingViewDataBindingSafeUnboxItkocproductStatus = itkocproduct.getStatus();
                    }
            }

                    if (itkocproduct != null) {
                        // read itkocproduct.kocSku
                        itkocproductKocSku = itkocproduct.getKocSku();
                    }
                // Registered on each pass, so slot 2 watches the sku that the product holds right
                // now.
                updateRegistration(2, itkocproductKocSku);


            if ((dirtyFlags & 0xeL) != 0) {
                if (itkocproductKocSku != null) {
                    // read itkocproduct.kocSku.showPrice
                    price = itkocproductKocSku.getShowPrice();
                    // read itkocproduct.kocSku.groupBuyPrice
                    itkocproductKocSkuGroupBuyPrice = itkocproductKocSku.getGroupBuyPrice();
                }
            }


                    if (itkocproductKocSku != null) {
                        // read itkocproduct.kocSku.promotionGroupBuy
                        itkocproductKocSkuPromotionGroupBuy = itkocproductKocSku.getPromotionGroupBuy();
                    }
                // Slot 0 is handled the same way for the sku's group buy; without a sku the group
                // buy stays null.
                updateRegistration(0, itkocproductKocSkuPromotionGroupBuy);


                boolean javaLangObjectNullItkocproductKocSkuPromotionGroupBuy = (itkocproductKocSkuPromotionGroupBuy) == (null);
                if((dirtyFlags & 0xfL) != 0) {
                    if(javaLangObjectNullItkocproductKocSkuPromotionGroupBuy) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                        // A null group buy hides the group-buy row, whether it comes from no
                        // product, no sku or none set; any non-null one shows the row.
                        itkocproductKocSkuPromotionGroupBuyViewGONEViewVISIBLE = ((itkocproductKocSkuPromotionGroupBuy) == (null)) ? (View.GONE) : (View.VISIBLE);

        }
        // Reached only when the count is non-zero, since 0x40 is set only in the else branch
        // above. For example, 5 sales gives String.format of goodsdetail_string_hotSale with 5.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itkocproduct != null) {
                    // read itkocproduct.monthSale
                    javaLangStringFormatItkocproductMonthSale = itkocproduct.getMonthSale();
                }


                boolean javaLangObjectNullItkocproductMonthSale = (javaLangStringFormatItkocproductMonthSale) == (null);
            if((dirtyFlags & 0x40L) != 0) {
                if(javaLangObjectNullItkocproductMonthSale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                mboundView4AndroidStringGoodsdetailStringHotSaleJavaLangObjectNullItkocproductMonthSale = java.lang.String.format(mboundView4.getResources().getString(com.example.goods.R.string.goodsdetail_string_hotSale), ((javaLangObjectNullItkocproductMonthSale) ? (0) : (javaLangStringFormatItkocproductMonthSale)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Chooses the final sales text: a zero or null count shows the fixed
                // goodsdetails_string_hotsale string, and any other count shows the formatted one
                // built above.
                androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBooleanItkocproductMonthSale = androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean ? mboundView4.getResources().getString(com.example.goods.R.string.goodsdetails_string_hotsale) : mboundView4AndroidStringGoodsdetailStringHotSaleJavaLangObjectNullItkocproductMonthSale;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both prices come from the sku and stay null when there is no sku.
            com.lanrolio.kexin.bean.BindAdapter.setPrice1(this.mboundView1, price, androidxDatabindingViewDataBindingSafeUnboxItkocproductStatus);
            com.lanrolio.kexin.bean.BindAdapter.setMoneyValue(this.mboundView3, itkocproductKocSkuGroupBuyPrice);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setVisibility(itkocproductKocSkuPromotionGroupBuyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Written only under 0xa, so a sku or group-buy change alone never rewrites the sales
            // text.
            TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBooleanItkocproductMonthSale);
        }
    }
    @NonNull
    public static ItemGdPriceNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPriceNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates item_gd_price_normal and returns its binding,
        // and the cast expects that binding to be this class.
        return (ItemGdPriceNormalBinding)DataBindingUtil.<ItemGdPriceNormalBinding>inflate(inflater, com.example.goods.R.layout.item_gd_price_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGdPriceNormalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPriceNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind and its tag check.
        return bind(inflater.inflate(com.example.goods.R.layout.item_gd_price_normal, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGdPriceNormalBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPriceNormalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including one with no tag,
        // throws before a binding is built.
        if (!("layout/item_gd_price_normal_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdPriceNormalBinding(bindingComponent, view);
    }
}
