/*
 * Binds each Promotion to a list row showing a logo, a name and an optional promotion line. Store
 * data is used when present, and mall data only when there is no store. If both are null, the
 * row's views are left untouched. Both branches fill the same three views the same way, so a
 * change to one branch usually needs the same change in the other.
 */
package com.lanrolio.kexin.activity.minpage.kocuser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.utils.GlideUtils

class AdapterPersonalPageStores(data: List<Promotion>) : BaseQuickAdapter<Promotion, BaseViewHolder>( R.layout.item_mall_header_list, data) {


    override fun convert(helper: BaseViewHolder?, item: Promotion?) {
        if (helper == null || item == null)
            return

        if (item.store != null) {
            // A null logo is passed to GlideUtils as an empty string instead of null.
            GlideUtils.loadImageView(mContext, item.store.logo?:"", helper.getView<ImageView>(R.id.header_image))
            helper.getView<TextView>(R.id.name_text).text = item.store.name

            // Only the first entry of selfBrief is shown. If selfBrief has no entries, or its
            // first entry is empty, the promotion text is hidden with GONE so it takes no space in
            // the row.
            var promption = ""
            if (item.selfBrief.toList().isNotEmpty())
                promption = item.selfBrief.toMutableList().get(0)

            if (promption.isEmpty()) {
                helper.getView<TextView>(R.id.promption_text).visibility = View.GONE
            } else {
                // Visibility is set in both branches because row views are recycled, and a view
                // hidden for one item would otherwise stay hidden for the next.
                helper.getView<TextView>(R.id.promption_text).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.promption_text).text = promption
            }
        }else if (item.mall != null){

            GlideUtils.loadImageView(mContext, item.mall.logo?:"", helper.getView<ImageView>(R.id.header_image))
            helper.getView<TextView>(R.id.name_text).text = item.mall.name

            var promption = ""
            if (item.selfBrief.toList().isNotEmpty())
                promption = item.selfBrief.toMutableList().get(0)

            if (promption.isEmpty()) {
                helper.getView<TextView>(R.id.promption_text).visibility = View.GONE
            } else {
                helper.getView<TextView>(R.id.promption_text).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.promption_text).text = promption
            }
        }
    }
}
