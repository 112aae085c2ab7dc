/*
 * Scrollable tab strip for a ViewPager. setViewPager builds one TextView per adapter page inside a
 * horizontal LinearLayout and registers a page listener. Scroll callbacks store the current
 * position and offset for onDraw, which paints a short rounded indicator sliding between tab
 * centers, while page selection restyles the tabs and scrolls the chosen one to the middle. An
 * optional external listener receives every page callback after this view has handled it.
 */
package com.lanrolio.kexin.widgets.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：标题取自 adapter 的 getPageTitle，点标签切换页面，
 * 选中标签下面有红色指示条，翻页时指示条跟着滑动；标签多时可以左右滚动。
 */
public class SmartTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#111111");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_GRAY = Color.parseColor("#999999");

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean needBold;
    private boolean textColorIsGray;
    /**
     * The page the indicator starts from and how far, from 0 to 1, it has moved toward the next
     * one; both are set by the pager callbacks and read in onDraw.
     */
    private int selectedPosition;
    private float selectionOffset;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the viewport width when the tabs are narrower, so the weight of 1
        // on each tab shares out the extra space.
        setFillViewport(true);
        // Makes sure onDraw runs for this container so the indicator gets painted.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF0F23"));
    }

    /**
     * 选中的标签是否加粗
     */
    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
        updateTabs();
    }

    /**
     * 未选中的标签是否用浅灰色
     */
    public void setCustomerTabTextColorIsGray(boolean isGray) {
        this.textColorIsGray = isGray;
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabStrip.removeAllViews();
        // Tabs are cleared first, so a null pager or adapter leaves an empty strip.
        if (pager == null || pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int padding = Math.round(12 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(padding, 0, padding, 0);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a scroll, position is the left page and offset is how far the next page
                // has come in, e.g. 2 and 0.5 halfway between pages 2 and 3.
                selectedPosition = position;
                selectionOffset = positionOffset;
                invalidate();
                if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Resets the offset so the indicator snaps under the selected tab, then restyles
                // all tabs and centers that tab in the scroll view.
                selectedPosition = position;
                selectionOffset = 0;
                updateTabs();
                scrollToTab(position);
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
        selectedPosition = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        // The selection used for text styling comes from the pager's current item; without a
        // pager, tab 0 counts as selected.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == current;
            tab.setTextColor(selected ? COLOR_SELECTED : (textColorIsGray ? COLOR_GRAY : COLOR_NORMAL));
            tab.setTypeface(Typeface.DEFAULT, selected && needBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabStrip.getChildAt(position);
        // Scrolls so the tab's center meets the view's center, e.g. a tab at left 400 px with
        // width 120 px in a 720 px view scrolls to 400 - 300 = 100; HorizontalScrollView clamps
        // out-of-range targets.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index outside the strip, so nothing is drawn before tabs
        // exist.
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null) return;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = tabStrip.getChildAt(selectedPosition + 1);
        if (next != null && selectionOffset > 0) {
            // Interpolates between the two tab centers, e.g. centers 100 and 220 with offset 0.25
            // give 130.
            center += selectionOffset * ((next.getLeft() + next.getRight()) / 2f - center);
        }
        // The indicator is 16 dp wide and 3 dp tall, drawn flush with the bottom edge with fully
        // rounded ends.
        float halfWidth = 8 * density;
        float height = 3 * density;
        canvas.drawRoundRect(center - halfWidth, getHeight() - height, center + halfWidth, getHeight(),
                height / 2, height / 2, indicatorPaint);
    }
}
