/*
 * Bottom navigation tab built entirely in code. The constructor reads the icon and text
 * attributes, stacks an icon above a label in a centered vertical layout, and overlays a red dot
 * and an unread badge near the icon's top right, both hidden at first. setChecked swaps the icon
 * and text color, while showRedPoint and setUnread toggle the overlays independently, so callers
 * decide whether both can appear at once.
 */
package com.lanrolio.kexin.widgets.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.R;

/**
 * 首页底部的一个标签：图标在上、文字在下，选中时换选中图标和红色文字；
 * 右上角可以显示小红点或未读数。图标和文字来自布局属性 tabIconNormal、tabIconChecked、tabText。
 */
public class TableView extends FrameLayout {

    private static final int COLOR_CHECKED = Color.parseColor("#FF0F23");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final ImageView iconView;
    private final TextView textView;
    private final View redPoint;
    private final TextView unreadView;
    private Drawable iconNormal;
    private Drawable iconChecked;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableView);
        iconNormal = a.getDrawable(R.styleable.TableView_tabIconNormal);
        iconChecked = a.getDrawable(R.styleable.TableView_tabIconChecked);
        String text = a.getString(R.styleable.TableView_tabText);
        // The typed array is recycled right after reading, so all attributes are copied out before
        // it.
        a.recycle();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        int iconSize = Math.round(24 * density);
        content.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setTextSize(10);
        textView.setText(text == null ? "" : text);
        content.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // 小红点，在图标右上角
        redPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(COLOR_CHECKED);
        redPoint.setBackground(dot);
        int dotSize = Math.round(8 * density);
        LayoutParams dotLp = new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The dot is centered horizontally and then pushed right by half the icon plus half the
        // dot, 12 + 4 dp, so its left edge meets the icon's right edge.
        dotLp.leftMargin = iconSize / 2 + dotSize / 2;
        dotLp.topMargin = Math.round(4 * density);
        addView(redPoint, dotLp);
        redPoint.setVisibility(GONE);

        // 未读数
        unreadView = new TextView(context);
        unreadView.setTextSize(9);
        unreadView.setTextColor(Color.WHITE);
        unreadView.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        // A corner radius of half the 16 dp height, together with the 16 dp minimum width, gives a
        // circle for one digit and a pill for longer text.
        badge.setCornerRadius(8 * density);
        badge.setColor(COLOR_CHECKED);
        unreadView.setBackground(badge);
        unreadView.setMinWidth(Math.round(16 * density));
        unreadView.setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, Math.round(16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Shifted right of center by the full icon width, so a 16 dp badge spans 16 to 32 dp right
        // of center, just past the icon's right edge at 12 dp.
        badgeLp.leftMargin = iconSize;
        addView(unreadView, badgeLp);
        unreadView.setVisibility(GONE);

        // Applies the unchecked look so the normal icon and gray text show before any caller sets
        // a state.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        // Falls back to the normal icon when no checked icon was set.
        iconView.setImageDrawable(checked && iconChecked != null ? iconChecked : iconNormal);
        textView.setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }

    public void showRedPoint(boolean show) {
        redPoint.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 未读数，0 不显示，超过 99 显示 99+
     */
    public void setUnread(int count) {
        // E.g. 5 shows "5" and 150 shows "99+"; 0 or a negative count hides the badge while still
        // setting its text.
        unreadView.setText(count > 99 ? "99+" : String.valueOf(count));
        unreadView.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
