/*
 * Static Android helpers. They hold an unread-message flag pushed to one listener, check runtime
 * permissions, look up MAC addresses, read a manifest flavor, render views to bitmaps, composite
 * watermarks, copy text with a toast and match phone numbers. downloadWaterImg fetches an image on
 * an IO thread, overlays a bitmap with createWaterMaskImage on the main thread, and passes the
 * result to saveBitmap, which requests storage permission if needed before saving.
 * downloadWatermarkVideo downloads to external storage behind a progress dialog and hands the file
 * to a video watermark step.
 */
package com.lanrolio.kexin.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import welrevel.ffmpegcldemo.FileUtil;

import com.example.base.R;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.dialog.ProgressDialog;
import com.lanrolio.kexin.http.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.List;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Only one listener is kept; setting another one replaces the previous one.
     */
    private static MessageChageListener messageChageListener;

    /**
     * These are the permissions saveBitmap requires. Its grant callback compares this array's
     * length with the number of permissions granted.
     */
    private static String[] permissionsArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};



    /**
     * Remembers the last flag value so that a listener registered later receives it immediately.
     */
    public static boolean hasUnreadMessageFlag;
    public static void haveUnreadMessage(boolean flag){
        hasUnreadMessageFlag = flag;
        if (messageChageListener != null) {
            messageChageListener.haveUnreadMessage(flag);
        }
    }

    public static void setMessageChageListener(MessageChageListener listener){
        // The new listener is called right away with the current flag, so it must not be null.
        messageChageListener = listener;
        messageChageListener.haveUnreadMessage(hasUnreadMessageFlag);
    }

    //检查权限，未授予时发起申请
    public static boolean checkSelfPermission(Activity activity, String permission,int requestCode) {
        Log.e("rrt","build.sdk= "+Build.VERSION.SDK+","+Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity,permission) != PackageManager.PERMISSION_GRANTED ) {
                ActivityCompat.requestPermissions(activity,new String[] { permission },requestCode);
                return false;
            }else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 获取蓝牙MAC地址
     */
    @SuppressLint("MissingPermission")
    public static String getBluetoothMac() {
        return BluetoothAdapter.getDefaultAdapter().getAddress();
    }

    /**
     * 获取WiFi MAC地址
     */
    public static String getWifiMac(Context context) {
        // The WifiManager value is tried first. If it is null or empty, the first line of the
        // wlan0 address file read through a shell cat is trimmed and used. If both give nothing,
        // the original null or empty value is returned.
        String wifiMac = getLocalMacAddress(context);
        if(!TextUtils.isEmpty(wifiMac)) {
            return wifiMac;
        }

        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // The loop stops at the first non-null line. If the first read is null, the loop ends
            // and wifiMac is left unchanged.
            for (; null != macSerial; ) {
                macSerial = input.readLine();
                if (macSerial != null) {
                    wifiMac = macSerial.trim();// 去空格
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wifiMac;
    }

    public static String getLocalMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // When there is no connection info the method returns null, and getWifiMac then takes its
        // fallback path.
        if (null == info) {
            return null;
        }
        return info.getMacAddress();
    }

    /**
     * 获取manifest中的 渠道信息
     */
    public static String getAppFlavor(Application application) {
        // "KeXin" is returned when the lookup throws, for example when metaData is null. If the
        // "flavor" key is missing, null is returned, while Constants.FLAVOR is updated only for a
        // non-null value.
        String appFloavor = "KeXin";
        try {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                appFloavor = appInfo.metaData.getString("flavor");
                if ( appFloavor != null) {
                    Constants.FLAVOR = appFloavor;
                }
            }
        } catch (Exception e) {
            Log.e("getAppFloavor",""+e.getMessage());
        }
        return appFloavor;
    }

    /**
     * view转成bitmap
     */
    public static Bitmap loadBitmapFromView(View scrollView) {
        // Draws the view into a new ARGB_8888 bitmap the size of its current width and height,
        // over a white fill. The layout call places the view at the origin with that size before
        // drawing. A zero width or height makes createBitmap throw.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);// 设置我们想要获取的Bitmap的质量要求。这里我们设置为不压缩
        int w = scrollView.getWidth();
        int h = scrollView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 需要创建一个Bitmap对象，将ScrollView中的View都绘制在他上面。
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.layout(0, 0, w, h);// 手动控制宽高
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * view转成bitmap
     */
    public static Bitmap loadAlphaBitmapFromView(View scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);// 设置我们想要获取的Bitmap的质量要求。这里我们设置为不压缩
        int w = scrollView.getWidth();
        int h = scrollView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 需要创建一个Bitmap对象，将ScrollView中的View都绘制在他上面。
        Canvas canvas = new Canvas(bitmap);
        scrollView.layout(0, 0, w, h);// 手动控制宽高
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * view转成bitmap
     */
    public static Bitmap loadBitmapFromView(View scrollView, int backColor) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);// 设置我们想要获取的Bitmap的质量要求。这里我们设置为不压缩
        scrollView.setDrawingCacheBackgroundColor(backColor);
        int w = scrollView.getWidth();
        int h = scrollView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 需要创建一个Bitmap对象，将ScrollView中的View都绘制在他上面。
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        scrollView.layout(0, 0, w, h);// 手动控制宽高
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 合成
     */
    public static Bitmap createWaterMaskImage(Bitmap BackBitmap,
                                              Bitmap FrontBitmap) {
        // Draws FrontBitmap unscaled over a copy of BackBitmap in ARGB_4444 format, placing it 5
        // px from the right edge and 17 px from the bottom. For example, a 1080x1920 back with a
        // 200x100 front puts the front's top-left corner at (875, 1803).
        int BackBitmap_width = BackBitmap.getWidth();
        int BackBitmap_height = BackBitmap.getHeight();

        int FrontBitmap_width = FrontBitmap.getWidth();
        int FrontBitmap_height = FrontBitmap.getHeight();

        Bitmap tempBitmap = Bitmap.createBitmap(BackBitmap_width,
                BackBitmap_height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawBitmap(BackBitmap, 0, 0, null);
        Matrix matrix = new Matrix();
        matrix.postScale(1, 1); // 长和宽放大缩小的比例
        matrix.postTranslate(BackBitmap_width * 1.0f - FrontBitmap_width
                * 1.0f - 5, BackBitmap_height - FrontBitmap_height * 1.0f - 17);
        canvas.drawBitmap(FrontBitmap, matrix, null);
        canvas.save();
        canvas.restore();
        return tempBitmap;

    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Returns true as soon as an installed package name equals the name checked below. It
        // returns false when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;

    }

    /*
    复制
     */
    public static void copySomething(Context mActivity, String type, String something) {
        // Puts the text on the clipboard with an empty label and then shows the fixed success
        // string resource.
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("", something);
        //把clip对象放在剪贴板中
        cmb.setPrimaryClip(clipData);
        ToastUtils.showToast(mActivity, true, mActivity.getResources().getString(R.string.adresscopy_scuess));
    }

    /**
     * Same as the three-argument overload, but the toast shows the caller's msg instead of the
     * string resource.
     */
    public static void copySomething(Context mActivity, String type, String something, String msg) {
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("", something);
        //把clip对象放在剪贴板中
        cmb.setPrimaryClip(clipData);
        ToastUtils.showToast(mActivity, true, msg);
    }

    /**
     * 复制
     */
    public static void copyContent(Context mActivity, String type, String something) {
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("", something);
        //把clip对象放在剪贴板中
        cmb.setPrimaryClip(clipData);
        ToastUtils.showToast(mActivity, true, "复制成功");
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Pattern.matches needs the whole string to match: 11 digits with 1 first. For example,
        // "12345678901" passes, while a leading "+" or any spaces make it fail.
        final String REGEX_PHONE_NUMBER = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        Pattern p = Pattern.compile(REGEX_PHONE_NUMBER);
        return Pattern.matches(REGEX_PHONE_NUMBER, phoneNumber);
    }


    /**
     * 下载视频并添加水印
     */
    public static void downloadWatermarkVideo(Activity activity, String srcUrl, ProgressDialog.OnLoadingListener onLoadingListener, Integer width, Integer height, Handler mHandler) {
        // The video is saved under external storage in a "keXin" folder, named with the current
        // milliseconds plus ".mp4" so that repeated downloads do not collide.
        File fileDir = new File(Environment.getExternalStorageDirectory(), "keXin");
        if (!fileDir.exists()) {
            // mkdir creates only the last folder level, so the storage root must already exist.
            fileDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".mp4";
        File videoFile = new File(fileDir, fileName);
        String path = videoFile.getPath();
        Log.e("下载视频路径：", path);

        ProgressDialog.showLoading(activity, "下载中", false, onLoadingListener);
        // Progress updates go to the dialog. On success the dialog text switches to processing and
        // the file goes to addImagemark along with the size and mHandler. On failure or cancel the
        // dialog is dismissed and the partial file is deleted.
        DownloadUtils.get().download(srcUrl, path, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloading(String filepath, int progress) {
                ProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadSuccess(String filepath) {
                Log.e("下载视频成功：", filepath);

                // The folder is checked again inside the callback in case it was removed while the
                // download ran.
                File fileDir = new File(Environment.getExternalStorageDirectory(), "keXin");
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }

                // The watermark image path is FileUtil.getPath() with "wartermark.png" appended
                // directly, so that path must end with a separator.
                String targetPath = FileUtil.getPath()+ "wartermark.png";
                ProgressDialog.setMessageText("处理中");
                welrevel.ffmpegcldemo.VideoUtils.addImagemark(videoFile, targetPath , width, height, mHandler);
            }

            @Override
            public void onDownloadFailed(String filepath, Exception e) {
                ProgressDialog.dismissLoading();
                ToastUtils.showToast(activity, true, "下载失败");
                videoFile.delete();
            }

            @Override
            public void onDownloadCancel(String filepath) {
                ProgressDialog.dismissLoading();
                videoFile.delete();
            }
        });
    }

    /**
     * 给图片加水印并保存
     */
    public static void downloadWaterImg(Activity activity, String srcUrl, Bitmap targetImg) {
        // The image is fetched on an IO thread. A null result is turned into an error, so the
        // main-thread observer either composites and saves the image or shows the failure toast.
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = BitmapUtil.returnBitmap(srcUrl);
                if (bitmap == null) {
                    // A plain Throwable is enough here because onError only needs a failure signal
                    // to show its toast.
                    emitter.onError(new Throwable());
                } else {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                }
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // targetImg is drawn in the bottom-right corner of the downloaded image,
                        // and saveBitmap then handles permission and the gallery save.
                        Bitmap bitmapImg = CommonUtils.createWaterMaskImage(bitmap, targetImg);
                        CommonUtils.saveBitmap(activity, bitmapImg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(false, "保存失败");
                    }
                });
    }

    /**
     * 保存bitmap
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // Without storage permission, a request is made first, and the image is saved only if
        // every permission in permissionsArray comes back granted. A denial does nothing. With
        // permission already held, the image is saved directly, and a toast is shown when saving
        // completes.
        if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
            PermissionUtils.requestRuntimePermission(context, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(List<String> permission) {
                    // The counts are compared so that the save runs only when the whole array was
                    // granted, not just part of it.
                    if (permissionsArray.length == permission.size()) {
                        BitmapUtil.saveImageToGallery(context, bitmap, false, new BitmapUtil.SaveGalleryListener() {

                            @Override
                            public void saveComplete() {
                                ToastUtils.showToast(true,"保存成功");
                            }
                        });
                    }
                }

                @Override
                public void onPermissionDenied(List<String> permission) {

                }
            }, permissionsArray);
        } else {
            BitmapUtil.saveImageToGallery(context, bitmap, false, new BitmapUtil.SaveGalleryListener() {
                @Override
                public void saveComplete() {
                    ToastUtils.showToast(true,"保存成功");
                }
            });
        }
    }

    /*
	 * 通知相册更新
	 */
    public static void notiVideoToAlbum(Context context, File videoFile) {
        // Broadcasts a media-scanner intent with the file's URI so the gallery indexes the video.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(videoFile));
        context.sendBroadcast(intent);
    }

}
