/*
 * Binds each RowsBean into an item_store row, filling counts, a logo and an optional row of
 * promotion tags. The type given at construction picks one counter label and decides how each
 * promotion tag gets its prefix. Click listeners on the buyer-count and share-count texts report
 * taps through the adapter's child-click callback rather than handling them here. Only the first
 * entry of each promotion's selfBrief becomes a tag, and the prefixed text is written back into
 * that list before it is collected.
 */
package com.lanrolio.kexin.activity.storedetails.store

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag

class StoreAdapter(
    data: List<RowsBean>,
    private val type: Int
) : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_store, data) {

    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        helper ?: return
        item ?: return
        // Null names become empty strings, so a row with only name "X" shows " X" with a leading
        // space.
        helper.setText(R.id.tv_title, "${item.englishName ?: ""} ${item.name ?: ""}")
        helper.setText(R.id.tv_hot_sale, "${item.brandSpuCount}件热卖")
        helper.setText(R.id.tv_salary, "月销${item.monthlySales}")
        helper.setText(R.id.tv_how_buy, "${item.kocCount}位买手入驻")
        // Type 2 shows the mall count; every other type shows the brand count in the same view.
        helper.setText(R.id.tv_good_reputaion, if (type == 2) "在售商场${item.mallCount}" else "入驻品牌${item.brandCount}")
        helper.setText(R.id.tv_buy_heat, "${item.feedCount}人已经分享购买心得")
        GlideUtils.loadImageView(mContext, item.logo, helper.getView(R.id.store_small_icon))
        helper.addOnClickListener(R.id.tv_buy_heat)
        helper.addOnClickListener(R.id.tv_how_buy)
        val promotions = item.promotions
        if (promotions != null && promotions.isNotEmpty()) {
            helper.getView<View>(R.id.promotions_layout).visibility = View.VISIBLE
            helper.setText(R.id.tv_type, "商场促销中")
            val list = mutableListOf<String>()
            for (promotion in promotions) {
                val selfBrief = promotion.selfBrief
                // Promotions whose selfBrief is empty add no tag.
                if (selfBrief.size > 0) {
                    // With type 4 the prefix follows the promotion's own scopeType: 4 adds the
                    // brand name, 2 adds the store name or storeName, and other values fall back
                    // to the row's scope check.
                    if (type == 4) {
                        if (promotion.scopeType == 4) {
                            selfBrief[0] = promotion.brand.name + selfBrief[0]
                        } else if (promotion.scopeType == 2) {
                            if (promotion.store != null)
                                selfBrief[0] = promotion.store.name + selfBrief[0]
                            else if (!promotion.storeName.isNullOrEmpty())
                                selfBrief[0] = promotion.storeName + selfBrief[0]

                        } else {
                            if (item.scopeType == 3) {
                                selfBrief[0] = "本商场" + selfBrief[0]
                            }
                        }
                    } else {
                        // Outside type 4 only a row with scopeType 3 gets the "本商场" prefix.
                        if (item.scopeType == 3) {
                            selfBrief[0] = "本商场" + selfBrief[0]
                        }
                    }
                    list.add(selfBrief[0])
                }

            }
            // Tags are added in promotion order, one per promotion that had a brief.
            helper.getView<AlineTagStreamTag>(R.id.line_labels)
                .addSubviews(list, R.layout.gd_item_text, R.id.haha)

        } else {
            // A null or empty promotions list hides the whole promotions block.
            helper.getView<View>(R.id.promotions_layout).visibility = View.GONE
        }
    }
}
