// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk;

/** Settings handed to NIMClient.init. */
public class SDKOptions {
    /** Whether a notification is shown for a message that arrives in the background. */
    public boolean showNotification = true;
}
