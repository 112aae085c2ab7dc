/*
 * Helpers that turn files and bitmaps into the byte arrays and thumbnails a share message carries.
 * readFromFile reads a byte range, extractThumbNail decodes a downsampled and optionally
 * center-cropped bitmap, and compressImage2ByteArray encodes a bitmap as JPEG. The two file
 * readers report failure as null rather than by throwing.
 */
package com.lanrolio.kexin.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;

/**
 * File and bitmap helpers for the WeChat share messages.
 */
public class WxUtil {

    /**
     * Reads len bytes from offset; len -1 reads to the end. Null when the file cannot be read.
     */
    public static byte[] readFromFile(String fileName, int offset, int len) {
        if (fileName == null) {
            return null;
        }
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        if (len == -1) {
            len = (int) file.length();
        }
        // The range must lie inside the file. With a 100-byte file, offset 90 and len 20 is
        // rejected, and len -1 becomes 100, so only offset 0 passes; an empty file with len -1
        // gives len 0 and returns null.
        if (offset < 0 || len <= 0 || offset + len > (int) file.length()) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(fileName, "r")) {
            byte[] b = new byte[len];
            in.seek(offset);
            in.readFully(b);
            return b;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the image file scaled down near width x height; with crop it is cut to exactly that
     * size from the middle.
     */
    public static Bitmap extractThumbNail(String path, int height, int width, boolean crop) {
        // Takes height before width; a null path or a non-positive size returns null before the
        // file is touched.
        if (path == null || height <= 0 || width <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        double scaleX = options.outWidth / (double) width;
        double scaleY = options.outHeight / (double) height;
        // Crop takes the smaller ratio, so the decode stays at least as large as the target on one
        // side for cutting; without crop, the larger ratio fits the whole image inside. Example:
        // source 1600x1200 with target 300x300 gives ratios 5.33 and 4, so crop uses sample 4 and
        // no-crop uses 5.
        int sample = (int) (crop ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY));
        options.inSampleSize = Math.max(1, sample);
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        if (bm == null || !crop) {
            return bm;
        }
        // Scales the decode so it covers the target. For a 400x300 decode and a 300x300 target,
        // scale is 1, the size is unchanged, and the crop starts at (50, 0).
        double scale = Math.max(width / (double) bm.getWidth(), height / (double) bm.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bm, Math.max(width, (int) (bm.getWidth() * scale)), Math.max(height, (int) (bm.getHeight() * scale)), true);
        Bitmap cropped = Bitmap.createBitmap(scaled, (scaled.getWidth() - width) / 2, (scaled.getHeight() - height) / 2, width, height);
        // createScaledBitmap can hand back bm itself when no size change is needed, so bm is
        // recycled only when it is a separate bitmap.
        if (scaled != bm) {
            bm.recycle();
        }
        return cropped;
    }

    public static byte[] compressImage2ByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 85. The bytes are taken before recycling, so when needRecycle is true the caller
        // must not use bmp afterwards.
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
