/*
 * Binds the gd_kocposter layout to a KocSpuVo product, a ShareBtomClick handler and an int[]
 * value. It pushes the product picture, sku prices, group-buy visibility and the user icon and
 * nickname into the views. The constructor maps the inflated view tree into 52 slots, keeps the
 * views as fields, and calls invalidateAll, so the first executeBindings pass writes every value.
 * Setters and the observable callbacks (onFieldChange and its onChange helpers) only OR bits into
 * the shared mDirtyFlags mask and request a rebind. executeBindings later snapshots and clears
 * that mask and updates just the views whose bits are set. The included bottom share binding is
 * invalidated, given the lifecycle owner and executed together with this one.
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
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.CanNotScrollView;
import com.lanrolio.kexin.widgets.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class GdKocposterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RoundLinearLayout mboundView1;
    @NonNull
    private final CircleImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final RelativeLayout all;
    @NonNull
    public final TextView btnKocposterCreate;
    @NonNull
    public final TextView comPrice1;
    @NonNull
    public final TextView comPrice2;
    @NonNull
    public final TextView findTime;
    /**
     * Binding of the included btom_sharehint layout, taken from slot 11 and registered as the
     * contained binding in the constructor.
     */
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
    public final RelativeLayout gdKocPosterpic;
    @NonNull
    public final TextView gdKocRecommend;
    @NonNull
    public final TextView gdNameStore;
    @NonNull
    public final ImageView gdPosterBottom;
    @NonNull
    public final ImageView gdPosterPrice;
    @NonNull
    public final LinearLayout gdPosterPromotion;
    @NonNull
    public final LinearLayout gdPosterReason;
    @NonNull
    public final CanNotScrollView gdPosterScroll;
    @NonNull
    public final ImageView gdPosterShop;
    @NonNull
    public final TextView gdPosterTmprice;
    @NonNull
    public final TextView gdPosterZhekou;
    @NonNull
    public final ImageView gdPromotionIcon;
    @NonNull
    public final TextView gdPromotionValue;
    @NonNull
    public final ImageView gdQr;
    @NonNull
    public final RelativeLayout gdRelBillpic;
    @NonNull
    public final ImageView gdShareClose;
    @NonNull
    public final RoundLinearLayout gdShareInfo;
    @NonNull
    public final LinearLayout gdShareKoc;
    @NonNull
    public final TextView goodsOrignalPrice;
    @NonNull
    public final RadiuTextView goodsSn;
    @NonNull
    public final CircleImageView imgUserHead;
    @NonNull
    public final RelativeLayout kocposter;
    @NonNull
    public final ImageView kocposterClose;
    @NonNull
    public final EditText kocposterDwPrice;
    @NonNull
    public final RoundLinearLayout kocposterPriceDewu;
    @NonNull
    public final EditText kocposterTmPrice;
    @NonNull
    public final LinearLayout layoutBottomOpts;
    @NonNull
    public final LinearLayout layoutPriceCompare;
    @NonNull
    public final RelativeLayout layoutSkuimg;
    @Nullable
    private int[] mBtom;
    @Nullable
    private KocSpuVo mProduct;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    /**
     * Bit mask of pending work: 0x1 product, 0x2 its group-buy bean, 0x4 its sku, 0x8 its user,
     * 0x10 the included binding, 0x20 the share handler, 0x40 the int array, 0x80 full
     * invalidation; outside the constructor it is read and written only under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView posterInfoTitle;
    @NonNull
    public final TextView tagKoc;
    @NonNull
    public final TextView textConect;
    @NonNull
    public final TextView textUserName;
    @NonNull
    public final TextView textZhekou;

    static {
        // Slot 10 (the bottom options layout) holds one included btom_sharehint layout whose
        // binding lands in slot 11; 52 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(10, new String[]{"btom_sharehint"}, new int[]{11}, new int[]{R.layout.btom_sharehint});
        // Maps view ids to slots 12 to 51 for views that are kept as fields but receive no bound
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.mine.R.id.all, 12);
        sViewsWithIds.put(R.id.gd_cs_scroll, 13);
        sViewsWithIds.put(R.id.gd_rel_billpic, 14);
        sViewsWithIds.put(R.id.kocposter_price_dewu, 15);
        sViewsWithIds.put(R.id.poster_info_title, 16);
        sViewsWithIds.put(R.id.kocposter_dw_price, 17);
        sViewsWithIds.put(R.id.goods_orignal_price, 18);
        sViewsWithIds.put(R.id.kocposter_tm_price, 19);
        sViewsWithIds.put(R.id.btn_kocposter_create, 20);
        sViewsWithIds.put(R.id.gd_share_close, 21);
        sViewsWithIds.put(R.id.kocposter, 22);
        sViewsWithIds.put(R.id.gd_poster_scroll, 23);
        sViewsWithIds.put(R.id.gd_koc_posterpic, 24);
        sViewsWithIds.put(R.id.gd_share_koc, 25);
        sViewsWithIds.put(R.id.tag_koc, 26);
        sViewsWithIds.put(R.id.find_time, 27);
        sViewsWithIds.put(R.id.gd_poster_reason, 28);
        sViewsWithIds.put(R.id.gd_koc_recommend, 29);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.img_user_head, 30);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.text_user_name, 31);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.text_zhekou, 32);
        sViewsWithIds.put(R.id.layout_skuimg, 33);
        sViewsWithIds.put(R.id.goods_sn, 34);
        sViewsWithIds.put(R.id.gd_share_info, 35);
        sViewsWithIds.put(R.id.gd_poster_zhekou, 36);
        sViewsWithIds.put(R.id.gd_poster_tmprice, 37);
        sViewsWithIds.put(R.id.gd_goods_name, 38);
        sViewsWithIds.put(R.id.gd_poster_promotion, 39);
        sViewsWithIds.put(R.id.gd_promotion_icon, 40);
        sViewsWithIds.put(R.id.gd_promotion_value, 41);
        sViewsWithIds.put(R.id.gd_poster_shop, 42);
        sViewsWithIds.put(R.id.gd_name_store, 43);
        sViewsWithIds.put(R.id.layout_price_compare, 44);
        sViewsWithIds.put(R.id.gd_poster_price, 45);
        sViewsWithIds.put(R.id.com_price_1, 46);
        sViewsWithIds.put(R.id.com_price_2, 47);
        sViewsWithIds.put(R.id.gd_qr, 48);
        sViewsWithIds.put(R.id.text_conect, 49);
        sViewsWithIds.put(R.id.gd_poster_bottom, 50);
        sViewsWithIds.put(R.id.kocposter_close, 51);
    }

    public GdKocposterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable local field slots, 0 to 4, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 5);
        // -1 marks every bit dirty until invalidateAll below narrows the mask to 0x80.
        this.mDirtyFlags = -1L;
        // Walks the view tree once, filling slots 0 to 10 from layout tags and 12 to 51 by id
        // through sViewsWithIds; slot 11 receives the included binding.
        Object[] bindings = mapBindings(bindingComponent, root, 52, GdKocposterBinding.sIncludes, GdKocposterBinding.sViewsWithIds);
        this.all = (RelativeLayout) bindings[12];
        this.btnKocposterCreate = (TextView) bindings[20];
        this.comPrice1 = (TextView) bindings[46];
        this.comPrice2 = (TextView) bindings[47];
        this.findTime = (TextView) bindings[27];
        this.gdCardinclide = (BtomSharehintBinding) bindings[11];
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.gdCardinclide);
        this.gdCsPrice = (TextView) bindings[6];
        // Clearing the layout tag that mapBindings used to find the view leaves the view tag free;
        // the same applies to every other setTag(null) below.
        this.gdCsPrice.setTag(null);
        this.gdCsPriceold = (TextView) bindings[7];
        this.gdCsPriceold.setTag(null);
        this.gdCsScroll = (CanNotScrollView) bindings[13];
        this.gdCsSkuimg = (SquareImageView) bindings[5];
        this.gdCsSkuimg.setTag(null);
        this.gdGoodsName = (TextView) bindings[38];
        this.gdKocPosterpic = (RelativeLayout) bindings[24];
        this.gdKocRecommend = (TextView) bindings[29];
        this.gdNameStore = (TextView) bindings[43];
        this.gdPosterBottom = (ImageView) bindings[50];
        this.gdPosterPrice = (ImageView) bindings[45];
        this.gdPosterPromotion = (LinearLayout) bindings[39];
        this.gdPosterReason = (LinearLayout) bindings[28];
        this.gdPosterScroll = (CanNotScrollView) bindings[23];
        this.gdPosterShop = (ImageView) bindings[42];
        this.gdPosterTmprice = (TextView) bindings[37];
        this.gdPosterZhekou = (TextView) bindings[36];
        this.gdPromotionIcon = (ImageView) bindings[40];
        this.gdPromotionValue = (TextView) bindings[41];
        this.gdQr = (ImageView) bindings[48];
        this.gdRelBillpic = (RelativeLayout) bindings[14];
        this.gdShareClose = (ImageView) bindings[21];
        this.gdShareInfo = (RoundLinearLayout) bindings[35];
        this.gdShareKoc = (LinearLayout) bindings[25];
        this.goodsOrignalPrice = (TextView) bindings[18];
        this.goodsSn = (RadiuTextView) bindings[34];
        this.imgUserHead = (CircleImageView) bindings[30];
        this.kocposter = (RelativeLayout) bindings[22];
        this.kocposterClose = (ImageView) bindings[51];
        this.kocposterDwPrice = (EditText) bindings[17];
        this.kocposterPriceDewu = (RoundLinearLayout) bindings[15];
        this.kocposterTmPrice = (EditText) bindings[19];
        this.layoutBottomOpts = (LinearLayout) bindings[10];
        this.layoutBottomOpts.setTag(null);
        this.layoutPriceCompare = (LinearLayout) bindings[44];
        this.layoutSkuimg = (RelativeLayout) bindings[33];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.posterInfoTitle = (TextView) bindings[16];
        this.tagKoc = (TextView) bindings[26];
        this.textConect = (TextView) bindings[49];
        this.textUserName = (TextView) bindings[31];
        this.textZhekou = (TextView) bindings[32];
        this.setRootTag(root);
        // Schedules the first pass, which writes all values because invalidateAll sets the bit
        // every branch tests.
        this.invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing it; this loses nothing because every mask tested in
     * executeBindings includes 0x80, so the next pass recomputes and writes every value.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        // The included binding is invalidated too, because executeBindingsOn at the end of
        // executeBindings only runs work that binding already has pending.
        this.gdCardinclide.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending when any own bit is set or the included binding has work; the lock covers only the
     * own mask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.gdCardinclide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes generated variable ids to the typed setters and returns false for any other id,
     * telling the caller the variable does not belong to this layout; a value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            this.setProduct((KocSpuVo)variable);
        }
        else if (78 == variableId) {
            this.setSharebtmclick((ShareBtomClick)variable);
        }
        else if (6 == variableId) {
            this.setBtom((int[])variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable KocSpuVo Product) {
        // Moves the slot-0 listener from the previous product to this one, or drops it on null, so
        // later property changes arrive in onFieldChange case 0.
        this.updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind is requested so the scheduled pass sees it.
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public KocSpuVo getProduct() {
        return this.mProduct;
    }

    /**
     * Not observed: only bit 0x20 is set, and executeBindings hands the handler to the included
     * binding's setShareclick.
     */
    public void setSharebtmclick(@Nullable ShareBtomClick Sharebtmclick) {
        this.mSharebtmclick = Sharebtmclick;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return this.mSharebtmclick;
    }

    /**
     * Like setSharebtmclick, stores the reference and sets one bit, here 0x40, which leads to
     * setVisibles on the included binding.
     */
    public void setBtom(@Nullable int[] Btom) {
        this.mBtom = Btom;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public int[] getBtom() {
        return this.mBtom;
    }

    /**
     * Forwards the owner so the included binding follows the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gdCardinclide.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change; the slot number picks the handler, and a
     * true result makes the framework schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeProduct((KocSpuVo)object, fieldId);
            }
            case 1: {
                return this.onChangeProductKocSkuPromotionGroupBuy((GroupbookingBean)object, fieldId);
            }
            case 2: {
                return this.onChangeProductKocSku((KocSkuBean)object, fieldId);
            }
            case 3: {
                return this.onChangeProductKoc((User)object, fieldId);
            }
            case 4: {
                return this.onChangeGdCardinclide((BtomSharehintBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0, the data binding id for any property, marks the whole product (0x1); id 41 marks
     * only 0x4, which re-reads the sku, group buy and prices but leaves picture and user alone;
     * other ids are ignored and return false.
     */
    private boolean onChangeProduct(final KocSpuVo Product, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the catch-all id counts; bit 0x2 re-runs the visibility branch but, since 0x2 lies
     * outside 0x85, not the price texts.
     */
    private boolean onChangeProductKocSkuPromotionGroupBuy(final GroupbookingBean GroupBuy, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads the sku, its group-buy bean, the visibilities and all three prices.
     */
    private boolean onChangeProductKocSku(final KocSkuBean KocSku, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads only the user's icon and nickname.
     */
    private boolean onChangeProductKoc(final User Koc, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Records a catch-all change reported by the included binding as bit 0x10.
     */
    private boolean onChangeGdCardinclide(final BtomSharehintBinding GdCardinclude, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, so changes arriving during this pass set
     * fresh bits and trigger another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Variables are read into locals once so every view in this pass sees the same values.
        final KocSpuVo product = this.mProduct;
        final ShareBtomClick sharebtmclick = this.mSharebtmclick;
        final int[] btom = this.mBtom;
        String product_getPic1Url = null;
        BigDecimal product_getKocSku_showPrice = null;
        BigDecimal product_getKocSku_price = null;
        BigDecimal product_getKocSku_groupBuyPrice = null;
        String product_getKoc_getIcon = null;
        String product_getKoc_getNickName = null;
        int noGroupBuyVisibility = 0;
        int groupBuyVisibility = 0;
        int groupBuyPriceVisibility = 0;
        // 0x8F covers product, group buy, sku, user and full invalidation, the only bits that need
        // values read from the product.
        if ((dirtyFlags & 0x8FL) != 0x0L) {
            if ((dirtyFlags & 0x81L) != 0x0L && product != null) {
                product_getPic1Url = product.getPic1Url();
            }
            final long kocSkuFlags = dirtyFlags & 0x87L;
            if (kocSkuFlags != 0x0L) {
                // Slots 2 and 1 are re-registered on the current sku and its group-buy bean on
                // every run, so a replaced sku or promotion is observed and the old one released;
                // with a null product both slots are cleared.
                final KocSkuBean kocSku = (product != null) ? product.getKocSku() : null;
                this.updateRegistration(2, kocSku);
                final GroupbookingBean promotionGroupBuy = (kocSku != null) ? kocSku.getPromotionGroupBuy() : null;
                this.updateRegistration(1, promotionGroupBuy);
                // Only the presence of the bean decides the case, not its contents; with a null
                // product or sku this is false.
                final boolean hasGroupBuy = promotionGroupBuy != null;
                if (kocSkuFlags != 0x0L) {
                    if (hasGroupBuy) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x87L) != 0x0L) {
                    if (!hasGroupBuy) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // the regular block is hidden while a group buy promotion exists, the group buy blocks otherwise
                noGroupBuyVisibility = hasGroupBuy ? 8 : 0;
                // 8 and 0 are View.GONE and View.VISIBLE; with a null product, hasGroupBuy is
                // false, so mboundView1 is shown and mboundView4 and mboundView8 are gone.
                groupBuyVisibility = hasGroupBuy ? 0 : 8;
                groupBuyPriceVisibility = hasGroupBuy ? 0 : 8;
                // Prices are read only for product, sku or full changes (0x85); a group-buy change
                // alone (0x2) leaves them null here, and the matching write below is skipped as
                // well, so the displayed prices stay as they were.
                if ((dirtyFlags & 0x85L) != 0x0L && kocSku != null) {
                    product_getKocSku_showPrice = kocSku.getShowPrice();
                    product_getKocSku_price = kocSku.getPrice();
                    product_getKocSku_groupBuyPrice = kocSku.getGroupBuyPrice();
                }
            }
            if ((dirtyFlags & 0x89L) != 0x0L) {
                // Slot 3 is re-registered on the current user the same way, so the icon and
                // nickname follow a replaced user.
                final User koc = (product != null) ? product.getKoc() : null;
                this.updateRegistration(3, koc);
                if (koc != null) {
                    product_getKoc_getNickName = koc.getNickName();
                    product_getKoc_getIcon = koc.getIcon();
                }
            }
        }
        // 0xA0 means the handler changed or everything was invalidated.
        if ((dirtyFlags & 0xA0L) != 0x0L) {
            this.gdCardinclide.setShareclick(sharebtmclick);
        }
        // 0xC0 means the array was replaced or everything was invalidated.
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            this.gdCardinclide.setVisibles(btom);
        }
        // When the product or sku is null these helpers receive null prices; how they render that
        // is up to BindAdapter.
        if ((dirtyFlags & 0x85L) != 0x0L) {
            BindAdapter.setPriceStr(this.gdCsPrice, product_getKocSku_showPrice, 0x10);
            BindAdapter.setOldPrice(this.gdCsPriceold, product_getKocSku_price);
            BindAdapter.setMoneyValue(this.mboundView9, product_getKocSku_groupBuyPrice);
        }
        if ((dirtyFlags & 0x81L) != 0x0L) {
            BindAdapter.loadImage(this.gdCsSkuimg, product_getPic1Url);
        }
        // Example: setting a product whose sku has a promotion sets 0x1, which matches 0x87, so
        // mboundView1 becomes GONE and mboundView4 and mboundView8 become VISIBLE.
        if ((dirtyFlags & 0x87L) != 0x0L) {
            this.mboundView1.setVisibility(noGroupBuyVisibility);
            this.mboundView4.setVisibility(groupBuyVisibility);
            this.mboundView8.setVisibility(groupBuyPriceVisibility);
        }
        // A null user passes null icon and nickname to the helpers, which then decide what is
        // shown.
        if ((dirtyFlags & 0x89L) != 0x0L) {
            BindAdapter.headImage(this.mboundView2, product_getKoc_getIcon);
            BindAdapter.makeText(this.mboundView3, product_getKoc_getNickName);
        }
        // Runs last so the included binding applies the handler and array given to it earlier in
        // this same pass.
        executeBindingsOn(this.gdCardinclide);
    }

    /**
     * Uses the default component; this overload goes through DataBindingUtil.inflate with the
     * given parent and attach flag.
     */
    @NonNull
    public static GdKocposterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GdKocposterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.gd_kocposter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GdKocposterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then checks the root tag through bind.
     */
    @NonNull
    public static GdKocposterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.gd_kocposter, null, false), bindingComponent);
    }

    @NonNull
    public static GdKocposterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the layout tag written for gd_kocposter; a view from another layout, or
     * one with no tag, throws RuntimeException rather than binding the wrong tree.
     */
    @NonNull
    public static GdKocposterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/gd_kocposter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GdKocposterBinding(bindingComponent, view);
    }
}
