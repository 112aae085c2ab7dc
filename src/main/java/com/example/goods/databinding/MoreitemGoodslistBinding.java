/*
 * Binds one goods-list row to a FeedKocProductResult and a MoreListsAdapter.moreClick handler.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock and pushes product fields into the row's
 * views. Two click listeners made in the constructor route taps through _internalCallbackOnClick,
 * which reads the current product and handler at tap time and forwards a koc id or a store id.
 * Instances come from the static inflate and bind methods, and bind refuses a root view whose tag
 * does not name this layout.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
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

import com.example.goods.R;
import com.example.goods.adapter.MoreListsAdapter;
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.FeedKocProductResult;
import com.lanrolio.kexin.utils.CircularBeadImage;
import com.lanrolio.kexin.widgets.FlowNewLayout;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class MoreitemGoodslistBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that need no binding expression to slots 9 through 16 of the bindings
     * array, so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FlowNewLayout gdlFlow;
    @NonNull
    public final View goodsdeitemViewLine;
    @NonNull
    public final RoundedImageView goodsimteImgMoreicon;
    @NonNull
    public final ImageView goodsitemImgTobuy;
    @NonNull
    public final LinearLayout goodsitemLinAdress;
    @NonNull
    public final ImageView goodsitemPin;
    @NonNull
    public final TextView goodsitemTextGoodsmorekoc;
    @NonNull
    public final TextView goodsitemTextMoreoldprice;
    @NonNull
    public final TextView goodsitemTextMoreprice;
    @NonNull
    public final TextView goodsitemTextMoretitle;
    @NonNull
    public final TextView goodsitemTextSellnumber;
    @NonNull
    public final ImageView iconGroupGoods;
    @NonNull
    public final LinearLayout moreitemLinkoc;
    @NonNull
    public final RelativeLayout moreitemRelb;
    /**
     * Bit meanings: 0x1 means the product was replaced or reported a whole-object change, 0x2
     * means the handler was set, and 0x4 means a full invalidation. The field starts at -1, with
     * all bits set, until the constructor's invalidateAll sets it to exactly 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FeedKocProductResult mFeedkocpeoduct;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CircularBeadImage mboundView5;
    @NonNull
    private final TextView mboundView6;

    // listener;
    @Nullable
    private com.example.goods.adapter.MoreListsAdapter.moreClick mClick;
    /**
     * mCallback178 is attached to moreitemLinkoc with source id 1, the koc tap. mCallback179 is
     * attached to goodsitemLinAdress with source id 2, the store tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gdl_flow, 9);
        sViewsWithIds.put(R.id.icon_group_goods, 10);
        sViewsWithIds.put(R.id.goodsitem_text_moreprice, 11);
        sViewsWithIds.put(R.id.goodsitem_text_moreoldprice, 12);
        sViewsWithIds.put(R.id.goodsitem_pin, 13);
        sViewsWithIds.put(R.id.goodsitem_img_tobuy, 14);
        sViewsWithIds.put(R.id.moreitem_relb, 15);
        sViewsWithIds.put(R.id.goodsdeitem_view_line, 16);
    }

    public MoreitemGoodslistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed-object slots, matching the single slot 0 that
        // setFeedkocpeoduct registers.
        super(bindingComponent, root, 1);
        // Seventeen slots: 0 through 8 hold views tagged for binding in the layout, and 9 through
        // 16 hold the views looked up by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.gdlFlow = (FlowNewLayout) bindings[9];
        this.goodsdeitemViewLine = (View) bindings[16];
        this.goodsimteImgMoreicon = (RoundedImageView) bindings[1];
        // Slots 0 through 8 carried binding tags that mapBindings used to find them. Clearing
        // those tags frees them for other uses. The id-only views in slots 9 through 16 are not
        // touched.
        this.goodsimteImgMoreicon.setTag(null);
        this.goodsitemImgTobuy = (ImageView) bindings[14];
        this.goodsitemLinAdress = (LinearLayout) bindings[7];
        this.goodsitemLinAdress.setTag(null);
        this.goodsitemPin = (ImageView) bindings[13];
        this.goodsitemTextGoodsmorekoc = (TextView) bindings[8];
        this.goodsitemTextGoodsmorekoc.setTag(null);
        this.goodsitemTextMoreoldprice = (TextView) bindings[12];
        this.goodsitemTextMoreprice = (TextView) bindings[11];
        this.goodsitemTextMoretitle = (TextView) bindings[2];
        this.goodsitemTextMoretitle.setTag(null);
        this.goodsitemTextSellnumber = (TextView) bindings[3];
        this.goodsitemTextSellnumber.setTag(null);
        this.iconGroupGoods = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (CircularBeadImage) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.moreitemLinkoc = (LinearLayout) bindings[4];
        this.moreitemLinkoc.setTag(null);
        this.moreitemRelb = (RelativeLayout) bindings[15];
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback178 = new OnClickListener(this, 1);
        mCallback179 = new OnClickListener(this, 2);
        // Runs last so the first rebind happens only after every view field and both callbacks are
        // assigned. The 0x4 bit it sets is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1 or 0x2 bit. The 0x5 mask
                // in executeBindings still refreshes every product-driven view on 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, so a caller can tell the variable is not part of this layout.
        if (21 == variableId) {
            setFeedkocpeoduct((com.lanrolio.kexin.bean.FeedKocProductResult) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.goods.adapter.MoreListsAdapter.moreClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedkocpeoduct(@Nullable FeedKocProductResult Feedkocpeoduct) {
        // Runs before the field is stored. It moves observation slot 0 onto the new product, so
        // that product's change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Feedkocpeoduct);
        this.mFeedkocpeoduct = Feedkocpeoduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public FeedKocProductResult getFeedkocpeoduct() {
        return mFeedkocpeoduct;
    }
    /**
     * Registers no observer. The handler is read only at tap time, so its 0x2 bit changes no view
     * in executeBindings.
     */
    public void setClick(@Nullable MoreListsAdapter.moreClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public MoreListsAdapter.moreClick getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedkocpeoduct((FeedKocProductResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedkocpeoduct(FeedKocProductResult Feedkocpeoduct, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the row dirty. A notification for a single
        // property returns false and leaves the views as they are.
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during binding sets its
        // bit for the next pass. Its bit is not erased by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringNickNameMboundView6 = null;
        java.lang.String stringFormatMonthSale = null;
        java.lang.String feedkocpeoductStoreName = null;
        com.lanrolio.kexin.bean.FeedKocProductResult feedkocpeoduct = mFeedkocpeoduct;
        java.lang.String feedkocpeoductMinPic = null;
        java.lang.String feedkocpeoductNickName = null;
        java.lang.String feedkocpeoductEnglishName = null;
        java.lang.String feedkocpeoductBrandName = null;
        java.lang.String feedkocpeoductName = null;
        java.lang.String feedkocpeoductMallName = null;
        java.lang.String feedkocpeoductCityName = null;
        boolean feedkocpeoductNickNameMboundView6 = false;
        java.lang.String feedkocpeoductMinIcon = null;
        java.lang.Integer feedkocpeoductMonthSale0 = null;
        com.example.goods.adapter.MoreListsAdapter.moreClick click = mClick;

        // The 0x5 mask is the product bit or the full-invalidation bit. With a null product, every
        // string stays null and those nulls go to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (feedkocpeoduct != null) {
                    // read feedkocpeoduct.storeName
                    feedkocpeoductStoreName = feedkocpeoduct.getStoreName();
                    // read feedkocpeoduct.minPic
                    feedkocpeoductMinPic = feedkocpeoduct.getMinPic();
                    // read feedkocpeoduct.nickName
                    feedkocpeoductNickName = feedkocpeoduct.getNickName();
                    // read feedkocpeoduct.englishName
                    feedkocpeoductEnglishName = feedkocpeoduct.getEnglishName();
                    // read feedkocpeoduct.brandName
                    feedkocpeoductBrandName = feedkocpeoduct.getBrandName();
                    // read feedkocpeoduct.name
                    feedkocpeoductName = feedkocpeoduct.getName();
                    // read feedkocpeoduct.mallName
                    feedkocpeoductMallName = feedkocpeoduct.getMallName();
                    // read feedkocpeoduct.cityName
                    feedkocpeoductCityName = feedkocpeoduct.getCityName();
                    // read feedkocpeoduct.minIcon
                    feedkocpeoductMinIcon = feedkocpeoduct.getMinIcon();
                    // read feedkocpeoduct.monthSale
                    feedkocpeoductMonthSale0 = feedkocpeoduct.getMonthSale();
                }


                // read String.format(@string/goodsdetail_string_monthSale, feedkocpeoduct.monthSale)
                stringFormatMonthSale = java.lang.String.format(goodsitemTextSellnumber.getResources().getString(com.lanrolio.kexin.R.string.goodsdetail_string_monthSale), feedkocpeoductMonthSale0);
                // read feedkocpeoduct.nickName == null


                feedkocpeoductNickNameMboundView6 = (feedkocpeoductNickName) == (null);
            // Records the nickname branch in the local copy only: 0x10 when nickName is null, 0x8
            // otherwise. mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(feedkocpeoductNickNameMboundView6) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read feedkocpeoduct.nickName == null ? @string/nulls : feedkocpeoduct.nickName
                stringNickNameMboundView6 = feedkocpeoductNickNameMboundView6 ? mboundView6.getResources().getString(R.string.nulls) : feedkocpeoductNickName;
        }
        // Example: setFeedkocpeoduct is called with a product whose nickName is null, so the flags
        // become 0x1. Then 0x1 & 0x5 is nonzero, and mboundView6 shows the R.string.nulls text
        // instead of a name. The title and the store text each combine three product fields
        // through their BindAdapter helpers.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.lanrolio.kexin.bean.BindAdapter.loadImage(this.goodsimteImgMoreicon, feedkocpeoductMinPic);
            com.lanrolio.kexin.bean.BindAdapter.setStoreName(this.goodsitemTextGoodsmorekoc, feedkocpeoductStoreName, feedkocpeoductMallName, feedkocpeoductCityName);
            com.lanrolio.kexin.bean.BindAdapter.setGoodsTitle(this.goodsitemTextMoretitle, feedkocpeoductEnglishName, feedkocpeoductBrandName, feedkocpeoductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsitemTextSellnumber, stringFormatMonthSale);
            com.lanrolio.kexin.bean.BindAdapter.headImage(this.mboundView5, feedkocpeoductMinIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringNickNameMboundView6);
        }
        // Runs only on the 0x4 bit, that is, at construction or after invalidateAll. The listeners
        // never need re-attaching after a product or handler change, because each tap reads mClick
        // and mFeedkocpeoduct afresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.goodsitemLinAdress.setOnClickListener(mCallback179);
            this.moreitemLinkoc.setOnClickListener(mCallback178);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when each OnClickListener was created: 1 for the koc area
        // and 2 for the store area.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null ? feedkocpeoduct.kocUuid : null
                java.lang.String clickFeedkocpeoductKocUuid = null;
                // feedkocpeoduct
                com.lanrolio.kexin.bean.FeedKocProductResult feedkocpeoduct = mFeedkocpeoduct;
                // click
                com.example.goods.adapter.MoreListsAdapter.moreClick click = mClick;
                // feedkocpeoduct != null
                boolean feedkocpeoductJavaLangObjectNull = false;


                // The fields are copied into locals first, so the null checks and the call use the
                // same references even if a setter runs meanwhile.
                clickJavaLangObjectNull = (click) != (null);
                feedkocpeoductJavaLangObjectNull = (feedkocpeoduct) != (null);



                // Both the handler and the product must be non-null. Otherwise the tap is ignored
                // and toKoc is not called.
                if ((clickJavaLangObjectNull) && (feedkocpeoductJavaLangObjectNull)) {



                    clickFeedkocpeoductKocUuid = feedkocpeoduct.getKocUuid();

                    click.toKoc(clickFeedkocpeoductKocUuid);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null ? feedkocpeoduct.storeId : null
                long clickFeedkocpeoductStoreId = 0;
                // feedkocpeoduct != null
                boolean feedkocpeoductJavaLangObjectNull = false;
                // feedkocpeoduct
                com.lanrolio.kexin.bean.FeedKocProductResult feedkocpeoduct = mFeedkocpeoduct;
                // click
                com.example.goods.adapter.MoreListsAdapter.moreClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                // Same pattern as case 1, but this case reads the store id from the current
                // product.
                feedkocpeoductJavaLangObjectNull = (feedkocpeoduct) != (null);
                clickJavaLangObjectNull = (click) != (null);



                // Both must be non-null for toStore to run. The local store id stays 0 only along
                // the skipped path, where it is never passed on.
                if ((clickJavaLangObjectNull) && (feedkocpeoductJavaLangObjectNull)) {



                    // getStoreId is passed on as a long. For example, a product with store id 42
                    // calls click.toStore(42).
                    clickFeedkocpeoductStoreId = feedkocpeoduct.getStoreId();

                    click.toStore(clickFeedkocpeoductStoreId);
                }
                break;
            }
        }
    }
    @NonNull
    public static MoreitemGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreitemGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout so that root supplies layout parameters. If
        // attachToRoot is true, the row is also added to root.
        return (MoreitemGoodslistBinding)DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.moreitem_goodslist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MoreitemGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreitemGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then runs the tag check in bind on the new
        // root.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.moreitem_goodslist, null, false), bindingComponent);
    }
    @NonNull
    public static MoreitemGoodslistBinding bind(@NonNull View view) {
        // Delegates using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreitemGoodslistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // The expected tag is the one the layout puts on its root view. Any other tag,
            // including null, means the view came from a different layout, and a RuntimeException
            // naming the found tag is thrown.
            if (!"layout/moreitem_goodslist_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // Each call builds a new binding, and its constructor ends with invalidateAll, so the
            // first rebind fills the views.
            return new MoreitemGoodslistBinding(bindingComponent, view);
    }
}
