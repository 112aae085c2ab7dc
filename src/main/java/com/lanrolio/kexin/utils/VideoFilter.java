/*
 * Limits which videos can be picked in a Matisse selector. constraintTypes names the video MIME
 * types the filter covers. filter reads each covered item's width, height, duration and rotation
 * through MediaMetadataRetriever and compares them, along with the item's size, against the
 * constructor's limits. It returns null to accept an item, or an IncapableCause of type DIALOG
 * carrying the error text.
 */
package com.lanrolio.kexin.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.example.base.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 视频大小过滤器
 */
public class VideoFilter extends Filter {

    /**
     * Limits are compared directly with the metadata: pixels for width and height, item.size for
     * size, and milliseconds for duration.
     */
    private int mMaxWidth;
    private int mMaxHeight;
    private int mMaxSize;
    private int maxDuration;

    public VideoFilter(int maxWidth, int maxHeight, int maxSzie, int maxDuration) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMaxSize = maxSzie;
        this.maxDuration = maxDuration;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // A new set is built on each call through an instance initializer block.
        return new HashSet<MimeType>() {
            {
                add(MimeType.MKV);
                add(MimeType.MP4);
                add(MimeType.MPEG);
                add(MimeType.THREEGPP);
                add(MimeType.THREEGPP2);
                add(MimeType.QUICKTIME);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // When needFiltering returns false, the item is accepted without reading any metadata.
        if (!needFiltering(context, item))
            return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, item.getContentUri());
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // METADATA_KEY_DURATION is reported in milliseconds.
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

        Log.e("VideoFilter", "duration = " + duration);
        Log.e("VideoFilter", "width = " + width);
        Log.e("VideoFilter", "height = " + height);
        Log.e("VideoFilter", "item.size = " + item.size);
        Log.e("VideoFilter", "rotation = " + rotation);

        // A rotation of 0 or 180 compares width with mMaxWidth, and any other value swaps the
        // limits. Example: with limits 1920x1080, a 1080x1920 stream rotated 90 passes, since
        // neither 1080 > 1080 nor 1920 > 1920 holds.
        if (rotation.equals("0") || rotation.equals("180")) {
            // The message carries the size limit in MB and the duration in seconds, so a
            // maxDuration of 15000 shows as "15秒".
            if (width > mMaxWidth || height > mMaxHeight || item.size > mMaxSize || duration > maxDuration) {
                return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_video_filter,
                        String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize)),
                        maxDuration / 1000 + "秒"));
            }
        } else {
            // 旋转90/270度时宽高互换
            if (width > mMaxHeight || height > mMaxWidth || item.size > mMaxSize || duration > maxDuration) {
                return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_video_filter,
                        String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize)), maxDuration / 1000 + "秒"));
            }
        }
        return null;
    }

}
