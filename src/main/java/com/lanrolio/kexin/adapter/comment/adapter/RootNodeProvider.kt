/*
 * Binds a top-level comment row and forwards its taps to OnItemClickListener. convert fills the
 * avatar, the name and time line, the text, the like state and the user-type badge from a
 * NodeCommentBean. The click overrides cast the node back to NodeCommentBean and pass it on with
 * the owning adapter.
 */
package com.lanrolio.kexin.adapter.comment.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilsComment
import com.lanrolio.kexin.widgets.AmplificationAnimationView
import java.util.Date

class RootNodeProvider(onItemClickListener: OnItemClickListener) : BaseNodeProvider() {
    private var onItemClickListener: OnItemClickListener = onItemClickListener

    /**
     * Taps on the avatar and on the like view reach onChildClick and not onClick.
     */
    init {
        addChildClickViewIds(R.id.tv_comment_cover)
        addChildClickViewIds(R.id.tv_like_count)
    }


    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_dynamic_comment_exothecium


    /**
     * Nodes of any other class are skipped, so the row keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is NodeCommentBean) {
            GlideUtils.loadImageView(
                context,
                item.user?.icon ?: "",
                helper.getView(R.id.tv_comment_cover),
                R.drawable.icon_place_holder
            )
            // A missing nickname leaves just "·" and the time, for example "·" followed by the
            // friendly time string.
            helper.getView<TextView>(R.id.tv_comment_time).text =
                "" + (item.user?.nickName ?: "") + "·" + TimeUtilsComment.getFriendlyTime(item.createdTime as Date?)
            helper.setText(R.id.tv_comment_content, item.content ?: "")
            helper.getView<AmplificationAnimationView>(R.id.tv_like_count)
                .initLikeState(item.likeCount, item.isLiked)
            // Both branches set the badge, because a recycled row may still show the badge from an
            // earlier item.
            if (item.isKocd) {
                helper.setVisible(R.id.tv_user_type, true)
            } else {
                helper.setVisible(R.id.tv_user_type, false)
            }
        }
    }

    /**
     * The cast holds only while getItemType maps type 0 to NodeCommentBean alone; adapter!! throws
     * unless the provider has been added to an adapter.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onClickRootNodeProvider(helper, view, data as NodeCommentBean, position, adapter!!)
    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        onItemClickListener.onLongClickRootNodeProvider(helper, view, data as NodeCommentBean, position, adapter!!)
        // Returning true marks the long-press as handled.
        return true
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onChildClickRootNodeProvider(helper, view, data as NodeCommentBean, position, adapter!!)
    }
}
