// Stand-in for SmartRefreshLayout 1.x (not served): the classic footer, a progress wheel beside
// a title ("上拉加载更多", "释放立即加载", "正在加载...", "加载完成").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Unlike the library's classic footer, which also shows an arrow while the list is pulled up, this
 * stub has no arrow, so setDrawableSize sizes only the progress wheel.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final TextView title;
    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        title = new TextView(context);
        title.setText("上拉加载更多");
        addView(progress, new LayoutParams(dp(20), dp(20)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(title, lp);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public ClassicsFooter setDrawableSize(float dp) {
        progress.getLayoutParams().width = dp(dp);
        progress.getLayoutParams().height = dp(dp);
        progress.requestLayout();
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        title.setTextSize(size);
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) title.setTextColor(colors[1]);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshLayout.State state) {
        progress.setVisibility(state == RefreshLayout.State.Loading ? View.VISIBLE : View.GONE);
        switch (state) {
            case ReleaseToLoad:
                title.setText("释放立即加载");
                break;
            case Loading:
                title.setText("正在加载...");
                break;
            case LoadFinish:
                title.setText("加载完成");
                break;
            default:
                title.setText("上拉加载更多");
        }
    }
}
