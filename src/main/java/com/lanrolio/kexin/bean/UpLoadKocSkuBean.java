/*
 * Gathers the sku fields of SpecificationdadetailVo, with onlineTime held as a long, plus live
 * ids, product name, several more price variants, three promotion save-money amounts, promotion
 * lists, related mall, brand, koc and kocSpu beans, and extra per-slot specification strings and
 * ids. Every member is a private field with a plain getter and setter, so the class holds no logic
 * and enforces no link between slots, ids or prices. Lists and nested beans are stored and
 * returned as the very references passed in, so a caller who changes a returned list changes this
 * object's state.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.bean.order.KocBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends Basebean; fields are declared both before and after the accessors, with the
 * specificationNId group at the end of the class.
 */
public class UpLoadKocSkuBean extends Basebean {
    private BigDecimal price;
    /**
     * stock, sale and monthSale are primitive ints that start at 0, so an unset counter also reads
     * as 0.
     */
    private int stock;
    //单场直播id
    private long singleLiveId;
    private String minPic;
    private int sale;
    private int monthSale;
    /**
     * kocSpuId and storeSkuId are primitive ids defaulting to 0; kocSpuId is separate from the
     * kocSpu bean field, and setting one does not update the other.
     */
    private long kocSpuId;
    private long storeSkuId;
    private long createdAdminId;
    private long updatedAdminId;
    /**
     * Raw int status with no check on the value.
     */
    private int status;
    /**
     * Unlike SpecificationdadetailVo, onlineTime is a primitive long here that defaults to 0, so
     * any conversion from that class's Timestamp is the caller's job.
     */
    private long onlineTime;
    /**
     * Boxed value ids stay null for unused slots; unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long specification1ValueId;
    private Long specification2ValueId;
    private Long specification3ValueId;
    private Long specification4ValueId;
    private Long specification5ValueId;
    /**
     * The per-slot strings come in three families (specificationNName, speNName,
     * specificationNValueName), plus the specificationNId group at the end of the class; they
     * correspond only by their shared number, as no code here ties them together.
     */
    private String specification1Name;
    private String specification2Name;
    private String specification3Name;
    private String specification4Name;
    private String specification5Name;
    /**
     * promotionPrice and allowancePrice are nullable BigDecimals; no relation to price is enforced
     * here.
     */
    private BigDecimal promotionPrice;
    private BigDecimal allowancePrice;
    /**
     * The three save-money amounts are stored separately and never summed or compared with the
     * prices in this class, so any total must be computed by the caller, treating null as unset.
     */
    private BigDecimal promotionDiscountSaveMoney;
    private BigDecimal promotionAllowanceSaveMoney;
    private BigDecimal promotionFlashSaleSaveMoney;
    private String productName;
    /**
     * showPrice and vipPrice are further independent BigDecimals; nothing here chooses between
     * price, showPrice, promotionPrice and vipPrice.
     */
    private BigDecimal showPrice;

    /**
     * liveId is a primitive long kept apart from singleLiveId above; both default to 0.
     */
    private long liveId;

    /**
     * skuId is separate from storeSkuId; each has its own accessors and neither is derived from
     * the other.
     */
    private long skuId;
    private String spe1Name;
    private String spe2Name;
    private String spe3Name;
    private String spe4Name;
    private String spe5Name;
    private String specification1ValueName;
    private String specification2ValueName;
    private String specification3ValueName;
    private String specification4ValueName;
    private String specification5ValueName;

    /**
     * Nested ProductPrice object, held by reference and null until set.
     */
    private ProductPrice productPrice;
    /**
     * promotionList and orderPromotionList have the same element type but are independent fields,
     * so filling one leaves the other null.
     */
    private List<PromotionListBean> promotionList;
    //订单界面用的营销 key
    private List<PromotionListBean> orderPromotionList;

    /**
     * The mall, brand and koc beans are held by reference, so a getter returns the same instance
     * that was set.
     */
    private MallBean mall;
    private BrandBean brand;
    private KocBean koc;
    /**
     * These two string lists are independent of the PromotionListBean lists; no code here derives
     * one from the other.
     */
    private List<String> promotionStringList;
    private List<String> promotionProductStringList;
    private BigDecimal vipPrice;
    /**
     * Held by reference; it is not kept in step with kocSpuId.
     */
    private KocSpuBean kocSpu;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getSingleLiveId() {
        return singleLiveId;
    }

