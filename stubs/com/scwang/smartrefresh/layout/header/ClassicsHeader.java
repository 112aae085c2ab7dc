// Stand-in for SmartRefreshLayout 1.x (not served): the classic header, an arrow or a progress
// wheel beside a title ("下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成") and the last
// refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView arrow, title, time;
    private final ProgressBar progress;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        arrow = new TextView(context);
        arrow.setText("↓");
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setText("下拉可以刷新");
        time = new TextView(context);
        // This starts blank on every new header and no refresh time is stored, unlike
        // SmartRefreshLayout's ClassicsHeader, which restores the last refresh time from
        // SharedPreferences.
        time.setText("上次更新 --");
        texts.addView(title);
        texts.addView(time);
        addView(arrow);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(16);
        addView(texts, lp);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public ClassicsHeader setTextSizeTitle(float size) {
        title.setTextSize(size);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        time.setTextSize(size);
        return this;
    }

    public ClassicsHeader setDrawableArrowSize(float dp) {
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    public ClassicsHeader setDrawableProgressSize(float dp) {
        progress.getLayoutParams().width = dp(dp);
        progress.getLayoutParams().height = dp(dp);
        progress.requestLayout();
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            arrow.setTextColor(colors[1]);
            title.setTextColor(colors[1]);
            time.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshLayout.State state) {
        boolean refreshing = state == RefreshLayout.State.Refreshing;
        arrow.setVisibility(refreshing || state == RefreshLayout.State.RefreshFinish ? View.GONE : View.VISIBLE);
        progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        arrow.setText(state == RefreshLayout.State.ReleaseToRefresh ? "↑" : "↓");
        switch (state) {
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
                title.setText("正在刷新...");
                break;
            case RefreshFinish:
                title.setText("刷新完成");
                time.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
                break;
            default:
                title.setText("下拉可以刷新");
        }
    }
}
