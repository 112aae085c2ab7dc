/*
 * Binds the login_hint layout, a root RelativeLayout holding one TextView with id
 * loginhint_finish, which is exposed as loginhintFinish. The static inflate and bind factories all
 * end in the constructor. The constructor maps the views by index, tags the root and marks the
 * binding dirty. The layout declares no variables, so setVariable, onFieldChange and
 * executeBindings only do bookkeeping and never change a view.
 */
package com.example.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.base.R;

@SuppressWarnings("unchecked")
public class LoginHintBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the TextView's resource id to slot 1 of the bindings array; slot 0 is taken by the
        // layout root, which is why the array size below is 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginhint_finish, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView loginhintFinish;

    public LoginHintBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of size 2, indexed as set up in sViewsWithIds, so the casts below rely
        // on slot 0 being the RelativeLayout and slot 1 the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loginhintFinish = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checks, so calling bind() a second time on the same
        // root view fails that check and throws.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout has no variables; any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, including ids this layout does not declare, so callers
            // cannot use the result to detect a wrong variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a change notification never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock so a concurrent invalidateAll is not lost,
            // but no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LoginHintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginHintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the layout's tag is checked and the result comes
        // back as this binding type; the cast fails if login_hint maps to a different binding
        // class.
        return (LoginHintBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, com.example.base.R.layout.login_hint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginHintBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginHintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the tag
        // check below still applies.
        return bind(inflater.inflate(com.example.base.R.layout.login_hint, null, false), bindingComponent);
    }
    @NonNull
    public static LoginHintBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginHintBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view that still carries the tag of the login_hint layout's root is accepted; any
        // other tag, including null, throws a RuntimeException.
        if (!"layout/login_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginHintBinding(bindingComponent, view);
    }
}
