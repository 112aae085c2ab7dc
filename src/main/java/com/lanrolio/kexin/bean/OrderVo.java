/*
 * Carries one order as read from the server: its number, state codes, payment and delivery data,
 * receiver, seller-side ids and names, and its item list. It is a plain holder: every field has
 * only a getter, so nothing in this class changes or checks a value.
 */
package com.lanrolio.kexin.bean;

import java.util.List;

/**
 * An order of the buyer's order list and detail.
 */
public class OrderVo extends Basebean {
    private String orderSn;
    /**
     * 1 to 6, see goodsdetail_status.
     */
    private int status;
    /**
     * 0: no after-sale.
     */
    private int isReturn;
    /**
     * 1 to 3, see goodsdetail_shstatus.
     */
    private int returnStatus;
    /**
     * payType and autoConfirmDay are boxed, so they read null when absent, unlike the int state
     * fields above, which read 0 (a status outside the 1 to 6 range).
     */
    private Integer payType;
    private Integer autoConfirmDay;
    private String chainAddress;
    private String deliveryCompany;
    private String deliverySn;
    private String receiverName;
    private String receiverPhone;
    private String receiverDetailAddress;
    /**
     * kocId and storeId are boxed Longs and read null when the order carries none.
     */
    private Long kocId;
    private String kocName;
    private String kocIcon;
    private Long storeId;
    private String storeName;
    private String mallName;
    private String cityName;
    /**
     * Null when the reply has no items; nothing here replaces it with an empty list.
     */
    private List<OrderItemVo> orderItems;

    public String getOrderSn() {
        return orderSn;
    }

    public int getStatus() {
        return status;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public Integer getPayType() {
        return payType;
    }

    public Integer getAutoConfirmDay() {
        return autoConfirmDay;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public Long getKocId() {
        return kocId;
    }

    public String getKocName() {
        return kocName;
    }

    public String getKocIcon() {
        return kocIcon;
    }

    public Long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMallName() {
        return mallName;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Hands out the held list itself, so changes a caller makes to it show in this order.
     */
    public List<OrderItemVo> getOrderItems() {
        return orderItems;
    }
}
