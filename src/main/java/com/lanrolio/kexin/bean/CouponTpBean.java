/*
 * A description paired with a total price as BigDecimal, read-only; both are null when absent.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponTpBean implements Serializable {
    private String description;
    private BigDecimal totalPrice;

    public String getDescription() {
        return description;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }
}
