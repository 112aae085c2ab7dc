/*
 * Holds a company's name and the two URL parts around a delivery number; with no setters, its
 * fields are only filled by reflection or deserialization.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * An express company; its tracking page is beforeUrl + delivery number + afterUrl.
 */
public class DeliveryCompany implements Serializable {
    private String name;
    private String beforeUrl;
    private String afterUrl;

    public String getName() {
        return name;
    }

    public String getBeforeUrl() {
        return beforeUrl;
    }

    public String getAfterUrl() {
        return afterUrl;
    }
}
