/*
 * Gives every RecyclerView item the same top offset, taken from the constructor value in pixels as
 * RecyclerView offsets are.
 */
package com.example.goods.activity.promotion

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 为每个item设置顶部间距
 */
class MarginTopItemDecoration(private val marginTop: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = marginTop
    }
}
