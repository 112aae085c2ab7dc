/*
 * Shrinks the image behind a content Uri and writes it as a JPEG file under the app cache.
 * compressToFile reads the image three times: once for its size, once to decode it with a
 * power-of-two sample size, and once for its EXIF orientation. A Matrix then scales the bitmap to
 * fit the limits and rotates it upright before it is saved. Builder sets the limits and quality on
 * one helper instance, and build returns that same instance.
 */
package com.lanrolio.kexin.utils.compressutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩：按最大宽高等比缩小（按 EXIF 摆正方向），再以 quality 存成 jpg 放到缓存目录。
 * getDefault 为 720x960、quality 80。
 */
public class CompressHelper {

    private final Context context;
    private float maxWidth = 720f;
    private float maxHeight = 960f;
    private int quality = 80;

    private CompressHelper(Context context) {
        // Keeping the application context means the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /**
     * 压缩 uri 指向的图片，返回压缩后的文件；读不出图片时抛 IOException
     */
    public File compressToFile(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("uri is null");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in. They stay
        // non-positive when the stream holds no image.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + uri);
        }
        int sample = 1;
        // The sample size doubles only while both halved sides still reach their limits, so the
        // decoded image is never smaller than the box. For example, 4000x3000 against 720x960
        // stops at 2, because 3000/4 = 750 is under 960.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        // Each read opens a new stream because decoding consumes the previous one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("decode failed: " + uri);
        }
        int degree = 0;
        // A missing or unreadable EXIF block is swallowed and leaves the rotation at 0.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            }
        } catch (Exception ignored) {
        }
        // Continuing the example, 2000x1500 gives min(0.36, 0.64) = 0.36, so the result is
        // 720x540. The scale is capped at 1, so small images are never enlarged.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f || degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degree);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source bitmap itself, and recycling it then would
            // destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // The time plus the Uri hash keeps file names apart across calls. The caller owns the
        // returned file.
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // The bitmap is recycled even when writing fails, and the IOException still reaches
            // the caller.
            bitmap.recycle();
        }
        return file;
    }

    public static class Builder {
        /**
         * The setters write straight into this helper, so changes made after build also affect the
         * returned object.
         */
        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
