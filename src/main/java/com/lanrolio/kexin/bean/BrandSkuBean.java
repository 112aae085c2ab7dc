/*
 * Holds one SKU record as plain fields with matching getters and setters: an image, a price,
 * stock, monthly sales, a single specification described by id, name, value id and value name, the
 * id of its SPU and the SPU object itself, and the ids of the admins who created and last updated
 * it. No accessor checks or changes its value, and the class inherits whatever Basebean provides.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;

public class BrandSkuBean extends Basebean {

    private String minPic;
    /**
     * The only reference-typed number here; it stays null until set, while the int and long fields
     * default to 0.
     */
    private BigDecimal price;
    private int stock;
    private int monthSales;
    /**
     * Only one specification slot exists, with int ids kept next to their String names.
     */
    private int specification1Id;
    private String specification1Name;
    private int specification1ValueId;
    private String specification1ValueName;
    /**
     * spuId and brandSpu are stored and set independently; nothing in this class ties the id to
     * the brandSpu object.
     */
    private long spuId;
    private BrandSpuBean brandSpu;
    private long createdAdminId;
    private long updatedAdminId;

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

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

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public int getSpecification1Id() {
        return specification1Id;
    }

    public void setSpecification1Id(int specification1Id) {
        this.specification1Id = specification1Id;
    }

    public String getSpecification1Name() {
        return specification1Name;
    }

    public void setSpecification1Name(String specification1Name) {
        this.specification1Name = specification1Name;
    }

    public int getSpecification1ValueId() {
        return specification1ValueId;
    }

    public void setSpecification1ValueId(int specification1ValueId) {
        this.specification1ValueId = specification1ValueId;
    }

    public String getSpecification1ValueName() {
        return specification1ValueName;
    }

    public void setSpecification1ValueName(String specification1ValueName) {
        this.specification1ValueName = specification1ValueName;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public BrandSpuBean getBrandSpu() {
        return brandSpu;
    }

    public void setBrandSpu(BrandSpuBean brandSpu) {
        this.brandSpu = brandSpu;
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
}
