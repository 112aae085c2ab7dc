/*
 * Binds each HomeComponentBrandBean to a grid cell by loading the brand logo with GlideUtils and
 * writing the entry's name as the cell title.
 */
package com.lanrolio.kexin.activity.polymerization.homebrandtype

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.home.HomeComponentBrandBean
import com.lanrolio.kexin.utils.GlideUtils

class HomeBrandTypeAdapter : BaseQuickAdapter<HomeComponentBrandBean, BaseViewHolder>(R.layout.item_home_cell_brand_type) {

    override fun convert(helper: BaseViewHolder?, item: HomeComponentBrandBean?) {
        item?.let {
            helper?.let { holder ->
                GlideUtils.loadImageView(mContext, it.brand?.logo ?: "", holder.getView(R.id.iv_brand_cover), R.drawable.icon_goods_placeholder)
                holder.setText(R.id.tv_brand_title, it.name ?: "")
            }
        }
    }
}
