/*
 * Callback contract through which the root node provider hands a clicked child view, its row data
 * and the owning adapter to outside code.
 */
package com.lanrolio.publish.activity.qppublish.mset

import android.view.View

import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.viewholder.BaseViewHolder

interface OnItemChildClickListener {
    fun onClickRootNodeProvider(helper: BaseViewHolder, view: View, data: BaseNode, position: Int, adapter: BaseNodeAdapter)
}
