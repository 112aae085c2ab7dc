/*
 * Holds one SKU-level product record as plain fields with getters and setters. These cover prices
 * as BigDecimal, stock and sales counts, up to five specification slots, promotion and group-buy
 * data, and linked BrandBean, MallBean, KocBean and KocSpuBean objects. Only two methods do more
 * than get or set: getSpeAlls joins the value IDs of the filled specification slots into a
 * comma-separated string, and copyKocSku pushes a chosen subset of this bean's display fields,
 * including the uid inherited from Basebean, into another KocSkuBean. No field is checked or
 * derived when set, so any object or wrapper field may be null.
 */
package com.lanrolio.kexin.bean;

import android.text.TextUtils;

import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingUserBean;
import com.lanrolio.kexin.bean.order.KocBean;

import java.math.BigDecimal;
import java.util.List;

public class KocSkuBean extends Basebean {

    /**
     * copyKocSku hands productPrice to the target bean by reference, so both beans then share one
     * ProductPrice instance.
     */
    private ProductPrice productPrice;
    /**
     * liveId and singleLiveId are primitive longs, so an unset ID reads 0 rather than null;
     * neither is carried over by copyKocSku.
     */
    private long liveId;
    private long singleLiveId;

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
     * promotionList is separate from orderPromotionList further down; copyKocSku carries this one
     * across but not the order list.
     */
    private List<PromotionListBean> promotionList;
    private String productName;

    /**
     * Returns the stored list itself, so a caller that edits it also changes every bean that
     * received the same list through copyKocSku.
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

    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * Of these two string lists only promotionProductStringList is copied by copyKocSku, and
     * promotionStringList stays with the source bean.
     */
    private List<String> promotionStringList;
    private List<String> promotionProductStringList;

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

    /**
     * specification1ValueName is declared further down with the other slot fields; Java lets a
     * method use a field declared after it.
     */
    public String getSpecification1ValueName() {
        return specification1ValueName;
    }

    public void setSpecification1ValueName(String specification1ValueName) {
        this.specification1ValueName = specification1ValueName;
    }

    /**
     * brand, mall and koc are left out of copyKocSku, so a target bean keeps whatever it already
     * held in them.
     */
    private BrandBean brand;
    private MallBean mall;
    private KocBean koc;
    public BrandBean getBrand() {
        return brand;
    }

