/*
 * Binds each feedback row to the item layout, showing its creation time as year-month-day
 * hour-minute plus its content; a null holder or item leaves the row unbound.
 */
package com.lanrolio.kexin.activity.feedback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.TimeUtils

class FeedBackListAdapter(data:List<RowsBean>) : BaseQuickAdapter<RowsBean,BaseViewHolder>(R.layout.item_feed_back_list,data) {
    override fun convert(helper: BaseViewHolder?, item: RowsBean?) {
        helper?.let {
            item?.let {
                helper.setText(R.id.tv_create_time,TimeUtils.formatDate(item.createdTime,"yyyy-MM-dd HH:mm"))
                helper.setText(R.id.tv_feed_back_content,item.content)
            }
        }

    }
}
