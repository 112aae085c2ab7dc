/*
 * Holds one product record: prices, category and season flags, store and mall links, picture and
 * video URLs, specification lists and many display texts, mostly as plain getter and setter pairs.
 * Five properties (catNumber, productPrice, kocSku, isLike and status) report changes to Android
 * data binding by calling notifyPropertyChanged with their ids from the BR class, so bound views
 * refresh when those setters run. Every other setter changes its field without any notification.
 * The nine picture slots pic1Url to pic9Url are read as a compacted list by getUrl and getImgList
 * and written by position through setUrl. getColorStr joins the value names of one named
 * specification and, as a side effect, raises the haZdy flag that isHaZdy reports, so that flag
 * means something only after getColorStr has run.
 */
package com.lanrolio.kexin.bean;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.example.base.BR;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain accessors return and store references as given, so any list or object handed in or out
 * stays shared with the caller, and no setter validates or copies its input. getUrl and getImgList
 * differ: they build a fresh list on every call.
 */
public class KocSpuVo extends Basebean implements KocProduct {

    /**
     * 规格值中是否含有"自定义"
     */
    private boolean haZdy = false;
    /**
     * The promotion figures use mixed types. The price is a BigDecimal, while the discount number
     * and the allowance are boxed Double values. All three are null until set, so callers must
     * check the Doubles for null before unboxing them.
     */
    private BigDecimal promotionPrice;
    private Double promotionDiscountNumber;
    private Double promotionAllowance;

    /**
     * 分类id
     */
    private Long categoryId;

    private ParentCategory category;

    /**
     * 是否是新商品
     * 0：否；
     * 1：是；
     */
    private int isNew;

    /**
     * 是否可以自定义尺寸
     * 0：否；
     * 1：是；
     */
    private Integer isCustomizeSize;

    /**
     * 自动下架时间
     */
    private Timestamp autoOfflineTime;

    /**
     * 性别
     */
    private Integer gender;

    /**
     * Prices are kept as BigDecimal, which holds decimal amounts exactly. Like the other object
     * fields, they stay null until their setter is called.
     */
    private BigDecimal purchasePrice;

    /**
     * 是否是春款
     * 0：否；
     * 1：是；
     */
    private Integer isSpring;

    /**
     * 是否是夏款
     * 0：否；
     * 1：是；
     */
    private Integer isSummer;

    /**
     * 是否是秋款
     * 0：否；
     * 1：是；
     */
    private Integer isAutumn;

    /**
     * 是否是冬款
     * 0：否；
     * 1：是；
     */
    private Integer isWinter;

    /**
     * SPU类型
     */
    private Integer spuType;

    private Long mallId;

    /**
     * price and groupBuyPrice are independent. Nothing in this class derives one from the other,
     * or from promotionPrice, showPrice or originalPrice.
     */
    private BigDecimal price;

    private BigDecimal groupBuyPrice;

    private String brief;

    private String name;

    private Long category1Id;

    private Long brandId;

    //推荐理由
    private String recommendReason;

    //副标题
    private String subTitle;

    private String slogan;

    //描述
    private String description;

    /**
     * 规格第一个value
     */
    private String specification1Value;

    /**
     * 规格第二个value
     */
    private String specification2Value;

    /**
     * 红人id
     */
    private Long kocId;

    /**
     * The embedded koc object and kocId have separate setters, so assigning one leaves the other
     * unchanged. The same holds for brand and brandId, mall and mallId, store and storeId, and
     * city and cityId.
     */
    private User koc;

    /**
     * 拼团活动信息
     */
    private GroupbookingBean promotionGroupBuy;

    /**
     * 是否是7天无忧退货
     */
    private Integer isSevenDaysReturn;


    /**
     * minPic is a separate image field. getUrl, getImgList and setUrl touch only pic1Url to
     * pic9Url and never read or write minPic.
     */
    private String minPic;

    private String pic1Url;

    private String pic2Url;

    /**
     * 商详标题
     */
    private String detailTitle;
    /**
     * 商详描述
     */
    private String detailDesc;
    /**
     * pc详情
     */
    private String detailHtml;
    /**
     * 手机详情
     */
    private String detailMobileHtml;

    /**
     * The nine infoPic fields have only plain accessors. Unlike the pic slots, getUrl and
     * getImgList do not gather them, setUrl cannot reach them, and toString does not print them.
     */
    private  String infoPic1Url;

