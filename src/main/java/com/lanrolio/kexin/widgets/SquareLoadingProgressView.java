/*
 * Draws a gray square outline, traces a red copy of it, and then draws a red check mark that
 * replaces a small gray dot. When the view gets a size, onSizeChanged builds the paths and starts
 * an AnimatorSet that plays two 4000 ms animators one after the other. Each animator's update
 * listener sets a DashPathEffect on its paint whose phase shrinks from the path length to zero,
 * revealing the path, and then calls invalidate. onDraw reads those paints and the startDrawOk
 * flag set by the second animator. Each size change builds new paths and animators and starts the
 * shared AnimatorSet again.
 */
package com.lanrolio.kexin.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class SquareLoadingProgressView extends View {
    private int width = 0;
    private int height = 0;
    private Paint noPaint;
    private Paint mPaint;
    private Path bgPath;
    private Path linePath;
    private Path okPath;
    private Paint chenckPaint;
    private PathMeasure okPathMeasure;
    private PathMeasure linePathMeasure;
    private PathEffect lineEffect;
    private PathEffect checkEffect;
    private Paint smallCirclePaint;
    /**
     * Inset in pixels of the square from every edge of the view; both rectangle paths use it.
     */
    private int allPadding = 10;
    private int mSelectColor;
    private int noSelectColr;
    /**
     * Stroke width in pixels, shared by all four paints.
     */
    private int mStrokeWidth = 5;
    /**
     * Horizontal offset that centres an h-wide box in a wider view, used only to place the check
     * mark: w=300 and h=200 give 50, and the value goes negative when the view is taller than it
     * is wide.
     */
    private int default_two_circle_distance;
    private ValueAnimator animator_draw_link;
    private ValueAnimator animator_draw_ok;
    /**
     * Set to true by the first update of the check animator and never cleared, so from then on
     * onDraw shows the check instead of the dot.
     */
    private boolean startDrawOk = false;
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Used as both the x and the y of the dot's centre, so the dot sits at (width/2, width/2).
     */
    int startSmallXY;
    /**
     * Dot radius, a twelfth of the width by integer division: width 300 gives 150/3 = 50, and then
     * 50/2 = 25.
     */
    float samllradio;

    public SquareLoadingProgressView(Context context) {
        this(context, null);
    }

    public SquareLoadingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLoadingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        default_two_circle_distance = (w - h) / 2;
        int smallRadiusBase = this.width / 2 / 3;
        startSmallXY=this.width/2;
        samllradio=smallRadiusBase/2;
        // The paths must exist before initAnimation, because its listeners read the PathMeasure
        // objects built there.
        initPath();
        initAnimation();
    }

    private void initAnimation() {
        setDrawLineProgress();
        setDrawCeheckAnimation();
        // Chains the two animators so the check starts only after the outline trace ends, about
        // 8000 ms in all.
        animatorSet.play(animator_draw_link).before(animator_draw_ok);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end event does anything: it logs under the view's class name.
                Log.e(SquareLoadingProgressView.this.getClass().getName(), "结束");

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Starts on its own once the view is sized; no public method starts or restarts it.
        animatorSet.start();
    }

    private void setDrawCeheckAnimation() {
        // Runs from 1 to 0 because the value scales the dash phase; setDrawLineProgress shows how
        // the phase reveals the path.
        animator_draw_ok = ValueAnimator.ofFloat(1, 0);
        animator_draw_ok.setDuration(4000);
        animator_draw_ok.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startDrawOk = true;
                float value = (float) animation.getAnimatedValue();
                //取绘制的长度
                checkEffect = new DashPathEffect(new float[]{okPathMeasure.getLength(), okPathMeasure.getLength()}, value * okPathMeasure.getLength());
                chenckPaint.setPathEffect(checkEffect);
                invalidate();
            }
        });
    }

    private void setDrawLineProgress() {
        animator_draw_link = ValueAnimator.ofFloat(1, 0);
        animator_draw_link.setDuration(4000);
        animator_draw_link.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //取绘制的长度
                lineEffect = new DashPathEffect(new float[]{linePathMeasure.getLength(), linePathMeasure.getLength()}, value * linePathMeasure.getLength());
                mPaint.setPathEffect(lineEffect);
                invalidate();
            }
        });
    }

    private void initPath() {
        // Gray background square, drawn at full length under the animated red copy.
        bgPath = new Path();
        bgPath.moveTo(allPadding, allPadding);//此点为多边形的起点
        bgPath.lineTo(width - allPadding, allPadding);
        bgPath.lineTo(width - allPadding, height - allPadding);
        bgPath.lineTo(allPadding, height - allPadding);
        bgPath.lineTo(allPadding, allPadding);


        // Same rectangle as bgPath, traced along the top, right, bottom and left edges, so the red
        // reveal runs clockwise.
        linePath = new Path();
        linePath.moveTo(allPadding, allPadding);//此点为多边形的起点
        linePath.lineTo(width - allPadding, allPadding);
        linePath.lineTo(width - allPadding, height - allPadding);
        linePath.lineTo(allPadding, height - allPadding);
        linePath.lineTo(allPadding, allPadding);
        // With forceClosed false the length is the four edges as drawn, 2*(w-20)+2*(h-20) for the
        // default padding.
        linePathMeasure = new PathMeasure(linePath, false);

        okPath = new Path();
        // Check mark in two strokes, using integer division on height: with h=200 and an offset of
        // 50 it runs from (125,100) down to (150,120), then up to (182,80).
        okPath.moveTo((height / 8) * 3 + default_two_circle_distance, height / 2);//此点为多边形的起点
        okPath.lineTo(default_two_circle_distance + height / 2, height / 5 * 3);
        okPath.lineTo(default_two_circle_distance + height / 3 * 2, height / 5 * 2);
        // With forceClosed true, the measured length also counts a closing segment back to the
        // start.
        okPathMeasure = new PathMeasure(okPath, true);
    }

    private void initPaint() {
        // Four paints: a gray stroke for the background square, a gray fill for the dot, and red
        // strokes for the traced outline and the check; the two red ones get their dash effects
        // from the animators.
        noPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        noPaint.setAntiAlias(true);
        noPaint.setStrokeCap(Paint.Cap.ROUND);
        noPaint.setStrokeJoin(Paint.Join.ROUND);
        noPaint.setColor(Color.GRAY);
        noPaint.setStrokeWidth(mStrokeWidth);
        noPaint.setStyle(Paint.Style.STROKE);

        smallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallCirclePaint.setAntiAlias(true);
        smallCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        smallCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        smallCirclePaint.setColor(Color.GRAY);
        smallCirclePaint.setStrokeWidth(mStrokeWidth);
        smallCirclePaint.setStyle(Paint.Style.FILL);


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        chenckPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chenckPaint.setAntiAlias(true);
        chenckPaint.setStrokeCap(Paint.Cap.ROUND);
        chenckPaint.setStrokeJoin(Paint.Join.ROUND);
        chenckPaint.setColor(Color.RED);
        chenckPaint.setStrokeWidth(mStrokeWidth);
        chenckPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background goes first so the red traced line paints over it.
        canvas.drawPath(bgPath, noPaint);

        canvas.drawPath(linePath, mPaint);
        // The gray dot shows until the check animator's first frame, and then the check replaces
        // it.
        if (startDrawOk) {
            canvas.drawPath(okPath, chenckPaint);
        } else {
            canvas.drawCircle(startSmallXY, startSmallXY, samllradio, smallCirclePaint);
        }
    }


}
