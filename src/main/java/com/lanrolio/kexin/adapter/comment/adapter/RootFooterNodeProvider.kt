/*
 * Declares a footer row of view type 2 that uses the dynamic_comment_more_footer layout; convert
 * binds no data, so the row shows the layout exactly as it was inflated.
 */
package com.lanrolio.kexin.adapter.comment.adapter

import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.adapter.comment.OnItemClickListener

class RootFooterNodeProvider(onItemClickListener: OnItemClickListener) : BaseNodeProvider() {
    private var onItemClickListener: OnItemClickListener = onItemClickListener

    /**
     * Type 2 stays apart from the 0 and 1 used by the comment and reply providers.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.dynamic_comment_more_footer

    override fun convert(helper: BaseViewHolder, data: BaseNode) {

    }
}
