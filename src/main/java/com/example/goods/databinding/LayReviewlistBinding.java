/*
 * Binds one address string into a text view on a review list screen. The screen also exposes a top
 * bar, a refresh layout, a refresh animation image and a recycler view for callers to configure.
 * Setting the address marks bit 1 and requests a rebind. executeBindings then copies the string
 * into the text view whenever bit 1 or the invalidate bit 2 is set. No observable objects are
 * registered, so only the setter triggers updates.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayReviewlistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, mapped to slots 2 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.reviewlist_top, 2);
        sViewsWithIds.put(R.id.reviewlist_refresh, 3);
        sViewsWithIds.put(R.id.anim_refresh, 4);
        sViewsWithIds.put(R.id.reviewlist_recyclew, 5);
    }

    @NonNull
    public final ImageView animRefresh;
    /**
     * Bit 1 marks the address and bit 2 a full invalidate.
     */
    private long mDirtyFlags;
    @Nullable
    private String mAdress;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView reviewlistRecyclew;
    @NonNull
    public final SmartRefreshLayout reviewlistRefresh;
    @NonNull
    public final TopBarCommon reviewlistTop;

    public LayReviewlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses zero observable slots. mapBindings fills 6 slots, with the root at 0 and the
        // address text at 1.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.animRefresh = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.reviewlistRecyclew = (RecyclerView) bindings[5];
        this.reviewlistRefresh = (SmartRefreshLayout) bindings[3];
        this.reviewlistTop = (TopBarCommon) bindings[2];
        setRootTag(root);
        // Sets bit 2 so the first pass writes the current address into the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setAdress((String) variable);
        return true;
    }

    /**
     * The string is stored before the bit is set, so the rebind that follows reads the new value.
     */
    public void setAdress(@Nullable String Adress) {
        this.mAdress = Adress;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public String getAdress() {
        return this.mAdress;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Clears the flags under the lock; mask 3 covers both the address bit and the invalidate
        // bit.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.mAdress;
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static LayReviewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayReviewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayReviewlistBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.lay_reviewlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayReviewlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayReviewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.lay_reviewlist, null, false), bindingComponent);
    }

    @NonNull
    public static LayReviewlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayReviewlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/lay_reviewlist_0".equals(view.getTag())) {
            return new LayReviewlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
