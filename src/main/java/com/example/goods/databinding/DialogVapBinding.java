/*
 * Binds a dialog layout holding a pager, a top bar and two tab buttons to three variables: a click
 * handler, a video string and a position. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views tied to them. The close image and the two tabs send clicks through three
 * OnClickListener callbacks, each with its own source id, into _internalCallbackOnClick, which
 * forwards them to the current click handler. Instances come from the static inflate and bind
 * factories, which check the root view's layout tag.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.activity.GdVPAct;
import com.lanrolio.kexin.widgets.CanNotScrollViewPager;

public class DialogVapBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    public final TextView vapIndex;
    @NonNull
    public final CanNotScrollViewPager vapPager;
    @NonNull
    public final ImageView vapSave;
    @NonNull
    public final RelativeLayout vapdialogTop;
    @Nullable
    private GdVPAct.VapClick mClick;
    @Nullable
    private int mPosition;
    @Nullable
    private String mVideo;
    /**
     * Bit 1 marks click, 2 video, 4 position and 8 a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets the value to 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built in the constructor with source ids 2, 3 and 1. The id, not the field, decides which
     * branch of _internalCallbackOnClick runs.
     */
    @Nullable
    private final View.OnClickListener mCallback176;
    @Nullable
    private final View.OnClickListener mCallback177;
    @Nullable
    private final View.OnClickListener mCallback175;

    public DialogVapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 12 view slots; sViewsWithIds supplies slots 10 and 11 by view id for the top
        // bar and the pager.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.vapIndex = (TextView) bindings[8];
        this.vapIndex.setTag(null);
        this.vapPager = (CanNotScrollViewPager) bindings[11];
        this.vapSave = (ImageView) bindings[9];
        this.vapSave.setTag(null);
        this.vapdialogTop = (RelativeLayout) bindings[10];
        this.setRootTag(root);
        this.mCallback176 = new OnClickListener(this, 2);
        this.mCallback177 = new OnClickListener(this, 3);
        this.mCallback175 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // applies the video and position state.
        this.invalidateAll();
    }

    /**
     * Setting 8 replaces any pending bits, because bit 8 alone makes every masked block in
     * executeBindings run, since masks 8, 10 and 12 all contain it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for unknown ids so the caller can tell the variable was not applied. The ids
     * match those each setter passes to notifyPropertyChanged. Id 63 needs a non-null Integer,
     * since it is unboxed to int.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.setClick((GdVPAct.VapClick) variable);
        } else if (100 == variableId) {
            this.setVideo((String) variable);
        } else if (63 == variableId) {
            this.setPosition((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets only bit 1. executeBindings changes no view for that bit alone, because the click
     * callbacks read mClick when the click happens.
     */
    public void setClick(@Nullable GdVPAct.VapClick Click) {
        this.mClick = Click;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public GdVPAct.VapClick getClick() {
        return this.mClick;
    }

    public void setVideo(@Nullable String Video) {
        this.mVideo = Video;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public String getVideo() {
        return this.mVideo;
    }

    /**
     * Only 0 and 1 have their own look. Any other value dims both tab labels, makes views 4 and 7
     * invisible and shows the index and save views.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    public int getPosition() {
        return this.mPosition;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags together means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            this.mDirtyFlags = 0L;
        }

        GdVPAct.VapClick click = this.mClick;
        String video = this.mVideo;
        int position = this.mPosition;
        int mboundView3AndroidColorColorWhitemboundView3AndroidColorC99ffffff = 0;
        int mboundView6AndroidColorColorWhitemboundView6AndroidColorC99ffffff = 0;
        // Mask 10 is bit 2 or bit 8, so the emptiness check runs only after setVideo or a full
        // rebind. Otherwise it stays false, and its result is applied only under the same mask.
        boolean vapSaveVideoEmpty0 = (dirtyFlags & 10L) != 0L ? TextUtils.isEmpty(video) : false;
        if ((dirtyFlags & 10L) != 0L) {
            if (vapSaveVideoEmpty0) {
                dirtyFlags |= 128L;
            } else {
                dirtyFlags |= 64L;
            }
        }

        // the tab buttons are hidden when there is no video
        int videoEmptyVisibility = vapSaveVideoEmpty0 ? 8 : 0;
        int vapIndextestPositionGoneVapIndextestPositionVISIBLE = 0;
        int mboundView4testPositionVISIBLEMboundView4tes = 0;
        int mboundView7testPositionVISIBLEMboundView7tes = 0;
        // Mask 12 is bit 4 or bit 8. For example, setPosition(0) leaves the flags at 4, so this
        // block makes view 3 white, dims view 6, shows view 4, hides view 7 and sets the index and
        // save views to GONE (8).
        if ((dirtyFlags & 12L) != 0L) {
            boolean testPositionEq0 = position == 0;
            boolean testPositionEq1 = position == 1;
            if ((dirtyFlags & 12L) != 0L) {
                if (testPositionEq0) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                }
            }

            if((dirtyFlags & 12L) != 0L) {
                if(testPositionEq1) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16384L;
                }
            }

            if(testPositionEq0) {
                mboundView3AndroidColorColorWhitemboundView3AndroidColorC99ffffff = this.getColorFromResource(this.mboundView3, com.example.cart.R.color.white);
            } else {
                mboundView3AndroidColorColorWhitemboundView3AndroidColorC99ffffff = this.getColorFromResource(this.mboundView3, R.color.c_99ffffff);
            }

            // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the view's space in the
            // layout instead of collapsing it the way GONE would.
            mboundView4testPositionVISIBLEMboundView4tes = testPositionEq0?0:4;
            vapIndextestPositionGoneVapIndextestPositionVISIBLE = testPositionEq0?8:0;
            if(testPositionEq1) {
                mboundView6AndroidColorColorWhitemboundView6AndroidColorC99ffffff = this.getColorFromResource(this.mboundView6, com.example.cart.R.color.white);
            } else {
                mboundView6AndroidColorColorWhitemboundView6AndroidColorC99ffffff = this.getColorFromResource(this.mboundView6, R.color.c_99ffffff);
            }

            if(testPositionEq1) {
                mboundView7testPositionVISIBLEMboundView7tes = 0;
            } else {
                mboundView7testPositionVISIBLEMboundView7tes = 4;
            }
        }

        // Listeners are attached only on a full rebind. Their callback objects never change, so
        // later setter calls do not need to touch them.
        if((dirtyFlags & 8L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback175);
            this.mboundView2.setOnClickListener(this.mCallback176);
            this.mboundView5.setOnClickListener(this.mCallback177);
        }

        if((dirtyFlags & 10L) != 0L) {
            this.mboundView2.setVisibility(videoEmptyVisibility);
            this.mboundView5.setVisibility(videoEmptyVisibility);
        }

        if((dirtyFlags & 12L) != 0L) {
            this.mboundView3.setTextColor(mboundView3AndroidColorColorWhitemboundView3AndroidColorC99ffffff);
            this.mboundView4.setVisibility(mboundView4testPositionVISIBLEMboundView4tes);
            this.mboundView6.setTextColor(mboundView6AndroidColorColorWhitemboundView6AndroidColorC99ffffff);
            this.mboundView7.setVisibility(mboundView7testPositionVISIBLEMboundView7tes);
            this.vapIndex.setVisibility(vapIndextestPositionGoneVapIndextestPositionVISIBLE);
            // Uses the index view's value, so the save and index views are both gone at position 0
            // and both visible for every other position.
            this.vapSave.setVisibility(vapIndextestPositionGoneVapIndextestPositionVISIBLE);
        }

    }

    /**
     * The listeners call this with the source id given in the constructor. Each case reads mClick
     * at click time, so a handler set after binding is still used, and a click with a null handler
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        GdVPAct.VapClick click;
        switch(sourceId) {
            // The close image calls close and then leaves through the default break.
            case 1:
                click = this.mClick;
                boolean clickR = click != null;
                if(clickR) {
                    click.close();
                }
            default:
                break;
            // The first tab selects page 0, and case 3 below selects page 1 for the second tab.
            case 2:
                click = this.mClick;
                if(click != null) {
                    click.select(0);
                }
                break;
            case 3:
                click = this.mClick;
                if(click != null) {
                    click.select(1);
                }
        }

    }

    @NonNull
    public static DialogVapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for this layout. The cast
        // expects that binding to be this class.
        return (DialogVapBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.dialog_vap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds directly, so the tag check in bind still applies.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.dialog_vap, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from the expected layout tag, including a null tag,
        // by throwing a RuntimeException that shows the tag it found.
        if(!"layout/dialog_vap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogVapBinding(bindingComponent, view);
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Maps the top bar and pager ids to binding slots 10 and 11, which the constructor reads
        // into vapdialogTop and vapPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vapdialog_top, 10);
        sViewsWithIds.put(R.id.vap_pager, 11);
    }
}
