/*
 * TextView that draws its own rounded background, made of per-corner radii, a stroke and a fill
 * that is either one color or a left-to-right two-color gradient. The two-argument constructor
 * reads these values from the RadiuTextView XML attributes, and the setters change them later.
 * Each change and each layout pass rebuilds the background through setBgSelector, which fills the
 * single shared GradientDrawable and wraps it in a StateListDrawable.
 */
package com.lanrolio.kexin.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.base.R;
import com.lanrolio.kexin.utils.ScreenUtils;

/**
 * Function:  TextView不支持背景设置圆角，所编写此控件
 */

@SuppressLint("AppCompatCustomView")
public class RadiuTextView extends TextView {

    private static final String TAG = RadiuTextView.class.getSimpleName();
    /**
     * Reused on every rebuild, because setDrawable changes this one instance instead of creating a
     * new one.
     */
    private GradientDrawable gd_background = new GradientDrawable();

    /**
     * Shorthand for all four corners; when above 0 it overwrites the per-corner radii.
     */
    private int radiu = 0;
    private int radiu_top_left = 0;
    private int radiu_top_right = 0;
    private int radiu_bottom_left = 0;
    private int radiu_bottom_right = 0;

    private int strokeWidth;
    private int strokeColor;
    private int backgroundColor;
    private boolean isGradients = false;
    private int startColor;
    private int endColor;


    public RadiuTextView(Context context) {
        super(context);
    }

    @SuppressLint("ResourceAsColor")
    public RadiuTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the styleable attributes, and XML dimensions arrive here as
        // pixel sizes from getDimensionPixelSize.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiuTextView);
        backgroundColor = a.getColor(R.styleable.RadiuTextView_rt_backgroundColor, Color.TRANSPARENT);
        radiu = a.getDimensionPixelSize(R.styleable.RadiuTextView_radiu, 0);
        radiu_top_left = a.getDimensionPixelSize(R.styleable.RadiuTextView_radiu_top_left, 0);
        radiu_top_right = a.getDimensionPixelSize(R.styleable.RadiuTextView_radiu_top_right, 0);
        radiu_bottom_left = a.getDimensionPixelSize(R.styleable.RadiuTextView_radiu_bottom_left, 0);
        radiu_bottom_right = a.getDimensionPixelSize(R.styleable.RadiuTextView_radiu_bottom_right, 0);
        // The uniform radius wins over the per-corner ones: radiu of 10px with radiu_top_left of
        // 4px gives 10px on all four corners.
        if (radiu > 0) {
            radiu_top_left = radiu;
            radiu_top_right = radiu;
            radiu_bottom_left = radiu;
            radiu_bottom_right = radiu;
        }
        isGradients = a.getBoolean(R.styleable.RadiuTextView_isGradients, false);
        if (isGradients) {
            // A missing gradient color falls back to the background color, so setting only
            // startColor fades from it to backgroundColor.
            startColor = a.getColor(R.styleable.RadiuTextView_startColor, backgroundColor);
            endColor = a.getColor(R.styleable.RadiuTextView_endColor, backgroundColor);
        }
        strokeWidth = a.getDimensionPixelSize(R.styleable.RadiuTextView_rt_strokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RadiuTextView_rt_strokeColor, Color.WHITE);
        a.recycle();
    }

    public RadiuTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RadiuTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * Builds the fill from the current fields: a LEFT_RIGHT gradient from startColor to endColor
     * when isGradients is set, otherwise the solid backgroundColor. The corner array holds an x
     * and a y radius per corner, in the order top-left, top-right, bottom-right, bottom-left, so
     * each field is written twice.
     */
    private void setDrawable(GradientDrawable gd) {
        if (isGradients) {
            gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gd.setColors(new int[]{startColor, endColor});
        } else {
            gd.setColor(backgroundColor);
        }

        gd.setCornerRadii(new float[]{
                radiu_top_left * 1.0f, radiu_top_left * 1.0f,
                radiu_top_right * 1.0f, radiu_top_right * 1.0f,
                radiu_bottom_right * 1.0f, radiu_bottom_right * 1.0f,
                radiu_bottom_left * 1.0f, radiu_bottom_left * 1.0f
        });
        gd.setStroke(strokeWidth,strokeColor);
    }



    /**
     * The drawable is registered only for the not-pressed state, through the negative
     * state_pressed entry. setBackground is used from API 16, and setBackgroundDrawable on older
     * versions.
     */
    public void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();

        setDrawable(gd_background);
        bg.addState(new int[]{-android.R.attr.state_pressed},
                gd_background);

        if (Build.VERSION.SDK_INT >= 16) {
            this.setBackground(bg);
        } else {
            this.setBackgroundDrawable(bg);
        }
    }

    /**
     *  在布局的时候调用，刷新背景
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilding here applies the XML attributes at the first layout, and again on every later
        // layout pass.
        setBgSelector();
    }

    /**
     * 设置外边框的弧度
     * @param radiu 弧度
     */
    public void setRadiu(int radiu) {
        // The argument goes through ScreenUtils.dp2px before use. A result of 0 or less is stored
        // in radiu but leaves the four corner radii as they were.
        this.radiu = ScreenUtils.dp2px(getContext(),radiu);
        if (this.radiu > 0) {
            radiu_top_left = this.radiu;
            radiu_top_right = this.radiu;
            radiu_bottom_left = this.radiu;
            radiu_bottom_right = this.radiu;
        }
        setBgSelector();
    }

    /**
     * 设置边框的宽度
     * @param width 边框宽度
     */
    public void setStrokeWidth(int width){

       // Converted with ScreenUtils.dp2px like setRadiu, so getStrokeWidth returns the converted
       // value and not the argument.
       this.strokeWidth = ScreenUtils.dp2px(getContext(),width);
        setBgSelector();
    }

    /**
     * 设置边框颜色
     * @param strokeColor
     */
    public void setStrokeColor(int strokeColor){

        // Colors are stored as given, with no conversion, and each setter rebuilds the background
        // at once instead of waiting for the next layout.
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /**
     * 设置背景颜色
     * @param backgroundColor
     */
    public void setRtBackground(int backgroundColor) {

        this.backgroundColor = backgroundColor;
        setBgSelector();
    }


    public int getStrokeWidth(){

        return strokeWidth;
    }

    public int getStrokeColor(){

        return strokeColor;
    }
}
