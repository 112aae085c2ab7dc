// Stand-in for Matisse (not served): the picture and video types a picker can offer.
package com.zhihu.matisse;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp", "x-ms-bmp"),
    WEBP("image/webp", "webp"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    THREEGPP2("video/3gpp2", "3g2", "3gpp2"),
    MKV("video/x-matroska", "mkv");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    /** The type named by a mime type (e.g. "image/x-ms-bmp") or, failing that, by the uri's file extension. */
    public static MimeType of(String mimeType, Uri uri) {
        String ext = mimeType != null ? mimeType.substring(mimeType.indexOf('/') + 1)
                : MimeTypeMap.getFileExtensionFromUrl(String.valueOf(uri));
        for (MimeType type : values()) {
            if (type.mimeTypeName.equals(mimeType)) return type;
            for (String e : type.extensions) if (e.equals(ext == null ? null : ext.toLowerCase(Locale.US))) return type;
        }
        return null;
    }
}
