/*
 * Binds each cell of the five-column icon strip by loading the item's iconUrl into the image view,
 * with a placeholder drawable, and setting the item's name as the label.
 */
package com.lanrolio.kexin.activity.polymerization.alineadapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.home.HomeGoodsTypeBean
import com.lanrolio.kexin.utils.GlideUtils

class AlineFiveGridViewAdapter(listData: List<HomeGoodsTypeBean>) :
    BaseQuickAdapter<HomeGoodsTypeBean, BaseViewHolder>(R.layout.item_five_grid_view, listData) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: HomeGoodsTypeBean?) {
        // Nothing is bound when helper or item is null; a null iconUrl or name is passed on as an
        // empty string.
        helper?.let { helper ->
            item?.let { item ->
                GlideUtils.loadImageView(
                    mContext,
                    item.iconUrl?:"",
                    helper.getView(R.id.iv_core_scope),
                    R.drawable.icon_goods_placeholder
                )
                helper.setText(
                    R.id.tv_core_scope,
                    item.name?:""
                )
            }
        }
    }

}
