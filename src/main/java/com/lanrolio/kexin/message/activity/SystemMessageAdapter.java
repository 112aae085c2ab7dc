/*
 * Binds each SystemMessageBean to one list row: the push time, title and content text, a
 * read-status icon, and click hooks for two child views.
 */
package com.lanrolio.kexin.message.activity;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.message.R;
import com.lanrolio.kexin.bean.SystemMessageBean;
import com.lanrolio.kexin.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Describe: 消息中心adapter
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId, @Nullable List<SystemMessageBean> data) {
        super(layoutResId, data);
    }

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean item) {
        // Registering these ids lets the adapter's item-child click listener receive taps on the
        // right view and on the content layout.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.item_act_system_message_content_layout);

        // pushTime is passed to java.util.Date, so it is read as milliseconds since the epoch and
        // formatted with the ALL_TIME pattern.
        helper.setText(R.id.item_act_system_message_text_time, DateUtils.dateToString(new Date(item.getPushTime()), DateUtils.DatePattern.ALL_TIME))
                .setText(R.id.item_act_system_message_text_title, item.getTitle())
                .setText(R.id.item_act_system_message_text_content, item.getContent());
        // 阅读状态图标仅在isRead为2时显示
        helper.setVisible(R.id.item_act_system_message_image_read_status, item.getIsRead() == 2);
    }

}
