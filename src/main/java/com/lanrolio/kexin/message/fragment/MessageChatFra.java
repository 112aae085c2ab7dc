/*
 * Message centre with two tabs. The chat tab lists the IM SDK's recent contacts and opens a
 * one-to-one session on tap, and the system tab hosts SystemMessageFra in a child container.
 * initView wires the list and tabs, shows the chat tab and registers contactObserver.
 * onDestroyView unregisters the observer and detaches the presenter, so the two must stay paired.
 * showContacts is the single refresh path: it reloads the whole list and decides whether the empty
 * hint shows.
 */
package com.lanrolio.kexin.message.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.message.R;
import com.lanrolio.kexin.currentbase.BaseFragment;
import com.lanrolio.kexin.message.presenter.MessageChatPresenter;
import com.lanrolio.kexin.utils.DateUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Date;
import java.util.List;

/**
 * Describe: 消息中心: 聊天 (the IM's recent contacts, a tap opens the chat) and 系统消息
 * (SystemMessageFra, with a red point while the server counts unread system messages)
 */
public class MessageChatFra extends BaseFragment {

    private final MessageChatPresenter presenter = new MessageChatPresenter();
    private BaseQuickAdapter<RecentContact, BaseViewHolder> mAdapter;
    /**
     * Any change of a session (sent, received, read) redraws the whole list.
     */
    private final Observer<List<RecentContact>> contactObserver = contacts -> showContacts();

    @Override
    protected int initLayout() {
        return R.layout.fragment_message_chat;
    }

    @Override
    protected void initView() {
        // Attached before anything else, so the presenter has a view by the time getUnreadCount is
        // called.
        presenter.attachView(this);
        mAdapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_message_chat_contact) {
            @Override
            protected void convert(BaseViewHolder helper, RecentContact item) {
                // The contact id is shown as the name and the time uses DateUtils' ALL_TIME
                // pattern. The unread badge is hidden when the count is 0.
                helper.setText(R.id.tv_contact_name, item.getContactId())
                        .setText(R.id.tv_contact_content, item.getContent())
                        .setText(R.id.tv_contact_time, DateUtils.dateToString(new Date(item.getTime()), DateUtils.DatePattern.ALL_TIME))
                        .setText(R.id.tv_contact_unread, String.valueOf(item.getUnreadCount()))
                        .setVisible(R.id.tv_contact_unread, item.getUnreadCount() > 0);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String account = mAdapter.getItem(position).getContactId();
            // The account is written to the static NimUIKit.friendName before the session opens,
            // so that field holds the last contact opened.
            NimUIKit.friendName = account;
            NimUIKit.startP2PSession(mContext, account);
        });
        RecyclerView recyclerView = (RecyclerView) getViewById(R.id.recycler_view_message_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        getViewById(R.id.tv_tab_chat).setOnClickListener(v -> selectPage(false));
        getViewById(R.id.tv_tab_system).setOnClickListener(v -> selectPage(true));
        // Starting on the chat tab also fills the list once before the observer is registered.
        selectPage(false);
        // true registers the observer. The matching false call is in onDestroyView.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, true);
    }

    /**
     * The system page's fragment is added the first time it is chosen, so it loads only then.
     */
    private void selectPage(boolean system) {
        getViewById(R.id.tv_tab_chat).setSelected(!system);
        getViewById(R.id.tv_tab_system).setSelected(system);
        getViewById(R.id.recycler_view_message_chat).setVisibility(system ? View.GONE : View.VISIBLE);
        getViewById(R.id.fl_system_message).setVisibility(system ? View.VISIBLE : View.GONE);
        if (system) {
            // The chat empty hint lies outside the system container, so it is hidden here
            // explicitly.
            getViewById(R.id.tv_chat_empty).setVisibility(View.GONE);
            // Checks the container first, so going back to the system tab keeps the existing
            // fragment instead of adding another.
            if (getChildFragmentManager().findFragmentById(R.id.fl_system_message) == null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_system_message, new SystemMessageFra())
                        .commit();
            }
        } else {
            showContacts();
        }
    }

    private void showContacts() {
        // The adapter is made in initView, and without it there is nothing to refresh.
        if (mAdapter == null) {
            return;
        }
        // Replaces the whole list with a blocking query of the recent sessions, so every change
        // re-reads all contacts.
        mAdapter.setNewData(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        boolean chatShown = getViewById(R.id.recycler_view_message_chat).getVisibility() == View.VISIBLE;
        // Example: an empty list shows the hint while the chat tab is visible, but the hint stays
        // hidden while the system tab is visible.
        getViewById(R.id.tv_chat_empty).setVisibility(chatShown && mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each time the tab shows, the chats are redrawn and the system unread count asked again.
     */
    @Override
    public void onVisible() {
        showContacts();
        // The presenter's reply arrives in getUnreadCountSuccess.
        presenter.getUnreadCount(1, 10);
    }

    public void getUnreadCountSuccess(Integer count) {
        // A null or zero count hides the red point, and any count above zero, such as 3, shows it.
        getViewById(R.id.view_system_red_point).setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, false);
        presenter.detachView();
    }
}
