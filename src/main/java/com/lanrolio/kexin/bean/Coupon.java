/*
 * A coupon with its money values as BigDecimal, its validity window as timestamps and two flags.
 * Only receiveCoupon has a setter.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class Coupon extends Basebean {
    private String name;
    private String description;
    /**
     * 5 and 6 are service coupons (serviceDiscount applies).
     */
    private int type;
    /**
     * BigDecimal keeps amount, minAmount and totalNewCoupon exact; each is null when omitted.
     */
    private BigDecimal amount;
    private BigDecimal minAmount;
    /**
     * A double, unlike the BigDecimal amounts, so its value is not an exact decimal.
     */
    private double serviceDiscount;
    private BigDecimal totalNewCoupon;
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * Taken from the data as is; nothing here compares endTime with the clock.
     */
    private boolean couponExpired;
    private boolean receiveCoupon;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public double getServiceDiscount() {
        return serviceDiscount;
    }

    public BigDecimal getTotalNewCoupon() {
        return totalNewCoupon;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public boolean isCouponExpired() {
        return couponExpired;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    /**
     * The one field callers can change after the coupon arrives.
     */
    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
    }
}
