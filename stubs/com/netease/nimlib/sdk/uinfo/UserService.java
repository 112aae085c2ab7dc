// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** The IM profiles (name, avatar, extension) by account. */
public class UserService {
    private final Map<String, Map<UserInfoFieldEnum, Object>> profiles = new HashMap<>();

    /** Updates fields of the logged-in account's profile; false when nobody is logged in. */
    public synchronized boolean updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        // The answer comes back at once as a boolean. The SDK instead returns an InvocationFuture
        // that reports the server's result later.
        String account = NIMClient.getService(AuthService.class).getAccount();
        if (account == null) {
            return false;
        }
        Map<UserInfoFieldEnum, Object> profile = profiles.get(account);
        if (profile == null) {
            profile = new EnumMap<>(UserInfoFieldEnum.class);
            profiles.put(account, profile);
        }
        profile.putAll(fields);
        return true;
    }
}