    public void setSingleLiveId(long singleLiveId) {
        this.singleLiveId = singleLiveId;
    }

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Returns the stored list itself, null if never set; edits made through it show up in this
     * object.
     */
    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores the given reference with no copy and no null check.
     */
    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.promotionList = promotionList;
    }

    public void setPromotionProductStringList(List<String> promotionProductStringList) {
        this.promotionProductStringList = promotionProductStringList;
    }

    public void setPromotionStringList(List<String> promotionStringList) {
        this.promotionStringList = promotionStringList;
    }

    public List<String> getPromotionStringList() {
        return promotionStringList;
    }

    public List<String> getPromotionProductStringList() {
        return promotionProductStringList;
    }

    public String getSpecification1ValueName() {
        return specification1ValueName;
    }

    public void setSpecification1ValueName(String specification1ValueName) {
        this.specification1ValueName = specification1ValueName;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public MallBean getMall() {
        return mall;
    }

    public KocBean getKoc() {
        return koc;
    }

    /**
     * These setters accept null and simply overwrite the previous reference.
     */
    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    public long getStoreSkuId() {
        return storeSkuId;
    }

    public void setStoreSkuId(long storeSkuId) {
        this.storeSkuId = storeSkuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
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

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Same reference behaviour as getPromotionList, but for the separate orderPromotionList field.
     */
    public List<PromotionListBean> getOrderPromotionList() {
        return orderPromotionList;
    }

    public void setOrderPromotionList(List<PromotionListBean> orderPromotionList) {
        this.orderPromotionList = orderPromotionList;
    }

    /**
     * Replaces only the kocSpu reference; kocSpuId keeps its own value.
     */
    public void setKocSpu(KocSpuBean kocSpu) {
        this.kocSpu= kocSpu;
    }

    public KocSpuBean getKocSpu() {
        return kocSpu;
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


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the primitive value, 0 when never set and never null.
     */
    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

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

    /**
     * Slot 5 follows the same nullable rule as slots 1 to 4.
     */
    public Long getSpecification5ValueId() {
        return specification5ValueId;
    }

    public void setSpecification5ValueId(Long specification5ValueId) {
        this.specification5ValueId = specification5ValueId;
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

    public String getSpecification5Name() {
        return specification5Name;
    }

    public void setSpecification5Name(String specification5Name) {
        this.specification5Name = specification5Name;
    }

    /**
     * speNName is a separate family from specificationNName, each with its own field, so a caller
     * that reads both must set both.
     */
    public String getSpe1Name() {
        return spe1Name;
    }

    public void setSpe1Name(String spe1Name) {
        this.spe1Name = spe1Name;
    }

    public String getSpe2Name() {
        return spe2Name;
    }

    public void setSpe2Name(String spe2Name) {
        this.spe2Name = spe2Name;
    }

    public String getSpe3Name() {
        return spe3Name;
    }

    public void setSpe3Name(String spe3Name) {
        this.spe3Name = spe3Name;
    }

    public String getSpe4Name() {
        return spe4Name;
    }

    public void setSpe4Name(String spe4Name) {
        this.spe4Name = spe4Name;
    }

    public String getSpe5Name() {
        return spe5Name;
    }

    public void setSpe5Name(String spe5Name) {
        this.spe5Name = spe5Name;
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

    public BigDecimal getAllowancePrice() {
        return allowancePrice;
    }

    public void setAllowancePrice(BigDecimal allowancePrice) {
        this.allowancePrice = allowancePrice;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Each save-money getter returns null until its setter has been called.
     */
    public BigDecimal getPromotionDiscountSaveMoney() {
        return promotionDiscountSaveMoney;
    }

    public void setPromotionDiscountSaveMoney(BigDecimal promotionDiscountSaveMoney) {
        this.promotionDiscountSaveMoney = promotionDiscountSaveMoney;
    }

    public BigDecimal getPromotionAllowanceSaveMoney() {
        return promotionAllowanceSaveMoney;
    }

    public void setPromotionAllowanceSaveMoney(BigDecimal promotionAllowanceSaveMoney) {
        this.promotionAllowanceSaveMoney = promotionAllowanceSaveMoney;
    }

    public BigDecimal getPromotionFlashSaleSaveMoney() {
        return promotionFlashSaleSaveMoney;
    }

    public void setPromotionFlashSaleSaveMoney(BigDecimal promotionFlashSaleSaveMoney) {
        this.promotionFlashSaleSaveMoney = promotionFlashSaleSaveMoney;
    }

    public String getSpecification2ValueName() {
        return specification2ValueName;
    }

    public void setSpecification2ValueName(String specification2ValueName) {
        this.specification2ValueName = specification2ValueName;
    }

    public String getSpecification3ValueName() {
        return specification3ValueName;
    }

    public void setSpecification3ValueName(String specification3ValueName) {
        this.specification3ValueName = specification3ValueName;
    }

    public String getSpecification4ValueName() {
        return specification4ValueName;
    }

    public void setSpecification4ValueName(String specification4ValueName) {
        this.specification4ValueName = specification4ValueName;
    }

    public String getSpecification5ValueName() {
        return specification5ValueName;
    }

    public void setSpecification5ValueName(String specification5ValueName) {
        this.specification5ValueName = specification5ValueName;
    }

    /**
     * Per-slot specification ids, declared after the accessors; they are boxed like the value ids,
     * so an unused slot reads null.
     */
    private Long specification1Id;
    private Long specification2Id;
    private Long specification3Id;
    private Long specification4Id;
    private Long specification5Id;

    public Long getSpecification1Id() {
        return specification1Id;
    }

    public void setSpecification1Id(Long specification1Id) {
        this.specification1Id = specification1Id;
    }

    public Long getSpecification2Id() {
        return specification2Id;
    }

    public void setSpecification2Id(Long specification2Id) {
        this.specification2Id = specification2Id;
    }

    public Long getSpecification3Id() {
        return specification3Id;
    }

    public void setSpecification3Id(Long specification3Id) {
        this.specification3Id = specification3Id;
    }

    public Long getSpecification4Id() {
        return specification4Id;
    }

    public void setSpecification4Id(Long specification4Id) {
        this.specification4Id = specification4Id;
    }

    public Long getSpecification5Id() {
        return specification5Id;
    }

    /**
     * Stores the slot 5 id as given, including null.
     */
    public void setSpecification5Id(Long specification5Id) {
        this.specification5Id = specification5Id;
    }
}
