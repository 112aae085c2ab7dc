/*
 * Supplies images for Html.fromHtml. Each img source gets an empty placeholder drawable at once,
 * and Glide fills it in later. When a picture arrives it is scaled to the TextView's line height
 * and put into the placeholder. The text is then set again so the layout picks up the new size.
 */
package com.lanrolio.kexin.utils.compressutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的网络图片加载：先返回空的占位，Glide 加载完后按文字行高等比缩放，再刷新 TextView
 */
public class URLImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public URLImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The holder starts with zero bounds, so an image that has not loaded takes no room in the
        // line.
        final UrlDrawable holder = new UrlDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int height = textView.getLineHeight();
                // Clamped to 1 because drawables without a size report -1 here, and the width is
                // divided by it. An image 200x100 on a 40px line becomes 80x40.
                int intrinsicHeight = Math.max(resource.getIntrinsicHeight(), 1);
                int width = resource.getIntrinsicWidth() * height / intrinsicHeight;
                resource.setBounds(0, 0, width, height);
                holder.drawable = resource;
                holder.setBounds(0, 0, width, height);
                // Setting the same text again re-runs layout. Without it, the span keeps the old
                // zero size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    private static class UrlDrawable extends LevelListDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
