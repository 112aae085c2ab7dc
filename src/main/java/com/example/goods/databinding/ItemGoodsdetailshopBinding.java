/*
 * Fills the text views of the item_goodsdetailshop layout from one RowsBean. setRowsBean registers
 * the bean as observed object 0, so a notified change reaches onFieldChange and sets the same
 * dirty bit the setter sets. invalidateAll sets a second bit. Each setter and change path requests
 * a rebind. executeBindings snapshots the bits, reads six string getters and likeCount, swaps
 * every null string for @string/nulls, formats two address lines with
 * @string/goodsdetail_string_itemadress and writes six TextViews. The image views and the title
 * layout are exposed as fields for callers but are never set here.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.widgets.RoundLinearLayout;

public class ItemGoodsdetailshopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six id-bearing views take slots 7 to 12. Slots 0 to 6 are the root and the six text
        // views reached through layout tags, which gives the array size of 13 used in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goodsdetailitem_bg, 7);
        sViewsWithIds.put(R.id.goodsdetailitem_storelog, 8);
        sViewsWithIds.put(R.id.goodsdetail_img_play, 9);
        sViewsWithIds.put(R.id.goodsitem_rel_title, 10);
        sViewsWithIds.put(R.id.goodsitem_img_icons, 11);
        sViewsWithIds.put(R.id.goodsitem_img_local, 12);
    }
    // views
    @NonNull
    public final ImageView goodsdetailImgPlay;
    @NonNull
    public final TextView goodsdetailTextChainadress;
    @NonNull
    public final ImageView goodsdetailitemBg;
    @NonNull
    public final ImageView goodsdetailitemStorelog;
    @NonNull
    public final ImageView goodsitemImgIcons;
    @NonNull
    public final ImageView goodsitemImgLocal;
    @NonNull
    public final RelativeLayout goodsitemRelTitle;
    @NonNull
    public final TextView goodsitemTextLovenumber;
    @NonNull
    public final TextView goodsitemTextName;
    @NonNull
    public final TextView goodsitemTextTitle2;
    @NonNull
    private final RoundLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private RowsBean mRowsBean;

    public ItemGoodsdetailshopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which updateRegistration fills with the bean under
        // local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast depends on the slot numbers in sViewsWithIds and in the layout tags. Only the
        // views that executeBindings writes, and the root, get their tags cleared below.
        this.goodsdetailImgPlay = (ImageView) bindings[9];
        this.goodsdetailTextChainadress = (TextView) bindings[2];
        this.goodsdetailTextChainadress.setTag(null);
        this.goodsdetailitemBg = (ImageView) bindings[7];
        this.goodsdetailitemStorelog = (ImageView) bindings[8];
        this.goodsitemImgIcons = (ImageView) bindings[11];
        this.goodsitemImgLocal = (ImageView) bindings[12];
        this.goodsitemRelTitle = (RelativeLayout) bindings[10];
        this.goodsitemTextLovenumber = (TextView) bindings[5];
        this.goodsitemTextLovenumber.setTag(null);
        this.goodsitemTextName = (TextView) bindings[4];
        this.goodsitemTextName.setTag(null);
        this.goodsitemTextTitle2 = (TextView) bindings[3];
        this.goodsitemTextTitle2.setTag(null);
        this.mboundView0 = (RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The bean bit 0x1 is left clear, but executeBindings
                // tests both bits with 0x3.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // 77 is the id this binding uses for the bean. A value of any other type throws
            // ClassCastException at the cast.
            case 77 :
                setRowsBean((RowsBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setRowsBean(@Nullable RowsBean RowsBean) {
        // Registering under local id 0 swaps the observation from any earlier bean to this one.
        // Later notifications from the bean then arrive at onFieldChange case 0.
        updateRegistration(0, RowsBean);
        this.mRowsBean = RowsBean;
        synchronized(this) {
            // 0x1 is the rowsBean bit in the flag mapping.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Nullable
    public RowsBean getRowsBean() {
        return mRowsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the slot filled by updateRegistration in setRowsBean. No other slot
            // exists.
            case 0 :
                return onChangeRowsBean((RowsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowsBean(RowsBean RowsBean, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the data binding all-properties id, marks the bean dirty. A
            // notification for any other field id returns false and sets no bit, so those alone
            // trigger no pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowsBeanCityName = null;
        // The bean is read once, so every value in this pass comes from the same object even if
        // setRowsBean runs meanwhile.
        com.lanrolio.kexin.bean.RowsBean rowsBean = mRowsBean;
        java.lang.String rowsBeanTitle = null;
        java.lang.String rowsBeanLikeCount = null;
        java.lang.String rowsBeanMallName = null;
        java.lang.String rowsBeanUserName = null;
        java.lang.String rowsBeanStoreName = null;
        java.lang.String rowsBeanChainAddress = null;
        boolean rowsBeanUserNameEmptyNulls2 = false;
        boolean rowsBeanTitleEmptyNulls3 = false;
        boolean rowsBeanCityNameEmptyNulls1 = false;
        boolean rowsBeanMallNameEmptyNulls5 = false;
        boolean rowsBeanChainAddressEmptyNulls0 = false;
        boolean rowsBeanStoreNameEmptyNulls4 = false;

        // The bean bit and the full-rebind bit both lead to a full recompute. There is no
        // per-property path.
        if ((dirtyFlags & 0x3L) != 0) {
                // likeCount stays 0 for a null bean, so the counter then shows "0".
                int likeCount = 0;

                // When the bean is null, every string stays null, so each text below falls back to
                // @string/nulls.
                if (rowsBean != null) {
                    // read rowsBean.likeCount
                    likeCount = rowsBean.getLikeCount();
                    // read rowsBean.chainAddress
                    rowsBeanChainAddress = rowsBean.getChainAddress();
                    // read rowsBean.storeName
                    rowsBeanStoreName = rowsBean.getStoreName();
                    // read rowsBean.userName
                    rowsBeanUserName = rowsBean.getUserName();
                    // read rowsBean.mallName
                    rowsBeanMallName = rowsBean.getMallName();
                    // read rowsBean.title
                    rowsBeanTitle = rowsBean.getTitle();
                    // read rowsBean.cityName
                    rowsBeanCityName = rowsBean.getCityName();
                }


                // read String.valueOf(rowsBean.likeCount)
                rowsBeanLikeCount = String.valueOf(likeCount);
                // read rowsBean.chainAddress == null
                rowsBeanChainAddressEmptyNulls0 = (rowsBeanChainAddress) == (null);
                // read rowsBean.storeName == null
                rowsBeanStoreNameEmptyNulls4 = (rowsBeanStoreName) == (null);
                // read rowsBean.userName == null
                rowsBeanUserNameEmptyNulls2 = (rowsBeanUserName) == (null);
                // read rowsBean.mallName == null
                rowsBeanMallNameEmptyNulls5 = (rowsBeanMallName) == (null);
                // read rowsBean.title == null
                rowsBeanTitleEmptyNulls3 = (rowsBeanTitle) == (null);
                // read rowsBean.cityName == null
                rowsBeanCityNameEmptyNulls1 = (rowsBeanCityName) == (null);
            // The bits set from here to the end of this block record which side of each null check
            // was taken, one pair per value as in the flag mapping. They are set only in the local
            // copy, and the text choices below test the booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(rowsBeanChainAddressEmptyNulls0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowsBeanStoreNameEmptyNulls4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowsBeanUserNameEmptyNulls2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowsBeanMallNameEmptyNulls5) {
                        // mallName sets two pairs because it feeds both address lines, mboundView1
                        // and mboundView6.
                        dirtyFlags |= 0x8L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowsBeanTitleEmptyNulls3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowsBeanCityNameEmptyNulls1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // These hold either the bean's value or the @string/nulls fallback for each text. They
        // stay null when neither dirty bit is set, but then nothing is written either.
        java.lang.String rowsBeanChainAddressRowsBeanChainAddressGoodsdetailTextC = null;
        java.lang.String stringGoodsdetailStringItemadressRowsBeanMallNameRowsBeanCityName = null;
        java.lang.String stringGoodsdetailStringItemadressRowsBeanStoreNameRowsBeanMallName = null;
        java.lang.String rowsBeanStoreNameRowsBeanStoreNameGoodsdetailTextC = null;
        java.lang.String rowsBeanCityNameRowsBeanCityNameGoodsdetailTextC = null;
        java.lang.String rowsBeanMallNameRowsBeanMallNameMboundView1 = null;
        java.lang.String rowsBeanMallNameRowsBeanMallNameMboundView6 = null;
        java.lang.String rowsBeanTitleRowsBeanTitleGoodsitemTextT = null;
        java.lang.String rowsBeanUserNameRowsBeanUserNameGoodsitemTextN = null;

        // Example: with mallName "A" and cityName null, mboundView6 gets the itemadress format
        // filled with "A" and the nulls string. With storeName null, mboundView1 gets the nulls
        // string and mallName in the same format.
        if ((dirtyFlags & 0x3L) != 0) {

                // each missing value falls back to @string/nulls
                if(rowsBeanMallNameEmptyNulls5) {
                    // The fallback string is looked up through a view's resources, since the
                    // binding itself holds no Context.
                    rowsBeanMallNameRowsBeanMallNameMboundView6 = mboundView6.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanMallNameRowsBeanMallNameMboundView6 = rowsBeanMallName;
                }
                // chainAddress goes to its own TextView unformatted, so a null shows just the
                // nulls string.
                if(rowsBeanChainAddressEmptyNulls0) {
                    rowsBeanChainAddressRowsBeanChainAddressGoodsdetailTextC = goodsdetailTextChainadress.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanChainAddressRowsBeanChainAddressGoodsdetailTextC = rowsBeanChainAddress;
                }
                // mallName is resolved twice, once for each formatted line. Both copies get the
                // same value or the same fallback.
                if(rowsBeanMallNameEmptyNulls5) {
                    rowsBeanMallNameRowsBeanMallNameMboundView1 = mboundView1.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanMallNameRowsBeanMallNameMboundView1 = rowsBeanMallName;
                }
                if(rowsBeanCityNameEmptyNulls1) {
                    // The city fallback is read through mboundView6, the view whose line uses it.
                    rowsBeanCityNameRowsBeanCityNameGoodsdetailTextC = mboundView6.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanCityNameRowsBeanCityNameGoodsdetailTextC = rowsBeanCityName;
                }
                if(rowsBeanStoreNameEmptyNulls4) {
                    // The store fallback is read through mboundView1, the view whose line uses it.
                    rowsBeanStoreNameRowsBeanStoreNameGoodsdetailTextC = mboundView1.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanStoreNameRowsBeanStoreNameGoodsdetailTextC = rowsBeanStoreName;
                }
                // The title goes to goodsitemTextTitle2 unformatted.
                if(rowsBeanTitleEmptyNulls3) {
                    rowsBeanTitleRowsBeanTitleGoodsitemTextT = goodsitemTextTitle2.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanTitleRowsBeanTitleGoodsitemTextT = rowsBeanTitle;
                }
                // The user name goes to goodsitemTextName unformatted.
                if(rowsBeanUserNameEmptyNulls2) {
                    rowsBeanUserNameRowsBeanUserNameGoodsitemTextN = goodsitemTextName.getResources().getString(R.string.nulls);
                }
                else {
                    rowsBeanUserNameRowsBeanUserNameGoodsitemTextN = rowsBeanUserName;
                }


                // read String.format(@string/goodsdetail_string_itemadress, rowsBean.mallName, rowsBean.cityName)
                stringGoodsdetailStringItemadressRowsBeanMallNameRowsBeanCityName = String.format(mboundView6.getResources().getString(R.string.goodsdetail_string_itemadress), rowsBeanMallNameRowsBeanMallNameMboundView6, rowsBeanCityNameRowsBeanCityNameGoodsdetailTextC);
                // read String.format(@string/goodsdetail_string_itemadress, rowsBean.storeName, rowsBean.mallName)
                stringGoodsdetailStringItemadressRowsBeanStoreNameRowsBeanMallName = String.format(mboundView1.getResources().getString(R.string.goodsdetail_string_itemadress), rowsBeanStoreNameRowsBeanStoreNameGoodsdetailTextC, rowsBeanMallNameRowsBeanMallNameMboundView1);
        }
        // The same 0x3 test as the computing block, so the views are written only on passes where
        // the values above were worked out.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.goodsdetailTextChainadress, rowsBeanChainAddressRowsBeanChainAddressGoodsdetailTextC);
                // The count always shows a number. For example, likeCount 12 shows "12", and a
                // null bean shows "0".
                TextViewBindingAdapter.setText(this.goodsitemTextLovenumber, rowsBeanLikeCount);
                TextViewBindingAdapter.setText(this.goodsitemTextName, rowsBeanUserNameRowsBeanUserNameGoodsitemTextN);
                TextViewBindingAdapter.setText(this.goodsitemTextTitle2, rowsBeanTitleRowsBeanTitleGoodsitemTextT);
                // The first address line combines storeName and mallName.
                TextViewBindingAdapter.setText(this.mboundView1, stringGoodsdetailStringItemadressRowsBeanStoreNameRowsBeanMallName);
                // The second address line combines mallName and cityName, so a mallName change
                // alters both lines.
                TextViewBindingAdapter.setText(this.mboundView6, stringGoodsdetailStringItemadressRowsBeanMallNameRowsBeanCityName);
        }
    }

    @NonNull
    public static ItemGoodsdetailshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsdetailshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping the item_goodsdetailshop layout to this
        // class.
        return (ItemGoodsdetailshopBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.item_goodsdetailshop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsdetailshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsdetailshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips the root's layout attributes, and bind then checks
        // the tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_goodsdetailshop, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsdetailshopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsdetailshopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout, a null tag included, before a
        // constructor cast can fail.
        if (!"layout/item_goodsdetailshop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsdetailshopBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowsBean
        flag 1 (0x2L): null
        flag 2 (0x4L): rowsBean.mallName == null ? @string/nulls : rowsBean.mallName
        flag 3 (0x8L): rowsBean.mallName == null ? @string/nulls : rowsBean.mallName
        flag 4 (0x10L): rowsBean.chainAddress == null ? @string/nulls : rowsBean.chainAddress
        flag 5 (0x20L): rowsBean.chainAddress == null ? @string/nulls : rowsBean.chainAddress
        flag 6 (0x40L): rowsBean.mallName == null ? @string/nulls : rowsBean.mallName
        flag 7 (0x80L): rowsBean.mallName == null ? @string/nulls : rowsBean.mallName
        flag 8 (0x100L): rowsBean.cityName == null ? @string/nulls : rowsBean.cityName
        flag 9 (0x200L): rowsBean.cityName == null ? @string/nulls : rowsBean.cityName
        flag 10 (0x400L): rowsBean.storeName == null ? @string/nulls : rowsBean.storeName
        flag 11 (0x800L): rowsBean.storeName == null ? @string/nulls : rowsBean.storeName
        flag 12 (0x1000L): rowsBean.title == null ? @string/nulls : rowsBean.title
        flag 13 (0x2000L): rowsBean.title == null ? @string/nulls : rowsBean.title
        flag 14 (0x4000L): rowsBean.userName == null ? @string/nulls : rowsBean.userName
        flag 15 (0x8000L): rowsBean.userName == null ? @string/nulls : rowsBean.userName
    flag mapping end*/
}
