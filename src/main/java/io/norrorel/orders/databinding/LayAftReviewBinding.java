/*
 * Binds a layout holding a top bar and two text views to a click-handler object. Tapping the first
 * text view calls share() on the current handler, and tapping the second calls toMain(). The
 * constructor maps the inflated view tree into fields, creates two numbered click listeners and
 * marks the binding dirty, and executeBindings then attaches those listeners. Shared state is the
 * dirty-flag bitmask, read and written while synchronized on the binding, with 0x1 for the handler
 * and 0x2 for listener setup. Instances come from the static inflate or bind methods, which check
 * the root tag before building.
 */
package io.norrorel.orders.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolio.kexin.widgets.TopBarCommon;

import io.norrorel.orders.R;
import io.norrorel.orders.activity.AfterReviewAct;

public class LayAftReviewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the top bar is listed, at index 3, because it has an id but no binding expression;
        // the other three views are found by their tags at indices 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.afterreview_top, 3);
    }
    
    @Nullable
    private AfterReviewAct.adterClick mClick;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    public final TopBarCommon afterreviewTop;
    private long mDirtyFlags = -1L;

    public LayAftReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of 4 slots, one per view in the layout, and the casts below
        // depend on this index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        
        this.afterreviewTop = (TopBarCommon) bindings[3];
        
        this.linearLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.linearLayout.setTag(null);
        
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with just the listener-setup bit, which is
                // the only bit executeBindings tests.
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
        // Only id 13 is handled; any other id returns false so the caller can tell the variable
        // doesn't belong to this layout.
        boolean variableSet = true;
        // 13 is the binding id of the "click" variable
        if (13 == variableId) {
            setClick((AfterReviewAct.adterClick) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable AfterReviewAct.adterClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view depends on bit 0x1, so the rebind this schedules changes nothing; clicks
            // still reach the new handler because the callbacks read mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public AfterReviewAct.adterClick getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock means a change that arrives while
            // binding runs sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        AfterReviewAct.adterClick click = mClick;

        // After construction the flags are 0x2, so the first pass attaches both listeners; after
        // only setClick they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 comes from mCallback1 on mboundView1 and 2 from mCallback2 on mboundView2;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                AfterReviewAct.adterClick click = mClick;


                // Reading mClick once into a local keeps the null check and the call on the same
                // object; with no handler set, a tap is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.share();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                AfterReviewAct.adterClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toMain();
                }
                break;
            }
        }
    }
    @NonNull
    public static LayAftReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayAftReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayAftReviewBinding>inflate(inflater, com.lanrolio.kexin.R.layout.lay_aft_review, 
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayAftReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayAftReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view isn't attached, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.lay_aft_review, null, false), bindingComponent);
    }
    @NonNull
    public static LayAftReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayAftReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/lay_aft_review_0"; a view with another tag or none
        // fails here with a RuntimeException instead of failing later on a bad cast.
        if (!"layout/lay_aft_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayAftReviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
