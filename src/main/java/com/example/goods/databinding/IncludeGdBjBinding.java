/*
 * Binds a price row layout to seven values: Price, kxprice, the strings BN and CN, url, name and a
 * click handler. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Clicks on the root layout reach _internalCallbackOnClick, which reads the current fields and
 * hands name, url and Price to the click handler. Instances come from the static inflate and bind
 * methods, and bind checks the root view's layout tag first.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.bindadpter.GdBindAdapter;

import java.math.BigDecimal;

public class IncludeGdBjBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: no included layouts and no views found by id alone, so mapBindings
     * finds all four views through their tags.
     */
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
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private BigDecimal mPrice;
    @Nullable
    private String mBN;
    @Nullable
    private BigDecimal mKxprice;
    @Nullable
    private String mUrl;
    @Nullable
    private GoodsDetailAct.GdClick mClick;
    @Nullable
    private String mName;
    @Nullable
    private String mCN;

    /**
     * One listener is created in the constructor and routes root clicks to
     * _internalCallbackOnClick with source id 1. The field is final, so executeBindings attaches
     * it only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * One bit per variable: 0x1 Price, 0x2 BN, 0x4 kxprice, 0x8 url, 0x10 click, 0x20 name, 0x40
     * CN, and 0x80 for a full rebind. It holds -1 (every bit) until the constructor's
     * invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public IncludeGdBjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are requested, so no variable is watched for property changes and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The count 4 covers array indices 0 to 3: the root LinearLayout, two TextViews and the
        // ImageView, cast in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag after lookup removes the binding marker, leaving the tag free
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Pending bits are replaced by 0x80, and every mask in
            // executeBindings includes 0x80, so all views rebind anyway.
            mDirtyFlags = 0x80L;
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
        // Each id here matches the one its setter passes to notifyPropertyChanged, for example 64
        // goes to setPrice, which notifies 64. Unknown ids return false and change nothing. A
        // value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (64 == variableId) {
            setPrice((BigDecimal) variable);
        } else if (4 == variableId) {
            setBN((String) variable);
        } else if (44 == variableId) {
            setKxprice((BigDecimal) variable);
        } else if (95 == variableId) {
            setUrl((String) variable);
        } else if (13 == variableId) {
            setClick((GoodsDetailAct.GdClick) variable);
        } else if (50 == variableId) {
            setName((String) variable);
        } else if (8 == variableId) {
            setCN((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: setPrice(null) sets bit 0x1. The next pass then matches masks 0x81, 0xc3 and 0x85,
     * so it hides the image and rebinds both text views.
     */
    public void setPrice(@Nullable BigDecimal Price) {
        this.mPrice = Price;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public BigDecimal getPrice() {
        return mPrice;
    }
    public void setBN(@Nullable String BN) {
        this.mBN = BN;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public String getBN() {
        return mBN;
    }
    public void setKxprice(@Nullable BigDecimal kxprice) {
        this.mKxprice = kxprice;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public BigDecimal getKxprice() {
        return mKxprice;
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings, so changing url redraws nothing. The value
     * matters only when _internalCallbackOnClick reads it; name (0x20) and click (0x10) behave the
     * same way.
     */
    public void setUrl(@Nullable String url) {
        this.mUrl = url;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Nullable
    public String getUrl() {
        return mUrl;
    }
    public void setClick(@Nullable GoodsDetailAct.GdClick click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public GoodsDetailAct.GdClick getClick() {
        return mClick;
    }
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public String getName() {
        return mName;
    }
    public void setCN(@Nullable String CN) {
        this.mCN = CN;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getCN() {
        return mCN;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // then sets bits for the next pass, and those bits are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals, so one pass works with a single consistent set of values.
        final java.math.BigDecimal Price = mPrice;
        final java.lang.String BN = mBN;
        final java.math.BigDecimal kxprice = mKxprice;
        final java.lang.String url = mUrl;
        final com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        final java.lang.String name = mName;
        final java.lang.String CN = mCN;
        boolean booleanPriceNull = false;
        // the image is hidden while there is no price
        int visibilityPriceNullInt8Int0 = 0;

        // 0xc7 is 0x80|0x40|0x4|0x2|0x1, the bits of every variable that affects a view. Inside
        // it, the visibility is worked out only when Price or a full rebind (0x81) is pending.
        if ((dirtyFlags & 0xc7L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                booleanPriceNull = (Price) == (null);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (booleanPriceNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: a price of 9.90 gives VISIBLE. After setPrice(null) the image becomes
                // GONE on the next pass.
                visibilityPriceNullInt8Int0 = booleanPriceNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        // Only a full rebind sets 0x80, in practice the one triggered from the constructor.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // 0xc3 is Price|BN|CN|full. Example: setCN alone sets 0x40, so this call runs and the
        // kxprice text view is left untouched.
        if ((dirtyFlags & 0xc3L) != 0) {
            GdBindAdapter.scalPrice13(this.mboundView1, Price, BN, CN);
        }

        // 0x85 is kxprice|Price|full, because scalPrice12 takes both prices.
        if ((dirtyFlags & 0x85L) != 0) {
            GdBindAdapter.scalPrice12(this.mboundView2, kxprice, Price);
        }
        // 0x81 is Price or full, the same condition under which the visibility value was computed.
        if ((dirtyFlags & 0x81L) != 0) {

                this.mboundView3.setVisibility(visibilityPriceNullInt8Int0);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // url
        final java.lang.String url = mUrl;
        // name
        final java.lang.String name = mName;
        // click
        final com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        // Price
        final java.math.BigDecimal Price = mPrice;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // When no handler has been set, a click does nothing.
        clickJavaLangObjectNull = (click) != (null);

        if (clickJavaLangObjectNull) {
            // The current field values are passed, not the last bound ones, so a value set since
            // the last rebind still reaches the handler.
            click.toBjH5((name), (url), (Price));
        }
    }
    @NonNull
    public static IncludeGdBjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeGdBjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeGdBjBinding)DataBindingUtil.<IncludeGdBjBinding>inflate(inflater, R.layout.include_gd_bj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeGdBjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeGdBjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then validates its tag.
        return bind(inflater.inflate(R.layout.include_gd_bj, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeGdBjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeGdBjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws instead of being bound.
        if (!"layout/include_gd_bj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeGdBjBinding(bindingComponent, view);
    }
}
