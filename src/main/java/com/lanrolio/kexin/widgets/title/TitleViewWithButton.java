/*
 * Custom title bar that inflates a layout into itself, with a back button, a title text and an
 * image button on the right. The constructors inflate the layout and look up the three child
 * views, then initView applies the XML attributes. Those attributes set the title resource, the
 * text colour (white by default), whether each button is shown (shown unless set false) and the
 * right button's image. initView also installs a default back action that finishes the hosting
 * Activity. The setters return this so callers can chain them after construction to override those
 * defaults.
 */
package com.lanrolio.kexin.widgets.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.base.R;
import com.lanrolio.kexin.utils.UIUtils;

import org.jetbrains.annotations.NotNull;

public class TitleViewWithButton extends RelativeLayout implements BaseTitleView {

    private View backBtn;
    private AppCompatTextView titleView;
    private ImageView rightBtn;

    public TitleViewWithButton(Context context) {
        this(context, null);
    }

    public TitleViewWithButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewWithButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout's children directly to this view, so the
        // returned view is this and the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.titleview_button, this);
        backBtn = view.findViewById(R.id.titleView_back);
        titleView = view.findViewById(R.id.titleView_title);
        rightBtn = view.findViewById(R.id.titleView_button);

        // Must run after the lookups, since initView writes to all three child views.
        initView(context, attrs);
    }


    @Override
    public @NonNull
    TitleViewWithButton showBackBtn(boolean visibility) {
        this.backBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    @NotNull
    @Override
    public BaseTitleView setBackClickListener(@NotNull View.OnClickListener listener) {
        backBtn.setOnClickListener(listener);
        return this;
    }

    @Override
    public @NonNull
    TitleViewWithButton setTitle(int title) {
        // Takes a string resource id, unlike the String overload below.
        titleView.setText(title);
        return this;
    }

    @Override
    public @NonNull
    TitleViewWithButton setTitle(@NonNull String title) {
        titleView.setText(title);
        return this;
    }

    @Override
    public @NonNull
    TitleViewWithButton setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleViewWithButton showRightBtn(boolean visible) {
        rightBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleViewWithButton showRightBtnDrawable(@DrawableRes int resId) {
        rightBtn.setImageResource(resId);
        return this;
    }

    public TitleViewWithButton setRightBtnClickListener(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
        return this;
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleViewWithButton);

        // A resource id of 0 means the attribute was not set, so the title text from the layout is
        // kept.
        int title = typedArray.getResourceId(R.styleable.TitleViewWithButton_title, 0);
        if (title != 0) {
            titleView.setText(title);
        }
        titleView.setTextColor(typedArray.getColor(R.styleable.TitleViewWithButton_textColor, UIUtils.getColor(R.color.white)));

        if (!typedArray.getBoolean(R.styleable.TitleViewWithButton_showBack, true)) {
            backBtn.setVisibility(GONE);
        }

        if (!typedArray.getBoolean(R.styleable.TitleViewWithButton_showRightButton, true)) {
            rightBtn.setVisibility(GONE);
        }

        int rightButtonDrawable = typedArray.getResourceId(R.styleable.TitleViewWithButton_rightButtonDrawable, 0);
        if (rightButtonDrawable != 0) {
            rightBtn.setImageResource(rightButtonDrawable);
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        // By default the back button closes the hosting activity
        backBtn.setOnClickListener(v -> ((Activity) getContext()).finish());
    }
}
