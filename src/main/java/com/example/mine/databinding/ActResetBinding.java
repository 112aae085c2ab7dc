/*
 * Binds the act_reset layout's views to typed fields: the root LinearLayout, a TopBarCommon, an
 * EditText, an ImageView and a TextView. The static inflate and bind methods produce a view, check
 * its layout tag and construct the binding. The constructor resolves each view from the array
 * mapBindings fills using the sViewsWithIds slot table. No variables are held, so the dirty-flag
 * word only records whether a rebind is pending: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrolio.kexin.R;

public class ActResetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the array mapBindings returns; slot 0 is
        // kept for the root, so the four ids take slots 1 to 4, e.g. R.id.resetact_top to 1, read
        // back as bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resetact_top, 1);
        sViewsWithIds.put(R.id.resetact_edit_newpassword, 2);
        sViewsWithIds.put(R.id.resetact_img_look, 3);
        sViewsWithIds.put(R.id.reset_text_save, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView resetTextSave;
    public final android.widget.EditText resetactEditNewpassword;
    public final android.widget.ImageView resetactImgLook;
    public final com.lanrolio.kexin.widgets.TopBarCommon resetactTop;
    /**
     * Starts at -1L, all bits set, so the binding counts as pending from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActResetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count, the root plus four mapped views, and must stay one above the
        // highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped; it is the same tag bind checked
        // before calling this constructor.
        this.mboundView0.setTag(null);
        this.resetTextSave = (android.widget.TextView) bindings[4];
        this.resetactEditNewpassword = (android.widget.EditText) bindings[2];
        this.resetactImgLook = (android.widget.ImageView) bindings[3];
        this.resetactTop = (com.lanrolio.kexin.widgets.TopBarCommon) bindings[1];
        // Registers this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since flag 0 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it inline.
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
        // No variable is stored; neither the id nor the value is read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is declined with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock invalidateAll uses, so a concurrent
        // invalidate either lands before the read or sets the flag again afterwards;
        // hasPendingBindings then returns false until the next invalidate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.example.mine.databinding.ActResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.example.mine.databinding.ActResetBinding)android.databinding.DataBindingUtil
            .<com.example.mine.databinding.ActResetBinding>inflate(inflater, com.lanrolio.kexin.R.layout.act_reset, root, attachToRoot,
                    bindingComponent);
    }
    @NonNull
    public static com.example.mine.databinding.ActResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root tag is checked
        // as for any other view.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.act_reset, null, false), bindingComponent);
    }
    @NonNull
    public static com.example.mine.databinding.ActResetBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActResetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from act_reset lacks this tag, as does a view with a null tag, so
        // binding fails at once with the actual tag in the message.
        if (!"layout/act_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.example.mine.databinding.ActResetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
