/*
 * Binds the reset-password layout to a ResetpassAct.ResetOnclick handler; there is no model and no
 * computed view value. The constructor captures views, and three fixed listeners forward clicks
 * through _internalCallbackOnClick to the handler that is current at click time. executeBindings
 * only attaches those listeners after a full invalidate, so setting the handler just records it
 * and marks a flag.
 */
package com.lanrolio.kexin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrolio.kexin.BR;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.login.ResetpassAct;

/**
 * Implements the click Listener interface so its three callback objects can report their source id
 * back to this instance.
 */
@SuppressWarnings("unchecked")
public class LayoutResetpassBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views get slots 4 to 8 of the bindings array; the bound views, which have no entry
     * here, fill slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resetpact_text_title, 4);
        sViewsWithIds.put(R.id.password_rel, 5);
        sViewsWithIds.put(R.id.resetpact_text_hint, 6);
        sViewsWithIds.put(R.id.resetpact_lin_password, 7);
        sViewsWithIds.put(R.id.resetpact_edit_phonenumber, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView loginactImgLook;
    @NonNull
    public final android.widget.RelativeLayout passwordRel;
    @NonNull
    public final android.widget.EditText resetpactEditPhonenumber;
    @NonNull
    public final android.widget.ImageView resetpactImgBack;
    @NonNull
    public final android.widget.LinearLayout resetpactLinPassword;
    @NonNull
    public final android.widget.TextView resetpactTextHint;
    @NonNull
    public final android.widget.TextView resetpactTextTitle;
    @NonNull
    public final android.widget.RelativeLayout resetpassRootview;
    /**
     * The slot 3 text view has a click binding but no id, so it is held privately.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private ResetpassAct.ResetOnclick mResetonclick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source ids are the field numbers minus 3: mCallback4 reports 1, mCallback5 reports 2 and
     * mCallback6 reports 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutResetpassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observable registration slots, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // mapBindings fills 9 slots, 0 to 8, and the bound views among them have their binding
        // tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loginactImgLook = (android.widget.ImageView) bindings[2];
        this.loginactImgLook.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordRel = (android.widget.RelativeLayout) bindings[5];
        this.resetpactEditPhonenumber = (android.widget.EditText) bindings[8];
        this.resetpactImgBack = (android.widget.ImageView) bindings[1];
        this.resetpactImgBack.setTag(null);
        this.resetpactLinPassword = (android.widget.LinearLayout) bindings[7];
        this.resetpactTextHint = (android.widget.TextView) bindings[6];
        this.resetpactTextTitle = (android.widget.TextView) bindings[4];
        this.resetpassRootview = (android.widget.RelativeLayout) bindings[0];
        this.resetpassRootview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the invalidate-all bit, which is the only bit executeBindings
                // tests.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than BR.resetonclick leaves the handler unchanged and returns false.
        boolean variableSet = true;
        if (BR.resetonclick == variableId) {
            setResetonclick((ResetpassAct.ResetOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResetonclick(@Nullable ResetpassAct.ResetOnclick Resetonclick) {
        this.mResetonclick = Resetonclick;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; a new handler is used on the next click
            // because each callback case reads mResetonclick then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resetonclick);
        super.requestRebind();
    }
    @Nullable
    public ResetpassAct.ResetOnclick getResetonclick() {
        return mResetonclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change made during the pass sets
        // new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.login.ResetpassAct.ResetOnclick resetonclick = mResetonclick;

        // Runs after invalidateAll, which the constructor calls, so the listeners are attached on
        // the first pass and stay in place after that.
        if ((dirtyFlags & 0x2L) != 0) {

                this.loginactImgLook.setOnClickListener(mCallback5);
                this.mboundView3.setOnClickListener(mCallback6);
                this.resetpactImgBack.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the back image, 2 the look image and 3 the slot 3 text view; an unknown id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // resetonclick != null
                boolean resetonclickJavaLangObjectNull = false;
                // resetonclick
                com.lanrolio.kexin.login.ResetpassAct.ResetOnclick resetonclick = mResetonclick;



                resetonclickJavaLangObjectNull = (resetonclick) != (null);
                // While no handler is set, the click is dropped; each case makes this same check
                // before calling.
                if (resetonclickJavaLangObjectNull) {



                    resetonclick.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // resetonclick != null
                boolean resetonclickJavaLangObjectNull = false;
                // resetonclick
                com.lanrolio.kexin.login.ResetpassAct.ResetOnclick resetonclick = mResetonclick;



                resetonclickJavaLangObjectNull = (resetonclick) != (null);
                if (resetonclickJavaLangObjectNull) {



                    resetonclick.passCanLook();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // resetonclick != null
                boolean resetonclickJavaLangObjectNull = false;
                // resetonclick
                com.lanrolio.kexin.login.ResetpassAct.ResetOnclick resetonclick = mResetonclick;



                resetonclickJavaLangObjectNull = (resetonclick) != (null);
                if (resetonclickJavaLangObjectNull) {



                    resetonclick.resetPassWord();
                }
                break;
            }
        }
    }
    @NonNull
    public static LayoutResetpassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutResetpassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_resetpass and builds the binding in one step, honouring
        // root and attachToRoot.
        return android.databinding.DataBindingUtil.<LayoutResetpassBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_resetpass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutResetpassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutResetpassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind so its tag is checked.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_resetpass, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutResetpassBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutResetpassBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name layout_resetpass, including a null tag,
        // and throws rather than building a binding with mismatched slots.
        if (!"layout/layout_resetpass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutResetpassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): resetonclick
        flag 1 (0x2L): null
    flag mapping end*/
}
