/*
 * Item decoration that pads every item on all four sides with fixed dp values, converted to pixels
 * on each call.
 */
package com.lanrolio.kexin.widgets.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给每个 item 四周留出固定的间距，单位 dp。
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public RecyclerItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // E.g. 8 dp at density 3 becomes 24 px; offsets of adjacent items add up, so a bottom of 8
        // dp and a top of 8 dp give 48 px between items.
        outRect.set(Math.round(left * density), Math.round(top * density), Math.round(right * density), Math.round(bottom * density));
    }
}
