/*
 * Static helpers that start Glide image loads into an ImageView. Each method builds RequestOptions
 * with placeholder and error images, passes the model (a URL string, a Drawable or a resource id)
 * to Glide.with(context).load, and ends with into, which ties the request to that context's
 * lifecycle. Some variants add a RequestListener, some a fixed override size, and some a center
 * crop that covers both static bitmaps and animated WebP frames. No state is kept between calls.
 * loadOneTimeGif loads into its own target so it can play a GIF a single time.
 */
package com.lanrolio.kexin.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.Animatable2Compat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.base.R;

/**
 * Glide 图片加载工具
 */
public class GlideUtils {

    //网络图片
    public static void loadImageView(Context mContext, String url, ImageView mImageView) {
        // A null context or view returns at once, so no load is started without a context or a
        // target view.
        if (null == mContext || null == mImageView) {
            return;
        }
        // The same placeholder doubles as the error image, so a failed load leaves the placeholder
        // visible.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_place_holder)
                .error(R.drawable.icon_place_holder);
        Glide.with(mContext)
                .load(url)
                .apply(mRequestOptions)
                .into(mImageView);
    }

    public static void loadImageView(Context mContext, String url, ImageView mImageView,
                                     int placeImageId) {
        if (null == mContext || null == mImageView) return;
        // Glide refuses to start a load for a destroyed Activity, so the request is skipped when
        // isDestroyed reports true. Other Context types skip this check.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isDestroyed()) return;
        }
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(placeImageId)
                .error(placeImageId);
        Glide.with(mContext)
                .load(url)
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * The listener is attached before into, so it hears this load's success or failure. Its
     * boolean return decides whether Glide still sets the result on the view.
     */
    public static void loadImageView(Context mContext, String url, ImageView mImageView, int placeImageId, RequestListener<Drawable> listener) {
        if (null == mContext || null == mImageView) return;
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isDestroyed()) return;
        }
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(placeImageId)
                .error(placeImageId);
        Glide.with(mContext)
                .load(url)
                .listener(listener)
                .apply(mRequestOptions)
                .into(mImageView);
    }

    //本地图片
    public static void loadImageView(Context mContext, Drawable drawable, ImageView mImageView) {
        // The Drawable is loaded as the model itself, with the same placeholder and null checks as
        // the URL overload.
        if (null == mContext || null == mImageView) return;
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_place_holder)
                .error(R.drawable.icon_place_holder);
        Glide.with(mContext)
                .load(drawable)
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * The placeholder is given as a Drawable rather than a resource id, and it also serves as the
     * error image.
     */
    public static void loadImageView(Context mContext, Drawable drawable, ImageView mImageView, Drawable placeDrawable) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(placeDrawable)
                .error(placeDrawable);
        Glide.with(mContext)
                .load(drawable)
                .apply(mRequestOptions)
                .into(mImageView);
    }


    //适合网络图片的 动态 宽和高
    public static void loadImageViewMoreSize(Context mContext, String url, ImageView mImageView, int withd, int hight) {
        // override sizes the decoded image for the given width and height in pixels instead of the
        // ImageView's measured bounds, e.g. 200 and 100 decode for a 200x100 area.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_place_holder)
                .error(R.drawable.icon_place_holder);
        Glide.with(mContext)
                .load(url)
                .apply(mRequestOptions)
                .override(withd, hight)
                .into(mImageView);
    }

    /**
     * Same as the sized overload above, but the caller picks the placeholder and error image.
     */
    public static void loadImageViewMoreSize(Context mContext, String url, ImageView mImageView, int withd, int hight, int placeImageId) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(placeImageId)
                .error(placeImageId);
        Glide.with(mContext)
                .load(url)
                .apply(mRequestOptions)
                .override(withd, hight)
                .into(mImageView);
    }

    /**
     * The crop is applied twice. optionalTransform(centerCrop) covers plain bitmaps, and
     * WebpDrawableTransformation wraps the same crop so animated WebP frames are cropped too. The
     * optional forms ignore resource types that have no matching transformation instead of
     * failing.
     */
    public static void loadImageViewWebp(Context mContext, String url, ImageView mImageView, int withd, int hight) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place_holder)
                .error(R.drawable.icon_place_holder);
        // One CenterCrop instance is shared by both transformations, so static and animated
        // results crop the same way.
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .optionalTransform(centerCrop)
                .override(withd, hight)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(mImageView);
    }

    public static void loadImageViewWebp(Context mContext, String url, ImageView mImageView, int withd, int hight, int placeImageId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeImageId)
                .error(placeImageId);
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .optionalTransform(centerCrop)
                .override(withd, hight)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(mImageView);
    }

    /**
     * Loads a drawable resource id instead of a URL, with the same crop, override size and
     * caller-chosen placeholder.
     */
    public static void loadImageViewWebp(Context mContext, int resourceId, ImageView mImageView, int withd, int hight, int placeImageId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeImageId)
                .error(placeImageId);
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(mContext)
                .load(resourceId)
                .apply(options)
                .optionalTransform(centerCrop)
                .override(withd, hight)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(mImageView);
    }

    /**
     * Without override, the crop targets the ImageView's own size once Glide has measured it.
     */
    public static void loadImageViewWebp(Context mContext, String url, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place_holder)
                .error(R.drawable.icon_place_holder);
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(mImageView);
    }









    /**
     * Placeholder and error image are separate arguments here, so loading and failure can show
     * different drawables.
     */
    public static void loadImageView(Context mContext, String url, int placeholder, int errorResId, ImageView mImageView) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(errorResId);

        Glide.with(mContext)
                .load(url)
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * The capture preview drawable serves as both placeholder and error image. The listener is
     * attached before into, so it sees this request's outcome.
     */
    @SuppressLint("CheckResult")
    public static void loadImageView(Context mContext, String url, ImageView mImageView, RequestListener<Drawable> requestListener) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.drawable.capture_preview_finish)
                .placeholder(R.drawable.capture_preview_finish);

        Glide.with(mContext)
                .load(url)
                .listener(requestListener)
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * @param requestListener 图片加载监听
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView ivImg, RequestListener<Drawable>
            requestListener) {
        // Same options and listener order as the overload above, under a different name.
        RequestOptions mResOptions = new RequestOptions()
                .error(R.drawable.capture_preview_finish)
                .placeholder(R.drawable.capture_preview_finish);
        Glide.with(mContext).load(imageUrl).listener(requestListener).apply(mResOptions).into(ivImg);
    }

    public static void loadImageWithHolder(Context mContext, String imageUrl, ImageView ivImg) {
        // Only an error image is set, so no placeholder drawable is given for the loading period.
        RequestOptions mResOptions = new RequestOptions()
                .error(R.drawable.capture_preview_finish);
        Glide.with(mContext).load(imageUrl).apply(mResOptions).into(ivImg);
    }

    public static void loadImageWithoutHolder(Context mContext, String imageUrl, ImageView ivImg) {
        // A null or empty URL skips the load entirely, so the view keeps its current image and no
        // error image appears.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(imageUrl).into(ivImg);
        }
    }

    /**
     * Callback pair with one method for a finished load and one for a failed load.
     */
    public interface IImageListener {
        void loadReady();

        void loadFailed();
    }

    public static void loadOneTimeGif(final Context reactContext, Object model, final ImageView
            imageView, Animatable2Compat.AnimationCallback animationCallback) {
        if (null == reactContext || null == imageView) return;
        // The load goes into an anonymous SimpleTarget rather than the view, so the view gets the
        // drawable only through onResourceReady. RESOURCE disk caching stores the decoded resource
        // rather than the source data.
        Glide.with(reactContext)
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only a GifDrawable is handled. Any other result is dropped and the view
                        // stays unchanged.
                        if (resource instanceof GifDrawable) {
                            final GifDrawable gifDrawable = (GifDrawable) resource;
                            // A loop count of 1 makes the animation play once, so it ends and
                            // onAnimationEnd fires.
                            gifDrawable.setLoopCount(1);
                            imageView.setImageDrawable(resource);
                            gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    // The caller's callback hears the end first. Then every
                                    // callback on this drawable is cleared, so a replay does not
                                    // notify it again.
                                    animationCallback.onAnimationEnd(drawable);
                                    gifDrawable.clearAnimationCallbacks();
                                }
                            });
                            // start comes after the callback is registered, so the end of this
                            // playback is observed.
                            gifDrawable.start();
                        }
                    }
                });
    }
}
