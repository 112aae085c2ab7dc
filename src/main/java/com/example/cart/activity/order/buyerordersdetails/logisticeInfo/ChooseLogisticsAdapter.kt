/*
 * Binds each DeliveryCompany to an item_choose_logistics row and shows only its name; row clicks
 * are left to whoever registers the item click listener.
 */
package com.example.cart.activity.order.buyerordersdetails.logisticeInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.R
import com.lanrolio.kexin.bean.DeliveryCompany

class ChooseLogisticsAdapter(listData: List<DeliveryCompany>) : BaseQuickAdapter<DeliveryCompany, BaseViewHolder>(R.layout.item_choose_logistics, listData) {
    override fun convert(helper: BaseViewHolder?, item: DeliveryCompany?) {

        if (helper != null && item != null) {
            helper.setText(R.id.tv_express_name, item.name)
        }
    }

}
