/*
 * Read-only holder of a store's name, address and logo, built on Basebean; nothing here assigns
 * these fields, so unfilled ones read as null.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.Basebean;

public class StoreBean extends Basebean {
    private String name;
    private String address;
    private String logo;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
