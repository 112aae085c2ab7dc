/*
 * Inflates or wraps the goods-list item layout, keeps references to its views, and copies fields
 * of a FeedDetail onto those views. A caller attaches a FeedDetail through setFeeddetail or
 * setVariable; that call and any later property change reported by the object set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits and refreshes only the
 * view groups whose bits are set, putting the nulls string resource in place of missing values.
 * The static inflate and bind methods are the ways to get an instance, and bind accepts only a
 * root view tagged for this layout.
 */
package com.example.goods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.goods.adapter.GoodListAdapter;
import com.example.goods.bindadpter.GdBindAdapter;
import com.example.goods.bindadpter.GdListBindAdapter;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.widgets.JZVideoPlayerStandardLoopVideo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;

public class ItemGoodslistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 through 21 of the bindings array, for views that carry ids but no
     * binding expression; slots 0 through 12 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goodsitem_video_player, 13);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_img_video, 14);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_text_description, 15);
        sViewsWithIds.put(com.example.goods.R.id.all_right, 16);
        sViewsWithIds.put(R.id.goodsitem_img_headbg, 17);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_img_shopdoor, 18);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_img_share, 19);
        sViewsWithIds.put(com.example.goods.R.id.goodsitem_lin_chain, 20);
        sViewsWithIds.put(com.example.goods.R.id.iv_bottom_space, 21);
    }

    @NonNull
    public final LinearLayout allRight;
    @NonNull
    public final ImageView goodsitemImgGive;
    @NonNull
    public final CircleImageView goodsitemImgHead;
    @NonNull
    public final CircleImageView goodsitemImgHeadbg;
    @NonNull
    public final ImageView goodsitemImgInterest;
    @NonNull
    public final ImageView goodsitemImgShare;
    @NonNull
    public final ImageView goodsitemImgShopdoor;
    @NonNull
    public final ImageView goodsitemImgVideo;
    @NonNull
    public final ImageView goodsitemLinChain;
    @NonNull
    public final RelativeLayout goodsitemRootview;
    @NonNull
    public final TextView goodsitemTextAdress;
    @NonNull
    public final TextView goodsitemTextChainnumber;
    @NonNull
    public final ExpandableTextView goodsitemTextDescription;
    @NonNull
    public final TextView goodsitemTextGivenumber;
    @NonNull
    public final TextView goodsitemTextName;
    @NonNull
    public final TextView goodsitemTextNumber;
    @NonNull
    public final TextView goodsitemTextShare;
    @NonNull
    public final TextView goodsitemTextTimes;
    @NonNull
    public final TextView goodsitemTextTitle;
    @NonNull
    public final JZVideoPlayerStandardLoopVideo goodsitemVideoPlayer;
    @NonNull
    public final View ivBottomSpace;
    @NonNull
    public final TextView tvBtnGoToLive;
    /**
     * Bit 1 means the FeedDetail was replaced or wholly changed, bits 4, 8, 16 and 32 mean its
     * property ids 22, 46, 45 and 15 changed, and bit 64 means everything must be rebound; bits
     * 128 and up are set only within executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private FeedDetail mFeeddetail;
    /**
     * Holds the click handler passed through setGoodsOnclick or setVariable id 24.
     */
    @Nullable
    private GoodListAdapter.GoodsOnClick mGoodsOnclick;

    /**
     * The 1 passed to super reserves a single observable slot, slot 0, which setFeeddetail uses
     * for the FeedDetail.
     */
    public ItemGoodslistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set, and invalidateAll at the end of the constructor narrows this
        // to 64.
        this.mDirtyFlags = -1;
        // Fills a 22-entry array indexed by binding tag or by the sViewsWithIds slots, and each
        // field below is cast from its fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.allRight = (LinearLayout) bindings[16];
        this.goodsitemImgGive = (ImageView) bindings[9];
        // Views that have a binding expression have their binding tag cleared once they are found;
        // views listed only in sViewsWithIds keep their tags.
        this.goodsitemImgGive.setTag(null);
        this.goodsitemImgHead = (CircleImageView) bindings[7];
        this.goodsitemImgHead.setTag(null);
        this.goodsitemImgHeadbg = (CircleImageView) bindings[17];
        this.goodsitemImgInterest = (ImageView) bindings[8];
        this.goodsitemImgInterest.setTag(null);
        this.goodsitemImgShare = (ImageView) bindings[19];
        this.goodsitemImgShopdoor = (ImageView) bindings[18];
        this.goodsitemImgVideo = (ImageView) bindings[14];
        this.goodsitemLinChain = (ImageView) bindings[20];
        this.goodsitemRootview = (RelativeLayout) bindings[0];
        this.goodsitemRootview.setTag(null);
        this.goodsitemTextAdress = (TextView) bindings[4];
        this.goodsitemTextAdress.setTag(null);
        this.goodsitemTextChainnumber = (TextView) bindings[6];
        this.goodsitemTextChainnumber.setTag(null);
        this.goodsitemTextDescription = (ExpandableTextView) bindings[15];
        this.goodsitemTextGivenumber = (TextView) bindings[10];
        this.goodsitemTextGivenumber.setTag(null);
        this.goodsitemTextName = (TextView) bindings[1];
        this.goodsitemTextName.setTag(null);
        this.goodsitemTextNumber = (TextView) bindings[11];
        this.goodsitemTextNumber.setTag(null);
        this.goodsitemTextShare = (TextView) bindings[12];
        this.goodsitemTextShare.setTag(null);
        this.goodsitemTextTimes = (TextView) bindings[2];
        this.goodsitemTextTimes.setTag(null);
        this.goodsitemTextTitle = (TextView) bindings[5];
        this.goodsitemTextTitle.setTag(null);
        this.goodsitemVideoPlayer = (JZVideoPlayerStandardLoopVideo) bindings[13];
        this.ivBottomSpace = (View) bindings[21];
        this.tvBtnGoToLive = (TextView) bindings[3];
        this.tvBtnGoToLive.setTag(null);
        // Stores this binding on the root view, then schedules a full first bind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding through the binding
        // component, optionally attaching the result to root.
        return (ItemGoodslistBinding) DataBindingUtil.inflate(inflater, R.layout.item_goodslist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.item_goodslist, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodslistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodslistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry this exact tag; any other view, including one with a
        // null tag, causes a RuntimeException that names the tag it found.
        if ("layout/item_goodslist_0".equals(view.getTag())) {
            return new ItemGoodslistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 64, which passes every group test in executeBindings,
            // so all views get rewritten on the next pass.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from invalidateAll, a new FeedDetail or a property change,
            // counts as a pending binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true only for ids 20 and 24; any other id is left for the caller to report as
     * unknown.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 20:
                setFeeddetail((FeedDetail) variable);
                return true;
            case 24:
                setGoodsOnclick((GoodListAdapter.GoodsOnClick) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public FeedDetail getFeeddetail() {
        return this.mFeeddetail;
    }

    /**
     * Registers the new object in observable slot 0 before storing it, so property changes it
     * reports come back through onFieldChange with localFieldId 0.
     */
    public void setFeeddetail(@Nullable FeedDetail Feeddetail) {
        updateRegistration(0, Feeddetail);
        this.mFeeddetail = Feeddetail;
        synchronized (this) {
            // Bit 1 falls inside every group mask in executeBindings, so a new FeedDetail, or
            // null, refreshes every bound view.
            this.mDirtyFlags |= 1;
        }
        // Tells this binding's own observers that property 20 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public GoodListAdapter.GoodsOnClick getGoodsOnclick() {
        return this.mGoodsOnclick;
    }

    /**
     * Only stores the handler; no dirty bit is set and no rebind is requested.
     */
    public void setGoodsOnclick(@Nullable GoodListAdapter.GoodsOnClick GoodsOnclick) {
        this.mGoodsOnclick = GoodsOnclick;
    }

    /**
     * Only slot 0, the FeedDetail, is observed, so changes from any other slot return false and
     * trigger no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeeddetail((FeedDetail) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id from the FeedDetail into its dirty bit; id 0 means the whole object
     * changed and maps to bit 1, and unknown ids return false.
     */
    private boolean onChangeFeeddetail(FeedDetail feeddetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 15) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Refreshes only the view groups whose mask matches the pending bits. For example, if only
     * property 45 changed, dirtyFlags is 16: the outer test 16 & 125 passes, masks 69, 65, 73 and
     * 97 give 0, and 81 gives 16, so only goodsitemTextGivenumber is rewritten.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedDetail feeddetail = this.mFeeddetail;
        String feeddetailUuid = null;
        boolean feeddetailFollowBoolean = false;
        String feeddetailTitleTrim = null;
        String feeddetailChainAddress = null;
        String feeddetailReleaseAddress = null;
        String feeddetailUserName = null;
        String feeddetailUserImage = null;
        Object feeddetailContentCount = null;
        Timestamp feeddetailCreatedTime = null;
        boolean likeStatus = false;
        Integer feeddetailCommentCount = null;
        Object feeddetailLikeCount = null;
        boolean chainAddressIsNull = false;
        boolean releaseAddressIsNull = false;
        boolean contentCountIsNull = false;
        boolean titleIsNull = false;
        boolean commentCountIsNull = false;
        boolean likeCountIsNull = false;
        int liveInfoVisibility = 0;
        // 125 is the sum of bits 1, 4, 8, 16, 32 and 64, so this is true whenever any group has
        // work to do.
        if ((dirtyFlags & 125) != 0) {
            // Mask 69 covers bits 1, 4 and 64, the uuid and follow group that feeds
            // goodsitemImgInterest.
            if ((dirtyFlags & 69) != 0) {
                Boolean feeddetailFollow = null;
                if (feeddetail != null) {
                    feeddetailUuid = feeddetail.getUuid();
                    feeddetailFollow = feeddetail.getFollow();
                }
                // safeUnbox turns a null Boolean into false, so a missing follow value, or a null
                // FeedDetail, binds as false.
                feeddetailFollowBoolean = ViewDataBinding.safeUnbox(feeddetailFollow);
            }
            // Mask 65, bits 1 and 64, covers the large group of head image, name, time, title,
            // address, chain number, share count and the live button; no single property id
            // reaches it.
            if ((dirtyFlags & 65) != 0) {
                String feeddetailTitle = null;
                Long feeddetailLiveId = null;
                if (feeddetail != null) {
                    feeddetailChainAddress = feeddetail.getChainAddress();
                    feeddetailReleaseAddress = feeddetail.getReleaseAddress();
                    feeddetailUserName = feeddetail.getUserName();
                    feeddetailUserImage = feeddetail.getUserImage();
                    feeddetailContentCount = feeddetail.getContentCount();
                    feeddetailLiveId = feeddetail.getLiveId();
                    feeddetailCreatedTime = feeddetail.getCreatedTime();
                    feeddetailTitle = feeddetail.getTitle();
                }
                chainAddressIsNull = feeddetailChainAddress == null;
                releaseAddressIsNull = feeddetailReleaseAddress == null;
                contentCountIsNull = feeddetailContentCount == null;
                boolean liveIdIsNull = feeddetailLiveId == null;
                // Branch flags recorded by the binding compiler; they are not read afterwards.
                dirtyFlags |= chainAddressIsNull ? 1048576 : 524288;
                dirtyFlags |= releaseAddressIsNull ? 4096 : 2048;
                dirtyFlags |= contentCountIsNull ? 262144 : 131072;
                dirtyFlags |= liveIdIsNull ? 1024 : 512;
                // A title is trimmed only when present; a null title leaves titleIsNull true, and
                // the nulls string is used further down.
                if (feeddetailTitle != null) {
                    feeddetailTitleTrim = feeddetailTitle.trim();
                }
                // The live button is hidden when there is no live id.
                liveInfoVisibility = liveIdIsNull ? View.GONE : View.VISIBLE;
                titleIsNull = feeddetailTitleTrim == null;
                dirtyFlags |= titleIsNull ? 256 : 128;
            }
            if ((dirtyFlags & 73) != 0) {
                Boolean feeddetailLikeStatus;
                if (feeddetail != null) {
                    feeddetailLikeStatus = feeddetail.getLikeStatus();
                } else {
                    feeddetailLikeStatus = null;
                }
                likeStatus = ViewDataBinding.safeUnbox(feeddetailLikeStatus);
            }
            // Mask 97, bits 1, 32 and 64, covers the comment count for property id 15.
            if ((dirtyFlags & 97) != 0) {
                if (feeddetail != null) {
                    feeddetailCommentCount = feeddetail.getCommentCount();
                }
                commentCountIsNull = feeddetailCommentCount == null;
                dirtyFlags |= commentCountIsNull ? 16384 : 8192;
            }
            // Mask 81, bits 1, 16 and 64, covers the like count for property id 45.
            if ((dirtyFlags & 81) != 0) {
                if (feeddetail != null) {
                    feeddetailLikeCount = feeddetail.getLikeCount();
                }
                likeCountIsNull = feeddetailLikeCount == null;
                dirtyFlags |= likeCountIsNull ? 65536 : 32768;
            }
        }
        String formate = null;
        String chainNumberText = null;
        String shareText = null;
        // The text values are built with the same masks used when they were read, so a local that
        // is still null here belongs to a group that is skipped.
        if ((dirtyFlags & 65) != 0) {
            if (titleIsNull) {
                // Falls back to the nulls string resource when the trimmed title is null.
                feeddetailTitleTrim = this.goodsitemTextTitle.getResources().getString(com.example.goods.R.string.nulls);
            }
            String releaseAddressText = releaseAddressIsNull
                    ? this.goodsitemTextAdress.getResources().getString(com.example.goods.R.string.nulls)
                    : feeddetailReleaseAddress;
            Object contentCountValue = contentCountIsNull
                    ? this.goodsitemTextShare.getResources().getString(com.example.goods.R.string.nulls)
                    : feeddetailContentCount;
            chainNumberText = chainAddressIsNull
                    ? this.goodsitemTextChainnumber.getResources().getString(com.example.goods.R.string.nulls)
                    : feeddetailChainAddress;
            // Puts the release address, or the nulls string when it is missing, into the
            // goodslist_string_adress format string.
            formate = String.format(this.goodsitemTextAdress.getResources().getString(com.example.goods.R.string.goodslist_string_adress), releaseAddressText);
            // String.valueOf writes the count as text, and when the count is null it writes the
            // nulls string put in its place just above.
            shareText = String.valueOf(contentCountValue);
        }
        String commentCountText = null;
        if ((dirtyFlags & 97) != 0) {
            Object commentCountValue = commentCountIsNull
                    ? this.goodsitemTextNumber.getResources().getString(com.example.goods.R.string.nulls)
                    : feeddetailCommentCount;
            commentCountText = String.valueOf(commentCountValue);
        }
        String likeCount = null;
        if ((dirtyFlags & 81) != 0) {
            Object likeCountValue = likeCountIsNull
                    ? this.goodsitemTextGivenumber.getResources().getString(com.example.goods.R.string.nulls)
                    : feeddetailLikeCount;
            likeCount = String.valueOf(likeCountValue);
        }
        // Mask 73, bits 1, 8 and 64, is the like status for property id 46, and it updates only
        // goodsitemImgGive.
        if ((dirtyFlags & 73) != 0) {
            GdListBindAdapter.setLikeStatus(this.goodsitemImgGive, likeStatus);
        }
        if ((dirtyFlags & 65) != 0) {
            BindAdapter.loadImage(this.goodsitemImgHead, feeddetailUserImage);
            TextViewBindingAdapter.setText(this.goodsitemTextAdress, formate);
            TextViewBindingAdapter.setText(this.goodsitemTextChainnumber, chainNumberText);
            GdListBindAdapter.setUserName(this.goodsitemTextName, feeddetailUserName);
            TextViewBindingAdapter.setText(this.goodsitemTextShare, shareText);
            GdListBindAdapter.formateTime(this.goodsitemTextTimes, feeddetailCreatedTime);
            TextViewBindingAdapter.setText(this.goodsitemTextTitle, feeddetailTitleTrim);
            // Applies the visibility chosen from the live id together with the rest of the 65
            // group.
            this.tvBtnGoToLive.setVisibility(liveInfoVisibility);
        }
        if ((dirtyFlags & 69) != 0) {
            // Passes both the follow flag and the uuid, so this view is refreshed whenever either
            // value may have changed.
            GdBindAdapter.visile(this.goodsitemImgInterest, feeddetailFollowBoolean, feeddetailUuid);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.goodsitemTextGivenumber, likeCount);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.goodsitemTextNumber, commentCountText);
        }
    }
}
