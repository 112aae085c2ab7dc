/*
 * Binds the publish-choice layout by looking up five views once, then attaching one click listener
 * stub each to the video, photo and close views on the first binding pass. Every click goes
 * through _internalCallbackOnClick, which uses a numeric source id to pick the action and reads
 * the current click handler at click time. Because of that, a handler set later through
 * setVariable or setClick works without re-attaching listeners. Dirty flags, guarded by the
 * instance lock, record pending work, and executeBindings consumes them.
 */
package com.lanrolio.publish.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolio.publish.R;
import com.lanrolio.publish.dialog.ChosePublishDialog;

public class ActivityPublish1Binding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding tag to their slot in the bindings array; the
     * title view is found by id into slot 4, while slots 0 to 3 are resolved from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCloseActivityPublish;
    @NonNull
    public final RelativeLayout llBottomLayout;
    @NonNull
    public final TextView tvTakePhoneActivityPublish;
    @NonNull
    public final TextView tvTakeVideoActivityPublish;
    @NonNull
    public final TextView tvTitlePublish;
    /**
     * Bit 0x1 marks a new click handler and bit 0x2 marks the one-time listener wiring; the
     * constructor replaces the initial -1 with 2 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ChosePublishDialog.ChosePublishClick mClick;
    /**
     * The three stubs carry source ids 1, 2 and 3, which _internalCallbackOnClick maps to
     * selectVideo, selectPhoto and close respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_publish, 4);
    }

    public ActivityPublish1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once to fill a 5-slot array; the indexes read below must match the
        // slots the layout assigns, or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCloseActivityPublish = (ImageView) bindings[3];
        // Clearing the tag removes the binding marker the lookup relied on; the title view had no
        // such marker, so its tag is left alone.
        this.ivCloseActivityPublish.setTag(null);
        this.llBottomLayout = (RelativeLayout) bindings[0];
        this.llBottomLayout.setTag(null);
        this.tvTakePhoneActivityPublish = (TextView) bindings[2];
        this.tvTakePhoneActivityPublish.setTag(null);
        this.tvTakeVideoActivityPublish = (TextView) bindings[1];
        this.tvTakeVideoActivityPublish.setTag(null);
        this.tvTitlePublish = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Sets flag 0x2 and schedules a pass, so the listeners are attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, so a pending 0x1 flag is dropped; nothing is lost,
                    // because executeBindings never tests 0x1.
                    mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "click" variable
        if (13 == variableId) {
            setClick((ChosePublishDialog.ChosePublishClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ChosePublishDialog.ChosePublishClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings ignores it; the new handler takes effect
            // because the callbacks read mClick on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public ChosePublishDialog.ChosePublishClick getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made while this pass runs sets a fresh
            // flag instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChosePublishDialog.ChosePublishClick Click = mClick;

        // True only after invalidateAll, for example the first pass with flags 2; a later setClick
        // alone (flags 1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCloseActivityPublish.setOnClickListener(mCallback61);
            this.tvTakePhoneActivityPublish.setOnClickListener(mCallback60);
            this.tvTakeVideoActivityPublish.setOnClickListener(mCallback59);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mClick once into a local and does nothing when no handler is set, so
        // clicks before setVariable are ignored.
        switch(sourceId) {
            case 1: {
                ChosePublishDialog.ChosePublishClick mClickgetClick = mClick;
                boolean clickNotNull = mClickgetClick != null;
                if (clickNotNull) {

                    mClickgetClick.selectVideo();
                }
                break;
            }
            case 2: {
                ChosePublishDialog.ChosePublishClick mClickgetClick = mClick;
                boolean clickNotNull = mClickgetClick != null;
                if (clickNotNull) {

                    mClickgetClick.selectPhoto();
                }
                break;
            }
            case 3: {
                ChosePublishDialog.ChosePublishClick mClickgetClick = mClick;
                boolean clickNotNull = mClickgetClick != null;
                if (clickNotNull) {

                    mClickgetClick.close();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityPublish1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublish1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublish1Binding)DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.activity_publish1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublish1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublish1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is not attached anywhere, and then validates the
        // root tag through bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.activity_publish1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublish1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublish1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException instead of a later cast error.
        if (!"layout/activity_publish1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublish1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
