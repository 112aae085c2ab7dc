/*
 * Video player that restarts playback each time a video plays to its end.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 循环播放的视频：播完后从头再播。
 */
public class JZVideoPlayerStandardLoopVideo extends JzvdStd {

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        // The parent's completion handling runs first, then startVideo plays the video again from
        // the start.
        super.onAutoCompletion();
        startVideo();
    }
}
