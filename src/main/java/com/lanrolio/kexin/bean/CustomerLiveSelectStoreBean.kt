/*
 * Mutable store entry; because isSelect is part of data-class equality, toggling it changes equals
 * and hashCode.
 */
package com.lanrolio.kexin.bean

data class CustomerLiveSelectStoreBean(
        var storeCover: String? = null,//商铺头像
        var cuEditText: String? = null,//商铺推荐语
        var isSelect: Boolean = false,//是否选中
        var uid: Long? = null,//商铺id
        var storeName: String? = null//商铺名
)
