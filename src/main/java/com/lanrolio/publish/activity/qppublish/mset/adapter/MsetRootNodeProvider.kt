/*
 * Draws a root NodeMsetBean row: the goods name, then either a select-cover button or the loaded
 * cover image depending on whether coverUrl is set, and a divider hidden on the first row. It
 * registers two child views for clicks and forwards each such click, with the owning adapter, to
 * the OnItemChildClickListener supplied by MsetKeyValueNodeAdapter. Its itemViewType of 1 must
 * equal the adapter's MSET_KEY_NODE_VALUES.
 */
package com.lanrolio.publish.activity.qppublish.mset.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.lanrolio.kexin.bean.mset.NodeMsetBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.qppublish.mset.OnItemChildClickListener

class MsetRootNodeProvider(
    var onItemChildClickListener: OnItemChildClickListener
) : BaseNodeProvider() {

    init {
        // Only these two view ids reach onChildClick.
        addChildClickViewIds(R.id.iv_del_cover, R.id.all_btn_select_cover)
    }

    override val layoutId: Int
        get() = R.layout.item_mset_root_node_provider

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        when (data) {
            is NodeMsetBean -> {
                helper.setText(R.id.tv_color_specification, data.goodsName ?: "")

                // A null coverUrl shows the select button and hides the cover block. Any non-null
                // value, even an empty one, takes the image path.
                if (data.coverUrl == null) {
                    helper.setGone(R.id.all_btn_select_cover, false)
                    helper.setGone(R.id.all_cover, true)
                } else {
                    helper.setGone(R.id.all_btn_select_cover, true)
                    helper.setGone(R.id.all_cover, false)
                    GlideUtils.loadImageView(
                        context,
                        data.coverUrl,
                        helper.getView<ImageView>(R.id.iv_cover_photo),
                        R.drawable.icon_live_small_placeholder
                    )
                }
                // The check uses the holder's adapter position in the flattened list. So only the
                // very first row hides the divider, not the first root after each group of
                // children.
                if (helper.adapterPosition == 0) {
                    helper.setGone(R.id.iv_10line, true)
                } else {
                    helper.setGone(R.id.iv_10line, false)
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        onItemChildClickListener.onClickRootNodeProvider(
            helper,
            view,
            data,
            position,
            adapter!!
        )
    }

    override val itemViewType: Int
        get() = 1
}
