/*
 * Shows a feed of FeedDetail items in a RecyclerView. Each item becomes either a video row or an
 * image-carousel row, depending on whether it has a video address. Binding wires each row's
 * avatar, follow, like, comment, live, QR and share controls to activity launches, component calls
 * and three listener interfaces supplied by the host. Follow and like check for a logged-in user
 * first, and several actions log analytics events. One watermark view, inflated on the first bind,
 * is shared by all rows; sharing a video row renders it to a PNG. Video plays through a local
 * caching proxy, and helper methods write media-store entries and finish a watermark save posted
 * to the handler.
 */
package com.example.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import welrevel.ffmpegcldemo.FileUtil;

import com.android.databinding.library.baseAdapters.BR;
import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.example.goods.JumpUtils;
import com.example.goods.R;
import com.example.goods.activity.Goodsdetail_share;
import com.example.goods.activity.ShareQrCodeAct;
import com.example.goods.activity.comment.CommentActivity;
import com.example.goods.databinding.GoodsitemImgsBinding;
import com.example.goods.databinding.ItemGoodslistBinding;
import com.lanrolio.kexin.adapter.BaseAdapterViewHoder;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.dialog.ProgressDialog;
import com.lanrolio.kexin.utils.ClickUtils;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.JZVideoPlayerStandardLoopVideo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holders wrap a data binding whose concrete type follows the view type. The casts to
 * ItemGoodslistBinding and GoodsitemImgsBinding in onBindViewHolder depend on getItemViewType and
 * onCreateViewHolder agreeing.
 */
public class GoodListAdapter extends RecyclerView.Adapter<BaseAdapterViewHoder> {
    /**
     * View type for items with a non-empty video address; these rows inflate item_goodslist.
     */
    private static final int status_1 = 1;//视频
    private static final int status_2 = 2;//图片
    /**
     * The feed list itself. getData and getmItems return this same reference, setData and
     * setmItems replace it, and addDatas appends to it.
     */
    private ArrayList<FeedDetail> mItems;
    private GoodsOnClick goodsOnClick;
    private LikeOnclick likeOnclick;
    private SaveOnClick saveOnClick;
    /**
     * Used to inflate the watermark, launch activities and component calls, start statistics
     * events and send the media scan broadcast.
     */
    private Activity context;
    /**
     * One view shared by every row. It is inflated lazily on the first bind and added as child 0
     * of a row root only while it has no parent, so at most one row holds it at a time.
     */
    private View watermarkView = null;
    HttpProxyCacheServer proxyCacheServer;
    /**
     * When true, the handler deletes a finished watermark file instead of sending it to the media
     * scanner.
     */
    private boolean cancelWatermark = false;

