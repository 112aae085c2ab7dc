// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimUIKit {
    /** The name shown as the title of the next chat opened. */
    public static String friendName;

    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    /** Logs in to the IM service; the app calls loginSuccess from its callback. */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        // The callback goes straight to the login service, so the account is set only when the
        // caller calls loginSuccess. The NIM kit's login calls loginSuccess itself on success and
        // returns the login request.
        NIMClient.getService(AuthService.class).login(loginInfo, callback);
    }

    public static void loginSuccess(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static void logout() {
        // This only clears the account. The NIM kit's logout also clears its data caches.
        NimUIKitImpl.setAccount(null);
    }

    /** The logged-in IM account, or null. */
    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account);
    }

    /** Opens the chat and sends the goods or order card in it. */
    public static void startP2PWithGoods(Context context, String account, IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        P2PMessageActivity.start(context, account);
    }

    /** Opens the chat and sends the order card, then the reminder text. */
    public static void startP2PForRemindOrder(Context context, String account, IMMessage orderMessage, IMMessage textMessage) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.sendMessage(orderMessage, false);
        msgService.sendMessage(textMessage, false);
        P2PMessageActivity.start(context, account);
    }
}
