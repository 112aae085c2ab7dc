/*
 * Binds each history word as the text of tv_search_text in item_search rows. A null holder binds
 * nothing.
 */
package com.lanrolio.kexin.common.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R

class SearchHistoryAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search, list) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.let {
            it.setText(R.id.tv_search_text, item)
        }
    }
}