    public GoodListAdapter(Activity context, List<FeedDetail> list) {
        this.context = context;
        // The list must be an ArrayList or null, because it is cast rather than copied. The
        // adapter then shares and changes the caller's list.
        this.mItems = (ArrayList<FeedDetail>) list;
        // 1 * 1024 * 1024 * 1024 is 1,073,741,824 bytes (1 GiB), which still fits in an int. The
        // server is built once per adapter, and setVideStatus routes every video row's URL through
        // it.
        proxyCacheServer = new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1 * 1024 * 1024 * 1024).build();//创建一个HttpProxyCacheServer 设置最大磁盘缓存大小
    }

    @NonNull
    @Override
    public BaseAdapterViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = null;
        // Only the two view types that getItemViewType returns are handled; any other value leaves
        // binding null.
        switch (viewType) {
            case status_1:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_goodslist, viewGroup, false);
                break;
            case status_2:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.goodsitem_imgs, viewGroup, false);
                break;
        }
        return new BaseAdapterViewHoder(binding);
    }


    /**
     * Built with the looper of the thread that creates the adapter, so messages are handled on
     * that thread. Message 9 finishes a watermark save: it closes the loading dialog, then deletes
     * or publishes the file.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String s = (String) msg.obj;
                    break;
                case 9:
                    ProgressDialog.dismissLoading();
                    // msg.obj must be a HashMap whose "markPath" entry holds the path of the
                    // watermarked output. A missing entry gives a null path, and new File(null)
                    // throws NullPointerException.
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    String markPath = map.get("markPath");
                    File file = new File(markPath);
                    // The flag is read when the message is handled, so a change made after the
                    // save started still applies.
                    if (cancelWatermark) {//不保存水印
                        file.delete();
                    } else {
                        // The scan request makes the media scanner index the file so it appears in
                        // gallery apps; nothing is inserted into the media store directly.
                        notiVideoToAlbum(file);
                    }
                    break;//保存水印结束
                case 7:
                    Integer show = (Integer) msg.obj;
                    break;
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseAdapterViewHoder holder, int position) {
        // Both layouts declare the feeddetail and goodsOnclick variables, so these two are set
        // before the per-type cast.
        holder.viewDataBinding.setVariable(BR.feeddetail, mItems.get(position));
        holder.viewDataBinding.setVariable(BR.goodsOnclick, goodsOnClick);
        // Inflated without a parent, so it keeps default layout params until a row root adopts it
        // below.
        if (watermarkView == null) {
            watermarkView = LayoutInflater.from(context).inflate(R.layout.watermark_layout, null, false);
        }
        // The shared watermark text is overwritten on every bind. After scrolling it carries the
        // user name of the row bound last, which may not be the visible one; the share click sets
        // it again before rendering.
        TextView watemarkText = watermarkView.findViewById(R.id.watemark_text);
        watemarkText.setText("@" + mItems.get(position).getUserName());
        switch (getItemViewType(position)) {
            case status_1:
                // Only a null description hides the text view. An empty or blank string stays
                // visible and is trimmed to empty.
                if (mItems.get(position).getDescription() == null) {
                    ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemTextDescription.setVisibility(View.GONE);
                } else {
                    ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemTextDescription.setVisibility(View.VISIBLE);
                    ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemTextDescription.setContent(mItems.get(position).getDescription().trim());
                }
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemTextDescription.setExpandOrContractClickListener(type -> CommentActivity.openForResult(context, mItems.get(position).getUid()), false);
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemTextDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentActivity.openForResult(context, mItems.get(position).getUid());
                    }
                });
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // User types 1 and 6 open the KOC page, but only when the uuid is
                        // non-empty. Every other type opens the personal page through a component
                        // call with the uuid, even an empty one. The click event is logged in
                        // every case, after navigation.
                        if (mItems.get(position).getUserType() == 1||mItems.get(position).getUserType() == 6) {
                            if (!TextUtils.isEmpty(mItems.get(position).getUuid())) {
                                JumpUtils.openNorMalKocAct(context, mItems.get(position).getUuid(), mItems.get(position).getUserType());
                            }
                        } else {
                            // Navigates by component name and action name instead of by class,
                            // passing the uuid as a parameter.
                            CC.obtainBuilder("AppComponent")
                                    .setContext(context)
                                    .setActionName("PersonalPageActivity")
                                    .addParam("uuid", mItems.get(position).getUuid())
                                    .build()
                                    .call();
                        }
                        MD_KOC(mItems.get(position).getUuid());
                    }
                });
                // The follow listener is attached only when follow is null or false; a followed
                // item gets no new listener on this bind.
                if (mItems.get(position).getFollow() == null || !mItems.get(position).getFollow()) {
                    ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgInterest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isLogin opens the login page and returns false when no user is
                            // logged in, so the follow callback is skipped for that click.
                            if (isLogin()) {
                                if (goodsOnClick != null) {
                                    goodsOnClick.Collect(position, mItems.get(position).getUuid());
                                }
                            }
                        }
                    });
                }
                ((ItemGoodslistBinding) holder.viewDataBinding).tvBtnGoToLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items without a live id ignore the click.
                        if (mItems.get(position).getLiveId() != null) {
                            JumpUtils.openLive(context, mItems.get(position).getLiveId(), false);
                        }
                    }
                });
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgGive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that ClickUtils reports as too fast are dropped before the login
                        // check and before any callback.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (isLogin()) {
                            // The current like status is copied into the view tag and read back as
                            // a Boolean. True sends unlike; false sends like and logs a
                            // dynamic_like event with the item id. The adapter never changes the
                            // status itself, so the next click reads whatever the item holds after
                            // the listener runs.
                            v.setTag(mItems.get(position).getLikeStatus());
                            if ((Boolean) v.getTag()) {
                                likeOnclick.OnUnLikeClick(mItems.get(position).getUid(), position);
                            } else {
                                likeOnclick.OnLikeclick(mItems.get(position).getUid(), position);
                                Md("dynamic_like", mItems.get(position).getUid() + "");
                            }
                        }
                    }
                });//点赞按钮
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgShopdoor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentActivity.openForResult(context, mItems.get(position).getUid());
                    }
                });
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemLinChain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareQrCodeAct.toActivity(context, mItems.get(position).getTitle(), mItems.get(position).getChainAddress(), 1);
                    }
                });
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The watermark is written to a PNG before the share screen opens. It
                        // carries the user name of this row.
                        watemarkText.setText("@" + mItems.get(position).getUserName());
                        // saveBitmap renders the shared view as it looks now. Setting the text
                        // first keeps the image matched to this row even if another row was bound
                        // later.
                        saveBitmap();
                        ShareVo share = mItems.get(position).getShare();
                        // Video rows pass pager index 0 and clickType 1. This callback fires even
                        // when the item has no share data, but the share screen opens only when
                        // share is non-null.
                        saveOnClick.onSaveClick(position, 0, 1);
                        if (share != null) {
                            // The share object on the item is changed in place. It is marked with
                            // 1 and with this row's view type (1 for video) before going to the
                            // share screen.
                            share.setFroAct(1);
                            share.setDynamicType(getItemViewType(position));
                            Goodsdetail_share.toActivity(context, mItems.get(position).getUid(), 0, share);
                            MD_SHARE(mItems.get(position).getUid() + "");
                        }
                    }
                });//分享
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgHeadbg.setTag(position);
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemImgShopdoor.setVisibility(View.VISIBLE);
                ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemTextNumber.setVisibility(View.VISIBLE);
                // ivBottomSpace reserves room at the bottom of the row. It is 158dp when the
                // item's list has exactly one entry, 178dp when the list has several entries or
                // only the promotion count is positive, and 0 when neither applies. For example, a
                // null list with a promotion count of 3 gives 178dp.
                ViewGroup.LayoutParams lps_1 = ((ItemGoodslistBinding) holder.viewDataBinding).ivBottomSpace.getLayoutParams();

                if ((mItems.get(position).getPromotion() != null
                        && mItems.get(position).getPromotion().getTotalKocSpuCount() > 0)
                        || (mItems.get(position).getList() != null && !mItems.get(position).getList().isEmpty())) {
                    if (mItems.get(position).getList() != null && mItems.get(position).getList().size() == 1) {
                        lps_1.height = UIUtils.dip2px(158);
                    } else {
                        lps_1.height = UIUtils.dip2px(178);
                    }
                    lps_1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    lps_1.height = 0;
                    lps_1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                //剩余底部距离
                ((ItemGoodslistBinding) holder.viewDataBinding).ivBottomSpace.setLayoutParams(lps_1);
                // The watermark joins this row's root only if no other row already holds it. The
                // first bound row that finds it parentless keeps it until it is detached.
                if (watermarkView.getParent() == null) {
                    ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemRootview.addView(watermarkView, 0);
                }
                // Setup runs on every bind, so a recycled player is pointed at this row's video.
                setVideStatus(((ItemGoodslistBinding) holder.viewDataBinding).goodsitemVideoPlayer, position);
                // Only the row at position 0 starts playing on bind; other positions are set up
                // here but not started.
                if (position == 0) {
                    ((ItemGoodslistBinding) holder.viewDataBinding).goodsitemVideoPlayer.startVideo();
                }
                break;
            case status_2:
                // Description, avatar, follow, live, like and QR handling match the video row. The
                // image row differs in its comment button, its share callback and its image pager.
                if (mItems.get(position).getDescription() == null) {
                    ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextDescription.setVisibility(View.GONE);
                } else {
                    ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextDescription.setVisibility(View.VISIBLE);
                    ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextDescription.setContent(mItems.get(position).getDescription().trim());
                }
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextDescription.setExpandOrContractClickListener(type -> CommentActivity.openForResult(context, mItems.get(position).getUid()), false);
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentActivity.openForResult(context, mItems.get(position).getUid());
                    }
                });
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItems.get(position).getUserType() == 1||mItems.get(position).getUserType() == 6) {
                            if (!TextUtils.isEmpty(mItems.get(position).getUuid())) {
                                JumpUtils.openNorMalKocAct(context, mItems.get(position).getUuid(), mItems.get(position).getUserType());
                            }
                        } else {
                            CC.obtainBuilder("AppComponent")
                                    .setActionName("PersonalPageActivity")
                                    .setContext(context)
                                    .addParam("uuid", mItems.get(position).getUuid())
                                    .build()
                                    .call();
                        }
                        MD_KOC(mItems.get(position).getUuid());
                    }
                });
                if (mItems.get(position).getFollow() == null || !mItems.get(position).getFollow()) {
                    ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgInterest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                if (goodsOnClick != null) {
                                    goodsOnClick.Collect(position, mItems.get(position).getUuid());
                                }
                            }
                        }
                    });
                }
                ((GoodsitemImgsBinding) holder.viewDataBinding).tvBtnGoToLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItems.get(position).getLiveId() != null) {
                            JumpUtils.openLive(context, mItems.get(position).getLiveId(), false);
                        }
                    }
                });
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgGive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (isLogin()) {
                            v.setTag(mItems.get(position).getLikeStatus());
                            if ((Boolean) v.getTag()) {
                                likeOnclick.OnUnLikeClick(mItems.get(position).getUid(), position);
                            } else {
                                likeOnclick.OnLikeclick(mItems.get(position).getUid(), position);
                                Md("dynamic_like", mItems.get(position).getUid() + "");
                            }
                        }
                    }
                });//点赞按钮
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgShopdoor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video row opens CommentActivity directly. This row instead passes
                        // the comment click to LookComment, and does nothing when no listener is
                        // set.
                        if (likeOnclick != null) {
                            likeOnclick.LookComment(mItems.get(position).getUid(), position);
                        }
                    }
                });
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemLinChain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareQrCodeAct.toActivity(context, mItems.get(position).getTitle(), mItems.get(position).getChainAddress(), 1);
                    }
                });
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the save callback runs only when share data exists. It receives the
                        // pager's current page index and clickType 2.
                        ShareVo share = mItems.get(position).getShare();
                        if (share != null) {
                            share.setFroAct(1);
                            share.setDynamicType(getItemViewType(position));
                            saveOnClick.onSaveClick(position, ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemVpImges.getCurrentItem(), 2);
                            Goodsdetail_share.toActivity(context, mItems.get(position).getUid(), 0, share);
                            MD_SHARE(mItems.get(position).getUid() + "");
                        }
                    }
                });//分享
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgShopdoor.setVisibility(View.VISIBLE);
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextNumber.setVisibility(View.VISIBLE);
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemImgHeadbg.setTag(position);
                // Null and empty URLs are dropped, so the pager and the counter count only usable
                // entries. For example, images "a.jpg", "" and "b.jpg" give two pages and a
                // counter of "1/2". A null images list gives zero pages.
                ArrayList<String> imageUrls = new ArrayList<>();
                if (mItems.get(position).getImages() != null) {
                    int size2 = mItems.get(position).getImages().size();
                    for (int i = 0; i < size2; i++) {
                        if (!TextUtils.isEmpty(mItems.get(position).getImages().get(i))) {
                            imageUrls.add(mItems.get(position).getImages().get(i));
                        }
                    }
                }
                // A new pager adapter is built on every bind, so a recycled row does not keep the
                // previous item's images. The author's user name is passed along with the URLs.
                ViewpagerAdapter adapter = new ViewpagerAdapter(imageUrls, mItems.get(position).getUserName(), context);
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemVpImges.setAdapter(adapter);
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemVpImges.setOffscreenPageLimit(1);
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextPosition.setText("1/" + imageUrls.size());
                ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemVpImges.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    // The counter shows i % size + 1 over size. With 3 images, index 0 shows 1/3
                    // and index 4 shows 2/3; the modulo only matters if the pager reports an index
                    // beyond the image count.
                    @Override
                    public void onPageSelected(int i) {
                        ((GoodsitemImgsBinding) holder.viewDataBinding).goodsitemTextPosition.setText(i % imageUrls.size() + 1 + "/" + imageUrls.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
                // Same bottom-space rule as the video row: 158dp for a one-entry list, 178dp for
                // several entries or a positive promotion count alone, otherwise 0.
                ViewGroup.LayoutParams lps_2 = ((GoodsitemImgsBinding) holder.viewDataBinding).ivBottomSpace.getLayoutParams();
                if ((mItems.get(position).getPromotion() != null
                        && mItems.get(position).getPromotion().getTotalKocSpuCount() > 0)
                        || (mItems.get(position).getList() != null && !mItems.get(position).getList().isEmpty())) {
                    if (mItems.get(position).getList() != null && mItems.get(position).getList().size() == 1) {
                        lps_2.height = UIUtils.dip2px(158);
                    } else {
                        lps_2.height = UIUtils.dip2px(178);
                    }
                    lps_2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    lps_2.height = 0;
                    lps_2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                //剩余底部距离
                ((GoodsitemImgsBinding) holder.viewDataBinding).ivBottomSpace.setLayoutParams(lps_2);
                // Image rows attach the watermark to their root view under the same parentless
                // check as video rows.
                if (watermarkView.getParent() == null) {
                    ((GoodsitemImgsBinding) holder.viewDataBinding).rootView.addView(watermarkView, 0);
                }
                break;
        }

        // Applies bindings now rather than on the next frame, so a recycled holder does not
        // briefly show the previous item's values.
        holder.viewDataBinding.executePendingBindings();
    }

    /**
     * 保存水印到本地
     */
    private void saveBitmap() {
        // The file name never changes within the FileUtil directory, so each share overwrites the
        // previous watermark image.
        String filePath = FileUtil.getPath() + "wartermark." + "png";
        // The bitmap comes from the shared watermark view, so it shows whichever user name was set
        // on it last.
        Bitmap bmp = CommonUtils.loadAlphaBitmapFromView(watermarkView);
        File file = new File(filePath);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // Failures are only printed. The share click continues and opens the share screen
            // whether or not the file was written.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //资源id转为uri字符串
    public static String imageTranslateUri(Context con, int resourceId) {
        return Uri.parse("android.resource://" +
                con.getResources().getResourcePackageName(resourceId) + "/" +
                con.getResources().getResourceTypeName(resourceId) + "/" +
                con.getResources().getResourceEntryName(resourceId)).toString();
    }

    /**
     * Returns the shared watermark view, which stays null until the first row is bound.
     */
    public View getWatermarkView() {
        return watermarkView;
    }

    private void notiVideoToAlbum(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Fills raw media-store column names for a video file. All three date columns get the same
     * paramLong, and the MIME type is always video/3gp whatever the extension. The size is read
     * when this runs, so a missing file gives 0.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/3gp");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    /**
     * Inserts a video entry into the external media store. It returns early if the file is missing
     * and replaces a non-positive timestamp with the current time. Duration is added only when
     * positive; width and height only above API level 16 and only when positive.
     */
    private void saveVideoToAlbum(Context context, String filePath, long dateTakenMills,
                                  int width, int height, long duration) {
        if (!checkFile(filePath)) {
            return;
        }
        long dateTaken = getTimeWrap(dateTakenMills);
        ContentValues values = initCommonContentValues(filePath, dateTaken);
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        if (duration > 0) {
            values.put(MediaStore.Video.Media.DURATION, duration);
        }
        if (Build.VERSION.SDK_INT > 16) {
            if (width > 0) {
                values.put(MediaStore.Video.Media.WIDTH, width);
            }
            if (height > 0) {
                values.put(MediaStore.Video.Media.HEIGHT, height);
            }
        }
        // The MIME type follows the file extension; "clip.3GP" gives video/3gp.
        values.put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(filePath));
        Uri insert = context.getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Case-insensitive substring check. "/storage/emulated/0/DCIM/Camera/a.mp4" and
     * "/x/mycamera/b.mp4" both return true.
     */
    private static boolean isSystemDcim(String filePath) {
        return filePath.toLowerCase().contains("dcim") || filePath.toLowerCase().contains("camera");
    }

    /**
     * Returns whether anything exists at the path, so a directory path also passes.
     */
    private Boolean checkFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Zero and negative values count as "no timestamp": 0 becomes System.currentTimeMillis(),
     * while 1500 stays 1500.
     */
    private static long getTimeWrap(long dateTakenMills) {
        if (dateTakenMills <= 0) {
            return System.currentTimeMillis();
        }
        return dateTakenMills;
    }

    /**
     * The Images.Media constants used here are shared media-column names, so the same keys serve a
     * video insert. The date goes through getTimeWrap again, which leaves an already positive
     * value unchanged.
     */
    private static ContentValues initCommonContentValues(String filePath, long dateTaken) {
        ContentValues values = new ContentValues();
        File file = new File(filePath);
        long time = getTimeWrap(dateTaken);
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }

    /**
     * Matches only on the end of the lowercased path, so "a.mpeg4" and "amp4" both give video/mp4.
     * Anything else, such as ".mov", also falls back to video/mp4.
     */
    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    /*
     * 统计埋点
     */
    private void Md(String e, String id) {
        // Each statistics helper uses the same order: startEvent first, then parameters, then
        // build. This one takes the event name from the caller and adds the dynamic id and
        // addSourcePage(true).
        StatisticsUtils.startEvent(e, context);
        StatisticsUtils.addParames("dynamic_id", id);
        StatisticsUtils.addSourcePage(true);
        StatisticsUtils.build();
    }

    /**
     * Records a dynamic_share event with the dynamic id; unlike Md, it adds no source-page flag.
     */
    private void MD_SHARE(String e) {
        StatisticsUtils.startEvent("dynamic_share", context);
        StatisticsUtils.addParames("dynamic_id", e);
        StatisticsUtils.build();
    }

    /**
     * Records a dynamic_koc_click event with the clicked user's uuid and the current or last page
     * class name. Appending "" turns a null name into the text "null".
     */
    private void MD_KOC(String e){
        StatisticsUtils.startEvent("dynamic_koc_click", context);
        StatisticsUtils.addParames("koc_uuid" ,e);
        StatisticsUtils.addParames("page_id", StatisticsUtils.getCurrentMaybeLastPageClassName(true) + "");
        StatisticsUtils.build();
    }

    /**
     * Points the player at the proxy URL so playback goes through the disk cache. It hides the
     * back, battery/time, fullscreen, progress and time views. Glide loads the thumbnail from the
     * original remote address, not the proxy.
     */
    private void setVideStatus(JZVideoPlayerStandardLoopVideo video, int position) {
        video.setUp(proxyCacheServer.getProxyUrl(mItems.get(position).getVideoAddress()), "", 0);
        video.backButton.setVisibility(View.GONE);
        video.batteryTimeLayout.setVisibility(View.GONE);
        video.fullscreenButton.setVisibility(View.GONE);
        video.progressBar.setVisibility(View.GONE);
        video.currentTimeTextView.setVisibility(View.GONE);
        video.totalTimeTextView.setVisibility(View.GONE);
        Glide.with(context).load(mItems.get(position).getVideoAddress()).into(video.thumbImageView);
    }

    /**
     * An empty or null video address means an image row (2); anything else means a video row (1).
     * This must stay in step with onCreateViewHolder and the casts in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(mItems.get(position).getVideoAddress())) {//图片
            return status_2;
        } else {//视频
            return status_1;
        }
    }

    /**
     * A null list reports zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (mItems != null && mItems.size() > 0) {
            return mItems.size();
        }
        return 0;
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public ArrayList<FeedDetail> getData() {
        return mItems;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(ArrayList<FeedDetail> list) {
        this.mItems = list;
        notifyDataSetChanged();
    }


    /**
     * The parameter shadows the field: this.mItems is the feed, and mItems is the new batch. With
     * 10 existing items and 5 new ones, positions 10 to 14 are reported as inserted. The field
     * must already be non-null.
     */
    public void addDatas(List<FeedDetail> mItems) {
        int start = this.mItems.size();
        this.mItems.addAll(mItems);
        notifyItemRangeInserted(start, mItems.size());
    }

    public void setGoodsOnClick(GoodsOnClick goodsOnClick) {
        this.goodsOnClick = goodsOnClick;
    }

    /**
     * Must be set before a like button is tapped, because those listeners call it without a null
     * check. Only the image row's comment button checks for null.
     */
    public void setLikeOnclick(LikeOnclick likeOnclick) {
        this.likeOnclick = likeOnclick;
    }

    /**
     * Must be set before a share button is tapped, because both share listeners call it without a
     * null check.
     */
    public void setSaveOnClick(SaveOnClick saveOnClick) {
        this.saveOnClick = saveOnClick;
    }

    /**
     * 关注成功
     *
     * @param uuid
     */
    public void FollowChek(String uuid) {
        // Marks every item with this uuid as followed, since one author can appear in several
        // rows. Items with a null uuid are skipped, and a null argument matches none. No notify is
        // sent, so rows change only when rebound.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getUuid() != null && mItems.get(i).getUuid().equals(uuid)) {
                mItems.get(i).setFollow(true);
            }
        }
    }

    //保存图片
    public interface SaveOnClick {
        /**
         * position is the feed index and ViewpagerPosition is the pager page, always 0 for video
         * rows.
         */
        void onSaveClick(int position, int ViewpagerPosition, int clickType);//clickType: 1 视频，2 图片
    }

    /**
     * Like and unlike receive the item uid and row position. LookComment is used only by the image
     * row's comment button.
     */
    public interface LikeOnclick {
        void OnLikeclick(long id, int position);

        void LookComment(long id, int position);

        void OnUnLikeClick(long id, int position);
    }

    /**
     * Called from the follow button with the row position and the author's uuid, and only after
     * the login check passes.
     */
    public interface GoodsOnClick {
        void Collect(int position, String uudi);

    }

    //判断是否登录,跳转到登录页
    private boolean isLogin() {
        // When no user is logged in, opens the login page through a component call and returns
        // false, so each caller skips its action for that click.
        if (!LocalUseBean.getLocalUseBean().isLogin()) {//跳到登录
            CC.obtainBuilder("AppComponent")
                    .setContext(context)
                    .setActionName("LoginAct")
                    .build().call();
            return false;
        }
        return true;
    }

    /**
     * Returns the same list as getData.
     */
    public ArrayList<FeedDetail> getmItems() {
        return mItems;
    }

    /**
     * Replaces the list without notifying, unlike setData, so the caller must refresh the adapter
     * itself.
     */
    public void setmItems(ArrayList<FeedDetail> mItems) {
        this.mItems = mItems;
    }
}
