// Stand-in for uCrop (not served): CropImageView shows a crop frame of the target aspect ratio
// over the picture, keeps the frame covered while the user drags or pinches the picture, and
// writes the part of the picture inside the frame to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private float targetAspectRatio;
    private final RectF frame = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // No scale limit applies beyond keeping the frame covered, unlike uCrop, which
                // caps zoom at a maximum scale.
                postScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                postTranslate(-dx, -dy);
                keepFrameCovered();
                return true;
            }
        });
    }

    /** Width / height of the frame; 0 takes the picture's own ratio. */
    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        fitImage();
    }

    private float ratio() {
        if (targetAspectRatio > 0) return targetAspectRatio;
        return bitmap != null ? (float) bitmap.getWidth() / bitmap.getHeight() : 1f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** The frame is the largest rectangle of the ratio inside the view less a margin, centred; the picture covers it. */
    @Override
    protected void fitImage() {
        if (bitmap == null || getWidth() == 0) return;
        float margin = 16 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * margin, h = getHeight() - 2 * margin;
        if (w / h > ratio()) w = h * ratio(); else h = w / ratio();
        frame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float scale = Math.max(w / bitmap.getWidth(), h / bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        super.fitImage();
        invalidate();
    }

    /**
     * This snaps the picture back at once during the gesture; uCrop lets the picture leave the
     * frame and animates it back after the finger lifts.
     */
    private void keepFrameCovered() {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(shown);
        float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
        if (grow > 1f) {
            imageMatrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
        }
        float dx = shown.left > frame.left ? frame.left - shown.left : shown.right < frame.right ? frame.right - shown.right : 0;
        float dy = shown.top > frame.top ? frame.top - shown.top : shown.bottom < frame.bottom ? frame.bottom - shown.bottom : 0;
        postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(frame, border);
    }

    /** The part of the picture inside the frame, in picture pixels (the centred ratio when not laid out). */
    private Rect cropRect() {
        RectF r;
        if (frame.isEmpty()) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (w / h > ratio()) w = h * ratio(); else h = w / ratio();
            r = new RectF((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        } else {
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            r = new RectF(frame);
            inverse.mapRect(r);
        }
        Rect rect = new Rect();
        r.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /**
     * Decoding, cropping and writing run on the calling thread (the main thread from
     * UCropActivity), and only the callbacks are posted; uCrop does this work in a background
     * task.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null || outputUri == null) throw new IllegalStateException("no picture loaded");
            Rect rect = cropRect();
            Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            try (OutputStream out = "file".equals(outputUri.getScheme()) ? new FileOutputStream(outputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(outputUri)) {
                cropped.compress(format, quality, out);
            }
            MAIN.post(() -> callback.onBitmapCropped(outputUri, rect.left, rect.top, rect.width(), rect.height()));
        } catch (Exception e) {
            MAIN.post(() -> callback.onCropFailure(e));
        }
    }
}
