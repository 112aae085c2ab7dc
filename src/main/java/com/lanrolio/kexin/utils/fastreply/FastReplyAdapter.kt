/*
 * Binds each quick-reply row to its text and registers child click targets on select_top,
 * btn_delete, iv_edit and root, plus a long click on root. Child clicks are forwarded to the
 * listener given in the constructor. Clicks on select_top and btn_delete first snap the row's
 * swipe menu shut, so the row does not stay swiped open after the action.
 */
package com.lanrolio.kexin.utils.fastreply

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.FastReplyBean
import com.lanrolio.kexin.widgets.SwipeMenuLayout

/**
 * Explanation:常用语adapter
 */
class FastReplyAdapter(list: List<FastReplyBean>,private var onClickListener: BaseQuickAdapter.OnItemChildClickListener)
    : BaseQuickAdapter<FastReplyBean, BaseViewHolder>(R.layout.item_fast_reply, list) {

    override fun convert(helper: BaseViewHolder?, item: FastReplyBean?) {
        // A null holder or item leaves the row unbound instead of failing.
        if (helper == null || item == null) return;
        // A null content is shown as empty text.
        helper.setText(R.id.tv_reply_content, item.content ?: "")
                .addOnClickListener(R.id.select_top)
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.root)
                .addOnLongClickListener(R.id.root)

        // Only select_top and btn_delete close the swipe menu; iv_edit and root are forwarded
        // unchanged.
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.select_top -> {
                    findSwipeMenu(view)?.quickClose()
                    onClickListener.onItemChildClick(adapter, view, position)
                }
                R.id.btn_delete -> {
                    findSwipeMenu(view)?.quickClose()
                    onClickListener.onItemChildClick(adapter, view, position)
                }
                else -> {
                    onClickListener.onItemChildClick(adapter, view, position)
                }
            }
        }
    }

    /**
     * Climbs the parent chain from the clicked view to the nearest enclosing SwipeMenuLayout and
     * returns null if there is none, so the callers' quickClose is skipped.
     */
    private fun findSwipeMenu(view: View): SwipeMenuLayout? {
        var parent = view.parent
        while (parent != null && parent !is SwipeMenuLayout) parent = parent.parent
        return parent as? SwipeMenuLayout
    }

}
