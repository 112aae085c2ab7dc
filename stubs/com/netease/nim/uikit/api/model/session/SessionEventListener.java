// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.netease.nim.uikit.session.CustomerMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The app's answers to what happens in the chat screen. */
public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);

    void onAckMsgClicked(Context context, IMMessage message);

    void onGoodsClicked(Context context, long goodsid);

    void addSelectGoodsOnClick(Context context, String id);

    void addSelectOrderOnClick(Context context, String id);

    void addSelectBuyOrderOnClick(Context context, String id);

    void addOnClickOrderDetails(Context context, Boolean isBuyer, Long id);

    void addCustomerMessageDialog(Fragment f, CustomerMessage item);

    /** Formats a value for a chat card: type 1 a time, type 2 a price. */
    String addParseData(int type, Object param);

    boolean currentUserIsKoc(String kocId);

    void openKoc(Context context, String kocId);

    void openOrderList(Context context);

    /** Opens a link found in a message; false when the app does not handle it. */
    boolean parseUri(Context context, String uri);
}
