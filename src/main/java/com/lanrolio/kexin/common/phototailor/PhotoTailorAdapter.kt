package com.lanrolio.kexin.common.phototailor

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.bean.PhotoTailorBean

/**
 * Binds each PhotoTailorBean to item_photo_tailor: select_view is visible only when isSelectBean
 * is true, and Glide loads photoUri into iv_cover.
 */
class PhotoTailorAdapter(list: List<PhotoTailorBean>) : BaseQuickAdapter<PhotoTailorBean, BaseViewHolder>(R.layout.item_photo_tailor, list) {
    override fun convert(helper: BaseViewHolder?, item: PhotoTailorBean?) {
        // A null holder or item leaves the cell unbound.
        helper ?: return
        item ?: return
        if (item.isSelectBean){
            helper.setVisible(R.id.select_view, true)
        }else{
            helper.setVisible(R.id.select_view, false)
        }
        Glide.with(mContext)
                .load(item.photoUri)
                .into(helper.getView<ImageView>(R.id.iv_cover))

    }

}
