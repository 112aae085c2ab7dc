/*
 * Defines the callbacks that the comment row providers use to hand tap events to the screen that
 * owns the list. RootNodeProvider forwards plain, long and child clicks on top-level comments as
 * NodeCommentBean. SecondNodeProvider forwards the same three plus child long-clicks on replies as
 * NodeUserFeedCommentReplysBean. Each row callback receives the holder, the tapped view, the bound
 * bean, its adapter position and the owning adapter.
 */
package com.lanrolio.kexin.adapter.comment

import android.view.View
import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean

/**
 * onClickTextKoc is reached only from the highlighted name in a reply, and SecondNodeProvider
 * calls it only when that user's uuid is non-null.
 */
interface OnItemClickListener {
    /**
     * RootNodeProvider点击事件
     */
    fun onClickRootNodeProvider(helper: BaseViewHolder, view: View, data: NodeCommentBean, position: Int, adapter: BaseNodeAdapter)
    /**
     * RootNodeProvider长按事件
     */
    fun onLongClickRootNodeProvider(helper: BaseViewHolder, view: View, data: NodeCommentBean, position: Int, adapter: BaseNodeAdapter)

    /**
     * RootNodeProvider childview点击事件
     */
    fun onChildClickRootNodeProvider(helper: BaseViewHolder, view: View, data: NodeCommentBean, position: Int, adapter: BaseNodeAdapter)

    /**
     * SecondNodeProvider 点击事件
     */
    fun onClickSecondNodeProvider(helper: BaseViewHolder, view: View, data: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter)

    /**
     * SecondNodeProvider 长按事件
     */
    fun onLongClickSecondNodeProvider(helper: BaseViewHolder, view: View, data: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter)

    /**
     * SecondNodeProvider childview点击事件
     */
    fun onChildClickSecondNodeProvider(helper: BaseViewHolder, view: View, data: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter)

    /**
     * SecondNodeProvider childview长按事件
     */
    fun onChildLongClickSecondNodeProvider(helper: BaseViewHolder, view: View, data: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter)

    /**
     * 富文本点击事件
     */
    fun onClickTextKoc(uuid:String?)
}
