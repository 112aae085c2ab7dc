/*
 * Data holder for one coupon owned by a user. It carries the coupon and user ids, an integer use
 * status, an expiry flag, the time of use and the full Coupon object, and inherits whatever
 * Basebean provides.
 */
package com.lanrolio.kexin.bean;

import java.sql.Timestamp;

public class MyCouponBean extends Basebean{

    private long couponId;
    private long userId;
    private int useStatus;
    private boolean isCouponExpired;
    /**
     * A java.sql.Timestamp rather than a Date, so it stays null while the coupon has not been
     * used.
     */
    private Timestamp useTime;
    private Coupon coupon;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public boolean isCouponExpired() {
        return isCouponExpired;
    }

    public void setCouponExpired(boolean couponExpired) {
        isCouponExpired = couponExpired;
    }

    public Timestamp getUseTime() {
        return useTime;
    }

    public void setUseTime(Timestamp useTime) {
        this.useTime = useTime;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

}
