/*
 * Holds one live or feed entry for list display. It includes owner IDs for brand, city, mall,
 * store and koc, a status, start and end Timestamps, and media fields (background, images, video
 * address and thumbnail). It also holds three promotion IDs, sales and feed counters, and nested
 * comment and product lists. The class implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so it can be given directly to that library's multi-type
 * adapters, and it is also Serializable. Each field has a plain getter and setter, and toString
 * prints only part of the state.
 */
package com.lanrolio.kexin.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrolio.kexin.bean.comment.CommentBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class SingleLiveVo extends Basebean implements Serializable,MultiItemEntity {

    /**
     * These public int constants 0, 1 and 2 are labels on the class, and getItemType below returns
     * a fixed 0 without consulting them or liveType.
     */
    public static final int SINGLE_SRART = 0;//启动页
    public static final int SINGLE_MAIN = 1;//主列表
    public static final int SINGLE_GOTO = 2;//直播详情

    /**
     * IDs, status and counts are boxed Long and Integer, so they stay null when nothing sets them.
     * Assigning one to a primitive, as in long id = vo.getLiveId(), throws NullPointerException
     * when the value is null.
     */
    private Long liveId;
    private Long brandId;
    private Long cityId;
    private Long mallId;
    private Long storeId;
    private Long kocId;
    private Integer status;
    /**
     * startTime and endTime are java.sql.Timestamp values kept as given, and nothing here checks
     * that endTime comes after startTime.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    private Long imageId;
    private String backgroundUrl;
    private String label;
    /**
     * There are three fixed promotion ID slots, each null until set.
     */
    private Long promotion1Id;
    private Long promotion2Id;
    private Long promotion3Id;
    private Integer productCount;
    private Integer feedCount;
    private Integer saleCount;
    /**
     * saleTotalAmount and promotionTotalAmount are stored totals, not sums computed over kocSpus
     * or any other list in this class.
     */
    private BigDecimal saleTotalAmount;
    private BigDecimal promotionTotalAmount;
    private Integer showOrder;
    private String description;
    private String title;
    /**
     * isVideo and commentCount are primitive ints, so unlike the boxed fields above they default
     * to 0 rather than null.
     */
    private int isVideo;
    private String minImage;
    private String videoAddress;
    /**
     * images is declared as ArrayList rather than List, so setImages accepts only that concrete
     * type, and getImages returns the stored list itself.
     */
    private ArrayList<String> images;
    private int commentCount;
    /**
     * userFeedComments and kocSpus hold CommentBean and KocProduct objects by reference, and
     * commentCount is a separate number that is not derived from userFeedComments.size().
     */
    private List<CommentBean> userFeedComments;
    private List<KocProduct> kocSpus;

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * The field is declared after its accessors, and the setter does not check the listed values.
     */
    private int liveType;//直播类型 0普通直播，1普通动态，2普通时刻，3购物分享

    public List<CommentBean> getUserFeedComments() {
        return userFeedComments;
    }

    public void setUserFeedComments(List<CommentBean> userFeedComments) {
        this.userFeedComments = userFeedComments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }



    public List<KocProduct> getKocSpus() {
        return kocSpus;
    }

    public void setKocSpus(List<KocProduct> kocSpus) {
        this.kocSpus = kocSpus;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getMinImage() {
        return minImage;
    }

    public void setMinImage(String minImage) {
        this.minImage = minImage;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getKocId() {
        return kocId;
    }

    public void setKocId(Long kocId) {
        this.kocId = kocId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getPromotion1Id() {
        return promotion1Id;
    }

    public void setPromotion1Id(Long promotion1Id) {
        this.promotion1Id = promotion1Id;
    }

    public Long getPromotion2Id() {
        return promotion2Id;
    }

    public void setPromotion2Id(Long promotion2Id) {
        this.promotion2Id = promotion2Id;
    }

    public Long getPromotion3Id() {
        return promotion3Id;
    }

    public void setPromotion3Id(Long promotion3Id) {
        this.promotion3Id = promotion3Id;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public Integer getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(Integer feedCount) {
        this.feedCount = feedCount;
    }

    public Integer getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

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

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds the text by string concatenation, so null boxed fields print as null and null string
     * fields print as 'null' inside their quotes. Only liveId through description are covered.
     * title, isVideo, minImage, videoAddress, images, commentCount, userFeedComments, kocSpus and
     * liveType are left out, so two entries that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "SingleLiveVo{" +
                "liveId=" + liveId +
                ", brandId=" + brandId +
                ", cityId=" + cityId +
                ", mallId=" + mallId +
                ", storeId=" + storeId +
                ", kocId=" + kocId +
                ", status=" + status +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", imageId=" + imageId +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                ", label='" + label + '\'' +
                ", promotion1Id=" + promotion1Id +
                ", promotion2Id=" + promotion2Id +
                ", promotion3Id=" + promotion3Id +
                ", productCount=" + productCount +
                ", feedCount=" + feedCount +
                ", saleCount=" + saleCount +
                ", saleTotalAmount=" + saleTotalAmount +
                ", promotionTotalAmount=" + promotionTotalAmount +
                ", showOrder=" + showOrder +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Returns 0 whatever liveType or isVideo holds, so a multi-type adapter maps every instance to
     * the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
