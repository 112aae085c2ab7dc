// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.session;

/** The chat screen's side of the quick-reply dialog the app shows. */
public interface CustomerMessage {
    /** A reply was picked: it is sent. */
    void onCustomerItemMessage(String content);

    /** A reply was long-pressed: it goes into the input to be edited. */
    void onCustomerItemLongMessage(String content);
}
