/*
 * Binds a layout's views to typed fields and routes clicks on the image in slot 1 to the handler's
 * back() call. The constructor maps the inflated tree into a six-slot array, keeps each view,
 * creates one click callback and marks everything dirty. The library's later rebind pass runs
 * executeBindings, which attaches that callback only when the full-invalidate bit is set.
 * setHandler, called directly or through setVariable, swaps the handler, and each click uses
 * whichever handler is current at that moment. Dirty bits are guarded by the object's monitor so
 * setters and the rebind pass don't lose each other's marks.
 */
package io.norrorel.orders.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.norrorel.orders.R;
import io.norrorel.orders.activity.OrderListAct;

public class LayoutOrderlistBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slot 0 (the root) and slot 1 are
        // not listed, so mapBindings locates them without an id.
        sViewsWithIds.put(R.id.goodsdetail_text_title, 2);
        sViewsWithIds.put(R.id.orderlist_refresh, 3);
        sViewsWithIds.put(R.id.anim_refresh, 4);
        sViewsWithIds.put(R.id.orderlist_recyclew, 5);
    }

    @NonNull
    public final ImageView animRefresh;
    @NonNull
    public final TextView goodsdetailTextTitle;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final RecyclerView orderlistRecyclew;
    @NonNull
    public final SmartRefreshLayout orderlistRefresh;
    // variables
    @Nullable
    private OrderListAct.MyOnclick mHandler;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. Bit 0x1 marks a changed handler and bit 0x2 a full invalidation,
     * and the constructor's invalidateAll call replaces this value with 0x2.
     */
    private long mDirtyFlags = -1;

    public LayoutOrderlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 for the root, 1 for the clickable image, and 2 to 5 for the id-mapped views
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.animRefresh = (ImageView) bindings[4];
        this.goodsdetailTextTitle = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag from the views now held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.orderlistRecyclew = (RecyclerView) bindings[5];
        this.orderlistRefresh = (SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-rebind bit remains, and executeBindings
            // acts on that bit alone.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the same id that setHandler reports to notifyPropertyChanged. Any other id leaves
        // the handler untouched and returns false.
        if (26 == variableId) {
            setHandler((OrderListAct.MyOnclick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable OrderListAct.MyOnclick Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Only bit 0x1 is set here, and executeBindings ignores it, so changing the handler
            // never re-attaches the listener. With flags 0x1, 0x1 & 0x2 == 0 skips
            // setOnClickListener. The new handler still takes effect because each click reads
            // mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public OrderListAct.MyOnclick getHandler() {
        return mHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListAct.MyOnclick handler = mHandler;
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass
        // after construction and after each later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        OrderListAct.MyOnclick handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read once into a local, so a concurrent setHandler(null) between this
        // check and back() cannot cause a NullPointerException. With no handler set, the click is
        // ignored. sourceId is not consulted because only one callback exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.back();
        }
    }

    @NonNull
    public static LayoutOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be inflated into a parent and optionally
        // attached to it.
        return DataBindingUtil.<LayoutOrderlistBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_orderlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root-tag check
        // applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_orderlist, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOrderlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null or different tag, such as one from another
        // layout, throws before any field is cast.
        if (!"layout/layout_orderlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderlistBinding(bindingComponent, view);
    }
}
