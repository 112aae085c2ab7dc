/*
 * Binds one feed item layout to a FeedDetail. The constructor maps the layout's 22 views into
 * fields. setFeeddetail, or a property change on the observed FeedDetail, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later snapshots and clears those bits and reads only the
 * getters whose bits are set. It puts the nulls string in place of missing values and writes the
 * results into the views. Bit 0x1 and bit 0x40 refresh everything, while bits 0x4, 0x8, 0x10 and
 * 0x20 each limit a pass to the follow, like-status, like-count or comment-count views.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.goods.R;
import com.example.goods.adapter.GoodListAdapter;
import com.example.goods.bindadpter.GdBindAdapter;
import com.example.goods.bindadpter.GdListBindAdapter;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.FeedDetail;

import java.sql.Timestamp;

/**
 * Views are public final fields so callers can reach the id-only views too; the FeedDetail and
 * click handler sit in private fields behind setters.
 */
public class GoodsitemImgsBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 21 of the bindings array; these views have ids but no binding
     * expression, while slots 0 to 12 are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goodsitem_vp_imges, 13);
        sViewsWithIds.put(R.id.goodsitem_text_position, 14);
        sViewsWithIds.put(R.id.goodsitem_text_description, 15);
        sViewsWithIds.put(R.id.all_right, 16);
        // This id comes from the com.lanrolio.kexin R class, not the module's own, so the layout
        // has to keep that id.
        sViewsWithIds.put(com.lanrolio.kexin.R.id.goodsitem_img_headbg, 17);
        sViewsWithIds.put(R.id.goodsitem_img_shopdoor, 18);
        sViewsWithIds.put(R.id.goodsitem_img_share, 19);
        sViewsWithIds.put(R.id.goodsitem_lin_chain, 20);
        sViewsWithIds.put(R.id.iv_bottom_space, 21);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout allRight;
    @NonNull
    public final android.widget.ImageView goodsitemImgGive;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView goodsitemImgHead;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView goodsitemImgHeadbg;
    @NonNull
    public final android.widget.ImageView goodsitemImgInterest;
    @NonNull
    public final android.widget.ImageView goodsitemImgShare;
    @NonNull
    public final android.widget.ImageView goodsitemImgShopdoor;
    @NonNull
    public final android.widget.ImageView goodsitemLinChain;
    @NonNull
    public final android.widget.TextView goodsitemTextAdress;
    @NonNull
    public final android.widget.TextView goodsitemTextChainnumber;
    @NonNull
    public final com.ctetin.expandabletextviewlibrary.ExpandableTextView goodsitemTextDescription;
    @NonNull
    public final android.widget.TextView goodsitemTextGivenumber;
    @NonNull
    public final android.widget.TextView goodsitemTextName;
    @NonNull
    public final android.widget.TextView goodsitemTextNumber;
    @NonNull
    public final android.widget.TextView goodsitemTextPosition;
    @NonNull
    public final android.widget.TextView goodsitemTextShare;
    @NonNull
    public final android.widget.TextView goodsitemTextTimes;
    @NonNull
    public final android.widget.TextView goodsitemTextTitle;
    @NonNull
    public final android.support.v4.view.ViewPager goodsitemVpImges;
    @NonNull
    public final View ivBottomSpace;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.TextView tvBtnGoToLive;
    // variables
    @Nullable
    private FeedDetail mFeeddetail;
    /**
     * Only stored and returned by the getter; executeBindings never reads it, and its setter sets
     * no dirty bit.
     */
    @Nullable
    private GoodListAdapter.GoodsOnClick mGoodsOnclick;

    /**
     * The count of 1 passed to super matches the single observed slot that setFeeddetail registers
     * as local field 0.
     */
    public GoodsitemImgsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 22-slot array; each cast below must match the view
        // type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.allRight = (android.widget.LinearLayout) bindings[16];
        this.goodsitemImgGive = (android.widget.ImageView) bindings[9];
        // Clears the binding marker tag once the view has been found; the id-only views, such as
        // slot 16 above, carry no such tag and are left alone.
        this.goodsitemImgGive.setTag(null);
        this.goodsitemImgHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[7];
        this.goodsitemImgHead.setTag(null);
        this.goodsitemImgHeadbg = (de.hdodenhof.circleimageview.CircleImageView) bindings[17];
        this.goodsitemImgInterest = (android.widget.ImageView) bindings[8];
        this.goodsitemImgInterest.setTag(null);
        this.goodsitemImgShare = (android.widget.ImageView) bindings[19];
        this.goodsitemImgShopdoor = (android.widget.ImageView) bindings[18];
        this.goodsitemLinChain = (android.widget.ImageView) bindings[20];
        this.goodsitemTextAdress = (android.widget.TextView) bindings[4];
        this.goodsitemTextAdress.setTag(null);
        this.goodsitemTextChainnumber = (android.widget.TextView) bindings[6];
        this.goodsitemTextChainnumber.setTag(null);
        this.goodsitemTextDescription = (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[15];
        this.goodsitemTextGivenumber = (android.widget.TextView) bindings[10];
        this.goodsitemTextGivenumber.setTag(null);
        this.goodsitemTextName = (android.widget.TextView) bindings[1];
        this.goodsitemTextName.setTag(null);
        this.goodsitemTextNumber = (android.widget.TextView) bindings[11];
        this.goodsitemTextNumber.setTag(null);
        this.goodsitemTextPosition = (android.widget.TextView) bindings[14];
        this.goodsitemTextShare = (android.widget.TextView) bindings[12];
        this.goodsitemTextShare.setTag(null);
        this.goodsitemTextTimes = (android.widget.TextView) bindings[2];
        this.goodsitemTextTimes.setTag(null);
        this.goodsitemTextTitle = (android.widget.TextView) bindings[5];
        this.goodsitemTextTitle.setTag(null);
        this.goodsitemVpImges = (android.support.v4.view.ViewPager) bindings[13];
        this.ivBottomSpace = (View) bindings[21];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvBtnGoToLive = (android.widget.TextView) bindings[3];
        this.tvBtnGoToLive.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again for the same
        // view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40, so the first executeBindings fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so the next pass rereads every
            // FeedDetail value and rewrites every bound view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, even a lone 0x40 from invalidateAll, means executeBindings has
            // not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the same id that setFeeddetail passes to notifyPropertyChanged; an unrecognised id
        // changes nothing and returns false, so the caller can tell that no variable was set.
        if (20 == variableId) {
            setFeeddetail((FeedDetail) variable);
        } else if (24 == variableId) {
            setGoodsOnclick((GoodListAdapter.GoodsOnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeeddetail(@Nullable FeedDetail Feeddetail) {
        // Registers this FeedDetail as observed slot 0, so its property changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Feeddetail);
        this.mFeeddetail = Feeddetail;
        synchronized (this) {
            // Bit 0x1 passes every block mask in executeBindings, so replacing the object
            // refreshes all bound views, not just one field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Schedules a rebind instead of running executeBindings here, so the views are written
        // later.
        super.requestRebind();
    }

    @Nullable
    public FeedDetail getFeeddetail() {
        return mFeeddetail;
    }

    public void setGoodsOnclick(@Nullable GoodListAdapter.GoodsOnClick GoodsOnclick) {
        // Unlike setFeeddetail, this sets no dirty bit and requests no rebind, so a new handler
        // does not by itself refresh any view.
        this.mGoodsOnclick = GoodsOnclick;
    }

    @Nullable
    public GoodListAdapter.GoodsOnClick getGoodsOnclick() {
        return mGoodsOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFeeddetail((FeedDetail) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole object changed
    private boolean onChangeFeeddetail(FeedDetail Feeddetail, int fieldId) {
        // Each recognised field id sets one bit that picks the smallest set of blocks in
        // executeBindings. Returning true makes the base class schedule a rebind; an unknown id
        // returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change made while views are being
        // written sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all blocks below see the same object.
        FeedDetail feeddetail = mFeeddetail;
        // These defaults stand for a missing FeedDetail: null strings and false booleans, which
        // later turn into placeholder texts and false flags.
        String feeddetailUuid = null;
        boolean feeddetailFollow = false;
        String feeddetailTitleTrim = null;
        String feeddetailChainAddress = null;
        String feeddetailReleaseAddress = null;
        String feeddetailUserName = null;
        String feeddetailUserImage = null;
        Object feeddetailContentCount = null;
        Timestamp feeddetailCreatedTime = null;
        Integer feeddetailCommentCount = null;
        Object feeddetailLikeCount = null;
        boolean feeddetailLikeStatus = false;
        boolean chainAddressNull = false;
        boolean releaseAddressNull = false;
        boolean contentCountNull = false;
        boolean titleTrimNull = false;
        boolean commentCountNull = false;
        boolean likeCountNull = false;
        int tvBtnGoToLiveVisibility = 0;

        // 0x7d is 0x40, 0x20, 0x10, 0x8, 0x4 and 0x1 together, so any recognised change enters
        // here. For example, a lone field-45 change gives 0x10, which passes 0x7d and 0x51 but
        // fails 0x45, 0x41, 0x49 and 0x61, so only likeCount is read.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                Boolean follow = null;
                if (feeddetail != null) {
                    // read feeddetail.uuid
                    feeddetailUuid = feeddetail.getUuid();
                    // read feeddetail.follow
                    follow = feeddetail.getFollow();
                }
                // safeUnbox turns a null Boolean, including the one left by a missing FeedDetail,
                // into false.
                feeddetailFollow = ViewDataBinding.safeUnbox(follow);
            }
            // Runs only for a whole-object change or invalidateAll, since 0x41 contains none of
            // the field bits; the avatar, name, texts, time and live button have no finer bit of
            // their own.
            if ((dirtyFlags & 0x41L) != 0) {
                String feeddetailTitle = null;
                Long feeddetailLiveId = null;
                if (feeddetail != null) {
                    // read feeddetail.chainAddress
                    feeddetailChainAddress = feeddetail.getChainAddress();
                    // read feeddetail.releaseAddress
                    feeddetailReleaseAddress = feeddetail.getReleaseAddress();
                    // read feeddetail.userName
                    feeddetailUserName = feeddetail.getUserName();
                    // read feeddetail.userImage
                    feeddetailUserImage = feeddetail.getUserImage();
                    // read feeddetail.contentCount
                    feeddetailContentCount = feeddetail.getContentCount();
                    // read feeddetail.liveId
                    feeddetailLiveId = feeddetail.getLiveId();
                    // read feeddetail.createdTime
                    feeddetailCreatedTime = feeddetail.getCreatedTime();
                    // read feeddetail.title
                    feeddetailTitle = feeddetail.getTitle();
                }
                // These flags decide further down whether each text falls back to R.string.nulls.
                chainAddressNull = feeddetailChainAddress == null;
                releaseAddressNull = feeddetailReleaseAddress == null;
                contentCountNull = feeddetailContentCount == null;
                boolean liveIdNull = feeddetailLiveId == null;
                // the upper flag bits record which branch each null check took
                dirtyFlags |= chainAddressNull ? 0x100000L : 0x80000L;
                dirtyFlags |= releaseAddressNull ? 0x1000L : 0x800L;
                dirtyFlags |= contentCountNull ? 0x40000L : 0x20000L;
                dirtyFlags |= liveIdNull ? 0x400L : 0x200L;
                // read (feeddetail.title).trim()
                if (feeddetailTitle != null) {
                    feeddetailTitleTrim = feeddetailTitle.trim();
                }
                // A missing live id hides the go-to-live button with GONE, so it also takes no
                // space; any non-null id, including 0, shows it.
                tvBtnGoToLiveVisibility = liveIdNull ? View.GONE : View.VISIBLE;
                titleTrimNull = feeddetailTitleTrim == null;
                dirtyFlags |= titleTrimNull ? 0x100L : 0x80L;
            }
            // A null FeedDetail and a null like status both end up false here.
            if ((dirtyFlags & 0x49L) != 0) {
                // read feeddetail.likeStatus
                feeddetailLikeStatus = ViewDataBinding.safeUnbox(feeddetail != null ? feeddetail.getLikeStatus() : null);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (feeddetail != null) {
                    // read feeddetail.commentCount
                    feeddetailCommentCount = feeddetail.getCommentCount();
                }
                // A null count is shown as the nulls placeholder instead of the text "null".
                commentCountNull = feeddetailCommentCount == null;
                dirtyFlags |= commentCountNull ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (feeddetail != null) {
                    // read feeddetail.likeCount
                    feeddetailLikeCount = feeddetail.getLikeCount();
                }
                likeCountNull = feeddetailLikeCount == null;
                dirtyFlags |= likeCountNull ? 0x10000L : 0x8000L;
            }
        }

        String goodsitemTextAdressText = null;
        String goodsitemTextChainnumberText = null;
        String goodsitemTextShareText = null;
        if ((dirtyFlags & 0x41L) != 0) {
            // Placeholders are looked up here, after all reads, each from the resources of the
            // view that will show it.
            if (titleTrimNull) {
                feeddetailTitleTrim = this.goodsitemTextTitle.getResources().getString(R.string.nulls);
            }
            String releaseAddress = releaseAddressNull
                    ? this.goodsitemTextAdress.getResources().getString(R.string.nulls) : feeddetailReleaseAddress;
            Object contentCount = contentCountNull
                    ? this.goodsitemTextShare.getResources().getString(R.string.nulls) : feeddetailContentCount;
            goodsitemTextChainnumberText = chainAddressNull
                    ? this.goodsitemTextChainnumber.getResources().getString(R.string.nulls) : feeddetailChainAddress;
            // The format resource's argument is filled with the address or the placeholder, so a
            // missing address still shows the surrounding format text.
            goodsitemTextAdressText = String.format(goodsitemTextAdress.getResources().getString(R.string.goodslist_string_adress), releaseAddress);
            // String.valueOf turns a count such as 12 into "12", and passes the placeholder string
            // through unchanged.
            goodsitemTextShareText = String.valueOf(contentCount);
        }
        // Stays null when its bit is clear; the setText below is guarded by the same mask, so that
        // null is never written.
        String goodsitemTextNumberText = (dirtyFlags & 0x61L) != 0
                ? String.valueOf(commentCountNull ? this.goodsitemTextNumber.getResources().getString(R.string.nulls) : feeddetailCommentCount)
                : null;
        String goodsitemTextGivenumberText = (dirtyFlags & 0x51L) != 0
                ? String.valueOf(likeCountNull ? this.goodsitemTextGivenumber.getResources().getString(R.string.nulls) : feeddetailLikeCount)
                : null;

        // Each view write is guarded by the same mask as the reads that feed it, so a view whose
        // inputs were not reread keeps its current content.
        if ((dirtyFlags & 0x49L) != 0) {
            GdListBindAdapter.setLikeStatus(this.goodsitemImgGive, feeddetailLikeStatus);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // All of these depend on 0x41, so a change to just one like or comment field leaves
            // the avatar, texts, time and live button untouched.
            BindAdapter.loadImage(this.goodsitemImgHead, feeddetailUserImage);
            TextViewBindingAdapter.setText(this.goodsitemTextAdress, goodsitemTextAdressText);
            TextViewBindingAdapter.setText(this.goodsitemTextChainnumber, goodsitemTextChainnumberText);
            GdListBindAdapter.setUserName(this.goodsitemTextName, feeddetailUserName);
            TextViewBindingAdapter.setText(this.goodsitemTextShare, goodsitemTextShareText);
            GdListBindAdapter.formateTime(this.goodsitemTextTimes, feeddetailCreatedTime);
            TextViewBindingAdapter.setText(this.goodsitemTextTitle, feeddetailTitleTrim);
            this.tvBtnGoToLive.setVisibility(tvBtnGoToLiveVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Follow and uuid are passed together; with no FeedDetail they arrive as false and
            // null.
            GdBindAdapter.visile(this.goodsitemImgInterest, feeddetailFollow, feeddetailUuid);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.goodsitemTextGivenumber, goodsitemTextGivenumberText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.goodsitemTextNumber, goodsitemTextNumberText);
        }
    }

    @NonNull
    public static GoodsitemImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsitemImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates goodsitem_imgs from the com.lanrolio.kexin resources and returns its binding,
        // attaching to root only when attachToRoot is true.
        return DataBindingUtil.<GoodsitemImgsBinding>inflate(inflater, com.lanrolio.kexin.R.layout.goodsitem_imgs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsitemImgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsitemImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.goodsitem_imgs, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsitemImgsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsitemImgsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/goodsitem_imgs_0; any other view, including
        // one with no tag, throws here before any cast is tried.
        if (!"layout/goodsitem_imgs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsitemImgsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feeddetail
    flag mapping end*/
}
