/*
 * Spaces RecyclerView items: even positions get a right gap, and positions 0 and 1 get a double
 * top gap.
 */
package io.norrorel.orders.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrolio.kexin.utils.UIUtils;

public class SpaceItemWindowDeorations extends RecyclerView.ItemDecoration {
    private int spacing = 0;

    public SpaceItemWindowDeorations() {
        spacing = UIUtils.dip2px(5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // dip2px(5) is 5dp in pixels, so positions 0 and 1 get 10dp on top and every later item
        // 5dp.
        if (parent.getChildLayoutPosition(view) % 2 == 0)
            outRect.right = spacing;
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
            outRect.top = spacing * 2;
        } else {
            outRect.top = spacing;
        }
    }
}
