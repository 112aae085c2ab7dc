/*
 * Streams an HTTP response body to a local file with OkHttp and reports progress and the outcome
 * on the main thread through OnDownloadListener. The singleton keeps in-flight calls in a map
 * keyed by url, so cancelDownload can find and cancel them. Both OkHttp callbacks remove the entry
 * when the call ends. A canceled call surfaces as a failure or an exception on OkHttp's thread,
 * and isCanceled turns that into onDownloadCancel instead of onDownloadFailed.
 */
package com.lanrolio.kexin.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：下载到指定路径，进度和结果在主线程回调，回调里的 filepath 为保存路径。
 */
public class DownloadUtils {

    public interface OnDownloadListener {
        void onDownloading(String filepath, int progress);

        void onDownloadSuccess(String filepath);

        void onDownloadFailed(String filepath, Exception e);

        void onDownloadCancel(String filepath);
    }

    private static DownloadUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A concurrent map, because entries are added on the caller's thread and removed on OkHttp's
     * callback threads. A second download of the same url replaces the earlier entry.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public static synchronized DownloadUtils get() {
        if (instance == null) {
            instance = new DownloadUtils();
        }
        return instance;
    }

    public void download(String url, String path, OnDownloadListener listener) {
        if (url == null || url.isEmpty()) {
            // Posted rather than called directly so that every listener callback, including this
            // early one, runs on the main thread.
            handler.post(() -> listener.onDownloadFailed(path, new IOException("empty url")));
            return;
        }
        Call call;
        try {
            // Request.Builder.url throws IllegalArgumentException for a string that is not an http
            // or https URL.
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            handler.post(() -> listener.onDownloadFailed(path, e));
            return;
        }
        calls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(url);
                if (call.isCanceled()) {
                    handler.post(() -> listener.onDownloadCancel(path));
                } else {
                    handler.post(() -> listener.onDownloadFailed(path, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Creates missing folders so FileOutputStream can open the target. If opening
                    // still fails, the exception lands in the catch below.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // contentLength is -1 when the size is unknown, so in that case no
                            // progress is reported, only success.
                            if (total > 0) {
                                int progress = (int) (sum * 100 / total);
                                // Posting only when the whole-percent value changes caps progress
                                // callbacks at 101 per download. A 100 MB file read in 8 KB chunks
                                // would otherwise post about 12,800 times.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(() -> listener.onDownloading(path, progress));
                                }
                            }
                        }
                    }
                    calls.remove(url);
                    handler.post(() -> listener.onDownloadSuccess(path));
                } catch (Exception e) {
                    calls.remove(url);
                    // Deletes the partly written file, so a failed or canceled download leaves
                    // nothing at path.
                    file.delete();
                    if (call.isCanceled()) {
                        handler.post(() -> listener.onDownloadCancel(path));
                    } else {
                        handler.post(() -> listener.onDownloadFailed(path, e));
                    }
                }
            }
        });
    }

    /**
     * 取消该地址正在进行的下载，之后回调 onDownloadCancel
     */
    public void cancelDownload(String url) {
        if (url == null) {
            return;
        }
        Call call = calls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
