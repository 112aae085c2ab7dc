/*
 * Lets the media picker's ImageEngine load images through Glide. Thumbnails, including GIF
 * thumbnails, are decoded as still bitmaps, cropped to a square of the requested size and shown
 * with the given placeholder. Full images keep their aspect ratio with fitCenter and get high
 * priority, and only loadGifImage decodes frames for animation. Each request goes through
 * Glide.with(context), so it follows that context's lifecycle.
 */
package com.lanrolio.kexin.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideLoadEngine implements ImageEngine {

    public GlideLoadEngine() {
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a single still image, and centerCrop fills the resize-by-resize square,
        // cutting off whatever overflows.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize,resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }


    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This is the same request as loadThumbnail, so a GIF thumbnail shows one still frame
        // instead of animating.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize,resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter scales the whole image to fit within resizeX by resizeY, keeping its
        // proportions, and HIGH priority puts it ahead of normal-priority loads.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes the GIF's frames so the view can animate it, at the same size and fit as
        // loadImage.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Reports animated GIF support, which matches the asGif decoding in loadGifImage.
        return true;
    }

}
