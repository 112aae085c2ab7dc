/*
 * A node provider for view type 2 that inflates a more-comments footer layout and binds no data to
 * it.
 */
package com.example.goods.activity.comment.adapter

import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.example.goods.R
import com.lanrolio.kexin.adapter.comment.OnItemClickListener

class RootFooterNodeProvider(private var onItemClickListener: OnItemClickListener) : BaseNodeProvider() {

    /**
     * Type 2 is distinct from the 0 and 1 used by the comment and reply providers.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.dynamic_comment_more_footer

    override fun convert(helper: BaseViewHolder, data: BaseNode) {

    }
}
