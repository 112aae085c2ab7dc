/*
 * Forwards the Uri-to-path lookup unchanged to FileUtils.getFilePathByUri, giving the scanner
 * package its own entry point.
 */
package com.lanrolio.kexin.xqrcode.util;

import android.content.Context;
import android.net.Uri;

import com.lanrolio.kexin.utils.FileUtils;

/**
 * Uri 转文件路径
 */
public class PathUtils {

    public static String getFilePathByUri(Context context, Uri uri) {
        return FileUtils.getFilePathByUri(context, uri);
    }
}
