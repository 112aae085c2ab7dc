/*
 * Binds a two-text row to an Attribute. setAttribute observes the object in slot 0 and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings consumes either bit and writes the name and
 * value into the two TextViews, showing R.string.nulls for whichever is null. The static inflate
 * and bind methods build the binding from the iitem_gd_info layout, and bind refuses a view whose
 * root tag does not match.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.goods.R;
import com.lanrolio.kexin.bean.Attribute;

/**
 * Views stay private; since there are no id-only views, sViewsWithIds is null.
 */
public class IitemGdInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private Attribute mAttribute;

    public IitemGdInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots, all found by binding tags: slot 0 is the LinearLayout root, slot 1 shows
        // the name and slot 2 shows the value.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask used by executeBindings, so the next pass rereads both
            // name and value.
            mDirtyFlags = 0x2L;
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
        // 3 is the same id that setAttribute passes to notifyPropertyChanged; any other id returns
        // false without touching the binding.
        if (3 == variableId) {
            setAttribute((Attribute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttribute(@Nullable Attribute Attribute) {
        // Registers the Attribute as observed slot 0, so its notifications reach
        // onChangeAttribute.
        updateRegistration(0, Attribute);
        this.mAttribute = Attribute;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Attribute getAttribute() {
        return mAttribute;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAttribute((Attribute) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeAttribute(Attribute Attribute, int fieldId) {
        // Only a whole-object notification marks the row dirty; any specific field id returns
        // false, so a single-property notification does not redraw the row.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes made during the view writes set
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String attributeName = null;
        String attributeValue = null;
        boolean attributeNameNull = false;
        boolean attributeValueNull = false;
        String mboundView1Text = null;
        Attribute attribute = mAttribute;

        // Either bit, 0x1 from setAttribute or 0x2 from invalidateAll, rereads both values; a null
        // Attribute leaves both null, so both texts show the placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
                if (attribute != null) {
                    // read attribute.name
                    attributeName = attribute.getName();
                    // read attribute.value
                    attributeValue = attribute.getValue();
                }
                attributeNameNull = attributeName == null;
                attributeValueNull = attributeValue == null;
                // the upper flag bits record which branch each null check took
                dirtyFlags |= attributeNameNull ? 0x8L : 0x4L;
                dirtyFlags |= attributeValueNull ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a null name with the value "red" shows R.string.nulls in mboundView1
            // and red in mboundView2; an empty string is not null and shows as blank.
            mboundView1Text = attributeNameNull ? this.mboundView1.getResources().getString(R.string.nulls) : attributeName;
            if (attributeValueNull) {
                attributeValue = this.mboundView2.getResources().getString(R.string.nulls);
            }
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            TextViewBindingAdapter.setText(this.mboundView2, attributeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attribute
    flag mapping end*/

    @NonNull
    public static IitemGdInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IitemGdInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.iitem_gd_info, null, false), bindingComponent);
    }
    @NonNull
    public static IitemGdInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IitemGdInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates iitem_gd_info from the com.lanrolio.kexin resources through DataBindingUtil,
        // attaching to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<IitemGdInfoBinding>inflate(inflater, com.lanrolio.kexin.R.layout.iitem_gd_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IitemGdInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IitemGdInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/iitem_gd_info_0; any other view throws before any
        // cast is attempted.
        if (!"layout/iitem_gd_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IitemGdInfoBinding(bindingComponent, view);
    }
}
