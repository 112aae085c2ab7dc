/*
 * Holds one customer order as a value object. Money fields are BigDecimal, times and ids are Long,
 * and statuses and modes are plain Int codes. Child orders, a group-buy record, receive addresses
 * and users come from other bean types. Each of these nested beans is nullable, so code that reads
 * a full order must check each level for null.
 */
package com.lanrolio.kexin.bean.cart.order

import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean
import java.math.BigDecimal

/**
 * Every parameter has a default except childOrders, so a caller must pass it, though null is
 * allowed. For example, CustomerOrderBean(childOrders = null) gives zero ids, null amounts, and a
 * value of 1 for deliveryType, deliveryMode and groupBuyLeaderDeliveryStatus. Because this is a
 * data class, equals, hashCode and copy cover all of these properties, including var ones such as
 * the receiver fields and servicePrice. Changing one of those after the bean is stored in a
 * hash-based collection therefore changes its hash.
 */
data class CustomerOrderBean(
    val uid: Long = 0,
    val createdTime: Long = 0,
    val deliveryTime: Long? = null,
    val updatedTime: Long = 0,
    val userId: Long = 0,
    val orderSn: String? = null,
    val chainAddress: String? = null,
    val chainAddressVersion: String? = null,
    val payAmount: BigDecimal? = null,
    val cartKocSkuCount: Int? = 0,
    val paymentTime: Long? = null,
    val freightAmount: BigDecimal? = null,
    val totalAmount: BigDecimal? = null,
    val promotionDiscountPrice: BigDecimal? = null,
    val promotionFullDiscountPrice: BigDecimal? = null,
    val promotionKxAmount: BigDecimal? = null,
    val promotionSpecialOffer: BigDecimal? = null,
    val adminDiscountAmount: BigDecimal? = null,
    val balancePayAmount: BigDecimal? = null,
    val payType: Int = 0,
    val sourceType: Int = 0,
    val isReturn: Int = 0,
    val returnStatus: Int = 0,
    val status: Int = 0,
    val type: Int = 0,
    var receiverName: String? = null,
    var receiverPhone: String? = null,
    var receiverProvince: String? = null,
    var receiverCity: String? = null,
    var receiverDistrict: String? = null,
    var receiverDetailAddress: String? = null,
    val deleteStatus: Int = 0,
    val remark: String? = null,
    var childOrders: List<ChildOrdersBean>?,
    var serverTime: Long? = null,
    val couponServicePrice: BigDecimal? = null,
    var servicePrice: BigDecimal? = null,
    val couponPrice: BigDecimal? = null,
    val returnReason: String? = null,
    val deliveryCompany: String? = null,
    val deliverySn: String? = null,
    val payOriginalAmount: BigDecimal? = null,
    val serviceRace: BigDecimal? = null,
    val serviceOriginalPrice: BigDecimal? = null,
    var isComplaint: Long? = 0,
    var complaintStatus: Int? = 0,
    var promotionId: Long? = 0,
    var groupBuyId: Long? = 0,
    val promotionGroupBuy: GroupbookingBean? = null,
    var promotionGroupBuySaveMoney: BigDecimal? = null, // 优惠多少钱
    var isDelayDelivery: Int? = 0,
    var deliveryType: Int? = 1,
    var deliveryMode: Int = 1,
    var groupBuyLeaderDeliveryStatus: Int = 1,
    var userSelfTakeAddress: UserReceiveAddressBean? = null,
    var groupBuyLeaderUser: UserBean? = null, // 团长用户
    var productDeliveryMode: Int? = null, // sku 配送方式
    val defalutUserReceiveAddress: UserReceiveAddressBean? = null,
    val defalutUserSelfTakeAddress: UserReceiveAddressBean? = null,
    val defaultGroupBuyLeader: UserBean? = null,
)
