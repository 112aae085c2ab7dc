/*
 * Lets the user rate an order item and submit the review. The screen collects three star scores,
 * an anonymity flag, optional text and up to five photos. selectBeanList is the activity's record
 * of chosen photos: the picker, the drag and delete callbacks and the result handler change it,
 * and each change is pushed to the grid adapter. On submit, the product and KOC scores are checked
 * first, then the photos are compressed off the main thread and sent with the other fields as
 * multipart parameters to the view model. A successful result opens AfterReviewAct and closes this
 * screen.
 */
package io.norrorel.orders.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.databinding.library.baseAdapters.BR;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.ReviewAfterBean;
import com.lanrolio.kexin.bean.SelectBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.GoodsListPhotoAct;
import com.lanrolio.kexin.utils.PermissionUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.compressutils.CompressHelper;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.GlideV4Engine;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.lanrolio.kexin.widgets.drag.BaseDragListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.norrorel.orders.R;
import io.norrorel.orders.adapter.ReviewAdapter;
import io.norrorel.orders.databinding.LayoutReviewBinding;
import io.norrorel.orders.viewmodel.ReviewViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReviewAct extends BaseAct<LayoutReviewBinding, ReviewViewModel> implements ReviewViewModel.ReviewView, BaseDragListener<SelectBean>, AdapterView.OnItemClickListener {

    /**
     * Identifiers read from the launch intent in getLayoutId and sent unchanged as upload
     * parameters.
     */
    private long orderId;
    private long orderItemId;
    private long kocSkuId;
    /**
     * A score of 0 means the row has not been rated; addReview rejects a 0 product or KOC score,
     * but a 0 store score is sent as is.
     */
    private double productScore = 0;
    private double kocScore = 0;
    private double storeScore = 0;
    private int isIgnore = 0;//0实名、1匿名
    private String kocSkuPic;
    private String kocSkuName;
    ReviewAdapter adapter;
    /**
     * Upload keys by photo position: the i-th compressed file is sent under picKeys[i], so the
     * five keys match the five-photo cap.
     */
    private String[] picKeys = {"firstPic", "secondPic", "thirdPic", "fourthPic", "fifthPic"};
    private ArrayList<SelectBean> selectBeanList = new ArrayList<>();

    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private Activity activity;
    private String callId;


    @Override
    protected int getLayoutId() {
        // Missing long extras default to 0 and missing string extras to null; the fields are
        // filled here, before the layout id is returned.
        orderId = getIntent().getLongExtra("orderId", 0);
        orderItemId = getIntent().getLongExtra("orderItemId", 0);
        kocSkuId = getIntent().getLongExtra("kocSkuId", 0);
        kocSkuPic = getIntent().getStringExtra("kocSkuPic");
        kocSkuName = getIntent().getStringExtra("kocSkuName");
        callId = getIntent().getStringExtra("callId");
        return R.layout.layout_review;
    }

    @Override
    protected ReviewViewModel getViewModel() {
        return new ReviewViewModel();
    }

    @Override
    protected int getBindingVariable() {
        StatusBarUtil.setMargin(this, viewDatabinding.reviewactTop);
        viewDatabinding.reviewactTop.setLeftView(null, R.mipmap.icon_back);
        viewDatabinding.reviewactTop.setTitle(getResources().getString(R.string.reviewact_string_title));
        viewDatabinding.reviewactTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without submitting needs confirmation; only the confirm button finishes
                // the activity, while cancel and close leave the screen open.
                new CommonConfirmDialog(ReviewAct.this, "确认返回", new SpannableString("您的评价还未发布,确认返回?"), "取消", "确定", true)
                        .setCommonConfirmDialogListener(new CommonConfirmDialogListener() {

                            @Override
                            public void onClickConfirm() {
                                finish();
                            }

                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickClose() {

                            }
                        }).show();
            }
        });
        // The layout's click bindings call methods on this ReviewOnclick instance, which is how
        // the stars, the anonymity toggle and the submit button reach the activity.
        viewDatabinding.setVariable(BR.reviewonclick, new ReviewOnclick());
        viewDatabinding.setVariable(BR.pic, kocSkuPic);
        viewDatabinding.setVariable(BR.skuName, kocSkuName);
        initReiew();
        return 0;
    }

    private void initReiew() {
        // The 5 agrees with the 5 - selectBeanList.size() limit in nextGo.
        adapter = new ReviewAdapter(this, 5);
        adapter.setInitList(selectBeanList);
        adapter.setListener(this);
        viewDatabinding.photos.setAdapter(adapter);
        viewDatabinding.photos.setOnItemClickListener(this);

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 拖拽排序后同步图片列表
     */
    @Override
    public void moveChange(@NotNull ArrayList<SelectBean> mList) {
        // Refilled from the adapter's reordered list, so the upload order follows the dragged
        // order, and with it which picKey each photo gets.
        selectBeanList.clear();
        selectBeanList.addAll(mList);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The position comes from the adapter, so it indexes selectBeanList only while the two
        // lists hold the same order; moveChange keeps them in step.
        selectBeanList.remove(position);
        adapter.setInitList(selectBeanList);
    }

    @Override
    public void onItemAddClick() {
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.requestRuntimePermission(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(List<String> list) {
                    // The picker opens only when all three permissions appear in the granted list;
                    // a partial grant or a denial does nothing.
                    if (permissions.length == list.size()) {
                        nextGo();
                    }
                }

                @Override
                public void onPermissionDenied(List<String> list) {

                }
            }, permissions);
        } else {
            nextGo();
        }
    }


    private void nextGo() {
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.BMP);
        mimeTypes.add(MimeType.WEBP);
        // The limit shrinks with what is already chosen: with 2 photos selected, at most 3 more
        // can be picked. Camera capture is enabled and stores shots through the named file
        // provider authority.
        Matisse.from(this)
                .choose(mimeTypes)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .maxSelectable(5 - selectBeanList.size())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4Engine())
                .forResult(REQUEST_PICK_PHOTOS);
    }

    /**
     * Request code that onActivityResult uses to recognise the picker's result.
     */
    private static final int REQUEST_PICK_PHOTOS = 108;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Entries with a null path are left out, so the viewer's list can be shorter than the
        // grid.
        ArrayList<String> photos = new ArrayList<>();
        for (SelectBean item : selectBeanList) {
            if (null != item.getShowPath())
                photos.add(item.getShowPath().toString());
        }
        Intent intent = new Intent(this, GoodsListPhotoAct.class);
        intent.putStringArrayListExtra("select_images", photos);
        // The grid position is reduced modulo the photo count: with three photos, position 3 opens
        // index 0.
        intent.putExtra("current_index", i % photos.size());
        startActivity(intent);
    }

    @Override
    public void showSucess(ReviewAfterBean bean) {
        // The toast appears before the null check, so a null bean still shows success but keeps
        // the screen open.
        ToastUtils.showToast(true, "评价成功!");
        if (null == bean) return;
        // Null chain address or content is passed on as an empty string.
        AfterReviewAct.toActivity(this, bean.getChainAddress() == null ? "" : bean.getChainAddress(), bean.getContent() == null ? "" : bean.getContent());
        finish();
    }

    public static void toActivity(Activity context,
                                  long orderId, long orderItemId, long kocSkuId, String kocSkuPic, String kocSkuName) {
        Intent intent = new Intent(context, ReviewAct.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderItemId", orderItemId);
        intent.putExtra("kocSkuId", kocSkuId);
        intent.putExtra("kocSkuPic", kocSkuPic);
        intent.putExtra("kocSkuName", kocSkuName);
        // Started for a result under Constants.APPLYAFTERSALES, so the caller's onActivityResult
        // receives it when this screen finishes.
        context.startActivityForResult(intent, Constants.APPLYAFTERSALES);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request with RESULT_OK is handled; a cancelled pick leaves the
        // list untouched.
        if (requestCode == REQUEST_PICK_PHOTOS && resultCode == RESULT_OK) {
            if (null != data) {
                List<String> mSelected = Matisse.obtainPathResult(data);
                for (String item : mSelected) {
                    // New picks are appended after the existing photos as file Uris, keeping the
                    // earlier order.
                    selectBeanList.add(new SelectBean(Uri.fromFile(new File(item)), null, 1, true));
                }
            }
            // The adapter is refreshed even when data is null.
            adapter.setInitList(selectBeanList);
        }
    }


    public class ReviewOnclick {
        /**
         * num is the tapped star, 1 to 5; stars 1 through num show as filled and the rest as
         * empty, so num 3 fills the first three. The value is stored as the product score.
         */
        public void detailSet(int num) {
            productScore = num;
            viewDatabinding.reviewactImgStarts1.setImageDrawable(num >= 1 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStarts2.setImageDrawable(num >= 2 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStarts3.setImageDrawable(num >= 3 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStarts4.setImageDrawable(num >= 4 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStarts5.setImageDrawable(num >= 5 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
        }

        public void mailStartSet(int num) {
            // Same star logic as detailSet, for the KOC score row.
            kocScore = num;
            viewDatabinding.reviewactImgStart1.setImageDrawable(num >= 1 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStart2.setImageDrawable(num >= 2 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStart3.setImageDrawable(num >= 3 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStart4.setImageDrawable(num >= 4 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.reviewactImgStart5.setImageDrawable(num >= 5 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
        }

        public void storeStatuSet(int num) {
            // Same star logic, for the store score row.
            storeScore = num;
            viewDatabinding.store1.setImageDrawable(num >= 1 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.store2.setImageDrawable(num >= 2 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.store3.setImageDrawable(num >= 3 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.store4.setImageDrawable(num >= 4 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
            viewDatabinding.store5.setImageDrawable(num >= 5 ? getResources().getDrawable(R.mipmap.review_start) : getResources().getDrawable(R.mipmap.review_nostart));
        }


        public void isIgnore() {
            // Each tap flips the flag between 0 and 1 and swaps the icon to match.
            if (isIgnore == 1) {
                isIgnore = 0;
                viewDatabinding.reviewactImgAnonymous.setBackground(getResources().getDrawable(R.mipmap.review_nosure));
            } else {
                isIgnore = 1;
                viewDatabinding.reviewactImgAnonymous.setBackground(getResources().getDrawable(R.mipmap.review_sure));
            }
        }


        public void addReview() {
            // Validation stops at the first missing score and shows a toast, before any loading
            // indicator or compression starts.
            if (productScore == 0) {
                ToastUtils.showToast(ReviewAct.this, false, "请对商品做出评价！");
                return;
            }
            if (kocScore == 0) {
                ToastUtils.showToast(ReviewAct.this, false, "请对KOC做出评价！");
                return;
            }
            showLoading();
            // The Uris are gathered on the main thread before subscribing, so compression works on
            // a snapshot of the current order.
            List<Uri> paths = new ArrayList<>();
            for (SelectBean item : selectBeanList) {
                paths.add(item.getShowPath());
            }
            // Compression runs on the io scheduler; the result comes back on the main thread.
            rx.Observable.create(new rx.Observable.OnSubscribe<List<File>>() {
                @Override
                public void call(rx.Subscriber<? super List<File>> subscriber) {
                    try {
                        List<File> list = new ArrayList<>();
                        for (Uri path : paths) {
                            // Files are compressed one by one in list order, so each index in the
                            // result matches the photo's position.
                            File file = CompressHelper.getDefault(BaseApplication.sApplication).compressToFile(path);
                            list.add(file);
                        }
                        subscriber.onNext(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<File>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Clears the loading state from showLoading before the error message is shown.
                    onRefreshEmpty();
                    ToastUtils.showToast(ReviewAct.this, false, e.getMessage());
                }

                @Override
                public void onNext(List<File> list) {
                    HashMap<String, RequestBody> params = new HashMap<>();
                    UIUtils.addParameter(params, "orderId", orderId);
                    UIUtils.addParameter(params, "orderItemId", orderItemId);
                    UIUtils.addParameter(params, "kocSkuId", kocSkuId);
                    UIUtils.addParameter(params, "productScore", productScore);
                    UIUtils.addParameter(params, "kocScore", kocScore);
                    UIUtils.addParameter(params, "storeScore", storeScore);
                    // Empty text is replaced with a fixed placeholder, so content is never sent
                    // blank.
                    UIUtils.addParameter(params, "content", TextUtils.isEmpty(viewDatabinding.reviewactEditCont.getText().toString()) ? "该用户未填写评价" : viewDatabinding.reviewactEditCont.getText().toString());
                    // Sent as a string, 0 or 1, unlike the numeric scores above.
                    UIUtils.addParameter(params, "isIgnore", String.valueOf(isIgnore));
                    // With no photos the loop adds no image parts and only the text fields are
                    // sent.
                    for (int i = 0; i < list.size(); i++) {
                        File file = list.get(i);
                        UIUtils.addParameterImage(params, picKeys[i], file);
                    }
                    viewModel.addReview(params);

                }
            });

        }

    }

}
