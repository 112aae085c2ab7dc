// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/** The app's hooks for notifications that came through a phone maker's push channel. */
public interface MixPushMessageHandler {
    /** Returns true when the app handled the click itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Returns true when the app cleared the notifications itself. */
    boolean cleanMixPushNotifications(int count);
}
