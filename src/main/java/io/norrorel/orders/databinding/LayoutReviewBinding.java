/*
 * Binds a product-review screen to three values: a product name, an image reference and a click
 * handler object. Setters record which value changed as a bit in `mDirtyFlags` and ask for a
 * rebind. `executeBindings` later clears those bits and pushes only the affected values into the
 * views. Every clickable view gets a listener carrying a numeric source id, and
 * `_internalCallbackOnClick` turns that id into a call on the current `ReviewAct.ReviewOnclick`.
 * Instances come only through the static `inflate`/`bind` methods, which check the root view's
 * layout tag before constructing.
 */
package io.norrorel.orders.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.lanrolio.kexin.widgets.drag.DragGridView;

import io.norrorel.orders.R;
import io.norrorel.orders.activity.ReviewAct;

public class LayoutReviewBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * The layout includes no other layouts, so `mapBindings` receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to fixed slots 20–23 of the bindings
     * array, after the tag-indexed views in slots 0–19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four entries here are the only way the top bar, the edit text, the photo grid and
        // the anonymous icon reach the constructor; none of them gets a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewact_top, 20);
        sViewsWithIds.put(R.id.reviewact_edit_cont, 21);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.photos, 22);
        sViewsWithIds.put(R.id.reviewact_img_anonymous, 23);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The inner container at slot 18 has no id, so it is reachable only through its binding slot;
     * it receives the ignore click (source id 16).
     */
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    public final DragGridView photos;
    @NonNull
    public final EditText reviewactEditCont;
    @NonNull
    public final RoundedImageView reviewactIcon;
    @NonNull
    public final ImageView reviewactImgAnonymous;
    @NonNull
    public final ImageView reviewactImgStart1;
    @NonNull
    public final ImageView reviewactImgStart2;
    @NonNull
    public final ImageView reviewactImgStart3;
    @NonNull
    public final ImageView reviewactImgStart4;
    @NonNull
    public final ImageView reviewactImgStart5;
    @NonNull
    public final ImageView reviewactImgStarts1;
    @NonNull
    public final ImageView reviewactImgStarts2;
    @NonNull
    public final ImageView reviewactImgStarts3;
    @NonNull
    public final ImageView reviewactImgStarts4;
    @NonNull
    public final ImageView reviewactImgStarts5;
    @NonNull
    public final TextView reviewactTextSubmit;
    @NonNull
    public final TextView reviewactTitle;
    @NonNull
    public final TopBarCommon reviewactTop;
    @NonNull
    public final ImageView store1;
    @NonNull
    public final ImageView store2;
    @NonNull
    public final ImageView store3;
    @NonNull
    public final ImageView store4;
    @NonNull
    public final ImageView store5;
    // variables
    @Nullable
    private String mSkuName;
    @Nullable
    private String mPic;
    @Nullable
    private ReviewAct.ReviewOnclick mReviewonclick;
    /**
     * Starts with every bit set until the constructor's `invalidateAll` replaces it with 0x8. A
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener forwards to `_internalCallbackOnClick` with the id it was built with. The
     * number in a field name is offset from that id, so `mCallback136` carries 17 and
     * `mCallback120` carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    public LayoutReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree into a 24-slot array: views with binding tags land at their tag
        // index, and views listed in `sViewsWithIds` land at the slot given there.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Binding tags are cleared once a view has been captured, so the tag space is free for
        // other uses. Views found by id (slots 20–23) never had such a tag.
        this.mboundView0.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        // The photo grid id comes from the shared library's resource class, unlike the other ids,
        // which come from this package's `R`.
        this.photos = (DragGridView) bindings[22];
        this.reviewactEditCont = (EditText) bindings[21];
        this.reviewactIcon = (RoundedImageView) bindings[1];
        this.reviewactIcon.setTag(null);
        this.reviewactImgAnonymous = (ImageView) bindings[23];
        this.reviewactImgStart1 = (ImageView) bindings[8];
        this.reviewactImgStart1.setTag(null);
        this.reviewactImgStart2 = (ImageView) bindings[9];
        this.reviewactImgStart2.setTag(null);
        this.reviewactImgStart3 = (ImageView) bindings[10];
        this.reviewactImgStart3.setTag(null);
        this.reviewactImgStart4 = (ImageView) bindings[11];
        this.reviewactImgStart4.setTag(null);
        this.reviewactImgStart5 = (ImageView) bindings[12];
        this.reviewactImgStart5.setTag(null);
        this.reviewactImgStarts1 = (ImageView) bindings[3];
        this.reviewactImgStarts1.setTag(null);
        this.reviewactImgStarts2 = (ImageView) bindings[4];
        this.reviewactImgStarts2.setTag(null);
        this.reviewactImgStarts3 = (ImageView) bindings[5];
        this.reviewactImgStarts3.setTag(null);
        this.reviewactImgStarts4 = (ImageView) bindings[6];
        this.reviewactImgStarts4.setTag(null);
        this.reviewactImgStarts5 = (ImageView) bindings[7];
        this.reviewactImgStarts5.setTag(null);
        this.reviewactTextSubmit = (TextView) bindings[19];
        this.reviewactTextSubmit.setTag(null);
        this.reviewactTitle = (TextView) bindings[2];
        this.reviewactTitle.setTag(null);
        this.reviewactTop = (TopBarCommon) bindings[20];
        this.store1 = (ImageView) bindings[13];
        this.store1.setTag(null);
        this.store2 = (ImageView) bindings[14];
        this.store2.setTag(null);
        this.store3 = (ImageView) bindings[15];
        this.store3.setTag(null);
        this.store4 = (ImageView) bindings[16];
        this.store4.setTag(null);
        this.store5 = (ImageView) bindings[17];
        this.store5.setTag(null);
        // Marks the root as owned by this binding, which lets `DataBindingUtil` find the binding
        // again from the view.
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 5);
        mCallback136 = new OnClickListener(this, 17);
        mCallback125 = new OnClickListener(this, 6);
        mCallback122 = new OnClickListener(this, 3);
        mCallback134 = new OnClickListener(this, 15);
        mCallback135 = new OnClickListener(this, 16);
        mCallback123 = new OnClickListener(this, 4);
        mCallback128 = new OnClickListener(this, 9);
        mCallback120 = new OnClickListener(this, 1);
        mCallback132 = new OnClickListener(this, 13);
        mCallback129 = new OnClickListener(this, 10);
        mCallback133 = new OnClickListener(this, 14);
        mCallback121 = new OnClickListener(this, 2);
        mCallback126 = new OnClickListener(this, 7);
        mCallback130 = new OnClickListener(this, 11);
        mCallback127 = new OnClickListener(this, 8);
        mCallback131 = new OnClickListener(this, 12);
        // Must run after the listeners are built, because the first `executeBindings` pass
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 matches every mask in `executeBindings`, so any
                // single-value bits set earlier are already covered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, even a single bit such as 0x2 from `setPic`, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter. A value of the wrong type fails with
        // `ClassCastException` at the cast. A null value is passed through as null.
        if (82 == variableId) {
            setSkuName((String) variable);
        }
        else if (61 == variableId) {
            setPic((String) variable);
        }
        else if (76 == variableId) {
            setReviewonclick((ReviewAct.ReviewOnclick) variable);
        }
        else {
            // Unknown ids report false so the caller can tell the variable belongs to no variable
            // of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkuName(@Nullable String SkuName) {
        this.mSkuName = SkuName;
        synchronized(this) {
            // Only the bit flip is locked. The field write above it is not, and `executeBindings`
            // reads the field after taking its own snapshot of the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public String getSkuName() {
        return mSkuName;
    }
    public void setPic(@Nullable String Pic) {
        this.mPic = Pic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Nullable
    public String getPic() {
        return mPic;
    }
    public void setReviewonclick(@Nullable ReviewAct.ReviewOnclick Reviewonclick) {
        this.mReviewonclick = Reviewonclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Nullable
    public ReviewAct.ReviewOnclick getReviewonclick() {
        return mReviewonclick;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and zeroes them under one lock. A setter that runs during the view
        // updates sets a fresh bit that triggers the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skuName = mSkuName;
        java.lang.String pic = mPic;
        ReviewAct.ReviewOnclick reviewonclick = mReviewonclick;
        // 0xa is the `pic` bit plus the full-invalidate bit. For example, `setPic` alone leaves
        // 0x2, and 0x2 & 0xa = 0x2, so the image reloads. 0x2 & 0x9 = 0, so the title is left
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            BindAdapter.loadImage(this.reviewactIcon, pic);
        }
        // 0x9 is the `skuName` bit plus the full-invalidate bit. A null name is handed to the text
        // adapter unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.reviewactTitle, skuName);
        }
        // Listeners are attached only on a full invalidate, because they read `mReviewonclick` at
        // click time. Changing the handler (bit 0x4) therefore needs no view update, and no mask
        // here tests 0x4.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView18.setOnClickListener(mCallback135);
            this.reviewactImgStart1.setOnClickListener(mCallback125);
            this.reviewactImgStart2.setOnClickListener(mCallback126);
            this.reviewactImgStart3.setOnClickListener(mCallback127);
            this.reviewactImgStart4.setOnClickListener(mCallback128);
            this.reviewactImgStart5.setOnClickListener(mCallback129);
            this.reviewactImgStarts1.setOnClickListener(mCallback120);
            this.reviewactImgStarts2.setOnClickListener(mCallback121);
            this.reviewactImgStarts3.setOnClickListener(mCallback122);
            this.reviewactImgStarts4.setOnClickListener(mCallback123);
            this.reviewactImgStarts5.setOnClickListener(mCallback124);
            this.reviewactTextSubmit.setOnClickListener(mCallback136);
            this.store1.setOnClickListener(mCallback130);
            this.store2.setOnClickListener(mCallback131);
            this.store3.setOnClickListener(mCallback132);
            this.store4.setOnClickListener(mCallback133);
            this.store5.setOnClickListener(mCallback134);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reviewonclick
        ReviewAct.ReviewOnclick reviewonclick = mReviewonclick;
        // reviewonclick != null
        boolean reviewonclickJavaLangObjectNull = false;

        // The handler is read once into a local. A click that arrives before `setReviewonclick`,
        // or after it is set to null, is silently dropped.
        reviewonclickJavaLangObjectNull = (reviewonclick) != (null);
        if (reviewonclickJavaLangObjectNull) {

            // Ids 1–5 come from `reviewactImgStarts1`–`5` and pass their position to `detailSet`.
            // For example, a tap on `reviewactImgStarts3` runs `mCallback122` (id 3), which calls
            // `detailSet(3)`.
            switch(sourceId) {
                case 1: {
                    reviewonclick.detailSet(1);
                    break;
                }
                case 2: {
                    reviewonclick.detailSet(2);
                    break;
                }
                case 3: {
                    reviewonclick.detailSet(3);
                    break;
                }
                case 4: {
                    reviewonclick.detailSet(4);
                    break;
                }
                case 5: {
                    reviewonclick.detailSet(5);
                    break;
                }
                // Ids 6–10 come from `reviewactImgStart1`–`5`, and the argument is the id minus 5.
                // For example, `reviewactImgStart3` carries id 8 and calls `mailStartSet(3)`.
                case 6: {
                    reviewonclick.mailStartSet(1);
                    break;
                }
                case 7: {
                    reviewonclick.mailStartSet(2);
                    break;
                }
                case 8: {
                    reviewonclick.mailStartSet(3);
                    break;
                }
                case 9: {
                    reviewonclick.mailStartSet(4);
                    break;
                }
                case 10: {
                    reviewonclick.mailStartSet(5);
                    break;
                }
                // Ids 11–15 come from `store1`–`store5`, and the argument is the id minus 10. For
                // example, `store2` carries id 12 and calls `storeStatuSet(2)`.
                case 11: {
                    reviewonclick.storeStatuSet(1);
                    break;
                }
                case 12: {
                    reviewonclick.storeStatuSet(2);
                    break;
                }
                case 13: {
                    reviewonclick.storeStatuSet(3);
                    break;
                }
                case 14: {
                    reviewonclick.storeStatuSet(4);
                    break;
                }
                case 15: {
                    reviewonclick.storeStatuSet(5);
                    break;
                }
                // Id 16 is the inner container at slot 18; its tap calls `isIgnore` and no view
                // state changes here.
                case 16: {
                    reviewonclick.isIgnore();
                    break;
                }
                // Id 17 is `reviewactTextSubmit`. Any other id matches no case and does nothing.
                case 17: {
                    reviewonclick.addReview();
                    break;
                }
            }
        }
    }
    @NonNull
    public static LayoutReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates `layout_review` from the shared library's resources into the given parent and
        // returns the binding `DataBindingUtil` creates for it.
        return (LayoutReviewBinding)DataBindingUtil.<LayoutReviewBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_review, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through `bind`, so the same tag
        // check applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_review, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with no
        // tag at all, fails here before any slot cast can fail.
        if (!"layout/layout_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutReviewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no observable fields (the constructor passes 0), so field-change
        // events never request a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): skuName
        flag 1 (0x2L): pic
        flag 2 (0x4L): reviewonclick
        flag 3 (0x8L): null
    flag mapping end*/
}
