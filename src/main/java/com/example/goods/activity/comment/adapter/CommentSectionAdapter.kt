/*
 * A two-level node adapter for comments: NodeCommentBean rows render through a full-span
 * RootNodeProvider and reply rows through SecondNodeProvider, and both providers share one click
 * listener. Both providers read uuid on every bind to decide whether to show an author badge.
 */
package com.example.goods.activity.comment.adapter

import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.module.LoadMoreModule
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean

class CommentSectionAdapter(list: MutableList<BaseNode>, onItemClickListener: OnItemClickListener) : BaseNodeAdapter(list), LoadMoreModule {
    var uuid = ""

    init {
        addFullSpanNodeProvider(RootNodeProvider(onItemClickListener))
        addNodeProvider(SecondNodeProvider(onItemClickListener))
    }

    /**
     * Returns 0 for comments and 1 for replies, matching each provider's itemViewType. Any other
     * node gets -1, which no registered provider declares.
     */
    override fun getItemType(data: MutableList<out BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is NodeCommentBean -> {
                0
            }
            is NodeUserFeedCommentReplysBean -> {
                1
            }
            else -> -1
        }
    }

    companion object {
        val ITEM_0_PAYLOAD = 901
    }
}
