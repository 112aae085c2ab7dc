/*
 * Keeps one observer of the IM online status for the whole process. When the account is kicked
 * out, it clears the local login through NimUtils.logOut and then logs out the UI kit.
 */
package com.lanrolio.kexin.utils.nimutils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * 主进程里 IM 的全局监听。
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    /**
     * 账号在别处登录被踢下线时，退出 IM 并清掉保存的账号，下次启动不再自动登录。
     */
    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.KICKOUT) {
                NimUtils.logOut();
                NimUIKit.logout();
            }
        }
    };

    private NIMInitManager() {
    }

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param register true 注册监听，false 注销
     */
    public void init(boolean register) {
        // Call with false to remove the observer. The same observer instance must be passed to
        // unregister, which is why it is a field of the single instance.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
