/*
 * Binds each UserBean to one row of the colonel selection list, showing the store photo, name,
 * distance and address. The select button is registered as a child click, so the screen that owns
 * this adapter handles the actual selection.
 */
package com.lanrolio.kexin.activity.colonel

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils
import java.math.BigDecimal

class ColonelSelectAdapter(data: List<UserBean>) : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_colonel_select, data) {
    /**
     * If either the item or the holder is null, the row is left unbound and keeps whatever it last
     * showed.
     */
    override fun convert(helper: BaseViewHolder?, item: UserBean?) {
        item?.let {
            helper?.let {
                GlideUtils.loadImageView(mContext, item.storePhotoUrl, it.getView<ImageView>(R.id.colonel_item_img))
                it.setText(R.id.colonel_item_name, item.storeName)
                // Under one kilometre the distance is shown in metres
                if (item.targetDistance < 1) {
                    // The value is treated as kilometres, so 0.35 becomes 350 before it is
                    // formatted with two decimals.
                    val distance = item.targetDistance * 1000
                    val distanceText = UIUtils.bigDecimalToDoublePrice(BigDecimal(distance), 2, "0")
                    it.setText(R.id.colonel_item_distance, "距离${distanceText}米")
                } else {
                    val distanceText = UIUtils.bigDecimalToDoublePrice(BigDecimal(item.targetDistance), 1, "0")
                    it.setText(R.id.colonel_item_distance, "距离${distanceText}公里")
                }
                // The address and the store number are joined with no separator.
                it.setText(R.id.colonel_item_addr, item.receiveAddress + item.storeNumber)
                // The click goes to the adapter's child-click listener, not to a handler set here.
                it.addOnClickListener(R.id.colonel_item_select)
            }
        }
    }
}
