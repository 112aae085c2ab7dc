/*
 * Holds references to the image, title and description views of a service-item layout, which
 * callers fill themselves through the public fields. The class declares no variables and observes
 * nothing, so its only dirty state is bit 0x1 for a full refresh. executeBindings clears that bit
 * without writing to any view. The static inflate and bind methods create instances, and bind
 * refuses views whose tag does not name this layout.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;

public class ItemserviceGoodsdetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views have ids but no binding expression, so they get fixed slots 1–3 and
     * keep their tags; only the root's tag is cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_service_img, 1);
        sViewsWithIds.put(R.id.item_service_title, 2);
        sViewsWithIds.put(R.id.item_service_des, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView itemServiceDes;
    @android.support.annotation.NonNull
    public final android.widget.ImageView itemServiceImg;
    @android.support.annotation.NonNull
    public final android.widget.TextView itemServiceTitle;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemserviceGoodsdetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemServiceDes = (android.widget.TextView) bindings[3];
        this.itemServiceImg = (android.widget.ImageView) bindings[1];
        this.itemServiceTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so after this hasPendingBindings reports true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every variable id is reported as accepted, yet nothing is stored, so values passed here
        // have no effect on the views.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done, and it makes hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @android.support.annotation.NonNull
    public static ItemserviceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemserviceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it built.
        return (ItemserviceGoodsdetailBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.itemservice_goodsdetail, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemserviceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemserviceGoodsdetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the tag check applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.itemservice_goodsdetail, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemserviceGoodsdetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemserviceGoodsdetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view throws before a binding is
        // constructed.
        if (!"layout/itemservice_goodsdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemserviceGoodsdetailBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
