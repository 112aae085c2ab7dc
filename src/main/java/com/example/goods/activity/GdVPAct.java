/*
 * Full-screen media pager. When videoString is non-empty, page 0 is a video player and the
 * remaining pages are images; otherwise every page is an image. A page-change listener drives
 * playback: returning to page 0 resumes or restarts the video, moving to page 1 pauses it, and
 * moving further releases all players. The same listener updates the binding's position flag (0
 * for video, 1 for images) and the "n/total" counter. onPause saves the playback offset and
 * onResume restarts from it. finish hands the current page back to GoodsDetailAct through a static
 * field. The save button renders the adapter's image view to a bitmap and writes it to the gallery
 * once storage permission is held.
 */
package com.example.goods.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.adapter.GdVPAdapter;
import com.example.goods.databinding.DialogVapBinding;
import com.lanrolio.kexin.utils.BitmapUtil;
import com.lanrolio.kexin.utils.PermissionUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.water.WaterMaskUtil;

import java.util.ArrayList;
import java.util.List;

public class GdVPAct extends Activity {

    DialogVapBinding viewdatabinding;
    private List<String> imges;
    private String videoString;

    /**
     * Playback offset captured in onPause and used as the seek target when onResume restarts the
     * video.
     */
    private long videoCurrentPosition = 0;
    /**
     * Set only when the video was playing at pause time; cleared once onResume has restarted it.
     */
    private boolean isPlay = false;
    private int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        // The image list is read from the extras bundle filled by toActivity.
        imges = getIntent().getExtras().getStringArrayList("imges");
        videoString = getIntent().getStringExtra("videoString");
        position = getIntent().getIntExtra("position", 0);
        viewdatabinding = DataBindingUtil.setContentView(this, R.layout.dialog_vap);
        viewdatabinding.vapPager.setCanScrollHorizontal(true);

        // The adapter gets the same image list, video and start page, and it owns the video player
        // this activity later queries through getCustomJzvd.
        viewdatabinding.vapPager.setAdapter(new GdVPAdapter(this, imges, videoString, position));
        viewdatabinding.vapPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 counts as the video only when videoString is non-empty; without a video,
                // page 0 is an image and takes the else branch.
                if (!TextUtils.isEmpty(videoString) && position == 0) {
                    // A paused player that still has its media interface is resumed in place. A
                    // player with no media interface, as after releaseAllVideos, is started again
                    // with startVideo.
                    if (((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd() != null && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().mediaInterface != null &&
                            ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().state == Jzvd.STATE_PAUSE) {
                        ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().mediaInterface.start();
                        ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().onStatePlaying();
                    } else if (((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd() != null && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().mediaInterface == null) {
                        ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().startVideo();
                    }
                    viewdatabinding.setPosition(0);
                } else {
                    // Moving from the video to page 1 only pauses, so coming back resumes without
                    // reloading. Jumping beyond page 1 releases every player, so the next return
                    // to page 0 takes the startVideo path.
                    if (!TextUtils.isEmpty(videoString) && position == 1
                            && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd() != null && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().mediaInterface != null
                            && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().state == Jzvd.STATE_PLAYING) {
                        ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().mediaInterface.pause();
                        ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().onStatePause();
                    } else if (position > 1) {
                        JzvdStd.releaseAllVideos();
                    }
                    viewdatabinding.setPosition(1);

                }
                // For example, page index 2 of 5 pages shows "3/5".
                viewdatabinding.vapIndex.setText((position + 1) + "/" + viewdatabinding.vapPager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewdatabinding.setClick(new VapClick());
        // The tab flag and counter for the start page are set directly below instead of being left
        // to the listener.
        viewdatabinding.vapPager.setCurrentItem(position);
        viewdatabinding.setVariable(BR.video, videoString);
        // With no video the flag is 1; with a video it is 0 when starting on page 0 and 1
        // otherwise, for example 1 when starting on page 3.
        viewdatabinding.setPosition(TextUtils.isEmpty(videoString) ? 1 : position == 0 ? 0 : 1);
        viewdatabinding.vapIndex.setText((position + 1) + "/" + viewdatabinding.vapPager.getAdapter().getCount());

        viewdatabinding.vapSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken from whatever view the adapter reports through getImgView,
                // not from the page index.
                Bitmap bitmap = WaterMaskUtil.convertViewToBitmap(((GdVPAdapter)viewdatabinding.vapPager.getAdapter()).getImgView());
                saveBitmap(bitmap);
            }
        });
        SystemUtil.addStatusHeightMargin(viewdatabinding.vapdialogTop);
    }

    private void saveBitmap(Bitmap bitmap) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // Without permission the save is deferred into the grant callback; on denial nothing
            // is saved and no message is shown.
            PermissionUtils.requestRuntimePermission(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(List<String> grantedPermission) {
                    BitmapUtil.saveImageToGallery(GdVPAct.this, bitmap, false, new BitmapUtil.SaveGalleryListener() {
                        @Override
                        public void saveComplete() {
                            ToastUtils.showToast(true,"保存成功");
                        }
                    });
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermission) {
                }
            }, permissions);
        } else {
            BitmapUtil.saveImageToGallery(GdVPAct.this, bitmap, false, new BitmapUtil.SaveGalleryListener() {
                @Override
                public void saveComplete() {
                    ToastUtils.showToast(true,"保存成功");
                }
            });
        }
    }

    /**
     * Set on the binding through setClick so the layout can call it. select uses the same number
     * as both pager index and tab flag, so tab 0 jumps to the video page and tab 1 to page 1.
     */
    public class VapClick {
        public void select(int select) {
            viewdatabinding.vapPager.setCurrentItem(select);
            viewdatabinding.setPosition(select);
        }


        public void close() {
            finish();
        }
    }

    /**
     * The context is cast to Activity for the fade transition, so callers must pass an Activity.
     */
    public static void toActivity(Context context, ArrayList<String> imges, String videoString, int position) {
        Intent intent = new Intent(context, GdVPAct.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imges", imges);
        intent.putExtras(bundle);
        intent.putExtra("videoString", videoString);
        intent.putExtra("position", position);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The offset is saved only when the video page is showing and its player is actually
        // playing.
        if (viewdatabinding.vapPager.getCurrentItem() == 0 && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd() != null && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().mediaInterface != null &&
                ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().state == Jzvd.STATE_PLAYING) {
            isPlay = true;
            videoCurrentPosition = ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().getCurrentPositionWhenPlaying();
        }
        // Players are released on every pause, whether or not the offset was saved.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // seekToInAdvance makes the fresh startVideo begin at the saved offset instead of from the
        // start.
        if (isPlay && viewdatabinding.vapPager.getCurrentItem() == 0 && ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd() != null) {
            ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().seekToInAdvance = videoCurrentPosition;
            ((GdVPAdapter) viewdatabinding.vapPager.getAdapter()).getCustomJzvd().startVideo();
            isPlay = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The current page index is written to GoodsDetailAct's static viewpagerPosition, so the
        // detail screen can pick up where the viewer left off.
        GoodsDetailAct.viewpagerPosition = viewdatabinding.vapPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All video players are released again when the activity is destroyed.
        JzvdStd.releaseAllVideos();
    }

}