    public String getInfoPic1Url() {
        return infoPic1Url;
    }

    public void setInfoPic1Url(String infoPic1Url) {
        this.infoPic1Url = infoPic1Url;
    }

    public String getInfoPic2Url() {
        return infoPic2Url;
    }

    public void setInfoPic2Url(String infoPic2Url) {
        this.infoPic2Url = infoPic2Url;
    }

    public String getInfoPic3Url() {
        return infoPic3Url;
    }

    public void setInfoPic3Url(String infoPic3Url) {
        this.infoPic3Url = infoPic3Url;
    }

    public String getInfoPic4Url() {
        return infoPic4Url;
    }

    public void setInfoPic4Url(String infoPic4Url) {
        this.infoPic4Url = infoPic4Url;
    }

    public String getInfoPic5Url() {
        return infoPic5Url;
    }

    public void setInfoPic5Url(String infoPic5Url) {
        this.infoPic5Url = infoPic5Url;
    }

    public String getInfoPic6Url() {
        return infoPic6Url;
    }

    public void setInfoPic6Url(String infoPic6Url) {
        this.infoPic6Url = infoPic6Url;
    }

    public String getInfoPic7Url() {
        return infoPic7Url;
    }

    public void setInfoPic7Url(String infoPic7Url) {
        this.infoPic7Url = infoPic7Url;
    }

    public String getInfoPic8Url() {
        return infoPic8Url;
    }

    public void setInfoPic8Url(String infoPic8Url) {
        this.infoPic8Url = infoPic8Url;
    }

    public String getInfoPic9Url() {
        return infoPic9Url;
    }

    public void setInfoPic9Url(String infoPic9Url) {
        this.infoPic9Url = infoPic9Url;
    }

    private String infoPic2Url;

    private String infoPic3Url;

    private String infoPic4Url;

    private String infoPic5Url;

    private String infoPic6Url;

    private String infoPic7Url;

    private String infoPic8Url;

    private String infoPic9Url;

    /**
     * pic3Url to pic9Url, together with pic1Url and pic2Url above, make up the nine picture slots.
     * getUrl and getImgList scan them in this order, and setUrl writes them by zero-based index.
     */
    private String pic3Url;

    private String pic4Url;

    private String pic5Url;

    private String pic6Url;

    private String pic7Url;

    private String pic8Url;

    private String pic9Url;

    /**
     * minVideo and minVideoUrl are independent strings, and neither setter fills the other.
     */
    private String minVideo;

    private String minVideoUrl;

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * labels and label are stored separately. This class never builds the string from the list, or
     * the list from the string.
     */
    private List<LabelBean> labels;

    private String label;

    /**
     * 商品状态
     */
    private int status;

    private BrandBean brand;

    private MallBean mall;

    /**
     * 0：否；
     * 1：是；
     */
    private Integer deleteStatus;

    /**
     * These status flags are boxed Integer values. An unset flag reads as null rather than 0, so
     * check it for null before unboxing or comparing it with an int.
     */
    private Integer onlineStatus;
    /**
     * 0：否；
     * 1：是；
     */
    private Integer newStatus;

    /**
     * 0：否；
     * 1：是；
     */
    private Integer recommandStatus;
    /**
     * 审核状态
     */
    private Integer verifyStatus;

    private ShareVo share;

    private List<Coupon> couponList;

    /**
     * kocSku is a single object whose setter notifies bound views. kocSkus and brandSkus below are
     * plain lists and send no change notification.
     */
    private KocSkuBean kocSku;

    /**
     * 商品的款号
     */
    private String sn;

    /**
     * 商品条码
     */
    private String barCode;

    /**
     * ranking, isShow, isLike, type and status are primitive ints, so each reads 0 until set
     * instead of null. A stored 0 cannot be told apart from a value that was never assigned.
     */
    private int ranking;

    /**
     * 价格类型
     */
    private Integer priceType;

    private Integer grade;

    /**
     * 商品的相关城市id
     */
    private Long cityId;

    private Long districtId;

    private String cityName;

    private Integer previewStatus;

    private int isShow;

    private int isLike;

    private CityBean city;

    private StoreBean store;
    /**
     * 商品类型
     */
    private int type;

    /**
     * All three times are java.sql.Timestamp values stored as given. Nothing here compares them,
     * so no order among the online, offline and commit times is enforced.
     */
    private Long storeSpuId;

    private Timestamp onlineTime;

    private Timestamp offlineTime;

