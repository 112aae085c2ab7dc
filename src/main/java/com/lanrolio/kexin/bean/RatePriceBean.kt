/*
 * Mutable holder of nullable price and product parts, each null until assigned.
 */
package com.lanrolio.kexin.bean

import com.lanrolio.kexin.bean.cart.order.KocSpuBean

class RatePriceBean {
    var productPrice: ProductPrice? = null
    var kocSpu: KocSpuBean? = null
    var brandSpu: BrandSpuBean? = null
    var kxPriceKocSpu: RowsBean? = null
    var kxEstimatePriceKocSpu: RowsBean? = null
}
