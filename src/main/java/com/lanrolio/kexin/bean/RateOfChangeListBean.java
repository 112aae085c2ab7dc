/*
 * Holds one product SKU entry as a plain data holder with several parts: IDs for store, SKU, SPU,
 * brand, city and mall; BigDecimal prices and promotion savings; stock and sales counters; display
 * text and picture URLs; and nested KocSpuBean, KocBean, MallBean, BrandBean and KocSkuBean
 * objects. Each field has a getter and a setter that only read or assign it. Nothing is validated
 * or derived, and no call order is required. Unset primitive IDs and counters read as 0, while
 * unset BigDecimal, String, List and nested-bean fields read as null, so callers must check for
 * null before doing arithmetic or displaying a value.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.order.KocBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 变动率
 */
public class RateOfChangeListBean extends Basebean {

    /**
     * kocSpuId, storeSkuId, skuId, kocId, spuId, storeId and mallId are primitive longs, so a bean
     * that was never given a value holds 0 rather than null, and code that reads 0 as an ID cannot
     * tell the difference.
     */
    private long kocSpuId;              //销售商品库存表ID
    private long storeSkuId;            //网点商品SKU表ID
    /**
     * price, costPrice, showPrice, vipPrice and promotionPrice are separate BigDecimal amounts.
     * None is computed from another in this class, and each is null until its setter runs, so a
     * comparison such as showPrice.compareTo(price) needs a null check first.
     */
    private BigDecimal price;           //商品价格
    /**
     * stock and sale are int counters with no bound enforced, so the setters accept negative
     * values or anything up to Integer.MAX_VALUE as given.
     */
    private int stock;                  //商品库存
    private int sale;                   //商品销量
    private long skuId;
    private BigDecimal costPrice;     //成本价
    private long kocId;
    private String minPic;//略缩图
    private String description;
    private long spuId;
    private BigDecimal showPrice;//销售价
    private long storeId;
    private int giftGrowth;
    private long mallId;// mallId
    /**
     * kocSpu is a nested object held by reference next to the separate kocSpuId field, and their
     * setters do not update each other, so the two can disagree if only one is set.
     */
    private KocSpuBean kocSpu;
    private String name;
    /**
     * The three promotion...SaveMoney amounts are stored separately. A caller adding them for a
     * total saving must skip or zero any that are still null, because for example 5.00 added to a
     * null amount throws NullPointerException from BigDecimal.add.
     */
    private BigDecimal promotionDiscountSaveMoney;
    private BigDecimal promotionFlashSaleSaveMoney;
    private BigDecimal promotionAllowanceSaveMoney;

    /**
     * Returns the stored reference, and because BigDecimal is immutable a caller cannot change
     * this bean's amount through it.
     */
    public BigDecimal getPromotionDiscountSaveMoney() {
        return promotionDiscountSaveMoney;
    }

    public void setPromotionDiscountSaveMoney(BigDecimal promotionDiscountSaveMoney) {
        this.promotionDiscountSaveMoney = promotionDiscountSaveMoney;
    }

    public String getSpecification1ValueName() {
        return specification1ValueName;
    }

    public void setSpecification1ValueName(String specification1ValueName) {
        this.specification1ValueName = specification1ValueName;
    }

    /**
     * This field is declared between accessors, which does not matter in Java because the methods
     * above read it by name. It sits alongside specification1ValueId, which is an int while the
     * other IDs here are long.
     */
    private String specification1ValueName;

    public BigDecimal getPromotionFlashSaleSaveMoney() {
        return promotionFlashSaleSaveMoney;
    }

    public void setPromotionFlashSaleSaveMoney(BigDecimal promotionFlashSaleSaveMoney) {
        this.promotionFlashSaleSaveMoney = promotionFlashSaleSaveMoney;
    }

    public BigDecimal getPromotionAllowanceSaveMoney() {
        return promotionAllowanceSaveMoney;
    }

    public void setPromotionAllowanceSaveMoney(BigDecimal promotionAllowanceSaveMoney) {
        this.promotionAllowanceSaveMoney = promotionAllowanceSaveMoney;
    }

    public KocSpuBean getKocSpu() {
        return kocSpu;
    }

    public void setKocSpu(KocSpuBean kocSpu) {
        this.kocSpu = kocSpu;
    }

    private BigDecimal promotionPrice;
    /**
     * promotionStringList is returned and assigned by reference, so adding to the list obtained
     * from getPromotionStringList changes what this bean holds.
     */
    private List<String> promotionStringList; //互斥信息
    /**
     * 获取商品推广金额
     */
    private List<?> promotionProductStringList;


    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getSale() {
        return sale;
    }

