/*
 * Binds a buy panel layout to five inputs, which are a KocSkuBean, a NowBuyClick handler and the
 * ints iscart, isGroupbooking and theme, and sends six view clicks back to the handler. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, computes only the view values whose inputs are marked, and
 * writes them to the views. The bean is also observed through updateRegistration, so a change
 * notification from the bean can mark it dirty without a setter call. Instances come from the
 * static inflate and bind methods, which all end in the constructor.
 */
package com.example.goods.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.goods.bindadpter.GdBindAdapter;
import com.example.goods.bindadpter.GoodsBuyBindAdapter;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.BindAdapter;

/**
 * Holds every view of the layout by its slot in the bindings array and implements
 * OnClickListener.Listener, so each OnClickListener field forwards its click to
 * _internalCallbackOnClick together with its fixed source id.
 */
public class LayoutGoodsdetailbuyBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this binding maps no included layouts; mapBindings receives it unchanged.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 19 to 25 for views that mapBindings must find by id.
     * executeBindings never writes to these views, and the constructor does not clear their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goodsdetail_tobuy_price, 19);
        sViewsWithIds.put(com.example.goods.R.id.goodsdetail_tobuy_scrollview, 20);
        sViewsWithIds.put(R.id.goodsdetail_lin_tobuy, 21);
        sViewsWithIds.put(com.example.goods.R.id.layout_tip, 22);
        sViewsWithIds.put(com.example.goods.R.id.booking_tip, 23);
        sViewsWithIds.put(R.id.booking_time, 24);
        sViewsWithIds.put(com.example.goods.R.id.nohas_goodes, 25);
    }
    // views
    @NonNull
    public final android.widget.TextView bookingOnlyBuy;
    @NonNull
    public final com.lanrolio.kexin.widgets.TimeCutDown bookingTime;
    @NonNull
    public final android.widget.TextView bookingTip;
    @NonNull
    public final android.widget.LinearLayout goodsdetailLinTobuy;
    @NonNull
    public final android.view.View goodsdetailOther;
    @NonNull
    public final android.widget.LinearLayout goodsdetailRealBtt;
    @NonNull
    public final android.widget.LinearLayout goodsdetailRelBtombuy;
    @NonNull
    public final android.widget.ImageView goodsdetailTobuyAdd;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyAddcart;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyBuy;
    @NonNull
    public final android.widget.ImageView goodsdetailTobuyCanle;
    @NonNull
    public final android.widget.ImageView goodsdetailTobuyCut;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyHasnumber;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyHints;
    @NonNull
    public final com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView goodsdetailTobuyIcon;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyNowbuy;
    @NonNull
    public final android.widget.LinearLayout goodsdetailTobuyNumber;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyNumberhint;
    @NonNull
    public final android.widget.EditText goodsdetailTobuyNumbers;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyOldprice;
    @NonNull
    public final android.widget.TextView goodsdetailTobuyPrice;
    @NonNull
    public final android.widget.ScrollView goodsdetailTobuyScrollview;
    @NonNull
    public final com.lanrolio.kexin.customViews.RadiuTextView groupTagStr;
    @NonNull
    public final android.widget.LinearLayout layoutTip;
    /**
     * Private because it is reached only through its slot; executeBindings changes only its
     * visibility, from theme.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    public final android.widget.TextView nohasGoodes;
    // variables
    @Nullable
    private int mIscart;
    /**
     * Not read by executeBindings; _internalCallbackOnClick reads it at click time, so a new
     * handler takes effect on the next click without any listener being replaced.
     */
    @Nullable
    private com.example.goods.activity.GoodsNowBuyAct.NowBuyClick mClick;
    @Nullable
    private int mIsGroupbooking;
    @Nullable
    private int mTheme;
    /**
     * Registered as observable local field 0 by setKocsku; onFieldChange routes changes from that
     * slot here.
     */
    @Nullable
    private com.lanrolio.kexin.bean.KocSkuBean mKocsku;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each callback wraps this binding with a fixed source id set in the constructor: mCallback9
     * through mCallback14 carry ids 1 through 6 in order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the number of observable field slots, which matches the single slot
     * 0 used by updateRegistration.
     */
    public LayoutGoodsdetailbuyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills a 26-entry array (slots 0 to 25): tagged views by their tag index, and the views
        // listed in sViewsWithIds by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.bookingOnlyBuy = (android.widget.TextView) bindings[17];
        // Tagged views have their binding tag cleared once captured; views in slots 19 to 25 were
        // found by id and keep their tags.
        this.bookingOnlyBuy.setTag(null);
        this.bookingTime = (com.lanrolio.kexin.widgets.TimeCutDown) bindings[24];
        this.bookingTip = (android.widget.TextView) bindings[23];
        this.goodsdetailLinTobuy = (android.widget.LinearLayout) bindings[21];
        this.goodsdetailOther = (android.view.View) bindings[1];
        this.goodsdetailOther.setTag(null);
        this.goodsdetailRealBtt = (android.widget.LinearLayout) bindings[2];
        this.goodsdetailRealBtt.setTag(null);
        this.goodsdetailRelBtombuy = (android.widget.LinearLayout) bindings[0];
        this.goodsdetailRelBtombuy.setTag(null);
        this.goodsdetailTobuyAdd = (android.widget.ImageView) bindings[13];
        this.goodsdetailTobuyAdd.setTag(null);
        this.goodsdetailTobuyAddcart = (android.widget.TextView) bindings[14];
        this.goodsdetailTobuyAddcart.setTag(null);
        this.goodsdetailTobuyBuy = (android.widget.TextView) bindings[18];
        this.goodsdetailTobuyBuy.setTag(null);
        this.goodsdetailTobuyCanle = (android.widget.ImageView) bindings[3];
        this.goodsdetailTobuyCanle.setTag(null);
        this.goodsdetailTobuyCut = (android.widget.ImageView) bindings[11];
        this.goodsdetailTobuyCut.setTag(null);
        this.goodsdetailTobuyHasnumber = (android.widget.TextView) bindings[7];
        this.goodsdetailTobuyHasnumber.setTag(null);
        this.goodsdetailTobuyHints = (android.widget.TextView) bindings[8];
        this.goodsdetailTobuyHints.setTag(null);
        this.goodsdetailTobuyIcon = (com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView) bindings[4];
        this.goodsdetailTobuyIcon.setTag(null);
        this.goodsdetailTobuyNowbuy = (android.widget.TextView) bindings[15];
        this.goodsdetailTobuyNowbuy.setTag(null);
        this.goodsdetailTobuyNumber = (android.widget.LinearLayout) bindings[10];
        this.goodsdetailTobuyNumber.setTag(null);
        this.goodsdetailTobuyNumberhint = (android.widget.TextView) bindings[9];
        this.goodsdetailTobuyNumberhint.setTag(null);
        this.goodsdetailTobuyNumbers = (android.widget.EditText) bindings[12];
        this.goodsdetailTobuyNumbers.setTag(null);
        this.goodsdetailTobuyOldprice = (android.widget.TextView) bindings[6];
        this.goodsdetailTobuyOldprice.setTag(null);
        this.goodsdetailTobuyPrice = (android.widget.TextView) bindings[19];
        this.goodsdetailTobuyScrollview = (android.widget.ScrollView) bindings[20];
        this.groupTagStr = (com.lanrolio.kexin.customViews.RadiuTextView) bindings[5];
        this.groupTagStr.setTag(null);
        this.layoutTip = (android.widget.LinearLayout) bindings[22];
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.nohasGoodes = (android.widget.TextView) bindings[25];
        // Links the root view to this binding so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 6);
        mCallback11 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 2);
        // Called last, after every view and listener field is assigned, because the first rebind
        // attaches the mCallback listeners and reads every view. It also replaces the all-ones
        // starting value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than ORed: 0x20 alone meets every mask tested in executeBindings (0x21,
        // 0x22, 0x28, 0x30, 0x20), so other pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a setter, from onChangeKocsku or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setIscart((int) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.goods.activity.GoodsNowBuyAct.NowBuyClick) variable);
        }
        else if (33 == variableId) {
            setIsGroupbooking((int) variable);
        }
        else if (89 == variableId) {
            setTheme((int) variable);
        }
        else if (43 == variableId) {
            setKocsku((com.lanrolio.kexin.bean.KocSkuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of this binding, then schedule a rebind. iscart uses bit 0x2.
     */
    public void setIscart(int Iscart) {
        this.mIscart = Iscart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public int getIscart() {
        return mIscart;
    }
    /**
     * Bit 0x4 is tested by no block in executeBindings, because the handler is read only when a
     * view is clicked.
     */
    public void setClick(@Nullable com.example.goods.activity.GoodsNowBuyAct.NowBuyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.example.goods.activity.GoodsNowBuyAct.NowBuyClick getClick() {
        return mClick;
    }
    /**
     * Bit 0x8 drives the three visibilities in the isGroupbooking block.
     */
    public void setIsGroupbooking(int IsGroupbooking) {
        this.mIsGroupbooking = IsGroupbooking;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public int getIsGroupbooking() {
        return mIsGroupbooking;
    }
    /**
     * Bit 0x10 drives the colours, background and two visibilities in the theme block.
     */
    public void setTheme(int Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public int getTheme() {
        return mTheme;
    }
    /**
     * updateRegistration runs before the field is stored so that observation moves from the old
     * bean to the new one, or stops when null is passed. The bean uses bit 0x1.
     */
    public void setKocsku(@Nullable com.lanrolio.kexin.bean.KocSkuBean Kocsku) {
        updateRegistration(0, Kocsku);
        this.mKocsku = Kocsku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.bean.KocSkuBean getKocsku() {
        return mKocsku;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKocsku((com.lanrolio.kexin.bean.KocSkuBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKocsku(com.lanrolio.kexin.bean.KocSkuBean Kocsku, int fieldId) {
        // Only a notification with field id 0 marks the bean dirty, and returning true tells the
        // base class to rebind. Any other field id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits in mDirtyFlags: 0x1 kocsku, 0x2 iscart, 0x4 click, 0x8 isGroupbooking, 0x10 theme,
        // 0x20 full refresh. The flags are copied and cleared under the lock, so a setter that
        // runs during this pass sets a fresh bit for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        int iscart = mIscart;
        com.example.goods.activity.GoodsNowBuyAct.NowBuyClick click = mClick;
        int isGroupbooking = mIsGroupbooking;
        int theme = mTheme;
        com.lanrolio.kexin.bean.KocSkuBean kocsku = mKocsku;
        // These defaults only hold places. Each apply block below tests the same mask as its
        // compute block, so a default such as 0 or a null drawable is never written to a view.
        int numberVisibility = 0;
        int addcartVisibility = 0;
        int groupTagStrVisibility = 0;
        int bookingOnlyBuyVisibility = 0;
        int nowbuyVisibility = 0;
        int boundView16Visibility = 0;
        Drawable realBttBackground = null;
        int numbersTextColor = 0;
        int numberhintTextColor = 0;
        int oldpriceTextColor = 0;
        int hintsTextColor = 0;
        int hasnumberTextColor = 0;
        int kocskuStock = 0;
        java.lang.String pic = null;
        java.lang.String hasnumberString = null;
        Drawable addcartBackground = null;
        int nowbuyTextColor = 0;
        int addcartTextColor = 0;

        // Runs for bit 0x2 or 0x20. For example, setIscart(2) leaves 0x2, and 0x2 & 0x22 is
        // nonzero, so the number row and its hint become INVISIBLE and keep their space; any other
        // value makes them VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
                    // read iscart == 2
                    boolean iscartEquals2 = iscart == 2;
            if((dirtyFlags & 0x22L) != 0) {
                if(iscartEquals2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                    // read iscart == 2 ? View.INVISIBLE : View.VISIBLE
                    numberVisibility = ((iscartEquals2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // At most one of the three views is shown. With 1 only groupTagStr is visible, with 2 only
        // bookingOnlyBuy, with 0 only the add-cart text; any other value, such as 3, hides all
        // three.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read isGroupbooking == 1
                    boolean isGroupbookingEquals1 = isGroupbooking == 1;
                    // read isGroupbooking == 0
                    boolean isGroupbookingEquals0 = isGroupbooking == 0;
                    // read isGroupbooking == 2
                    boolean isGroupbookingEquals2 = isGroupbooking == 2;
            if((dirtyFlags & 0x28L) != 0) {
                if(isGroupbookingEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(isGroupbookingEquals0) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(isGroupbookingEquals2) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                    // read isGroupbooking == 1 ? View.VISIBLE : View.GONE
                    groupTagStrVisibility = ((isGroupbookingEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isGroupbooking == 2 ? View.VISIBLE : View.GONE
                    bookingOnlyBuyVisibility = ((isGroupbookingEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isGroupbooking == 0 ? View.VISIBLE : View.GONE
                    addcartVisibility = ((isGroupbookingEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only theme 1 selects the white, c_99ffffff and topcircle_e6111 resources; every other
        // value, including 0 and negative numbers, selects black, c_111111 and topcircle_white.
        if ((dirtyFlags & 0x30L) != 0) {
                    // read theme == 1
                    boolean theme1 = theme == 1;
            if((dirtyFlags & 0x30L) != 0) {
                if(theme1) {
                        dirtyFlags |= 0x80L | 0x800L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x400L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L;
                }
            }
                    // read theme == 1 ? white : black
                    numbersTextColor = ((theme1) ? (getColorFromResource(goodsdetailTobuyNumbers, com.example.cart.R.color.white)) : (getColorFromResource(goodsdetailTobuyNumbers, com.example.goods.R.color.black)));
                    numberhintTextColor = ((theme1) ? (getColorFromResource(goodsdetailTobuyNumberhint, com.example.cart.R.color.white)) : (getColorFromResource(goodsdetailTobuyNumberhint, com.example.goods.R.color.black)));
                    // read theme == 1 ? c_99ffffff : c_111111
                    oldpriceTextColor = ((theme1) ? (getColorFromResource(goodsdetailTobuyOldprice, com.example.goods.R.color.c_99ffffff)) : (getColorFromResource(goodsdetailTobuyOldprice, R.color.c_111111)));
                    hintsTextColor = ((theme1) ? (getColorFromResource(goodsdetailTobuyHints, com.example.goods.R.color.c_99ffffff)) : (getColorFromResource(goodsdetailTobuyHints, R.color.c_111111)));
                    hasnumberTextColor = ((theme1) ? (getColorFromResource(goodsdetailTobuyHasnumber, com.example.goods.R.color.c_99ffffff)) : (getColorFromResource(goodsdetailTobuyHasnumber, R.color.c_111111)));
                    // read theme == 1 ? View.GONE : View.VISIBLE
                    boundView16Visibility = ((theme1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read theme == 1 ? View.VISIBLE : View.GONE
                    nowbuyVisibility = ((theme1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read theme == 1 ? R.drawable.topcircle_e6111 : R.drawable.topcircle_white
                    realBttBackground = ((theme1) ? (getDrawableFromResource(goodsdetailRealBtt, com.example.goods.R.drawable.topcircle_e6111)) : (getDrawableFromResource(goodsdetailRealBtt, com.example.goods.R.drawable.topcircle_white)));
        }
        // Runs for bit 0x1 or 0x20. A null bean leaves pic null and stock 0, so it gets the
        // zero-stock styling and 0 is formatted into the stock text.
        if ((dirtyFlags & 0x21L) != 0) {
                if (kocsku != null) {
                    // read kocsku.minPic
                    pic = kocsku.getMinPic();
                    // read kocsku.stock
                    kocskuStock = kocsku.getStock();
                }

                    // read String.format(goodsdetail_string_hasnumber, kocsku.stock)
                    hasnumberString = java.lang.String.format(goodsdetailTobuyHasnumber.getResources().getString(R.string.goodsdetail_string_hasnumber), kocskuStock);
                    // read kocsku.stock == 0
                    boolean kocskuStockEqualsInt0 = kocskuStock == 0;
            if((dirtyFlags & 0x21L) != 0) {
                if(kocskuStockEqualsInt0) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
                    // read kocsku.stock == 0 ? R.drawable.point_4d4c4b : R.drawable.point_white
                    addcartBackground = ((kocskuStockEqualsInt0) ? (getDrawableFromResource(goodsdetailTobuyAddcart, com.example.base.R.drawable.point_4d4c4b)) : (getDrawableFromResource(goodsdetailTobuyAddcart, com.example.goods.R.drawable.point_white)));
                    // read kocsku.stock == 0 ? R.color.c_999999 : R.color.white
                    nowbuyTextColor = ((kocskuStockEqualsInt0) ? (getColorFromResource(goodsdetailTobuyNowbuy, R.color.c_999999)) : (getColorFromResource(goodsdetailTobuyNowbuy, com.example.cart.R.color.white)));
                    // read kocsku.stock == 0 ? R.color.c_999999 : R.color.c_ff0f23
                    addcartTextColor = ((kocskuStockEqualsInt0) ? (getColorFromResource(goodsdetailTobuyAddcart, R.color.c_999999)) : (getColorFromResource(goodsdetailTobuyAddcart, R.color.c_ff0f23)));
        }

        // Each apply block repeats the mask of the block that computed its values, so nothing
        // outside the marked inputs is written.
        if ((dirtyFlags & 0x28L) != 0) {
            this.bookingOnlyBuy.setVisibility(bookingOnlyBuyVisibility);
            this.goodsdetailTobuyAddcart.setVisibility(addcartVisibility);
            this.groupTagStr.setVisibility(groupTagStrVisibility);
        }
        // Listeners are attached only when bit 0x20 is set, which happens on the first pass after
        // invalidateAll. Later setClick calls need no reattachment because each listener looks up
        // mClick when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.goodsdetailOther.setOnClickListener(mCallback9);
            this.goodsdetailTobuyAdd.setOnClickListener(mCallback13);
            this.goodsdetailTobuyAddcart.setOnClickListener(mCallback14);
            this.goodsdetailTobuyCanle.setOnClickListener(mCallback10);
            this.goodsdetailTobuyCut.setOnClickListener(mCallback12);
            this.goodsdetailTobuyIcon.setOnClickListener(mCallback11);
        }
        // The hints view gets its text colour here from theme, while the bean is passed for the
        // same view under bit 0x1, so either can be updated alone.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.goodsdetailRealBtt, realBttBackground);
            this.goodsdetailTobuyHasnumber.setTextColor(hasnumberTextColor);
            this.goodsdetailTobuyHints.setTextColor(hintsTextColor);
            this.goodsdetailTobuyNowbuy.setVisibility(nowbuyVisibility);
            this.goodsdetailTobuyNumberhint.setTextColor(numberhintTextColor);
            this.goodsdetailTobuyNumbers.setTextColor(numbersTextColor);
            this.goodsdetailTobuyOldprice.setTextColor(oldpriceTextColor);
            this.mboundView16.setVisibility(boundView16Visibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.goodsdetailTobuyAddcart, addcartBackground);
            this.goodsdetailTobuyAddcart.setTextColor(addcartTextColor);
            TextViewBindingAdapter.setText(this.goodsdetailTobuyHasnumber, hasnumberString);
            // Both adapters may receive null: the bean when none is set, and the picture whenever
            // the bean is null.
            GoodsBuyBindAdapter.setKocSku(this.goodsdetailTobuyHints, kocsku);
            BindAdapter.loadGdIcon(this.goodsdetailTobuyIcon, pic);
            this.goodsdetailTobuyNowbuy.setTextColor(nowbuyTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // setTx receives the raw iscart value, while the number row and hint share the one
            // visibility computed above.
            GdBindAdapter.setTx(this.goodsdetailTobuyBuy, iscart);
            this.goodsdetailTobuyNumber.setVisibility(numberVisibility);
            this.goodsdetailTobuyNumberhint.setVisibility(numberVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Kocsku
        com.lanrolio.kexin.bean.KocSkuBean kocsku = mKocsku;
        // Kocsku != null
        boolean kocskuNull = false;
        // click
        com.example.goods.activity.GoodsNowBuyAct.NowBuyClick click = mClick;
        // click != null
        boolean clickNull = false;



        // Source ids map to views as follows: 1 goodsdetailOther, 2 goodsdetailTobuyCanle, 3
        // goodsdetailTobuyIcon, 4 goodsdetailTobuyCut, 5 goodsdetailTobuyAdd, 6
        // goodsdetailTobuyAddcart. Any case does nothing while no handler is set.
        switch(sourceId) {
            // Ids 1 and 2 both call finish, so tapping goodsdetailOther or goodsdetailTobuyCanle
            // has the same effect.
            case 1: {
                // event binding
                // click != null
                clickNull = (click) != (null);
                // click
                if (clickNull) {



                    click.finish();
                }
                break;
            }
            // Id 5, from the add image, passes true to addOrcur; id 4, from the cut image, passes
            // false.
            case 5: {
                // event binding
                // click != null
                clickNull = (click) != (null);
                // click
                if (clickNull) {



                    click.addOrcur(true);
                }
                break;
            }
            // Id 6, from the add-cart text, always passes 1 to goodsBuy.
            case 6: {
                // event binding
                // click != null
                clickNull = (click) != (null);
                // click
                if (clickNull) {



                    click.goodsBuy(1);
                }
                break;
            }
            // The icon click needs both a handler and a bean; if either is null, nothing happens.
            // The picture is read from the bean at click time, not taken from the last bind.
            case 3: {
                // event binding
                // click != null
                clickNull = (click) != (null);
                // Kocsku != null
                kocskuNull = (kocsku) != (null);
                // click
                if (clickNull) {

                    // Kocsku != null
                    if (kocskuNull) {


                        click.showGoodImg(kocsku.getMinPic());
                    }
                }
                break;
            }
            case 4: {
                // event binding
                // click != null
                clickNull = (click) != (null);
                // click
                if (clickNull) {



                    click.addOrcur(false);
                }
                break;
            }
            case 2: {
                // event binding
                // click != null
                clickNull = (click) != (null);
                // click
                if (clickNull) {



                    click.finish();
                }
                break;
            }
        }
    }
    /**
     * Uses the library's default binding component.
     */
    public static LayoutGoodsdetailbuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil uses the given parent for layout parameters and attaches the view only when
     * attachToRoot is true.
     */
    public static LayoutGoodsdetailbuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutGoodsdetailbuyBinding>inflate(inflater, R.layout.layout_goodsdetailbuy, root, attachToRoot, bindingComponent);
    }
    public static LayoutGoodsdetailbuyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the root tag in bind.
     */
    public static LayoutGoodsdetailbuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_goodsdetailbuy, null, false), bindingComponent);
    }
    public static LayoutGoodsdetailbuyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsdetailbuyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other view throws
        // RuntimeException before a binding is built.
        if (!"layout/layout_goodsdetailbuy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the view, which starts with a full refresh.
        return new LayoutGoodsdetailbuyBinding(bindingComponent, view);
    }
}
