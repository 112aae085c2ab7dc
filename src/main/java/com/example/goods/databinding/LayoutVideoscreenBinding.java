/*
 * Gives typed access to the video screen layout: a looping video player view and a text view, held
 * under a RelativeLayout root that stays private. Every inflate and bind path ends in the
 * constructor. The constructor maps the three views once and then marks the binding dirty.
 * executeBindings only clears that mark, because the layout binds no variables.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.widgets.JZVideoPlayerStandardLoopVideo;

public class LayoutVideoscreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final JZVideoPlayerStandardLoopVideo screenvideoPlay;
    @NonNull
    public final TextView sure;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        includes = null;
        // Slots 1 and 2 go to the player and the text view. Slot 0 is the root, which gives the
        // array size of 3 used in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.screenvideo_play, 1);
        viewsWithIds.put(R.id.sure, 2);
    }

    public LayoutVideoscreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is taken from slot 0, and its layout tag is removed once mapping is done.
        this.rootLayout.setTag((Object) null);
        this.screenvideoPlay = (JZVideoPlayerStandardLoopVideo) bindings[1];
        this.sure = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1, so hasPendingBindings stays true until the next executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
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
     * No variables exist here; any id is accepted and ignored, with a result of true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to apply, so the pass consists only of resetting the flags to 0 under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutVideoscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutVideoscreenBinding) DataBindingUtil.inflate(inflater, R.layout.layout_videoscreen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutVideoscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so that bind can check the root tag before the binding is
        // constructed.
        return bind(inflater.inflate(R.layout.layout_videoscreen, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutVideoscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoscreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag differs from this layout's tag, for example
        // when a view inflated from another layout is passed in.
        if ("layout/layout_videoscreen_0".equals(view.getTag())) {
            return new LayoutVideoscreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
