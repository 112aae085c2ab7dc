/*
 * Binds one cart item row of an order confirmation list. It copies a cart item's brand and product
 * names, SKU prices, specification values, product picture and seller icon and nickname into the
 * row's views, and sends taps on the seller icon, the seller name and one image view to a click
 * handler. Setters and property-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the view groups
 * whose mask they hit. Bits 0x1, 0x2, 0x4 and 0x8 mark changes of the item's kocSku, its brand,
 * the item itself and its koc; 0x10 marks a new click handler and 0x20 a full invalidation.
 */
package com.example.cart.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cart.R;
import com.example.cart.activity.OrderSureAct;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.OrderBeforeVo;
import com.lanrolio.kexin.bean.order.KocBean;

/**
 * Implementing the callback listener interface lets the three click wrappers built in the
 * constructor call back into _internalCallbackOnClick, each with its own source id.
 */
public class ItemOrdersureGood1Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views 9 and 10 have ids but no bound expressions. Listing them here lets mapBindings put
     * them at those indices, and the constructor leaves their tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ordersure_lin_p, 9);
        sViewsWithIds.put(R.id.ordersure_text_goodsnum, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This image view has no data bound to it. executeBindings only gives it mCallback192, the
     * click wrapper with source id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Receives the item's koc icon through BindAdapter.headImage. On tap it fires mCallback190,
     * source id 1.
     */
    @NonNull
    public final CircleImageView ordersureImgKocicon;
    @NonNull
    public final LinearLayout ordersureLinP;
    /**
     * Its title comes from BindAdapter.setGoodsTitle, which gets the brand's English name, the
     * brand name and the kocSpu name, any of which may be null.
     */
    @NonNull
    public final TextView ordersureTextGoodsname;
    @NonNull
    public final TextView ordersureTextGoodsnum;
    /**
     * Shows the koc nickname, or the nulls string when the nickname is missing. On tap it fires
     * mCallback191, source id 2.
     */
    @NonNull
    public final TextView ordersureTextKocname;
    /**
     * Receives kocSku.showPrice through BindAdapter.scalPrice1. The value is null when the item or
     * its kocSku is null.
     */
    @NonNull
    public final TextView ordersureTextNewprice;
    /**
     * Receives kocSku.price as text. Its visibility is passed to BindAdapter.setOvVisible together
     * with showPrice.
     */
    @NonNull
    public final TextView ordersureTextOldprice;
    /**
     * Receives the five specification values through BindAdapter.setsku. Each missing value has
     * already been replaced by the nulls string.
     */
    @NonNull
    public final TextView ordersureTextSpeces;
    /**
     * Loads kocSku.minPic through BindAdapter.loadImage.
     */
    @NonNull
    public final RoundedImageView ordersureitemImgGoodsicon;
    // variables
    @Nullable
    private OrderSureAct.OrderSureClick mClick;
    /**
     * setCartitem registers this item in observable slot 2. executeBindings and the click callback
     * read the field afresh each time, so it may be null, and every read through it is guarded.
     */
    @Nullable
    private OrderBeforeVo.DataBean.StoresBean.CartItemListBean mCartitem;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    /**
     * The ids 1 to 3 given to these wrappers become the sourceId values that
     * _internalCallbackOnClick switches on: mCallback190 is id 1, mCallback191 is id 2 and
     * mCallback192 is id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 4 passed to super is the number of observable slots, matching localFieldId 0 to 3 in
     * onFieldChange. The 11 given to mapBindings is the count of view indices 0 to 10 it fills.
     */
    public ItemOrdersureGood1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view with a binding expression has its tag reset to null once it is mapped. The
        // views at 9 and 10 keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.ordersureImgKocicon = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[2];
        this.ordersureImgKocicon.setTag(null);
        this.ordersureLinP = (android.widget.LinearLayout) bindings[9];
        this.ordersureTextGoodsname = (android.widget.TextView) bindings[5];
        this.ordersureTextGoodsname.setTag(null);
        this.ordersureTextGoodsnum = (android.widget.TextView) bindings[10];
        this.ordersureTextKocname = (android.widget.TextView) bindings[3];
        this.ordersureTextKocname.setTag(null);
        this.ordersureTextNewprice = (android.widget.TextView) bindings[8];
        this.ordersureTextNewprice.setTag(null);
        this.ordersureTextOldprice = (android.widget.TextView) bindings[7];
        this.ordersureTextOldprice.setTag(null);
        this.ordersureTextSpeces = (android.widget.TextView) bindings[6];
        this.ordersureTextSpeces.setTag(null);
        this.ordersureitemImgGoodsicon = (com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView) bindings[1];
        this.ordersureitemImgGoodsicon.setTag(null);
        // Links the root view to this binding object, which the framework uses to find the binding
        // again from the view.
        setRootTag(root);
        // listeners
        mCallback192 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback191 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback190 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass, so every view is filled even before any variable is set.
        // With no item, for example, the specification view gets five copies of the nulls string
        // and the price and picture adapters get nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone falls inside every mask executeBindings
                // tests, so all data blocks and the listener block run, and any bits already set,
                // including the initial -1L, add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setClick, although no mask in
            // executeBindings reads that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 9 are the variable ids that setClick and setCartitem pass to
        // notifyPropertyChanged. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout. A value of the wrong type for 13 or 9 fails with
        // ClassCastException at the cast.
        if (13 == variableId) {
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

    public void setClick(@Nullable OrderSureAct.OrderSureClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x10. A new handler takes effect because the click
            // callback reads mClick at tap time, not because any view is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public OrderSureAct.OrderSureClick getClick() {
        return mClick;
    }
    public void setCartitem(@Nullable OrderBeforeVo.DataBean.StoresBean.CartItemListBean Cartitem) {
        // Registering slot 2 before the field is stored moves the slot's change listener from the
        // previous item to this one, so the new item's later property changes arrive as
        // onFieldChange case 2. Passing null only drops the listener.
        updateRegistration(2, Cartitem);
        this.mCartitem = Cartitem;
        synchronized(this) {
            // 0x4 lies in masks 0x25, 0x26 and 0x2c, so a new item refreshes every data-driven
            // view: prices, specs, picture, title, seller icon and nickname.
            mDirtyFlags |= 0x4L;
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
        // updateRegistration fills these slots: 0 with kocSku and 1 with brand in executeBindings,
        // 2 with the item in setCartitem, and 3 with koc in executeBindings. Returning true tells
        // the base class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCartitemKocSku((KocSkuBean) object, fieldId);
            case 1 :
                return onChangeCartitemBrand((BrandBean) object, fieldId);
            case 2 :
                return onChangeCartitem((OrderBeforeVo.DataBean.StoresBean.CartItemListBean) object, fieldId);
            case 3 :
                return onChangeCartitemKoc((KocBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartitemKocSku(KocSkuBean CartitemKocSku, int fieldId) {
        // Only fieldId 0, the id that stands for all properties, counts as a change here. A notice
        // about one named property returns false and leaves the views unchanged. Bit 0x1 lies only
        // in mask 0x25, so only prices, specs and picture are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartitemBrand(BrandBean CartitemBrand, int fieldId) {
        // Bit 0x2 lies only in mask 0x26, so a brand change rebuilds just the goods title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartitem(OrderBeforeVo.DataBean.StoresBean.CartItemListBean Cartitem, int fieldId) {
        // Same as setCartitem's bit: a whole-item change refreshes all three data blocks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartitemKoc(KocBean CartitemKoc, int fieldId) {
        // Bit 0x8 lies only in mask 0x2c, so a koc change redoes just the seller icon and
        // nickname.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartitemKocSkuSpecification3ValueName = null;
        java.lang.String cartitemBrandEnglishName = null;
        java.math.BigDecimal cartitemKocSkuPrice = null;
        java.math.BigDecimal cartitemKocSkuShowPrice = null;
        java.lang.String cartitemKocSkuSpecification1ValueName = null;
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        java.lang.String cartitemBrandName = null;
        java.lang.String cartitemKocIcon = null;
        java.lang.String cartitemKocSkuSpecification5ValueName = null;
        java.lang.String cartitemKocSkuSpecification2ValueName = null;
        java.lang.String cartitemKocSkuSpecification4ValueName = null;
        java.lang.String cartitemKocSkuMinPic = null;
        boolean cartitemKocSkuSpecification1ValueNameNull = false;
        boolean cartitemKocSkuSpecification4ValueNameNull = false;
        java.lang.String cartitemKocSpuName = null;
        boolean cartitemKocSkuSpecification2ValueNameNull = false;
        boolean cartitemKocSkuSpecification3ValueNameNull = false;
        OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartitem = mCartitem;
        boolean cartitemKocNickNameNull = false;
        java.lang.String cartitemKocSkuSpecification2ValueNamecartitemKocSkuSpecificationValue2 = null;
        boolean cartitemKocSkuSpecification5ValueNameNull = false;
        java.lang.String cartitemKocNickName = null;
        java.lang.String cartitemKocSkuSpecification5ValueNamecartitemKocSkuSpecificationValue5 = null;
        java.lang.String cartitemKocSkuSpecification3ValueNamecartitemKocSkuSpecificationValue3 = null;
        java.lang.String cartitemKocSkuSpecification1ValueNamecartitemKocSkuSpecificationValue1 = null;
        java.lang.String cartitemKocSkuSpecification4ValueNamecartitemKocSkuSpecificationValue4 = null;
        KocSkuBean cartitemKocSku = null;
        java.lang.String cartitemKocNamecartitemKocNickName = null;
        BrandBean cartitemBrand = null;
        OrderBeforeVo.DataBean.StoresBean.CartItemListBean.KocSpuBean cartitemKocSpu = null;
        com.lanrolio.kexin.bean.order.KocBean cartitemKoc = null;

        // 0x2f is every bit except 0x10, so a change of click handler alone reads no item data.
        if ((dirtyFlags & 0x2fL) != 0) {


            // The title block runs for invalidation, item or brand changes (0x20 | 0x4 | 0x2).
            // kocSpu is read here because only the title uses it.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (cartitem != null) {
                        // read cartitem.brand
                        cartitemBrand = cartitem.getBrand();
                        // read cartitem.kocSpu
                        cartitemKocSpu = cartitem.getKocSpu();
                    }
                // Slot 1 is registered again on each pass so it follows whatever brand the item
                // holds now. When the item or its brand is null, the slot is cleared.
                updateRegistration(1, cartitemBrand);


                    if (cartitemKocSpu != null) {
                        // read cartitem.kocSpu.name
                        cartitemKocSpuName = cartitemKocSpu.getName();
                    }
                    if (cartitemBrand != null) {
                        // read cartitem.brand.name
                        cartitemBrandName = cartitemBrand.getName();
                        // read cartitem.brand.englishName
                        cartitemBrandEnglishName = cartitemBrand.getEnglishName();
                    }
            }

        // The SKU block runs for invalidation, item or kocSku changes (0x20 | 0x4 | 0x1). When the
        // item or its kocSku is null, every SKU value stays null.
        if ((dirtyFlags & 0x25L) != 0) {

                    if (cartitem != null) {
                        // read cartitem.kocSku
                        cartitemKocSku = cartitem.getKocSku();
                    }
                // Slot 0 follows the current kocSku in the same way slot 1 follows the brand, so a
                // whole-kocSku change lands in onChangeCartitemKocSku.
                updateRegistration(0, cartitemKocSku);


                    if (cartitemKocSku != null) {
                        // read cartitem.kocSku.specification1ValueName
                        cartitemKocSkuSpecification1ValueName = cartitemKocSku.getSpecification1ValueName();
                        // read cartitem.kocSku.specification4ValueName
                        cartitemKocSkuSpecification4ValueName = cartitemKocSku.getSpecification4ValueName();
                        // read cartitem.kocSku.showPrice
                        cartitemKocSkuShowPrice = cartitemKocSku.getShowPrice();
                        // read cartitem.kocSku.price
                        cartitemKocSkuPrice = cartitemKocSku.getPrice();
                        // read cartitem.kocSku.minPic
                        cartitemKocSkuMinPic = cartitemKocSku.getMinPic();
                        // read cartitem.kocSku.specification2ValueName
                        cartitemKocSkuSpecification2ValueName = cartitemKocSku.getSpecification2ValueName();
                        // read cartitem.kocSku.specification3ValueName
                        cartitemKocSkuSpecification3ValueName = cartitemKocSku.getSpecification3ValueName();
                        // read cartitem.kocSku.specification5ValueName
                        cartitemKocSkuSpecification5ValueName = cartitemKocSku.getSpecification5ValueName();
                    }


                    // read cartitem.kocSku.specification1ValueName == null
                    cartitemKocSkuSpecification1ValueNameNull = (cartitemKocSkuSpecification1ValueName) == (null);
                    // read cartitem.kocSku.specification4ValueName == null
                    cartitemKocSkuSpecification4ValueNameNull = (cartitemKocSkuSpecification4ValueName) == (null);
                    // read cartitem.kocSku.specification2ValueName == null
                    cartitemKocSkuSpecification2ValueNameNull = (cartitemKocSkuSpecification2ValueName) == (null);
                    // read cartitem.kocSku.specification3ValueName == null
                    cartitemKocSkuSpecification3ValueNameNull = (cartitemKocSkuSpecification3ValueName) == (null);
                    // read cartitem.kocSku.specification5ValueName == null
                    cartitemKocSkuSpecification5ValueNameNull = (cartitemKocSkuSpecification5ValueName) == (null);
                // Bits 0x40 through 0x8000 record, in the local copy only, which side of each null
                // test was taken. They last only for this pass, because mDirtyFlags has already
                // been cleared.
                if((dirtyFlags & 0x25L) != 0) {
                    if(cartitemKocSkuSpecification1ValueNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(cartitemKocSkuSpecification4ValueNameNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(cartitemKocSkuSpecification2ValueNameNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(cartitemKocSkuSpecification3ValueNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // After these tests each null specification value is swapped for the nulls string
                // taken from the speces view's resources, so setsku always gets five non-null
                // strings. For example, a SKU with only specification1ValueName set yields that
                // name plus four copies of the nulls string.
                if((dirtyFlags & 0x25L) != 0) {
                    if(cartitemKocSkuSpecification5ValueNameNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read cartitem.kocSku.specification1ValueName == null ? @string/nulls : cartitem.kocSku.specification1ValueName
                    cartitemKocSkuSpecification1ValueNamecartitemKocSkuSpecificationValue1 = ((cartitemKocSkuSpecification1ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification1ValueName));
                    // read cartitem.kocSku.specification4ValueName == null ? @string/nulls : cartitem.kocSku.specification4ValueName
                    cartitemKocSkuSpecification4ValueNamecartitemKocSkuSpecificationValue4 = ((cartitemKocSkuSpecification4ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification4ValueName));
                    // read cartitem.kocSku.specification2ValueName == null ? @string/nulls : cartitem.kocSku.specification2ValueName
                    cartitemKocSkuSpecification2ValueNamecartitemKocSkuSpecificationValue2 = ((cartitemKocSkuSpecification2ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification2ValueName));
                    // read cartitem.kocSku.specification3ValueName == null ? @string/nulls : cartitem.kocSku.specification3ValueName
                    cartitemKocSkuSpecification3ValueNamecartitemKocSkuSpecificationValue3 = ((cartitemKocSkuSpecification3ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification3ValueName));
                    // read cartitem.kocSku.specification5ValueName == null ? @string/nulls : cartitem.kocSku.specification5ValueName
                    cartitemKocSkuSpecification5ValueNamecartitemKocSkuSpecificationValue5 = ((cartitemKocSkuSpecification5ValueNameNull) ? (ordersureTextSpeces.getResources().getString(R.string.nulls)) : (cartitemKocSkuSpecification5ValueName));
            }

        // The seller block runs for invalidation, item or koc changes (0x20 | 0x4 | 0x8).
        if ((dirtyFlags & 0x2cL) != 0) {

                    if (cartitem != null) {
                        // read cartitem.koc
                        cartitemKoc = cartitem.getKoc();
                    }
                // Slot 3 follows the item's current koc, so a whole-koc change lands in
                // onChangeCartitemKoc.
                updateRegistration(3, cartitemKoc);


                    if (cartitemKoc != null) {
                        // read cartitem.koc.icon
                        cartitemKocIcon = cartitemKoc.getIcon();
                        // read cartitem.koc.nickName
                        cartitemKocNickName = cartitemKoc.getNickName();
                    }


                    // read cartitem.koc.nickName == null
                    cartitemKocNickNameNull = (cartitemKocNickName) == (null);
                // As with the specifications, a null nickname becomes the nulls string, here taken
                // from the kocname view's resources. The icon is passed on as is, even when null.
                if((dirtyFlags & 0x2cL) != 0) {
                    if(cartitemKocNickNameNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read cartitem.koc.nickName == null ? @string/nulls : cartitem.koc.nickName
                    cartitemKocNamecartitemKocNickName = ((cartitemKocNickNameNull) ? (ordersureTextKocname.getResources().getString(R.string.nulls)) : (cartitemKocNickName));
            }
        }

        // Only a full invalidation attaches the three listeners, which then stay for the binding's
        // life. A new item or handler needs no reattach, because the callback reads both fields on
        // each tap.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback192);
            this.ordersureImgKocicon.setOnClickListener(mCallback190);
            this.ordersureTextKocname.setOnClickListener(mCallback191);
        }
        // The seller icon and nickname are written under the same 0x2c mask that computed them, so
        // both always come from the same koc.
        if ((dirtyFlags & 0x2cL) != 0) {

            BindAdapter.headImage(this.ordersureImgKocicon, cartitemKocIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordersureTextKocname, cartitemKocNamecartitemKocNickName);
        }
        // The title gets all three names together. A null brand or kocSpu passes nulls for its
        // parts.
        if ((dirtyFlags & 0x26L) != 0) {

            BindAdapter.setGoodsTitle(this.ordersureTextGoodsname, cartitemBrandEnglishName, cartitemBrandName, cartitemKocSpuName);
        }
        // Prices, specs and picture come from one kocSku read. A null item or kocSku sends null
        // prices and picture and five nulls strings.
        if ((dirtyFlags & 0x25L) != 0) {

            BindAdapter.scalPrice1(this.ordersureTextNewprice, cartitemKocSkuShowPrice);
            BindAdapter.setOldPrice(this.ordersureTextOldprice, cartitemKocSkuPrice);
            // Gets both prices, so the old-price view's visibility can depend on both values
            // together.
            BindAdapter.setOvVisible(this.ordersureTextOldprice, cartitemKocSkuPrice, cartitemKocSkuShowPrice);
            BindAdapter.setsku(this.ordersureTextSpeces, cartitemKocSkuSpecification1ValueNamecartitemKocSkuSpecificationValue1, cartitemKocSkuSpecification2ValueNamecartitemKocSkuSpecificationValue2, cartitemKocSkuSpecification3ValueNamecartitemKocSkuSpecificationValue3, cartitemKocSkuSpecification4ValueNamecartitemKocSkuSpecificationValue4, cartitemKocSkuSpecification5ValueNamecartitemKocSkuSpecificationValue5);
            BindAdapter.loadImage(this.ordersureitemImgGoodsicon, cartitemKocSkuMinPic);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click.toKoc(cartitem.koc.uuid)
        java.lang.String cartitemKocUuid = null;
        // cartitem.koc
        com.lanrolio.kexin.bean.order.KocBean cartitemKoc = null;
        // click
        com.example.cart.activity.OrderSureAct.OrderSureClick click = mClick;
        // cartitem
        OrderBeforeVo.DataBean.StoresBean.CartItemListBean cartitem = mCartitem;


        // All three sources do the same thing: ids 1 (seller icon), 2 (seller name) and 3 (image
        // view 4) each pass the item's koc uuid to toKoc. Nothing happens when the handler, the
        // item or its koc is null, and an unknown id is ignored. A null uuid is still passed on.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                        if (cartitem != null) {
                            // read cartitem.koc
                            cartitemKoc = cartitem.getKoc();
                        }

                    if (cartitemKoc != null) {
                        // read cartitem.koc.uuid
                        cartitemKocUuid = cartitemKoc.getUuid();


                        click.toKoc(cartitemKocUuid);
                    }
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                        if (cartitem != null) {
                            // read cartitem.koc
                            cartitemKoc = cartitem.getKoc();
                        }

                    if (cartitemKoc != null) {
                        // read cartitem.koc.uuid
                        cartitemKocUuid = cartitemKoc.getUuid();


                        click.toKoc(cartitemKocUuid);
                    }
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                        if (cartitem != null) {
                            // read cartitem.koc
                            cartitemKoc = cartitem.getKoc();
                        }

                    if (cartitemKoc != null) {
                        // read cartitem.koc.uuid
                        cartitemKocUuid = cartitemKoc.getUuid();


                        click.toKoc(cartitemKocUuid);
                    }
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component. When root is given, attachToRoot decides whether the new
     * row is added to it.
     */
    @NonNull
    public static ItemOrdersureGood1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureGood1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_ordersure_good1 and returns the binding typed as this
        // class.
        return android.databinding.DataBindingUtil.<ItemOrdersureGood1Binding>inflate(inflater, R.layout.item_ordersure_good1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersureGood1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureGood1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_ordersure_good1, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersureGood1Binding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersureGood1Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_ordersure_good1_0, which marks a view inflated
        // from this layout. Any other tag, or none, throws RuntimeException with the tag that was
        // found.
        if (!"layout/item_ordersure_good1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersureGood1Binding(bindingComponent, view);
    }
}
