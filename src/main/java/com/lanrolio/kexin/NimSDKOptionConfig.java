/*
 * Builds a fresh SDKOptions on every call with notifications turned on and every other option left
 * at its default.
 */
package com.lanrolio.kexin;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * IM SDK 的初始化配置，NewsApplication 在 NIMClient.init 时传入。
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // 消息到达时在通知栏提醒；登录成功后 LocalUseBean 会再次打开
        options.showNotification = true;
        return options;
    }
}
