/*
 * Feeds FlowLayout one red, arrow-tagged TextView per Promotion. Tapping a tag passes its
 * Promotion to tagOnclickListener, which may be set after construction.
 */
package com.lanrolio.kexin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.callback.TagOnclickListener
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.streamview.FlowLayout
import com.lanrolio.kexin.widgets.streamview.TagAdapter
import org.jetbrains.anko.backgroundDrawable

class LiveLabelTitleAdapter(
    private var context: Context,
    var tagOnclickListener: TagOnclickListener? = null
) : TagAdapter<Promotion>() {
    /**
     * Each call inflates a new TextView and styles it entirely in code: a red background, a right
     * arrow, 4dp side padding and the text color. A null item shows empty text and sends null to
     * the listener.
     */
    override fun getView(parent: FlowLayout?, position: Int, item: Promotion?): View {
        val tv =
            LayoutInflater.from(context).inflate(R.layout.item_live_label_title, parent, false)
                    as TextView
        tv.backgroundDrawable = context.resources.getDrawable(R.drawable.bg_live_details_tag_red)
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_red_right_arraw, 0)
        tv.setPadding(UIUtils.dip2px(4f), 0, UIUtils.dip2px(4f), 0)
        tv.setTextColor(UIUtils.getColor(R.color.c_ffof23))
        tv.text = item?.name ?: ""
        // The listener property is read when the click happens, so assigning tagOnclickListener
        // later still reaches tags that already exist.
        tv.setOnClickListener {
            tagOnclickListener?.tagOnClick(item)
        }
        return tv
    }

}