    public MallBean getMall() {
        return mall;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    private String minPic;
    private long skuId;
    private long storeSkuId;
    /**
     * Value IDs are boxed Long, so an empty slot can be null. getSpeAlls pairs the value ID of
     * slot n with the value name of slot n, not with the specification ID.
     */
    private Long specification1ValueId;
    private Long specification2ValueId;
    private Long specification3ValueId;
    private Long specification4ValueId;
    private Long specification5ValueId;
    private String specification3Name;
    private String specification4Name;
    private String specification5Name;
    /**
     * spe1Name to spe5Name are stored apart from specification1Name to specification5Name, and
     * nothing in this class links the two sets.
     */
    private String spe1Name;
    private String spe2Name;
    private String spe3Name;
    private String spe4Name;
    private String spe5Name;
    private Long specification1Id;
    private String specification1Name;
    /**
     * allowancePrice and the other BigDecimal amounts stay null until set, so a caller doing
     * arithmetic on them has to check for null first.
     */
    private BigDecimal allowancePrice;
    private Long specification2Id;
    private String specification2Name;
    private Long specification3Id;
    private Long specification4Id;
    private Long specification5Id;
    private String name;
    private String specification1ValueName;
    private String specification2ValueName;
    private String specification3ValueName;
    private String specification4ValueName;
    private String specification5ValueName;
    private BigDecimal price;
    /**
     * stock, sale and monthSale are ints that start at 0; only stock is copied by copyKocSku.
     */
    private int stock;
    private int sale;
    private int monthSale;
    private int status;
    private long onlineTime;
    private BigDecimal vipPrice;
    private long updatedAdminId;
    private long createdAdminId;
    /**
     * showPrice sits beside price, vipPrice and promotionPrice with no rule here tying them
     * together. copyKocSku copies showPrice, price and vipPrice but not promotionPrice.
     */
    private BigDecimal showPrice;
    private BigDecimal promotionPrice;
    private List<PromotionListBean> orderPromotionList;
    private long kocSpuId;
    private KocSpuBean kocSpu;
    /**
     * The three save-money amounts are independent fields; this class neither sums them nor
     * derives them from the prices.
     */
    private BigDecimal promotionDiscountSaveMoney;
    private BigDecimal promotionAllowanceSaveMoney;
    private BigDecimal promotionFlashSaleSaveMoney;//限时购优惠省钱
    /**
     * groupBuySku and successProductNum are Integer, so they can be null, and unboxing a null one
     * to int throws NullPointerException.
     */
    private Integer groupBuySku;//拼购产品Sku
    private BigDecimal groupBuyPrice;//拼购产品价格
    private GroupbookingBean promotionGroupBuy;//参加的拼购团
    private Integer successProductNum;//成功产品数量
    /**
     * gdcheckNumber is the only field here with an initializer, so a new bean reports 1 instead of
     * 0. copyKocSku does not overwrite it on the target.
     */
    private int gdcheckNumber = 1;
    private List<GroupbookingUserBean> groupUsers;//拼购团用户

    /**
     * storeSkuId and skuId are separate primitive IDs, and copyKocSku copies neither.
     */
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

    /**
     * Setting kocSpu does not update kocSpuId, and setting kocSpuId does not update kocSpu; the
     * two agree only if whoever fills the bean sets both.
     */
    public void setKocSpu(KocSpuBean kocSpu) {
        this.kocSpu = kocSpu;
    }


    public KocSpuBean getKocSpu() {
        return kocSpu;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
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

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * May return null when slot 1 has no value ID, since the field is a boxed Long.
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

    /**
     * Returns 1 on a fresh instance because of the field initializer.
     */
    public int getGdcheckNumber() {
        return gdcheckNumber;
    }

    public void setGdcheckNumber(int gdcheckNumber) {
        this.gdcheckNumber = gdcheckNumber;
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

    public void setSpecification5Id(Long specification5Id) {
        this.specification5Id = specification5Id;
    }

    public void setGroupBuySku(Integer groupBuySku) {
        this.groupBuySku = groupBuySku;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getGroupBuySku() {
        return groupBuySku;
    }


    public void setGroupBuyPrice(BigDecimal groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    public BigDecimal getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public void setPromotionGroupBuy(GroupbookingBean promotionGroupBuy) {
        this.promotionGroupBuy = promotionGroupBuy;
    }

    public GroupbookingBean getPromotionGroupBuy() {
        return promotionGroupBuy;
    }

    public void setSuccessProductNum(Integer successProductNum) {
        this.successProductNum = successProductNum;
    }

    public Integer getSuccessProductNum() {
        return successProductNum;
    }

    public void setGroupUsers(List<GroupbookingUserBean> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public List<GroupbookingUserBean> getGroupUsers() {
        return groupUsers;
    }

    /**
     * 已填规格的规格值ID，以逗号分隔
     */
    public String getSpeAlls() {
        // Walks the five slots in order and, for each slot whose value name is non-empty, appends
        // the value ID plus a comma. For example, names in slots 1 and 3 with IDs 11 and 33 give
        // 11,33, and the empty slot 2 leaves no gap.
        StringBuffer all = new StringBuffer();
        // TextUtils.isEmpty is true for both null and a zero-length string. The test looks at the
        // name, so a slot counts as filled by its name alone.
        if (!TextUtils.isEmpty(specification1ValueName))
            all.append(specification1ValueId+",");
        if (!TextUtils.isEmpty(specification2ValueName))
            all.append(specification2ValueId+",");
        if (!TextUtils.isEmpty(specification3ValueName))
            all.append(specification3ValueId+",");
        if (!TextUtils.isEmpty(specification4ValueName))
            all.append(specification4ValueId+",");
        if (!TextUtils.isEmpty(specification5ValueName))
            all.append(specification5ValueId+",");
        // Drops the trailing comma, turning 11,33, into 11,33. The length check keeps deleteCharAt
        // from running at index -1 when no slot is filled.
        if(all.length() > 0)
            all.deleteCharAt(all.length()-1);

        // Returns an empty string, not null, when all five value names are empty.
        return all.toString();
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public List<PromotionListBean> getOrderPromotionList() {
        return orderPromotionList;
    }

    public void setOrderPromotionList(List<PromotionListBean> orderPromotionList) {
        this.orderPromotionList = orderPromotionList;
    }

    /**
     * Copies from this bean into the argument, not the other way round, and copies only a subset.
     * That subset is the five value names, the picture, stock, three prices, two promotion fields,
     * productPrice, the group-buy price and group, and the uid. The argument's private fields can
     * be written because it is the same class, and a null argument throws NullPointerException at
     * the first assignment.
     */
    public void copyKocSku(KocSkuBean kocSkuBean) {
        // Value IDs are not copied, so getSpeAlls on the target tests these copied names but
        // appends the target's own IDs.
        kocSkuBean.specification1ValueName = specification1ValueName;
        kocSkuBean.specification2ValueName = specification2ValueName;
        kocSkuBean.specification3ValueName = specification3ValueName;
        kocSkuBean.specification4ValueName = specification4ValueName;
        kocSkuBean.specification5ValueName = specification5ValueName;
        kocSkuBean.minPic = minPic;
        kocSkuBean.stock = stock;
        kocSkuBean.showPrice = showPrice;
        kocSkuBean.price = price;
        kocSkuBean.vipPrice = vipPrice;
        // Lists and objects are assigned by reference, so afterwards both beans share the same
        // list and object instances.
        kocSkuBean.promotionProductStringList = promotionProductStringList;
        kocSkuBean.promotionList = promotionList;
        kocSkuBean.productPrice = productPrice;
        kocSkuBean.groupBuyPrice = groupBuyPrice;
        kocSkuBean.promotionGroupBuy = promotionGroupBuy;
        // The uid comes from Basebean rather than from a field of this class, so it is moved
        // through its getter and setter.
        kocSkuBean.setUid(getUid());
    }
}
