/*
 * Holds one payment summary: BigDecimal amounts, an order serial, delivery settings, the list of
 * orders before payment and a SKU count. Each field has a plain getter and setter with no checks.
 * Money fields stay null and int fields stay 0 until set, so readers must handle both defaults.
 * Java serialization can write it whole because it implements Serializable, and that only works if
 * every value in the orders list can be serialized too.
 */
package com.lanrolio.kexin.bean.order;

import com.lanrolio.kexin.bean.OrderBeforeVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PayItemBean implements Serializable {
    /**
     * The amounts use BigDecimal so that decimal money values keep their exact digits, which
     * double arithmetic would round.
     */
    private BigDecimal payableBalance;
    private BigDecimal totalSaveAmount;
    private BigDecimal totalPayAmount;
    private String orderSn;
    private int deliveryMode;
    /**
     * An int flag that the getter returns unchanged; it defaults to 0 when never set.
     */
    private int isDelayDelivery;
    /**
     * The setter stores the caller's list by reference, so later edits to that list change what
     * getOrders returns.
     */
    private List<OrderBeforeVo.DataBean> orders;
    private int cartKocSkuCount;

    public void setPayableBalance(BigDecimal payableBalance) {
        this.payableBalance = payableBalance;
    }

    public BigDecimal getPayableBalance() {
        return payableBalance;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setIsDelayDelivery(int isDelayDelivery) {
        this.isDelayDelivery = isDelayDelivery;
    }

    public int getIsDelayDelivery() {
        return isDelayDelivery;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public BigDecimal getTotalSaveAmount() {
        return totalSaveAmount;
    }

    public void setTotalSaveAmount(BigDecimal totalSaveAmount) {
        this.totalSaveAmount = totalSaveAmount;
    }

    public BigDecimal getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(BigDecimal totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public List<OrderBeforeVo.DataBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderBeforeVo.DataBean> orders) {
        this.orders = orders;
    }

    public int getCartKocSkuCount() {
        return cartKocSkuCount;
    }

    public void setCartKocSkuCount(int cartKocSkuCount) {
        this.cartKocSkuCount = cartKocSkuCount;
    }


}
