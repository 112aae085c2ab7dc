/*
 * Supplies pages for a full-screen viewer of goods media: an optional video page first, then one
 * zoomable image per path. instantiateItem inflates item_vapdialog for each page and picks the
 * player or the image by position. setPrimaryItem and destroyItem keep imgView and customJzvd
 * pointing at the page on screen and at the live player.
 */
package com.example.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.goods.R;
import com.example.goods.weight.CustomJzvd;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Viewer pager with the same page mapping as GdTopAdapter. Images are PhotoViews, and tapping one
 * closes the activity.
 */
public class GdVPAdapter extends PagerAdapter {
    /**
     * Set when the video page is built and cleared when that page is destroyed; it stays null when
     * there is no video.
     */
    private CustomJzvd customJzvd;
    private Context context;
    private List<String> pathes;
    private String videoString;
    /**
     * Holds the last page built or made primary.
     */
    private View imgView;
    /**
     * The page the viewer was opened on. The video autoplays only when this is 0.
     */
    private int startPosition;

    public GdVPAdapter(Context context, List<String> pathes, String videoString, int startPosition) {
        this.context = context;
        this.pathes = pathes;
        this.videoString = videoString;
        this.startPosition = startPosition;
    }

    public View getImgView() {
        return imgView;
    }

    @Override
    public int getCount() {
        // One extra page for the video: 3 paths with a video give 4 pages, and without one they
        // give 3.
        if (TextUtils.isEmpty(videoString))
            return pathes.size();
        else
            return pathes.size() + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are returned as their own root views, so comparing identity is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Overwrites imgView with this new page, which may be a neighbour of the one on screen;
        // setPrimaryItem sets it again for the current page.
        imgView = LayoutInflater.from(context).inflate(R.layout.item_vapdialog, null, false);
        // The image branch covers every page when there is no video, or every page after the video
        // page.
        if (TextUtils.isEmpty(videoString) || position != 0) {
            imgView.findViewById(R.id.gd_top_cjd).setVisibility(View.GONE);
            // With a video the images shift by one, so page 2 loads pathes.get(1). Glide shows the
            // placeholder drawable while loading and on error.
            if (!TextUtils.isEmpty(videoString))
                Glide.with(context).load(pathes.get(position - 1)).error(R.drawable.icon_goods_placeholder).placeholder(R.drawable.icon_goods_placeholder).into((PhotoView) imgView.findViewById(R.id.gd_top_img));
            else
                Glide.with(context).load(pathes.get(position)).error(R.drawable.icon_goods_placeholder).placeholder(R.drawable.icon_goods_placeholder).into((PhotoView) imgView.findViewById(R.id.gd_top_img));
            // context must be an Activity for this cast.
            imgView.findViewById(R.id.gd_top_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        } else {
            customJzvd = imgView.findViewById(R.id.gd_top_cjd);
            customJzvd.setUp(videoString, "");
            // Starts playback only if the viewer was opened on the video page itself.
            if (startPosition == 0) {
                customJzvd.startVideo();
            }
            // On the video page only the player is shown: no fullscreen button and no image.
            customJzvd.fullscreenButton.setVisibility(View.GONE);
            imgView.findViewById(R.id.gd_top_img).setVisibility(View.GONE);
        }
        container.addView(imgView);
        return imgView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // getImgView gives the page on screen, which the viewer saves.
        imgView = (View) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The player reference is cleared when the video page leaves the pager.
        if (!TextUtils.isEmpty(videoString) && position == 0) {
            customJzvd = null;
        }
        // Removing the page view matches the addView in instantiateItem.
        container.removeView((View) object);
    }

    public CustomJzvd getCustomJzvd() {
        return customJzvd;
    }

    public void setCustomJzvd(CustomJzvd customJzvd) {
        this.customJzvd = customJzvd;
    }
}
