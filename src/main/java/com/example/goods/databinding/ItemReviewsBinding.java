/*
 * Binds one product review to a list-item layout. A review object and a list position come in
 * through setReview/setPosition or setVariable; each setter sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later reads and clears those bits and updates only the affected views.
 * The review and its nested sku and user objects are registered as observables, so onFieldChange
 * can mark them dirty when they change. The review fills the avatar, nickname, time, star icons,
 * content, address and sku text, while the position only controls the footer's visibility.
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
import android.widget.TextView;

import com.example.goods.R;
import com.example.goods.bindadpter.GdBindAdapter;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.widgets.MyGridView;
import com.lanrolio.kexin.widgets.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;

public class ItemReviewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView itemreviewImgIcon;
    @NonNull
    public final ImageView itemreviewImgStatus1;
    @NonNull
    public final ImageView itemreviewImgStatus2;
    @NonNull
    public final ImageView itemreviewImgStatus3;
    @NonNull
    public final ImageView itemreviewImgStatus4;
    @NonNull
    public final ImageView itemreviewImgStatus5;
    @NonNull
    public final RoundLinearLayout itemreviewLin;
    @NonNull
    public final LinearLayout itemreviewLinStars;
    @NonNull
    public final TextView itemreviewTextColor;
    @NonNull
    public final TextView itemreviewTextCont;
    @NonNull
    public final TextView itemreviewTextName;
    @NonNull
    public final TextView itemreviewTextTime;
    @NonNull
    public final MyGridView itemreviewsGridview;
    @NonNull
    public final TextView itemviewTextAdress;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View footerView;
    /**
     * Bit set of pending work read by executeBindings: 1 review, 2 the review's sku, 4 the
     * review's user, 8 position, 16 everything (set by invalidateAll). Bits from 32 up are set
     * only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private UserKocSpuReview mReview;
    /**
     * Defaults to 0, so the first bind shows the footer until setPosition gives another value.
     */
    @Nullable
    private int mPosition;

    public ItemReviewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable local fields, matching the slots 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // The -1 is overwritten by invalidateAll below, which leaves only bit 16, so the first
        // executeBindings takes every branch.
        this.mDirtyFlags = -1;
        // Fills a 16-slot array with the layout's views; slots 13 to 15 come from the ids in
        // sViewsWithIds, and the slot numbers fix the indices cast below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.itemreviewImgIcon = (CircleImageView) bindings[1];
        this.itemreviewImgIcon.setTag((Object) null);
        this.itemreviewImgStatus1 = (ImageView) bindings[4];
        this.itemreviewImgStatus1.setTag((Object) null);
        this.itemreviewImgStatus2 = (ImageView) bindings[5];
        this.itemreviewImgStatus2.setTag((Object) null);
        this.itemreviewImgStatus3 = (ImageView) bindings[6];
        this.itemreviewImgStatus3.setTag((Object) null);
        this.itemreviewImgStatus4 = (ImageView) bindings[7];
        this.itemreviewImgStatus4.setTag((Object) null);
        this.itemreviewImgStatus5 = (ImageView) bindings[8];
        this.itemreviewImgStatus5.setTag((Object) null);
        this.itemreviewLin = (RoundLinearLayout) bindings[15];
        this.itemreviewLinStars = (LinearLayout) bindings[13];
        this.itemreviewTextColor = (TextView) bindings[9];
        this.itemreviewTextColor.setTag((Object) null);
        this.itemreviewTextCont = (TextView) bindings[10];
        this.itemreviewTextCont.setTag((Object) null);
        this.itemreviewTextName = (TextView) bindings[2];
        this.itemreviewTextName.setTag((Object) null);
        this.itemreviewTextTime = (TextView) bindings[3];
        this.itemreviewTextTime.setTag((Object) null);
        this.itemreviewsGridview = (MyGridView) bindings[14];
        this.itemviewTextAdress = (TextView) bindings[11];
        this.itemviewTextAdress.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.footerView = (View) bindings[12];
        this.footerView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the catch-all bit; every mask tested in executeBindings (17, 19, 21, 23, 24)
            // includes it, so one full pass refreshes all views.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the catch-all, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 74 routes to setReview and 63 to setPosition; any other id returns false so
        // the caller knows this layout does not take it.
        if (74 == variableId) {
            this.setReview((UserKocSpuReview) variable);
        } else if (63 == variableId) {
            this.setPosition(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setReview(@Nullable UserKocSpuReview Review) {
        // Registers the new review as observable slot 0 before storing it, so later changes to it
        // reach onFieldChange case 0. Dirty bit 1 refreshes every review-derived view and, because
        // masks 19 and 21 include it, the sku and user too.
        this.updateRegistration(0, Review);
        this.mReview = Review;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Nullable
    public UserKocSpuReview getReview() {
        return this.mReview;
    }

    public void setPosition(int Position) {
        // Bit 8 drives only the footer visibility; no observer is registered because position is a
        // plain int.
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    public int getPosition() {
        return this.mPosition;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot given to updateRegistration: 0 the review, 1 its
        // sku, 2 its user; other slots report no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeReview((UserKocSpuReview) object, fieldId);
            case 1:
                return this.onChangeReviewKocSku((KocSkuBean) object, fieldId);
            case 2:
                return this.onChangeReviewUser((User) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeReview(UserKocSpuReview Review, int fieldId) {
        // Only fieldId 0 marks the review dirty; a change reported with any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeReviewKocSku(KocSkuBean ReviewKocSku, int fieldId) {
        // Sets bit 2, which selects mask 19 in executeBindings, so only the sku text is rebound
        // and the sku is re-registered.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeReviewUser(User ReviewUser, int fieldId) {
        // Bit 4 selects mask 21: the user is re-read from the review and re-registered, and the
        // avatar and nickname are rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;

                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during the pass sets
        // fresh bits and its requestRebind schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserKocSpuReview Review = this.mReview;
        int Position = this.mPosition;

        long TimeJavaLangLong = 0;
        boolean starsFiveBoje = false;
        boolean starsTwoBoje = false;
        boolean starsThriBoje = false;
        int Content = 0;
        int ContentJavaLangString = 0;
        int ContentInt = 0;
        boolean starsOneBoje = false;
        boolean starsFouBoje = false;
        KocSkuBean ReviewKocSku = null;
        String icon = null;
        String nickName = null;
        int nickNameNullsJavaLang = 0;
        String nickNameJavaLang = null;
        int PositionReviewInt = 0;
        String ChainAddress = null;
        User ReviewUser = null;
        Timestamp CreatedTime = null;
        String Content1 = null;
        Double ProductScore = null;
        double productScore;
        // 23 covers review, sku, user and the catch-all bit; inside it, each sub-mask reads only
        // the parts of the review that its views need.
        if ((23 & dirtyFlags) != 0) {
            if ((17 & dirtyFlags) != 0) {
                // With a null review all four values stay null, so the texts fall back to
                // R.string.nulls, the time to 0 and every star to off.
                if (Review != null) {
                    CreatedTime = Review.getCreatedTime();
                    Content1 = Review.getContent();
                    ChainAddress = Review.getChainAddress();
                    ProductScore = Review.getProductScore();
                }
                Content = Content1 == null ? 1 : 0;
                ContentJavaLangString = ChainAddress == null ? 1 : 0;
                productScore = ViewDataBinding.safeUnbox(ProductScore);
                // Bits 512 to 4096 record which null branch was taken; nothing later in this
                // method reads them.
                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags = Content != 0 ? dirtyFlags | 4096 : dirtyFlags | 2048;
                }

                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags = ContentJavaLangString != 0 ? dirtyFlags | 1024 : dirtyFlags | 512;
                }

                TimeJavaLangLong = CreatedTime != null ? CreatedTime.getTime() : 0;
                // Star n lights when the safely unboxed score exceeds n minus 1: a score of 3.5
                // lights stars one to four and leaves five off, 4.0 lights four, and 0 or a null
                // score lights none.
                starsFiveBoje = productScore > 4.0D;
                starsTwoBoje = productScore > 1.0D;
                starsThriBoje = productScore > 2.0D;
                starsOneBoje = productScore > 0.0D;
                starsFouBoje = productScore > 3.0D;
            } else {
                // Reached when only the sku or user bit is set; these defaults go unused because
                // the star and time views are bound only under mask 17.
                TimeJavaLangLong = 0;
                starsFiveBoje = false;
                starsTwoBoje = false;
                starsThriBoje = false;
                starsOneBoje = false;
                starsFouBoje = false;
            }

            // Re-reads the sku and re-registers it in slot 1 whenever the review or the sku
            // changes, so a new review moves the observer to the new review's sku; a null review
            // passes null.
            if ((dirtyFlags & 19) != 0) {
                if (Review != null) {
                    ReviewKocSku = Review.getKocSku();
                }

                this.updateRegistration(1, ReviewKocSku);
            }

            if ((dirtyFlags & 21) != 0) {
                if (Review != null) {
                    ReviewUser = Review.getUser();
                }

                this.updateRegistration(2, ReviewUser);
                if (ReviewUser != null) {
                    nickName = ReviewUser.getNickName();
                    icon = ReviewUser.getIcon();
                }

                nickNameNullsJavaLang = nickName == null ? 1 : 0;
                if ((dirtyFlags & 21) != 0) {
                    dirtyFlags = nickNameNullsJavaLang != 0 ? dirtyFlags | 64 : dirtyFlags | 32;
                }
            }
        }

        if ((24 & dirtyFlags) != 0) {
            if ((24 & dirtyFlags) != 0) {
                // Position 0 gives 0 (View.VISIBLE) and any other position gives 8 (View.GONE), so
                // only the item at position 0 shows its footer; position 3, for example, hides it.
                PositionReviewInt = Position == 0 ? 1 : 0;
                if ((dirtyFlags & 24) != 0) {
                    dirtyFlags = PositionReviewInt != 0 ? dirtyFlags | 256 : dirtyFlags | 128;
                }
            }

            ContentInt = PositionReviewInt != 0 ? 0 : 8;
        }

        if ((21 & dirtyFlags) != 0) {
            // A null nickname, including when the user or the review is null, shows the
            // R.string.nulls placeholder instead.
            nickNameJavaLang = nickNameNullsJavaLang != 0 ? this.itemreviewTextName.getResources().getString(R.string.nulls) : nickName;
        }

        if ((17 & dirtyFlags) != 0) {
            // A null address or content is replaced by the same R.string.nulls placeholder.
            ChainAddress = ContentJavaLangString != 0 ? this.itemviewTextAdress.getResources().getString(R.string.nulls) : ChainAddress;
            Content1 = Content != 0 ? this.itemreviewTextCont.getResources().getString(R.string.nulls) : Content1;
        }

        if ((dirtyFlags & 21) != 0) {
            // Avatar and nickname are rebound together under mask 21, so a change to the user's
            // fields is seen only if the user reports it with field id 0.
            BindAdapter.loadImage(this.itemreviewImgIcon, icon);
            TextViewBindingAdapter.setText(this.itemreviewTextName, nickNameJavaLang);
        }

        if ((17 & dirtyFlags) != 0) {
            GdBindAdapter.setReviewStatus(this.itemreviewImgStatus1, starsOneBoje);
            GdBindAdapter.setReviewStatus(this.itemreviewImgStatus2, starsTwoBoje);
            GdBindAdapter.setReviewStatus(this.itemreviewImgStatus3, starsThriBoje);
            GdBindAdapter.setReviewStatus(this.itemreviewImgStatus4, starsFouBoje);
            GdBindAdapter.setReviewStatus(this.itemreviewImgStatus5, starsFiveBoje);
            TextViewBindingAdapter.setText(this.itemreviewTextCont, Content1);
            // A missing created time reaches timeFormat as 0.
            BindAdapter.timeFormat(this.itemreviewTextTime, TimeJavaLangLong, "MM.dd  HH:mm");
            TextViewBindingAdapter.setText(this.itemviewTextAdress, ChainAddress);
        }

        if ((dirtyFlags & 19) != 0) {
            BindAdapter.setReviewKocSku(this.itemreviewTextColor, ReviewKocSku);
        }

        if ((dirtyFlags & 24) != 0) {
            // Visibility is set only when the position or the catch-all bit changed.
            this.footerView.setVisibility(ContentInt);
        }
    }

    @NonNull
    public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (ItemReviewsBinding) DataBindingUtil.<ItemReviewsBinding>inflate(inflater,
            com.lanrolio.kexin.R.layout.item_reviews, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root's layout tag.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.item_reviews, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals "layout/item_reviews_0" is accepted; any other view, or one
        // with no tag, throws a RuntimeException naming the tag it found.
        if (!"layout/item_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemReviewsBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemreview_lin_stars, 13);
        sViewsWithIds.put(com.lanrolio.kexin.R.id.itemreviews_gridview, 14);
        sViewsWithIds.put(R.id.itemreview_lin, 15);
    }
}
