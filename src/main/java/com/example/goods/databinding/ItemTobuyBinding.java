/*
 * Binds three plain values to a single ObserTextView that is the layout's root: a name shown as
 * text, and a check flag plus a theme number passed together to GoodsBuyBindAdapter.setTheme. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the flags and updates only what changed. Nothing is observed, so onFieldChange never
 * reports a change.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;
import com.example.goods.bindadpter.GoodsBuyBindAdapter;
import com.lanrolio.kexin.CustomObervable.ObserTextView;

public class ItemTobuyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ObserTextView customtext;
    /**
     * Bits: 1 check, 2 name, 4 theme, 8 everything from invalidateAll; 16 and 32 are set only on
     * the local copy in executeBindings and never read.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private boolean mCheck;
    @Nullable
    private String mName;
    @Nullable
    private int mTheme;

    public ItemTobuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so updateRegistration is never used and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.customtext = (ObserTextView) bindings[0];
        this.customtext.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 10 and 13, so the first pass sets both the text and the
            // theme.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11, 50 and 89 route to setCheck, setName and setTheme; because of unboxing, check
        // and theme must be passed as non-null Boolean and Integer.
        if (11 == variableId) {
            this.setCheck(((Boolean) variable).booleanValue());
        } else if (50 == variableId) {
            this.setName((String) variable);
        } else if (89 == variableId) {
            this.setTheme(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCheck(boolean Check) {
        this.mCheck = Check;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public boolean getCheck() {
        return this.mCheck;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return this.mName;
    }

    public void setTheme(int Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    public int getTheme() {
        return this.mTheme;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean Check = this.mCheck;
        String Name = this.mName;
        int Theme = this.mTheme;
        int nameIsNull = 0;
        // The name is rebound only when bit 2 or 8 is set; a null name shows the R.string.nulls
        // placeholder.
        if ((10 & dirtyFlags) != 0) {
            nameIsNull = Name == null ? 1 : 0;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags = nameIsNull != 0 ? dirtyFlags | 32 : dirtyFlags | 16;
            }
        }

        if ((10 & dirtyFlags) != 0) {
            Name = nameIsNull != 0 ? this.customtext.getResources().getString(R.string.nulls) : Name;
        }

        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.customtext, Name);
        }

        // Mask 13 covers check, theme and the catch-all bit, because setTheme takes both values;
        // changing either one re-applies both.
        if ((13 & dirtyFlags) != 0) {
            GoodsBuyBindAdapter.setTheme(this.customtext, Check, Theme);
        }
    }
}
