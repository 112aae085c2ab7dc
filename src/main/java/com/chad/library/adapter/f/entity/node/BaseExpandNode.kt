/*
 * Adds one mutable flag, which BaseNodeAdapter reads to decide whether the children become rows.
 */
package com.chad.library.adapter.f.entity.node

/**
 * A node that can fold its children away. It starts expanded, so its children show under it until
 * it is collapsed.
 */
abstract class BaseExpandNode : BaseNode() {
    var isExpanded: Boolean = true
}
