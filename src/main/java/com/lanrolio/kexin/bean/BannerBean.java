/*
 * Each of the three uses reads only some of the fields; uid and the timestamps come from Basebean.
 * As an IMarqueeItem, a list of these can feed the text banner directly.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.widgets.textbanner.IMarqueeItem;

/**
 * A banner, splash ad or hot-search word. activityType says where a tap leads and
 * activityTypeValue carries the target (url, id or ids).
 */
public class BannerBean extends Basebean implements IMarqueeItem {
    private String title;
    private String name;
    private String imageUrl;
    private String longImage;
    /**
     * Boxed, so it may be null when a reply omits it, and unboxing it then fails.
     */
    private Integer activityType;
    private String activityTypeValue;
    /**
     * A plain long, so it reads 0 when absent.
     */
    private long kocSpuId;
    /**
     * 0: the splash ad can be skipped, 1: it cannot.
     */
    private int isIgnore;
    /**
     * Passed through as is; no unit or range is applied here.
     */
    private int jumpTime;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLongImage() {
        return longImage;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getActivityTypeValue() {
        return activityTypeValue;
    }

    public void setActivityTypeValue(String activityTypeValue) {
        this.activityTypeValue = activityTypeValue;
    }

    public long getKocSpuId() {
        return kocSpuId;
    }

    public int getIsIgnore() {
        return isIgnore;
    }

    public int getJumpTime() {
        return jumpTime;
    }

    /**
     * A hot-search word rolls by its name.
     */
    @Override
    public CharSequence marqueeMessage() {
        // The name is shown, not the title; a null name gives a null message.
        return name;
    }
}
