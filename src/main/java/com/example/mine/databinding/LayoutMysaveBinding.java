/*
 * Gives typed access to the views of the layout_mysave screen: a top bar with a back image and a
 * title text, and a SmartRefreshLayout that holds an animation image and a RecyclerView. The
 * constructor looks each view up once from the inflated root and stores it in a final field, then
 * marks the binding dirty. The layout declares no variables or expressions, so executeBindings
 * only clears the dirty flag and sets nothing on any view.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolio.kexin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutMysaveBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so ids use slots 1 to 6 and the array size passed to mapBindings is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(com.example.base.R.id.back, 2);
        sViewsWithIds.put(com.example.mine.R.id.mysave_text_title, 3);
        sViewsWithIds.put(com.example.mine.R.id.mysave_refresh, 4);
        sViewsWithIds.put(com.example.goods.R.id.anim_refresh, 5);
        sViewsWithIds.put(com.example.mine.R.id.mysave_recyclew, 6);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to the single
     * flag 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView animRefresh;
    @NonNull
    public final ImageView back;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView mysaveRecyclew;
    @NonNull
    public final SmartRefreshLayout mysaveRefresh;
    @NonNull
    public final TextView mysaveTextTitle;
    @NonNull
    public final RelativeLayout relTop;

    public LayoutMysaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 0 means this binding watches no observable fields, so onFieldChange
        // is never given a slot to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here.
        this.animRefresh = (ImageView) bindings[5];
        this.back = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag below then keys this binding onto the
        // root view.
        this.mboundView0.setTag(null);
        this.mysaveRecyclew = (RecyclerView) bindings[6];
        this.mysaveRefresh = (SmartRefreshLayout) bindings[4];
        this.mysaveTextTitle = (TextView) bindings[3];
        this.relTop = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object lock because executeBindings reads and clears it
        // under the same lock.
        synchronized(this) {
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
        // Reports every variable id as accepted even though nothing is stored, so a caller setting
        // a variable on this binding never gets false back.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables the flag is only consumed, which is enough to make hasPendingBindings
        // return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutMysaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMysaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps R.layout.layout_mysave to this binding
        // class.
        return (LayoutMysaveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_mysave, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMysaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMysaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.layout_mysave, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMysaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMysaveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the marker tag "layout/layout_mysave_0" is accepted; a root
        // already bound here has had that tag cleared in the constructor, so binding it a second
        // time throws.
        if (!"layout/layout_mysave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMysaveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
