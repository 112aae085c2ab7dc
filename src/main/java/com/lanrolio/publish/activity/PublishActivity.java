/*
 * Chooser screen for a new post that opens the Matisse picker for either up to nine images or one
 * video, then hands the pick to PublishDynamicActivity and closes. Image picks are forwarded at
 * once from onActivityResult. A video pick is turned into a file path and given to
 * VideoUtils.getGif together with this activity's handler. Messages 8 and 9 on that handler show
 * and dismiss a loading indicator, and message 9 opens the publish screen with the generated gif
 * path and a webp path built from it. liveId and singleLiveId come from the launching intent and
 * travel with either kind of pick, and pathList carries the chosen Uris from onActivityResult to
 * the handler.
 */
package com.lanrolio.publish.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import welrevel.ffmpegcldemo.VideoUtils;

import com.lanrolio.kexin.common.GlideLoadEngine;
import com.lanrolio.kexin.utils.FileUtils;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.VideoFilter;
import com.lanrolio.publish.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 发布
 */
public class PublishActivity extends Activity {
    private Context context;
    /**
     * Cleared and refilled on every non-empty pick; handler case 9 forwards it as the video list.
     */
    private ArrayList<Uri> pathList = new ArrayList<>();// 用于存放选择的图片或视频
    private String TAG = "PublishActivity";
    /**
     * Stays 0 when started through toActivity, which adds no extras.
     */
    private long liveId = 0;
    private long singleLiveId = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    String gifPath = (String) msg.obj;

                    break;
                case 8:
                    KXIndicatorManager.showLoading(PublishActivity.this);
                    break;
                // Expects msg.obj to be a HashMap whose "gifPath" entry holds the gif file; the
                // webp path is made by text replacement, e.g. "/cache/a.gif" becomes
                // "/cache/a.webp".
                case 9:
                    KXIndicatorManager.dismissLoading();
                    HashMap<String, String> hashMap = (HashMap<String, String>) msg.obj;
                    String gifPath1 = hashMap.get("gifPath");
                    File file = new File(gifPath1.replace("gif", "webp"));
                    // Video posts pass the type "video", -1L, the webp path, the gif path and both
                    // live ids.
                    PublishDynamicActivity.Companion.open(context, "video", pathList, -1L, file.getPath(), gifPath1, liveId, singleLiveId);
                    // Closing here removes the chooser once the publish screen is open; the
                    // overridden finish adds the slide-out animation.
                    finish();

                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        setContentView(R.layout.activity_publish);
        // Forces the window to fill the screen instead of keeping the layout's own size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Kept for the handler and onActivityResult, which need a Context outside onCreate.
        context = this;
        liveId = getIntent().getLongExtra("liveId", 0);
        singleLiveId = getIntent().getLongExtra("singleLiveId", 0);
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, PublishActivity.class));
    }

    /**
     * Puts both ids into extras that onCreate reads back; it uses startActivity, so no request
     * code is attached.
     */
    public static void openForResult(Context context,long liveId,long singleLiveId) {

        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("liveId",liveId);
        intent.putExtra("singleLiveId",singleLiveId);
        context.startActivity(intent);
    }

    /**
     * 选择图文
     */
    public void selectPhoto(View view) {


        // The 9 is both the selection limit and, by not being 1, what switches selectPic into
        // image mode.
        selectPic(9);

    }

    /**
     * 发布视频动态
     */
    public void selectVideo(View view) {
        // A type of 1 puts selectPic into single-video mode.
        selectPic(1);

    }


    /**
     * Request code used for the single-video pick; code 2 below is used for image picks.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    private final int REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM = 2;

    /**
     * 选择相册选择图片
     *
     * @param type :1 选择视频  9 选择图片
     */
    private void selectPic(int type) {
        // FileProvider authority for the camera capture strategy; it must match a provider
        // declared in the app manifest or capture cannot produce a file Uri.
        String authority = "com.lanrolio.kexin.filter.MyFileProvider";
        // With type 1 the picker shows only videos, has no camera and no numbered badges, and
        // allows one item; any other type shows images with camera capture and counted selection,
        // up to type items.
        Matisse.from(PublishActivity.this)
                .choose(type == 1 ? MimeType.ofVideo() : MimeType.ofImage(), true)
                .capture(type != 1).showSingleMediaType(true)  //是否开启拍照
                .captureStrategy(new CaptureStrategy(true, authority))
                .theme(R.style.Matisse_Dracula)
                .countable(type != 1)
                .maxSelectable(type)
                .addFilter(type == 1 ? new VideoFilter(5444, 9600, 500 * 1024 * 1024, 30000) : new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return new HashSet<MimeType>() {
                            {
                                add(MimeType.PNG);
                                add(MimeType.JPEG);
                                add(MimeType.BMP);
                            }
                        };
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        // Returning null accepts every item of the PNG, JPEG and BMP types listed
                        // above.
                        return null;
                    }
                })
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.5f)
                .imageEngine(new GlideLoadEngine())
                .forResult(type == 1 ? REQUEST_CODE_CHOOSE_PHOTO_ALBUM : REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // An absent result Intent closes the chooser without publishing.
        if (data == null) {
            finish();
            return;
        }

        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {

            Log.e(TAG, "ok");
            List<Uri> selectedData = Matisse.obtainResult(data);
            Log.e(TAG, selectedData != null ? "pathList.size() = " + selectedData.size() : "pathList == null");
            // An empty selection returns without finishing, so the chooser stays open.
            if (selectedData == null || selectedData.size() == 0) return;
            // getGif takes a File, so the content Uri is resolved to a path first; extraction
            // starts only when that path resolves, while pathList is updated either way.
            String currentPath = FileUtils.getFilePathByUri(context, selectedData.get(0));

            if (currentPath != null) {
                File file = new File(currentPath);
                Log.e("currentPath", currentPath + "======" + file.getAbsolutePath() + "====" + file.getPath());
                VideoUtils.getGif(file, handler);
            }
            pathList.clear();
            pathList.addAll(selectedData);
            Log.e(TAG, selectedData.get(0).getPath());


        } else if (requestCode == REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM && resultCode == RESULT_OK) {

            List<Uri> selectedData = Matisse.obtainResult(data);
            if (selectedData == null || selectedData.size() == 0) return;
            pathList.clear();
            pathList.addAll(selectedData);
            // Image posts go straight to the publish screen with type "pic" and empty gif and webp
            // paths.
            PublishDynamicActivity.Companion.open(context, "pic", (ArrayList<Uri>) selectedData, -1L, "", "", liveId, singleLiveId);
            finish();
        }
    }


    /**
     * 关闭Activity
     */
    public void closePop(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that every close of this screen, including closePop and
        // both publish paths, uses no enter animation and slides out with push_bottom_out.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
