/*
 * Holds the views of the share-hint layout and keeps them in step with three inputs: a video-type
 * number, an array of visibility switches, and a click handler. Each setter stores its value, sets
 * one bit in a shared dirty mask and asks for a rebind. The later executeBindings pass takes and
 * clears that mask, then updates only the view groups whose bit is set. Clicks on the sixteen
 * clickable text views all go to one dispatcher, which uses the listener's id to pick a method on
 * the current handler. A binding is built by the inflate or bind factories, and the constructor
 * marks everything dirty so the first pass fills every view.
 */
package com.example.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.base.R;
import com.lanrolio.kexin.share.ShareBtomClick;

/**
 * Implements the click-callback Listener interface so that each per-view listener can forward its
 * id back into _internalCallbackOnClick on this object.
 */
public class BtomSharehintBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout includes no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding slots for views found by id rather than by tag; slots 17 to 20
     * come from here, and slots 0 to 16 come from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flexbox_layout, 17);
        sViewsWithIds.put(R.id.all_bottom_share_type, 18);
        sViewsWithIds.put(R.id.tv_live_poster, 19);
        sViewsWithIds.put(R.id.sharehint_view, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout allBottomShareType;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexboxLayout;
    /**
     * Root of the layout (slot 0). The mboundView fields that follow are reachable only through
     * this class and are driven by executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 get click listeners but no visibility binding, so they stay as
     * the layout declares them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The cancel view (slot 16) gets a click listener but no visibility binding.
     */
    @NonNull
    public final android.widget.TextView sharehintCanel;
    @NonNull
    public final android.view.View sharehintView;
    @NonNull
    public final android.widget.TextView tvLivePoster;
    // variables
    @Nullable
    private ShareBtomClick mShareclick;
    /**
     * Only the value 1 counts as video; 0, the default before any set, and every other value
     * select the plain save text.
     */
    private int mVideoImgType;
    /**
     * Entries 0 to 7 switch the option views on (value 1) or off (any other value); null turns all
     * eight off.
     */
    @Nullable
    private int[] mVisibles;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes a root that already carries the layout's binding tags, as bind checks, and wires every
     * view and listener before scheduling the first full bind.
     */
    public BtomSharehintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Returns 21 slots, indexes 0 to 20, from the tagged views plus the four id-mapped ones;
        // the casts below depend on each slot holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.allBottomShareType = (android.widget.LinearLayout) bindings[18];
        this.flexboxLayout = (com.google.android.flexbox.FlexboxLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on each bound view once it has been found, so a view's tag no
        // longer holds lookup data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sharehintCanel = (android.widget.TextView) bindings[16];
        this.sharehintCanel.setTag(null);
        // sharehintView and tvLivePoster are exposed for callers to use directly; no bound
        // expression touches them.
        this.sharehintView = (android.view.View) bindings[20];
        this.tvLivePoster = (android.widget.TextView) bindings[19];
        // Marks the root as belonging to this binding so the root can later be matched back to it.
        setRootTag(root);
        // listeners
        mCallback148 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The ids wired here are the case labels in _internalCallbackOnClick; changing one without
        // changing the other sends a click to a different handler method.
        mCallback152 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback149 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback153 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback146 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback158 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback150 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback159 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback147 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback151 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback156 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback160 = new android.databinding.generated.callback.OnClickListener(this, 15);
        mCallback157 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback161 = new android.databinding.generated.callback.OnClickListener(this, 16);
        mCallback154 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback155 = new android.databinding.generated.callback.OnClickListener(this, 10);
        // Without this call no pass would be scheduled, and the texts, visibilities and click
        // listeners would stay as the layout declares them.
        invalidateAll();
    }

    /**
     * Bit 0x8 selects all three update groups in executeBindings (masks 0x9, 0xa and 0x8), so a
     * single bit forces a complete rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, since bit 0x8 already covers
                // everything the other bits would request.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some setter or invalidateAll ran after the last executeBindings
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its numeric id, which matches the id each setter passes to
     * notifyPropertyChanged, and returns false for an id this layout does not use so the caller
     * can tell it was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            // The value must be a non-null Integer; unboxing a null would throw
            // NullPointerException.
            setVideoImgType((Integer) variable);
        }
        else if (103 == variableId) {
            setVisibles((int[]) variable);
        }
        else if (79 == variableId) {
            setShareclick((ShareBtomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects only the save-text group (mask 0x9), so changing the type leaves
     * visibilities and listeners alone.
     */
    public void setVideoImgType(int VideoImgType) {
        this.mVideoImgType = VideoImgType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        // Schedules executeBindings; setting several variables in a row still leads to one pass
        // that reads all bits together.
        super.requestRebind();
    }
    public int getVideoImgType() {
        return mVideoImgType;
    }
    /**
     * The array is held by reference, so changing its entries later has no effect until a setter
     * or invalidateAll marks the binding dirty again.
     */
    public void setVisibles(@Nullable int[] Visibles) {
        this.mVisibles = Visibles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public int[] getVisibles() {
        return mVisibles;
    }
    /**
     * Bit 0x4 is not in any mask executeBindings tests, so this triggers no view update. That
     * causes no stale state, because clicks read mShareclick at the moment of the click.
     */
    public void setShareclick(@Nullable ShareBtomClick Shareclick) {
        this.mShareclick = Shareclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public ShareBtomClick getShareclick() {
        return mShareclick;
    }

    /**
     * Always false: no observable objects are registered, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the pending changes in three groups: save texts when bit 0x1 or 0x8 is set,
     * visibilities when bit 0x2 or 0x8 is set, and click listeners only on a full invalidate
     * (0x8).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int videoImgType = mVideoImgType;
        // Reads the fields into locals once, so one pass uses one consistent set of inputs even if
        // a setter runs at the same time.
        int[] visibles = mVisibles;
        java.lang.String saveTextMboundView11 = null;
        java.lang.String saveTextMboundView4 = null;
        // These defaults matter when visibles is null: every index stays 0, is not 1, and so every
        // option view becomes GONE.
        int visiblesIndex0 = 0;
        int visiblesIndex1 = 0;
        int visiblesIndex2 = 0;
        int visiblesIndex3 = 0;
        int visiblesIndex4 = 0;
        int visiblesIndex5 = 0;
        int visiblesIndex6 = 0;
        int visiblesIndex7 = 0;
        int visiblesIndex0Visibility = 0;
        int visiblesIndex1Visibility = 0;
        int visiblesIndex2Visibility = 0;
        int visiblesIndex3Visibility = 0;
        int visiblesIndex4Visibility = 0;
        int visiblesIndex5Visibility = 0;
        int visiblesIndex6Visibility = 0;
        int visiblesIndex7Visibility = 0;

        // For example, videoImgType 1 gives mboundView4 and mboundView11 the save_video string,
        // while 0 or 2 gives them the save string.
        if ((dirtyFlags & 0x9L) != 0) {
            // read videoImgType == 1
            boolean isVideo = videoImgType == 1;
            // The bits set in this branch and in the visibility branches below record which
            // alternative was taken; the view updates later in this method test only the input
            // masks.
            if (isVideo) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
            // Each text is loaded from the resources of the view that will show it, so the string
            // matches that view's configuration.
            saveTextMboundView11 = ((isVideo) ? (mboundView11.getResources().getString(R.string.save_video)) : (mboundView11.getResources().getString(R.string.save)));
            saveTextMboundView4 = ((isVideo) ? (mboundView4.getResources().getString(R.string.save_video)) : (mboundView4.getResources().getString(R.string.save)));
        }

        // Runs only on a change to visibles or a full invalidate; the computed visibilities are
        // used only inside the matching block further down.
        if ((dirtyFlags & 0xaL) != 0) {

            // Reads eight entries by index. For example, {1,0,1,0,0,0,0,1} gives entries 0, 2 and
            // 7 the value 1 and all the others 0.
            if(visibles != null) {
                // read visibles[4]
                visiblesIndex4 = getFromArray(visibles, 4);
                // read visibles[1]
                visiblesIndex1 = getFromArray(visibles, 1);
                // read visibles[6]
                visiblesIndex6 = getFromArray(visibles, 6);
                // read visibles[3]
                visiblesIndex3 = getFromArray(visibles, 3);
                // read visibles[0]
                visiblesIndex0 = getFromArray(visibles, 0);
                // read visibles[5]
                visiblesIndex5 = getFromArray(visibles, 5);
                // read visibles[2]
                visiblesIndex2 = getFromArray(visibles, 2);
                // read visibles[7]
                visiblesIndex7 = getFromArray(visibles, 7);
            }

            // a view is shown only where its entry in visibles is 1
            boolean visiblesIndex4Shown = visiblesIndex4 == 1;
            // Only the exact value 1 shows a view, so 2 or -1 hide it just as 0 does.
            boolean visiblesIndex1Shown = visiblesIndex1 == 1;
            boolean visiblesIndex6Shown = visiblesIndex6 == 1;
            boolean visiblesIndex3Shown = visiblesIndex3 == 1;
            boolean visiblesIndex0Shown = visiblesIndex0 == 1;
            boolean visiblesIndex5Shown = visiblesIndex5 == 1;
            boolean visiblesIndex2Shown = visiblesIndex2 == 1;
            boolean visiblesIndex7Shown = visiblesIndex7 == 1;

        // This test repeats the enclosing block's test and is always true here; each of these
        // branches only records an extra bit in the local mask.
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex4Shown) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex1Shown) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex6Shown) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex3Shown) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex0Shown) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex5Shown) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex2Shown) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(visiblesIndex7Shown) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


        // Hidden views use GONE, not INVISIBLE, so they give up their space in the parent and the
        // remaining options close the gap.
        visiblesIndex4Visibility = ((visiblesIndex4Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex1Visibility = ((visiblesIndex1Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex6Visibility = ((visiblesIndex6Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex3Visibility = ((visiblesIndex3Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex0Visibility = ((visiblesIndex0Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex5Visibility = ((visiblesIndex5Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex2Visibility = ((visiblesIndex2Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        visiblesIndex7Visibility = ((visiblesIndex7Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

    }
    // Listeners are attached only on a full invalidate because they never change; each listener
    // reads the current handler when it is clicked.
    if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback146);
            this.mboundView10.setOnClickListener(mCallback155);
            this.mboundView11.setOnClickListener(mCallback156);
            this.mboundView12.setOnClickListener(mCallback157);
            this.mboundView13.setOnClickListener(mCallback158);
            this.mboundView14.setOnClickListener(mCallback159);
            this.mboundView15.setOnClickListener(mCallback160);
            this.mboundView2.setOnClickListener(mCallback147);
            this.mboundView3.setOnClickListener(mCallback148);
            this.mboundView4.setOnClickListener(mCallback149);
            this.mboundView5.setOnClickListener(mCallback150);
            this.mboundView6.setOnClickListener(mCallback151);
            this.mboundView7.setOnClickListener(mCallback152);
            this.mboundView8.setOnClickListener(mCallback153);
            this.mboundView9.setOnClickListener(mCallback154);
            this.sharehintCanel.setOnClickListener(mCallback161);
    }
        // Several views share one entry: entry 0 drives mboundView3 and mboundView8, 1 drives 4
        // and 9, 2 drives 7 and 10, 3 drives 5 and 11, and 4 drives 6 and 15. Entries 5, 6 and 7
        // each drive one view.
        if ((dirtyFlags & 0xaL) != 0) {

            // With the example array {1,0,1,0,0,0,0,1}, mboundView10, mboundView7, mboundView3,
            // mboundView8 and mboundView14 become VISIBLE and the others GONE.
            this.mboundView10.setVisibility(visiblesIndex2Visibility);
            this.mboundView11.setVisibility(visiblesIndex3Visibility);
            this.mboundView12.setVisibility(visiblesIndex5Visibility);
            this.mboundView13.setVisibility(visiblesIndex6Visibility);
            this.mboundView14.setVisibility(visiblesIndex7Visibility);
            this.mboundView15.setVisibility(visiblesIndex4Visibility);
            this.mboundView3.setVisibility(visiblesIndex0Visibility);
            this.mboundView4.setVisibility(visiblesIndex1Visibility);
            this.mboundView5.setVisibility(visiblesIndex3Visibility);
            this.mboundView6.setVisibility(visiblesIndex4Visibility);
            this.mboundView7.setVisibility(visiblesIndex2Visibility);
            this.mboundView8.setVisibility(visiblesIndex0Visibility);
            this.mboundView9.setVisibility(visiblesIndex1Visibility);
        }
        // Goes through the binding adapter, not a plain setText, so the text is written only when
        // it differs from what the view already shows.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, saveTextMboundView11);
            TextViewBindingAdapter.setText(this.mboundView4, saveTextMboundView4);
        }
    }

    /**
     * Receives the id of the listener that fired, from 1 to 16, and calls the matching method on
     * the handler. If no handler is set the click is ignored, and an unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int androidxDatabindingViewDataBindingSentinel, android.view.View view) {
        // localize variables for thread safety
        // shareclick
        ShareBtomClick shareclick = mShareclick;
        // shareclick != null
        boolean shareclickJavaLangObjectNull = false;



        // Ids 1 to 7 and 8 to 16 map to handler methods in parallel: 1 and 8 call shareWechat, 2
        // and 9 call shareFrends, 3 and 10 call shareUrl, 4 and 11 call savePic, 5 and 12 call
        // bill, 6 and 13 call bPoster, 7 and 15 call tipSm. Id 14 calls kocPoster and id 16 calls
        // canel.
        switch(androidxDatabindingViewDataBindingSentinel) {
            // Id 13 comes from mboundView13. Each case checks the local copy of the handler, so if
            // the field is cleared during the click the call is skipped instead of failing.
            case 13: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.bPoster();
                }
                break;
            }
            case 14: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.kocPoster();
                }
                break;
            }
            case 7: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.tipSm();
                }
                break;
            }
            case 12: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.bill();
                }
                break;
            }
            case 11: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.savePic();
                }
                break;
            }
            case 6: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                shareclick.bPoster();
            
                }
                break;
            }
            case 10: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                    shareclick.shareUrl();
            
                }
                break;
            }
            case 5: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.bill();
                }
                break;
            }
            // Id 16 belongs to the sharehintCanel view, the only listener outside the two parallel
            // rows.
            case 16: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                    shareclick.canel();
            
                }
                break;
            }
            case 2: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                    shareclick.shareFrends();
            
                }
                break;
            }
            case 9: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.shareFrends();
                }
                break;
            }
            case 4: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                    shareclick.savePic();
            
                }
                break;
            }
            case 15: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                    shareclick.tipSm();
            
                }
                break;
            }
            case 3: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
            
                    shareclick.shareUrl();
            
                }
                break;
            }
            case 8: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.shareWechat();
                }
                break;
            }
            // Id 1 comes from mboundView1, one of the views with no visibility binding, so this
            // option is shown whatever visibles holds.
            case 1: {
                // shareclick != null
                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {
                    shareclick.shareWechat();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component; this and the other overloads lead either to
     * DataBindingUtil.inflate or to bind.
     */
    @NonNull
    public static BtomSharehintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating through DataBindingUtil attaches the binding to the new root, and it attaches the
     * root to the parent only when attachToRoot is true.
     */
    @NonNull
    public static BtomSharehintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BtomSharehintBinding>inflate(inflater, R.layout.btom_sharehint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtomSharehintBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a container.
     */
    @NonNull
    public static BtomSharehintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Layout parameters that rely on a parent are not resolved here, because no parent is
        // passed to inflate.
        return bind(inflater.inflate(R.layout.btom_sharehint, null, false), bindingComponent);
    }
    @NonNull
    public static BtomSharehintBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts a view only if it is the root of this layout, checked by its layout tag, so binding
     * a view from another layout fails at once instead of failing later on a cast.
     */
    @NonNull
    public static BtomSharehintBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, since the equals call receives null and
        // returns false.
        if (!"layout/btom_sharehint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtomSharehintBinding(bindingComponent, view);
    }
}
