/*
 * Adapter for promotion strings; convert returns early on a null item or holder and sets no views.
 */
package com.example.goods.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.goods.R

class MoreListPromotionAdapter : BaseQuickAdapter<String?, BaseViewHolder?>(
    R.layout.item_dynamic_details_promotion_goods) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (item == null || helper == null) {
            return
        }
    }

}
