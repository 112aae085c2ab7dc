// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static SDKOptions options = new SDKOptions();

    /** Keeps the settings; with a LoginInfo the client logs in by itself (auto login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        if (options != null) {
            NIMClient.options = options;
        }
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo, null);
        }
    }

    /** The one instance of a service class. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) SERVICES.computeIfAbsent(service, type -> {
            try {
                // Any class with a no-argument constructor is built and kept as the one instance
                // here, unlike the SDK, where services are interfaces backed by its own
                // implementations.
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + type, e);
            }
        });
    }

    public static void toggleNotification(boolean on) {
        options.showNotification = on;
    }
}
