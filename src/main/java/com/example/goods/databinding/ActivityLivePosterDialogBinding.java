/*
 * Binds the live-poster share dialog layout. It holds typed references to its views and routes
 * taps on three share buttons to a ShareBtomClick handler. The constructor maps the views, creates
 * three click listeners that each carry a source id, and invalidates. The first executeBindings
 * then attaches those listeners. A tap is sent to _internalCallbackOnClick, which reads the
 * current handler at that moment. Because of that, setShareclick can be called before or after
 * binding, and a null handler turns taps into no-ops.
 */
package com.example.goods.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mine.R;
import com.netease.nim.uikit.common.ui.widget.drawable.SquareImageView;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.CanNotScrollView;
import com.lanrolio.kexin.widgets.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityLivePosterDialogBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids, taken from several modules' R classes, to slots 4–23 of the bindings
        // array. Slots 0–3 are not listed; mapBindings locates the root and the three share
        // buttons by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 4);
        sViewsWithIds.put(com.example.goods.R.id.nested_scroll_view, 5);
        sViewsWithIds.put(com.example.goods.R.id.all_share_view, 6);
        sViewsWithIds.put(com.example.cart.R.id.iv_user_cover, 7);
        sViewsWithIds.put(com.example.base.R.id.tv_user_name, 8);
        sViewsWithIds.put(com.example.goods.R.id.tv_is_buyer, 9);
        sViewsWithIds.put(com.example.goods.R.id.tv_live_description, 10);
        sViewsWithIds.put(com.example.goods.R.id.tv_live_goods_number, 11);
        sViewsWithIds.put(com.example.goods.R.id.iv_goods_cover, 12);
        sViewsWithIds.put(com.example.goods.R.id.img_live_status, 13);
        sViewsWithIds.put(com.example.goods.R.id.tv_live_time, 14);
        sViewsWithIds.put(com.example.goods.R.id.tv_mall_name, 15);
        sViewsWithIds.put(com.example.message.R.id.tv_description, 16);
        sViewsWithIds.put(com.example.goods.R.id.tv_hot, 17);
        sViewsWithIds.put(com.example.cart.R.id.tv_sale_number, 18);
        sViewsWithIds.put(com.example.goods.R.id.tv_save_money, 19);
        sViewsWithIds.put(com.example.goods.R.id.all_image_code, 20);
        sViewsWithIds.put(com.example.goods.R.id.iv_code, 21);
        sViewsWithIds.put(com.example.goods.R.id.iv_bottom_image, 22);
        sViewsWithIds.put(com.example.goods.R.id.iv_close, 23);
    }

    @NonNull
    public final RoundLinearLayout all;
    @NonNull
    public final LinearLayout allImageCode;
    @NonNull
    public final LinearLayout allShareView;
    @NonNull
    public final ImageView imgLiveStatus;
    @NonNull
    public final ImageView ivBottomImage;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final SquareImageView ivGoodsCover;
    @NonNull
    public final CircleImageView ivUserCover;
    /**
     * Root layout at slot 0. It is private because it has no id of its own.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CanNotScrollView nestedScrollView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvIsBuyer;
    @NonNull
    public final TextView tvLiveDescription;
    @NonNull
    public final TextView tvLiveGoodsNumber;
    @NonNull
    public final TextView tvLiveTime;
    @NonNull
    public final TextView tvMallName;
    @NonNull
    public final TextView tvSaleNumber;
    @NonNull
    public final TextView tvSaveMoney;
    @NonNull
    public final TextView tvSavePicture;
    @NonNull
    public final TextView tvShareFriend;
    @NonNull
    public final TextView tvShareFriendCircle;
    @NonNull
    public final TextView tvUserName;
    // variables
    @Nullable
    private ShareBtomClick mShareclick;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback116;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: mCallback114
     * is 1, mCallback115 is 2 and mCallback116 is 3.
     */
    @Nullable
    private final View.OnClickListener mCallback114;
    @Nullable
    private final View.OnClickListener mCallback115;

    /**
     * Bit 0x1 marks that the shareclick variable changed, and bit 0x2 requests the full pass that
     * attaches listeners. The initial value of -1 sets every bit until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivityLivePosterDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the total slot count; the highest index is 23, which is ivClose.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.all = (RoundLinearLayout) bindings[4];
        this.allImageCode = (LinearLayout) bindings[20];
        this.allShareView = (LinearLayout) bindings[6];
        this.imgLiveStatus = (ImageView) bindings[13];
        this.ivBottomImage = (ImageView) bindings[22];
        this.ivClose = (ImageView) bindings[23];
        this.ivCode = (ImageView) bindings[21];
        this.ivGoodsCover = (SquareImageView) bindings[12];
        this.ivUserCover = (CircleImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done. setRootTag then associates the root view
        // with this binding object.
        this.mboundView0.setTag(null);
        this.nestedScrollView = (CanNotScrollView) bindings[5];
        this.tvDescription = (TextView) bindings[16];
        this.tvHot = (TextView) bindings[17];
        this.tvIsBuyer = (TextView) bindings[9];
        this.tvLiveDescription = (TextView) bindings[10];
        this.tvLiveGoodsNumber = (TextView) bindings[11];
        this.tvLiveTime = (TextView) bindings[14];
        this.tvMallName = (TextView) bindings[15];
        this.tvSaleNumber = (TextView) bindings[18];
        this.tvSaveMoney = (TextView) bindings[19];
        this.tvSavePicture = (TextView) bindings[3];
        this.tvSavePicture.setTag(null);
        this.tvShareFriend = (TextView) bindings[1];
        this.tvShareFriend.setTag(null);
        this.tvShareFriendCircle = (TextView) bindings[2];
        this.tvShareFriendCircle.setTag(null);
        this.tvUserName = (TextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 3);
        // The listeners must exist before invalidateAll, because the rebind it schedules attaches
        // them.
        mCallback114 = new OnClickListener(this, 1);
        mCallback115 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x2 is set, which is the one bit executeBindings acts on; bit 0x1 alone
                // causes no view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 79 is the id this binding uses for shareclick, and any other id returns false. The
            // cast throws ClassCastException for an object that is not a ShareBtomClick.
            if (79 == variableId) {
                setShareclick((ShareBtomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareclick(@Nullable ShareBtomClick Shareclick) {
        // No listener reattachment is needed, since the listeners read mShareclick when tapped. A
        // new or null value therefore takes effect on the next tap.
        this.mShareclick = Shareclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public ShareBtomClick getShareclick() {
        return mShareclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local is read but not used by any view update; click handling fetches the field
        // again itself.
        ShareBtomClick shareclick = mShareclick;

        // Listeners are attached only when 0x2 is set, which happens after construction or an
        // explicit invalidateAll. Setting shareclick alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            // tvShareFriend gets source id 1 (shareWechat), tvShareFriendCircle gets id 2
            // (shareFrends), and tvSavePicture gets id 3 (savePic).
            this.tvSavePicture.setOnClickListener(mCallback116);
            this.tvShareFriend.setOnClickListener(mCallback114);
            this.tvShareFriendCircle.setOnClickListener(mCallback115);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mShareclick into a local before the null check, so the handler
            // being tested is the one called. Taps arriving before setShareclick do nothing.
            case 1: {
                // shareclick != null
                boolean shareclickJavaLangObjectNull = false;
                // shareclick
                ShareBtomClick shareclick = mShareclick;



                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {




                    // Source id 1 comes from tvShareFriend.
                    shareclick.shareWechat();
                }
                break;
            }
            case 2: {
                // shareclick != null
                boolean shareclickJavaLangObjectNull = false;
                // shareclick
                ShareBtomClick shareclick = mShareclick;



                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {




                    // Source id 2 comes from tvShareFriendCircle.
                    shareclick.shareFrends();
                }
                break;
            }
            case 3: {
                // shareclick != null
                boolean shareclickJavaLangObjectNull = false;
                // shareclick
                ShareBtomClick shareclick = mShareclick;



                shareclickJavaLangObjectNull = (shareclick) != (null);
                if (shareclickJavaLangObjectNull) {




                    // Source id 3 comes from tvSavePicture.
                    shareclick.savePic();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityLivePosterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLivePosterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from the com.lanrolio.kexin R class, while the view ids above
        // come from several module R classes.
        return (ActivityLivePosterDialogBinding)DataBindingUtil.<ActivityLivePosterDialogBinding>inflate(inflater, com.lanrolio.kexin.R.layout.activity_live_poster_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLivePosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLivePosterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.activity_live_poster_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLivePosterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLivePosterDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, such as one inflated from a
        // different layout, throws RuntimeException.
        if (!"layout/activity_live_poster_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLivePosterDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shareclick
        flag 1 (0x2L): null
    flag mapping end*/
}
