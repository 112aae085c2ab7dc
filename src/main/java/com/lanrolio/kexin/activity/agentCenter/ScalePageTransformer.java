/*
 * Page transformer that shrinks ViewPager pages as they move away from the center, down to 90% at
 * one page's distance. Height always scales, and width scales only when isFill is true.
 */
package com.lanrolio.kexin.activity.agentCenter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.90f;
    private boolean isFill = false;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {  //[-Infinity,-1)
            //这个页面在屏幕的左边
            position = -1;
        } else if (position > 1) { //(1,+Infinity]
            //在屏幕的右边
            position = 1;
        }
        //计算缩放值[0.9,1]
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        // Position is clamped to [-1, 1], and tempScale is 1 minus its absolute value. So position
        // 0.5 gives tempScale 0.5 and scale 0.9 + 0.5 × 0.1 = 0.95, while a centered page stays at
        // 1.0.
        float scaleValue = MIN_SCALE + tempScale * slope;
        if (isFill) {
            page.setScaleX(scaleValue);
        }
        page.setScaleY(scaleValue);
    }
}
