// Stand-in for uCrop (not served): the crop screen. It shows the picture under the crop frame;
// "完成" writes the framed part to the output Uri and returns it, "取消" returns nothing.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.TransformImageView;

public class UCropActivity extends Activity {
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int toolbarColor = intent.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.BLACK);
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, toolbarColor));
        float density = getResources().getDisplayMetrics().density;

        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(toolbarColor);
        bar.addView(barText("取消", v -> {
            setResult(RESULT_CANCELED);
            finish();
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        bar.addView(barText("裁剪", null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        bar.addView(barText("完成", v -> crop()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        cropView = new CropImageView(this);
        cropView.setBackgroundColor(Color.BLACK);
        cropView.setTargetAspectRatio(intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO, 0f));
        cropView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
            }

            @Override
            public void onLoadFailure(Exception e) {
                // This returns RESULT_CANCELED with no data, where uCrop's activity returns
                // UCrop.RESULT_ERROR carrying the exception.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        cropView.setImageUri(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
    }

    private TextView barText(String text, android.view.View.OnClickListener click) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        if (click != null) view.setOnClickListener(click);
        return view;
    }

    private void crop() {
        // Always JPEG at quality 90, which are uCrop's defaults; uCrop also reads other values
        // from its options, which this stub does not offer.
        cropView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri));
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                // This returns RESULT_CANCELED with no data, where uCrop's activity returns
                // UCrop.RESULT_ERROR with the Throwable under UCrop.EXTRA_ERROR.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
