// Stand-in for the Xiaomi push SDK (not served): the message a push receiver is handed.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    /**
     * No getters here; the SDK class offers getContent, getTitle and getMessageId.
     */
    private String messageId;
    private String title;
    private String description;
    private String content;

    public MiPushMessage(String messageId, String title, String description, String content) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
        this.content = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", description=" + description
                + ", content=" + content + "}";
    }
}
