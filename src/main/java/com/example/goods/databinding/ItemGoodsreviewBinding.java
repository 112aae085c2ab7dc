/*
 * Wraps the goods-review item layout and keeps typed references to its head image, name, time and
 * content views. The layout has no binding variables or observed objects, so the dirty flag only
 * tracks whether the first bind has run. Callers fill the views directly through the public fields
 * after getting an instance from inflate or bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.goods.R;

public class ItemGoodsreviewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Places the four views that have ids at slots 1 to 4 of the bindings array; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goodsreview_img_qochead, 1);
        sViewsWithIds.put(R.id.goodsreview_text_qocname, 2);
        sViewsWithIds.put(R.id.goodsreview_text_time, 3);
        sViewsWithIds.put(R.id.goodsreview_text_cont, 4);
    }

    @NonNull
    public final ImageView goodsreviewImgQochead;
    @NonNull
    public final TextView goodsreviewTextCont;
    @NonNull
    public final TextView goodsreviewTextQocname;
    @NonNull
    public final TextView goodsreviewTextTime;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public ItemGoodsreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super reserves no observable slots, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Builds a 5-entry array, one slot for the root and one for each id in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.goodsreviewImgQochead = (ImageView) bindings[1];
        this.goodsreviewTextCont = (TextView) bindings[4];
        this.goodsreviewTextQocname = (TextView) bindings[2];
        this.goodsreviewTextTime = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its binding tag cleared, since it is the one view found through a
        // binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemGoodsreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsreviewBinding) DataBindingUtil.inflate(inflater, R.layout.item_goodsreview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_goodsreview, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this string, a null tag included, causes a
        // RuntimeException.
        if ("layout/item_goodsreview_0".equals(view.getTag())) {
            return new ItemGoodsreviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings does not test which bits are set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Clears the pending bit under the lock, so hasPendingBindings returns false after the
        // first pass and nothing in the views changes.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
