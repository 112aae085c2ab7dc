/*
 * Keeps three variables and four bound views in step through a bit mask. Each setter stores its
 * value, sets its bit in mDirtyFlags and asks for a rebind; executeBindings later reads and clears
 * the mask and touches only the views whose bits are set. Clicks on the three text views go
 * through one OnClickListener per view, each built with its own source id, into
 * _internalCallbackOnClick, which calls mChoiceClick as it is at click time. Instances come from
 * the static inflate and bind methods, and bind refuses any view whose tag is not this layout's.
 */
package com.example.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.base.R;

/**
 * Binds the dialog_choise_map layout: isGaode and isBaidu show the matching map button, and
 * choiceClick receives the clicks on the two buttons and on cancel.
 */
public class DialogChoiseMapBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds the four bound views by their binding tags alone, with
     * no included layouts or id-only views to collect.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick mChoiceClick;
    private boolean mIsBaidu;
    private boolean mIsGaode;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogChoiseMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of bound views; bindings[0] to bindings[3] become mboundView0 to
        // mboundView3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were needed only by mapBindings, so each view is left with no tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, because the 0x8 bit alone makes executeBindings
                // touch every view, so the other bits add nothing.
                mDirtyFlags = 0x8L;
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
        // These are the ids the setters pass to notifyPropertyChanged. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (12 == variableId) {
            setChoiceClick((com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick) variable);
        }
        else if (29 == variableId) {
            setIsBaidu((Boolean) variable);
        }
        else if (31 == variableId) {
            setIsGaode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoiceClick(@Nullable com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick ChoiceClick) {
        this.mChoiceClick = ChoiceClick;
        synchronized(this) {
            // No check in executeBindings tests 0x1, because the click callbacks read mChoiceClick
            // when clicked; the rebind this requests changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick getChoiceClick() {
        return mChoiceClick;
    }

    public void setIsBaidu(boolean IsBaidu) {
        this.mIsBaidu = IsBaidu;
        synchronized(this) {
            // Example: after setIsBaidu(false) alone the mask is 0x2. In executeBindings 0x2 & 0xc
            // is 0 and 0x2 & 0xa is 2, so only mboundView2 is set, to GONE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public boolean getIsBaidu() {
        return mIsBaidu;
    }

    public void setIsGaode(boolean IsGaode) {
        this.mIsGaode = IsGaode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public boolean getIsGaode() {
        return mIsGaode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (the 0 passed to super), no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a setter that runs meanwhile sets its bit in
            // the fresh mask and is picked up by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick choiceClick = mChoiceClick;
        boolean isBaidu = mIsBaidu;
        boolean isGaode = mIsGaode;
        // 0xc is the isGaode bit together with the every-view bit.
        if ((dirtyFlags & 0xcL) != 0) {
            // A map that is not installed keeps no button.
            this.mboundView1.setVisibility(isGaode ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(isBaidu ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks on mboundView1 arrive as 1 (openGaode), mboundView2 as 2 (openBaidu) and
        // mboundView3 as 3 (canel). With no choiceClick set, the click is dropped.
        switch(sourceId) {
            case 1: {
                com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick choiceClick = mChoiceClick;
                if ((choiceClick) != (null)) {
                    choiceClick.openGaode();
                }
                break;
            }
            case 2: {
                com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick choiceClick = mChoiceClick;
                if ((choiceClick) != (null)) {
                    choiceClick.openBaidu();
                }
                break;
            }
            case 3: {
                com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog.ChoiceDialogClick choiceClick = mChoiceClick;
                if ((choiceClick) != (null)) {
                    choiceClick.canel();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogChoiseMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChoiseMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with root as parent, so the view gets layout params
        // from root even when it is not attached.
        return DataBindingUtil.<DialogChoiseMapBinding>inflate(inflater, R.layout.dialog_choise_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogChoiseMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChoiseMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then bound through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_choise_map, null, false), bindingComponent);
    }
    @NonNull
    public static DialogChoiseMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChoiseMapBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/dialog_choise_map_0; a view from any
        // other layout throws.
        if (!"layout/dialog_choise_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoiseMapBinding(bindingComponent, view);
    }
}
