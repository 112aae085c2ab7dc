/*
 * Binds a top-level comment row: avatar, nickname with formatted time, content, like state and a
 * user-type label. Each click on the row is forwarded to the shared OnItemClickListener together
 * with the NodeCommentBean and the adapter. On every bind it reads the owning
 * CommentSectionAdapter's uuid to decide whether the author badge appears.
 */
package com.example.goods.activity.comment.adapter

import android.util.Log
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.provider.BaseNodeProvider
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.example.goods.R
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.widgets.AmplificationAnimationView

import java.util.Date

class RootNodeProvider(private var onItemClickListener: OnItemClickListener) : BaseNodeProvider() {

    /**
     * Registering these views as child-click targets sends taps on the avatar and like view to
     * onChildClick instead of onClick.
     */
    init {
        addChildClickViewIds(R.id.tv_comment_cover)
        addChildClickViewIds(R.id.tv_like_count)
    }

    /**
     * Must equal the 0 that CommentSectionAdapter.getItemType returns for NodeCommentBean.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_dynamic_comment_exothecium

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if(item is NodeCommentBean) {
            GlideUtils.loadImageView(context, item.user?.icon ?: "", helper.getView(R.id.tv_comment_cover), R.drawable.icon_place_holder)
            val tvCommentTime = helper.getView<TextView>(R.id.tv_comment_time)
            // A missing createdTime falls back to the current moment, so the row shows the time at
            // which it was bound.
            tvCommentTime.text = "${item.user?.nickName ?: ""}·${TimeUtilnes.getCommentTimeFormat(Date(item.createdTime?.time
                    ?: System.currentTimeMillis()))}"

            // Every branch sets or clears the end drawable because views are recycled and would
            // otherwise keep the badge from a previous row.
            val cItem = adapter as CommentSectionAdapter?
            if(cItem != null) {
                val uuid = cItem.uuid
                val userUuid = item.user?.uuid ?: ""
                if (uuid == userUuid) {
                    tvCommentTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.icon_picture_dynamic_author, 0);
                } else {
                    tvCommentTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, 0, 0);
                }
            } else {
                tvCommentTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, 0, 0);
            }

            helper.setText(R.id.tv_comment_content, item.content ?: "")
            helper.getView<AmplificationAnimationView>(R.id.tv_like_count).initLikeState(item.likeCount, item.isLiked);
            // Types 1 and 6 hide the label; any other type, including a null user, shows it.
            if(item.user?.type == 1 || item.user?.type == 6) {
                helper.setVisible(R.id.tv_user_type, false);
            } else {
                helper.setVisible(R.id.tv_user_type, true);
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Expects a NodeCommentBean and an attached adapter; the unchecked cast and the !! throw
        // otherwise.
        onItemClickListener.onClickRootNodeProvider(helper, view, data as NodeCommentBean, position, adapter!!)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onChildClickRootNodeProvider(helper, view, data as NodeCommentBean, position, adapter!!)
    }

    /**
     * Returning true consumes the long press, so no plain click follows it.
     */
    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        onItemClickListener.onLongClickRootNodeProvider(helper, view, data as NodeCommentBean, position, adapter!!)
        Log.e("currentPositon", "" + position)
        return true
    }
}
