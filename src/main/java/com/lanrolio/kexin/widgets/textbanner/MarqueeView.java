/*
 * Rotates a list of one-line texts vertically inside a ViewFlipper. startWithList rebuilds one
 * TextView child per item and starts the timer. The shared slide animations move the old line up
 * while the new one comes in from below. A single click listener on the whole view reports
 * whichever child is showing. Items and children are kept in the same order, so the displayed
 * child index is also the item's index.
 */
package com.lanrolio.kexin.widgets.textbanner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的文字轮播：每条显示 3 秒后从下往上换到下一条，点击回调当前条。
 */
public class MarqueeView<T extends IMarqueeItem> extends ViewFlipper {

    /**
     * position is the displayed child index, which matches the item's index in the last list
     * passed to startWithList.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Values are fractions of the view's own height: the incoming line starts one full height
        // below (1) and ends in place (0), and the outgoing line moves from 0 to -1, one height
        // above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            // The child count check keeps an empty or null list from ever reaching the listener.
            if (onItemClickListener != null && getChildCount() > 0) {
                onItemClickListener.onItemClick(getDisplayedChild(), (TextView) getCurrentView());
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void startWithList(List<T> list) {
        // The timer is stopped before the children are cleared, so no flip runs while they are
        // rebuilt; a null list leaves the view empty.
        stopFlipping();
        removeAllViews();
        items.clear();
        if (list != null) items.addAll(list);
        for (T item : items) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(13);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText(item.marqueeMessage());
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single item stays still; flipping starts only with two or more.
        if (items.size() > 1) startFlipping();
    }
}
