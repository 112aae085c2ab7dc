/*
 * Builds a pull-to-refresh header in code, with a frame animation beside a status line, and drives
 * it from PtrFrameLayout's PtrUIHandler callbacks. Reset and prepare show the pull prompt.
 * Position changes under the finger switch between the pull and release prompts. Refresh begin
 * starts the animation and completion stops it. It only reacts once it is registered as a handler,
 * as CustomPtrLayout does.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部：一个逐帧加载动画加一行状态文字，刷新时动画播放。
 */
public class CustomPtrHeader extends LinearLayout implements PtrUIHandler {

    private final ImageView animView;
    private final TextView textView;

    public CustomPtrHeader(Context context) {
        this(context, null);
    }

    public CustomPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 15 dp in pixels, e.g. 45 px at density 3; the text then sits pad / 2 = 22 px from the
        // animation.
        int pad = Math.round(15 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        animView = new ImageView(context);
        addView(animView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#999999"));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad / 2;
        addView(textView, lp);
        setAnimBackground(R.drawable.anim_loading_red);
        textView.setText("下拉刷新");
    }

    /**
     * 设置加载动画（animation-list 资源）
     */
    public void setAnimBackground(int resId) {
        // Replaces the drawable; a new animation-list only starts at the next onUIRefreshBegin.
        animView.setImageResource(resId);
    }

    private void animate(boolean run) {
        Drawable d = animView.getDrawable();
        // Resources other than an animation-list show as still images, and start and stop are
        // skipped for them.
        if (d instanceof AnimationDrawable) {
            if (run) {
                ((AnimationDrawable) d).start();
            } else {
                ((AnimationDrawable) d).stop();
            }
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        animate(false);
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        animate(true);
        textView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        animate(false);
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Runs only while the finger is down in the prepare status; isOverOffsetToRefresh decides
        // whether letting go now would refresh.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            textView.setText(ptrIndicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
        }
    }
}
