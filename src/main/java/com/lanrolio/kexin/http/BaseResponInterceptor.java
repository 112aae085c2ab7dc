/*
 * Reads each HTTP response body as text without consuming it, then hands the original response,
 * the request URL and that text to a hook that subclasses implement. The text is copied from a
 * clone of the buffered body, gunzipped when Content-Encoding is gzip, and decoded with the
 * response charset, or UTF-8 when none is declared.
 */
package com.lanrolio.kexin.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.jetbrains.annotations.NotNull;

public abstract class BaseResponInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        String requesUrl = request.url().toString();
        Response originalResponse = chain.proceed(request);
        ResponseBody responseBody = originalResponse.body();
        if (responseBody != null) {
            //获取响应体的长度
            long contentLength = responseBody.contentLength();
            //获取源
            BufferedSource source = responseBody.source();
            //申请以字节为单位的空间
            source.request(Long.MAX_VALUE);
            //利用source的字节空间(字节流)创建一个buffer
            Buffer cloneBuffer = source.buffer().clone();
            //包装类兼容gzip处理，供数据输入
            Buffer buffer;
            //判断当前编码格式
            String headerValue = originalResponse.headers().get("Content-Encoding");
            // Only the exact header value gzip triggers decompression; a clone is decompressed, so
            // the buffer that later readers of the body get stays compressed and unread.
            if ("gzip".equals(headerValue)) {
                //读取方式为gzip
                GzipSource gzipSource;
                //将克隆的buffer进行gzip
                gzipSource = new GzipSource(cloneBuffer.clone());
                buffer = new Buffer();
                //将gzip后的数据传给buffer
                buffer.writeAll(gzipSource);
            } else {
                //正常读取
                buffer = new Buffer();
                //将克隆的数据传给正常的buffer
                buffer.writeAll(cloneBuffer.clone());
            }

            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            //定义一个字符集，默认UTF_8
            if (contentType != null && contentType.charset(StandardCharsets.UTF_8) != null) {
                charset = contentType.charset(charset);
            }

            // contentLength is -1 when the length is unknown, which still reaches the hook; only a
            // declared length of 0 skips it.
            if (charset != null && contentLength != 0) {
                String resultParams = buffer.clone().readString(charset);
                return intercept(originalResponse, requesUrl, resultParams);

            } else {
                return originalResponse;
            }
        } else {
            return originalResponse;
        }
    }

    /**
     * Package-private, so subclasses must sit in this package; its return value replaces the
     * response passed up the chain.
     */
    abstract Response intercept(@NotNull Response originalResponse, String requesUrl, String fromJsonString);

}
