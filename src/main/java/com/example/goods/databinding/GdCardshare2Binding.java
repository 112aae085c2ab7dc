/*
 * Binds a share-card poster layout to a product (KocSpuVo), a share click handler and an int
 * array, and passes the last two on to an included bottom-hint binding. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. Objects reached through the product are
 * registered as observable slots 1–3 inside executeBindings, so their changes set their own bits:
 * the SKU, the SKU's group-buy promotion and the KOC user. executeBindings takes a copy of the
 * flags, clears them, and updates only the views whose mask overlaps that copy, running the
 * included binding last. Instances come from the static inflate or bind factories, and bind checks
 * the root view's tag first.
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

/**
 * Holds typed references to the poster's views. Public fields expose views that have ids, while
 * the mboundView fields are bound views without ids that only this class updates.
 */
public class GdCardshare2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout all;
    @NonNull
    public final TextView findTime;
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
    public final TextView gdKocRecommend;
    @NonNull
    public final TextView gdNameStore;
    @NonNull
    public final ImageView gdPosterBottom;
    @NonNull
    public final LinearLayout gdPosterPromotion;
    @NonNull
    public final LinearLayout gdPosterReason;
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
    public final RadiuTextView goodsSn;
    @NonNull
    public final CircleImageView imgUserHead;
    @NonNull
    public final RelativeLayout layoutSkuimg;
    /**
     * Bits of pending changes: 1 product, 2 group-buy promotion, 4 SKU (or product property 41), 8
     * KOC user, 16 included binding, 32 share click handler, 64 btom array, 128 full invalidation.
     * Every write to it, and the read-and-clear in executeBindings, happens inside synchronized
     * (this).
     */
    private long mDirtyFlags;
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
    @Nullable
    private int[] mBtom;
    @Nullable
    private KocSpuVo mProduct;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @NonNull
    public final TextView tagKoc;
    @NonNull
    public final TextView textConect;
    @NonNull
    public final TextView textUserName;
    @NonNull
    public final TextView textZhekou;

    /**
     * Registers product as observable slot 0 before storing it, so the old object's listener is
     * replaced and later property changes reach onChangeProduct. Bit 1 is in every product mask
     * (129, 133, 135, 137), so the next pass recomputes the image, prices, block visibility and
     * user info.
     */
    public void setProduct(@Nullable KocSpuVo product) {
        this.updateRegistration(0, product);
        this.mProduct = product;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public KocSpuVo getProduct() {
        return this.mProduct;
    }

    /**
     * The handler is not observed, so only this setter marks bit 32. executeBindings checks that
     * bit with mask 160 before handing the handler to the included binding.
     */
    public void setSharebtmclick(@Nullable ShareBtomClick sharebtmclick) {
        this.mSharebtmclick = sharebtmclick;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return this.mSharebtmclick;
    }

    /**
     * The array is kept by reference, and bit 64 (mask 192) passes it to the include's setVisibles
     * on the next pass. Changing only the array's contents sets no bit, so this setter has to be
     * called again for the change to show.
     */
    public void setBtom(@Nullable int[] btom) {
        this.mBtom = btom;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public int[] getBtom() {
        return this.mBtom;
    }

    static {
        // 37 covers every view slot: indices 0–9 are bound views, 10 is the included layout, and
        // 11–36 are views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Places the btom_sharehint include inside the root (slot 0) at index 10, and the
        // constructor reads it back from that slot as a BtomSharehintBinding.
        sIncludes.setIncludes(0, new String[]{"btom_sharehint"}, new int[]{10}, new int[]{R.layout.btom_sharehint});
        // Maps view ids to binding indices so that mapBindings can fill those slots in the array
        // it returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.mine.R.id.all, 11);
        sViewsWithIds.put(R.id.gd_cs_scroll, 12);
        sViewsWithIds.put(R.id.gd_rel_billpic, 13);
        sViewsWithIds.put(R.id.gd_share_koc, 14);
        sViewsWithIds.put(R.id.tag_koc, 15);
        sViewsWithIds.put(R.id.find_time, 16);
        sViewsWithIds.put(R.id.gd_poster_reason, 17);
        sViewsWithIds.put(R.id.gd_koc_recommend, 18);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.img_user_head, 19);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.text_user_name, 20);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.text_zhekou, 21);
        sViewsWithIds.put(R.id.layout_skuimg, 22);
        sViewsWithIds.put(R.id.goods_sn, 23);
        sViewsWithIds.put(R.id.gd_share_info, 24);
        sViewsWithIds.put(R.id.gd_poster_zhekou, 25);
        sViewsWithIds.put(R.id.gd_poster_tmprice, 26);
        sViewsWithIds.put(R.id.gd_poster_promotion, 27);
        sViewsWithIds.put(R.id.gd_promotion_icon, 28);
        sViewsWithIds.put(R.id.gd_promotion_value, 29);
        sViewsWithIds.put(R.id.gd_goods_name, 30);
        sViewsWithIds.put(R.id.gd_poster_shop, 31);
        sViewsWithIds.put(R.id.gd_name_store, 32);
        sViewsWithIds.put(R.id.gd_qr, 33);
        sViewsWithIds.put(R.id.text_conect, 34);
        sViewsWithIds.put(R.id.gd_poster_bottom, 35);
        sViewsWithIds.put(R.id.gd_share_close, 36);
    }

    /**
     * The 5 passed to super is the number of observable slots, matching the local ids 0–4 handled
     * in onFieldChange.
     */
    public GdCardshare2Binding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 5);
        Object[] bindings = mapBindings(component, view, 37, sIncludes, sViewsWithIds);
        // Sets every bit, then invalidateAll below narrows the flags to 128, which is still in
        // every mask, so the first pass runs every branch.
        this.mDirtyFlags = -1L;
        this.all = (RelativeLayout)bindings[11];
        this.findTime = (TextView)bindings[16];
        this.gdCardinclide = (BtomSharehintBinding)bindings[10];
        // Registers the include as a child of this binding; the include keeps dirty flags of its
        // own.
        this.setContainedBinding(this.gdCardinclide);
        this.gdCsPrice = (TextView)bindings[6];
        // Bound views in slots 0–9 have their tag set to null here once mapBindings has placed
        // them; views reached only by id are left untouched.
        this.gdCsPrice.setTag(null);
        this.gdCsPriceold = (TextView)bindings[7];
        this.gdCsPriceold.setTag(null);
        this.gdCsScroll = (CanNotScrollView)bindings[12];
        this.gdCsSkuimg = (SquareImageView)bindings[5];
        this.gdCsSkuimg.setTag(null);
        this.gdGoodsName = (TextView)bindings[30];
        this.gdKocRecommend = (TextView)bindings[18];
        this.gdNameStore = (TextView)bindings[32];
        this.gdPosterBottom = (ImageView)bindings[35];
        this.gdPosterPromotion = (LinearLayout)bindings[27];
        this.gdPosterReason = (LinearLayout)bindings[17];
        this.gdPosterShop = (ImageView)bindings[31];
        this.gdPosterTmprice = (TextView)bindings[26];
        this.gdPosterZhekou = (TextView)bindings[25];
        this.gdPromotionIcon = (ImageView)bindings[28];
        this.gdPromotionValue = (TextView)bindings[29];
        this.gdQr = (ImageView)bindings[33];
        this.gdRelBillpic = (RelativeLayout)bindings[13];
        this.gdShareClose = (ImageView)bindings[36];
        this.gdShareInfo = (RoundLinearLayout)bindings[24];
        this.gdShareKoc = (LinearLayout)bindings[14];
        this.goodsSn = (RadiuTextView)bindings[23];
        this.imgUserHead = (CircleImageView)bindings[19];
        this.layoutSkuimg = (RelativeLayout)bindings[22];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundLinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CircleImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (LinearLayout)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.tagKoc = (TextView)bindings[15];
        this.textConect = (TextView)bindings[34];
        this.textUserName = (TextView)bindings[20];
        this.textZhekou = (TextView)bindings[21];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Bit 128 is in every mask tested by executeBindings, so one pass refreshes all bound views.
     * The include is invalidated too, because its flags are separate from mDirtyFlags.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.gdCardinclide.invalidateAll();
        this.requestRebind();
    }

    /**
     * Also returns true when only the included binding has pending work, since its flags are not
     * part of mDirtyFlags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.gdCardinclide.hasPendingBindings();
    }

    /**
     * The include is a separate binding, so the owner has to be passed on to it explicitly.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.gdCardinclide.setLifecycleOwner(owner);
    }

    /**
     * Dispatches by variable id: 66 is product, 78 is the share click handler and 6 is btom, the
     * same ids the setters pass to notifyPropertyChanged. Any other id returns false and changes
     * nothing, and a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (66 == variableId) {
            this.setProduct((KocSpuVo)variable);
        } else if (78 == variableId) {
            this.setSharebtmclick((ShareBtomClick)variable);
        } else {
            if (6 != variableId) {
                handled = false;
                return handled;
            }

            this.setBtom((int[])variable);
        }

        return handled;
    }

    /**
     * Routes a change from observable slot localFieldId to the handler that sets its dirty bit. A
     * true return makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeProduct((KocSpuVo)object, fieldId);
            case 1:
                return this.onChangeProductKocSkuPromotionGroupBuy((GroupbookingBean)object, fieldId);
            case 2:
                return this.onChangeProductKocSku((KocSkuBean)object, fieldId);
            case 3:
                return this.onChangeProductKoc((User)object, fieldId);
            case 4:
                return this.onChangeGdCardinclide((BtomSharehintBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the product as a whole changed and sets bit 1 for a full product refresh.
     * Property 41 sets bit 4, the SKU bit, so only SKU-derived output (prices and block
     * visibility) is recomputed. Any other property is ignored.
     */
    private boolean onChangeProduct(KocSpuVo product, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 41) {
                changed = false;
                return changed;
            }

            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        }

        return changed;
    }

    /**
     * These child handlers react only to field id 0, the object as a whole; a change to a single
     * property of these beans returns false and marks nothing.
     */
    private boolean onChangeProductKocSkuPromotionGroupBuy(GroupbookingBean promotionGroupBuy, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeProductKocSku(KocSkuBean kocSku, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeProductKoc(User koc, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeGdCardinclide(BtomSharehintBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock before any work, so a change that
            // arrives during this pass sets fresh bits for another pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        KocSpuVo product = this.mProduct;
        ShareBtomClick sharebtmclick = this.mSharebtmclick;
        int[] btom = this.mBtom;
        String pic1Url = null;
        BigDecimal showPrice = null;
        BigDecimal price = null;
        BigDecimal groupBuyPrice = null;
        String nickName = null;
        String icon = null;
        int mboundView1Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView8Visibility = 0;
        // Mask 143 = 128|8|4|2|1 gates every read from the product graph; the narrower masks below
        // choose which parts to read.
        if ((dirtyFlags & 143L) != 0L) {
            // With a null product, pic1Url stays null and is still passed to loadImage further
            // down.
            if ((dirtyFlags & 129L) != 0L && product != null) {
                pic1Url = product.getPic1Url();
            }

            // Mask 135 = 128|4|2|1 covers a change to the product, SKU or group-buy promotion. The
            // SKU and its promotion are registered again on each pass so the observed objects
            // follow the current chain, and a null value clears its slot.
            if ((dirtyFlags & 135L) != 0L) {
                KocSkuBean kocSku;
                if (product != null) {
                    kocSku = product.getKocSku();
                } else {
                    kocSku = null;
                }

                this.updateRegistration(2, kocSku);
                GroupbookingBean promotionGroupBuy;
                if (kocSku != null) {
                    promotionGroupBuy = kocSku.getPromotionGroupBuy();
                } else {
                    promotionGroupBuy = null;
                }

                this.updateRegistration(1, promotionGroupBuy);
                // A null product or SKU counts as having no promotion. Example: a promotion
                // present gives GONE, VISIBLE, VISIBLE for mboundView1, 4 and 8, and a missing one
                // gives VISIBLE, GONE, GONE.
                boolean hasGroupBuy = promotionGroupBuy != null;
                if (hasGroupBuy) {
                    dirtyFlags |= 512L | 8192L;
                } else {
                    dirtyFlags |= 256L | 4096L;
                }

                if (!hasGroupBuy) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }

                // With a group-buy promotion the first block is hidden and the group-buy blocks are shown
                if (hasGroupBuy) {
                    mboundView1Visibility = 8;
                    mboundView4Visibility = 0;
                    mboundView8Visibility = 0;
                } else {
                    mboundView1Visibility = 0;
                    mboundView4Visibility = 8;
                    mboundView8Visibility = 8;
                }

                if ((dirtyFlags & 133L) != 0L && kocSku != null) {
                    showPrice = kocSku.getShowPrice();
                    price = kocSku.getPrice();
                    groupBuyPrice = kocSku.getGroupBuyPrice();
                }
            }

            // Mask 137 = 128|8|1 covers a product or KOC user change. The user is registered again
            // in slot 3, and a null user sends null nickname and icon to the views.
            if ((dirtyFlags & 137L) != 0L) {
                User koc;
                if (product != null) {
                    koc = product.getKoc();
                } else {
                    koc = null;
                }

                this.updateRegistration(3, koc);
                if (koc != null) {
                    nickName = koc.getNickName();
                    icon = koc.getIcon();
                }
            }
        }

        // The handler and btom are passed on only when their own bit or the full-invalidate bit is
        // set, so a product change alone does not push them again.
        if ((dirtyFlags & 160L) != 0L) {
            this.gdCardinclide.setShareclick(sharebtmclick);
        }

        if ((dirtyFlags & 192L) != 0L) {
            this.gdCardinclide.setVisibles(btom);
        }

        // Null prices, such as from a missing SKU, are passed to the adapters as null;
        // groupBuyPrice goes to mboundView9, which sits inside the group-buy block.
        if ((dirtyFlags & 133L) != 0L) {
            BindAdapter.setPriceStr(this.gdCsPrice, showPrice, 16);
            BindAdapter.setOldPrice(this.gdCsPriceold, price);
            BindAdapter.setMoneyValue(this.mboundView9, groupBuyPrice);
        }

        if ((dirtyFlags & 129L) != 0L) {
            BindAdapter.loadImage(this.gdCsSkuimg, pic1Url);
        }

        // The visibility locals start at 0 (VISIBLE), but they are applied only under mask 135,
        // and that same mask made the block above compute them, so the starting values never reach
        // the views.
        if ((dirtyFlags & 135L) != 0L) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }

        if ((dirtyFlags & 137L) != 0L) {
            BindAdapter.headImage(this.mboundView2, icon);
            BindAdapter.makeText(this.mboundView3, nickName);
        }

        // The include runs last, after this pass has given it the handler and visibility array.
        executeBindingsOn(this.gdCardinclide);
    }

    /**
     * Inflates with no parent, so layout params that a parent would supply are not applied.
     */
    @NonNull
    public static GdCardshare2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GdCardshare2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.gd_cardshare_2, null, false), component);
    }

    @NonNull
    public static GdCardshare2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, which looks up the binding class for the layout and also
     * accepts a parent and an attach flag.
     */
    @NonNull
    public static GdCardshare2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (GdCardshare2Binding)DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.gd_cardshare_2, root, attachToRoot, component);
    }

    @NonNull
    public static GdCardshare2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GdCardshare2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws RuntimeException.
        if (!"layout/gd_cardshare_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new GdCardshare2Binding(component, view);
        }
    }
}
