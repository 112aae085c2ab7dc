/*
 * Binds one product object to an on-sale price row whose seven views include a current price, an
 * old price, a discount badge, a group-buy row with its own price and a monthly-sales text. The
 * setter and the change listeners only set bits in a shared dirty mask, under the instance lock,
 * and then request a rebind. executeBindings takes and clears the mask and redraws only the views
 * whose mask (0xa, 0xe or 0xf) meets a set bit. Bits 0x1, 0x2, 0x4 and 0x8 stand for group-buy
 * change, product change, sku change and full refresh. Each pass shows exactly one of the badge
 * and the group-buy row.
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

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.customViews.RadiuTextView;

public class ItemGdPriceOnsaleBinding extends ViewDataBinding {

    /**
     * Both are null, so only the seven entries of the bindings array are mapped.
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
    private final TextView mboundView2;
    @NonNull
    private final RadiuTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * The single bindable variable, settable as null. With no product, every read keeps its
     * default: status 0, discount 0, null prices, no group buy.
     */
    @Nullable
    private KocSpuVo mItkocproduct;
    /**
     * Shared pending bits, read and written only inside synchronized(this); the constructor's
     * invalidateAll replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGdPriceOnsaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots: 0 for the group buy, 1 for the product, 2 for the sku.
        super(bindingComponent, root, 3);
        // The seven views come back in binding order: 0 root, 1 price, 2 old price, 3 badge, 4
        // group-buy row, 5 group-buy price, 6 sales text. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadiuTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Bit 0x8 makes the first pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside 0xa, 0xe and 0xf, so setting it alone already covers every other
                // bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits, even a lone 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 is the only variable held here; other ids return false and change nothing.
        if (40 == variableId) {
            setItkocproduct((KocSpuVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItkocproduct(@Nullable KocSpuVo Itkocproduct) {
        // Watching the product in slot 1 starts before the field is stored; the sku and group-buy
        // slots are refreshed on the next executeBindings pass.
        updateRegistration(1, Itkocproduct);
        this.mItkocproduct = Itkocproduct;
        synchronized(this) {
            // 0x2 reaches every mask, so a new product redraws all seven views' values.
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
        // A group-buy change sets only 0x1, which lies only in 0xf, so just the badge and
        // group-buy visibilities are recomputed.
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
        // Field id 0 is treated as a whole-product change. Field id 41 maps to the sku bit 0x4,
        // which leaves the discount badge value and the sales text untouched.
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
        // 0x4 refreshes status, the three prices and both visibilities, but not the discount value
        // or the sales text.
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
        // Copies and zeroes the bits together, so bits set by a change during the writes below
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal price = null;
        // Stays 0 without a product; it is read only under 0xa, the same mask that writes it to
        // the badge.
        double javaLangStringFormatItkocproductDiscountNumber = 0;
        java.math.BigDecimal javaLangStringFormatItkocproductKocSkuPrice = null;
        com.lanrolio.kexin.bean.KocSkuBean itkocproductKocSku = null;
        java.math.BigDecimal itkocproductKocSkuGroupBuyPrice = null;
        int mboundView3ViewVISIBLEViewGONE = 0;
        java.lang.Integer itkocproductMonthSale = null;
        java.lang.String mboundView6AndroidStringGoodsdetailStringHotSaleJavaLangObjectNullItkocproductMonthSale = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean = false;
        KocSpuVo itkocproduct = mItkocproduct;
        int androidxDatabindingViewDataBindingSafeUnboxItkocproductStatus = 0;
        com.lanrolio.kexin.bean.groupbooking.GroupbookingBean itkocproductKocSkuPromotionGroupBuy = null;
        int itkocproductKocSkuPromotionGroupBuyViewGONEViewVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBooleanItkocproductMonthSale = null;

        // Any pending bit enters here. monthSale and discountNumber are read under 0xa, status and
        // the prices under 0xe, and the sku and its group buy on every entry.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    // Without a product, monthSale stays null and the discount stays 0.
                    if (itkocproduct != null) {
                        // read itkocproduct.monthSale
                        itkocproductMonthSale = itkocproduct.getMonthSale();
                        // read itkocproduct.discountNumber
                        javaLangStringFormatItkocproductDiscountNumber = itkocproduct.getDiscountNumber();
                    }

                // no sales yet: the hot-sale label is shown instead of a count
                androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean = ViewDataBinding.safeUnbox(itkocproductMonthSale) == 0;


                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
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
                // Slot 2 is pointed at the sku read on this pass, so later sku notices reach
                // onChangeItkocproductKocSku.
                updateRegistration(2, itkocproductKocSku);


            if ((dirtyFlags & 0xeL) != 0) {
                // The sku's price feeds the old-price view and its showPrice the current one; both
                // stay null without a sku.
                if (itkocproductKocSku != null) {
                    // read itkocproduct.kocSku.showPrice
                    price = itkocproductKocSku.getShowPrice();
                    // read itkocproduct.kocSku.price
                    javaLangStringFormatItkocproductKocSkuPrice = itkocproductKocSku.getPrice();
                    // read itkocproduct.kocSku.groupBuyPrice
                    itkocproductKocSkuGroupBuyPrice = itkocproductKocSku.getGroupBuyPrice();
                }
            }


                    if (itkocproductKocSku != null) {
                        // read itkocproduct.kocSku.promotionGroupBuy
                        itkocproductKocSkuPromotionGroupBuy = itkocproductKocSku.getPromotionGroupBuy();
                    }
                // Slot 0 follows the group buy of the current sku, or none when there is no sku.
                updateRegistration(0, itkocproductKocSkuPromotionGroupBuy);


                boolean javaLangObjectNullItkocproductKocSkuPromotionGroupBuy = (itkocproductKocSkuPromotionGroupBuy) == (null);
                if((dirtyFlags & 0xfL) != 0) {
                    if(javaLangObjectNullItkocproductKocSkuPromotionGroupBuy) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }

                        // Example: a non-null group buy shows the group-buy row and hides the
                        // badge; a null one does the opposite.
                        itkocproductKocSkuPromotionGroupBuyViewGONEViewVISIBLE = ((itkocproductKocSkuPromotionGroupBuy) == (null)) ? (View.GONE) : (View.VISIBLE);
                        // the discount badge only shows when there is no group buy
                        mboundView3ViewVISIBLEViewGONE = ((itkocproductKocSkuPromotionGroupBuy) == (null)) ? (View.VISIBLE) : (View.GONE);
        }
        // Entered only for a non-zero count: 5 sales formats goodsdetail_string_monthSale from
        // com.lanrolio.kexin.R with 5.
        if ((dirtyFlags & 0x100L) != 0) {

                if (itkocproduct != null) {
                    // read itkocproduct.monthSale
                    itkocproductMonthSale = itkocproduct.getMonthSale();
                }


                boolean javaLangObjectNullItkocproductMonthSale = (itkocproductMonthSale) == (null);
            if((dirtyFlags & 0x100L) != 0) {
                if(javaLangObjectNullItkocproductMonthSale) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                mboundView6AndroidStringGoodsdetailStringHotSaleJavaLangObjectNullItkocproductMonthSale = java.lang.String.format(mboundView6.getResources().getString(R.string.goodsdetail_string_monthSale), ((javaLangObjectNullItkocproductMonthSale) ? (0) : (itkocproductMonthSale)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A zero or null count gives the fixed goodsdetails_string_hotsale text; any other
                // count gives the monthSale string formatted above.
                androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBooleanItkocproductMonthSale = androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBoolean ? mboundView6.getResources().getString(com.example.goods.R.string.goodsdetails_string_hotsale) : mboundView6AndroidStringGoodsdetailStringHotSaleJavaLangObjectNullItkocproductMonthSale;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Status is 0 when there is no product.
            com.lanrolio.kexin.bean.BindAdapter.setPrice1(this.mboundView1, price, androidxDatabindingViewDataBindingSafeUnboxItkocproductStatus);
            com.lanrolio.kexin.bean.BindAdapter.setOldPrice(this.mboundView2, javaLangStringFormatItkocproductKocSkuPrice);
            // The old-price view gets both the sku's price and its showPrice, so its visibility
            // can depend on how the two compare.
            com.lanrolio.kexin.bean.BindAdapter.setOvVisible(this.mboundView2, javaLangStringFormatItkocproductKocSkuPrice, price);
            // The group-buy price is null without a sku.
            com.lanrolio.kexin.bean.BindAdapter.setMoneyValue(this.mboundView5, itkocproductKocSkuGroupBuyPrice);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Both visibilities come from the one null test on the group buy, so they always flip
            // together.
            this.mboundView3.setVisibility(mboundView3ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itkocproductKocSkuPromotionGroupBuyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The badge value is written only under 0xa, so it changes with the product or a full
            // refresh; a sku change alone does not update it.
            com.example.goods.bindadpter.GdBindAdapter.setOnSaleValue(this.mboundView3, javaLangStringFormatItkocproductDiscountNumber);
            // Shares the 0xa mask with the badge value, so the same bits update both.
            TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxItkocproductMonthSaleBooleanItkocproductMonthSale);
        }
    }
    @NonNull
    public static ItemGdPriceOnsaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPriceOnsaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_gd_price_onsale under the parent, and the cast expects the
        // binding for that layout to be this class.
        return (ItemGdPriceOnsaleBinding)DataBindingUtil.<ItemGdPriceOnsaleBinding>inflate(inflater, com.example.goods.R.layout.item_gd_price_onsale, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGdPriceOnsaleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPriceOnsaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and binds through the tag-checking bind method.
        return bind(inflater.inflate(com.example.goods.R.layout.item_gd_price_onsale, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGdPriceOnsaleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGdPriceOnsaleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including an untagged one, by throwing
        // before any binding exists.
        if (!("layout/item_gd_price_onsale_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdPriceOnsaleBinding(bindingComponent, view);
    }
}
