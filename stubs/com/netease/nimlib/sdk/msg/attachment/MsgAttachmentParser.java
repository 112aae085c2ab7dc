// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the JSON text of a custom message back into its attachment. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
