/*
 * Holds typed references to the views of the buy-detail goods layout, so callers reach them
 * without findViewById. It declares no variables and no binding expressions. The constructor maps
 * sixteen slots, stores each view and invalidates. executeBindings then only clears the dirty
 * flag, so a rebind never changes any view; callers set content and listeners on the public fields
 * directly.
 */
package com.example.goods.databinding;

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
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.R;

public class BuydetailGoodslistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1–15 are found by view id. Slot 0, the root, is found by its binding tag instead
        // and is not listed here.
        sViewsWithIds = new SparseIntArray();
        // Slot 1's id comes from the imported com.lanrolio.kexin R class, while the remaining ids
        // are taken from com.example.goods R.
        sViewsWithIds.put(R.id.goodsitembuy_img_cancel, 1);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_img_icon, 2);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_price, 3);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_oldprice, 4);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_hasnumber, 5);
        sViewsWithIds.put(com.example.goods.R.id.gooodsitembuy_text_checkhint, 6);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_scrollview, 7);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_specifications, 8);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_numberhint, 9);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_lin_number, 10);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_img_cut, 11);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_number, 12);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_img_add, 13);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_addcart, 14);
        sViewsWithIds.put(com.example.goods.R.id.goodsitembuy_text_buy, 15);
    }

    @NonNull
    public final ScrollView goodsitemScrollview;
    @NonNull
    public final LinearLayout goodsitemSpecifications;
    @NonNull
    public final ImageView goodsitembuyImgAdd;
    @NonNull
    public final ImageView goodsitembuyImgCancel;
    @NonNull
    public final ImageView goodsitembuyImgCut;
    @NonNull
    public final RoundedImageView goodsitembuyImgIcon;
    @NonNull
    public final LinearLayout goodsitembuyLinNumber;
    @NonNull
    public final TextView goodsitembuyTextAddcart;
    @NonNull
    public final TextView goodsitembuyTextBuy;
    @NonNull
    public final TextView goodsitembuyTextHasnumber;
    @NonNull
    public final TextView goodsitembuyTextNumber;
    @NonNull
    public final TextView goodsitembuyTextNumberhint;
    @NonNull
    public final TextView goodsitembuyTextOldprice;
    @NonNull
    public final TextView goodsitembuyTextPrice;
    @NonNull
    public final TextView gooodsitembuyTextCheckhint;
    /**
     * Root RelativeLayout at slot 0, kept private because it has no id.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Only bit 0x1 is used. The initial -1 marks everything pending until the constructor's
     * invalidateAll narrows it to that single bit.
     */
    private long mDirtyFlags = -1L;

    public BuydetailGoodslistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count: the root at index 0 plus fifteen id-mapped views at indices 1–15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout, or ClassCastException is
        // thrown here during construction.
        this.goodsitemScrollview = (ScrollView) bindings[7];
        this.goodsitemSpecifications = (LinearLayout) bindings[8];
        this.goodsitembuyImgAdd = (ImageView) bindings[13];
        this.goodsitembuyImgCancel = (ImageView) bindings[1];
        this.goodsitembuyImgCut = (ImageView) bindings[11];
        this.goodsitembuyImgIcon = (RoundedImageView) bindings[2];
        this.goodsitembuyLinNumber = (LinearLayout) bindings[10];
        this.goodsitembuyTextAddcart = (TextView) bindings[14];
        this.goodsitembuyTextBuy = (TextView) bindings[15];
        this.goodsitembuyTextHasnumber = (TextView) bindings[5];
        this.goodsitembuyTextNumber = (TextView) bindings[12];
        this.goodsitembuyTextNumberhint = (TextView) bindings[9];
        this.goodsitembuyTextOldprice = (TextView) bindings[4];
        this.goodsitembuyTextPrice = (TextView) bindings[3];
        this.gooodsitembuyTextCheckhint = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared once mapping is done, and setRootTag then associates
        // the root with this binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting the single flag makes hasPendingBindings return true until the next
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a scheduled rebind has not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. The result is true for every id, and the argument is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and cleared under the lock; with no expressions, clearing it is all a
        // rebind does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BuydetailGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuydetailGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the buydetail_goodslist resource from the com.lanrolio.kexin R class and may
        // attach the result to the given parent.
        return (BuydetailGoodslistBinding)DataBindingUtil.<BuydetailGoodslistBinding>inflate(inflater, com.lanrolio.kexin.R.layout.buydetail_goodslist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BuydetailGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuydetailGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.buydetail_goodslist, null, false), bindingComponent);
    }
    @NonNull
    public static BuydetailGoodslistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuydetailGoodslistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws RuntimeException before a
        // binding is created.
        if (!"layout/buydetail_goodslist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuydetailGoodslistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
