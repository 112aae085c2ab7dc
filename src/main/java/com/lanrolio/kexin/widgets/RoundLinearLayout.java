/*
 * Lays out children like a LinearLayout and hands corner rounding to a RoundViewDelegate. The
 * constructor passes the roundRadius attribute to the delegate, and each layout pass gives it the
 * current size. draw wraps the normal drawing between the delegate's canvasSetLayer call and a
 * canvas restore.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.base.R;

public class RoundLinearLayout extends LinearLayout {

    // 圆角矩形半径
    float radius;

    // 标记宽度和高度
    int width;
    int height;

    private RoundViewDelegate mRoundViewDelegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = new RoundViewDelegate(this, getContext());
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
        // Without the attribute the radius defaults to 100 px. getDimension has already converted
        // any dp value to pixels.
        radius = typedArray.getDimension(R.styleable.RoundLinearLayout_roundRadius, 100f);
        typedArray.recycle();
        mRoundViewDelegate.setRectAdius(radius);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Refreshed on every layout pass, so the delegate always works with the latest size,
        // including after a resize.
        width = getWidth();
        height = getHeight();
        mRoundViewDelegate.roundRectSet(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        mRoundViewDelegate.canvasSetLayer(canvas);
        super.draw(canvas);
        // Pops the canvas state after the view and its children are drawn. canvasSetLayer must
        // have pushed exactly one state for this call to balance.
        canvas.restore();
    }
}
