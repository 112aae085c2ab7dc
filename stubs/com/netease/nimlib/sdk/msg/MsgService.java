// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each session's messages and the recent-contact list in memory. A custom message goes
 * through the wire form: its attachment is written with toJson and read back with the registered
 * parser, as the other side would read it.
 */
public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, RecentContact> recentContacts = new LinkedHashMap<>();
    private MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Sends a message of the logged-in account; resend is for a message sent before. */
    public synchronized void sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored, so a resent message is added to its session a second time.
        // The SDK resends the same message instead and returns an InvocationFuture for the send,
        // which this void method has no counterpart for.
        message.setFromAccount(NIMClient.getService(AuthService.class).getAccount());
        store(message, false);
    }

    /** A message from the other side of a session arrives (from a test or a local peer). */
    public synchronized void receiveMessage(IMMessage message) {
        store(message, true);
        NIMClient.getService(MsgServiceObserve.class).notifyReceived(Collections.singletonList(message));
    }

    /** A custom notification from the app's server arrives. */
    public void receiveCustomNotification(CustomNotification notification) {
        NIMClient.getService(MsgServiceObserve.class).notifyCustomNotification(notification);
    }

    public synchronized List<IMMessage> queryMessages(String sessionId) {
        List<IMMessage> messages = sessions.get(sessionId);
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    public synchronized void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        RecentContact contact = recentContacts.get(sessionId);
        if (contact != null && contact.getUnreadCount() > 0) {
            contact.clearUnread();
            NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(Collections.singletonList(contact));
        }
    }

    /** The recent contacts, the latest message first. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> contacts = new ArrayList<>(recentContacts.values());
        contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return contacts;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : recentContacts.values()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    private void store(IMMessage message, boolean incoming) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null && parser != null) {
            MsgAttachment parsed = parser.parse(attachment.toJson(true));
            if (parsed != null) {
                message.setAttachment(parsed);
            }
        }
        String sessionId = message.getSessionId();
        List<IMMessage> messages = sessions.get(sessionId);
        if (messages == null) {
            messages = new ArrayList<>();
            sessions.put(sessionId, messages);
        }
        messages.add(message);
        RecentContact contact = recentContacts.get(sessionId);
        if (contact == null) {
            contact = new RecentContact(sessionId, message.getSessionType());
            recentContacts.put(sessionId, contact);
        }
        contact.update(message, incoming);
        NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(Collections.singletonList(contact));
    }
}
