/*
 * Shows label rows in a quick adapter. A label whose uid is in the checked list is marked checked
 * on its bean and gets the checked icon; any other label gets the unchecked icon.
 */
package com.lanrolio.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.publish.R

import java.util.LinkedList

class BqAdapter : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_bq) {

    // uids of the labels shown as checked
    var hasChecklist: MutableList<Long> = ArrayList()

    /**
     * Appends each bean's uid and never clears earlier entries, so calling it again adds to the
     * checked set.
     */
    fun setHasCheckList(hasChecklist: LinkedList<LabelBean>) {
        for (bean in hasChecklist) {
            this.hasChecklist.add(bean.uid)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: LabelBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.item_bq_title, item.name ?: "")
        // This only ever sets the flag to true, so an absent label keeps whatever flag it already
        // had.
        if (hasChecklist.contains(item.uid)) {
            item.setIscheck(true)
            helper.setImageResource(R.id.c_img, R.mipmap.item_bq_hc)
        } else {
            helper.setImageResource(R.id.c_img, R.mipmap.item_bq_nc)
        }
    }
}
