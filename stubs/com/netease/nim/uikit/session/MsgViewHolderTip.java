// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.session;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** A tip line in the chat (a notice, not a message from a person): its text only. */
public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView tipText;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void inflateContentView() {
        tipText = view.findViewById(android.R.id.text1);
    }

    @Override
    public void bindContentView() {
        tipText.setText(message.getContent());
    }
}
