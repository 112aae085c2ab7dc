/*
 * Read-only holder for a discount line. savePrice is a BigDecimal that is null when absent, so
 * check it before formatting it or adding it to a total.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.Basebean;
import java.math.BigDecimal;

/**
 * What a discount line of the cart and order screens shows: a title, a description and the
 * money it saves.
 */
public class BaseCartDiscountInfoBean extends Basebean {
    private String titel;
    private String description;
    private BigDecimal savePrice;

    public String getTitel() {
        return titel;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getSavePrice() {
        return savePrice;
    }
}
