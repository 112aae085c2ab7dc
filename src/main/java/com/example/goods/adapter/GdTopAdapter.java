/*
 * A PagerAdapter for the top media of a goods page. When videoString is set, page 0 holds a
 * CustomJzvd player and the images follow it; otherwise only images are shown. adapterStatus is
 * shared by the player callbacks, the play and close buttons, startPlay and outside callers
 * through setNoPlay and the getter and setter. It decides whether a recreated video page starts
 * playing again. Every page opens GdVPAct at its own position when tapped.
 */
package com.example.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.goods.R;
import com.example.goods.activity.GdVPAct;
import com.example.goods.weight.CustomJzvd;
import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class GdTopAdapter extends PagerAdapter {
    /**
     * Holds only the video page's player; destroyItem clears it when page 0 is destroyed.
     */
    private CustomJzvd customJzvd;
    private Context context;
    private List<String> pathes;
    private String videoString;
    /**
     * Play and close buttons of the video page. These two views toggle opposite to each other.
     */
    private View play;
    private View close;
    /**
     * -1 means playback not yet decided. 0 is set when playback starts, 2 when it is stopped, and
     * 1 comes from player state 5. The value survives page destruction, so startPlay can resume on
     * recreation.
     */
    private int adapterStatus = -1;

    public GdTopAdapter(Context context, List<String> pathes, String videoString) {
        this.context = context;
        this.pathes = pathes;
        this.videoString = videoString;
    }

    @Override
    public int getCount() {
        // The video takes an extra leading page; 3 images plus a video give 4 pages.
        if (TextUtils.isEmpty(videoString))
            return pathes.size();
        else
            return pathes.size()+1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_gd_top, null, false);
        if (TextUtils.isEmpty(videoString) || position != 0) {
            view.findViewById(R.id.gd_top_cjd).setVisibility(View.GONE);
            view.findViewById(R.id.gd_close).setVisibility(View.GONE);
            view.findViewById(R.id.gd_play).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(videoString)) {
                // With a video at page 0, image pages are shifted by one, so page 2 shows
                // pathes[1].
                Glide.with(context).load(pathes.get(position - 1)).error(R.drawable.icon_goods_placeholder).placeholder(R.drawable.icon_goods_placeholder).into((ImageView) view.findViewById(R.id.gd_top_img));
            } else {
                Glide.with(context).load(pathes.get(position)).error(R.drawable.icon_goods_placeholder).placeholder(R.drawable.icon_goods_placeholder).into((ImageView) view.findViewById(R.id.gd_top_img));
            }
        } else {
            customJzvd = view.findViewById(R.id.gd_top_cjd);
            customJzvd.setUp(videoString, "");
            customJzvd.setClick(new CustomJzvd.onJzvdAllClick() {
                @Override
                public void changState(int state) {
                    // Only player states 4 and 5 change the status; other states leave it as it
                    // is.
                    switch (state) {
                        case 4:
                            adapterStatus = 0;
                            break;
                        case 5:
                            adapterStatus = 1;
                            break;
                    }
                }

                @Override
                public void UIChange() {
                    view.findViewById(R.id.gd_play).setVisibility(View.GONE);
                    view.findViewById(R.id.gd_close).setVisibility(View.VISIBLE);
                }
            });
            // The fullscreen button opens the viewer at index 0, the video page.
            customJzvd.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GdVPAct.toActivity(context, (ArrayList<String>) pathes, videoString, 0);
                }
            });
            play = view.findViewById(R.id.gd_play);
            close = view.findViewById(R.id.gd_close);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customJzvd.startVideo();
                    adapterStatus = 0;
                    view.findViewById(R.id.gd_play).setVisibility(View.GONE);
                    view.findViewById(R.id.gd_close).setVisibility(View.VISIBLE);
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JzvdStd.releaseAllVideos();
                    adapterStatus = 2;
                    view.findViewById(R.id.gd_close).setVisibility(View.GONE);
                    view.findViewById(R.id.gd_play).setVisibility(View.VISIBLE);
                }
            });
            SystemUtil.addStatusHeightMargin(view.findViewById(R.id.gd_close));
            // Called after the buttons are bound, because its else branch toggles their
            // visibility.
            startPlay(view);
            // The first image doubles as the video thumbnail when any image exists.
            if (pathes != null && pathes.size() > 0) {
                Glide.with(context).load(pathes.get(0)).error(R.drawable.icon_goods_placeholder).placeholder(R.drawable.icon_goods_placeholder).into(customJzvd.thumbImageView);
            }
            view.findViewById(R.id.gd_top_img).setVisibility(View.GONE);
        }
        container.addView(view);
        // The cast requires pathes to be an ArrayList at runtime, or the tap throws
        // ClassCastException.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GdVPAct.toActivity(context, (ArrayList<String>) pathes, videoString, position);
            }
        });
        return view;
    }

    /**
     * Autoplays only on the first build over a network whose type string is "WIFI". It restarts on
     * any network if playback was running (status 0). Otherwise it shows the play button and
     * records the stopped state 2.
     */
    private void startPlay(View view) {
        if (NetUtil.getNetworkType(context).equals("WIFI") && adapterStatus == -1) {
            adapterStatus = 0;
            ((CustomJzvd) view.findViewById(R.id.gd_top_cjd)).startVideo();
        } else if (adapterStatus == 0) {
            ((CustomJzvd) view.findViewById(R.id.gd_top_cjd)).startVideo();
        } else {
            adapterStatus = 2;
            view.findViewById(R.id.gd_play).setVisibility(View.VISIBLE);
            view.findViewById(R.id.gd_close).setVisibility(View.GONE);
        }
    }

    /**
     * Only resets the buttons and status; it does not stop the player itself.
     */
    public void setNoPlay() {
        if (play != null)
            play.setVisibility(View.VISIBLE);
        if (close != null)
            close.setVisibility(View.GONE);
        adapterStatus = 2;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // References are cleared only for the video page, so a later setNoPlay after destruction
        // touches nothing.
        if (!TextUtils.isEmpty(videoString) && position == 0) {
            customJzvd = null;
            play = null;
            close = null;
        }
        container.removeView((View) object);
    }

    /**
     * Null while the video page is not instantiated, or when there is no video.
     */
    public CustomJzvd getCustomJzvd() {
        return customJzvd;
    }

    public void setCustomJzvd(CustomJzvd customJzvd) {
        this.customJzvd = customJzvd;
    }

    public int getAdapterStatus() {
        return adapterStatus;
    }

    public void setAdapterStatus(int adapterStatus) {
        this.adapterStatus = adapterStatus;
    }
}
