/*
 * Declares only the child list; BaseNodeAdapter reads it and adds to, removes from and clears it
 * in place.
 */
package com.chad.library.adapter.f.entity.node

/**
 * A node of the tree a BaseNodeAdapter shows. Its children (null or empty for a leaf) are shown
 * as the rows under it.
 */
abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}
