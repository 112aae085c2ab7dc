/*
 * Holds a buyer's public profile. uuid, nickName and icon have setters, so a caller can fill a
 * User by hand; the rest are read-only. The counts, status and score are boxed types, so a missing
 * value is null rather than 0, and unboxing one into an int or a double throws
 * NullPointerException.
 */
package com.lanrolio.kexin.bean;

/**
 * A buyer (KOC) as shown on a product.
 */
public class User extends Basebean {
    private String uuid;
    private String nickName;
    private String icon;
    private String city;
    private Integer status;
    private Double score;
    private Integer productCount;
    private Integer mallCount;
    private Integer monthSales;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCity() {
        return city;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getScore() {
        return score;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public Integer getMallCount() {
        return mallCount;
    }

    public Integer getMonthSales() {
        return monthSales;
    }
}
