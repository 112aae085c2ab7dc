/*
 * Binds each interaction row: it loads the user's icon into the cover image, styles the message
 * bubble by the row's type, and shows the nickname joined to a formatted creation time. Types 1 to
 * 3 get a white-text bubble with no side drawable. Types 4 and 5 get a dark-text white bubble with
 * a right arrow. The cover and message views are registered for the adapter's child-click
 * callback.
 */
package com.lanrolio.publish.activity.live.liveinteraction

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.publish.R
import java.util.Date

class LiveInteractionAdapter(list: List<RowsBean>) :
    BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_live_interaction, list) {

    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        // A null holder or item skips binding, so the recycled row keeps whatever it showed
        // before.
        if (helper == null || item == null) return

        GlideUtils.loadImageView(
            mContext, item.user?.icon ?: "", helper.getView<ImageView>(R.id.iv_user_cover),
            R.drawable.icon_place_holder
        )

        // A type outside 1 to 5 matches no branch, so the bubble keeps the background, color, text
        // and drawable from this view's previous binding.
        when (item.type) {
            1, 2, 3 -> {
                helper.getView<TextView>(R.id.tv_message_content)
                    .setBackgroundResource(R.drawable.bg_customptr_header)
                helper.getView<TextView>(R.id.tv_message_content)
                    .setTextColor(UIUtils.getColor(R.color.c_ffffff))
                helper.setText(R.id.tv_message_content, item.description ?: "")

                // Clears the arrow that a type 4 or 5 row may have left on this recycled view.
                helper.getView<TextView>(R.id.tv_message_content)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            4, 5 -> {
                helper.getView<TextView>(R.id.tv_message_content)
                    .setBackgroundResource(R.drawable.bg_live_interduction_white)
                helper.getView<TextView>(R.id.tv_message_content)
                    .setTextColor(UIUtils.getColor(R.color.c_111111))
                helper.setText(R.id.tv_message_content, item.description ?: "")

                helper.getView<TextView>(R.id.tv_message_content)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_live_black_right, 0
                    )
            }
        }

        // A missing createdTime falls back to the current time, and a missing nickname leaves the
        // label starting with " · ".
        helper.setText(
            R.id.tv_message_time,
            (item.user?.nickName ?: "") + " · " + TimeUtilnes.getCommentTimeFormat(Date(item.createdTime?.time ?: System.currentTimeMillis()))
        )

        helper.addOnClickListener(R.id.iv_user_cover)
        helper.addOnClickListener(R.id.tv_message_content)
    }
}
