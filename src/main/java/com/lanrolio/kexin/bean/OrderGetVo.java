/*
 * Holds a server reply's code, message and created order; code is an Integer, so it reads null
 * when the reply lacks it.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of an order creation: the envelope with the created order.
 */
public class OrderGetVo implements Serializable {
    private Integer code;
    private String message;
    private OrderVo data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderVo getData() {
        return data;
    }
}
