package com.example.goods.activity.promotion

/**
 * [PromotionFragment]的promotionBean属性引用
 */
internal fun promotionBeanProperty(fragment: PromotionFragment) = fragment::promotionBean
