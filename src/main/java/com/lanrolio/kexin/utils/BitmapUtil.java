/*
 * Two blocking image helpers. saveImageToGallery writes a bitmap as a JPEG under the public
 * Pictures directory and asks the media scanner to index it. returnBitmap downloads an image from
 * a URL and decodes it. Both fail quietly: the save skips its callback, and the download returns
 * null.
 */
package com.lanrolio.kexin.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片保存、加载
 */
public class BitmapUtil {

    public interface SaveGalleryListener {
        void saveComplete();
    }

    /**
     * 把图片存成 jpg 放进相册（Pictures/keXin），并通知媒体库；isRecycle 为 true 时存完回收 bitmap。
     * 存成功后回调 saveComplete。
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean isRecycle, SaveGalleryListener listener) {
        if (context == null || bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "keXin");
        // If mkdirs fails, the failure appears as the IOException from opening the file below.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds, so each save normally gets a new file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality. try-with-resources closes the stream even when the
            // write fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // Runs in finally, so recycling happens whether or not the write failed. When
            // isRecycle is true, the caller must not use the bitmap afterwards.
            if (isRecycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // Reached only after a successful write, because the catch returns early. The broadcast
        // makes the new file show up in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (listener != null) {
            listener.saveComplete();
        }
    }

    /**
     * 从网络地址读取图片（耗时，不要在主线程调用）；读不到时返回 null
     */
    public static Bitmap returnBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream in = connection.getInputStream()) {
                // decodeStream gives null for data it cannot decode, so null means either a
                // network failure or a response that is not an image.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including after the return above.
                connection.disconnect();
            }
        }
    }
}
