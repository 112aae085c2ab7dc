/*
 * Fills one goods row from a cart item: image, title, spec text, sale price, count and custom
 * text, plus a click target that hands the item to a handler. Each setter stores its value, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes those bits, recomputes
 * only the values whose masks they hit, and writes them to the views. The item and its kocSku and
 * brand objects are observed in slots 2, 0 and 1, so their change notifications come through
 * onFieldChange and set bits of their own. Instances come from bind or inflate, which check the
 * root view's tag before the views are mapped.
 */
package com.example.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cart.R;
import com.example.cart.activity.OrderSureAct;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.widgets.AlineTagStreamTag;

import java.math.BigDecimal;

/**
 * Implementing OnClickListener.Listener lets mCallback1 send clicks on mboundView7 back into this
 * object's _internalCallbackOnClick.
 */
public class ItemOrdersureGoodsinfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding tag are found by id instead: ordersureTextOldprice goes to slot 9
        // and lineLabels to slot 10 of the mapped array. Neither view gets a value in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ordersure_text_oldprice, 9);
        sViewsWithIds.put(com.example.mine.R.id.line_labels, 10);
    }
    // views
    @NonNull
    public final AlineTagStreamTag lineLabels;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView ordersureTextGoodsname;
    @NonNull
    public final TextView ordersureTextGoodsnum;
    @NonNull
    public final TextView ordersureTextOldprice;
    @NonNull
    public final TextView ordersureTextSaleprice;
    @NonNull
    public final TextView ordersureTextSpeces;
    /**
     * Built once in the constructor and never replaced. It holds no item itself, so each click
     * sees whatever mClick and mCartitem are at that moment.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    public final RoundedImageView ordersureitemImgGoodsicon;
    // variables
    @Nullable
    private long mIsGroup;
    /**
     * Read only when a click arrives, never in executeBindings.
     */
    @Nullable
    private OrderSureAct.OrderSureClick mClick;
    /**
     * Observed in slot 2 through setCartitem, so its change notifications reach onChangeCartitem.
     */
    @Nullable
    private OrderBeforeVo.DataBean.StoresBean.CartItemListBean mCartitem;

    @NonNull
    public static ItemOrdersureGoodsinfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureGoodsinfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrdersureGoodsinfoBinding)DataBindingUtil.<ItemOrdersureGoodsinfoBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_ordersure_goodsinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersureGoodsinfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureGoodsinfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies on
        // this path too.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_ordersure_goodsinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersureGoodsinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrdersureGoodsinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout has a different tag and is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/item_ordersure_goodsinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersureGoodsinfoBinding(bindingComponent, view);
    }

    public ItemOrdersureGoodsinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 for the item's kocSku, 1 for its brand and 2
        // for the item, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree and fills an 11-entry array from the layout's binding tags and
        // sViewsWithIds. The array index decides which field gets which view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.lineLabels = (AlineTagStreamTag) bindings[10];
                this.mboundView0 = (LinearLayout) bindings[0];
                // Each view found by its binding tag has that tag cleared once it is mapped.
                // ordersureTextOldprice and lineLabels, found through sViewsWithIds, are left as
                // they are.
                this.mboundView0.setTag(null);
                this.mboundView4 = (ImageView) bindings[4];
                this.mboundView4.setTag(null);
                this.mboundView7 = (LinearLayout) bindings[7];
                this.mboundView7.setTag(null);
                this.mboundView8 = (TextView) bindings[8];
                this.mboundView8.setTag(null);
                this.ordersureTextGoodsname = (TextView) bindings[2];
                this.ordersureTextGoodsname.setTag(null);
                this.ordersureTextGoodsnum = (TextView) bindings[6];
                this.ordersureTextGoodsnum.setTag(null);
                this.ordersureTextOldprice = (TextView) bindings[9];
                this.ordersureTextSaleprice = (TextView) bindings[5];
                this.ordersureTextSaleprice.setTag(null);
                this.ordersureTextSpeces = (TextView) bindings[3];
                this.ordersureTextSpeces.setTag(null);
                this.ordersureitemImgGoodsicon = (RoundedImageView) bindings[1];
                this.ordersureitemImgGoodsicon.setTag(null);
                // Stores this binding on the root view so it can be looked up from that view
                // later.
                setRootTag(root);
        // listeners
                mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask executeBindings tests,
                // so this bit alone refreshes each view, and the branch bits are derived again
                // from it.
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x10 from setClick, even though that bit drives no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast.
        if (32 == variableId) {
            setIsGroup((Long) variable);
        }
        else if (13 == variableId) {
            setClick((OrderSureAct.OrderSureClick) variable);
        }
        else if (9 == variableId) {
            setCartitem((OrderBeforeVo.DataBean.StoresBean.CartItemListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 feeds mask 0x48 (mboundView4 visibility) and mask 0x4d (price). For example, -1
     * hides mboundView4 and selects showPrice, while any other value such as 0 shows it and
     * selects groupBuyPrice.
     */
    public void setIsGroup(@Nullable long isGroup) {
        this.mIsGroup = isGroup;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public long getIsGroup() {
        return mIsGroup;
    }
    /**
     * Bit 0x10 appears in no mask that executeBindings tests. Nothing is redrawn, because the
     * click callback reads mClick at click time.
     */
    public void setClick(@Nullable OrderSureAct.OrderSureClick click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    public void setCartitem(@Nullable OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartitem) {
        // Points slot 2 at the new item before storing it, so that item's notifications reach
        // onChangeCartitem and the previous item's no longer do.
        updateRegistration(2, cartitem);
        this.mCartitem = cartitem;
        synchronized(this) {
            // Bit 0x4 is in masks 0x44, 0x45, 0x46, 0x4d and 0x64. A new item therefore refreshes
            // the count, specs, image, title, price and custom text.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public OrderBeforeVo.DataBean.StoresBean.CartItemListBean getCartitem() {
        return mCartitem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. Returning true tells the base class a rebind is needed; returning
        // false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeCartitemKocSku((KocSkuBean) object, fieldId);
            case 1 :
                return onChangeCartitemBrand((BrandBean) object, fieldId);
            case 2 :
                return onChangeCartitem((OrderBeforeVo.DataBean.StoresBean.CartItemListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartitemKocSku(KocSkuBean CartitemKocSku, int fieldId) {
        // Field id 0 means the whole sku reported a change. Bit 0x1 reaches masks 0x45 and 0x4d,
        // which cover specs, image and price. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartitemBrand(BrandBean CartitemBrand, int fieldId) {
        // Bit 0x2 is only in mask 0x46, so a brand change redraws just the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartitem(OrderBeforeVo.DataBean.StoresBean.CartItemListBean Cartitem, int fieldId) {
        // A whole-item notification sets the same bit as setCartitem and refreshes the same views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. Setters that run during this pass then set
        // new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long isGroup = mIsGroup;
        OrderSureAct.OrderSureClick click = mClick;
        OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartitem = mCartitem;
        // These defaults (null, false, 0) are what reach the views when the item or its parts are
        // null. For example, the count is formatted as 0.
        boolean isGroupZero = false;
        int isGroupZeroGone = 0;
        java.lang.String cartitemBrandName = null;
        int cartitemCount = 0;
        java.lang.String cartitemBrandEnglishName = null;
        java.lang.String cartSpuName = null;
        KocSkuBean cartitemKocSku = null;
        BrandBean cartitemBrand = null;
        OrderBeforeVo.DataBean.StoresBean.CartItemListBean.KocSpuBean cartitemKocSpu = null;
        boolean cartitemHasZdy = false;
        int android1 = 0;
        java.lang.String cartitemCountStringFormat = null;
        java.lang.String cartitemKocSkuMinPic = null;
        java.lang.String cartitemKocSkuSpecification1ValueName = null;
        java.lang.String cartitemKocSkuSpecification2ValueName = null;
        java.lang.String cartitemKocSkuSpecification3ValueName = null;
        java.lang.String cartitemKocSkuSpecification4ValueName1 = null;
        java.lang.String cartitemKocSkuSpecification5ValueName = null;
        boolean cartitemKocSkuSpecification1ValueNameNull = false;
        boolean cartitemKocSkuSpecification2ValueNameNull = false;
        boolean cartitemKocSkuSpecification3ValueNameNull = false;
        boolean cartitemKocSkuSpecification4ValueNameNull = false;
        boolean cartitemKocSkuSpecification5ValueNameNull = false;
        java.lang.String cartitemKocSkuSpecification1ValueNameOrdersureTextSpecesResourcesString = null;
        java.lang.String cartitemKocSkuSpecification2ValueNameOrdersureTextSpecesResourcesString = null;
        java.lang.String cartitemKocSkuSpecification3ValueNameOrdersureTextSpecesResourcesString = null;
        java.lang.String cartitemKocSkuSpecification4ValueNameOrdersureTextSpecesResourcesString = null;
        java.lang.String cartitemKocSkuSpecification5ValueNameOrdersureTextSpecesResourcesString = null;
        java.lang.String zdyStr = null;
        boolean zdyStrEmpty = false;
        java.lang.String zdyStrText = null;
        BigDecimal cartitemKocSkuGroupBuyPrice = null;
        BigDecimal cartitemKocSkuShowPrice = null;
        BigDecimal skuPriceFinal = null;


        // Covers bits 0x1, 0x4, 0x8 and 0x40: every input that can change the chosen price or
        // mboundView4's visibility.
        if ((dirtyFlags & 0x4dl) != 0) {



                    if ((dirtyFlags & 0x48l) != 0) {
                            if(isGroup==-1) {
                                    dirtyFlags |= 0x4000l;
                            }
                            else {
                                    dirtyFlags |= 0x2000l;
                            }
                    }
                // Chooses the price to read: bit 0x10000 when isGroup is -1, so showPrice is read,
                // otherwise 0x8000, so groupBuyPrice is read. The block tested with 0x18000 uses
                // these bits.
                if((dirtyFlags & 0x4dl) != 0) {
                    if(isGroup==-1) {
                            dirtyFlags |= 0x10000l;
                    }
                    else {
                            dirtyFlags |= 0x8000l;
                    }
                }

                    // Despite its name, isGroupZero is true only when isGroup equals -1.
                    isGroupZero = (isGroup) == (-1L);
                    if ((dirtyFlags & 0x48l) != 0) {
                        // -1 gives GONE; every other value, 0 included, gives VISIBLE.
                        isGroupZeroGone = (isGroupZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    }
        }

        // Entered for any of bits 0x1, 0x2, 0x4, 0x20 or 0x40. A change to isGroup alone skips
        // this block.
        if ((dirtyFlags & 0x67l) != 0) {


                    if ((dirtyFlags & 0x46l) != 0) {


                            // With a null item, spu and brand stay null and the title adapter
                            // receives three nulls.
                            if (cartitem != null) {
                                    // read cartitem.kocSpu
                                    cartitemKocSpu = cartitem.getKocSpu();
                                    // read cartitem.brand
                                    cartitemBrand = cartitem.getBrand();
                            }

                            // Points slot 1 at the current brand, so later changes to that brand
                            // set bit 0x2. A null brand leaves the slot watching nothing.
                            updateRegistration(1, cartitemBrand);

                            if (cartitemKocSpu != null) {
                                    // read cartitem.kocSpu.name
                                    cartSpuName = cartitemKocSpu.getName();
                            }

                            if (cartitemBrand != null) {
                                    // read cartitem.brand.name
                                    cartitemBrandName = cartitemBrand.getName();
                                    // read cartitem.brand.englishName
                                    cartitemBrandEnglishName = cartitemBrand.getEnglishName();
                            }
                    }
                if ((dirtyFlags & 0x44l) != 0) {


                    if (cartitem != null) {
                        // read cartitem.hasZdy()
                        cartitemHasZdy = cartitem.hasZdy();
                        // read cartitem.count
                        cartitemCount = cartitem.getCount();
                    }
                    if((dirtyFlags & 0x44l) != 0) {
                        if(cartitemHasZdy) {
                                dirtyFlags |= 0x1000000l;
                        }
                        else {
                                dirtyFlags |= 0x800000l;
                        }
                    }

                        // mboundView7 shows only when hasZdy() is true. A null item leaves it
                        // false and hides the row.
                        android1=((cartitemHasZdy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                     // read ordersureTextGoodsnum.getResources().getString(R.string.myorderlist_string_number)
                    cartitemCountStringFormat = java.lang.String.format(ordersureTextGoodsnum.getResources().getString(R.string.myorderlist_string_number), cartitemCount);
                }
                if ((dirtyFlags & 0x45l) != 0) {


                    if (cartitem != null) {
                        // read cartitem.kocSku
                        cartitemKocSku = cartitem.getKocSku();
                    }

                    // Points slot 0 at the current sku, so its notifications arrive as bit 0x1.
                    updateRegistration(0, cartitemKocSku);

                    if (cartitemKocSku != null) {
                        // read cartitem.kocSku.specification1ValueName
                        cartitemKocSkuSpecification1ValueName = cartitemKocSku.getSpecification1ValueName();
                        // read cartitem.kocSku.specification4ValueName
                        cartitemKocSkuSpecification4ValueName1 = cartitemKocSku.getSpecification4ValueName();
                        // read cartitem.kocSku.minPic
                        cartitemKocSkuMinPic = cartitemKocSku.getMinPic();
                        // read cartitem.kocSku.specification2ValueName
                        cartitemKocSkuSpecification2ValueName = cartitemKocSku.getSpecification2ValueName();
                        // read cartitem.kocSku.specification3ValueName
                        cartitemKocSkuSpecification3ValueName = cartitemKocSku.getSpecification3ValueName();
                        // read cartitem.kocSku.specification5ValueName
                        cartitemKocSkuSpecification5ValueName = cartitemKocSku.getSpecification5ValueName();
                    }

                        // These null tests decide, further down, whether each spec value or the
                        // R.string.nulls text is passed on.
                        cartitemKocSkuSpecification1ValueNameNull = cartitemKocSkuSpecification1ValueName == null;
                        cartitemKocSkuSpecification4ValueNameNull = cartitemKocSkuSpecification4ValueName1 == null;
                        cartitemKocSkuSpecification2ValueNameNull = cartitemKocSkuSpecification2ValueName == null;
                        cartitemKocSkuSpecification3ValueNameNull = cartitemKocSkuSpecification3ValueName == null;
                        cartitemKocSkuSpecification5ValueNameNull = cartitemKocSkuSpecification5ValueName == null;
                    if((dirtyFlags & 0x45l) != 0) {
                        if(cartitemKocSkuSpecification1ValueNameNull) {
                                dirtyFlags |= 0x400l;
                        }
                        else {
                                dirtyFlags |= 0x200l;
                        }
                    }
                    if((dirtyFlags & 0x45l) != 0) {
                        if(cartitemKocSkuSpecification4ValueNameNull) {
                                dirtyFlags |= 0x100000l;
                        }
                        else {
                                dirtyFlags |= 0x80000l;
                        }
                    }
                    if((dirtyFlags & 0x45l) != 0) {
                        if(cartitemKocSkuSpecification2ValueNameNull) {
                                dirtyFlags |= 0x1000l;
                        }
                        else {
                                dirtyFlags |= 0x800l;
                        }
                    }
                    if((dirtyFlags & 0x45l) != 0) {
                        if(cartitemKocSkuSpecification3ValueNameNull) {
                                dirtyFlags |= 0x100l;
                        }
                        else {
                                dirtyFlags |= 0x80l;
                        }
                    }
                    if((dirtyFlags & 0x45l) != 0) {
                        if(cartitemKocSkuSpecification5ValueNameNull) {
                                dirtyFlags |= 0x400000l;
                        }
                        else {
                                dirtyFlags |= 0x200000l;
                        }
                    }
                }
                // Runs for a new item, for field 104 of the item, or for a full invalidation.
                if ((dirtyFlags & 0x64l) != 0) {


                    if (cartitem != null) {
                        // read cartitem.zdyStr
                        zdyStr = cartitem.getZdyStr();
                    }

                        // TextUtils.isEmpty is true for both null and "", so a null item and a
                        // blank string are handled alike.
                        zdyStrEmpty = TextUtils.isEmpty(zdyStr);
                    if((dirtyFlags & 0x64l) != 0) {
                        if(zdyStrEmpty) {
                                dirtyFlags |= 0x40000l;
                        }
                        else {
                                dirtyFlags |= 0x20000l;
                        }
                    }
                }
        }
        // For example, spec1 "Red" with spec2 null yields "Red" and the nulls text. All five
        // strings are passed to setsku together.
        if ((dirtyFlags & 0x45l) != 0) {
                    // missing spec values are shown as R.string.nulls
                    cartitemKocSkuSpecification3ValueNameOrdersureTextSpecesResourcesString = ((cartitemKocSkuSpecification3ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification3ValueName));
                    cartitemKocSkuSpecification1ValueNameOrdersureTextSpecesResourcesString = ((cartitemKocSkuSpecification1ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification1ValueName));
                    cartitemKocSkuSpecification2ValueNameOrdersureTextSpecesResourcesString = ((cartitemKocSkuSpecification2ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification2ValueName));
                    cartitemKocSkuSpecification4ValueNameOrdersureTextSpecesResourcesString = ((cartitemKocSkuSpecification4ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification4ValueName1));
                    cartitemKocSkuSpecification5ValueNameOrdersureTextSpecesResourcesString = ((cartitemKocSkuSpecification5ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification5ValueName));
        }

        // Reads kocSku again because an isGroup-only change skips the item block above and leaves
        // cartitemKocSku null. Only the price picked by the branch bit is read.
        if ((dirtyFlags & 0x18000l) != 0) {
                if (cartitem != null) {
                    // read cartitem.kocSku
                    cartitemKocSku = cartitem.getKocSku();
                } 

                // Registers the same sku in slot 0 so that price changes still arrive as bit 0x1.
                updateRegistration(0, cartitemKocSku);

                    if ((dirtyFlags & 0x8000l) != 0) {
                        if (cartitemKocSku != null) {
                            // read cartitem.kocSku.groupBuyPrice
                            cartitemKocSkuGroupBuyPrice = cartitemKocSku.getGroupBuyPrice();
                        } 
                    }
                    if ((dirtyFlags & 0x10000l) != 0) {
                        if (cartitemKocSku != null) {
                            // read cartitem.kocSku.showPrice
                            cartitemKocSkuShowPrice = cartitemKocSku.getShowPrice();
                        } 
                    }
        }
            if ((dirtyFlags & 0x64l) != 0) {
                    // Empty or null custom text is shown as R.string.empty_str.
                    zdyStrText = (zdyStrEmpty) ? (mboundView8.getResources().getString(R.string.empty_str)) : zdyStr;
            }
            if((dirtyFlags & 0x4dl) != 0) {
                    // The branch bit used for the read matches isGroupZero here. For example,
                    // isGroup -1 with showPrice 99.00 and groupBuyPrice 79.00 binds 99.00, while
                    // isGroup 0 binds 79.00. With no sku the price is null.
                    skuPriceFinal=(isGroupZero) ? (cartitemKocSkuShowPrice):(cartitemKocSkuGroupBuyPrice);
            }
        // batch finished
        if ((dirtyFlags & 0x48l) != 0) {
            this.mboundView4.setVisibility(isGroupZeroGone);
        }
        if ((dirtyFlags & 0x40l) != 0) {
            // The listener object never changes, so it is attached only on full invalidation (bit
            // 0x40).
            this.mboundView7.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x44l) != 0) {
            // Visibility and count share mask 0x44 because both come from the item alone.
            this.mboundView7.setVisibility(android1);
            TextViewBindingAdapter.setText(this.ordersureTextGoodsnum, cartitemCountStringFormat);
        }
        if ((dirtyFlags & 0x64l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, zdyStrText);
        }
        if ((dirtyFlags & 0x46l) != 0) {
            // Receives the brand's English name, the brand name and the spu name, and any of them
            // may be null.
            BindAdapter.setGoodsTitle(this.ordersureTextGoodsname, cartitemBrandEnglishName, cartitemBrandName, cartSpuName);
        }
        if ((dirtyFlags & 0x4dl) != 0) {
            // Receives null when there is no item, no sku or no price.
            BindAdapter.scalPrice1(this.ordersureTextSaleprice, skuPriceFinal);
        }
        if ((dirtyFlags & 0x45l) != 0) {
            BindAdapter.setsku(this.ordersureTextSpeces, cartitemKocSkuSpecification1ValueNameOrdersureTextSpecesResourcesString, cartitemKocSkuSpecification2ValueNameOrdersureTextSpecesResourcesString, cartitemKocSkuSpecification3ValueNameOrdersureTextSpecesResourcesString, cartitemKocSkuSpecification4ValueNameOrdersureTextSpecesResourcesString, cartitemKocSkuSpecification5ValueNameOrdersureTextSpecesResourcesString);
            // Shares mask 0x45 with the spec text because both come from kocSku.
            BindAdapter.loadImage(this.ordersureitemImgGoodsicon, cartitemKocSkuMinPic);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        OrderSureAct.OrderSureClick click = mClick;
        // cartitem
        OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartitem = mCartitem;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A click does nothing while no handler is set.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Passes the handler the item held when the click happens, which may be null if none
            // was set.
            click.setZdy(cartitem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
