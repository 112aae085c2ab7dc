/*
 * Draws a horizontal row of evenly spaced filled dots as a divider. init reads the dot radius and
 * spacing from dimension resources, onMeasure fixes the height to the dp_10 dimension, and onDraw
 * steps across the measured width, placing one circle per step on the vertical centre line. The
 * dot colour is read once when the view is created, and no method changes it.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.base.R;
import com.lanrolio.kexin.utils.UIUtils;

public class PointDividerView extends View {
    private Context mContext;
    private Paint mPaint;
    private float radius;
    private float dividerWidth;
    private int mColor = UIUtils.getColor(R.color.c_f7f7f7);
    public PointDividerView(Context context) {
        super(context);
        init(context, null);
    }

    public PointDividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PointDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height ignores heightMeasureSpec, so a layout_height given for this view does not
        // change its measured height.
        setMeasuredDimension(widthMeasureSpec, (int) mContext.getResources().getDimension(R.dimen.dp_10));
    }

    protected void init(Context context, @Nullable  AttributeSet attrs){
        mContext = context;
        mPaint = new Paint();
        radius = mContext.getResources().getDimension(R.dimen.dp_size_1_5);
        dividerWidth = mContext.getResources().getDimension(R.dimen.dp_8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);

        // Integer division, so an odd height such as 21 puts the centre at 10.
        int centerY = getMeasuredHeight()/2;
        int width = getMeasuredWidth();
        // Starting at radius makes the first dot touch the left edge instead of being cut in half.
        // Centres then advance by dividerWidth, which is the centre-to-centre spacing rather than
        // the gap. With radius 1.5, spacing 8 and width 40, dots land at 1.5, 9.5, 17.5, 25.5 and
        // 33.5. Only the centre is tested, so a final dot may extend past the right edge.
        float centerX = radius;
        while ( centerX < width){
            canvas.drawCircle(centerX,centerY,radius,mPaint);
            centerX += dividerWidth;
        }

    }
}
