/*
 * Tags which goods list is shown; reordering the constants changes their ordinal values.
 */
package com.lanrolio.kexin.bean

//我的商品类型
//我已购买，我的商品，KOC的商品，收藏的商品,购物车
enum class MyGoodsType {
        ALREADY_BUY_GOODS,
        MY_GOODS,
        KOC_GOODS,
        FOLLOW_GOODS,
        CART_GOODS

}
