/*
 * Holds one promotion kind a seller can pick: its type code, a description and the selcet flag,
 * all settable.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * A kind of promotion a seller can create; code is the promotion type.
 */
public class PromotionDiscountBean implements Serializable {
    /**
     * An int, so it reads 0 when unset, a value that Promotion.getSelfBrief also turns into no
     * text.
     */
    private int code;
    private String description;
    private boolean selcet;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelcet() {
        return selcet;
    }

    public void setSelcet(boolean selcet) {
        this.selcet = selcet;
    }
}
