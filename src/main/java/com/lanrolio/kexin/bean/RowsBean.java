/*
 * Carries one row of any paged list, so most fields stay at their defaults for a given kind: null
 * for objects and boxed numbers, 0 or false for primitives. Reading code must therefore know which
 * list a row came from before trusting a field. Fields that may change after loading (like and
 * comment counts, selection and price flags, type, status, times, promotion tiers, linked objects)
 * have setters; the rest are read-only here. getItemType maps liveItemType to a layout number for
 * the multi-item list adapter.
 */
package com.lanrolio.kexin.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.cart.order.StoreBean;
import com.lanrolio.kexin.bean.comment.UserFeedCommentReplysBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.bean.live.LiveDetailsBean;
import com.lanrolio.kexin.bean.live.LiveItemType;
import com.lanrolio.kexin.bean.order.KocBean;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One row of the many lists the server pages: goods, dynamics, promotions, lives, stores. Each
 * list fills the fields of its kind. In the live room list liveItemType picks the row's layout.
 */
public class RowsBean extends Basebean implements MultiItemEntity {
    /**
     * Text fields are independent; nothing here falls back from one to another, so a null title
     * does not return name.
     */
    private String name;
    private String englishName;
    private String title;
    private String slogan;
    private String label;
    private String content;
    private String description;
    private String chainAddress;
    private String releaseAddress;
    /**
     * Image fields are likewise separate; a null pic1Url is not replaced by minPic, minImage, logo
     * or icon.
     */
    private String pic1Url;
    private String minPic;
    private String minImage;
    private String logo;
    private String icon;
    private String userImage;
    private String userName;
    private int userType;
    /**
     * videoAddress and minVideoUrl are separate; either may be null while the other is set.
     */
    private String videoAddress;
    private String minVideoUrl;
    /**
     * Null, not empty, when a row has no image list.
     */
    private List<String> images;
    /**
     * backgroundUrl is a plain settable string, while backgroundImage carries a url plus size; the
     * two are not linked, so setting one leaves the other as it was.
     */
    private String backgroundUrl;
    private BackgroundImageBean backgroundImage;
    /**
     * 1 goods, 2 dynamic... (the list's own type; for promotions the promotion type).
     */
    private int type;
    /**
     * spuType, status and onlineStatus are int codes and read 0 when the list does not fill them.
     */
    private int spuType;
    private int status;
    private int onlineStatus;
    /**
     * Times are longs and read 0 when absent; startTime and endTime can be reset through setters.
     */
    private long onlineTime;
    private long startTime;
    private long endTime;
    /**
     * price and promotionPrice are independent BigDecimals and may be null; nothing here compares
     * them or derives bestPrice or minimumPrice from them.
     */
    private BigDecimal price;
    private BigDecimal promotionPrice;
    /**
     * monthSale and monthlySales are two separate fields; a list may fill either, and the other
     * then reads 0.
     */
    private int monthSale;
    private int monthlySales;
    private int popularity;
    /**
     * commentCount, likeCount and likeStatus have setters so a row can be updated in place;
     * nothing here keeps the count in step with the flag.
     */
    private int commentCount;
    private int likeCount;
    private boolean likeStatus;
    private boolean selectGoods;
    private boolean bestPrice;
    private boolean minimumPrice;
    private boolean existRanking;
    /**
     * Its accessor is also named isLive; it reads false when absent.
     */
    private boolean isLive;
    /**
     * Read alongside existRanking; nothing here checks that a ranking object is present when the
     * flag is true.
     */
    private RankingBrandSpu rankingBrandSpu;
    /**
     * promotionStringList holds ready texts, while promotions holds full Promotion objects whose
     * getSelfBrief builds its own; the two lists are not tied.
     */
    private List<String> promotionStringList;
    private List<Promotion> promotions;
    private List<LabelBean> labels;
    private List<KocSpuBean> kocSpus;
    /**
     * The only list with a setter, so the comment list can be replaced on the row after loading.
     */
    private List<UserFeedCommentReplysBean> userFeedComments;
    private KocSkuBean kocSku;
    /**
     * The primitive ids below read 0 when the list does not fill them, so 0 rather than null means
     * no id.
     */
    private long kocSpuId;
    private long kocSkuId;
    private long kocId;
    private String kocUuid;
    /**
     * Each linked object (koc, user, brand, mall, store, city) sits next to plain id and name
     * fields; the setters change only the object, leaving brandId or brandName as they were unless
     * those are set too.
     */
    private KocBean koc;
    private UserBean user;
    private BrandBean brand;
    private long brandId;
    private String brandName;
    private MallBean mall;
    private long mallId;
    private String mallName;
    private StoreBean store;
    private long storeId;
    private String storeName;
    private CityBean city;
    private String cityName;
    /**
     * Counters of related items; each reads 0 when the list leaves it out.
     */
    private int brandCount;
    private int brandSpuCount;
    private int mallCount;
    private int kocCount;
    private int feedCount;
    private ShareVo share;
    private GroupbookingBean promotionGroupBuy;
    /**
     * live holds the full live object, while liveId and singleLiveId are boxed Longs that read
     * null, not 0, when absent, unlike the other ids here.
     */
    private LiveDetailsBean live;
    private Long liveId;
    private Long singleLiveId;
    /**
     * An int code separate from liveItemType; nothing here derives one from the other.
     */
    private int liveType;
    /**
     * Starts as LiveItemType.Item, so a row that never has it set still yields that constant's
     * ordinal from getItemType; setting null makes getItemType return -1.
     */
    private LiveItemType liveItemType = LiveItemType.Item;
    /**
     * Promotion rows reuse these fields: scopeType and the item, money and discount tiers mirror
     * those of Promotion and are settable here, but RowsBean has no getSelfBrief of its own.
     */
    private int scopeType;
    private Integer item1Number;
    private Integer item2Number;
    private Integer item3Number;
    private Integer item4Number;
    private Integer item5Number;
    private BigDecimal money1Amount;
    private BigDecimal money2Amount;
    private BigDecimal money3Amount;
    private BigDecimal discount1Amount;
    private BigDecimal discount2Amount;
    private BigDecimal discount3Amount;
    /**
     * Stored as given; nothing here scales or checks a rate.
     */
    private BigDecimal discount1Rate;
    private BigDecimal discount2Rate;
    private BigDecimal discount3Rate;
    /**
     * Admin ids are primitive longs here, so they read 0 when absent, whereas Promotion keeps them
     * as Long.
     */
    private long createdAdminId;
    private long updatedAdminId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getTitle() {
        return title;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getReleaseAddress() {
        return releaseAddress;
    }

    public String getPic1Url() {
        return pic1Url;
    }

    public String getMinPic() {
        return minPic;
    }

    public String getMinImage() {
        return minImage;
    }

    public String getLogo() {
        return logo;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public String getMinVideoUrl() {
        return minVideoUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public BackgroundImageBean getBackgroundImage() {
        return backgroundImage;
    }

    public int getType() {
        return type;
    }

    /**
     * Settable, and nothing checks the new value against the list's codes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getSpuType() {
        return spuType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public int getMonthSale() {
        return monthSale;
    }

    public int getMonthlySales() {
        return monthlySales;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public boolean isSelectGoods() {
        return selectGoods;
    }

    public void setSelectGoods(boolean selectGoods) {
        this.selectGoods = selectGoods;
    }

    public boolean isBestPrice() {
        return bestPrice;
    }

    public void setBestPrice(boolean bestPrice) {
        this.bestPrice = bestPrice;
    }

    public boolean isMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(boolean minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public boolean isExistRanking() {
        return existRanking;
    }

    public boolean isLive() {
        return isLive;
    }

    public RankingBrandSpu getRankingBrandSpu() {
        return rankingBrandSpu;
    }

    public List<String> getPromotionStringList() {
        return promotionStringList;
    }

    /**
     * Hands back the held list itself; edits by a caller show on this row.
     */
    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public List<KocSpuBean> getKocSpus() {
        return kocSpus;
    }

    public List<UserFeedCommentReplysBean> getUserFeedComments() {
        return userFeedComments;
    }

    public void setUserFeedComments(List<UserFeedCommentReplysBean> userFeedComments) {
        this.userFeedComments = userFeedComments;
    }

    public KocSkuBean getKocSku() {
        return kocSku;
    }

    public long getKocSpuId() {
        return kocSpuId;
    }

    public long getKocSkuId() {
        return kocSkuId;
    }

    public long getKocId() {
        return kocId;
    }

    /**
     * Changes only the id; koc and kocUuid keep their values.
     */
    public void setKocId(long kocId) {
        this.kocId = kocId;
    }

    public String getKocUuid() {
        return kocUuid;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    public UserBean getUser() {
        return user;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public long getBrandId() {
        return brandId;
    }

    /**
     * Changes only the id; brand and brandName keep their values.
     */
    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public long getMallId() {
        return mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public int getBrandCount() {
        return brandCount;
    }

    public int getBrandSpuCount() {
        return brandSpuCount;
    }

    public int getMallCount() {
        return mallCount;
    }

    public int getKocCount() {
        return kocCount;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public ShareVo getShare() {
        return share;
    }

    public GroupbookingBean getPromotionGroupBuy() {
        return promotionGroupBuy;
    }

    public LiveDetailsBean getLive() {
        return live;
    }

    public Long getLiveId() {
        return liveId;
    }

    public Long getSingleLiveId() {
        return singleLiveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public LiveItemType getLiveItemType() {
        return liveItemType;
    }

    /**
     * Changing this moves the row to another layout, since getItemType derives from it.
     */
    public void setLiveItemType(LiveItemType liveItemType) {
        this.liveItemType = liveItemType;
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public Integer getItem1Number() {
        return item1Number;
    }

    public void setItem1Number(Integer item1Number) {
        this.item1Number = item1Number;
    }

    public Integer getItem2Number() {
        return item2Number;
    }

    public void setItem2Number(Integer item2Number) {
        this.item2Number = item2Number;
    }

    public Integer getItem3Number() {
        return item3Number;
    }

    public void setItem3Number(Integer item3Number) {
        this.item3Number = item3Number;
    }

    public Integer getItem4Number() {
        return item4Number;
    }

    public void setItem4Number(Integer item4Number) {
        this.item4Number = item4Number;
    }

    public Integer getItem5Number() {
        return item5Number;
    }

    public void setItem5Number(Integer item5Number) {
        this.item5Number = item5Number;
    }

    public BigDecimal getMoney1Amount() {
        return money1Amount;
    }

    public void setMoney1Amount(BigDecimal money1Amount) {
        this.money1Amount = money1Amount;
    }

    public BigDecimal getMoney2Amount() {
        return money2Amount;
    }

    public void setMoney2Amount(BigDecimal money2Amount) {
        this.money2Amount = money2Amount;
    }

    public BigDecimal getMoney3Amount() {
        return money3Amount;
    }

    public void setMoney3Amount(BigDecimal money3Amount) {
        this.money3Amount = money3Amount;
    }

    public BigDecimal getDiscount1Amount() {
        return discount1Amount;
    }

    public void setDiscount1Amount(BigDecimal discount1Amount) {
        this.discount1Amount = discount1Amount;
    }

    public BigDecimal getDiscount2Amount() {
        return discount2Amount;
    }

    public void setDiscount2Amount(BigDecimal discount2Amount) {
        this.discount2Amount = discount2Amount;
    }

    public BigDecimal getDiscount3Amount() {
        return discount3Amount;
    }

    public void setDiscount3Amount(BigDecimal discount3Amount) {
        this.discount3Amount = discount3Amount;
    }

    public BigDecimal getDiscount1Rate() {
        return discount1Rate;
    }

    public void setDiscount1Rate(BigDecimal discount1Rate) {
        this.discount1Rate = discount1Rate;
    }

    public BigDecimal getDiscount2Rate() {
        return discount2Rate;
    }

    public void setDiscount2Rate(BigDecimal discount2Rate) {
        this.discount2Rate = discount2Rate;
    }

    public BigDecimal getDiscount3Rate() {
        return discount3Rate;
    }

    public void setDiscount3Rate(BigDecimal discount3Rate) {
        this.discount3Rate = discount3Rate;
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
     * Same value as isLikeStatus, since both read likeStatus.
     */
    public boolean getLikeStatus() {
        return likeStatus;
    }

    /**
     * Reads bestPrice, as isBestPrice does.
     */
    public boolean getBestPrice() {
        return bestPrice;
    }

    /**
     * Reads minimumPrice, as isMinimumPrice does.
     */
    public boolean getMinimumPrice() {
        return minimumPrice;
    }

    /**
     * The live room list's layout: the ordinal of liveItemType, -1 when there is none.
     */
    @Override
    public int getItemType() {
        // ordinal() follows the order in which the LiveItemType constants are declared, so
        // reordering or inserting constants changes every row's layout number.
        return liveItemType == null ? -1 : liveItemType.ordinal();
    }

    /**
     * Background image with its size; width and height are ints and read 0 when absent, so a ratio
     * from them needs a zero check first.
     */
    public static class BackgroundImageBean implements Serializable {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
