/*
 * Gives typed access to the twenty views of the share-code layout and binds no data. The
 * constructor maps the tree once: slots 1 to 19 by the ids in sViewsWithIds, and the root in slot
 * 0. It then casts each slot into its field. The only state is mDirtyFlags with a single refresh
 * bit, 0x1, which executeBindings clears without touching any view.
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
import android.widget.TextView;

import com.example.goods.R;

public class LayoutSharcodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is paired with the slot that the constructor casts. The slot numbers must match,
        // or a field gets the wrong view.
        sViewsWithIds.put(R.id.share_img_bg, 1);
        sViewsWithIds.put(R.id.share_img_hint1, 2);
        sViewsWithIds.put(R.id.share_text_hint2, 3);
        sViewsWithIds.put(R.id.share_img_code, 4);
        sViewsWithIds.put(R.id.hhint, 5);
        sViewsWithIds.put(R.id.share_text_tolook, 6);
        sViewsWithIds.put(R.id.share_img_g1, 7);
        sViewsWithIds.put(R.id.hint2, 8);
        sViewsWithIds.put(R.id.share_text_tolook1, 9);
        sViewsWithIds.put(R.id.share_img_g2, 10);
        sViewsWithIds.put(R.id.hint3, 11);
        sViewsWithIds.put(R.id.share_lin_chains, 12);
        sViewsWithIds.put(R.id.sharecode_text_adress, 13);
        sViewsWithIds.put(R.id.share_img_copy, 14);
        sViewsWithIds.put(R.id.share_text_local, 15);
        sViewsWithIds.put(R.id.share_lin_des1, 16);
        sViewsWithIds.put(R.id.goodsshare_status, 17);
        sViewsWithIds.put(R.id.share_text_title0, 18);
        sViewsWithIds.put(R.id.share_text_title1, 19);
    }
    // views
    @NonNull
    public final TextView goodsshareStatus;
    @NonNull
    public final TextView hhint;
    @NonNull
    public final TextView hint2;
    @NonNull
    public final TextView hint3;
    @NonNull
    public final ImageView shareImgBg;
    @NonNull
    public final ImageView shareImgCode;
    @NonNull
    public final ImageView shareImgCopy;
    @NonNull
    public final ImageView shareImgG1;
    @NonNull
    public final ImageView shareImgG2;
    @NonNull
    public final ImageView shareImgHint1;
    @NonNull
    public final LinearLayout shareLinChains;
    @NonNull
    public final LinearLayout shareLinDes1;
    /**
     * The root view in slot 0. It is not in the id table and its tag is cleared by the
     * constructor.
     */
    @NonNull
    public final RelativeLayout shareRelSharelayout;
    @NonNull
    public final TextView shareTextHint2;
    @NonNull
    public final TextView shareTextLocal;
    @NonNull
    public final TextView shareTextTitle0;
    @NonNull
    public final TextView shareTextTitle1;
    /**
     * Cast to RelativeLayout, so the view with this id must be a RelativeLayout or construction
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout shareTextTolook;
    @NonNull
    public final RelativeLayout shareTextTolook1;
    @NonNull
    public final TextView sharecodeTextAdress;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutSharcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are watched.
        super(bindingComponent, root, 0);
        // The count 20 covers slots 0 through 19, where 19 is the highest slot in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.goodsshareStatus = (TextView) bindings[17];
        this.hhint = (TextView) bindings[5];
        this.hint2 = (TextView) bindings[8];
        this.hint3 = (TextView) bindings[11];
        this.shareImgBg = (ImageView) bindings[1];
        this.shareImgCode = (ImageView) bindings[4];
        this.shareImgCopy = (ImageView) bindings[14];
        this.shareImgG1 = (ImageView) bindings[7];
        this.shareImgG2 = (ImageView) bindings[10];
        this.shareImgHint1 = (ImageView) bindings[2];
        this.shareLinChains = (LinearLayout) bindings[12];
        this.shareLinDes1 = (LinearLayout) bindings[16];
        this.shareRelSharelayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared, because every other view is found by id.
        this.shareRelSharelayout.setTag(null);
        this.shareTextHint2 = (TextView) bindings[3];
        this.shareTextLocal = (TextView) bindings[15];
        this.shareTextTitle0 = (TextView) bindings[18];
        this.shareTextTitle1 = (TextView) bindings[19];
        this.shareTextTolook = (RelativeLayout) bindings[6];
        this.shareTextTolook1 = (RelativeLayout) bindings[9];
        this.sharecodeTextAdress = (TextView) bindings[13];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Sets the one refresh bit. Nothing depends on it, so the first pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 rather than ORing it in, which replaces the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending only until executeBindings has cleared the flag once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is reported as set, but nothing is stored, so the call has no
            // effect.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so no case applies and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes bound values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    @NonNull
    public static LayoutSharcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSharcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_sharcode from com.lanrolio.kexin.R, attaching it to root only if
        // attachToRoot is true.
        return DataBindingUtil.<LayoutSharcodeBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_sharcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSharcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSharcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is still checked.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_sharcode, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutSharcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSharcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag string. A null or different tag throws a
        // RuntimeException before any view is mapped.
        if (!"layout/layout_sharcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSharcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
