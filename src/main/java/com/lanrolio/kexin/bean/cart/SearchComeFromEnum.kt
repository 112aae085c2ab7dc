/*
 * Places a search can come from, each paired with a string value held in a mutable var; all eight
 * strings differ, so a value maps back to one constant.
 */
package com.lanrolio.kexin.bean.cart

import java.io.Serializable

enum class SearchComeFromEnum(var value: String) : Serializable {
    /**
     * 我的商品界面
     */
    MY_GOODS("searchGoods"),

    /**
     * 选择商品
     */
    SELECT_GOODS("selectGoods"),

    /**
     * 订单
     */
    MY_ORDER("myOrder"),

    /**
     * KOC订单
     */
    KOC_ORDER("kocOrder"),

    /**
     * 站内搜索
     */
    SEARCH_All("search_all"),
    /**
     * 组货库存
     */
    GOODS_LIBRARY("goods_library"),
    /**
     * Unlike MY_GOODS, these values match their names in lowercase.
     */
    GROUP_BOOKING("group_booking"),
    MY_GROUPBOOKING("my_groupbooking")
}
