/*
 * Binds one store search result per row. It loads the store logo, with a placeholder image, and
 * shows the English name and the name together on one line.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.publish.R

class SearchPromotionStoreAdapter(listData: List<RowsBean>) :
    BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_search_promotion_store,listData) {
    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        // A null holder or item leaves the row as it is.
        if (helper==null||item==null){
            return
        }
        // A missing logo is passed as an empty string, so the placeholder drawable is what the row
        // shows.
        GlideUtils.loadImageView(mContext,item.logo?:"",helper.getView<ImageView>(R.id.iv_store_cover),R.drawable.icon_goods_placeholder)
        // Missing names become empty. A store with only a name shows two leading spaces before it.
        helper.setText(R.id.tv_store_name,"${item.englishName?:""}  ${item.name?:""}")
    }
}
