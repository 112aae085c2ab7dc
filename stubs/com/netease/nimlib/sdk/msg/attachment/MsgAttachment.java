// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The payload of a custom message, sent as the JSON text toJson gives. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
