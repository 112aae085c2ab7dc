/*
 * Binds each HomeGoodsTypeBean to a cell of the shortcut grid, loading its icon URL with
 * GlideUtils and showing its name; the list given to the constructor is the adapter's starting
 * data.
 */
package com.lanrolio.kexin.activity.polymerization.homegoodstype

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.home.HomeGoodsTypeBean
import com.lanrolio.kexin.utils.GlideUtils

class HomeGoodsTypeAdapter(listData: List<HomeGoodsTypeBean>):
    BaseQuickAdapter<HomeGoodsTypeBean, BaseViewHolder>(R.layout.item_home_goods_type, listData) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: HomeGoodsTypeBean?) {
        item?.let {
            helper?.let { holder ->
                GlideUtils.loadImageView(mContext, it.iconUrl ?: "", holder.getView(R.id.iv_goods_cover), R.drawable.icon_goods_placeholder)
                holder.setText(R.id.tv_goods_title, it.name ?: "")
            }
        }
    }
}
