/*
 * Binds one KocSpuVo product to a price-and-promotion row of twelve views: the shown and old
 * price, the group-buy price, promotion tags with three countdown texts, a price tag and discount
 * icon, and a monthly-sales label. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and recomputes only the view
 * groups whose mask they hit. The product, its KocSkuBean and that SKU's GroupbookingBean are each
 * watched through their own registration slot. The two nested slots are re-registered on each
 * pass, so the listeners follow whichever SKU and group buy are current.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.bindadpter.GdBindAdapter;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.widgets.TimeCutDown;

import java.math.BigDecimal;
import java.util.List;

public class ItemGdPricePromotionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TimeCutDown mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RadiuTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private KocSpuVo mItkocproduct;
    /**
     * Pending-change bits: 0x1 means the group buy changed, 0x2 the product was set or changed,
     * 0x4 product property 41 or the SKU changed, and 0x8 a full invalidation. executeBindings
     * tests them with masks 0xa, 0xe and 0xf. The field starts at -1, but the constructor's
     * invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemGdPricePromotionBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldIds 0 to 2 in onFieldChange;
        // mapBindings then collects the 12 views at indexes 0 to 11.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already located each view, so its tag is cleared here; the root gets the
        // binding reference through setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TimeCutDown) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadiuTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs: 0x8 alone hits every mask in executeBindings (0xa,
                // 0xe and 0xf), so no earlier bit needs keeping.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is owed; executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted; any other id returns false, so the caller knows this
        // binding ignored it.
        if (40 == variableId) {
            setItkocproduct((KocSpuVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItkocproduct(@Nullable KocSpuVo Itkocproduct) {
        // Moves the slot-1 listener to the new product, so its later property changes arrive as
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Itkocproduct);
        this.mItkocproduct = Itkocproduct;
        synchronized (this) {
            // 0x2 falls inside masks 0xa and 0xe, so the next pass rereads the price type, monthly
            // sales, status and all SKU values.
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
        // localFieldId is the slot given to updateRegistration: 0 is the group buy, 1 the product
        // and 2 the SKU. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItkocproductKocSkuPromotionGroupBuy((com.lanrolio.kexin.bean.groupbooking.GroupbookingBean) object, fieldId);
            case 1 :
                return onChangeItkocproduct((KocSpuVo) object, fieldId);
            case 2 :
                return onChangeItkocproductKocSku((KocSkuBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItkocproductKocSkuPromotionGroupBuy(GroupbookingBean ItkocproductKocSkuPromotionGroupBuy, int fieldId) {
        // A group-buy change sets 0x1, which only hits mask 0xf, so the pass recomputes just the
        // visibility of the promotion view and the group-price row.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItkocproduct(KocSpuVo Itkocproduct, int fieldId) {
        // fieldId 0 is a whole-object change and is treated like a new product. Property 41 sets
        // 0x4 instead, which refreshes the SKU-driven and status-based price views without
        // touching the price-type icons or the sales label.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItkocproductKocSku(KocSkuBean ItkocproductKocSku, int fieldId) {
        // A SKU change sets the same 0x4 bit as product property 41.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under the lock; a change that lands while views are being
        // updated sets new bits and asks for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal preferPrice = null;
        Drawable bgDrawable17 = null;
        BigDecimal price = null;
        BigDecimal groupBuyPrice = null;
        Integer monthSale = null;
        KocSkuBean ItkocproductKocSku = null;
        List<PromotionListBean> promotionList17 = null;
        Drawable bgDrawable15 = null;
        boolean ItkocproductMonthSaleEmpty54 = false;
        int Ovisibilitypromotion32 = 0;
        String promotionTag24 = null;
        Integer priceType = null;
        List<String> promotionNameList17 = null;
        GroupbookingBean ItkocproductKocSkuPromotionGroupBuy = null;
        boolean ItkocproductKocSkuPromotionGroupBuyNull2 = false;
        int Ovisibilitygroup32 = 0;
        int ItkocproductStatus = 0;
        boolean isNoMonthSale = false;
        boolean ItkocproductPriceTypgetPriceType22 = false;
        // The field is read once, so the whole pass works on one product reference.
        KocSpuVo Itkocproduct = mItkocproduct;

        if ((dirtyFlags & 0xfL) != 0) {
            // Only a new or changed product (0x2) or a full invalidation (0x8) reaches here. A
            // null product leaves priceType and monthSale null, and safeUnbox turns them into 0.
            if ((dirtyFlags & 0xaL) != 0) {
                if (Itkocproduct != null) {
                    // read ItkocproductPriceType
                    priceType = Itkocproduct.getPriceType();
                    // read ItkocproductMonthSale
                    monthSale = Itkocproduct.getMonthSale();
                }

                // read (ItkocproductPriceType == null ? 0 : ItkocproductPriceType) == 2
                ItkocproductPriceTypgetPriceType22 = ViewDataBinding.safeUnbox(priceType) == 2;
                // read (ItkocproductMonthSale == null ? 0 : ItkocproductMonthSale) == 0
                isNoMonthSale = ViewDataBinding.safeUnbox(monthSale) == 0;
                // Records in the local copy of the bits which price-type branch was taken; the
                // drawables below are chosen again from the same boolean, so priceType 2 picks the
                // auto-price pair and null or any other value picks the regular pair.
                if(ItkocproductPriceTypgetPriceType22) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                // For example, monthSale 0 or null sets 0x20, while monthSale 12 sets 0x10, which
                // enables the formatted-sales text further down.
                if(isNoMonthSale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // auto-priced goods get their own price tag and discount icon
                if(ItkocproductPriceTypgetPriceType22) {
                    bgDrawable15 = getDrawableFromResource(mboundView6, R.drawable.tag_goods_auto_price);
                }
                else {
                    bgDrawable15 = getDrawableFromResource(mboundView6, R.drawable.tag_goods_price);
                }
                if(ItkocproductPriceTypgetPriceType22) {
                    bgDrawable17 = getDrawableFromResource(mboundView11, R.drawable.icon_auto_discount);
                }
                else {
                    bgDrawable17 = getDrawableFromResource(mboundView11, R.drawable.icon_discount);
                }
            }

            // Status is read only when the product or SKU bits are set; otherwise it stays 0, and
            // the price views that use it are not touched.
            if ((dirtyFlags & 0xeL) != 0 && Itkocproduct != null) {
                // read ItkocproductStatus
                ItkocproductStatus = Itkocproduct.getStatus();
            }
            // The SKU is read whenever this block runs, since even a group-buy-only change needs
            // the current SKU to reach its group buy.
            if (Itkocproduct != null) {
                // read ItkocproductKocSku
                ItkocproductKocSku = Itkocproduct.getKocSku();
            }
            // Rebinds slot 2 to the current SKU, so a product that now points at another SKU gets
            // the new one watched instead of the old one.
            updateRegistration(2, ItkocproductKocSku);

            // With a null SKU all of these stay null and reach the adapters below as null.
            if ((dirtyFlags & 0xeL) != 0 && ItkocproductKocSku != null) {
                // read ItkocproductKocSku.showPrice
                preferPrice = ItkocproductKocSku.getShowPrice();
                // read ItkocproductKocSku.price
                price = ItkocproductKocSku.getPrice();
                // read ItkocproductKocSku.promotionList
                promotionList17 = ItkocproductKocSku.getPromotionList();
                // read ItkocproductKocSku.promotionProductStringList
                promotionNameList17 = ItkocproductKocSku.getPromotionProductStringList();
                // read ItkocproductKocSku.groupBuyPrice
                groupBuyPrice = ItkocproductKocSku.getGroupBuyPrice();
            }

            if (ItkocproductKocSku != null) {
                // read ItkocproductKocSku.promotionGroupBuy
                ItkocproductKocSkuPromotionGroupBuy = ItkocproductKocSku.getPromotionGroupBuy();
            }
            // Slot 0 follows the current SKU's group buy, so its changes reach
            // onChangeItkocproductKocSkuPromotionGroupBuy.
            updateRegistration(0, ItkocproductKocSkuPromotionGroupBuy);

            // read ItkocproductKocSku.promotionGroupBuy == null
            ItkocproductKocSkuPromotionGroupBuyNull2 = ItkocproductKocSkuPromotionGroupBuy == null;
            if(ItkocproductKocSkuPromotionGroupBuyNull2) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }

            // without a group buy the promotions are shown instead of the group price
            Ovisibilitygroup32 = ItkocproductKocSkuPromotionGroupBuyNull2 ? android.view.View.GONE : android.view.View.VISIBLE;
            Ovisibilitypromotion32 = ItkocproductKocSkuPromotionGroupBuyNull2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x10 is set above only when the count read there is nonzero; the value is read again
        // here, and the null test guards the unboxing below.
        if ((dirtyFlags & 0x10L) != 0) {
                if (Itkocproduct != null) {
                    // read ItkocproductMonthSale
                    monthSale = Itkocproduct.getMonthSale();
                }

                // read ItkocproductMonthSale == null
                ItkocproductMonthSaleEmpty54 = (monthSale) == (null);
                if(ItkocproductMonthSaleEmpty54) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read (ItkocproductMonthSale == null) ? 0 : ItkocproductMonthSale
            int monthSaleInt = ItkocproductMonthSaleEmpty54 ? 0 : monthSale.intValue();
            // Example: monthSale 12 formats the goodsdetail_string_monthSale resource with the
            // integer 12.
            promotionTag24 = String.format(mboundView7.getResources()
                    .getString(com.lanrolio.kexin.R.string.goodsdetail_string_monthSale), Integer.valueOf(monthSaleInt));
        }
        // This runs after the formatted text, so the hot-sale label replaces it when the count is
        // zero or null. The label view is updated only under this same mask, further down.
        if ((dirtyFlags & 0xaL) != 0) {
            // no monthly sales yet: show the hot sale label instead
            if (isNoMonthSale) {
                promotionTag24 = mboundView7.getResources().getString(R.string.goodsdetails_string_hotsale);
            }
        }
        else {
            promotionTag24 = null;
        }
        // The price, old-price, promotion-tag, group-price and countdown views are refreshed
        // together when the product or SKU bits are set; the three time adapters all receive the
        // same promotion list.
        if ((dirtyFlags & 0xeL) != 0) {
            BindAdapter.setPrice1(this.mboundView1, preferPrice, ItkocproductStatus);
            GdBindAdapter.setTime2(this.mboundView10, promotionList17);
            BindAdapter.setOldPrice(this.mboundView2, price);
            // Old-price visibility depends on both the list price and the shown price, so both are
            // passed.
            BindAdapter.setOvVisible(this.mboundView2, price, preferPrice);
            GdBindAdapter.setPromotiones(this.mboundView3, promotionNameList17, 0);
            BindAdapter.setMoneyValue(this.mboundView5, groupBuyPrice);
            GdBindAdapter.setTime(this.mboundView8, promotionList17);
            GdBindAdapter.setTime1(this.mboundView9, promotionList17);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icons and sales label change only with the product or a full invalidation, which
            // is why they sit under mask 0xa.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, bgDrawable17);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, bgDrawable15);
            TextViewBindingAdapter.setText(this.mboundView7, promotionTag24);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Exactly one of the promotion tag view and the group-price row is visible, decided by
            // whether the SKU has a group buy.
            this.mboundView3.setVisibility(Ovisibilitypromotion32);
            this.mboundView4.setVisibility(Ovisibilitygroup32);
        }
    }

    @NonNull
    public static ItemGdPricePromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdPricePromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout itself, so the result only
        // needs casting.
        return (ItemGdPricePromotionBinding) DataBindingUtil.inflate(inflater, R.layout.item_gd_price_promotion, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGdPricePromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdPricePromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_gd_price_promotion, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGdPricePromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdPricePromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, including one with no tag,
        // fails with a RuntimeException that names the tag it found.
        if (!"layout/item_gd_price_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdPricePromotionBinding(bindingComponent, view);
    }
}
