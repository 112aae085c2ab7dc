package com.chad.library.adapter.f.provider

import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.BaseProviderMultiAdapter
import com.chad.library.adapter.f.entity.node.BaseNode

/**
 * Item provider for node items; exposes the adapter as a BaseNodeAdapter when it is one.
 */
abstract class BaseNodeProvider : BaseItemProvider<BaseNode>() {

    /**
     * Returns null rather than throwing when the attached adapter is not a BaseNodeAdapter.
     */
    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }

}
