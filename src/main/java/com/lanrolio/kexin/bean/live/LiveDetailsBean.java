/*
 * Describes one live broadcast: its time window, location and owner ids, counters, money totals,
 * display text, and the nested mall, KOC and list of SingleLivesBean sessions. defaultSingleLiveId
 * is a separate id kept beside the singleLives list. The class neither looks that id up in the
 * list nor checks that it matches an entry. Accessors only read and write their own fields.
 */
package com.lanrolio.kexin.bean.live;

import com.lanrolio.kexin.bean.Basebean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.bean.order.KocBean;

import java.math.BigDecimal;
import java.util.List;

public class LiveDetailsBean extends Basebean {

    /**
     * Start and end times are boxed Long, so either can be null, and unboxing a null into a long
     * throws NullPointerException.
     */
    private Long endTime;
    private long cityId;
    private long mallId;
    private long kocId;
    private int status;
    private Long startTime;
    private String backgroundUrl;
    private int popularity;
    private int productCount;
    private int feedCount;
    private int storeCount;
    private int saleCount;
    /**
     * Money totals are BigDecimal, which keeps exact decimal values but stays null until set,
     * unlike the int counters, which default to 0.
     */
    private BigDecimal saleTotalAmount;
    private BigDecimal promotionTotalAmount;
    private String description;
    private int operationWeight;
    private int likeCount;
    /**
     * Nullable id kept apart from singleLives; setting one does not change the other.
     */
    private Long defaultSingleLiveId;
    private String label;
    private MallBean mall;
    private KocBean koc;
    /**
     * Holds the caller's list reference directly, so edits made to that list after setSingleLives
     * also show up here.
     */
    private List<SingleLivesBean> singleLives;
    /**
     * An int separate from status; the class sets up no meaning for either value and no relation
     * between the two.
     */
    private int onlineStatus;

    /**
     * Returns the stored Long as is, which may be null.
     */
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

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

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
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

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    /**
     * Returns null when no amount was set, so callers doing arithmetic on it must handle that
     * null.
     */
    public BigDecimal getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(BigDecimal saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public BigDecimal getPromotionTotalAmount() {
        return promotionTotalAmount;
    }

    public void setPromotionTotalAmount(BigDecimal promotionTotalAmount) {
        this.promotionTotalAmount = promotionTotalAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOperationWeight() {
        return operationWeight;
    }

    public void setOperationWeight(int operationWeight) {
        this.operationWeight = operationWeight;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public Long getDefaultSingleLiveId() {
        return defaultSingleLiveId;
    }

    public void setDefaultSingleLiveId(Long defaultSingleLiveId) {
        this.defaultSingleLiveId = defaultSingleLiveId;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    public List<SingleLivesBean> getSingleLives() {
        return singleLives;
    }

    public void setSingleLives(List<SingleLivesBean> singleLives) {
        this.singleLives = singleLives;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
