// Stand-in for AndroidVideoCache (not served): HttpProxyCacheServer keeps played videos in a disk
// cache. getProxyUrl gives the cached file's url once a video is fully cached; until then it
// gives the original url and fetches the video into the cache in the background. The cache is
// trimmed to maxCacheSize, least recently used first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpProxyCacheServer {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private static final Set<String> LOADING = Collections.synchronizedSet(new HashSet<String>());
    private static OkHttpClient client;
    private final File dir;
    private final long maxSize;

    private HttpProxyCacheServer(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /**
     * Until a video is fully cached, this returns the original url, so playback reads from the
     * network while a second download fills the cache. The library's HttpProxyCacheServer instead
     * returns a url on its local proxy server, which streams and caches in one pass.
     */
    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        final File file = new File(dir, name(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (LOADING.add(url)) {
            LOADER.execute(() -> {
                try {
                    fetch(url, file);
                    trim();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LOADING.remove(url);
                }
            });
        }
        return url;
    }

    private void fetch(String url, File file) throws Exception {
        if (client == null) client = new OkHttpClient();
        dir.mkdirs();
        File part = new File(dir, file.getName() + ".download");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new Exception("HTTP " + response.code() + " for " + url);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        }
        if (!part.renameTo(file)) throw new Exception("cannot keep " + file);
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > maxSize) f.delete();
        }
    }

    private static String name(String url) {
        String ext = Uri.parse(url).getLastPathSegment();
        ext = ext != null && ext.lastIndexOf('.') > 0 && ext.length() - ext.lastIndexOf('.') <= 5 ? ext.substring(ext.lastIndexOf('.')) : "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5)) + ext;
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode()) + ext;
        }
    }

    public static final class Builder {
        private final File dir;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(dir, maxCacheSize);
        }
    }
}
