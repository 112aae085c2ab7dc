/*
 * Binds a product (KocSpuVo) and a click handler to the top block of a goods detail page: a banner
 * view pager, label tags, brand and name text, price comparison views, a live button, a share view
 * and four included price and preference layouts. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. The product, its brand, its SKU and the SKU's price
 * object are each registered as observables, so changes inside them also set bits. Clicks on the
 * live button and share view come back through _internalCallbackOnClick, which reads the current
 * handler and product at click time.
 */
package com.example.goods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.bindadpter.GdBindAdapter;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.ProductPrice;
import com.lanrolio.kexin.widgets.AlineTagStreamTag;

import java.math.BigDecimal;
import java.util.List;

public class ItemtopGoodsdetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes the four included layouts, all hosted in root slot 0 and placed in binding slots 8
     * to 11; it is filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 12 and 13 so mapBindings
     * can locate them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnIntoLive;
    @NonNull
    public final AlineTagStreamTag gdFloewBq;
    @NonNull
    public final TextView goodsdetailTextIndex;
    @NonNull
    public final ViewPager goodsdetailVpImges;
    @NonNull
    public final ImageView iconActivity;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * On-sale price block, shown only when the product's direct discount is effective.
     */
    @Nullable
    private final ItemGdPriceOnsaleBinding mboundView01;
    /**
     * Promotion price block, shown only without a direct discount and when the SKU price differs
     * from the show price.
     */
    @Nullable
    private final ItemGdPricePromotionBinding mboundView02;
    /**
     * Normal price block, shown only without a direct discount and when the SKU price compares
     * equal to the show price, or is null.
     */
    @Nullable
    private final ItemGdPriceNormalBinding mboundView03;
    /**
     * Preference block; it receives the product through setReferProduct and the click handler
     * through setClick.
     */
    @Nullable
    private final ItemGdPreferBinding mboundView04;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Share target; its clicks arrive in _internalCallbackOnClick as source id 2.
     */
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    public final TextView priceCompareStr;
    @Nullable
    private GoodsDetailAct.GdClick mClick;
    /**
     * Wraps source id 1 and is attached to btnIntoLive on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Wraps source id 2 and is attached to mboundView6 on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    /**
     * Bits 1, 2, 4 and 8 mark the product, its brand, the SKU price object and the SKU. Bit 16
     * marks the click handler and bit 32 a full invalidate. Higher bits are set only on the local
     * copy inside executeBindings, to record which branch of a condition was taken.
     */
    private long mDirtyFlags;
    @Nullable
    private KocSpuVo mItkocproduct;

    public ItemtopGoodsdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots used with updateRegistration: 0 product, 1
        // brand, 2 SKU price, 3 SKU.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Splits the root into 14 slots; slots 8 to 11 become the included child bindings, and 12
        // and 13 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnIntoLive = (ImageView) bindings[2];
        this.btnIntoLive.setTag(null);
        this.gdFloewBq = (AlineTagStreamTag) bindings[7];
        this.gdFloewBq.setTag(null);
        this.goodsdetailTextIndex = (TextView) bindings[13];
        this.goodsdetailVpImges = (ViewPager) bindings[1];
        this.goodsdetailVpImges.setTag(null);
        this.iconActivity = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ItemGdPriceOnsaleBinding) bindings[8];
        // Links the child to this binding so it is bound as part of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ItemGdPricePromotionBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ItemGdPriceNormalBinding) bindings[10];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ItemGdPreferBinding) bindings[11];
        setContainedBinding(this.mboundView04);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.priceCompareStr = (TextView) bindings[5];
        this.priceCompareStr.setTag(null);
        // Stores this binding on the root so DataBindingUtil can retrieve it from the view later.
        setRootTag(root);
        // Listener ids 1 and 2 are the source ids switched on in _internalCallbackOnClick.
        this.mCallback104 = new OnClickListener(this, 1);
        this.mCallback105 = new OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView03.invalidateAll();
        this.mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView02.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView03.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 13:
                setClick((GoodsDetailAct.GdClick) variable);
                return true;
            case 40:
                setItkocproduct((KocSpuVo) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16 drives only the preference child's handler (mask 48). The click callbacks read mClick
     * at click time and need no rebind.
     */
    public void setClick(@Nullable GoodsDetailAct.GdClick Click) {
        this.mClick = Click;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public GoodsDetailAct.GdClick getClick() {
        return this.mClick;
    }

    public void setItkocproduct(@Nullable KocSpuVo Itkocproduct) {
        // Registering first moves the listener from the previous product to the new one, so
        // observable slot 0 always follows the current product.
        updateRegistration(0, Itkocproduct);
        this.mItkocproduct = Itkocproduct;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public KocSpuVo getItkocproduct() {
        return this.mItkocproduct;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.mboundView03.setLifecycleOwner(lifecycleOwner);
        this.mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItkocproduct((KocSpuVo) object, fieldId);
            case 1:
                return onChangeItkocproductBrand((BrandBean) object, fieldId);
            case 2:
                return onChangeItkocproductKocSkuProductPrice((ProductPrice) object, fieldId);
            case 3:
                return onChangeItkocproductKocSku((KocSkuBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole product changed and sets bit 1. Field id 41 sets bit 8, the same
     * bit as an SKU change, so only the SKU-based views refresh. Any other field is ignored.
     */
    private boolean onChangeItkocproduct(KocSpuVo Itkocproduct, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 41) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Only whole-object notifications (field id 0) mark the brand bit 2; changes to a single field
     * are ignored. The SKU price and SKU handlers below follow the same rule for bits 4 and 8.
     */
    private boolean onChangeItkocproductBrand(BrandBean ItkocproductBrand, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItkocproductKocSkuProductPrice(ProductPrice ItkocproductKocSkuProductPrice, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItkocproductKocSku(KocSkuBean ItkocproductKocSku, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Takes a copy of the flags and clears them under the lock. A change made while binding
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsDetailAct.GdClick click = this.mClick;
        KocSpuVo spuVo = this.mItkocproduct;
        List labels;
        KocSkuBean kocSku;
        BigDecimal showPrice;
        BigDecimal jdPrice;
        BigDecimal tmallPrice;
        String slogan;
        String englishName;
        String brandName;
        String spuName;
        String logo;
        boolean directDiscount;
        int liveVisibility;
        int onsaleVisibility;
        // Mask 47 covers every input bit except the click handler. When none of them is set, every
        // derived value stays null, false or 0.
        if ((j & 47) != 0) {
            // Mask 35 (product, brand, invalidate) feeds the name text. The brand is registered
            // again on slot 1 each time, so swapping the product moves the brand listener too.
            if ((j & 35) != 0) {
                BrandBean brand;
                if (spuVo != null) {
                    slogan = spuVo.getSlogan();
                    spuName = spuVo.getName();
                    brand = spuVo.getBrand();
                } else {
                    brand = null;
                    slogan = null;
                    spuName = null;
                }
                updateRegistration(1, brand);
                if (brand != null) {
                    brandName = brand.getName();
                    englishName = brand.getEnglishName();
                    logo = brand.getLogo();
                } else {
                    logo = null;
                    brandName = null;
                    englishName = null;
                }
            } else {
                logo = null;
                slogan = null;
                spuName = null;
                brandName = null;
                englishName = null;
            }
            // Mask 41 (product, SKU, invalidate). A direct discount counts only when the product
            // reports exactly 1, and a null product gives 0, which means false. Bits 128 and 512,
            // or 64 and 256, record the branch taken; 64 and 256 later enable the price
            // comparison.
            if ((j & 41) != 0) {
                directDiscount = (spuVo != null ? spuVo.getDirectDiscountIsEffective() : 0) == 1;
                if ((j & 41) != 0) {
                    j = directDiscount ? j | 128 | 512 : j | 64 | 256;
                }
                if ((j & 33) != 0) {
                    j = directDiscount ? j | 32768 : j | 16384;
                }
                // The on-sale block is GONE (8) unless a direct discount applies.
                if ((j & 33) != 0 && !directDiscount) {
                    onsaleVisibility = 8;
                } else {
                    onsaleVisibility = 0;
                }
            } else {
                directDiscount = false;
                onsaleVisibility = 0;
            }
            labels = (j & 33) != 0 && spuVo != null ? spuVo.getLabels() : null;
            // Mask 45 (product, SKU price, SKU, invalidate) feeds the price views. The SKU and its
            // price object are registered again on slots 3 and 2, so their nested changes keep
            // arriving.
            if ((j & 45) != 0) {
                kocSku = spuVo != null ? spuVo.getKocSku() : null;
                updateRegistration(3, kocSku);
                ProductPrice productPrice;
                if (kocSku != null) {
                    showPrice = kocSku.getShowPrice();
                    productPrice = kocSku.getProductPrice();
                } else {
                    showPrice = null;
                    productPrice = null;
                }
                updateRegistration(2, productPrice);
                if (productPrice != null) {
                    tmallPrice = productPrice.getTmallPrice();
                    jdPrice = productPrice.getJdPrice();
                } else {
                    jdPrice = null;
                    tmallPrice = null;
                }
                if ((j & 41) != 0) {
                    // The live button is VISIBLE only for a positive live id; a null SKU yields 0
                    // and hides it.
                    boolean hasLive = (kocSku != null ? kocSku.getLiveId() : 0L) > 0L;
                    if ((j & 41) != 0) {
                        j = hasLive ? j | 8192 : j | 4096;
                    }
                    liveVisibility = hasLive ? 0 : 8;
                } else {
                    liveVisibility = 0;
                }
            } else {
                kocSku = null;
                showPrice = null;
                jdPrice = null;
                tmallPrice = null;
                liveVisibility = 0;
            }
        } else {
            labels = null;
            kocSku = null;
            showPrice = null;
            jdPrice = null;
            tmallPrice = null;
            slogan = null;
            englishName = null;
            brandName = null;
            spuName = null;
            logo = null;
            directDiscount = false;
            liveVisibility = 0;
            onsaleVisibility = 0;
        }
        int normalPriceVisibility;
        int promotionVisibility;
        // Mask 320 is bits 64 and 256, which are set only when there is no direct discount.
        // BigDecimal.compareTo ignores scale, so 79.0 and 79.00 count as the same price. A null
        // SKU price also counts as the same.
        if ((j & 320) != 0) {
            BigDecimal price = kocSku != null ? kocSku.getPrice() : null;
            boolean samePrice = (price != null ? price.compareTo(showPrice) : 0) == 0;
            if ((j & 64) != 0) {
                j = samePrice ? j | 2048 : j | 1024;
            }
            if ((j & 256) != 0) {
                j = samePrice ? j | 131072 : j | 65536;
            }
            // Equal prices show the normal block and hide the promotion block, and different
            // prices do the reverse. Example: a price of 99.00 against a show price of 79.00 gives
            // samePrice false, so normal is 8 (GONE) and promotion is 0.
            normalPriceVisibility = (j & 64) != 0 && !samePrice ? 8 : 0;
            promotionVisibility = (j & 256) != 0 && samePrice ? 8 : 0;
        } else {
            normalPriceVisibility = 0;
            promotionVisibility = 0;
        }
        int normalVisibility;
        // A direct discount overrides the comparison and hides both the normal and promotion
        // blocks, leaving the on-sale block.
        if ((j & 41) != 0) {
            normalVisibility = directDiscount ? 8 : normalPriceVisibility;
            if (directDiscount) {
                promotionVisibility = 8;
            }
        } else {
            normalVisibility = 0;
            promotionVisibility = 0;
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((j & 32) != 0) {
            this.btnIntoLive.setOnClickListener(this.mCallback104);
            this.mboundView6.setOnClickListener(this.mCallback105);
        }
        if ((j & 41) != 0) {
            this.btnIntoLive.setVisibility(liveVisibility);
            this.mboundView02.getRoot().setVisibility(promotionVisibility);
            this.mboundView03.getRoot().setVisibility(normalVisibility);
        }
        // A product change pushes the product into every child; each child then tracks its own
        // dirty bits.
        if ((j & 33) != 0) {
            GdBindAdapter.setLabeles(this.gdFloewBq, labels);
            GdBindAdapter.setGdBanner(this.goodsdetailVpImges, spuVo);
            this.mboundView01.getRoot().setVisibility(onsaleVisibility);
            this.mboundView01.setItkocproduct(spuVo);
            this.mboundView02.setItkocproduct(spuVo);
            this.mboundView03.setItkocproduct(spuVo);
            this.mboundView04.setReferProduct(spuVo);
        }
        // Mask 48 (click handler or invalidate) refreshes only the preference child's handler.
        if ((j & 48) != 0) {
            this.mboundView04.setClick(click);
        }
        if ((j & 35) != 0) {
            GdBindAdapter.setName(this.mboundView3, slogan, englishName, brandName, spuName, logo);
        }
        // Both adapters receive the same three prices, but in different argument orders.
        if ((j & 45) != 0) {
            GdBindAdapter.setVis(this.mboundView4, jdPrice, tmallPrice, showPrice);
            GdBindAdapter.pkPrice(this.priceCompareStr, showPrice, jdPrice, tmallPrice);
        }
        // The children run after the product and click handler have been pushed into them, so they
        // bind the new values in this same pass.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView03);
        executeBindingsOn(this.mboundView04);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean productJavaLangObjectNull;
        switch (sourceId) {
            // Live button: calls toLive with the SKU's live id only when the product has an SKU.
            case 1:
                KocSpuVo kocspuvo = this.mItkocproduct;
                GoodsDetailAct.GdClick click = this.mClick;
                productJavaLangObjectNull = true;
                if ((click != null ? true : false) && (kocspuvo != null ? true : false)) {
                    KocSkuBean kocSku = kocspuvo.getKocSku();
                    if (kocSku == null) {
                        productJavaLangObjectNull = false;
                    }
                    if (productJavaLangObjectNull) {
                        click.toLive(kocSku.getLiveId());
                    }
                    return;
                }
                return;
            // Share view: passes the product name, its chain address and a fixed 0 to shareAdress.
            case 2:
                KocSpuVo spuVo = this.mItkocproduct;
                GoodsDetailAct.GdClick click2 = this.mClick;
                if ((click2 != null ? true : false) && (spuVo != null ? true : false)) {
                    click2.shareAdress(spuVo.getName(), spuVo.getChainAddress(), 0);
                    return;
                }
                return;
            default:
        }
    }

    @NonNull
    public static ItemtopGoodsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemtopGoodsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates and returns the binding generated for
        // this layout.
        return (ItemtopGoodsdetailBinding) DataBindingUtil.inflate(inflater, R.layout.itemtop_goodsdetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemtopGoodsdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemtopGoodsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.itemtop_goodsdetail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemtopGoodsdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemtopGoodsdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as variant 0 of this layout. Any other view, including an
        // untagged one, throws a RuntimeException that names the tag found.
        if ("layout/itemtop_goodsdetail_0".equals(view.getTag())) {
            return new ItemtopGoodsdetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // All included layouts live in root slot 0 and take slots 8 to 11 in order: on-sale,
        // promotion, normal, then preference. The icon_activity id comes from the cart module's R,
        // while the index text id comes from this module's R.
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_gd_price_onsale", "item_gd_price_promotion", "item_gd_price_normal", "item_gd_prefer"}, new int[]{8, 9, 10, 11}, new int[]{R.layout.item_gd_price_onsale, R.layout.item_gd_price_promotion, R.layout.item_gd_price_normal, R.layout.item_gd_prefer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.example.cart.R.id.icon_activity, 12);
        sViewsWithIds.put(R.id.goodsdetail_text_index, 13);
    }
}
