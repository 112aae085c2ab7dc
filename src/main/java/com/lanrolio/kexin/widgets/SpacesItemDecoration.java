/*
 * Turns the width left over after all columns into equal gaps and gives each item its share as
 * left and right offsets.
 */
package com.lanrolio.kexin.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等分间距：spanCount 列、每列 itemWidth 宽，放进 totalWidth 里，剩下的宽度平均分到列与列之间
 * （两边不留）。例如 4 列 70 宽放进 340：间距 (340-280)/3 = 20。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpacesItemDecoration(int spanCount, int totalWidth, int itemWidth) {
        this.spanCount = spanCount;
        // One column gets no gap, items that overflow totalWidth clamp the gap to 0, and integer
        // division drops any remainder.
        this.space = spanCount > 1 ? Math.max(0, (totalWidth - spanCount * itemWidth) / (spanCount - 1)) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // 每列分到的偏移合计相同，列宽就保持一致
        outRect.left = column * space / spanCount;
        // Example with space 20 and 4 columns: (left, right) runs (0,15), (5,10), (10,5), (15,0),
        // so each column loses 15 and neighbours sit 15+5 = 20 apart.
        outRect.right = space - (column + 1) * space / spanCount;
    }
}
