/*
 * Binds a reply row under a comment: avatar, content with an optional tappable reply-to prefix,
 * nickname and time, author badge, user-type label, like state and a more-replies toggle. Item
 * clicks, child clicks and both kinds of long press are passed to the shared OnItemClickListener
 * with the reply node, its position and the adapter. The only action handled here is a tap on the
 * prefix, which calls JumpUtils.openKocAct with the uuid of the user being replied to. As in the
 * comment provider, the owning CommentSectionAdapter's uuid decides whether the badge shows.
 */
package com.example.goods.activity.comment.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.example.goods.JumpUtils
import com.example.goods.R
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean
import com.lanrolio.kexin.utils.ColorClickableSpan
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AmplificationAnimationView

import java.util.Date

class SecondNodeProvider(private var onItemClickListener: OnItemClickListener) : BaseNodeProvider() {

    /**
     * All four views report child clicks, but only the avatar, like view and content report child
     * long clicks; the more button does not.
     */
    init {
        addChildClickViewIds(R.id.tv_comment_cover)
        addChildClickViewIds(R.id.tv_like_count)
        addChildClickViewIds(R.id.tv_comment_content)
        addChildClickViewIds(R.id.tv_btn_more_comment)

        addChildLongClickViewIds(R.id.tv_comment_cover)
        addChildLongClickViewIds(R.id.tv_like_count)
        addChildLongClickViewIds(R.id.tv_comment_content)
    }

    /**
     * Matches the 1 that CommentSectionAdapter.getItemType returns for reply nodes.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_reply_author_message

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is NodeUserFeedCommentReplysBean) {
            GlideUtils.loadImageView(context, item.commentUser?.icon ?: "", helper.getView(R.id.tv_comment_cover), R.drawable.icon_place_holder)
            val tvCommentContent = helper.getView<TextView>(R.id.tv_comment_content)
            // Only a reply aimed at another user gets the prefix, the span and the link movement
            // method; otherwise the plain content is set.
            if(item.replyUser != null) {
                val result = "回复@${item.replyUser?.nickName ?: ""}${"" + item.content}"
                val spannableBuilder = SpannableStringBuilder(result)
                // The span runs from index 2 to 2 plus the nickname length plus 1, so it covers
                // the @ and the name after the two-character prefix. For the nickname abc, the
                // text begins 回复@abc and the span covers indices 2 to 5, with exclusive end 6.
                val span = ColorClickableSpan(UIUtils.getColor(R.color.c_0079f3),false, object  : ColorClickableSpan.OnSpanClickListener{
                    override fun onSpanClick() {
                        // replyUser is read again when the span is tapped. The null check guards
                        // the !! below, so a user without a uuid makes the tap do nothing.
                        if(item.replyUser?.uuid != null) {
                            JumpUtils.openKocAct(context, item.replyUser!!.uuid!!)
                        }
                    }
                })
                // Colour the "@nickname" part of the reply prefix
                spannableBuilder.setSpan(span, 2, 2 + (item.replyUser?.nickName?.length ?: 0) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // A ClickableSpan inside a TextView receives taps only when a LinkMovementMethod
                // is installed.
                tvCommentContent.movementMethod =  LinkMovementMethod.getInstance()
                tvCommentContent.text = spannableBuilder
            } else {
                tvCommentContent.text = item.content ?: ""
            }

            val tvCommentTime = helper.getView<TextView>(R.id.tv_comment_time)
            // A missing createdTime falls back to the current moment, as in the comment provider.
            tvCommentTime.text = "${item.commentUser?.nickName ?: ""}·${TimeUtilnes.getCommentTimeFormat(Date(item.createdTime?.time
                    ?: System.currentTimeMillis()))}"

            // The drawable is cleared in every non-matching branch so that a recycled view does
            // not keep another row's badge.
            val cItem = adapter as CommentSectionAdapter?
            if(cItem != null) {
                val uuid = cItem.uuid
                val userUuid = item.commentUser?.uuid ?: ""
                if (uuid == userUuid) {
                    tvCommentTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.icon_picture_dynamic_author, 0);
                } else {
                    tvCommentTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, 0, 0);
                }
            } else {
                tvCommentTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, 0, 0);
            }
            // Types 1 and 6 hide the user-type label; any other type, including a null
            // commentUser, shows it.
            if(item.commentUser?.type == 1 || item.commentUser?.type == 6) {
                helper.setVisible(R.id.tv_user_type, false);
            } else {
                helper.setVisible(R.id.tv_user_type, true);
            }

            val tvLikeCount = helper.getView<AmplificationAnimationView>(R.id.tv_like_count)
            tvLikeCount.initLikeState(item.likeCount, item.isLiked)

            // setGone with false shows the button and with true removes it from layout. When
            // shown, isExpand true sets the look_more_comment string and false sets the literal
            // 收起.
            if (item.isShowMore) {
                helper.setGone(R.id.tv_btn_more_comment, false)
                if (item.isExpand){
                    helper.setText(R.id.tv_btn_more_comment, UIUtils.getString(R.string.look_more_comment))
                } else {
                    helper.setText(R.id.tv_btn_more_comment, "收起")
                }
            } else {
                helper.setGone(R.id.tv_btn_more_comment, true)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Expects a NodeUserFeedCommentReplysBean and an attached adapter; the cast and the !!
        // throw otherwise.
        onItemClickListener.onClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onChildClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
    }

    /**
     * Returning true consumes the long press on the whole row, so no click follows it.
     */
    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        onItemClickListener.onLongClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
        return true
    }

    /**
     * Fires only for the avatar, like view and content registered in init, and returning true
     * consumes the long press.
     */
    override fun onChildLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        onItemClickListener.onChildLongClickSecondNodeProvider(helper, view, data as NodeUserFeedCommentReplysBean, position, adapter!!)
        return true
    }

}
