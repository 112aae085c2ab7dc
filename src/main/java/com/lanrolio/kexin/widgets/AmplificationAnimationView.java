/*
 * A text view whose left drawable is a 14dp circle and whose text is the like count. Both turn red
 * when liked and grey otherwise. initLikeState sets the state directly, while setLikeCount flips
 * it. setLikeCount must therefore be called exactly once per confirmed change, or the shown state
 * drifts from the real one.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 点赞按钮：左边是点赞图标，右边是点赞数。点赞时图标放大再恢复。
 */
public class AmplificationAnimationView extends AppCompatTextView {

    private static final int COLOR_LIKED = Color.parseColor("#FF0F23");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private boolean isLiked;

    public AmplificationAnimationView(Context context) {
        this(context, null);
    }

    public AmplificationAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(Math.round(4 * getResources().getDisplayMetrics().density));
        // Draws the unliked look straight away, before any state is bound.
        showState();
    }

    /**
     * Binds a row: count and state are taken as given, without animation.
     */
    public void initLikeState(int likeCount, boolean liked) {
        isLiked = liked;
        setText(String.valueOf(likeCount));
        showState();
    }

    /**
     * Called after a like or unlike succeeded: the state flips, the new count is shown, and a
     * like plays the enlarge animation.
     */
    public void setLikeCount(int likeCount) {
        isLiked = !isLiked;
        setText(String.valueOf(likeCount));
        showState();
        if (isLiked) {
            // Cancelling and resetting the scale to 1 stops a quick second like from starting at a
            // half-scaled size.
            animate().cancel();
            setScaleX(1f);
            setScaleY(1f);
            // The whole view, text included, grows to 1.3 over 150 ms and shrinks back over
            // another 150 ms.
            animate().scaleX(1.3f).scaleY(1.3f).setDuration(150)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                    .start();
        }
    }

    private void showState() {
        int color = isLiked ? COLOR_LIKED : COLOR_NORMAL;
        // A new circle is built each time, so a colour change never alters a drawable that is
        // shared.
        int size = Math.round(14 * getResources().getDisplayMetrics().density);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(color);
        icon.setSize(size, size);
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        setTextColor(color);
    }
}
