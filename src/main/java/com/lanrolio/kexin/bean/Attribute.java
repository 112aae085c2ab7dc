package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * One name/value line of a product's attributes.
 */
public class Attribute implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
