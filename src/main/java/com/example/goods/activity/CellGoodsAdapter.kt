/*
 * Binds each RowsBean to a cell of item_cell_goods. It loads the cover from minPic, builds the
 * title from the brand names and the item name, and fills the price from kocSku. Every branch sets
 * tv_original_price to visible or hidden, so a recycled cell never keeps an earlier item's
 * struck-through price.
 */
package com.example.goods.activity

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.goods.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils
import org.jetbrains.anko.textColor

class CellGoodsAdapter(list:List<RowsBean>):BaseQuickAdapter<RowsBean,BaseViewHolder>(R.layout.item_cell_goods,list) {

    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        // Binding is skipped when either argument is null, which leaves the cell showing whatever
        // it held before.
        if(helper!=null&&item!=null){
            // A null minPic is passed as an empty string, together with icon_goods_placeholder.
            GlideUtils.loadImageView(mContext,item.minPic?:"",helper.getView(R.id.iv_cover),R.drawable.icon_goods_placeholder)

            // Each brand part that is present is followed by a space. For example, englishName
            // "AB", a null name and the item name "Cup" give the title "AB Cup". With no brand,
            // the title is just the item name, or empty.
            var brand = ""
            if(item.brand!=null){
                brand += if(item.brand!!.englishName!=null) "${item.brand!!.englishName} " else ""
                brand += if(item.brand!!.name!=null) "${item.brand!!.name} " else ""
            }
            helper.setText(R.id.tv_goods_name, "$brand${item.name?:""}")

            var tv_original_price = helper.getView<TextView>(R.id.tv_original_price)
            // Price fields are filled from kocSku when present, and cleared otherwise.
            if (item.kocSku != null) {

                // The shown price is the rem_mark string followed by showPrice, formatted through
                // bigDecimalToDoublePrice with 2 and "0".
                helper.setText(R.id.tv_price, StringUtils.getSpannable(
                    mContext.resources.getString(R.string.rem_mark) +
                            UIUtils.bigDecimalToDoublePrice(
                                item.kocSku!!.showPrice,
                                2,
                                "0"
                            ), 0, 1, 11
                ))
                // The struck-through original price is only shown when it differs from the shown price
                if (item.kocSku?.price != null) {
                    // Both prices go through the same conversion so that compareTo compares them
                    // on equal terms. Equal values hide the original price.
                    val price1 = UIUtils.bigDecimalToDoublePriceReturnMy(
                        item.kocSku!!.showPrice
                    )
                    val price2 = UIUtils.bigDecimalToDoublePriceReturnMy(
                        item.kocSku!!.price
                    )
                    if (price1.compareTo(price2) != 0) {
                        tv_original_price.textColor = UIUtils.getColor(R.color.c_999999)
                        tv_original_price.visibility = View.VISIBLE
                        // Assigning the flags replaces them, so any other flag already on this
                        // paint is cleared and only strike-through and anti-alias remain.
                        tv_original_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        tv_original_price.text =
                            (mContext.resources.getString(R.string.rem_mark) +
                                    UIUtils.bigDecimalToDoublePrice(item.kocSku!!.price, 2, "0.0"))
                    } else
                        helper.setVisible(R.id.tv_original_price, false)
                } else
                    helper.setVisible(R.id.tv_original_price, false)
            } else {
                // The price text is cleared so that a reused cell does not show the previous
                // item's price.
                helper.setText(R.id.tv_price, "")
                helper.setVisible(R.id.tv_original_price, false)
            }
        }
    }

}
