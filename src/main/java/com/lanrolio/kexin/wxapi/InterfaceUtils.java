/*
 * Defines callback interfaces: a click that also passes a keyword, load-more, download progress
 * and failure, and a share result carrying the WeChat error code that WechatShare forwards.
 */
package com.lanrolio.kexin.wxapi;

import android.view.View;

public class InterfaceUtils {

    // OnclickListener click输出keyword
    public interface OnClickListener {
        void onClick(View v, String keyword);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface DownloadListener {

        void onStartDownload();

        void onProgress(int progress);

        void onFinishDownload();

        void onFail(String errMsg);
    }
    public interface ShareListener {
        void onShareDone(int errorCode);
    }
}
