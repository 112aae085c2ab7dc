/*
 * Pairs a shop name with its price and a link; price is a BigDecimal, so it keeps exact decimal
 * digits rather than a rounded double.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The price of the same goods in another shop, for comparison.
 */
public class OtherAppPriceVo implements Serializable {
    private String name;
    private BigDecimal price;
    private String url;

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
