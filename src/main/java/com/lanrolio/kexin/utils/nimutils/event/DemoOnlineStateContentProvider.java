/*
 * Both texts depend only on this device's own IM login status. The account argument is not used,
 * so every chat shows the same state.
 */
package com.lanrolio.kexin.utils.nimutils.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * 聊天页标题下的状态文字：本机 IM 未登录时提示消息发不出去，已登录时不显示。
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        // An empty string is returned once logged in. Every other status, including connecting,
        // shows the warning.
        return NIMClient.getService(AuthService.class).getStatus() == StatusCode.LOGINED ? "" : "未连接";
    }

    @Override
    public String getDetailDisplay(String account) {
        return NIMClient.getService(AuthService.class).getStatus() == StatusCode.LOGINED ? "" : "未连接，消息暂时无法送达";
    }
}
