/*
 * Grabs one frame from a remote video URL as a Bitmap, sending empty request headers, and returns
 * null when the source is rejected with IllegalArgumentException.
 */
package com.lanrolio.kexin.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class VideoUtils {
    public static Bitmap getNetVideoBitmap(String videoUrl){
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            mmr.setDataSource(videoUrl, new HashMap());
            //获取一帧图片
            return mmr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }finally {
            // The retriever is released on every path, including after the frame is returned.
            try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return  null;
    }
}
