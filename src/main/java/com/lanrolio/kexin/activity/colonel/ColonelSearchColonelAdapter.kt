/*
 * Binds each UserBean to an item_colonel_select row: photo, store name, a distance label and the
 * address followed by storeNumber. The row's select view is registered for child clicks, which
 * lets a listener such as ColonelSearchColonelFra receive taps on it.
 */
package com.lanrolio.kexin.activity.colonel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils

import java.math.BigDecimal

//选择团长布局adapter
class ColonelSearchColonelAdapter(data: List<UserBean>) : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_colonel_select, data) {
    override fun convert(helper: BaseViewHolder?, item: UserBean?) {
        helper?.run {
            if (item != null) {
                GlideUtils.loadImageView(mContext, item.storePhotoUrl, getView(R.id.colonel_item_img))
                setText(R.id.colonel_item_name, item.storeName)
                // Below 1 the value is shown in metres, for example 0.8 becomes 800 passed with 2.
                // From 1 upward, for example 3.2, it is passed with 1 and labelled kilometres.
                if (item.targetDistance < 1) {
                    val distance = UIUtils.bigDecimalToDoublePrice(BigDecimal(item.targetDistance * 1000), 2, "0")
                    setText(R.id.colonel_item_distance, "距离" + distance + "米")
                } else {
                    val distance = UIUtils.bigDecimalToDoublePrice(BigDecimal(item.targetDistance), 1, "0")
                    setText(R.id.colonel_item_distance, "距离" + distance + "公里")
                }
                // Address and store number are joined with no separator.
                setText(R.id.colonel_item_addr, item.receiveAddress + item.storeNumber)
                addOnClickListener(R.id.colonel_item_select)
            }
        }
    }
}
