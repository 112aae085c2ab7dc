/*
 * Carries an order as a custom chat attachment and converts it to and from a JSON object.
 * parseData reads the order id, serial number, creation time, uuid and item list from fixed keys,
 * and packData writes the same fields under the same keys. Because both use the same key
 * constants, a packed object can be parsed back into the same fields.
 */
package com.netease.nim.uikit.session.ordermessage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.bean.ChatOrderItemsBean;
import com.netease.nim.uikit.session.CustomAttachment;

import java.util.List;

public class OrderMessageAttachment extends CustomAttachment {

    // 源数据
    private  final String KEY_ORDER_ID="fatherUid";

    private  final String KEY_FATHER_ORDER_SN="fatherOrderSn";

    private  final String KEY_ORDER_TIME="createdTime";

    private  final String KEY_GOODS_List="orderItems";

    private  final String KOC_UUID="uuid";

    private String uuid;

    private Long fatherUid;

    private Long createdTime;

    private String fatherOrderSn;

    private List<ChatOrderItemsBean> orderItems;



    /**
     * Passes 6 to CustomAttachment as this attachment's type.
     */
    public OrderMessageAttachment() {
        super(6);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getFatherUid() {
        return fatherUid;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setFatherOrderSn(String fatherOrderSn) {
        this.fatherOrderSn = fatherOrderSn;
    }


    public void setFatherUid(Long fatherUid) {
        this.fatherUid = fatherUid;
    }

    public void setOrderItems(List<ChatOrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public List<ChatOrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public String getFatherOrderSn() {
        return fatherOrderSn;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Number fields are read as Long objects, so a missing key leaves them null instead of 0.
        fatherUid = data.getLong(KEY_ORDER_ID);
        fatherOrderSn = data.getString(KEY_FATHER_ORDER_SN);
        createdTime = data.getLong(KEY_ORDER_TIME);
        uuid=data.getString(KOC_UUID);
        // The item list is read back as a string and parsed again as an array of
        // ChatOrderItemsBean, which works whether it arrived as a JSON array or as text.
        orderItems=JSONArray.parseArray(data.getString(KEY_GOODS_List),ChatOrderItemsBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ORDER_ID, getFatherUid());
        data.put(KEY_FATHER_ORDER_SN, getFatherOrderSn());
        data.put(KEY_ORDER_TIME, getCreatedTime());
        // The bean list goes in as-is and fastjson serializes it, which parseData's parseArray
        // reads back.
        data.put(KEY_GOODS_List,getOrderItems());
        data.put(KOC_UUID,getUuid());
        return data;
    }
}
