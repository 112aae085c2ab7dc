package com.lanrolio.kexin.bean.cart.order

import java.io.Serializable
import java.math.BigDecimal

/**
 * Description : 申请售后
 */
data class OrderReturnApplyBean(
    val uid: Long,

    val createdTime: Long=0,

    val updatedTime: Long=0,

    val orderId: Long,

    val orderItemId: Long,

    val kocSkuId: Long,

    val orderSn: String?,

    val status: Int,

    val description: String,

    val proof1Pic: String? = null,

    val proof2Pic: String? = null,

    val proof3Pic: String? = null,

    val proof4Pic: String? = null,

    val proof5Pic: String? = null,

    val proof6Pic: String? = null,

    val proof7Pic: String? = null,

    val proof8Pic: String? = null,

    val proof9Pic: String? = null,

    val refuseReason: String? = null,

    val reasonId: Int,

    val reason: String?,

    var handleNote: String? = null,

    val applyType: Int,

    val receiptType: Int,

    val returnAmount: BigDecimal? = null,

    val productReturnAmount: BigDecimal? = null,

    val servieFeeReturnAmount: BigDecimal? = null,

    val refundedDiff: BigDecimal? = null,

    val orderStatus: Int

) : Serializable
