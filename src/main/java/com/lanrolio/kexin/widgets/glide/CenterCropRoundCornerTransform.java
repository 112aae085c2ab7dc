/*
 * Glide bitmap transformation that center-crops the source to the requested output size and then
 * rounds its corners with a fixed pixel radius. equals, hashCode and the disk cache key all depend
 * on the radius alone, so Glide treats two instances with the same radius as the same
 * transformation and reuses cached results.
 */
package com.lanrolio.kexin.widgets.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 居中裁剪后切圆角，圆角半径以像素给出。
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the radius applies to the final outWidth x outHeight bitmap, so a
        // 20 px radius stays 20 px whatever the source size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return CenterCropRoundCornerTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((CenterCropRoundCornerTransform.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
