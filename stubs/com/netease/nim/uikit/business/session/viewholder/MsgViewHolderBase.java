// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Shows one kind of message in the chat list: its content layout, filled from the message. */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    public void onItemClick() {
    }

    /** Makes the content view on first use, then shows message in it. */
    public View convert(ViewGroup parent, IMMessage message) {
        // Only the content layout is made here; the kit's view holder also draws the avatar,
        // sender name, time and bubble around it, which this stub never does.
        if (view == null) {
            context = parent.getContext();
            view = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
            inflateContentView();
            view.setOnClickListener(v -> onItemClick());
        }
        this.message = message;
        bindContentView();
        return view;
    }
}
