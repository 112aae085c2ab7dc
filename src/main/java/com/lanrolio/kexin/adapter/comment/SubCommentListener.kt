/*
 * Declares callbacks for a nested list of sub-items, each carrying the parent row's position along
 * with the position inside the nested list.
 */
package com.lanrolio.kexin.adapter.comment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface SubCommentListener {

    fun onSubItemClick(adapter: BaseQuickAdapter<*, *>, view: View, parentPosition: Int, position: Int)

    fun onSubItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, parentPosition: Int, position: Int)

    fun onSubItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        parentPosition: Int,
        position: Int
    ): Boolean

    /**
     * Asks for a page of nested items for commentId.
     */
    fun onSubLoadMoreData(parentPosition: Int, currentPage: Int, pageSize: Int, commentId: Long)
}
