/*
 * Holds one service promise as a name and its description, both read-only through getters with no
 * setters.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * A service promise shown on a product (genuine, free delivery...).
 */
public class ServiceBean implements Serializable {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
