/*
 * Binds the gd_bposter_simple layout to a product, a share-click handler and an int array, and
 * forwards the latter two to an included btom_sharehint binding. Setters store a value, set a bit
 * in mDirtyFlags and request a rebind, while observable changes on the product or its sku arrive
 * through onFieldChange and set bits the same way. executeBindings later snapshots and clears the
 * flags, updates only the views whose bits are set, and then runs the included binding. Instances
 * come from the static inflate and bind factories, which require the root view to carry the
 * layout's tag.
 */
package com.example.goods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.netease.nim.uikit.common.ui.widget.drawable.SquareImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.CanNotScrollView;
import com.lanrolio.kexin.widgets.RoundLinearLayout;

import java.math.BigDecimal;

public class GdBposterSimpleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout all;
    @NonNull
    public final RelativeLayout bposter;
    @NonNull
    public final ImageView bposterClose;
    @NonNull
    public final RelativeLayout bposterImg;
    @NonNull
    public final TextView bposterZhekou;
    @NonNull
    public final TextView estimatedMoney;
    @NonNull
    public final CanNotScrollView gdBposterScroll;
    @Nullable
    public final BtomSharehintBinding gdCardinclide;
    @NonNull
    public final TextView gdCsPrice;
    @NonNull
    public final TextView gdCsPriceold;
    @NonNull
    public final CanNotScrollView gdCsScroll;
    @NonNull
    public final SquareImageView gdCsSkuimg;
    @NonNull
    public final TextView gdGoodsName;
    @NonNull
    public final RelativeLayout gdRelBillpic;
    @NonNull
    public final ImageView gdShareClose;
    @NonNull
    public final RoundLinearLayout gdShareInfo;
    @NonNull
    public final TextView goodsOrignalPrice;
    @NonNull
    public final TextView goodsSn;
    @NonNull
    public final LinearLayout layoutBottomOpts;
    @NonNull
    public final RelativeLayout layoutGoods;
    @NonNull
    public final LinearLayout layoutZhekou;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText pbposterOrderPrice;
    @NonNull
    public final TextView posterInfoTitle;
    @NonNull
    public final TextView priceDetail;
    @NonNull
    public final TextView qqPublishbtn;
    /**
     * Starts with every bit set, though the constructor's invalidateAll call replaces it with 32.
     * Bits: 1 product, 2 product's sku, 4 included binding, 8 share click, 16 btom, 32 refresh
     * everything.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private int[] mBtom;
    @Nullable
    private KocSpuVo mProduct;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @NonNull
    public final TextView zhekouValue;

    static {
        // Reserves 27 binding slots; the view in slot 3 (layoutBottomOpts) holds the
        // btom_sharehint layout, whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(3, new String[]{"btom_sharehint"}, new int[]{4}, new int[]{R.layout.btom_sharehint});
        // Views with ids are mapped to slots 5 through 26; slots 0 to 2 are the bound views, which
        // are located by their tags rather than by ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.mine.R.id.all, 5);
        sViewsWithIds.put(R.id.gd_cs_scroll, 6);
        sViewsWithIds.put(R.id.gd_rel_billpic, 7);
        sViewsWithIds.put(R.id.gd_share_info, 8);
        sViewsWithIds.put(R.id.poster_info_title, 9);
        sViewsWithIds.put(R.id.pbposter_order_price, 10);
        sViewsWithIds.put(R.id.bposter_zhekou, 11);
        sViewsWithIds.put(R.id.goods_orignal_price, 12);
        sViewsWithIds.put(R.id.estimated_money, 13);
        sViewsWithIds.put(R.id.price_detail, 14);
        sViewsWithIds.put(R.id.qq_publishbtn, 15);
        sViewsWithIds.put(R.id.gd_share_close, 16);
        sViewsWithIds.put(R.id.bposter, 17);
        sViewsWithIds.put(R.id.gd_bposter_scroll, 18);
        sViewsWithIds.put(R.id.bposter_img, 19);
        sViewsWithIds.put(R.id.layout_goods, 20);
        sViewsWithIds.put(R.id.layout_zhekou, 21);
        sViewsWithIds.put(R.id.zhekou_value, 22);
        sViewsWithIds.put(R.id.gd_cs_price, 23);
        sViewsWithIds.put(R.id.goods_sn, 24);
        sViewsWithIds.put(R.id.gd_goods_name, 25);
        sViewsWithIds.put(R.id.bposter_close, 26);
    }

    public GdBposterSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 gives the base class three observed-field slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] mapBindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.all = (RelativeLayout) mapBindings[5];
        this.bposter = (RelativeLayout) mapBindings[17];
        this.bposterClose = (ImageView) mapBindings[26];
        this.bposterImg = (RelativeLayout) mapBindings[19];
        this.bposterZhekou = (TextView) mapBindings[11];
        this.estimatedMoney = (TextView) mapBindings[13];
        this.gdBposterScroll = (CanNotScrollView) mapBindings[18];
        this.gdCardinclide = (BtomSharehintBinding) mapBindings[4];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.gdCardinclide);
        this.gdCsPrice = (TextView) mapBindings[23];
        this.gdCsPriceold = (TextView) mapBindings[2];
        // Bound views have their tag cleared once they are mapped into the array.
        this.gdCsPriceold.setTag(null);
        this.gdCsScroll = (CanNotScrollView) mapBindings[6];
        this.gdCsSkuimg = (SquareImageView) mapBindings[1];
        this.gdCsSkuimg.setTag(null);
        this.gdGoodsName = (TextView) mapBindings[25];
        this.gdRelBillpic = (RelativeLayout) mapBindings[7];
        this.gdShareClose = (ImageView) mapBindings[16];
        this.gdShareInfo = (RoundLinearLayout) mapBindings[8];
        this.goodsOrignalPrice = (TextView) mapBindings[12];
        this.goodsSn = (TextView) mapBindings[24];
        this.layoutBottomOpts = (LinearLayout) mapBindings[3];
        this.layoutBottomOpts.setTag(null);
        this.layoutGoods = (RelativeLayout) mapBindings[20];
        this.layoutZhekou = (LinearLayout) mapBindings[21];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.pbposterOrderPrice = (EditText) mapBindings[10];
        this.posterInfoTitle = (TextView) mapBindings[9];
        this.priceDetail = (TextView) mapBindings[14];
        this.qqPublishbtn = (TextView) mapBindings[15];
        this.zhekouValue = (TextView) mapBindings[22];
        setRootTag(root);
        // Forces the first executeBindings pass to refresh every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask tested in executeBindings, so the next pass updates every
            // view and forwards every value to the included binding.
            this.mDirtyFlags = 32;
        }
        // The included binding is invalidated as well, so its own expressions refresh.
        this.gdCardinclide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.gdCardinclide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by the generated variable id. An unknown id returns false so the caller knows the
        // variable does not belong to this layout, and a value of the wrong type throws
        // ClassCastException.
        if (66 == variableId) {
            setProduct((KocSpuVo) variable);
        } else if (78 == variableId) {
            setSharebtmclick((ShareBtomClick) variable);
        } else {
            if (6 != variableId) {
                return false;
            }
            setBtom((int[]) variable);
        }
        return true;
    }

    public void setProduct(@Nullable KocSpuVo Product) {
        // Moves the slot 0 listener to the new product, so later changes on the old product no
        // longer mark this binding dirty.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            // Bit 1 drives both the image url and the sku price in executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public KocSpuVo getProduct() {
        return this.mProduct;
    }

    public void setSharebtmclick(@Nullable ShareBtomClick Sharebtmclick) {
        this.mSharebtmclick = Sharebtmclick;
        synchronized (this) {
            // Bit 8 is only used to forward the handler to the included binding.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return this.mSharebtmclick;
    }

    public void setBtom(@Nullable int[] Btom) {
        this.mBtom = Btom;
        synchronized (this) {
            // Bit 16 is only used to forward the array to the included binding.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public int[] getBtom() {
        return this.mBtom;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding follows the same lifecycle.
        this.gdCardinclide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the product, 1 for its sku
        // and 2 for the included binding. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((KocSpuVo) object, fieldId);
            case 1:
                return onChangeProductKocSku((KocSkuBean) object, fieldId);
            case 2:
                return onChangeGdCardinclide((BtomSharehintBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProduct(KocSpuVo Product, int fieldId) {
        // Field id 0 means the whole object changed and sets bit 1. Id 41 sets bit 2, which makes
        // executeBindings re-read the sku and price without reloading the image. Any other
        // property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 41) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onChangeProductKocSku(KocSkuBean ProductKocSku, int fieldId) {
        // Only a whole-object change on the sku counts; individual property ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeGdCardinclide(BtomSharehintBinding GdCardinclide, int fieldId) {
        // Bit 4 is set here, and the included binding itself is rebound through executeBindingsOn
        // at the end of every pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ShareBtomClick sharebtmclick;
        KocSpuVo product;
        KocSkuBean productKocSku;
        String url;
        int[] btom;
        BigDecimal price;
        long dirtyFlags;
        // Snapshots and clears under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        product = this.mProduct;
        sharebtmclick = this.mSharebtmclick;
        btom = this.mBtom;
        // product or its sku changed
        boolean productChanged = (dirtyFlags & 35) != 0;
        // 35 is bits 1, 2 and 32. Example: a sku change sets only bit 2, so this block runs and
        // refreshes the price, but 2 & 33 is 0, so url stays null and loadImage below is skipped.
        if (productChanged) {
            url = null;
            if (!((dirtyFlags & 33) == 0 || product == null)) {
                url = product.getPic1Url();
            }
            if (product != null) {
                productKocSku = product.getKocSku();
            } else {
                productKocSku = null;
            }
            // Re-registers slot 1 to the current sku, or clears it when the sku is null, so later
            // sku changes reach onChangeProductKocSku.
            updateRegistration(1, productKocSku);
            // A null product or sku yields a null price, which is still passed to setOldPrice.
            if (productKocSku != null) {
                price = productKocSku.getPrice();
            } else {
                price = null;
            }
        } else {
            price = null;
            url = null;
        }
        // 40 is bits 8 and 32: a new share click or a full invalidate.
        if ((dirtyFlags & 40) != 0) {
            this.gdCardinclide.setShareclick(sharebtmclick);
        }
        // 48 is bits 16 and 32. Example: after only setBtom, the flags are 16, so this is the only
        // view update that runs.
        if ((dirtyFlags & 48) != 0) {
            this.gdCardinclide.setVisibles(btom);
        }
        if (productChanged) {
            BindAdapter.setOldPrice(this.gdCsPriceold, price);
        }
        // 33 is bits 1 and 32, so the image reloads only when the product itself changed, not on
        // sku-only changes.
        if ((dirtyFlags & 33) != 0) {
            BindAdapter.loadImage(this.gdCsSkuimg, url);
        }
        // Runs on every pass, so the included binding applies the values just set on it along with
        // any of its own pending changes.
        executeBindingsOn(this.gdCardinclide);
    }

    @NonNull
    public static GdBposterSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GdBposterSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to root and returns the
        // binding for the layout in the com.lanrolio.kexin resources.
        return (GdBposterSimpleBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.gd_bposter_simple, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GdBposterSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GdBposterSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.gd_bposter_simple, null, false), bindingComponent);
    }

    @NonNull
    public static GdBposterSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GdBposterSimpleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other view, including one with a null tag,
        // throws RuntimeException with that tag in the message.
        if ("layout/gd_bposter_simple_0".equals(view.getTag())) {
            return new GdBposterSimpleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
