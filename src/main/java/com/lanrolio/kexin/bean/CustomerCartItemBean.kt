/*
 * Holds one shopping-cart summary as read-only values: nullable BigDecimal price and discount
 * totals, a count, an all-selected flag and a nullable list of CustomerCartSonItemBean entries.
 */
package com.lanrolio.kexin.bean

import java.math.BigDecimal

/**
 * Callers must null-check each price before arithmetic. The list is mutable even though its
 * reference is fixed. Being a plain class, equals and toString keep identity defaults.
 */
class CustomerCartItemBean(val cartCheckPrice: BigDecimal?,//已选商品价格
                           val cartTotalPrice: BigDecimal?,//购物车总价
                           val cartCouponPrice: BigDecimal?,//优惠券
                           val cartPromotionDiscountPrice: BigDecimal?,
                           val cartPromotionAllowancePrice: BigDecimal?,
                           val cartPromotionFlashSalePrice: BigDecimal?,//促销秒杀优惠金额
                           val cartServiceCouponPrice: BigDecimal?,//服务券
                           val cartServicePrice: BigDecimal?,//服务总价
                           val savePrice: BigDecimal?,//总优惠金额
                           val cartPromotionItemPrice: BigDecimal?,//商品折扣优惠金额
                           val cartKocSkuCount: Int, val isAllSelected: Boolean,
                           val customerCartSonItemBean: MutableList<CustomerCartSonItemBean>?)