    private Timestamp commitTime;

    /**
     * The single promotion and the promotionList further down are held independently. Setting one
     * neither fills nor clears the other.
     */
    private Promotion promotion;
    /**
     * 直播id
     */
    private Long liveId;
    /**
     * 单品直播id
     */
    private Long singleLiveId;

    /**
     * singleLive and singleLiveId are both Long with their own accessors, and neither setter
     * updates the other.
     */
    private Long singleLive;

    private String chainAddress;

    private Long storeProductId;

    private Long storeId;

    private String storeLogo;

    private StoreProduct storeProduct;

    private Long storeProductCount;

    private String serviceIds;

    private String keywords;

    private String note;

    private String giveaway;

    /**
     * stock is boxed and may be null, while spuStock further down is a primitive int that reads 0
     * when unset. The class keeps both and never relates them to each other or to the sku lists.
     */
    private Integer stock;
    private String unit;
    private BigDecimal weight;
    /**
     * 展示价格
     */
    private BigDecimal showPrice;
    /**
     * 原价
     */
    private BigDecimal originalPrice;

    /**
     * Each outside price source is a URL string plus a BigDecimal price, and either may be null.
     * priceHistoryList is held alongside them but is not derived from them.
     */
    private String tmallUrl;
    private BigDecimal tmallPrice;
    private String jdUrl;
    private BigDecimal jdPrice;
    private List<OtherAppPriceVo> priceHistoryList;

    private Integer giftGrowth;
    private Integer giftPoint;
    private Integer usePointLimit;
    /**
     * isPointService is a primitive int that defaults to 0. The neighbouring point and sales
     * counts are boxed Integer and default to null.
     */
    private int isPointService;
    private Integer sort;
    private Integer sale;
    private Integer monthSale;

    /**
     * kocSkus and brandSkus share an element type but are separate lists with their own accessors.
     * Replacing one does not affect the other.
     */
    private List<UpLoadKocSkuBean> kocSkus;
    private List<UpLoadKocSkuBean> brandSkus;
    private List<Attribute> attributes;

    /**
     * 商详价格文字广告
     */
    private String detailPriceDescription;
    /**
     * 商详促销描述文字
     */
    private String detailPricePromotionDescription;
    /**
     * 商详平台价格描述文字
     */
    private String detailPriceKexinDescription;
    /**
     * 商详会员价格描述文字
     */
    private String detailpriceMemberDescription;
    /**
     * 商详折扣描述文字
     */
    private String detailPriceDiscountDescription;
    /**
     * 商详异常价格描述文字
     */
    private String detailPriceExceptionDescription;
    /**
     * 商详拼团促销价格描述文字
     */
    private String detailPricePromotionGroupBuyDescription;
    //排行榜
    private RankingBrandSpu rankingBrandSpu;

    /**
     * The accessors for this field are isExistRanking and setExistRanking. Under JavaBeans naming
     * the property is therefore called existRanking, while the field keeps its is prefix.
     */
    private boolean isExistRanking;

    /**
     * 减元折扣是否生效
     */
    private int directDiscountIsEffective;

    /**
     * 减元折扣会减得金额
     */
    private double discountNumber;

    /**
     * 用户评论级别
     */
    private int reviewLevel;

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this
     * object.
     */
    public List<Promotion> getPromotionList() {
        return promotionList;
    }

    /**
     * 商品相关优惠
     */
    private List<Promotion> promotionList;

    /**
     * Both string lists are stored as given. Neither is built from promotionList or promotion.
     */
    private List<String> promotionProductStringList;

    private List<String> promotionStringList;

    /**
     * 商品服务列表
     */
    private List<ServiceBean> serviceList;

    /**
     * promotionGroupBuy is independent of groupBuyPrice. Storing the group-buy object does not
     * copy any price into that field.
     */
    public void setPromotionGroupBuy(GroupbookingBean promotionGroupBuy) {
        this.promotionGroupBuy = promotionGroupBuy;
    }

    public GroupbookingBean getPromotionGroupBuy() {
        return promotionGroupBuy;
    }





    public void setPromotionList(List<Promotion> promotionList) {
        this.promotionList = promotionList;
    }
    /**
     * 商品规格列表
     */
    private List<Specification> specificationList;

    /**
     * 商品实际库存
     */
    private int spuStock;

    /**
     * 商品价格属性
     */
    private ProductPrice productPrice;

    @Bindable
    public int getCatNumber() {
        return catNumber;
    }

