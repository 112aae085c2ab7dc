/*
 * Renders an order attachment as a chat message bubble: a creation time, an order number and a
 * nested list of goods. inflateContentView must run before bindContentView, because it looks up
 * the RecyclerView and gives it a layout manager, which bind then uses. bindContentView stores the
 * attachment and builds a fresh GoodsListAdapter on every bind. onItemClick reads that stored
 * attachment, so it depends on a bind having happened first.
 */
package com.netease.nim.uikit.session.ordermessage;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class OrderMsgViewHolderLink extends MsgViewHolderBase {
    private TextView mOrderSn;
    private TextView mCreateTime;
    private OrderMessageAttachment attachment;
    private RecyclerView recyclerView;
    private GoodsListAdapter goodsListAdapter;

    public OrderMsgViewHolderLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_order_goods_lit;
    }

    @Override
    public void onItemClick() {
        // Makes the same call a goods row makes, deciding koc status from the attachment's uuid,
        // so tapping the bubble or any row opens the same order.
        NimUIKitImpl.getSessionListener().addOnClickOrderDetails(context,NimUIKitImpl.getSessionListener().currentUserIsKoc(attachment.getUuid()),attachment.getFatherUid());
    }

    @Override
    public void inflateContentView() {
        mOrderSn = (TextView) view.findViewById(R.id.tv_order_sn);
        mCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
        recyclerView=(RecyclerView) view.findViewById(R.id.rv_goods_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentView() {
        // The cast assumes this holder is only bound to messages carrying an
        // OrderMessageAttachment.
        attachment = (OrderMessageAttachment) message.getAttachment();
        // The creation time is passed to addParseData with mode 1, unlike the price mode used in
        // the goods rows.
        mCreateTime.setText(NimUIKitImpl.getSessionListener().addParseData(1,attachment.getCreatedTime()));
        mOrderSn.setText("订单编号 "+attachment.getFatherOrderSn());
        // A new adapter per bind means a recycled bubble never shows a previous message's goods.
        goodsListAdapter=new GoodsListAdapter(context,attachment.getOrderItems(),NimUIKitImpl.getSessionListener().currentUserIsKoc(attachment.getUuid()),attachment.getFatherUid());
        recyclerView.setAdapter(goodsListAdapter);

    }




}
