/*
 * Static entry points for scanning. A capture fragment comes from CaptureFragment.newInstance, and
 * image files are decoded by QRCodeAnalyzeUtils.analyzeBitmap; the focus interval and the flash
 * switch only update process-wide static fields.
 */
package com.lanrolio.kexin.xqrcode;

import com.lanrolio.kexin.xqrcode.ui.CaptureFragment;
import com.lanrolio.kexin.xqrcode.util.QRCodeAnalyzeUtils;

/**
 * 扫码入口
 */
public class XQRCode {

    /**
     * Starts at 1000 ms until setAutoFocusInterval replaces it.
     */
    private static long autoFocusInterval = 1000;
    private static boolean flashLightOn;

    /**
     * 相机自动对焦间隔(毫秒)
     */
    public static void setAutoFocusInterval(long interval) {
        autoFocusInterval = interval;
    }

    /**
     * 扫码 Fragment：layoutId 为界面布局，isContinuous 是否连续扫码，delay 两次识别的间隔(毫秒)
     */
    public static CaptureFragment getCaptureFragment(int layoutId, boolean isContinuous, long delay) {
        return CaptureFragment.newInstance(layoutId, isContinuous, delay);
    }

    /**
     * 开关闪光灯（这里没有相机，只记下状态）
     */
    public static void switchFlashLight(boolean isOpen) {
        flashLightOn = isOpen;
    }

    /**
     * 解析图片文件中的二维码
     */
    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        QRCodeAnalyzeUtils.analyzeBitmap(path, callback);
    }
}
