// Stand-in for Matisse (not served): one picked picture or video.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * Lacks Matisse's id, duration and isImage/isVideo.
 */
public class Item {
    public final Uri uri;
    public final String mimeType;
    /** In bytes. */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
