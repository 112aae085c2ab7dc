/*
 * Holds the fields of a feed being published: its title, recommendation text, type and the live it
 * links to. Unlike the read-only reply beans, it has a setter for each field, so a caller can fill
 * it field by field.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * A dynamic (feed) being published.
 */
public class FeedVo extends Basebean implements Serializable {
    private String title;
    private String recommendReason;
    private int type;
    /**
     * liveId and singleLiveId are primitive longs, so an unset one reads as 0 rather than null.
     */
    private long liveId;
    private long singleLiveId;
    private int liveType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}
