/*
 * Binds the act_security layout's views to typed fields: the root LinearLayout, a TopBarCommon,
 * and three RelativeLayout rows, each with TextViews and a trailing ImageView. The static inflate
 * overloads inflate the layout and end in bind, which checks the root's layout tag before
 * constructing. The constructor reads every view from the array mapBindings fills according to the
 * sViewsWithIds slot table. No variables are held, so the dirty-flag word only marks a pending
 * rebind: invalidateAll sets flag 0x1 and executeBindings clears it.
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

import com.example.mine.R;

public class ActSecurityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed slot in the array mapBindings returns, and slot 0 is the root. For
        // example R.id.securityact_img_right2 maps to 11, so the constructor reads
        // securityactImgRight2 from bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adressact_top, 1);
        sViewsWithIds.put(R.id.securityact_rel_changephone, 2);
        sViewsWithIds.put(R.id.securityact_text_phonenumber, 3);
        sViewsWithIds.put(R.id.securityact_img_right, 4);
        sViewsWithIds.put(R.id.securityact_rel_changepassword, 5);
        sViewsWithIds.put(R.id.securityact_text_password, 6);
        sViewsWithIds.put(R.id.securityact_img_right1, 7);
        sViewsWithIds.put(R.id.securityact_rel_forget, 8);
        sViewsWithIds.put(R.id.securityact_text_forghthint, 9);
        sViewsWithIds.put(R.id.securityact_text_bund, 10);
        sViewsWithIds.put(R.id.securityact_img_right2, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public final com.lanrolio.kexin.widgets.TopBarCommon adressactTop;
    public final android.widget.ImageView securityactImgRight;
    public final android.widget.ImageView securityactImgRight1;
    public final android.widget.ImageView securityactImgRight2;
    public final android.widget.RelativeLayout securityactRelChangepassword;
    public final android.widget.RelativeLayout securityactRelChangephone;
    public final android.widget.RelativeLayout securityactRelForget;
    public final android.widget.TextView securityactTextBund;
    public final android.widget.TextView securityactTextForghthint;
    public final android.widget.TextView securityactTextPassword;
    public final android.widget.TextView securityactTextPhonenumber;
    /**
     * Starts at -1L, all bits set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActSecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 12 is the slot count, the root plus eleven mapped views, and must stay one above the
        // highest slot in sViewsWithIds or the higher slots have no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adressactTop = (com.lanrolio.kexin.widgets.TopBarCommon) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; bind checked this same tag before
        // calling the constructor.
        this.mboundView0.setTag(null);
        this.securityactImgRight = (android.widget.ImageView) bindings[4];
        this.securityactImgRight1 = (android.widget.ImageView) bindings[7];
        this.securityactImgRight2 = (android.widget.ImageView) bindings[11];
        this.securityactRelChangepassword = (android.widget.RelativeLayout) bindings[5];
        this.securityactRelChangephone = (android.widget.RelativeLayout) bindings[2];
        this.securityactRelForget = (android.widget.RelativeLayout) bindings[8];
        this.securityactTextBund = (android.widget.TextView) bindings[10];
        this.securityactTextForghthint = (android.widget.TextView) bindings[9];
        this.securityactTextPassword = (android.widget.TextView) bindings[6];
        this.securityactTextPhonenumber = (android.widget.TextView) bindings[3];
        // Registers this binding on the root view so the library can retrieve it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because flag 0 is the only flag defined here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it inline.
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
        // Reads and zeroes the flags under the lock invalidateAll also takes, so an invalidate
        // racing with this either precedes the read or sets the flag again after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.example.mine.databinding.ActSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate the layout, optionally attach it to root, and return the
        // binding for it.
        return (com.example.mine.databinding.ActSecurityBinding)android.databinding.DataBindingUtil
            .<com.example.mine.databinding.ActSecurityBinding>inflate(inflater, com.example.mine.R.layout.act_security, root, attachToRoot,
                    bindingComponent);
    }
    @NonNull
    public static com.example.mine.databinding.ActSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes through bind so the root's tag is
        // validated like any other view.
        return bind(inflater.inflate(com.example.mine.R.layout.act_security, null, false), bindingComponent);
    }
    @NonNull
    public static com.example.mine.databinding.ActSecurityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.example.mine.databinding.ActSecurityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a null tag, is rejected with the
        // actual tag in the message instead of being mapped wrongly.
        if (!"layout/act_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.example.mine.databinding.ActSecurityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
