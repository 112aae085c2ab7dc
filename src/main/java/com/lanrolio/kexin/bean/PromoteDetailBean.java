/*
 * Groups one promotion with its coupon and a page of results whose type T the caller chooses; all
 * three are plain fields with no logic.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * 促销详情
 */

public class PromoteDetailBean<T> implements Serializable {
    private PromotionListBean promotion;
    private Coupon coupon;
    /**
     * Serialization needs the T object here to be Serializable.
     */
    private T pager;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public T getPager() {
        return pager;
    }

    public void setPager(T pager) {
        this.pager = pager;
    }

    public PromotionListBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionListBean promotion) {
        this.promotion = promotion;
    }
}
