/*
 * Holds a city entry as two strings, name and city, with no setters.
 */
package com.lanrolio.kexin.bean.cart.order;

import com.lanrolio.kexin.bean.Basebean;

public class CityBean extends Basebean {
    private String name;
    private String city;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
