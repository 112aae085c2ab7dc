/*
 * Binds each CategoryBean into the item_goods_tags row by writing its name into a rounded text
 * view. It marks the selected state with both the stroke color and a tag view, and the class is
 * open so it can be subclassed.
 */
package com.lanrolio.kexin.activity.storedetails.goods

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.CategoryBean
import com.lanrolio.kexin.customViews.RadiuTextView

open class Adapter_GoodsTags(data: List<CategoryBean>) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_goods_tags, data){

    override fun convert(helper: BaseViewHolder, item: CategoryBean?) {
        if (item == null) {
            return
        }
        val tv_text: RadiuTextView = helper.getView<View>(R.id.tv_text) as RadiuTextView
        tv_text.text = item.name
        // Each branch sets both the stroke and the tag visibility, so a recycled row never keeps
        // the previous item's selected look.
        if (item.isSelected) {
            tv_text.setStrokeColor(mContext.resources.getColor(R.color.c_ff0f23))
            (helper.getView<View>(R.id.iv_tag_selected) as RadiuTextView).visibility = View.VISIBLE
        } else {
            tv_text.setStrokeColor(mContext.resources.getColor(R.color.white))
            (helper.getView<View>(R.id.iv_tag_selected) as RadiuTextView).visibility = View.GONE
        }
    }
}
