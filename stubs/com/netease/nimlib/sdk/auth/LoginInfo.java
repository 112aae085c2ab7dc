// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
