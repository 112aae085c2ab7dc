/*
 * Carries a set of sku fields, each private with one getter and one setter: price, stock and sale
 * counters, minPic, the kocSpuId and storeSkuId links, created and updated admin ids, a status
 * code, an online time, five numbered specification slots pairing a nullable value id with a name,
 * and promotion and allowance prices. No method computes or validates anything, so callers own
 * every rule on these values and may set fields in any order. UpLoadKocSkuBean has most of the
 * same fields, but its onlineTime is a long rather than a Timestamp, so copying between the two
 * needs an explicit conversion.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Inherits whatever Basebean declares; every field added here is reachable only through its
 * matching accessor pair below.
 */
public class SpecificationdadetailVo extends Basebean {
    private BigDecimal price;
    /**
     * stock, sale and monthSale are primitive ints that start at 0 on a new instance, so a value
     * of 0 cannot be told apart from one never set.
     */
    private int stock;
    private String minPic;
    private int sale;
    private int monthSale;
    /**
     * The id links are primitive longs and read 0, never null, when they were never assigned.
     */
    private long kocSpuId;
    private long storeSkuId;
    private long createdAdminId;
    private long updatedAdminId;
    /**
     * Status is a raw int; setStatus stores any value without a range check.
     */
    private int status;
    /**
     * Stays null until setOnlineTime is called.
     */
    private Timestamp onlineTime;
    /**
     * The five specification slots use boxed Long ids, so an unused slot stays null rather than 0,
     * and reading one into a long without a null check throws NullPointerException on unboxing.
     */
    private Long specification1ValueId;
    private Long specification2ValueId;
    private Long specification3ValueId;
    private Long specification4ValueId;
    private Long specification5ValueId;
    /**
     * Each specificationNName matches specificationNValueId only by its number; nothing here keeps
     * them in step, so setting one slot's id leaves its name unchanged.
     */
    private String specification1Name;
    private String specification2Name;
    private String specification3Name;
    private String specification4Name;
    private String specification5Name;
    /**
     * Like price, both of these BigDecimals default to null, so arithmetic on them must guard
     * against null first.
     */
    private BigDecimal promotionPrice;
    private BigDecimal allowancePrice;
    public BigDecimal getPrice() {
        return price;
    }


    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(int monthSale) {
        this.monthSale = monthSale;
    }

    public long getKocSpuId() {
        return kocSpuId;
    }

    public void setKocSpuId(long kocSpuId) {
        this.kocSpuId = kocSpuId;
    }

    public long getStoreSkuId() {
        return storeSkuId;
    }

    public void setStoreSkuId(long storeSkuId) {
        this.storeSkuId = storeSkuId;
    }

    public long getCreatedAdminId() {
        return createdAdminId;
    }

    public void setCreatedAdminId(long createdAdminId) {
        this.createdAdminId = createdAdminId;
    }

    public long getUpdatedAdminId() {
        return updatedAdminId;
    }

    public void setUpdatedAdminId(long updatedAdminId) {
        this.updatedAdminId = updatedAdminId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Timestamp getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(Timestamp onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * Returns the stored Long unchanged, which is null when slot 1 was never set.
     */
    public Long getSpecification1ValueId() {
        return specification1ValueId;
    }

    public void setSpecification1ValueId(Long specification1ValueId) {
        this.specification1ValueId = specification1ValueId;
    }

    public Long getSpecification2ValueId() {
        return specification2ValueId;
    }

    public void setSpecification2ValueId(Long specification2ValueId) {
        this.specification2ValueId = specification2ValueId;
    }

    public Long getSpecification3ValueId() {
        return specification3ValueId;
    }

    public void setSpecification3ValueId(Long specification3ValueId) {
        this.specification3ValueId = specification3ValueId;
    }

    public Long getSpecification4ValueId() {
        return specification4ValueId;
    }

    public void setSpecification4ValueId(Long specification4ValueId) {
        this.specification4ValueId = specification4ValueId;
    }

    public String getSpecification1Name() {
        return specification1Name;
    }

    public void setSpecification1Name(String specification1Name) {
        this.specification1Name = specification1Name;
    }

    public String getSpecification2Name() {
        return specification2Name;
    }

    public void setSpecification2Name(String specification2Name) {
        this.specification2Name = specification2Name;
    }

    public String getSpecification3Name() {
        return specification3Name;
    }

    public void setSpecification3Name(String specification3Name) {
        this.specification3Name = specification3Name;
    }

    public String getSpecification4Name() {
        return specification4Name;
    }

    public void setSpecification4Name(String specification4Name) {
        this.specification4Name = specification4Name;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * The slot 5 accessors sit apart from slots 1 to 4 but follow the same null-by-default rule.
     */
    public Long getSpecification5ValueId() {
        return specification5ValueId;
    }

    public void setSpecification5ValueId(Long specification5ValueId) {
        this.specification5ValueId = specification5ValueId;
    }

    public String getSpecification5Name() {
        return specification5Name;
    }

    public void setSpecification5Name(String specification5Name) {
        this.specification5Name = specification5Name;
    }

    public BigDecimal getAllowancePrice() {
        return allowancePrice;
    }

    public void setAllowancePrice(BigDecimal allowancePrice) {
        this.allowancePrice = allowancePrice;
    }
}
