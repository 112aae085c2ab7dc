/*
 * Builds a top bar for web pages by inflating the top_bar_webview layout into this view and
 * binding its left, title and right child views to fields, some of which are inherited from
 * TopBar. All constructors funnel into the three-argument one, which calls init after the
 * superclass constructor, so the fields are bound before any setter can run. setLeftView and
 * setRightView each choose what a side shows: text wins over an image, an image wins over nothing,
 * and with neither the side is hidden.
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
 * webview的活动栏
 */
public class TopBarWebView extends TopBar {
    /**
     * back_finish is the left image and back_step the left text; a call to setLeftView with text
     * or an image leaves only one of them visible.
     */
    public ImageView back_finish;
    public TextView back_step, top_bar_right_text;
    public ImageView top_bar_right_image;

    public TopBarWebView(Context context) {
        this(context, null);
    }

    public TopBarWebView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarWebView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    protected void init() {
        // Inflated with a null parent, so the layout's own root params are dropped; the addView
        // below supplies match_parent width and wrap_content height.
        mRootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .top_bar_webview, null);
        addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // top_bar_main_layout, top_bar_left_layout, top_bar_title_text and top_bar_right_layout
        // are not declared here, so init fills fields that TopBar owns.
        top_bar_main_layout = mRootView.findViewById(R.id.top_bar_main_layout);

        top_bar_left_layout = mRootView.findViewById(R.id.top_bar_left_layout);
        back_finish = mRootView.findViewById(R.id.back_finish);
        back_step = mRootView.findViewById(R.id.back_step);

        top_bar_title_text = mRootView.findViewById(R.id.top_bar_title_text);

        top_bar_right_layout = mRootView.findViewById(R.id.top_bar_right_layout);
        top_bar_right_image = (ImageView) mRootView.findViewById(R.id.top_bar_right_image);
        top_bar_right_text = (TextView) mRootView.findViewById(R.id.top_bar_right_text);
    }

    // 右侧的图像或文字
    public void setRightView(String text, int imageRes) {

        // Any non-null text, including an empty string, shows the text and hides the image, and
        // imageRes is ignored.
        if (text != null) {
            top_bar_right_text.setText(text);
            top_bar_right_text.setVisibility(View.VISIBLE);
            top_bar_right_image.setVisibility(View.GONE);
        } else if (imageRes != 0) {
            top_bar_right_text.setVisibility(View.GONE);
            top_bar_right_image.setImageResource(imageRes);
            top_bar_right_image.setVisibility(View.VISIBLE);
        } else if (imageRes == 0) {
            // With null text and imageRes 0, both views become INVISIBLE rather than GONE, so they
            // still take up their space in the layout.
            top_bar_right_text.setVisibility(View.INVISIBLE);
            top_bar_right_image.setVisibility(View.INVISIBLE);
        }
    }

    // 左侧的图像或文字
    public void setLeftView(String text, int imageRes) {
        if (text != null) {
            back_step.setText(text);
            back_step.setVisibility(View.VISIBLE);
            back_finish.setVisibility(View.GONE);
            // The container is shown again here because the empty case below hides the whole left
            // layout.
            top_bar_left_layout.setVisibility(View.VISIBLE);
        } else if (imageRes != 0) {
            back_step.setVisibility(View.GONE);
            back_finish.setImageResource(imageRes);
            back_finish.setVisibility(View.VISIBLE);
            top_bar_left_layout.setVisibility(View.VISIBLE);
        } else if (imageRes == 0) {
            // Only the container is hidden, so the children keep their last visibility until a
            // later call sets them again.
            top_bar_left_layout.setVisibility(View.INVISIBLE);
        }
    }

    public void setTitleTextColor(int color) {
        top_bar_title_text.setTextColor(color);
    }

}
