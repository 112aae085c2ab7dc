/*
 * Holds one order's data as read-only values: amounts, status codes, receiver details, coupon and
 * promotion figures, a list of child orders and optional group-buy data. It adds no behaviour
 * beyond what a data class and Basebean give it, so any logic on these fields lives in its
 * callers. Money fields are nullable BigDecimal, so a missing amount stays null rather than
 * reading as zero.
 */
package com.lanrolio.kexin.bean.cart.order.orderlist

import com.lanrolio.kexin.bean.Basebean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import java.math.BigDecimal

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, and copy()
 * can change single fields. Most Int codes default to 0, while dateType, deliveryType,
 * deliveryMode and groupBuyLeaderDeliveryStatus default to 1.
 */
data class MyOrderChildBean(
    val dateType: Int = 1,
    val uid: Long = 0,
    val createdTime: Long = 0,
    val updatedTime: Long = 0,
    val userId: Long = 0,
    val orderSn: String? = null,
    val totalAmount: BigDecimal? = null,
    val payAmount: BigDecimal? = null,
    val adminDiscountAmount: BigDecimal? = null,
    val promotionFullDiscountPrice: BigDecimal? = null,
    val promotionKxAmount: BigDecimal? = null,
    val promotionSpecialOffer: BigDecimal? = null,
    val promotionDiscountPrice: BigDecimal? = null,
    val couponId: Int? = null,
    val couponPrice: BigDecimal? = null,
    val promotionAmount: BigDecimal? = null,
    val payType: Int = 0,
    val sourceType: Int = 0,
    val isReturn: Int = 0,
    val returnStatus: Int = 0,
    val status: Int = 0,
    val type: Int = 0,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val receiverProvince: String? = null,
    val receiverCity: String? = null,
    val receiverDistrict: String? = null,
    val receiverDetailAddress: String? = null,
    val deleteStatus: Int = 0,
    val returnReason: String? = null,
    val couponServicePrice: BigDecimal? = null,
    val servicePrice: BigDecimal? = null,
    val sameStatusCount: Int? = 0,
    val myChildOrderList: List<ChildOrdersBean>? = null,
    val payOriginalAmount: BigDecimal? = null,
    val serviceRace:BigDecimal? = null,
    val serviceOriginalPrice:BigDecimal? = null,
    val promotionId:Long=0,
    val groupBuyId:Long=0,
    val promotionGroupBuy: GroupbookingBean? = null,
    //配送方式
    val deliveryType:Int=1,
    val isComplaint:Long=0,//是否投诉
    val complaintStatus:Int=0,//投诉状态
    val deliveryMode:Int=1,  //配送模式
    //团购团长配送状态
     val groupBuyLeaderDeliveryStatus:Int=1,
): Basebean()
