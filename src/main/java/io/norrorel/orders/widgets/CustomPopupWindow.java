/*
 * Builds a popup offering two payment rows wired to one caller-supplied click listener;
 * createPayPopup must run before the popup is shown, since the content view is set only there.
 */
package io.norrorel.orders.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import io.norrorel.orders.R;

public class CustomPopupWindow extends PopupWindow {

    public void createPayPopup(Context context, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_topay, null);
        View poptopay_lin_wechat = view.findViewById(R.id.poptopay_lin_wechat);
        View poptopay_lin_ali = view.findViewById(R.id.poptopay_lin_ali);

        // Both rows share one listener, so it must tell them apart by the clicked view's id.
        poptopay_lin_wechat.setOnClickListener(listener);
        poptopay_lin_ali.setOnClickListener(listener);

        // 设置弹窗的View
        this.setContentView(view);
        // Clipping keeps the popup inside the screen, and ADJUST_RESIZE lets it resize when the
        // soft keyboard opens.
        this.setClippingEnabled(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.bottomIntoPopupAnim);
    }

    public void createOrderPopup(Context context, View.OnClickListener listener) {

    }
}
