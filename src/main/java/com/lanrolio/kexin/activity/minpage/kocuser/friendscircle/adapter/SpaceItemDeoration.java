/*
 * Item decoration that gives each list item a top gap of 5dp converted to pixels, with the first
 * two layout positions getting double that gap.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.utils.ScreenUtils;

public class SpaceItemDeoration extends RecyclerView.ItemDecoration {
    private int marginTop = 0;
    public SpaceItemDeoration() {
        // The conversion runs once here through the application context, so getItemOffsets does no
        // per-call conversion.
        marginTop = ScreenUtils.dip2px(BaseApplication.sApplication, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Positions 0 and 1 get 2 * marginTop. For example, if marginTop is 15px, the first two
        // items get 30px and every later item gets 15px.
        if(parent.getChildLayoutPosition(view) ==0||parent.getChildLayoutPosition(view) ==1  ){
            //第一个和第二个时
            outRect.top = marginTop*2;
        }else{
            outRect.top = marginTop;
        }
    }
}
