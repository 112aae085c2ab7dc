/*
 * Builds a settings row by inflating the setting_item layout into itself and keeping references to
 * its left title, right title, subtitle, badge text and switch button. When the view is created
 * from XML, init reads the SettingItemLayout attributes to set texts, colours, the right text size
 * and icons, and to show or hide the badge, subtitle and switch. A view created in code skips that
 * step and keeps whatever the inflated layout defines. The public setters later change single
 * children. The colour fields are read only during init, so the colour setters act on the views
 * directly.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.R;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.utils.UIUtils;

public class SettingItemLayout extends LinearLayout {

    private static final int TAB_VIEW_TEXT_SIZE_SP = 13;
    private TextView titleLeft;
    private TextView titleRight;


    /**
     * These are the starting colours. init replaces them only when attributes are present.
     */
    private int leftTitleColor = UIUtils.getColor(R.color.c_111111);
    private int subTitleColor = UIUtils.getColor(R.color.c_111111);

    private int rightTitleColor = UIUtils.getColor(R.color.c_111111);
    private AppCompatTextView subTitle;

    /**
     * Exposes the inflated switch so callers can work with it directly.
     */
    public SwitchImageButton getSwitchImageButton() {
        return switchImageButton;
    }

    private RadiuTextView assessTitle;
    private SwitchImageButton switchImageButton;

    public SettingItemLayout(Context context) {
        super(context);
        init(context,null);
    }

    public SettingItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        // Attaches the layout's children to this view. The findViewById calls below depend on this
        // having run first.
        LayoutInflater.from(context).inflate(R.layout.setting_item,this);

        titleLeft = (TextView) findViewById(R.id.tv_left);
        titleRight = (TextView) findViewById(R.id.tv_right);
        assessTitle = findViewById(R.id.tv_assess);
        subTitle = findViewById(R.id.tv_sub_title);
        switchImageButton = findViewById(R.id.switch_button);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        // Converts 13 sp to pixels with the screen's font scaling, giving 26 px when the scaled
        // density is 2. The value is used only when right_title_size is absent.
        final float defTvSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP, metrics);
        if (attrs != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
            String leftTitleStr = typedArray.getString(R.styleable.SettingItemLayout_titleLeft);
            String rightTitleStr = typedArray.getString(R.styleable.SettingItemLayout_titleRight);
            String subTitleStr = typedArray.getString(R.styleable.SettingItemLayout_subTitle);
            float rightSize = typedArray.getDimension(R.styleable.SettingItemLayout_right_title_size,defTvSize);
            // Uses the PX unit because getDimension already returns pixels; passing the value as
            // sp would scale it a second time.
            titleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);

            leftTitleColor = typedArray.getColor(R.styleable.SettingItemLayout_left_title_color, UIUtils.getColor(R.color.c_111111));
            subTitleColor = typedArray.getColor(R.styleable.SettingItemLayout_sub_title_color, UIUtils.getColor(R.color.c_111111));
            rightTitleColor = typedArray.getColor(R.styleable.SettingItemLayout_right_title_color, UIUtils.getColor(R.color.c_111111));
            Drawable rightDrawable = typedArray.getDrawable(R.styleable.SettingItemLayout_rightIcon);
            if(rightDrawable != null){
                // This call passes rightIcon into the third argument, which is the right slot, so
                // the icon appears after the right title's text.
                setTitleRightDrawable(null, null, rightDrawable, null);
            }
            Drawable leftDrawable = typedArray.getDrawable(R.styleable.SettingItemLayout_leftIcon);
            if (leftDrawable != null){
                // leftIcon fills the first, left slot, so it appears before the left title's text.
                setTitleLeftDrawable(leftDrawable, null, null, null);
            }
            String asesTitle = typedArray.getString(R.styleable.SettingItemLayout_asses_title);
            // The badge appears only for a non-empty asses_title. Its text and outline share one
            // colour, which is blue by default.
            if (asesTitle != null && !asesTitle.isEmpty()){
                int asessColor = typedArray.getColor(R.styleable.SettingItemLayout_asses_color, UIUtils.getColor(R.color.color_blue_3a9efb));
                assessTitle.setText(asesTitle);
                assessTitle.setTextColor(asessColor);
                assessTitle.setStrokeColor(asessColor);
                assessTitle.setVisibility(VISIBLE);
            }else {
                assessTitle.setVisibility(GONE);
            }

            titleLeft.setTextColor(leftTitleColor);
            titleRight.setTextColor(rightTitleColor);
            subTitle.setTextColor(subTitleColor);
            boolean isShowSwitch = typedArray.getBoolean(R.styleable.SettingItemLayout_is_show_switch, false);
            switchImageButton.setVisibility(isShowSwitch ? VISIBLE : GONE);
            // A missing title becomes an empty string, which clears any text set in the inflated
            // layout.
            titleLeft.setText(leftTitleStr == null ? "" : leftTitleStr);
            titleRight.setText(rightTitleStr == null ? "" : rightTitleStr);
            // An empty or missing subtitle is set to GONE, so it takes no space in the row.
            if (TextUtils.isEmpty(subTitleStr)){
                subTitle.setVisibility(GONE);
            }else {
                subTitle.setVisibility(VISIBLE);
                subTitle.setText(subTitleStr);
            }

            // Recycled only after every attribute has been read; reading from the array after this
            // point is not allowed.
            typedArray.recycle();
        }


    }

    public void setTitleLeft(int resId){
        // Resolves the string through UIUtils. Unlike the String overload, this sets even an empty
        // string.
        titleLeft.setText(UIUtils.getString(resId));
    }

    public void setTitleSubTitle(int resId){
        // Sets the text only. A subtitle hidden during init stays hidden, unlike with setSubTitle.
        subTitle.setText(UIUtils.getString(resId));
    }

    public void setTitleRight(int resId){
        titleRight.setText(UIUtils.getString(resId));
    }

    /**
     * Takes a colour resource id, not a colour value. The other colour setters follow the same
     * rule.
     */
    public void setTitleLeftColor(int resColor){titleLeft.setTextColor(UIUtils.getColor(resColor));};

    public void setSubTitleGravity(int gravity){subTitle.setGravity(gravity);};

    public void setSubTitletColor(int resColor){subTitle.setTextColor(UIUtils.getColor(resColor));}

    public void setTitleRightColor(int resColor){titleRight.setTextColor(UIUtils.getColor(resColor));};

    public void setLeftTypeface(Typeface typeface){
        titleLeft.setTypeface(typeface);
    }

    public void setTitleLeft(String str){
        // Null or empty input keeps the current text, so this overload cannot clear the title.
        if (!TextUtils.isEmpty(str)){
            titleLeft.setText(str);
        }
    }
    public void setTitleRight(String str){
        if (!TextUtils.isEmpty(str)){
            titleRight.setText(str);
        }
    }

    public void setTitleRight(SpannableStringBuilder str){
        // No emptiness check, so empty text and spans are applied as given.
        titleRight.setText(str);
    }
    public String getTitleRight(){return titleRight.getText().toString();}
    public void setSubTitle(String str){
        if (!TextUtils.isEmpty(str)){
            // Makes the subtitle visible when text is given. Empty input changes nothing and never
            // hides it.
            subTitle.setText(str);
            subTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the CharSequence with any spans kept, whereas getSubTitle flattens the text to a
     * String.
     */
    public CharSequence getSubTime(){return subTitle.getText();}

    public String getSubTitle(){return subTitle.getText().toString();}







    /*
     * 设置右边图标
     */
    public void setTitleRightDrawable(Drawable topDrawable){
        setTitleRightDrawable(topDrawable, null);
    }
    /*
     * 设置右边图标
     */
    public void setTitleRightDrawable(Drawable topDrawable, Drawable leftDrawable){
        setTitleRightDrawable(topDrawable, leftDrawable, null);
    }
    /*
     * 设置右边图标
     */
    public void setTitleRightDrawable(Drawable topDrawable, Drawable leftDrawable, Drawable rightDrawable){
        setTitleRightDrawable(topDrawable, leftDrawable, rightDrawable, null);
    }
    /*
     * 设置右边图标
     */
    public void setTitleRightDrawable(Drawable topDrawable, Drawable leftDrawable, Drawable rightDrawable, Drawable bottomDrawable){
        // The four arguments fill the left, top, right and bottom slots in that order, whatever
        // the parameter names say. Each shorter overload passes null for the trailing slots it
        // omits.
        titleRight.setCompoundDrawablesWithIntrinsicBounds(topDrawable, leftDrawable, rightDrawable, bottomDrawable);
    }

    /*
     * 设置左边图标
     */
    public void setTitleLeftDrawable(Drawable topDrawable, Drawable leftDrawable, Drawable rightDrawable, Drawable bottomDrawable){
        titleLeft.setCompoundDrawablesWithIntrinsicBounds(topDrawable, leftDrawable, rightDrawable, bottomDrawable);
    }

    public void setTitleLeftSize(int size){
        // setTextSize with a plain number uses sp, so these sizes follow the user's font scale,
        // unlike the pixel size read in init.
        titleLeft.setTextSize(size);
    }

    public void setTitleRightSize(int size){
        titleRight.setTextSize(size);
    }

    public void setSubTitleSize(int size){
        subTitle.setTextSize(size);
    }



}
