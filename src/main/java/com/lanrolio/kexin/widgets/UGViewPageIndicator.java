/*
 * Draws one indicator per page of a ViewPager in a row, as bitmaps when both focus and normal
 * bitmaps are set, or otherwise as filled circles coloured by the focus and normal colours. It is
 * configured through the IUltraIndicatorBuilder setters, each returning this so calls can be
 * chained. setViewPager registers the view as a page-change listener, and the page callbacks
 * record the scroll state and trigger redraws. onMeasure and onDraw take their sizes from the same
 * getItemWidth and getItemHeight helpers, so a wrap_content size matches what is drawn.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * 轮播中点 --当有了图片和默认颜色后，画布就会优先选择图片资源
 */
public class UGViewPageIndicator extends View implements
        ViewPager.OnPageChangeListener, IUltraIndicatorBuilder {

    /**
     * Measured in dp; init converts it to pixels in defaultRadius.
     */
    private static final int DEFAULT_RADIUS = 3;

    private Bitmap normalBitmap;
    private Bitmap focusBitmap;
    private ViewPager viewPager;
    private int normalColor;
    private int focusColor;
    private Paint paintStroke;
    private Paint paintFill;
    /**
     * Gap in pixels between neighbouring indicators. onMeasure adds it count − 1 times.
     */
    private int indicatorPadding;
    float defaultRadius;
    float pageOffset;
    private int scrollState;
    /**
     * A value of 0 means "not set", and defaultRadius is used instead.
     */
    private int radius;


    public UGViewPageIndicator(Context context) {
        super(context);
        init();
    }

  /*
   * @desp  当设置自定义属性后会进入到这个构造函数
   *
   * */
    public UGViewPageIndicator(Context context, AttributeSet attrs)  {
        super(context, attrs);
        init();
    }

    public UGViewPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFill.setStyle(Paint.Style.FILL);
        //未设置半径时使用的默认半径（dp）
        defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS, getResources().getDisplayMetrics());
    }

    /**
     * Until this is called, getAdapterCount returns 0 and onDraw draws nothing.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    //测量自身的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only AT_MOST (wrap_content) specs are rewritten; EXACTLY and UNSPECIFIED specs pass
        // through unchanged.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Under AT_MOST, the width comes from the bitmaps, or from the circle diameter in circle
        // mode. Example: focus width 20, normal width 10, 3 pages,
        // padding 8 gives 20 + 10*2 + 8*2 = 56 px.
        widthMeasureSpec = widthMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(getAdapterCount() == 0 ? 0 : (isDrawResIndicator() ? focusBitmap.getWidth() +
                normalBitmap.getWidth() * (getAdapterCount() - 1) : (int) Math.ceil(getItemWidth(0) * getAdapterCount())) + indicatorPadding * (getAdapterCount() - 1), MeasureSpec.EXACTLY) : widthMeasureSpec;
        // The height becomes exact: the taller bitmap, or the diameter in circle mode.
        heightMeasureSpec = heightMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec((int) getItemHeight(), MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getAdapterCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    /*
     * @desp 将渲染的视图添加到画布上
     *
     * */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a pager or an adapter there is nothing to count, so nothing is drawn.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Horizontal position of the left edge of the current indicator, advanced after each item.
        float currentX = 0;
        //根据适配器的数量画出导航点
        for (int i = 0; i < count; i++) {
            float currentWidth = getItemWidth(i);
            if (isDrawResIndicator()) {
                // Bitmaps are drawn with their top at y 0, so a shorter bitmap sits at the top of
                // the measured height.
                canvas.drawBitmap(i == viewPager.getCurrentItem() ? focusBitmap : normalBitmap, currentX, 0, paintFill);
            } else {
                // The check reads the alpha left by the previous setColor call, which starts from
                // the opaque default of a new Paint.
                if (paintFill.getAlpha() > 0) {
                    paintFill.setColor(i == viewPager.getCurrentItem() ? focusColor : normalColor);
                    float r = currentWidth / 2;
                    // The circle touches the top edge and fills its slot. For example, a 3 dp
                    // default radius at density 2 gives r = 6, a centre at (currentX + 6, 6) and a
                    // slot 12 px wide.
                    canvas.drawCircle(currentX + r, r, r, paintFill);
                }
            }
            // With 12 px items and 8 px padding, the items start at x = 0, 20, 40 and so on.
            currentX += currentWidth + indicatorPadding;
        }
    }

    /**
     * Both bitmaps are required; if only one is set, drawing falls back to circles.
     */
    private boolean isDrawResIndicator() {
        return focusBitmap != null && normalBitmap != null;
    }

    /**
     * In bitmap mode the current page's width can differ from the others; in circle mode every
     * item has the same width, which is why onMeasure multiplies the width of item 0 by the count.
     */
    private float getItemWidth(int index) {
        if (isDrawResIndicator()) {
            return (index == viewPager.getCurrentItem() ? focusBitmap : normalBitmap).getWidth();
        } else {
            return 2 * (radius == 0 ? defaultRadius : radius);
        }
    }

    private float getItemHeight() {
        if (isDrawResIndicator()) {
            return Math.max(focusBitmap.getHeight(), normalBitmap.getHeight());
        } else {
            return 2 * (radius == 0 ? defaultRadius : radius);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pageOffset = positionOffset;
        // Redrawing on every scroll frame lets the focused dot follow getCurrentItem as it
        // changes.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While a scroll is in progress onPageScrolled already redraws each frame, so a selection
        // forces a redraw only in the idle state.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Read by onPageSelected to decide whether a redraw is needed.
        scrollState = state;
    }


    @Override
    public void build() {

    }

    @Override
    public IUltraIndicatorBuilder setRadius(int size) {
        // The size is used directly as a pixel radius, unlike DEFAULT_RADIUS, which is converted
        // from dp; passing 0 brings back the default.
        radius = size;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setIndicatorPadding(int padding) {
        indicatorPadding = padding;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int color) {
        focusColor = color;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setStrokeColor(int color) {
        paintStroke.setColor(color);
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setStrokeWidth(int width) {
        paintStroke.setStrokeWidth(width);
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusResId(int id) {
        // If decodeResource returns null, the field becomes null and drawing falls back to
        // circles; if it throws, the exception is printed and the previous bitmap is kept.
        try {
            focusBitmap = BitmapFactory.decodeResource(getResources(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalResId(int id) {
        try {
            normalBitmap = BitmapFactory.decodeResource(getResources(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusIcon(Bitmap bitmap) {
        // Passing null here switches drawing back to circle mode.
        focusBitmap = bitmap;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalIcon(Bitmap bitmap) {
        normalBitmap = bitmap;
        return this;
    }
}
