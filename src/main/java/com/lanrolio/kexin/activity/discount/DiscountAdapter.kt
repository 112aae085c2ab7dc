/*
 * Binds each discount row to the item_discount layout. It fills in the price, the images, the
 * chain address, the sold-out overlay, the sales count and the names. It also registers three
 * child views whose taps go to the fragment's child-click listener, which tells them apart by view
 * id.
 */
package com.lanrolio.kexin.activity.discount

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import de.hdodenhof.circleimageview.CircleImageView

class DiscountAdapter(data: List<RowsBean>) : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_discount, data) {

    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        // Skips binding when the holder or the row is null.
        if (helper == null || item == null)  return
        // Prefixes the price with the rem_mark string and a space.
        helper.setText(com.example.cart.R.id.tv_price, mContext.getString(R.string.rem_mark) + " " + item.price)
        GlideUtils.loadImageView(mContext, item.pic1Url, helper.getView<ImageView>(R.id.store_big_icon))
        GlideUtils.loadImageView(mContext, item.minPic, helper.getView<View>(R.id.store_small_icon) as CircleImageView)
        helper.setText(com.example.base.R.id.tv_code, item.chainAddress)

        // Both branches are needed because holders are recycled. Without the else, an overlay left
        // from a sold-out row would remain.
        if (item.status == 1) helper.setVisible(R.id.mfl_sell_out, true)
        else helper.setVisible(R.id.mfl_sell_out, false)
        helper.setVisible(R.id.tv_sales, true)
        helper.setText(R.id.tv_sales, "销量" + item.monthSale)


        helper.getView<TextView>(R.id.store_name).text = item.mallName //店铺
        helper.getView<TextView>(R.id.store_title).text = item.name // 商品名称

        // These ids must match the cases in the fragment's onItemChildClick, or taps on them are
        // ignored.
        helper.addOnClickListener(com.example.message.R.id.mll_code) // 二维码
        helper.addOnClickListener(R.id.store_info) // 店铺
        helper.addOnClickListener(R.id.iv_car) // 加入购物车
    }
}
