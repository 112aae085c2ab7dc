/*
 * Adapts Promotion items into rows with a logo, a name and a one-line brief. The logo and name
 * come from the first non-null of store, mall and brand, checked in that order. The brief appears
 * only when selfBrief has entries. promotionStr separately turns a promotion's type and amounts
 * into a short Chinese label.
 */
package com.lanrolio.kexin.activity.storedetails.mallbranddetails

import android.util.Log
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.utils.GlideUtils
import java.math.BigDecimal

/**
 * 商场详情页 促销适配器
 */
class AdapterPromotionMallStore @JvmOverloads constructor(data: List<Promotion>, private val type: Int)
    : BaseQuickAdapter<Promotion, BaseViewHolder>(com.lanrolio.kexin.R.layout.item_mall_header_list, data) {

    override fun convert(helper: BaseViewHolder?, item: Promotion?) {
        if (helper==null || item==null)
            return
        // If store, mall and brand are all null, the header image and name are left untouched. A
        // reused row then keeps the previous item's values.
        if (item.store != null) {
            Log.e("商场详情-促销所在店铺",item.store.name)
            GlideUtils.loadImageView(mContext, item.store.logo ?: "", helper.getView(R.id.header_view))
            helper.getView<TextView>(com.lanrolio.kexin.R.id.name_text).text = item.store.name
        } else if (item.mall != null) {
            Log.e("品牌详情-促销所在商场",item.mall.name)
            GlideUtils.loadImageView(mContext, item.mall.logo ?: "", helper.getView(R.id.header_view))
            helper.getView<TextView>(com.lanrolio.kexin.R.id.name_text).text = item.mall.name
        }else if (item.brand != null) {
            GlideUtils.loadImageView(mContext, item.brand.logo ?: "", helper.getView(R.id.header_view))
            helper.getView<TextView>(com.lanrolio.kexin.R.id.name_text).text = item.brand.name
        }

        // Only the first selfBrief entry is shown, and a null or empty list hides the text view.
        if (item.selfBrief == null || item.selfBrief.size==0) {
            helper.getView<TextView>(R.id.promption_text).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.promption_text).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.promption_text).text = item.selfBrief[0]
        }

        when (type) {
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
        }
    }

    /**
     * type	促销类型：1、满1元减1元; 2、满1元打1折; 3、1件7折; 4、1件1.8减1.8元（固定格式 件满金额减金额）;
    5、限时折扣 6、限时折扣7:限时折扣
     * @param item
     */
    fun promotionStr(item: Promotion): String {
        // Rates are multiplied by ten to form the 折 figure. For type 3 with item1Number 2 and a
        // rate of 0.7 at scale 1, the label is 2件7.0折. Type 1 with amounts 100 and 20 gives
        // 满100减20.
        when (item.type) {
            1 -> return "满" + item.money1Amount + "减" + item.discount1Amount
            2 -> return "满" + item.money1Amount + item.discount1Rate.multiply(BigDecimal(10)) + "折"
            3 -> return "" + item.item1Number + "件" + item.discount1Rate.multiply(BigDecimal(10)) + "折"
            4 -> return "满" + item.item1Number + "件减" + item.discount1Amount
            6,7 -> return "限时折扣"
            5 -> return "限时折扣"
            else -> {
            }
        }
        // Any type not matched above, such as 0 or 8, gives an empty string.
        return ""
    }
}
