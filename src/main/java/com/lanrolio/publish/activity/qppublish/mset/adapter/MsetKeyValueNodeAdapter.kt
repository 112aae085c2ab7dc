/*
 * Node-based adapter that shows NodeMsetBean items as full-span root rows and SecondMsetBean items
 * as child rows. getItemType maps each bean class to a type number that must equal the
 * itemViewType the matching provider returns (1 root, 2 second). The click listener is passed on
 * only to the root provider.
 */
package com.lanrolio.publish.activity.qppublish.mset.adapter

import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.lanrolio.kexin.bean.mset.NodeMsetBean
import com.lanrolio.kexin.bean.mset.SecondMsetBean
import com.lanrolio.publish.activity.qppublish.mset.OnItemChildClickListener

class MsetKeyValueNodeAdapter(
    list: MutableList<BaseNode>,
    var onItemChildClickListener: OnItemChildClickListener
) : BaseNodeAdapter(list) {

    init {
        addFullSpanNodeProvider(MsetRootNodeProvider(onItemChildClickListener))
        addNodeProvider(MsetSecondNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is NodeMsetBean -> MSET_KEY_NODE_VALUES
            is SecondMsetBean -> MSet_KEY_SECOND_VAlUES
            else -> -1
        }
    }

    companion object {

        //goodInfo 节点
        const val MSET_KEY_NODE_VALUES = 1

        //二级节点
        const val MSet_KEY_SECOND_VAlUES = 2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so a row's views are not rebound to another
        // bean. The second provider adds a new text watcher on each bind.
        holder.setIsRecyclable(false)
        super.onBindViewHolder(holder, position)
    }
}
