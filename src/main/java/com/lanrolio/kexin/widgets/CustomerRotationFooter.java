/*
 * Footer for a SmartRefreshLayout showing one line of text: a prompt naming strLastHit, which
 * switches to a release prompt when the layout reports ReleaseToLoad.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 直播详情的上拉尾部：上拉切换到上一家，提示“上拉查看上一家 strLastHit”。
 */
public class CustomerRotationFooter extends LinearLayout implements RefreshFooter {

    private final TextView textView;
    private String strLastHit = "";

    public CustomerRotationFooter(Context context) {
        this(context, null);
    }

    public CustomerRotationFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#999999"));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets the initial text; passing a null layout works because onStateChanged never reads
        // it.
        onStateChanged(null, RefreshLayout.State.None);
    }

    public void setStrLastHit(String strLastHit) {
        // Null becomes "" so the text never ends in the word null.
        this.strLastHit = strLastHit == null ? "" : strLastHit;
        // Redraws with the idle text, even if the footer is currently in the release state.
        onStateChanged(null, RefreshLayout.State.None);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshLayout.State state) {
        textView.setText(state == RefreshLayout.State.ReleaseToLoad ? "释放查看上一家 " + strLastHit : "上拉查看上一家 " + strLastHit);
    }
}
