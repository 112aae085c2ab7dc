/*
 * Binds a row of text and images to four plain variables: a description, a time slot, a title and
 * a position index. The setters store a value, set a dirty bit and request a rebind.
 * executeBindings then updates only the views whose inputs changed. Bits are 0x1 time slot, 0x2
 * description, 0x8 position and 0x10 full refresh. An empty description hides the whole row, and
 * the position decides whether the marker image and proTitle show.
 */
package com.example.goods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemGdPreferesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id-only views, every view in the bindings array is also bound to an expression.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView proTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // variables
    @Nullable
    private String mDes;
    @Nullable
    private String mTimeSlot;
    @Nullable
    private String mTitle;
    @Nullable
    private int mPosi;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemGdPreferesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: every variable here is a plain value, so changes arrive only
        // through the setters.
        super(bindingComponent, root, 0);
        // Five bound views: the root at 0, proTitle at 1, the two texts at 2 and 3, and the image
        // at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.proTitle = (android.widget.TextView) bindings[1];
        this.proTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes the 0x12, 0x11 and 0x18 masks, so the first pass binds all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; for id 62 the value is cast to Integer and unboxed into
        // setPosi.
        if (91 == variableId) {
            setTimeSlot((java.lang.String) variable);
        } else if (18 == variableId) {
            setDes((java.lang.String) variable);
        } else if (92 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (62 == variableId) {
            setPosi((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeSlot(@Nullable String TimeSlot) {
        this.mTimeSlot = TimeSlot;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Nullable
    public String getTimeSlot() {
        return mTimeSlot;
    }

    public void setDes(@Nullable String Des) {
        this.mDes = Des;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public String getDes() {
        return mDes;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setPosi(int Posi) {
        this.mPosi = Posi;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public int getPosi() {
        return mPosi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered for observation, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a change made during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeSlot = mTimeSlot;
        int mboundView0AndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        java.lang.String des = mDes;
        boolean posiInt0 = false;
        boolean androidTextTextUtilsIsEmptyDes = false;
        boolean posiInt0Boolean = false;
        int mboundView4AndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = 0;
        int mboundView3AndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = 0;
        int posi = mPosi;

        if ((dirtyFlags & 0x12L) != 0) {


            // read TextUtils.isEmpty(des)
            androidTextTextUtilsIsEmptyDes = android.text.TextUtils.isEmpty(des);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidTextTextUtilsIsEmptyDes) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE
            mboundView0AndroidVisibilityVISIBLEAndroidVisibilityGONE = ((androidTextTextUtilsIsEmptyDes) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both position tests run only when the position or a full refresh is dirty.
        if ((dirtyFlags & 0x18L) != 0) {


            // read posi > 0
            posiInt0 = (posi) > (0);
            // read posi == 0
            posiInt0Boolean = (posi) == (0);
            if ((dirtyFlags & 0x18L) != 0) {
                if (posiInt0Boolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x18L) != 0) {
                if (posiInt0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read posi == 0 ? View.VISIBLE : View.INVISIBLE
            mboundView4AndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = ((posiInt0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read posi > 0 ? View.INVISIBLE : View.VISIBLE
            mboundView3AndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = ((posiInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The description sets the root's visibility and the text of view 2 together, since both
        // depend on bit 0x2.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setVisibility(mboundView0AndroidVisibilityVISIBLEAndroidVisibilityGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, des);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeSlot);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // For posi 0 both the image and proTitle are visible; for posi 3 both are INVISIBLE,
            // which keeps their space; for posi -1 the image is INVISIBLE and proTitle stays
            // visible.
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE);
            this.proTitle.setVisibility(mboundView3AndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE);
        }
    }

    @NonNull
    public static ItemGdPreferesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdPreferesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemGdPreferesBinding>inflate(inflater, com.lanrolio.kexin.R.layout.item_gd_preferes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGdPreferesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdPreferesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_gd_preferes, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGdPreferesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdPreferesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark the root of this layout before any binding is
        // built.
        if (!"layout/item_gd_preferes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdPreferesBinding(bindingComponent, view);
    }
}
