/*
 * Fills each row of the promotion type list with the item's description as its title, a sample
 * sentence chosen by the item's numeric code, and a selected or unselected icon. The adapter only
 * reads the beans. The dialog that owns it decides which bean has isSelcet set before the rows are
 * added, so this adapter just reflects that choice.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog

import android.widget.TextView

import com.chad.library.adapter.f.BaseQuickAdapter
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.lanrolio.kexin.bean.PromotionDiscountBean
import com.lanrolio.publish.R

class ChooseGoodsPromotionTypeAdapter(listData: List<PromotionDiscountBean>) : BaseQuickAdapter<PromotionDiscountBean, BaseViewHolder>(R.layout.item_promotion_type, listData){

    override fun convert(helper: BaseViewHolder, item: PromotionDiscountBean) {
        helper.setText(R.id.tv_title, item.description)
        val textView = helper.getView<TextView>(R.id.tv_describe)
        // Codes 1 to 11 each map to one fixed sample line, and the inline comments name the
        // promotion kind. For example, code 2 shows the "spend 1000, 20% off" sample.
        if (item.code == 1) {//满减
            textView.text = "示例:满1000减100元"
        } else if (item.code == 2) {//折扣
            textView.text = "示例:满1000总价打8折"
        } else if (item.code == 3){//件数折扣
            textView.text = "示例:满3件总价打8折"
        } else if (item.code == 4){//件数减
            textView.text = "示例:满3件总价减100元"
        } else if (item.code == 5){//全场低至
            textView.text = "示例:全场低至6折"
        } else if (item.code == 6){//补贴
            textView.text = "示例:星禾补贴20元"
        } else if (item.code == 7){//女士上衣
            textView.text = "示例:女士上衣99元起"
        } else if (item.code == 8){//赠送优惠券
            textView.text = "示例:总价满1880元给优惠券"
        } else if (item.code == 9){//赠送面膜
            textView.text = "示例:满200元送面膜一个"
        } else if (item.code == 10){//赠送礼品
            textView.text = "示例:满3件赠送礼品"
        } else if (item.code == 11){//会员价
            textView.text = "示例:会员价180元"
        }

        // This flag is set by the dialog for the bean whose code matches the current selection, so
        // at most that code's rows show the selected icon.
        if (item.isSelcet) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_select)
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_not_select)
        }
    }
}
