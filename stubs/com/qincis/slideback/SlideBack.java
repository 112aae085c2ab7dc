// Stand-in for SlideBack (not served): a swipe to the right that starts at the left edge of the
// screen and runs over a third of its width goes back, like the back key. Taps and other touches
// reach the activity's views unchanged.
package com.qincis.slideback;

import android.app.Activity;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.MotionEvent;
import android.view.Window;

public class SlideBack {

    public static SlideBack create() {
        return new SlideBack();
    }

    public void attachToActivity(final Activity activity) {
        final Window window = activity.getWindow();
        final float edge = 20 * activity.getResources().getDisplayMetrics().density;
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            private float downX = -1, downY;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX() <= edge ? event.getX() : -1;
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0) {
                    float dx = event.getX() - downX, dy = Math.abs(event.getY() - downY);
                    downX = -1;
                    if (dx > window.getDecorView().getWidth() / 3f && dx > dy) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        activity.onBackPressed();
                        return true;
                    }
                }
                return super.dispatchTouchEvent(event);
            }
        });
    }
}
