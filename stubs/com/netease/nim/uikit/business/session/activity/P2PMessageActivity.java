// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): the one-to-one chat screen that NimUIKit opens.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.session.CustomerMessage;
import com.netease.nim.uikit.session.LinkAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Title (NimUIKit.friendName), the session's messages, an input with send and quick reply. */
public class P2PMessageActivity extends FragmentActivity {
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class)
                .putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_TITLE, NimUIKit.friendName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            MessageFragment fragment = new MessageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commit();
        }
    }

    public static class MessageFragment extends Fragment implements CustomerMessage {
        /**
         * This refreshes on messages received in any session. The kit's message fragment keeps
         * only those of the open session.
         */
        private final Observer<List<IMMessage>> receiveObserver = messages -> showMessages();
        private String account;
        private LinearLayout list;
        private EditText input;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            account = getArguments() == null ? null : getArguments().getString(EXTRA_ACCOUNT);
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);

            TextView title = new TextView(context);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            String name = getArguments() == null ? null : getArguments().getString(EXTRA_TITLE);
            OnlineStateContentProvider online = NimUIKitImpl.getOnlineStateContentProvider();
            String state = online == null ? null : online.getSimpleDisplay(account);
            title.setText(TextUtils.isEmpty(state) ? name : name + "\n" + state);
            page.addView(title);

            ScrollView scroll = new ScrollView(context);
            list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            LinearLayout bar = new LinearLayout(context);
            input = new EditText(context);
            bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button quickReply = new Button(context);
            quickReply.setText("快捷回复");
            quickReply.setOnClickListener(v -> {
                SessionEventListener listener = NimUIKitImpl.getSessionListener();
                if (listener != null) {
                    listener.addCustomerMessageDialog(this, this);
                }
            });
            bar.addView(quickReply);
            Button send = new Button(context);
            send.setText("发送");
            send.setOnClickListener(v -> {
                sendText(input.getText().toString());
                input.setText("");
            });
            bar.addView(send);
            page.addView(bar);
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
            return page;
        }

        @Override
        public void onResume() {
            super.onResume();
            // This only clears the unread count. The kit also marks this session as the one being
            // chatted in with setChattingAccount.
            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
            showMessages();
        }

        @Override
        public void onDestroyView() {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
            super.onDestroyView();
        }

        @Override
        public void onCustomerItemMessage(String content) {
            sendText(content);
        }

        @Override
        public void onCustomerItemLongMessage(String content) {
            input.setText(content);
            input.setSelection(input.getText().length());
        }

        private void sendText(String text) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(account)) {
                return;
            }
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
            showMessages();
        }

        /** One row per message: its view holder where the kit has one, else its text. */
        private void showMessages() {
            if (list == null || account == null) {
                return;
            }
            // Every row is rebuilt on each change, and view holders get a null adapter. The kit
            // shows messages in a RecyclerView through its message adapter.
            list.removeAllViews();
            for (IMMessage message : NIMClient.getService(MsgService.class).queryMessages(account)) {
                list.addView(row(message));
            }
        }

        private View row(IMMessage message) {
            Class<? extends MsgViewHolderBase> holderClass = NimUIKitImpl.getViewHolder(message);
            if (holderClass != null) {
                try {
                    MsgViewHolderBase holder = holderClass.getConstructor(BaseMultiItemFetchLoadAdapter.class)
                            .newInstance((BaseMultiItemFetchLoadAdapter) null);
                    return holder.convert(list, message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            TextView text = new TextView(getContext());
            text.setText(message.getContent());
            boolean mine = message.getFromAccount() != null && message.getFromAccount().equals(NimUIKit.getAccount());
            text.setGravity(mine ? Gravity.END : Gravity.START);
            if (message.getAttachment() instanceof LinkAttachment) {
                Long goodsId = ((LinkAttachment) message.getAttachment()).getKocSpuId();
                SessionEventListener listener = NimUIKitImpl.getSessionListener();
                if (goodsId != null && listener != null) {
                    text.setOnClickListener(v -> listener.onGoodsClicked(getContext(), goodsId));
                }
            }
            return text;
        }
    }
}
