package com.lanrolio.kexin.bean

/**
 * type 2 满金额打折 3 满件数打折
 */
data class DiscoutnTypeBean(
        var type: Int,//打折类型
        var itemNumber: Int = 0,//每满几件
        var moneyAmount1: Int = 0,//满多少
        var moneyAmount2: Int = 0,//按照－满多少
        var discountValues: Double? = 0.0//优惠值
)
