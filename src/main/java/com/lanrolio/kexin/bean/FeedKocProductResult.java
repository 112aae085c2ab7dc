/*
 * Holds one product as shown inside a feed: its names, the brand, mall, store and city it belongs
 * to, its pictures, monthly sales and three prices, and its promotion labels and specifications.
 * All fields are read-only here and are filled from outside, by reflection or deserialization.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;
import java.util.List;

public class FeedKocProductResult extends Basebean {
    private String name;
    private String englishName;
    private String brandName;
    private String mallName;
    private String storeName;
    private String cityName;
    private String nickName;
    private String kocUuid;
    private String minIcon;
    private String minPic;
    /**
     * kocskuid is a boxed Long while storeId is a primitive long, so a missing sku id reads as
     * null and a missing store id as 0.
     */
    private Long kocskuid;
    private long storeId;
    private Integer monthSale;
    /**
     * Prices are BigDecimal; compare them with compareTo, since equals also checks scale and finds
     * 9.9 and 9.90 unequal.
     */
    private BigDecimal price;
    private BigDecimal promotionPrice;
    private BigDecimal groupBuyPrice;
    private List<String> promotions;
    private List<Specification> specificationList;

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getMallName() {
        return mallName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getKocUuid() {
        return kocUuid;
    }

    public String getMinIcon() {
        return minIcon;
    }

    public String getMinPic() {
        return minPic;
    }

    public Long getKocskuid() {
        return kocskuid;
    }

    public long getStoreId() {
        return storeId;
    }

    public Integer getMonthSale() {
        return monthSale;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public BigDecimal getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }
}
