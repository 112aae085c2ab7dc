/*
 * Binds a ranking entry to a one-line row that shows formatted rank text, can be hidden, and
 * forwards taps to a GoodsDetailAct.GdClick handler. Setters OR bits into mDirtyFlags and request
 * a rebind. executeBindings takes those bits and updates only the affected views. Only the
 * RankingBrandSpu is observed for changes; the visibility flag and click handler are plain values,
 * and the handler is read at tap time rather than during binding.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.lanrolio.kexin.bean.RankingBrandSpu;

public class ItemGdRankBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private GoodsDetailAct.GdClick mClick;
    @Nullable
    private boolean mIsVisible;
    @Nullable
    private RankingBrandSpu mRand;
    /**
     * Bits: 0x1 means the rank entry was set or changed, 0x2 visibility, 0x4 the click handler,
     * and 0x8 a full invalidation. Masks 0xa, 0x9 and 0x8 in executeBindings select what gets
     * refreshed.
     */
    private long mDirtyFlags = -1L;

    public ItemGdRankBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There is one observable slot, used for the rank entry; mapBindings collects the root at
        // index 0 and the text view at index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 hits all three masks in executeBindings, so the first pass sets the
                // listener, the visibility and the text.
                mDirtyFlags = 0x8L;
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
        // Accepts ids 36, 13 and 69; any other id returns false.
        if (36 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (13 == variableId) {
            setClick((com.example.goods.activity.GoodsDetailAct.GdClick) variable);
        }
        else if (69 == variableId) {
            setRand((com.lanrolio.kexin.bean.RankingBrandSpu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public boolean getIsVisible() {
        return mIsVisible;
    }
    public void setClick(@Nullable GoodsDetailAct.GdClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // 0x4 is in none of the masks in executeBindings, so a new handler changes no view;
            // the click path reads mClick when the row is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public GoodsDetailAct.GdClick getClick() {
        return mClick;
    }
    public void setRand(@Nullable RankingBrandSpu Rand) {
        // Moves the slot-0 listener to the new entry, so its later changes reach onChangeRand.
        updateRegistration(0, Rand);
        this.mRand = Rand;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Nullable
    public RankingBrandSpu getRand() {
        return mRand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRand((RankingBrandSpu) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRand(RankingBrandSpu Rand, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the text dirty; other property ids are
        // ignored and return false.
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
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rand1Null6 = null;
        java.lang.String ranName8 = null;
        int ranRanking9 = 0;
        boolean rand1Null6M = false;
        boolean isVisible = mIsVisible;
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;
        int isVisibleVISIBLEGONE = 0;
        com.lanrolio.kexin.bean.RankingBrandSpu rand = mRand;
        // Runs for a visibility change or a full invalidation: true shows the row, false removes
        // it with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                    if(isVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isVisible ? View.VISIBLE : View.GONE
                isVisibleVISIBLEGONE = isVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // With a null entry the name stays null and the ranking stays 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (rand != null) {
                    // read rand.rankingName
                    ranName8 = rand.getRankingName();
                    // read rand.ranking
                    ranRanking9 = rand.getRanking();
                }


                // read rand.rankingName == null
                rand1Null6M = (ranName8) == null;
            if((dirtyFlags & 0x9L) != 0) {
                if(rand1Null6M) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read rand.rankingName == null ? @string/nulls : rand.rankingName
                java.lang.String rankName = rand1Null6M ? mboundView1.getResources().getString(R.string.nulls) : ranName8;
                rand1Null6 = String.format(mboundView1.getResources().getString(R.string.gd_string_rank), rankName,
                        Integer.valueOf(ranRanking9));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full invalidation and never needs reattaching,
            // because it reads mClick on each tap.
            this.mboundView0.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setVisibility(isVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rand1Null6);
        }
    }

    /**
     * sourceId is not checked because this binding registers a single callback. The handler is
     * copied to a local, so one read decides both the null test and the call; a null handler makes
     * the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean click1 = false;
        // click
        com.example.goods.activity.GoodsDetailAct.GdClick click = mClick;


        click1 = (click) != (null);
        if (click1) {




            click.toRanking();
        }
    }

    @NonNull
    public static ItemGdRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout itself, so the result only
        // needs casting.
        return (ItemGdRankBinding) DataBindingUtil.inflate(inflater, R.layout.item_gd_rank, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemGdRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_gd_rank, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGdRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGdRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag, including one with no tag, fails with a
        // RuntimeException.
        if (!"layout/item_gd_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGdRankBinding(bindingComponent, view);
    }
}
