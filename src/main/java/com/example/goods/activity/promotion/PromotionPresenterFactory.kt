package com.example.goods.activity.promotion

/**
 * 创建[PromotionPresenter]
 */
internal object PromotionPresenterFactory : () -> PromotionPresenter {
    /**
     * Function object returning a fresh PromotionPresenter on every invoke.
     */
    override fun invoke(): PromotionPresenter = PromotionPresenter()
}
