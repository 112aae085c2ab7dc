/*
 * Binds the rows of a size choice list, showing each item's name and a selected or unselected icon
 * taken from isSelcet. No data is passed at construction, so the caller supplies the items, sets
 * the flags and refreshes the adapter to redraw them.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.CurrentDataBean
import com.lanrolio.publish.R

class ChooseGoodsSizeAdapter : BaseQuickAdapter<CurrentDataBean, BaseViewHolder>(R.layout.item_choose_size) {
    override fun convert(helper: BaseViewHolder, item: CurrentDataBean) {
        helper.setText(R.id.tv_special_values, item.name)
        if (item.isSelcet) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_select)
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_not_select)
        }
    }
}
