/*
 * Callback that receives the tapped hot-search item of type T.
 */
package com.lanrolio.kexin.common.search

interface OnItemClickListener<T> {
    fun onItemHotSearchClickListener(item: T)
}
