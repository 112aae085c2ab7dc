/*
 * Groups the orders made by one cart checkout under a single orderSn; orders may be null when
 * absent.
 */
package com.lanrolio.kexin.bean.cart;

import com.lanrolio.kexin.bean.OrderVo;
import java.io.Serializable;
import java.util.List;

/**
 * Orders made from the cart in one go.
 */
public class CartOrderVo implements Serializable {
    private String orderSn;
    private List<OrderVo> orders;

    public String getOrderSn() {
        return orderSn;
    }

    public List<OrderVo> getOrders() {
        return orders;
    }
}
