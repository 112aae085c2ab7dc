/*
 * RecyclerView subclass that only forwards its two constructors, so all scrolling and paging is
 * set up by the caller.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品视频列表（整页翻动由 PagerSnapHelper 完成）。
 */
public class GdRecyclew extends RecyclerView {

    public GdRecyclew(Context context) {
        super(context);
    }

    public GdRecyclew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
