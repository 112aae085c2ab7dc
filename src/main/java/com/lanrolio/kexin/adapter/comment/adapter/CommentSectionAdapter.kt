/*
 * Shows a flat list of nodes as comment rows: top-level comments go to RootNodeProvider as
 * full-span rows and replies go to SecondNodeProvider, and both providers report taps to the one
 * listener passed in.
 */
package com.lanrolio.kexin.adapter.comment.adapter

import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.module.LoadMoreModule
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean

class CommentSectionAdapter(list: List<BaseNode>,onItemClickListener: OnItemClickListener ) : BaseNodeAdapter(list),
    LoadMoreModule {
    companion object {
        val ITEM_0_PAYLOAD = 901
    }


    init {
        addFullSpanNodeProvider(RootNodeProvider(onItemClickListener))
        addNodeProvider(SecondNodeProvider(onItemClickListener))
    }

    /**
     * The returned type must match a provider's itemViewType: NodeCommentBean gives 0 and
     * NodeUserFeedCommentReplysBean gives 1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {

        return when (data[position]) {
            is NodeCommentBean -> 0
            is NodeUserFeedCommentReplysBean -> 1
            else -> -1
        }
   }
}
