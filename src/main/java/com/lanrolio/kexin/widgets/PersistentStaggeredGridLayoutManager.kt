/*
 * Vertical staggered grid layout manager with the given span count whose detach handling is
 * overridden to do nothing, without calling the superclass.
 */
package com.lanrolio.kexin.widgets

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

class PersistentStaggeredGridLayoutManager(spanCount: Int) : StaggeredGridLayoutManager(spanCount, VERTICAL) {

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        // prevents RecyclerView from throwing away Views
    }
}
