// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Login to the IM service. With no IM server here the account and token the app's backend issued
 * are taken as they are: both present logs in, a missing one fails with code 302 (bad account or
 * token). The answer comes later on the main thread, as from a server.
 */
public class AuthService {
    private StatusCode status = StatusCode.UNLOGIN;
    private LoginInfo loginInfo;

    public void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        setStatus(StatusCode.LOGINING);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty account and token log in here, unlike the SDK, which checks the pair
            // with the NIM server.
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                setStatus(StatusCode.UNLOGIN);
                if (callback != null) {
                    callback.onFailed(302);
                }
                return;
            }
            loginInfo = info;
            setStatus(StatusCode.LOGINED);
            if (callback != null) {
                callback.onSuccess(info);
            }
        });
    }

    public void logout() {
        loginInfo = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    private void setStatus(StatusCode status) {
        this.status = status;
        NIMClient.getService(AuthServiceObserver.class).notifyStatus(status);
    }
}
