// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The kit's state: the logged-in account, the app's listeners and the message view holders. */
public class NimUIKitImpl {
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> VIEW_HOLDERS = new ConcurrentHashMap<>();
    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        NimUIKitImpl.context = context.getApplicationContext();
        // The kit's order card lives in the app's sources (session.ordermessage), so it is
        // looked up by name.
        try {
            VIEW_HOLDERS.put(Class.forName("com.netease.nim.uikit.session.ordermessage.OrderMessageAttachment"),
                    (Class<? extends MsgViewHolderBase>) Class.forName("com.netease.nim.uikit.session.ordermessage.OrderMsgViewHolderLink"));
        } catch (ClassNotFoundException e) {
            Log.w("NimUIKit", "no order card view holder", e);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        // The class is only stored here, and getViewHolder never returns it, so it has no effect
        // on tip messages, unlike the kit, which shows tip messages with the registered view
        // holder.
        tipMsgViewHolder = viewHolder;
    }

    /** The view holder for a message: by its attachment's class; null for a plain text row. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(IMMessage message) {
        return message.getAttachment() == null ? null : VIEW_HOLDERS.get(message.getAttachment().getClass());
    }
}
