/*
 * Callback that receives whether there are unread messages.
 */
package com.lanrolio.kexin.utils;

public interface MessageChageListener {
    void haveUnreadMessage(boolean hasUnreadMessage);
}
