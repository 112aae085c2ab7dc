/*
 * Turns video URLs into URLs served by one shared local caching proxy, created on first use.
 */
package com.lanrolio.kexin.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 视频边下边播的本地缓存代理（全局一个）
 */
public class ExoHttpProxyCacheServer {

    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in an int.
     */
    private static final int MAX_CACHE_SIZE = 1024 * 1024 * 1024;
    private static HttpProxyCacheServer proxy;

    /**
     * Synchronized so concurrent first calls build only one proxy; the application context avoids
     * holding an activity.
     */
    private static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                    .maxCacheSize(MAX_CACHE_SIZE).build();
        }
        return proxy;
    }

    /**
     * 视频地址换成走缓存代理的地址；url 为空时原样返回
     */
    public static String getProxyUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        return getProxy(context).getProxyUrl(url);
    }
}
