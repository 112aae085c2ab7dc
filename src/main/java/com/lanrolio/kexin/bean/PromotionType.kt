package com.lanrolio.kexin.bean

/**
 * Reordering these changes ordinal and compareTo results.
 */
enum class PromotionType {
        // 全部推广商品
        ALL,
        // 已上架推广
        HAS_LAUNCHED,
        // 租入推荐
        RENTED_REFERRALS,
        // 过期
        PAST_DUE
}
