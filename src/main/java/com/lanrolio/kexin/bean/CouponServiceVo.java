/*
 * Wraps one Coupon; getCoupon returns null when the reply has none.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class CouponServiceVo implements Serializable {
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }
}
