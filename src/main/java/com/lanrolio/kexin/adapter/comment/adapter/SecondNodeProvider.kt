/*
 * Binds a reply row and forwards its taps to OnItemClickListener. When the reply targets a user,
 * convert builds the text as a prefix, that user's nickname and the content, and makes "@nickname"
 * a coloured clickable span that calls onClickTextKoc. The other views mirror the root row, and
 * every click override casts the node to NodeUserFeedCommentReplysBean before passing it on.
 */
package com.lanrolio.kexin.adapter.comment.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.example.base.R
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean
import com.lanrolio.kexin.utils.ColorClickableSpan
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilsComment
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AmplificationAnimationView
import java.util.Date

class SecondNodeProvider(onItemClickListener: OnItemClickListener) : BaseNodeProvider() {
    private var onItemClickListener: OnItemClickListener = onItemClickListener

    /**
     * The avatar, the like view and the content text each report both child clicks and child
     * long-clicks, so taps on them go to onChildClick or onChildLongClick and not to the row
     * handlers.
     */
    init {
        addChildClickViewIds(R.id.tv_comment_cover)
        addChildClickViewIds(R.id.tv_like_count)
        addChildClickViewIds(R.id.tv_comment_content)
        addChildLongClickViewIds(R.id.tv_comment_cover);
        addChildLongClickViewIds(R.id.tv_like_count);
        addChildLongClickViewIds(R.id.tv_comment_content);

    }

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_reply_author_message


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is NodeUserFeedCommentReplysBean) {
            val tv = helper.getView<TextView>(R.id.tv_comment_content)


            GlideUtils.loadImageView(
                context,
                item.commentUser?.icon ?: "",
                helper.getView(R.id.tv_comment_cover),
                R.drawable.icon_place_holder
            )
            // Without a reply target the content is shown as plain text, with null shown as empty.
            if (item.replyUser != null) {
                val str = "回复@" + (item.replyUser?.nickName ?: "") + "" + item.content
                val builder = SpannableStringBuilder(str)

                val cs = ColorClickableSpan(
                    UIUtils.getColor(R.color.c_0079f3),
                    false, object : ColorClickableSpan.OnSpanClickListener {
                        override fun onSpanClick() {
                            // This check means onClickTextKoc never receives null, even though its
                            // parameter is nullable.
                            if (item.replyUser?.uuid != null) {
                                onItemClickListener.onClickTextKoc(item.replyUser?.uuid ?: null)
                            }
                        }
                    })
                // The prefix "回复@" is three characters long, so index 2 is the "@". For the
                // nickname "Tom" the span runs from 2 to 6 and covers "@Tom"; a null nickname
                // leaves the span on the "@" alone.
                builder.setSpan(cs, 2, 3 + (item.replyUser?.nickName?.length ?: 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // A TextView passes taps to a clickable span only when a link movement method is
                // set.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.text = builder
            } else {
                tv.text = item.content ?: ""
            }

            helper.getView<TextView>(R.id.tv_comment_time).text =
                "" + (item.commentUser?.nickName ?: "") + "·" + TimeUtilsComment.getFriendlyTime(item.createdTime as Date?)
            // Both branches reset the badge for recycled rows, as in the root row.
            if (item.isReplyKocd) {
                helper.setVisible(R.id.tv_user_type, true)
            } else {
                helper.setVisible(R.id.tv_user_type, false)
            }
            helper.getView<AmplificationAnimationView>(R.id.tv_like_count)
                .initLikeState(item.likeCount, item.isLiked)
        }

    }

    /**
     * Like the root provider, this relies on the adapter sending only type 1 nodes here and on the
     * provider having an adapter.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onChildClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        onItemClickListener.onLongClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
        // Each long-press on a reply row also shows a toast with "+++" followed by the row
        // position.
        ToastUtils.showToast(true,"+++$position")
        return true
    }

    /**
     * Returning true marks the child long-press as handled.
     */
    override fun onChildLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        onItemClickListener.onChildLongClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
        return true
    }
}
