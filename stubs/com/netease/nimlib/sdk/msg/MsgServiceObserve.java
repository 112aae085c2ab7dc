// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Observers of messages, recent contacts and custom notifications. */
public class MsgServiceObserve {
    private final List<Observer<List<RecentContact>>> recentContactObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(recentContactObservers, observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        toggle(notificationObservers, observer, register);
    }

    /**
     * Observers run at once on the thread that changed the data. For sends, receipts and cleared
     * unread counts, that is still inside MsgService's lock. The SDK delivers these events on the
     * main thread instead.
     */
    void notifyRecentContacts(List<RecentContact> changed) {
        for (Observer<List<RecentContact>> observer : recentContactObservers) {
            observer.onEvent(changed);
        }
    }

    void notifyReceived(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : receiveObservers) {
            observer.onEvent(messages);
        }
    }

    void notifyCustomNotification(CustomNotification notification) {
        for (Observer<CustomNotification> observer : notificationObservers) {
            observer.onEvent(notification);
        }
    }

    private static <T> void toggle(List<T> observers, T observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
