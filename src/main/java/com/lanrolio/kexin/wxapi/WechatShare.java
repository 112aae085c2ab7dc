/*
 * Builds WeChat share requests for app data, text, images and web pages, sends them through one
 * IWXAPI created and registered in the constructor, and reports the outcome to an
 * InterfaceUtils.ShareListener. The constructor also registers a WechatShareReceiver, so the
 * instance must exist before a share is sent. WXEntryActivity later broadcasts the result, the
 * receiver calls onShareDone, and that method forwards the code and unregisters the receiver. Each
 * share method picks a session or timeline scene and catches exceptions by printing them, so a
 * failure while building a request sends nothing and calls no listener.
 */
package com.lanrolio.kexin.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import com.lanrolio.kexin.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShare {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * WXEntryActivity's broadcast and the receiver's IntentFilter both use this action, so the two
     * sides must agree on this one string.
     */
    public static final String ACTION_INTENT_WECHAT_SHARE = "com.imalljoy.wish.ACTION_WECHAT_SHARE";

    private IWXAPI msgApi = null;

    /**
     * Lowest value from getWXAppSupportAPI that isSupportTimeLine accepts for timeline sharing.
     */
    static private final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private Activity mActivity;
    private WechatShareReceiver mWechatShareReceiver;
    private InterfaceUtils.ShareListener listener;

    public WechatShare(Activity act, InterfaceUtils.ShareListener listener) {
        mActivity = act;
        this.listener = listener;
        msgApi = WXAPIFactory.createWXAPI(act, APP_ID, false);
        // The app is registered with WeChat before any sendReq, and the receiver is registered
        // last, so it is in place before any share can start.
        msgApi.registerApp(APP_ID);
        registerMessageReceiver();
    }

    /**
     * Registers the receiver for the share result broadcast sent by WXEntryActivity.
     */
    private void registerMessageReceiver() {
        mWechatShareReceiver = new WechatShareReceiver(this);
        IntentFilter filter = new IntentFilter(
                ACTION_INTENT_WECHAT_SHARE);
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver; the
        // overload taking that flag exists only from API 33, so older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(mWechatShareReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(mWechatShareReceiver, filter);
        }
    }

    /**
     * Called by WechatShareReceiver. Because the receiver is unregistered right after the
     * callback, each instance reports only the first result it receives.
     */
    public void onShareDone(int errCode) {
        listener.onShareDone(errCode);
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        mActivity.unregisterReceiver(mWechatShareReceiver);
    }

    /**
     * Sends app data to a chat session. appURL is passed to WxUtil both for the payload bytes and
     * for a 150 by 150 thumbnail, and title goes into extInfo; any exception is printed and
     * nothing is sent.
     */
    public void shareAppDataToFriend(String appName, String appURL, String desc, String title) {
        try {
            WXAppExtendObject appData = new WXAppExtendObject();
            appData.fileData = WxUtil.readFromFile(
                    appURL, 0, -1);
            appData.extInfo = title;

            WXMediaMessage msg = new WXMediaMessage();
            msg.setThumbImage(WxUtil.extractThumbNail(appURL,
                    150, 150, true));
            msg.title = appName;
            msg.description = desc;
            msg.mediaObject = appData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("appdata");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;// 0是发送给朋友，1是发送到朋友圈
            if (msgApi != null) {
                msgApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same message as shareAppDataToFriend but posts it to the timeline scene, without
     * checking isSupportTimeLine.
     */
    public void shareAppDataToTimeLine(String appName, String appURL,
                                       String desc, String title) {
        try {
            WXAppExtendObject appData = new WXAppExtendObject();
            appData.fileData = WxUtil.readFromFile(
                    appURL, 0, -1);
            appData.extInfo = title;
            WXMediaMessage msg = new WXMediaMessage();
            msg.setThumbImage(WxUtil.extractThumbNail(appURL,
                    150, 150, true));
            msg.title = appName;
            msg.description = desc;
            msg.mediaObject = appData;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("appdata");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            if (msgApi != null) {
                msgApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareTextMessage(boolean isTimeLine, String text, String content) {
        try {
            // Null or empty text returns before any request is built, with no toast and no
            // listener call.
            if (text == null || text.length() == 0) {
                return;
            }
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = content;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("text");
            req.message = msg;
            // Session sends always go ahead; timeline sends need isSupportTimeLine, otherwise a
            // toast is shown and nothing is sent.
            if (!isTimeLine) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                if (isSupportTimeLine()) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    ToastUtils.showToast(mActivity, false, "您现在版本不支持网页分享！");
                    return;
                }
            }

            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a bitmap held in memory; the other overload sends an image path instead but builds the
     * thumbnail the same way.
     */
    public void shareImgMessage(boolean isTimeLine, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        try {
            int height = bmp.getHeight();
            int width = bmp.getWidth();
            int scale = 600;
            // For example, a 1200 by 800 bitmap gives 1200 * 600 / 800 = 900, so the thumbnail is
            // 900 by 600.
            int realWidth = width * scale / height;// 按比例缩放到高度600
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            Bitmap thump = Bitmap.createScaledBitmap(bmp, realWidth, scale, true);
            // The source is recycled only after createScaledBitmap has made its copy, so the
            // caller's bitmap is unusable after this call.
            bmp.recycle();
            byte[] tmplFile = WxUtil.compressImage2ByteArray(
                    thump, true);
            // Integer division: a 32767-byte thumbnail gives 31 and passes, while 32768 bytes
            // gives 32 and the share is dropped with a toast.
            if (tmplFile.length / 1024 >= 32) {// 临时文件建议小于32K
                ToastUtils.showToast(mActivity, false, "图片太大，分享失败！");
                return;
            }
            msg.thumbData = tmplFile;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("img");
            req.message = msg;
            if (!isTimeLine) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                if (isSupportTimeLine()) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    ToastUtils.showToast(mActivity, false, "您的微信版本不支持分享到朋友圈");
                    return;
                }
            }
            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tmpPath is handed to WeChat as the image location, while bmp only feeds the thumbnail and is
     * then recycled.
     */
    public void shareImgMessage(boolean isTimeLine, Bitmap bmp,
                                String tmpPath) {
        if (bmp == null) {
            return;
        }
        try {
            int height = bmp.getHeight();
            int width = bmp.getWidth();
            int scale = 600;
            int realWidth = width * scale / height;// 按比例缩放到高度600

            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(tmpPath);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            Bitmap thump = Bitmap.createScaledBitmap(bmp, realWidth, scale, true);
            bmp.recycle();
            byte[] tmplFile = WxUtil.compressImage2ByteArray(
                    thump, true);
            if (tmplFile.length / 1024 >= 32) {// 临时文件建议小于32K
                ToastUtils.showToast(mActivity, false, "图片太大，分享失败！");
                return;
            }
            msg.thumbData = tmplFile;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("img");
            req.message = msg;
            if (!isTimeLine) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                if (isSupportTimeLine()) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    ToastUtils.showToast(mActivity, false, "您的微信版本不支持分享到朋友圈");
                    return;
                }
            }
            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareWebPage(boolean isTimeLine, String linkURL, String title, String content, Bitmap thumb) {
        try {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = linkURL;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = content;
            // thumb is shrunk to 80 by 80 without being recycled, so the caller keeps ownership; a
            // null thumb throws inside the try and the share is silently dropped.
            byte[] tmplFile = WxUtil.compressImage2ByteArray(
                    createBitmapThumbnail(thumb, false), false);
            if (tmplFile.length / 1024 >= 32) {// 临时文件建议小于32K
                ToastUtils.showToast(mActivity, false, "图片太大，分享失败！");
                return;
            }
            msg.thumbData = tmplFile;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("webpage");
            req.message = msg;
            if (!isTimeLine) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                if (isSupportTimeLine()) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    ToastUtils.showToast(mActivity, false, "您现在版本不支持网页分享！");
                    return;
                }
            }
            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stretches the bitmap to exactly 80 by 80 whatever its aspect ratio: for 400 by 200 the
     * factors are 80/400 = 0.2 and 80/200 = 0.4. With needRecycle true the source is recycled and
     * only the returned bitmap stays usable.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycle) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // 设置想要的大小
        int newWidth = 80;
        int newHeight = 80;
        // 计算压缩的比率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 获取想要缩放的matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 获取新的bitmap
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        if (needRecycle) {
            bitMap.recycle();
        }
        return newBitMap;
    }

    /**
     * Transaction ids are the type followed by the current time in milliseconds, or just the time
     * when type is null, so ids of the same type differ only across different milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    public boolean lanuchWX() {
        return msgApi.openWXApp();
    }

    /**
     * Judge the wechat App supportting Timeline Share API.
     */
    public boolean isSupportTimeLine() {
        return (msgApi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) ? true
                : false;
    }

    public boolean isWXAppInstalled() {
        try {
            // Any exception from the SDK is treated as not installed.
            return msgApi.isWXAppInstalled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Forwards to this instance's registered IWXAPI so another handler can parse a WeChat intent.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (msgApi != null) {
            msgApi.handleIntent(intent, handler);
        }
    }
}
