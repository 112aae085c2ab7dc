/*
 * A base activity that renders a view into a bitmap and then shares it to a WeChat chat or the
 * timeline, or saves it as a PNG on external storage. onCreate binds the subclass layout, calls
 * initDates, then takes the view to capture from getSaveView. Each share button calls getSharePic,
 * which draws that view on an io thread and, back on the main thread, passes the type to share.
 * Saving needs the write-storage permission; when it is missing, the flow resumes from
 * onRequestPermissionsResult. The captured bitmap sits in the sharePic field, shared by capture
 * and save.
 */
package com.lanrolio.kexin.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.base.R;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.wxapi.InterfaceUtils;
import com.lanrolio.kexin.wxapi.WechatShare;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class SharePicAct<T extends ViewDataBinding> extends Activity implements ShareBtomClick {
    private static String TAG = "SharePicAct";
    protected T viewDataBinding;
    private View shareView;
    private Bitmap sharePic;
    /**
     * Guards save: a second tap while a write is still running only shows a wait toast. It is
     * reset in the write's finally block.
     */
    private boolean isDoing = false;
    /**
     * Request code passed to the permission check and matched again in onRequestPermissionsResult.
     */
    private static int PERMISSION_WRITE_FILE_CODE = 2;

    /**
     * onCreate assigns shareView from getSaveView after initDates, so a call made from initDates
     * is overwritten.
     */
    public void setShareView(View shareView) {
        this.shareView = shareView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayout());
        // Pushes bound values into the views at once, so the layout holds its data before
        // initDates runs and before any capture.
        viewDataBinding.executePendingBindings();
        initDates();
        shareView = getSaveView();
    }

    protected abstract void initDates();

    @LayoutRes
    protected abstract int getLayout();

    protected void getSharePic(int type) {//type 0微信 1朋友圈 2保存
        // An empty hook here, which subclasses can use to show views before the capture.
        showBottomView();
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Draws the view on an io thread with a transparent background; a null bitmap
                // emits false, and then nothing is shared or saved.
                sharePic = CommonUtils.loadBitmapFromView(shareView, getResources().getColor(R.color.transparent));
                subscriber.onNext(sharePic != null);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(Boolean isReady) {
                        if (isReady) {
                            share(type);//分享
                        }

                    }
                });
    }

    private void share(int type) {
        switch (type) {
            case 0://wx
                // If WeChat is not installed, a toast is shown and nothing is shared.
                if (!CommonUtils.isWeixinAvilible(this)) {
                    ToastUtils.showToast(this, false, getResources().getString(R.string.no_installed_wechat));
                    return;
                }
                WechatShare wechatShare = new WechatShare(this, new InterfaceUtils.ShareListener() {
                    @Override
                    public void onShareDone(int errorCode) {
                        Log.e(TAG, "wx friend errorCode=" + errorCode);
                        // The activity closes only on error code 0; any other code leaves it open.
                        if (errorCode == 0) {
                            finish();
                        }
                    }
                });
                // false sends the image to a chat, while the timeline branch below passes true.
                wechatShare.shareImgMessage(false, sharePic);
                break;
            case 1://pengyouq
                if (!CommonUtils.isWeixinAvilible(this)) {
                    ToastUtils.showToast(this, false, getResources().getString(R.string.no_installed_wechat));
                    return;
                }
                WechatShare shareWX = new WechatShare(this, new InterfaceUtils.ShareListener() {
                    @Override
                    public void onShareDone(int errorCode) {
                        Log.e(TAG, "wx timeline errorCode=" + errorCode);
                        if (errorCode == 0) {
                            finish();
                        }
                    }
                });
                shareWX.shareImgMessage(true, sharePic);
                break;
            case 2:
                save();
                break;
        }

    }

    @Override
    public void shareWechat() {
        getSharePic(0);
    }

    @Override
    public void shareFrends() {
        getSharePic(1);
    }

    /**
     * An empty body here; a subclass may override it.
     */
    @Override
    public void shareUrl() {

    }

    @Override
    public void savePic() {
        getSharePic(2);
    }

    private void save() {
        // When the check returns false the method stops; onRequestPermissionsResult calls save
        // again once the grant with PERMISSION_WRITE_FILE_CODE comes back.
        if (!CommonUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE",
                PERMISSION_WRITE_FILE_CODE)) {
            return;
        }
        if (isDoing) {
            ToastUtils.showToast(this, false, getResources().getString(R.string.please_wait));
            return;
        }
        isDoing = true;
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                sharePic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();

                // mkdir creates only this one KeXin folder at the storage root. The millisecond
                // timestamp in the file name gives each save a new file unless two saves land in
                // the same millisecond.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/KeXin");
                if (!folder.exists()) {
                    folder.mkdir();
                }
                File imageFile = new File(folder, "kexin" + System.currentTimeMillis() + ".png");
                try {

                    FileOutputStream fos = new FileOutputStream(imageFile);
                    fos.write(bytes, 0, bytes.length);
                    fos.flush();
                    fos.close();
                    sharePic.recycle();

                    // The media scanner broadcast makes the new file appear in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(imageFile));
                    sendBroadcast(intent);
                    subscriber.onNext(true);
                } catch (Exception e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure, so a failed write never leaves save blocked.
                    isDoing = false;
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(SharePicAct.this, true, getResources().getString(R.string.save_failed));

                    }

                    @Override
                    public void onNext(Boolean isSaved) {
                        ToastUtils.showToast(SharePicAct.this, true, getResources().getString(R.string.save_success_to_pictures));
                    }
                });
    }


    @Override
    public void canel() {
        finish();
    }


    protected abstract View getSaveView();

    /**
     * Sizes a view that need not be attached to a window: EXACTLY specs force the given size, then
     * layout uses the measured size. For example, 720 by 1280 gives a 720x1280 view that is ready
     * to draw into a bitmap.
     */
    protected void layoutView(View v, int viewWidth, int viewHeight) {
        v.layout(0, 0, viewWidth, viewHeight);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * An empty hook for subclasses; nothing in this class calls it.
     */
    protected void hideBottomView() {

    }

    protected void showBottomView() {

    }

    @Override
    public void tipSm() {

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.e("rrt", "requestCode=======================" + requestCode);
        if (requestCode == PERMISSION_WRITE_FILE_CODE) {
            // Only the first result is checked, since a single permission is requested. A grant
            // retries save, a refusal shows a toast, and other request codes go to the default
            // Activity handling.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                save();
            } else {
                Toast.makeText(this, getResources().getString(R.string.refuse_write_permission), Toast.LENGTH_SHORT).show();

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }
}