    public void setSpecification1ValueId(int specification1ValueId) {
        this.specification1ValueId = specification1ValueId;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getSpecification1ValueId() {
        return specification1ValueId;
    }

    private int specification1ValueId;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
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

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    private BigDecimal vipPrice;

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }


    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }
    public long getSpuId() {
        return spuId;
    }


    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public long getKocId() {
        return kocId;
    }

    public void setKocId(long kocId) {
        this.kocId = kocId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getMallId() {
        return mallId;
    }

    public void setMallId(long mallId) {
        this.mallId = mallId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getStoreSpuId() {
        return storeSpuId;
    }

    public void setStoreSpuId(long storeSpuId) {
        this.storeSpuId = storeSpuId;
    }

    /**
     * brandId, cityId and storeSpuId follow the same rule as the other long IDs and read 0 when
     * they were never assigned.
     */
    private long brandId;   //品牌id
    private long cityId;   //城市id
    private long storeSpuId;   //销售商品库存表ID
    private String slogan;
    /**
     * The flag is stored as an int, not a boolean, so the setter accepts values other than 0 and 1
     * unchanged.
     */
    private int isPointService;//是否是包邮 0 否 1 是
    /**
     * Here 0 has the opposite meaning from isPointService, so one shared check of the form flag ==
     * 1 would read this flag inverted.
     */
    private int isSevenDaysReturn;//是否可以七天退货  0 是  1 否
    private String label;//商品的标签
    private String sn;//货号
    /**
     * status and reviewStatus are plain int codes, and no set of allowed values is checked here.
     */
    private int status;// 上架状态
    /**
     * onlineTime and commitTime are raw long values kept as given, and this class never converts
     * them to a date.
     */
    private long onlineTime;// 上架时间
    private long commitTime;// 提交审核时间
    private int monthSale;// 销售 月
    private int giftPoint;
    private String pic1Url;// 图片
    private String pic2Url;// 图片
    private String pic3Url;// 图片
    private String pic4Url;// 图片
    private String pic5Url;// 图片
    private String detailHtml;// 详情
    private String detailMobileHtml;// 详情
    private int reviewStatus;// 审核状态
    private long createdAdminId;
    private long updatedAdminId;
    /**
     * reviewScore and reviewCount are held independently, and no average or total is computed from
     * them here.
     */
    private BigDecimal reviewScore;//评论分数
    private int reviewCount;//评论数量
    /**
     * koc, mall, brand and kocSku are nested beans kept by reference. Like kocSpu, they are not
     * kept in step with the plain kocId, mallId and brandId fields.
     */
    private KocBean koc;
    private MallBean mall;
    private BrandBean brand;
    private KocSkuBean kocSku;

    public List<String> getPromotionStringList() {
        return promotionStringList;
    }

    public void setPromotionStringList(List<String> promotionStringList) {
        this.promotionStringList = promotionStringList;
    }


    /**
     * Because of the wildcard type, callers can read elements only as Object and must cast them,
     * and nothing but null can be added through this reference.
     */
    public List<?> getPromotionProductStringList() {
        return promotionProductStringList;
    }

    /**
     * Accepts a list of any element type and stores that same list object.
     */
    public void setPromotionProductStringList(List<?> promotionProductStringList) {
        this.promotionProductStringList = promotionProductStringList;
    }


    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getIsPointService() {
        return isPointService;
    }

    public void setIsPointService(int isPointService) {
        this.isPointService = isPointService;
    }

    public int getIsSevenDaysReturn() {
        return isSevenDaysReturn;
    }

    public void setIsSevenDaysReturn(int isSevenDaysReturn) {
        this.isSevenDaysReturn = isSevenDaysReturn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public int getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(int monthSale) {
        this.monthSale = monthSale;
    }

    public int getGiftGrowth() {
        return giftGrowth;
    }

    public void setGiftGrowth(int giftGrowth) {
        this.giftGrowth = giftGrowth;
    }

    public int getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(int giftPoint) {
        this.giftPoint = giftPoint;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

    /**
     * pic1Url to pic5Url are five fixed slots rather than a list, so a caller building a gallery
     * has to gather each one and check it for null.
     */
    public String getPic1Url() {
        return pic1Url;
    }

    public void setPic1Url(String pic1Url) {
        this.pic1Url = pic1Url;
    }

    public String getPic2Url() {
        return pic2Url;
    }

    public void setPic2Url(String pic2Url) {
        this.pic2Url = pic2Url;
    }

    public String getPic3Url() {
        return pic3Url;
    }

    public void setPic3Url(String pic3Url) {
        this.pic3Url = pic3Url;
    }

    public String getPic4Url() {
        return pic4Url;
    }

    public void setPic4Url(String pic4Url) {
        this.pic4Url = pic4Url;
    }

    public String getPic5Url() {
        return pic5Url;
    }

    public void setPic5Url(String pic5Url) {
        this.pic5Url = pic5Url;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public String getDetailMobileHtml() {
        return detailMobileHtml;
    }

    public void setDetailMobileHtml(String detailMobileHtml) {
        this.detailMobileHtml = detailMobileHtml;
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

    public BigDecimal getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(BigDecimal reviewScore) {
        this.reviewScore = reviewScore;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public void setKocSku(KocSkuBean kocSku) {
        this.kocSku = kocSku;
    }
}
