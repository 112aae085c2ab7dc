/*
 * Describes one session within a live broadcast. It holds city, mall, store, brand, KOC and parent
 * live ids, a status and time window, counters and totals, nested mall, brand and store objects,
 * promotions and a default-selection flag. LiveDetailsBean holds a list of these. Accessors only
 * read and write fields, and ids and nested objects are set independently, so nothing keeps them
 * consistent.
 */
package com.lanrolio.kexin.bean.live;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;

import java.util.List;

public class SingleLivesBean extends Basebean {

    private long cityId;
    private long mallId;
    private long storeId;
    private long kocId;
    private int status;
    /**
     * Boxed Long, so a missing start or end time reads as null rather than 0.
     */
    private Long startTime;
    private Long endTime;
    private String backgroundUrl;
    private int productCount;
    private int feedCount;
    private int saleCount;
    /**
     * Totals are double here, while LiveDetailsBean uses BigDecimal for its totals. A double never
     * reads null and defaults to 0.0, but sums of decimal amounts can pick up binary rounding
     * error, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double saleTotalAmount;
    private double promotionTotalAmount;
    private int showOrder;
    private MallBean mall;
    private BrandBean brand;
    private StoreBean store;
    /**
     * Links back to a live by id only; this class holds no reference to a LiveDetailsBean object.
     */
    private long liveId;
    private List<Promotion> promotions;
    /**
     * Stored separately from promotions; the class does not build this text from that list.
     */
    private String promotionMessage;


    /**
     * isDefaultSelectLive and getDefaultSelectLive both return the same field, so code can read
     * the flag by either name and get the same result.
     */
    public boolean isDefaultSelectLive() {
        return defaultSelectLive;
    }

    public boolean getDefaultSelectLive() {
        return defaultSelectLive;
    }

    public void setDefaultSelectLive(boolean defaultSelectLive) {
        this.defaultSelectLive = defaultSelectLive;
    }

    /**
     * Primitive boolean, so it reads false until setDefaultSelectLive(true) is called.
     */
    private boolean defaultSelectLive;

    public String getPromotionMessage() {
        return promotionMessage;
    }

    public void setPromotionMessage(String promotionMessage) {
        this.promotionMessage = promotionMessage;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public MallBean getMall() {
        return mall;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    /**
     * Declared between accessors; it stays 0 until set and is independent of the nested brand
     * object.
     */
    private long brandId;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getMallId() {
        return mallId;
    }

    public void setMallId(long mallId) {
        this.mallId = mallId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getKocId() {
        return kocId;
    }

    public void setKocId(long kocId) {
        this.kocId = kocId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public double getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(double saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public double getPromotionTotalAmount() {
        return promotionTotalAmount;
    }

    public void setPromotionTotalAmount(double promotionTotalAmount) {
        this.promotionTotalAmount = promotionTotalAmount;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null until setDescription runs.
     */
    private String description;

    public List<Promotion> getPromotions() {
        return promotions;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list are visible through
     * getPromotions.
     */
    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }
}
