// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

/** A notice pushed by the app's server (not a chat message), with its push payload. */
public class CustomNotification implements Serializable {
    private String content;
    private String apnsText;
    private Map<String, Object> pushPayload;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApnsText() {
        return apnsText;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public String toString() {
        return "CustomNotification{content=" + content + ", apnsText=" + apnsText + ", pushPayload=" + pushPayload + "}";
    }
}
