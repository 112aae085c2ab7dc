/*
 * Holds direct references to the views of an inflated layout_goodlistphoto view: a pager, an area
 * with an image, and a top bar with an image, a text and a framed image. Each inflate or bind path
 * checks the view's layout tag and hands the view to the constructor, which fetches all eight
 * views by index in one mapBindings walk. Nothing is bound to data, so the dirty flags only track
 * whether a pass is due. invalidateAll sets them, hasPendingBindings reads them and
 * executeBindings clears them, all under the object's lock.
 */
package com.example.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.base.R;

/**
 * Binding for the layout_goodlistphoto layout: the photo pager, the watermark area with its
 * image, and the top bar with back, counter and save. No variables.
 */
public class LayoutGoodlistphotoBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, from all_view at 1 to save_photo1 at 7;
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_view, 1);
        sViewsWithIds.put(R.id.iv_water, 2);
        sViewsWithIds.put(R.id.pViewPager1, 3);
        sViewsWithIds.put(R.id.save_relat, 4);
        sViewsWithIds.put(R.id.icon_back, 5);
        sViewsWithIds.put(R.id.order_details_title1, 6);
        sViewsWithIds.put(R.id.save_photo1, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout allView;
    @NonNull
    public final android.widget.ImageView iconBack;
    @NonNull
    public final android.widget.ImageView ivWater;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView orderDetailsTitle1;
    @NonNull
    public final com.lanrolio.kexin.widgets.CanNotScrollViewPager pViewPager1;
    @NonNull
    public final android.widget.ImageView savePhoto1;
    @NonNull
    public final android.widget.FrameLayout saveRelat;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGoodlistphotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root plus the seven ids above, so this count must grow with any new
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.allView = (android.widget.RelativeLayout) bindings[1];
        this.iconBack = (android.widget.ImageView) bindings[5];
        this.ivWater = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's marker tag is cleared; the other views are found by id, not by tag.
        this.mboundView0.setTag(null);
        this.orderDetailsTitle1 = (android.widget.TextView) bindings[6];
        // The pager is cast to the project's own pager type, so the layout must declare that class
        // or a subclass for this id, or the cast throws ClassCastException.
        this.pViewPager1 = (com.lanrolio.kexin.widgets.CanNotScrollViewPager) bindings[3];
        this.savePhoto1 = (android.widget.ImageView) bindings[7];
        this.saveRelat = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole view as dirty; there are no variables that need bits of
                // their own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is reported as set, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock; with no bound views, the pass
            // ends there.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGoodlistphotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodlistphotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutGoodlistphotoBinding>inflate(inflater, com.example.cart.R.layout.layout_goodlistphoto, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGoodlistphotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodlistphotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind exactly like a view from elsewhere.
        return bind(inflater.inflate(com.example.cart.R.layout.layout_goodlistphoto, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGoodlistphotoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGoodlistphotoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag an earlier binding cleared, fails
        // here with a RuntimeException.
        if (!"layout/layout_goodlistphoto_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGoodlistphotoBinding(bindingComponent, view);
    }
}
