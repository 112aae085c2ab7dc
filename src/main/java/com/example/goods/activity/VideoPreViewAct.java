/*
 * Previews one video full screen. The string from the intent is given both to the player and to
 * Glide as the thumbnail source. The player's back, fullscreen, progress, time and battery views
 * are hidden, the sure view closes the screen, and all players are released when the screen
 * pauses.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.goods.R;
import com.lanrolio.kexin.widgets.JZVideoPlayerStandardLoopVideo;

public class VideoPreViewAct extends Activity {

    private JZVideoPlayerStandardLoopVideo video;
    private String videoString;

    /**
     * Stores the string under the key that onCreate reads back.
     */
    public static void toActivity(Context context,String str){
        Intent intent = new Intent(context,VideoPreViewAct.class);
        intent.putExtra("videoString",str);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_videoscreen);
        videoString = getIntent().getStringExtra("videoString");
        video = findViewById(R.id.screenvideo_play);
        // With an empty or missing string, the player is left without a source and its controls
        // stay as the layout sets them.
        if(!TextUtils.isEmpty(videoString)){
            video.setUp(videoString,"",0);
            video.setScreenFullscreen();
            video.backButton.setVisibility(View.GONE);
            video.batteryTimeLayout.setVisibility(View.GONE);
            video.fullscreenButton.setVisibility(View.GONE);
            video.progressBar.setVisibility(View.GONE);
            video.currentTimeTextView.setVisibility(View.GONE);
            video.totalTimeTextView.setVisibility(View.GONE);
            Glide.with(this).load(videoString).into(video.thumbImageView);
        }
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player in the library, so playback stops whenever this screen leaves the
        // foreground.
        JzvdStd.releaseAllVideos();
    }
}
