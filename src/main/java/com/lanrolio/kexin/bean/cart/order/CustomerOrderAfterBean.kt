package com.lanrolio.kexin.bean.cart.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerOrderAfterBean(
        //申请用户id
        val uid: Long,
        //createdTime
        val createdTime: Long = 0,
        //updatedTime
        val updatedTime: Long = 0,
        //订单id
        val orderId: Long,
        //本单号id
        val orderItemId: Long,
        //kocSkuId
        val kocSkuId: Long,
        //订单号
        val orderSn: String?,
        //状态
        val status: Int,
        //申请描述
        val description: String,
        //原因id
        val reasonId: Int,
        //原因
        val reason: String,
        //申请类型
        val applyType: Int,
        //收货类型
        val receiptType: Int,
        //订单状态
        val orderStatus: Int,
        //KOC昵称
        val nickNameKoc: String?,
        //KOC uuid
        val uuidKoc: String?,
        //KOC头像
        val iconKoc: String?,
        //storeId
        val storeId: Long,
        //商家名称
        val storeName: String?,
        //商家头像
        val storeIcon: String?
) : Parcelable
