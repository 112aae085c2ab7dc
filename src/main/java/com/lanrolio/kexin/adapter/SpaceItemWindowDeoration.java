/*
 * Sets only the top offset of each row: the rows at layout positions 0 and 1 get twice the 5dp
 * gap, and every other row gets 5dp.
 */
package com.lanrolio.kexin.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrolio.kexin.utils.UIUtils;

public class SpaceItemWindowDeoration extends RecyclerView.ItemDecoration {

    private int marginTop = 0;

    public SpaceItemWindowDeoration() {
        // Converted once to pixels through UIUtils.dip2px.
        marginTop = UIUtils.dip2px(5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions come from the layout, so the first two laid-out items get the doubled gap.
        if (parent.getChildLayoutPosition(view) == 0
                || parent.getChildLayoutPosition(view) == 1) {
            outRect.top = marginTop * 2;
        } else {
            outRect.top = marginTop;
        }
    }
}
