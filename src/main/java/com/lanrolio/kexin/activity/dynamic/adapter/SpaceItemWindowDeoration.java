/*
 * Spaces RecyclerView items from the top by 5dp each, and by 10dp for the items at layout
 * positions 0 and 1.
 */
package com.lanrolio.kexin.activity.dynamic.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrolio.kexin.utils.UIUtils;

public class SpaceItemWindowDeoration extends RecyclerView.ItemDecoration {
    private int marginTop = 0;

    public SpaceItemWindowDeoration() {
        // Converted from dp to pixels once, when the decoration is built.
        marginTop = UIUtils.dip2px(5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // The first two items get a double top margin
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1){
            outRect.top = marginTop*2;
        }else {
            outRect.top = marginTop;
        }

    }

}
