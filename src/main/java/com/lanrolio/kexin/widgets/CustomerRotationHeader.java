/*
 * SmartRefreshLayout header built in code from a spinner and a text line. currentAnimotionType
 * selects the mode on every onStateChanged. A value of 2 gives the next-item prompt with
 * strNextHit and no spinner. Any other value gives the normal refresh texts, with the spinner
 * shown only while refreshing. The setters only store values, so a change shows at the next state
 * change.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 直播详情的下拉头部。currentAnimotionType 为 1 时是普通刷新（转圈加状态文字）；
 * 为 2 时下拉是切换到下一家，提示“下拉查看下一家 strNextHit”。
 */
public class CustomerRotationHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * Starts at 1; only 2 is tested, so every other number acts like 1.
     */
    private int currentAnimotionType = 1;
    private String strNextHit = "";

    public CustomerRotationHeader(Context context) {
        this(context, null);
    }

    public CustomerRotationHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The spinner side is 20 dp, e.g. 60 px at density 3, and half of that becomes the text's
        // left margin.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#999999"));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = size / 2;
        addView(textView, lp);
        // Sets the initial text; the layout argument is never read, so null is passed.
        onStateChanged(null, RefreshLayout.State.None);
    }

    public int getCurrentAnimotionType() {
        return currentAnimotionType;
    }

    public void setCurrentAnimotionType(int currentAnimotionType) {
        this.currentAnimotionType = currentAnimotionType;
    }

    public String getStrNextHit() {
        return strNextHit;
    }

    public void setStrNextHit(String strNextHit) {
        // Null becomes "" so the prompt doesn't end in "null".
        this.strNextHit = strNextHit == null ? "" : strNextHit;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshLayout.State state) {
        if (currentAnimotionType == 2) {
            progressBar.setVisibility(GONE);
            textView.setText(state == RefreshLayout.State.ReleaseToRefresh ? "释放查看下一家 " + strNextHit : "下拉查看下一家 " + strNextHit);
            return;
        }
        progressBar.setVisibility(state == RefreshLayout.State.Refreshing ? VISIBLE : GONE);
        switch (state) {
            case ReleaseToRefresh:
                textView.setText("释放立即刷新");
                break;
            case Refreshing:
                textView.setText("正在刷新...");
                break;
            case RefreshFinish:
                textView.setText("刷新完成");
                break;
            // Covers None, PullDownToRefresh and every other state not listed above.
            default:
                textView.setText("下拉刷新");
        }
    }
}
