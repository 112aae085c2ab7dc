/*
 * Holds one SKU's prices, stock, sales counts and promotion data, together with its spu and spec
 * value. uid and both timestamps are passed up to Basebean rather than being kept as properties
 * here.
 */
package com.lanrolio.kexin.bean

import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import java.math.BigDecimal
import java.sql.Timestamp

/**
 * Prices are nullable with no fallback, while counts and status default to 0, so a missing count
 * reads as zero but a missing price reads as null.
 */
open class KxEstimatePriceKocSku(
    uid: Long? = null,
    var uuid: String? = null,
    createdTime: Timestamp? = null,
    updatedTime: Timestamp? = null,
    val spuId: Long ? = null,
    var costPrice: BigDecimal? = null,
    var skuId: Long ? = null,
    var storeSpuId: Long ? = null,
    var storeSkuId: Long ? = null,
    var kocSpuId: Long? = null,
    var price: BigDecimal ? = null,
    var vipPrice: BigDecimal ? = null,
    var showPrice: BigDecimal? = null,
    var stock: Int = 0,
    var minPic: String? = null,
    var sale: Int = 0,
    var monthSale: Int = 0,
    var createdAdminId: Long? = null,
    var updatedAdminId: Long? = null,
    var status: Int = 0,
    var specification1ValueId: Int = 0,
    var promotionPrice: BigDecimal? = null,
    var kocSpu: KocSpuBean? = null,
    var promotionDiscountSaveMoney: BigDecimal? = null,
    var promotionAllowanceSaveMoney: BigDecimal? = null,
    var promotionFlashSaleSaveMoney: BigDecimal? = null,
    var specification1ValueName: String? = null,
    var detailHtml: String? = null,
    var promotionList: List<String>? = null,
    var promotionProductStringList: List<String>? = null
) : Basebean(uid, createdTime, updatedTime)
