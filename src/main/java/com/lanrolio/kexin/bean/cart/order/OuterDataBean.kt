/*
 * Holds one order as an immutable record that can be serialized: its identifiers, timestamps,
 * delivery and receiver details, status codes and remark.
 */
package com.lanrolio.kexin.bean.cart.order

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only uid has to be given, because every other property defaults to zero or null. The discount is
 * a BigDecimal, which keeps decimal amounts exact.
 */
data class OuterDataBean(
    val uid: Long,
    val createdTime: Long = 0,
    val updatedTime: Long = 0,
    val userId: Long = 0,
    val orderSn: String? = null,
    val chainAddressVersion: String? = null,
    val deliveryCompany: String? = null,
    val deliverySn: String? = null,
    val adminDiscountAmount: BigDecimal? = null,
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
    val deleteStatus: Int? = null,
    val remark: String? = null
) : Serializable
