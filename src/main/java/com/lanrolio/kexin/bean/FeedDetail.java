/*
 * Holds one feed as the server sends it: text, author, media, counts and the linked goods. Most
 * fields are read-only. The comment and like counts, the like status and the follow flag have
 * setters, so they can be changed in place on a held object without fetching the feed again.
 */
package com.lanrolio.kexin.bean;

import java.util.List;

/**
 * A dynamic (feed) with its author, pictures or video, the goods it shows (list) and its promotion.
 */
public class FeedDetail extends Basebean {
    private String title;
    private String description;
    private String uuid;
    private String userName;
    private String userImage;
    private int userType;
    private String chainAddress;
    private String releaseAddress;
    private String videoAddress;
    private List<String> images;
    /**
     * Counts are boxed Integers and stay null when never set; unboxing a null, as in int n =
     * getLikeCount(), throws NullPointerException.
     */
    private Integer commentCount;
    private Integer likeCount;
    private Integer contentCount;
    /**
     * Boolean, not boolean, so there are three states: true, false, and null when never set; if
     * (getLikeStatus()) throws on null.
     */
    private Boolean likeStatus;
    private Boolean follow;
    /**
     * A Long that is null when never set, unlike FeedVo's primitive liveId, which reads 0.
     */
    private Long liveId;
    private ShareVo share;
    private Promotion promotion;
    /**
     * The feed's goods; null, not empty, when never set.
     */
    private List<FeedKocProductResult> list;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getUserType() {
        return userType;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getReleaseAddress() {
        return releaseAddress;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public List<String> getImages() {
        return images;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getContentCount() {
        return contentCount;
    }

    public Boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Boolean getFollow() {
        return follow;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    public Long getLiveId() {
        return liveId;
    }

    public ShareVo getShare() {
        return share;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public List<FeedKocProductResult> getList() {
        return list;
    }
}
