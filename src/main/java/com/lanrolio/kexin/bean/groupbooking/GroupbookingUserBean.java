/*
 * Holds one group-buy participant's display data and the goods they picked, as a Serializable
 * bean. Only the goods fields (kocSpuId, productName, brandName, productImage, groupBuyPrice) have
 * setters; nickName, avatar and type are read-only here.
 */
package com.lanrolio.kexin.bean.groupbooking;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A user of a group buy (its leader or a joiner) with the goods he joined for. type: 5
 * interested, 10 wants to join, 15 joining, 20 done.
 */
public class GroupbookingUserBean implements Serializable {
    private String nickName;
    private String avatar;
    /**
     * Primitive int, so it reads 0 when never filled, which matches none of the type codes listed
     * above.
     */
    private int type;
    /**
     * Boxed Long, so unlike type it can be null; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long kocSpuId;
    private String productName;
    private String brandName;
    private String productImage;
    /**
     * BigDecimal keeps the price exact in decimal; it is null until set.
     */
    private BigDecimal groupBuyPrice;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public Long getKocSpuId() {
        return kocSpuId;
    }

    public void setKocSpuId(Long kocSpuId) {
        this.kocSpuId = kocSpuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public BigDecimal getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public void setGroupBuyPrice(BigDecimal groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }
}
