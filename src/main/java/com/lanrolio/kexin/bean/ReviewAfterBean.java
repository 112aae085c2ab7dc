/*
 * Holds a review text and its chainAddress, both readable only through getters.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class ReviewAfterBean implements Serializable {
    private String content;
    private String chainAddress;

    public String getContent() {
        return content;
    }

    public String getChainAddress() {
        return chainAddress;
    }
}
