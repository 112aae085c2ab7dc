/*
 * Draws a SecondMsetBean row with its name and an editable goods number. Each edit is written
 * straight back into the bean's goodsNumber, so the list data holds the typed value. Its
 * itemViewType of 2 must match MSet_KEY_SECOND_VAlUES in the adapter.
 */
package com.lanrolio.publish.activity.qppublish.mset.adapter

import android.widget.EditText

import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.lanrolio.kexin.bean.mset.SecondMsetBean
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.publish.R

class MsetSecondNodeProvider : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_mset_second_node_provider

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        when (data) {
            is SecondMsetBean -> {
                helper.setText(R.id.tv_color_specification, data.goodsName ?: "")
                // The text is set before this bind's watcher is attached, so this setText does not
                // trigger the watcher added below.
                helper.setText(R.id.edit_goods_number, data.goodsNumber ?: "")
                helper.getView<EditText>(R.id.edit_goods_number)
                    .addTextChangedListener(object : TextWatcherImplement() {
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // goodsNumber is updated on every text change, not only when the field
                            // loses focus.
                            data.goodsNumber = s.toString()
                        }
                    })
            }
        }
    }

    override val itemViewType: Int
        get() = 2
}
