/*
 * Binds ranked hot-search entries into item_hot_search rows. The first three rows show a rank icon
 * instead of a number, later rows show their 1-based rank, and every row shows the entry's name.
 */
package com.lanrolio.kexin.common.search

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.BannerBean

class HotSearchAdapter(list: List<BannerBean>) : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_hot_search, list) {
    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        helper?.let {
            item?.let {
                // Rank comes from layoutPosition, and nothing is bound when the holder or item is
                // null. Each branch sets both the text and the drawable because a recycled row
                // keeps whatever its previous binding left.
                when (helper.layoutPosition) {
                    0 -> {
                        helper.setText(R.id.tv_current_number, "")
                        helper.getView<TextView>(R.id.tv_current_number)
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_hot_search_one, 0, 0, 0)
                    }
                    1 -> {
                        helper.setText(R.id.tv_current_number, "")
                        helper.getView<TextView>(R.id.tv_current_number)
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_hot_search_two, 0, 0, 0)
                    }
                    2 -> {
                        helper.setText(R.id.tv_current_number, "")
                        helper.getView<TextView>(R.id.tv_current_number)
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_hot_search_three, 0, 0, 0)
                    }
                    else -> {
                        // Example: position 3 shows "4". Clearing the drawable removes a rank icon
                        // left over from rows 0 to 2.
                        helper.setText(R.id.tv_current_number, "${helper.layoutPosition + 1}")
                        helper.getView<TextView>(R.id.tv_current_number)
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                helper.setText(R.id.tv_hot_title, item.name ?: "")
            }
        }
    }
}
