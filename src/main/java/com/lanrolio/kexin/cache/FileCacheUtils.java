/*
 * Empties the app's internal and external cache directories by deleting their contents
 * recursively, leaving the directories themselves in place.
 */
package com.lanrolio.kexin.cache;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class FileCacheUtils {

    /**
     * 清除 /data/data/包名/cache 下的内容
     */
    public static void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    /**
     * 清除外部存储 Android/data/包名/cache 下的内容
     */
    public static void cleanExternalCache(Context context) {
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * Does nothing for a null or non-directory path; getExternalCacheDir can return null when
     * shared storage is unavailable.
     */
    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are deleted first so a directory is empty when delete is called on it; a
            // failed delete is ignored.
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
