/*
 * Builds a vertical two-line label in code: the app name at 14sp, then a name at 12sp set later
 * through setKocName. Both lines are white with a dark shadow and aligned to the right edge.
 */
package com.lanrolio.kexin.utils.water;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolio.kexin.R;

/**
 * 图片右下角的水印：应用名 + 发布人名字
 */
public class WaterMaskView extends LinearLayout {

    private final TextView kocNameView;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        // 8dp is converted to pixels, for example 24px at density 3, and applied on all four
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        TextView appName = new TextView(context);
        appName.setText(R.string.app_name);
        appName.setTextColor(Color.WHITE);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The black shadow keeps the white text readable over light parts of the picture.
        appName.setShadowLayer(2, 1, 1, Color.BLACK);
        addView(appName);
        kocNameView = new TextView(context);
        kocNameView.setTextColor(Color.WHITE);
        kocNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        kocNameView.setShadowLayer(2, 1, 1, Color.BLACK);
        addView(kocNameView);
    }

    public void setKocName(String kocName) {
        kocNameView.setText(kocName);
    }
}
