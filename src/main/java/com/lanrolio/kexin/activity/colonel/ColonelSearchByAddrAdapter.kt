/*
 * Binds each UserBean into a row with the store photo, store name, distance and receiveAddress,
 * and registers the select button as a child click. targetDistance is treated as kilometres:
 * values below 1 are multiplied into metres, and the rest are shown in kilometres.
 */
package com.lanrolio.kexin.activity.colonel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import java.math.BigDecimal

/**
 * Description 搜索地址列表显示绑定的团长适配器
 */
class ColonelSearchByAddrAdapter(data: List<UserBean>) : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_colonel_select,data) {

    override fun convert(helper: BaseViewHolder?, item: UserBean?) {

        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) {
            return
        }

        /**团长头像*/
        GlideUtils.loadImageView(mContext, item?.storePhotoUrl, helper.getView(R.id.colonel_item_img))
        /**团长名字*/
        helper.setText(R.id.colonel_item_name, item?.storeName)
        /**团长与收货地址间的距离*/
        if (item.targetDistance < 1) {
            // For example, 0.35 kilometres becomes 350 metres here.
            var distance = item.targetDistance * 1000
            var dis = UIUtils.bigDecimalToDoublePrice(BigDecimal(distance), 2, "0")
            helper.setText(R.id.colonel_item_distance, "距离" + dis + "米")
        } else {
            var distance = item.targetDistance
            // For example, 2.4 is shown as kilometres, formatted with the argument 1 rather than
            // 2.
            var dis = UIUtils.bigDecimalToDoublePrice(BigDecimal(distance), 1, "0")
            helper.setText(R.id.colonel_item_distance, "距离" + dis + "公里")
        }
        /**团长地址*/
        helper.setText(R.id.colonel_item_addr, item?.receiveAddress)
        /**选择按钮的点击事件*/
        helper.addOnClickListener(R.id.colonel_item_select)
    }
}
