/*
 * Connects the views of the layout_bun layout to a BundAct.BunOnclick handler through data
 * binding. The constructor finds eleven views by slot and creates five click listeners, numbered 1
 * to 5, that all route back to _internalCallbackOnClick. It then calls invalidateAll. The first
 * executeBindings pass sees bit 0x2 and attaches those listeners to the back image, code text,
 * login button, no-code text and phone text. setBundonclick only stores the handler and marks bit
 * 0x1. Each click reads the current handler when it happens, so a handler set or replaced after
 * binding still takes effect.
 */
package com.lanrolio.kexin.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrolio.kexin.BR;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.login.BundAct;

public class LayoutBunBinding  extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 10 are the views reached only by id. Slots 1 to 5 belong to the clickable
        // views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.bundact_text_title, 6);
        sViewsWithIds.put(R.id.bundact_lin_phone, 7);
        sViewsWithIds.put(R.id.bunact_edit_phonenumber, 8);
        sViewsWithIds.put(R.id.bundact_lin_password, 9);
        sViewsWithIds.put(R.id.bundact_rdit_password, 10);
    }
    // views
    @NonNull
    public final android.widget.EditText bunactEditPhonenumber;
    @NonNull
    public final android.widget.ImageView bunactImgBack;
    @NonNull
    public final android.widget.Button bundactBtnTologin;
    @NonNull
    public final android.widget.LinearLayout bundactLinPassword;
    @NonNull
    public final android.widget.LinearLayout bundactLinPhone;
    @NonNull
    public final android.widget.EditText bundactRditPassword;
    @NonNull
    public final android.widget.TextView bundactTextGetcode;
    @NonNull
    public final android.widget.TextView bundactTextNocode;
    @NonNull
    public final android.widget.TextView bundactTextPhone;
    @NonNull
    public final android.widget.TextView bundactTextTitle;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    // variables
    @Nullable
    private BundAct.BunOnclick mBundonclick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * The number in a callback's name differs from its source id: 79 is id 1, 80 is 2, 81 is 3, 82
     * is 4 and 83 is 5, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    // runtime data flags
    private long mDirtyFlags = -1L;

    public LayoutBunBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0);
    }
    private LayoutBunBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // 11 slots: the root at 0, the five clickable views at 1 to 5, and the five id-mapped
        // views at 6 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bunactEditPhonenumber = (android.widget.EditText) bindings[8];
        this.bunactImgBack = (android.widget.ImageView) bindings[1];
        // The tag of each bound view is cleared once mapBindings has placed it in its slot.
        this.bunactImgBack.setTag(null);
        this.bundactBtnTologin = (android.widget.Button) bindings[3];
        this.bundactBtnTologin.setTag(null);
        this.bundactLinPassword = (android.widget.LinearLayout) bindings[9];
        this.bundactLinPhone = (android.widget.LinearLayout) bindings[7];
        this.bundactRditPassword = (android.widget.EditText) bindings[10];
        this.bundactTextGetcode = (android.widget.TextView) bindings[2];
        this.bundactTextGetcode.setTag(null);
        this.bundactTextNocode = (android.widget.TextView) bindings[4];
        this.bundactTextNocode.setTag(null);
        this.bundactTextPhone = (android.widget.TextView) bindings[5];
        this.bundactTextPhone.setTag(null);
        this.bundactTextTitle = (android.widget.TextView) bindings[6];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick, which uses
        // it to pick the handler method.
        mCallback82 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback83 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback80 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback81 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2, so the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 from setBundonclick is
                // replaced. Only 0x2 leads to view work in executeBindings.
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
        boolean variableSet = true;
        // 7 is the variable id of bundonclick
        if (BR.bundonclick == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id.
            // null is accepted and leaves clicks doing nothing.
            setBundonclick((BundAct.BunOnclick) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBundonclick(@Nullable BundAct.BunOnclick Bundonclick) {
        // The field is stored before the flag is set, so a rebind caused by the flag sees the new
        // handler. Clicks read this field directly, so the new handler applies even before any
        // rebind.
        this.mBundonclick = Bundonclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that bundonclick changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.bundonclick);
        super.requestRebind();
    }
    @Nullable
    public BundAct.BunOnclick getBundonclick() {
        return mBundonclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BundAct.BunOnclick bundonclick = mBundonclick;
        // Listeners are attached only when the 0x2 bit is set. A pass with just 0x1 (a new
        // handler) changes no view, because the listeners look up the handler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bunactImgBack.setOnClickListener(mCallback79);
            // The order is crossed: the login button gets source id 3 (nextAndFinish) and the code
            // text gets id 2 (getCode).
            this.bundactBtnTologin.setOnClickListener(mCallback81);
            this.bundactTextGetcode.setOnClickListener(mCallback80);
            this.bundactTextNocode.setOnClickListener(mCallback82);
            this.bundactTextPhone.setOnClickListener(mCallback83);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bundonclick
        BundAct.BunOnclick bundonclick = mBundonclick;
        // bundonclick != null
        boolean bundonclickJavaLangObjectNull = false;



        // Example: tapping the login button fires mCallback81 with source id 3, which calls
        // nextAndFinish. Each case checks the handler for null first, so a click before
        // setBundonclick does nothing.
        switch(sourceId) {
            // Source 1 comes from the back image.
            case 1: {
                // bundonclick != null
                bundonclickJavaLangObjectNull = (bundonclick) != (null);
                if (bundonclickJavaLangObjectNull) {




                    bundonclick.finish();
                }
                break;
            }
            // Source 2 comes from the get-code text.
            case 2: {
                // bundonclick != null
                bundonclickJavaLangObjectNull = (bundonclick) != (null);
                if (bundonclickJavaLangObjectNull) {




                    bundonclick.getCode();
                }
                break;
            }
            case 3: {
                // bundonclick != null
                bundonclickJavaLangObjectNull = (bundonclick) != (null);
                if (bundonclickJavaLangObjectNull) {




                    bundonclick.nextAndFinish();
                }
                break;
            }
            // Source 4 comes from the no-code text, and source 5 below comes from the phone text.
            case 4: {
                // bundonclick != null
                bundonclickJavaLangObjectNull = (bundonclick) != (null);
                if (bundonclickJavaLangObjectNull) {




                    bundonclick.showCodeHint();
                }
                break;
            }
            case 5: {
                // bundonclick != null
                bundonclickJavaLangObjectNull = (bundonclick) != (null);
                if (bundonclickJavaLangObjectNull) {




                    bundonclick.getPhoneCode();
                }
                break;
            }
        }
    }

	
    @NonNull
    public static LayoutBunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutBunBinding)android.databinding.DataBindingUtil.<LayoutBunBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_bun, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBunBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_bun, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutBunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBunBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of layout_bun. This includes a view already
        // bound, since the constructor clears the root's tag. A null tag fails here without
        // throwing.
        if (!"layout/layout_bun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBunBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bundonclick
        flag 1 (0x2L): null
    flag mapping end*/
}
