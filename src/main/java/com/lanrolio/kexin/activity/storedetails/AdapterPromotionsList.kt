/*
 * Binds each Promotion into item_promotion by writing the first entry of its selfBrief into
 * tv_text.
 */
package com.lanrolio.kexin.activity.storedetails

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.Promotion

class AdapterPromotionsList(data: List<Promotion>) :
    BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.item_promotion, data as MutableList<Promotion>?) {

    override fun convert(helper: BaseViewHolder?, item: Promotion?) {
       // When the holder or the item is null, nothing is bound and the row keeps its previous
       // text.
       if(helper!=null&&item!=null){
           val tvText=helper.getView<TextView>(R.id.tv_text)
           tvText.text=item.selfBrief.toMutableList()[0]
       }
    }

}
