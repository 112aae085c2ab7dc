// Stand-in for uCrop (not served): TransformImageView loads a picture from a Uri, shows it through
// a matrix the user can move and zoom, and tells a listener about loading and scaling.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    protected final Matrix imageMatrix = new Matrix();
    protected Bitmap bitmap;
    protected Uri outputUri;
    protected TransformImageListener listener;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        /**
         * Never called in this stub, which applies no rotation, unlike uCrop's view.
         */
        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /** Loads the picture (scaled down so its long side is at most 2048 px); the crop goes to outputUri. */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        this.outputUri = outputUri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 2048) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) throw new IllegalArgumentException("not a picture: " + imageUri);
        } catch (Exception e) {
            if (listener != null) listener.onLoadFailure(e);
            return;
        }
        setImageBitmap(bitmap);
        fitImage();
        if (listener != null) listener.onLoadComplete();
    }

    /** Places the picture in the view; CropImageView fits it to its crop frame. */
    protected void fitImage() {
        setImageMatrix(imageMatrix);
    }

    protected float getCurrentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    protected void postScale(float factor, float px, float py) {
        imageMatrix.postScale(factor, factor, px, py);
        setImageMatrix(imageMatrix);
        if (listener != null) listener.onScale(getCurrentScale());
    }

    protected void postTranslate(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