    public void setCatNumber(int catNumber) {
        this.catNumber = catNumber;
        // The notification must come after the assignment, because listeners notified first would
        // read the old value. The same order holds in the other notifying setters.
        notifyPropertyChanged(BR.catNumber);
    }

    private int catNumber;

    /**
     * This follows the catNumber pattern. The getter is bindable, and the setter below stores the
     * new object before notifying BR.productPrice.
     */
    @Bindable
    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
        notifyPropertyChanged(BR.productPrice);
    }

    @Bindable
    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public void setKocSku(KocSkuBean kocSku) {
        this.kocSku = kocSku;
        notifyPropertyChanged(BR.kocSku);
    }

    /**
     * isLike is bindable, so a change made through setIsLike updates bound views at once. Setting
     * the same value again still fires a notification, because the setter has no equality check.
     */
    @Bindable
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
        notifyPropertyChanged(BR.isLike);
    }

    public List<UpLoadKocSkuBean> getKocSkus() {
        return kocSkus;
    }

    public void setKocSkus(List<UpLoadKocSkuBean> kocSkus) {
        this.kocSkus = kocSkus;
    }

    public Integer getIsSevenDaysReturn() {
        return isSevenDaysReturn;
    }

    public void setIsSevenDaysReturn(Integer isSevenDaysReturn) {
        this.isSevenDaysReturn = isSevenDaysReturn;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getSingleLiveId() {
        return singleLiveId;
    }

    public void setSingleLiveId(Long singleLiveId) {
        this.singleLiveId = singleLiveId;
    }

    public String getMinVideo() {
        return minVideo;
    }

    public void setMinVideo(String minVideo) {
        this.minVideo = minVideo;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Double getPromotionDiscountNumber() {
        return promotionDiscountNumber;
    }

    public void setPromotionDiscountNumber(Double promotionDiscountNumber) {
        this.promotionDiscountNumber = promotionDiscountNumber;
    }

    public Double getPromotionAllowance() {
        return promotionAllowance;
    }

    public void setPromotionAllowance(Double promotionAllowance) {
        this.promotionAllowance = promotionAllowance;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public Integer getIsCustomizeSize() {
        return isCustomizeSize;
    }

    public void setIsCustomizeSize(Integer isCustomizeSize) {
        this.isCustomizeSize = isCustomizeSize;
    }

    public Timestamp getAutoOfflineTime() {
        return autoOfflineTime;
    }

    public void setAutoOfflineTime(Timestamp autoOfflineTime) {
        this.autoOfflineTime = autoOfflineTime;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getIsSpring() {
        return isSpring;
    }

    public void setIsSpring(Integer isSpring) {
        this.isSpring = isSpring;
    }

    public Integer getIsSummer() {
        return isSummer;
    }

    public void setIsSummer(Integer isSummer) {
        this.isSummer = isSummer;
    }

    public Integer getIsAutumn() {
        return isAutumn;
    }

    public void setIsAutumn(Integer isAutumn) {
        this.isAutumn = isAutumn;
    }

    public Integer getIsWinter() {
        return isWinter;
    }

    public void setIsWinter(Integer isWinter) {
        this.isWinter = isWinter;
    }

    public Integer getSpuType() {
        return spuType;
    }

    public void setSpuType(Integer spuType) {
        this.spuType = spuType;
    }

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setGroupBuyPrice(BigDecimal groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    public BigDecimal getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCategory1Id() {
        return category1Id;
    }

    public void setCategory1Id(Long category1Id) {
        this.category1Id = category1Id;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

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

    public String getPic6Url() {
        return pic6Url;
    }

    public void setPic6Url(String pic6Url) {
        this.pic6Url = pic6Url;
    }

    public String getPic7Url() {
        return pic7Url;
    }

    public void setPic7Url(String pic7Url) {
        this.pic7Url = pic7Url;
    }

    public String getPic8Url() {
        return pic8Url;
    }

    public void setPic8Url(String pic8Url) {
        this.pic8Url = pic8Url;
    }

    public String getPic9Url() {
        return pic9Url;
    }

    public void setPic9Url(String pic9Url) {
        this.pic9Url = pic9Url;
    }

    public void setReviewLevel(int reviewLevel) {
        this.reviewLevel = reviewLevel;
    }

    public int getReviewLevel() {
        return reviewLevel;
    }

    private String age;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Builds a new list of SelectBean entries from the nine picture slots in slot order, skipping
     * any slot that TextUtils.isEmpty reports as null or empty, so gaps collapse. Each entry gets
     * the same fixed arguments apart from its URL. For example, with pic1Url empty, pic2Url "a"
     * and pic3Url "b", the list has two entries, with "a" at position 0.
     */
    public List<SelectBean> getUrl(){
        List<SelectBean> list =  new ArrayList<>();

        // A list position therefore need not match its slot. In the example above, position 0
        // holds pic2Url, yet setUrl(0, ...) writes pic1Url.
        if (!TextUtils.isEmpty(pic1Url)){
            list.add(new SelectBean(null,pic1Url,1,true));
        }
        if (!TextUtils.isEmpty(pic2Url)){
            list.add(new SelectBean(null,pic2Url,1,true));
        }
        if (!TextUtils.isEmpty(pic3Url)){
            list.add(new SelectBean(null,pic3Url,1,true));
        }
        if (!TextUtils.isEmpty(pic4Url)){
            list.add(new SelectBean(null,pic4Url,1,true));
        }
        if (!TextUtils.isEmpty(pic5Url)){
            list.add(new SelectBean(null,pic5Url,1,true));
        }
        if (!TextUtils.isEmpty(pic6Url)){
            list.add(new SelectBean(null,pic6Url,1,true));
        }
        if (!TextUtils.isEmpty(pic7Url)){
            list.add(new SelectBean(null,pic7Url,1,true));
        }
        if (!TextUtils.isEmpty(pic8Url)){
            list.add(new SelectBean(null,pic8Url,1,true));
        }
        if (!TextUtils.isEmpty(pic9Url)){
            list.add(new SelectBean(null,pic9Url,1,true));
        }
        // An object with no pictures yields an empty list, never null.
        return list;
    }


    public void setBrandSkus(List<UpLoadKocSkuBean> brandSkus) {
        this.brandSkus = brandSkus;
    }

    public List<UpLoadKocSkuBean> getBrandSkus() {
        return brandSkus;
    }

    /**
     * Writes one picture slot by zero-based index, from 0 for pic1Url through 8 for pic9Url. The
     * URL is stored as given, including null or empty; getUrl and getImgList then skip that slot.
     */
    public void setUrl(int index,String url){
        switch (index){
            case 0:
                pic1Url = url;
                break;
            case 1:
                pic2Url = url;
                break;
            case 2:
                pic3Url = url;
                break;
            case 3:
                pic4Url = url;
                break;
            case 4:
                pic5Url = url;
                break;
            case 5:
                pic6Url = url;
                break;
            case 6:
                pic7Url = url;
                break;
            case 7:
                pic8Url = url;
                break;
            case 8:
                pic9Url = url;
                break;
            // Any index outside 0 to 8, negatives included, is ignored without error, so no slot
            // changes and nothing is thrown.
            default:
                break;
        }
    }

    public String getMinVideoUrl() {
        return minVideoUrl;
    }

    public void setMinVideoUrl(String minVideoUrl) {
        this.minVideoUrl = minVideoUrl;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * mallName and storeName are plain strings kept apart from the mall and store objects. No
     * setter reads a name from those objects.
     */
    private String mallName;

    private String storeName;

    /**
     * getColorStr reads this list directly, so the list must be set before that method is called.
     */
    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    /**
     * Replacing the list does not reset haZdy. The flag may still reflect values from the previous
     * list until setHaZdy(false) is called.
     */
    public void setSpecificationList(List<Specification> specificationList) {
        this.specificationList = specificationList;
    }

    /**
     * Joins with commas the names of all values of every specification whose name equals
     * specificationName. It sets haZdy when one of those values is named "自定义". For example, a
     * specification named "Size" holding values "S" and "M" gives "S,M" for getColorStr("Size").
     */
    public String getColorStr( String specificationName){
        StringBuffer colorsBuffer = new StringBuffer();
        // specificationList must not be null, or this loop throws NullPointerException. A
        // specification whose getName() returns null also throws, at the equals call below.
        for (int i = 0 ;i < specificationList.size();i++){
            if (specificationList.get(i).getName().equals(specificationName)){
                // A matching specification with a null value list adds nothing. The loop fetches
                // the value list through the getter again on every step, so that getter must keep
                // returning the same list.
                if (specificationList.get(i).getSpecificationValueList() != null){
                    for (int x = 0 ; x < specificationList.get(i).getSpecificationValueList().size() ; x++){
                        // The match is exact and case-sensitive. A value with a null name throws
                        // here. The "自定义" value is still appended like any other. This method only
                        // raises the flag and never clears it, so it stays true for later calls.
                        if (specificationList.get(i).getSpecificationValueList().get(x).getName().equals("自定义")){
                            haZdy = true;
                        }
                        // Each name is followed by a comma, duplicates included. Values from
                        // several specifications with the same name run on in list order, for
                        // example "S,M,S,L," before trimming.
                        colorsBuffer.append(specificationList.get(i).getSpecificationValueList().get(x).getName());
                        colorsBuffer.append(",");
                    }
                }
            }
        }
        // Removes the single trailing comma, so "S,M," becomes "S,M".
        if (colorsBuffer.length() > 0){
            return colorsBuffer.deleteCharAt(colorsBuffer.length() - 1).toString();
        } else {
            // The result is empty when no specification matches, when specificationName is null,
            // or when every matching value list is null or empty.
            return "";
        }
    }

    /**
     * Reports whether an earlier getColorStr call on this object found a "自定义" value. Before any
     * such call it returns false, the field's initial value, unless setHaZdy changed it.
     */
    public boolean isHaZdy() {
        return haZdy;
    }

    /**
     * This is the only way to clear the flag. Call setHaZdy(false) before getColorStr if isHaZdy
     * must reflect that one lookup alone.
     */
    public void setHaZdy(boolean haZdy) {
        this.haZdy = haZdy;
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

    public int getSpuStock() {
        return spuStock;
    }

    public void setSpuStock(int spuStock) {
        this.spuStock = spuStock;
    }

    /**
     * parentCategory has its own accessors and is stored separately from the category field near
     * the top, which has the same type.
     */
    public ParentCategory getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(ParentCategory parentCategory) {
        this.parentCategory = parentCategory;
    }

    private ParentCategory parentCategory;

    public String getSpecification1Value() {
        return specification1Value;
    }

    public void setSpecification1Value(String specification1Value) {
        this.specification1Value = specification1Value;
    }

    public String getSpecification2Value() {
        return specification2Value;
    }

    public void setSpecification2Value(String specification2Value) {
        this.specification2Value = specification2Value;
    }

    public Long getKocId() {
        return kocId;
    }

    public void setKocId(Long kocId) {
        this.kocId = kocId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Stores the status and then notifies BR.status so that bound views refresh. getStatus below
     * simply returns the int.
     */
    @Bindable
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public int getStatus() {
        return status;
    }

    public Timestamp getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(Timestamp onlineTime) {
        this.onlineTime = onlineTime;
    }

    public Timestamp getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(Timestamp offlineTime) {
        this.offlineTime = offlineTime;
    }

    public Timestamp getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(Timestamp commitTime) {
        this.commitTime = commitTime;
    }

    public Long getStoreSpuId() {
        return storeSpuId;
    }

    public void setStoreSpuId(Long storeSpuId) {
        this.storeSpuId = storeSpuId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public Long getStoreProductId() {
        return storeProductId;
    }

    public void setStoreProductId(Long storeProductId) {
        this.storeProductId = storeProductId;
    }

    /**
     * cityName is a plain string stored apart from the city object and cityId. Setting any one of
     * them leaves the other two as they were.
     */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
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

    public String getChainAddress() {
        return chainAddress;
    }

    public void setChainAddress(String chainAddress) {
        this.chainAddress = chainAddress;
    }

    public Integer getPreviewStatus() {
        return previewStatus;
    }

    public void setPreviewStatus(Integer previewStatus) {
        this.previewStatus = previewStatus;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDetailPriceDescription() {
        return detailPriceDescription;
    }

    public void setDetailPriceDescription(String detailPriceDescription) {
        this.detailPriceDescription = detailPriceDescription;
    }

    public String getDetailPricePromotionDescription() {
        return detailPricePromotionDescription;
    }

    public void setDetailPricePromotionDescription(String detailPricePromotionDescription) {
        this.detailPricePromotionDescription = detailPricePromotionDescription;
    }

    public String getDetailPriceKexinDescription() {
        return detailPriceKexinDescription;
    }

    public void setDetailPriceKexinDescription(String detailPriceKexinDescription) {
        this.detailPriceKexinDescription = detailPriceKexinDescription;
    }

    public String getDetailpriceMemberDescription() {
        return detailpriceMemberDescription;
    }

    public void setDetailpriceMemberDescription(String detailpriceMemberDescription) {
        this.detailpriceMemberDescription = detailpriceMemberDescription;
    }

    public String getDetailPriceDiscountDescription() {
        return detailPriceDiscountDescription;
    }

    public void setDetailPriceDiscountDescription(String detailPriceDiscountDescription) {
        this.detailPriceDiscountDescription = detailPriceDiscountDescription;
    }

    public String getDetailPriceExceptionDescription() {
        return detailPriceExceptionDescription;
    }

    public void setDetailPriceExceptionDescription(String detailPriceExceptionDescription) {
        this.detailPriceExceptionDescription = detailPriceExceptionDescription;
    }

    public String getTmallUrl() {
        return tmallUrl;
    }

    public void setTmallUrl(String tmallUrl) {
        this.tmallUrl = tmallUrl;
    }

    public BigDecimal getTmallPrice() {
        return tmallPrice;
    }

    public void setTmallPrice(BigDecimal tmallPrice) {
        this.tmallPrice = tmallPrice;
    }

    public String getJdUrl() {
        return jdUrl;
    }

    public void setJdUrl(String jdUrl) {
        this.jdUrl = jdUrl;
    }

    public BigDecimal getJdPrice() {
        return jdPrice;
    }

    public void setJdPrice(BigDecimal jdPrice) {
        this.jdPrice = jdPrice;
    }

    public Integer getGiftGrowth() {
        return giftGrowth;
    }

    public void setGiftGrowth(Integer giftGrowth) {
        this.giftGrowth = giftGrowth;
    }

    public Integer getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(Integer giftPoint) {
        this.giftPoint = giftPoint;
    }

    public Integer getUsePointLimit() {
        return usePointLimit;
    }

    public void setUsePointLimit(Integer usePointLimit) {
        this.usePointLimit = usePointLimit;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getSale() {
        return sale;
    }

    public void setSale(Integer sale) {
        this.sale = sale;
    }

    public Integer getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(Integer monthSale) {
        this.monthSale = monthSale;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public User getKoc() {
        return koc;
    }

    public void setKoc(User koc) {
        this.koc = koc;
    }

    public StoreProduct getStoreProduct() {
        return storeProduct;
    }

    public void setStoreProduct(StoreProduct storeProduct) {
        this.storeProduct = storeProduct;
    }

    public Long getStoreProductCount() {
        return storeProductCount;
    }

    public void setStoreProductCount(Long storeProductCount) {
        this.storeProductCount = storeProductCount;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<OtherAppPriceVo> getPriceHistoryList() {
        return priceHistoryList;
    }

    public void setPriceHistoryList(List<OtherAppPriceVo> priceHistoryList) {
        this.priceHistoryList = priceHistoryList;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public Long getSingleLive() {
        return singleLive;
    }

    public void setSingleLive(Long singleLive) {
        this.singleLive = singleLive;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public Integer getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(Integer newStatus) {
        this.newStatus = newStatus;
    }

    public Integer getRecommandStatus() {
        return recommandStatus;
    }

    public void setRecommandStatus(Integer recommandStatus) {
        this.recommandStatus = recommandStatus;
    }

    public Integer getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(Integer verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public ShareVo getShare() {
        return share;
    }

    public void setShare(ShareVo share) {
        this.share = share;
    }

    public String getGiveaway() {
        return giveaway;
    }

    public void setGiveaway(String giveaway) {
        this.giveaway = giveaway;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public int getIsPointService() {
        return isPointService;
    }

    public void setIsPointService(int isPointService) {
        this.isPointService = isPointService;
    }

    public List<String> getPromotionProductStringList() {
        return promotionProductStringList;
    }

    public void setPromotionProductStringList(List<String> promotionProductStringList) {
        this.promotionProductStringList = promotionProductStringList;
    }

    public List<String> getPromotionStringList() {
        return promotionStringList;
    }

    public void setPromotionStringList(List<String> promotionStringList) {
        this.promotionStringList = promotionStringList;
    }


    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public RankingBrandSpu getRankingBrandSpu() {
        return rankingBrandSpu;
    }

    public void setRankingBrandSpu(RankingBrandSpu rankingBrandSpu) {
        this.rankingBrandSpu = rankingBrandSpu;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * couponServiceList and couponList are separate lists, and neither is filled from the other.
     */
    public List<CouponServiceVo> getCouponServiceList() {
        return couponServiceList;
    }

    public void setCouponServiceList(List<CouponServiceVo> couponServiceList) {
        this.couponServiceList = couponServiceList;
    }

    /**
     * 商品的服务和优惠券
     */
    private List<CouponServiceVo> couponServiceList;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public boolean isExistRanking() {
        return isExistRanking;
    }

    public void setExistRanking(boolean existRanking) {
        isExistRanking = existRanking;
    }

    public String getDetailPricePromotionGroupBuyDescription() {
        return detailPricePromotionGroupBuyDescription;
    }

    public void setDetailPricePromotionGroupBuyDescription(String detailPricePromotionGroupBuyDescription) {
        this.detailPricePromotionGroupBuyDescription = detailPricePromotionGroupBuyDescription;
    }

    /**
     * directDiscountIsEffective is a primitive int that reads 0 until set.
     */
    public void setDirectDiscountIsEffective(int directDiscountIsEffective) {
        this.directDiscountIsEffective = directDiscountIsEffective;
    }

    public int getDirectDiscountIsEffective() {
        return directDiscountIsEffective;
    }

    /**
     * discountNumber is a primitive double, so it reads 0.0 when unset and cannot signal absence.
     * This differs from the boxed promotionDiscountNumber, which is null until set.
     */
    public void setDiscountNumber(double discountNumber) {
        this.discountNumber = discountNumber;
    }

    public double getDiscountNumber() {
        return discountNumber;
    }

    /**
     * Prints the promotion, category, season, price, text and picture fields plus age. Status,
     * stock, store, specification and infoPic fields, most other fields and the haZdy flag are
     * left out. Two logged objects can therefore look identical while differing elsewhere.
     */
    @Override
    public String toString() {
        return "KocSpuVo{" +
                "promotionPrice=" + promotionPrice +
                ", promotionDiscountNumber=" + promotionDiscountNumber +
                ", promotionAllowance=" + promotionAllowance +
                ", categoryId=" + categoryId +
                ", isNew=" + isNew +
                ", isCustomizeSize=" + isCustomizeSize +
                ", autoOfflineTime=" + autoOfflineTime +
                ", gender=" + gender +
                ", isSpring=" + isSpring +
                ", isSummer=" + isSummer +
                ", isAutumn=" + isAutumn +
                ", isWinter=" + isWinter +
                ", spuType=" + spuType +
                ", mallId=" + mallId +
                ", price=" + price +
                ", brief='" + brief + '\'' +
                ", name='" + name + '\'' +
                ", category1Id=" + category1Id +
                ", brandId=" + brandId +
                ", recommendReason='" + recommendReason + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", description='" + description + '\'' +
                ", minPic='" + minPic + '\'' +
                ", pic1Url='" + pic1Url + '\'' +
                ", pic2Url='" + pic2Url + '\'' +
                ", pic3Url='" + pic3Url + '\'' +
                ", pic4Url='" + pic4Url + '\'' +
                ", pic5Url='" + pic5Url + '\'' +
                ", pic6Url='" + pic6Url + '\'' +
                ", pic7Url='" + pic7Url + '\'' +
                ", pic8Url='" + pic8Url + '\'' +
                ", pic9Url='" + pic9Url + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    /**
     * Scans the same slots as getUrl but returns the raw URL strings: a new list of the non-empty
     * pic1Url to pic9Url values in slot order. The list is empty rather than null when no slot is
     * set, and editing it does not touch the fields.
     */
    public List<String> getImgList() {
        List<String> list =  new ArrayList<>();

        if (!TextUtils.isEmpty(pic1Url)){
            list.add(pic1Url);
        }
        if (!TextUtils.isEmpty(pic2Url)){
            list.add(pic2Url);
        }
        if (!TextUtils.isEmpty(pic3Url)){
            list.add(pic3Url);
        }
        if (!TextUtils.isEmpty(pic4Url)){
            list.add(pic4Url);
        }
        if (!TextUtils.isEmpty(pic5Url)){
            list.add(pic5Url);
        }
        if (!TextUtils.isEmpty(pic6Url)){
            list.add(pic6Url);
        }
        if (!TextUtils.isEmpty(pic7Url)){
            list.add(pic7Url);
        }
        if (!TextUtils.isEmpty(pic8Url)){
            list.add(pic8Url);
        }
        if (!TextUtils.isEmpty(pic9Url)){
            list.add(pic9Url);
        }
        return list;
    }
}
