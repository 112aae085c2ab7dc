/*
 * Binds a product's data onto a card-like layout and drives an included bottom share-hint layout.
 * The views are the product picture, label flow, chain address, the koc user's avatar and
 * nickname, store name, title and prices. Setters store the variables and set bits in mDirtyFlags.
 * Change callbacks from registered observable beans arrive through onFieldChange and set further
 * bits. executeBindings then reads only the bean paths whose bits are set and pushes the results
 * through BindAdapter, GdBindAdapter and TextViewBindingAdapter. Access to the flag word is
 * synchronized, so setters and notifications can mark work while a bind pass is running.
 */
package com.example.goods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.example.goods.bindadpter.GdBindAdapter;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.KocProduct;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.LabelBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.FlowNewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Dirty bits: 0x1 mall, 0x2 product, 0x4 store, 0x8 kocSku, 0x10 brand, 0x20 koc, 0x40 included
 * binding, 0x80 share click, 0x100 btom array, 0x200 full invalidation. 0x400 and 0x800 are only
 * set on a local copy during a pass, to record which chain-address branch was taken.
 */
public class GdCardshareBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 24 binding slots in all. Slot 0, the root, contains one include of
        // btom_sharehint, whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"btom_sharehint"},
            new int[] {10},
            new int[] {R.layout.btom_sharehint});
        // These views have ids but no bound expressions; they get slots 11 to 23. Slots 1 to 9 are
        // views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd_cs_scroll, 11);
        sViewsWithIds.put(R.id.gd_rel_billpic, 12);
        sViewsWithIds.put(R.id.all_recommend, 13);
        sViewsWithIds.put(R.id.tv_recommend_description, 14);
        sViewsWithIds.put(R.id.gd_cs_price, 15);
        sViewsWithIds.put(R.id.gd_cs_flow, 16);
        sViewsWithIds.put(R.id.gd_lin_titleandcoupones, 17);
        sViewsWithIds.put(R.id.gd_cs_coupones, 18);
        sViewsWithIds.put(R.id.gd_cs_chain, 19);
        sViewsWithIds.put(R.id.gd_img_ercode, 20);
        sViewsWithIds.put(R.id.gd_cs_h1, 21);
        sViewsWithIds.put(R.id.gd_cs_kxlog, 22);
        sViewsWithIds.put(R.id.gd_share_close, 23);
    }
    // views
    @NonNull
    public final LinearLayout allRecommend;
    @NonNull
    public final LinearLayout gdCsChain;
    @NonNull
    public final TextView gdCsCoupones;
    @NonNull
    public final FlowNewLayout gdCsFlow;
    @NonNull
    public final TextView gdCsH1;
    @NonNull
    public final ImageView gdCsKxlog;
    @NonNull
    public final LinearLayout gdCsPrice;
    @NonNull
    public final TextView gdCsPriceold;
    @NonNull
    public final ScrollView gdCsScroll;
    @NonNull
    public final TextView gdCsShowprice;
    @NonNull
    public final RoundedImageView gdCsSkuimg;
    @NonNull
    public final TextView gdCsTitle;
    @NonNull
    public final FlowNewLayout gdGsBq;
    @NonNull
    public final ImageView gdImgErcode;
    @NonNull
    public final LinearLayout gdLinTitleandcoupones;
    @NonNull
    public final RelativeLayout gdRelBillpic;
    @NonNull
    public final ImageView gdShareClose;
    /**
     * The private mboundView fields are bound views with no id, reachable only by their slot
     * index.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView tvRecommendDescription;
    // variables
    @Nullable
    private KocProduct mProduct;
    /**
     * The share click handler and the int array are plain values with no observable registration,
     * so later changes inside them are not seen.
     */
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @Nullable
    private int[] mBtom;
    /**
     * This is the nested binding for the included layout. It is invalidated, flushed and given the
     * lifecycle owner together with this binding.
     */
    @Nullable
    public final BtomSharehintBinding gdCardinclide;
    /**
     * The flag word starts with every bit set. The constructor's invalidateAll call then narrows
     * it to 0x200, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 7 passed to super is the number of observable slots, 0 to 6. It matches the cases
     * handled in onFieldChange.
     */
    public GdCardshareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // mapBindings walks the inflated tree once. It fills the array using the include table for
        // slot 10 and the id table for slots 11 to 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.allRecommend = (LinearLayout) bindings[13];
        this.gdCardinclide = (BtomSharehintBinding) bindings[10];
        // Registering the include as a contained binding lets its changes reach onFieldChange
        // under slot 6.
        setContainedBinding(this.gdCardinclide);
        this.gdCsChain = (LinearLayout) bindings[19];
        this.gdCsCoupones = (TextView) bindings[18];
        this.gdCsFlow = (FlowNewLayout) bindings[16];
        this.gdCsH1 = (TextView) bindings[21];
        this.gdCsKxlog = (ImageView) bindings[22];
        this.gdCsPrice = (LinearLayout) bindings[15];
        this.gdCsPriceold = (TextView) bindings[6];
        // Views that carry expressions have their lookup tag cleared after mapping, so the tag is
        // free for other use.
        this.gdCsPriceold.setTag(null);
        this.gdCsScroll = (ScrollView) bindings[11];
        this.gdCsShowprice = (TextView) bindings[5];
        this.gdCsShowprice.setTag(null);
        this.gdCsSkuimg = (RoundedImageView) bindings[1];
        this.gdCsSkuimg.setTag(null);
        this.gdCsTitle = (TextView) bindings[7];
        this.gdCsTitle.setTag(null);
        this.gdGsBq = (FlowNewLayout) bindings[9];
        this.gdGsBq.setTag(null);
        this.gdImgErcode = (ImageView) bindings[20];
        this.gdLinTitleandcoupones = (LinearLayout) bindings[17];
        this.gdRelBillpic = (RelativeLayout) bindings[12];
        this.gdShareClose = (ImageView) bindings[23];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvRecommendDescription = (TextView) bindings[14];
        // Attaching this binding to the root view lets it be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flags to 0x200 matches every mask in executeBindings, so the next pass rewrites
     * all views and reruns both include setters. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        gdCardinclide.invalidateAll();
        requestRebind();
    }

    /**
     * A pass is pending if this binding has any dirty bit or the include reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gdCardinclide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This routes a generic variable id to the typed setter. It returns false for ids this layout
     * does not declare, so callers can tell the value was ignored. The cast throws if the object
     * is of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setProduct((KocProduct) variable);
        }
        else if (78 == variableId) {
            setSharebtmclick((ShareBtomClick) variable);
        }
        else if (6 == variableId) {
            setBtom((int[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot 1 listener from the old product to the new one. Bit 0x2
     * then selects every product-derived block in the next pass. For example, flags of 0x2 match
     * 0x202, 0x207, 0x212, 0x20a and 0x222 but not 0x280 or 0x300, so both include setters are
     * skipped.
     */
    public void setProduct(@Nullable KocProduct Product) {
        updateRegistration(1, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public KocProduct getProduct() {
        return mProduct;
    }

    /**
     * Bit 0x80 only drives the setShareclick call on the include, through mask 0x280.
     */
    public void setSharebtmclick(@Nullable ShareBtomClick Sharebtmclick) {
        this.mSharebtmclick = Sharebtmclick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return mSharebtmclick;
    }

    /**
     * Bit 0x100 only drives setVisibles on the include, through mask 0x300. A null array is passed
     * through unchanged.
     */
    public void setBtom(@Nullable int[] Btom) {
        this.mBtom = Btom;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public int[] getBtom() {
        return mBtom;
    }

    /**
     * Forwarding the owner keeps the included layout's observers tied to the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gdCardinclide.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each handler returns true only when it
     * marked a bit, which tells the base class a rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductMall((MallBean) object, fieldId);
            case 1 :
                return onChangeProduct((KocProduct) object, fieldId);
            case 2 :
                return onChangeProductStore((StoreBean) object, fieldId);
            case 3 :
                return onChangeProductKocSku((KocSkuBean) object, fieldId);
            case 4 :
                return onChangeProductBrand((BrandBean) object, fieldId);
            case 5 :
                return onChangeProductKoc((User) object, fieldId);
            case 6 :
                return onChangeGdCardinclide((BtomSharehintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductMall(MallBean ProductMall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (field 0) marks 0x2 and refreshes everything derived from the product.
     * A change with field id 41 marks only 0x8, which re-reads kocSku and the two price views.
     */
    private boolean onChangeProduct(KocProduct Product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductStore(StoreBean ProductStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductKocSku(KocSkuBean ProductKocSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductBrand(BrandBean ProductBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductKoc(User ProductKoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 from the include sets 0x40. No view block in executeBindings tests that bit.
     */
    private boolean onChangeGdCardinclide(BtomSharehintBinding GdCardinclide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each masked block reads only the bean paths its bits cover and registers listeners on nested
     * beans as they are reached. The views are written afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically. A setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KocProduct product = mProduct;
        ShareBtomClick sharebtmclick = mSharebtmclick;
        int[] btom = mBtom;
        BigDecimal productKocSkuShowPrice = null;
        BigDecimal productKocSkuPrice = null;
        List<LabelBean> productLabels = null;
        String productPic1Url = null;
        String productName = null;
        String productKocIcon = null;
        String productBrandName = null;
        String productBrandEnglishName = null;
        boolean productChainAddressNull = false;
        String productStoreName = null;
        String productMallName = null;
        String productCityCity = null;
        String productKocNickName = null;
        String productChainAddress = null;
        String productChainAddressNullBchain = null;

        // 0x23f covers the product-related bits 0x1 to 0x20 plus full invalidation. Pure click or
        // array changes skip all bean reads.
        if ((dirtyFlags & 0x23fL) != 0) {

            // A null product leaves the address null, so the null branch is taken. The 0x800 or
            // 0x400 bit is only recorded in the local copy.
            if ((dirtyFlags & 0x202L) != 0) {

                    if (product != null) {
                        // read product.pic1Url
                        productPic1Url = product.getPic1Url();
                        // read product.labels
                        productLabels = product.getLabels();
                        // read product.chainAddress
                        productChainAddress = product.getChainAddress();
                    }
                    // read product.chainAddress == null
                    productChainAddressNull = (productChainAddress) == (null);
                    if (productChainAddressNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            // Mall, store and city are re-read together. Mall and store are registered in slots 0
            // and 2, so a change to either alone (0x1 or 0x4) refreshes only the store-name view.
            // City is read but not observed.
            if ((dirtyFlags & 0x207L) != 0) {
                    MallBean productMall = null;
                    StoreBean productStore = null;
                    CityBean productCity = null;

                    if (product != null) {
                        // read product.mall
                        productMall = product.getMall();
                        // read product.store
                        productStore = product.getStore();
                        // read product.city
                        productCity = product.getCity();
                    }
                    // Passing a null bean here drops the previous listener in that slot.
                    updateRegistration(0, productMall);
                    updateRegistration(2, productStore);

                    if (productMall != null) {
                        // read product.mall.name
                        productMallName = productMall.getName();
                    }
                    if (productStore != null) {
                        // read product.store.name
                        productStoreName = productStore.getName();
                    }
                    if (productCity != null) {
                        // read product.city.city
                        productCityCity = productCity.getCity();
                    }
            }
            // The title needs the product name and both brand names, so a brand change (0x10) and
            // a product change share this block.
            if ((dirtyFlags & 0x212L) != 0) {
                    BrandBean productBrand = null;

                    if (product != null) {
                        // read product.name
                        productName = product.getName();
                        // read product.brand
                        productBrand = product.getBrand();
                    }
                    updateRegistration(4, productBrand);

                    if (productBrand != null) {
                        // read product.brand.englishName
                        productBrandEnglishName = productBrand.getEnglishName();
                        // read product.brand.name
                        productBrandName = productBrand.getName();
                    }
            }
            // Bit 0x8 comes from either a kocSku change or product field 41. Both prices stay null
            // when the product or SKU is absent.
            if ((dirtyFlags & 0x20aL) != 0) {
                    KocSkuBean productKocSku = null;

                    if (product != null) {
                        // read product.kocSku
                        productKocSku = product.getKocSku();
                    }
                    updateRegistration(3, productKocSku);

                    if (productKocSku != null) {
                        // read product.kocSku.showPrice
                        productKocSkuShowPrice = productKocSku.getShowPrice();
                        // read product.kocSku.price
                        productKocSkuPrice = productKocSku.getPrice();
                    }
            }
            // The koc user is registered in slot 5, so an avatar or nickname change refreshes only
            // the two koc views.
            if ((dirtyFlags & 0x222L) != 0) {
                    User productKoc = null;

                    if (product != null) {
                        // read product.koc
                        productKoc = product.getKoc();
                    }
                    updateRegistration(5, productKoc);

                    if (productKoc != null) {
                        // read product.koc.nickName
                        productKocNickName = productKoc.getNickName();
                        // read product.koc.icon
                        productKocIcon = productKoc.getIcon();
                    }
            }
        }
        // When the chain address is null, the text falls back to the string resource named nulls.
        // Otherwise the address itself is shown.
        if ((dirtyFlags & 0x202L) != 0) {
            if (productChainAddressNull) {
                    // read @string/nulls
                    productChainAddressNullBchain = mboundView8.getResources().getString(R.string.nulls);
            }
            else {
                    // read product.chainAddress
                    productChainAddressNullBchain = productChainAddress;
            }
        }
        // The include's setters are flushed into its own views by executeBindingsOn at the end of
        // this pass.
        if ((dirtyFlags & 0x280L) != 0) {
            this.gdCardinclide.setShareclick(sharebtmclick);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.gdCardinclide.setVisibles(btom);
        }
        // The old-price view receives both the price and the show price, which decide its
        // visibility. The show-price view receives only the show price.
        if ((dirtyFlags & 0x20aL) != 0) {
            BindAdapter.setOldPrice(this.gdCsPriceold, productKocSkuPrice);
            BindAdapter.setOvVisible(this.gdCsPriceold, productKocSkuPrice, productKocSkuShowPrice);
            BindAdapter.scalPrice1(this.gdCsShowprice, productKocSkuShowPrice);
        }
        // The picture, label flow and chain-address text all depend only on the product itself,
        // under mask 0x202.
        if ((dirtyFlags & 0x202L) != 0) {
            BindAdapter.loadImage(this.gdCsSkuimg, productPic1Url);
            GdBindAdapter.setLabeles(this.gdGsBq, productLabels);
            TextViewBindingAdapter.setText(this.mboundView8, productChainAddressNullBchain);
        }
        // The English brand name, brand name and product name are passed in that order. Any of
        // them may be null.
        if ((dirtyFlags & 0x212L) != 0) {
            BindAdapter.setGoodsTitle(this.gdCsTitle, productBrandEnglishName, productBrandName, productName);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            BindAdapter.headImage(this.mboundView2, productKocIcon);
            TextViewBindingAdapter.setText(this.mboundView3, productKocNickName);
        }
        // The store, mall and city names are passed together. Each is null when its bean is
        // absent.
        if ((dirtyFlags & 0x207L) != 0) {
            BindAdapter.setStoreName(this.mboundView4, productStoreName, productMallName, productCityCity);
        }
        // The included binding runs its pending bindings right after this pass, so it shows the
        // click handler and array set above.
        executeBindingsOn(gdCardinclide);
    }

    /**
     * The default component is used when the caller gives none.
     */
    @NonNull
    public static GdCardshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates gd_cardshare and returns the matching binding, attaching it to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static GdCardshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (GdCardshareBinding) DataBindingUtil.inflate(inflater, R.layout.gd_cardshare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GdCardshareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated with no parent and then checked and wrapped by bind.
     */
    @NonNull
    public static GdCardshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.gd_cardshare, null, false), bindingComponent);
    }

    @NonNull
    public static GdCardshareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root's tag must equal the layout tag for gd_cardshare. A view from any other layout, or
     * with no tag, is rejected with a RuntimeException before any mapping happens.
     */
    @NonNull
    public static GdCardshareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/gd_cardshare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GdCardshareBinding(bindingComponent, view);
    }
}
