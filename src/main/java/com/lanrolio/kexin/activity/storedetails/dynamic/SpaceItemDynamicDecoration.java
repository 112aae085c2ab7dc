/*
 * Item decoration that leaves the first three adapter positions flush at the top and gives every
 * later item a 5dp top gap.
 */
package com.lanrolio.kexin.activity.storedetails.dynamic;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrolio.kexin.utils.UIUtils;

public class SpaceItemDynamicDecoration extends RecyclerView.ItemDecoration{

    private int marginTop=0;

    public SpaceItemDynamicDecoration() {

        marginTop = UIUtils.dip2px(5);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // This uses adapter positions. An item with no adapter position (-1, for example while it
        // is being removed) falls into the else branch and gets the gap.
        if(parent.getChildAdapterPosition(view) ==0||parent.getChildAdapterPosition(view) ==1||parent.getChildAdapterPosition(view) ==2 ){
            //前三个时
            outRect.top = 0;
        }else{
            outRect.top = marginTop;
        }
    }
}
