/*
 * Binds each RowsBean into the item_goods_brands row: its icon goes into the cover image, with a
 * placeholder, and a selection tag shows only while isSelectGoods is true.
 */
package com.lanrolio.kexin.activity.storedetails.goods

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.GlideUtils

class AdapterGoodsBrands(data: List<RowsBean>) : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_goods_brands, data){
    override fun convert(helper: BaseViewHolder, item: RowsBean?) {
        if (item == null) {
            return
        }
        // A null icon becomes an empty string, and the placeholder drawable is passed with it.
        GlideUtils.loadImageView(
            mContext,
            item.icon ?: "",
            (helper.getView<View>(R.id.iv_icon_cover) as ImageView),
            R.drawable.icon_goods_placeholder
        )
        // Both branches set visibility because rows are recycled, and setting only VISIBLE would
        // leave a stale tag on unselected items.
        if (item.isSelectGoods) {
            (helper.getView<View>(R.id.iv_tag_selected) as RadiuTextView).visibility = View.VISIBLE
        } else {
            (helper.getView<View>(R.id.iv_tag_selected) as RadiuTextView).visibility = View.GONE
        }
    }
}
