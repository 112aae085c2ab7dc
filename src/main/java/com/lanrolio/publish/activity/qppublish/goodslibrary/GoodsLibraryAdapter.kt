/*
 * Binds each KocSpuVo to a row of item_goods_library. It loads a thumbnail through GlideUtils with
 * a placeholder drawable and builds a title from the brand name plus the product name. It shows
 * the SN after a fixed label, and the price as formatted by UIUtils.bigDecimalToDoublePrice.
 */
package com.lanrolio.publish.activity.qppublish.goodslibrary

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.publish.R

class GoodsLibraryAdapter(data: List<KocSpuVo>) : BaseQuickAdapter<KocSpuVo, BaseViewHolder>(R.layout.item_goods_library, data) {

    override fun convert(helper: BaseViewHolder?, item: KocSpuVo?) {
        // A null holder or item leaves the row unbound.
        if ((helper == null) || (item == null)) {
            return
        }
        // A null minPic is passed as an empty string.
        GlideUtils.loadImageView(mContext, item.minPic ?: "", helper.getView<ImageView>(R.id.goods_img), R.drawable.icon_goods_placeholder)

        // The brand prefix and its trailing space are added only for a brand with a non-empty
        // name: brand "Acme" with name "Mug" gives "Acme Mug", and no brand gives "Mug".
        var name = ""
        if (item.brand != null) {
            if (item.brand!!.name.isNotEmpty()) {
                name = item.brand!!.name + " "
            }
        }
        name += item.name
        helper.setText(R.id.title, name)
        helper.setText(R.id.goods_sn, "货号：" + item.sn)
        helper.setText(R.id.goods_price, UIUtils.bigDecimalToDoublePrice(item.price, 2, "0"))
    }
}
