/*
 * Holds typed references to the act_ticksucess layout: a LinearLayout root containing two
 * TextViews, exposed as public fields. The inflate overloads either go through DataBindingUtil or
 * inflate the layout parentless and pass it to bind. bind checks the layout tag and then
 * constructs the binding. The constructor maps the views into an indexed array and marks
 * everything dirty. The layout binds no variables, so executeBindings only clears the flags.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mine.R;

public class ActTicksucessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView ticksucessactTextBack;
    @NonNull
    public final TextView ticksucessactTextSubmitagin;
    /**
     * Initialised to -1, so a pending rebind is reported until executeBindings first resets it to
     * 0. Guarded by the instance lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ticksucessact_text_back, 1);
        sViewsWithIds.put(R.id.ticksucessact_text_submitagin, 2);
    }

    public ActTicksucessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two id-mapped views in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.ticksucessactTextBack = (TextView) bindings[1];
        this.ticksucessactTextSubmitagin = (TextView) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag used here. hasPendingBindings only tests for non-zero.
            mDirtyFlags = 0x1L;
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
        // There are no layout variables, so any id returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copy is taken and the field cleared under one lock, so a concurrent
            // invalidateAll is not lost.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTicksucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTicksucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.act_ticksucess and returns it cast to this binding
        // type.
        return (ActTicksucessBinding) DataBindingUtil.<ActTicksucessBinding>inflate(inflater, R.layout.act_ticksucess, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTicksucessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTicksucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the root through bind.
        return bind(inflater.inflate(R.layout.act_ticksucess, null, false), bindingComponent);
    }

    @NonNull
    public static ActTicksucessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTicksucessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/act_ticksucess_0" is accepted. A missing or different tag
        // throws a RuntimeException.
        if (!"layout/act_ticksucess_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTicksucessBinding(bindingComponent, view);
    }
}
