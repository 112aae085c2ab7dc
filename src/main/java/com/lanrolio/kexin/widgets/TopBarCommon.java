/*
 * Inflates the common title-bar layout into itself at construction. It then fills in the TopBar
 * views plus its own back image, left text, right text and right image. setLeftView and
 * setRightView then choose text or image for each side.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.R;

/**
 * 通用标题栏：左边返回图标或文字，中间标题，右边文字或图标。
 */
public class TopBarCommon extends TopBar {
    public ImageView top_bar_back_image;
    private TextView top_bar_left_text;
    public TextView top_bar_right_text;
    private ImageView top_bar_right_image;

    public TopBarCommon(Context context) {
        this(context, null);
    }

    public TopBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors delegate here, so every instance inflates the layout exactly
        // once.
        init();
    }

    @Override
    protected void init() {
        // Inflating against this parent without attaching it lets the layout root's XML size apply
        // before the root is added.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.top_bar_common, this, false);
        addView(mRootView);

        top_bar_main_layout = mRootView.findViewById(R.id.top_bar_main_layout);
        top_bar_left_layout = mRootView.findViewById(R.id.top_bar_left_layout);
        top_bar_back_image = mRootView.findViewById(R.id.top_bar_back_image);
        top_bar_left_text = mRootView.findViewById(R.id.top_bar_left_text);
        top_bar_title_text = mRootView.findViewById(R.id.top_bar_title_text);
        top_bar_right_layout = mRootView.findViewById(R.id.top_bar_right_layout);
        top_bar_right_text = mRootView.findViewById(R.id.top_bar_right_text);
        top_bar_right_image = mRootView.findViewById(R.id.top_bar_right_image);
    }

    // 左侧的文字或图像：有文字显示文字，否则显示图像；都没有时左侧留空（占位）
    public void setLeftView(String text, int imageRes) {
        // Any non-null text, even an empty string, wins over the image.
        if (text != null) {
            top_bar_left_text.setText(text);
            top_bar_left_text.setVisibility(View.VISIBLE);
            top_bar_back_image.setVisibility(View.GONE);
            top_bar_left_layout.setVisibility(View.VISIBLE);
        } else if (imageRes != 0) {
            top_bar_left_text.setVisibility(View.GONE);
            top_bar_back_image.setImageResource(imageRes);
            top_bar_back_image.setVisibility(View.VISIBLE);
            top_bar_left_layout.setVisibility(View.VISIBLE);
        } else {
            // Only the whole left layout is hidden here; its children keep whatever visibility an
            // earlier call gave them.
            top_bar_left_layout.setVisibility(View.INVISIBLE);
        }
    }

    // 右侧的文字或图像，规则同左侧
    public void setRightView(String text, int imageRes) {
        if (text != null) {
            top_bar_right_text.setText(text);
            top_bar_right_text.setVisibility(View.VISIBLE);
            // Unlike the left side, the right layout itself is never hidden.
            top_bar_right_image.setVisibility(View.GONE);
        } else if (imageRes != 0) {
            top_bar_right_text.setVisibility(View.GONE);
            top_bar_right_image.setImageResource(imageRes);
            top_bar_right_image.setVisibility(View.VISIBLE);
        } else {
            top_bar_right_text.setVisibility(View.INVISIBLE);
            // Both children become INVISIBLE rather than GONE, so the right side keeps the size of
            // its children.
            top_bar_right_image.setVisibility(View.INVISIBLE);
        }
    }
}
