/*
 * Subclasses supply a view type, a layout and a bind step; the four click hooks do nothing unless
 * overridden.
 */
package com.chad.library.adapter.f.provider

import android.view.View
import com.chad.library.adapter.f.viewholder.BaseViewHolder

/**
 * Makes and binds the rows of one item type of a BaseProviderMultiAdapter. Clicks on the row and on
 * the child views it registered come here, unless the adapter has its own listener for them.
 */
abstract class BaseItemProvider<T> : ProviderBase<T>() {

    /**
     * Key of this provider in the adapter's table; a second provider with the same value replaces
     * it.
     */
    abstract val itemViewType: Int

    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returning false leaves the long press unconsumed.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false
}
