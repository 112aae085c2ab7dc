package com.lanrolio.kexin.bean

/**
 * Inserting a value here shifts the ordinal of every value after it.
 */
enum class OrderType{
        //全部
        ALL,
        //待付款
        WAITPAY,
        //已预定
        ALREADYORDER,
        //进行中
        UNDERWAY,
        //待发货
        WAITDELIVERY,
        //已完成
        ALERADYFINISH,
        //已售后
        AFTERREFUND,
        //直播订单
        LIVEORDER,
        //搜索页面
        SEARCH
}
