/*
 * Holds typed references to the views of the act_ticking layout: a ScrollView root containing an
 * EditText, a LinearLayout and a TextView, exposed as public fields. The static inflate overloads
 * either pass the layout to DataBindingUtil or inflate it without a parent and hand the view to
 * bind. bind checks the root's layout tag before calling the constructor. The constructor collects
 * the views into an indexed array with mapBindings, then marks the binding dirty. The layout has
 * no variables, so executeBindings only reads and clears the dirty flags.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.mine.R;

public class ActTickingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText tickingactEditQuestion;
    @NonNull
    public final LinearLayout tickingactLinAddimg;
    @NonNull
    public final TextView tickingactTextSubmit;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings clears it. Reads and writes happen under the instance lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView scrollRoot;

    static {
        sViewsWithIds.put(R.id.tickingact_edit_question, 1);
        sViewsWithIds.put(R.id.tickingact_lin_addimg, 2);
        sViewsWithIds.put(R.id.tickingact_text_submit, 3);
    }

    public ActTickingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 4 is the root at index 0 plus the three id-mapped views at indices 1 to 3
        // from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.scrollRoot.setTag(null);
        this.tickingactEditQuestion = (EditText) bindings[1];
        this.tickingactLinAddimg = (LinearLayout) bindings[2];
        this.tickingactTextSubmit = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty so the binding framework schedules a first pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class sets. Any non-zero value makes
            // hasPendingBindings return true.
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
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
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
            // Copying and clearing under the lock means an invalidateAll that arrives later sets a
            // fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTickingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.act_ticking into the given parent (attached only if
        // attachToRoot is true) and returns the binding cast to this type.
        return (ActTickingBinding) DataBindingUtil.<ActTickingBinding>inflate(inflater, R.layout.act_ticking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTickingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root's tag is validated.
        return bind(inflater.inflate(R.layout.act_ticking, null, false), bindingComponent);
    }

    @NonNull
    public static ActTickingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTickingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_ticking_0". A view with any other tag, or with
        // none, throws a RuntimeException instead of producing a binding.
        if (!"layout/act_ticking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTickingBinding(bindingComponent, view);
    }
}
