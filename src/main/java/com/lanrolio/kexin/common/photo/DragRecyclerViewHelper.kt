/*
 * Callbacks for clicking, deleting and adding items in a draggable list.
 */
package com.lanrolio.kexin.common.photo

interface DragRecyclerViewHelper {

    fun onItemClickListener(position: Int)

    fun deleteItem(position: Int)

    fun addItem(position: Int)
}
