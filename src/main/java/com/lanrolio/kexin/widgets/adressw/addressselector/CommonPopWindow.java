/*
 * The private constructor does all the setup. It inflates the layout chosen in the Builder and
 * wraps it in a focusable PopupWindow of the Builder's size. It then hands the inflated root to
 * the listener once, before anything is shown. showAsBottom places the popup at the bottom of the
 * anchor's window and, if enabled, dims the host Activity; any dismissal restores full opacity.
 */
package com.lanrolio.kexin.widgets.adressw.addressselector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 从底部弹出的弹窗，由 Builder 配置：布局、大小、背景、是否把后面的界面调暗。
 * 布局加载后交给 ViewClickListener 设置里面的View。
 */
public class CommonPopWindow {

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    private final Context context;
    private final Builder builder;
    private final PopupWindow popupWindow;

    private CommonPopWindow(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
        // Inflated with no parent, so the popup's size comes from the Builder rather than from the
        // layout's root.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(builder.background);
        // Touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Uses the platform's input-method animation, which slides the window up from the bottom.
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Every dismissal, whether by an outside touch or through the popup handed to the
        // listener, undoes the dimming.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        if (builder.listener != null) {
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CommonPopWindow showAsBottom(View anchor) {
        // The anchor only supplies the window to show in; the popup sits at that window's bottom
        // with no offset.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (builder.darkEnable) setBackgroundAlpha(builder.alpha);
        return this;
    }

    private void setBackgroundAlpha(float alpha) {
        // With any other kind of context, no dimming happens.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // The alpha applies to the whole Activity window, so everything behind the popup
            // fades.
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        private int layoutResId;
        private Drawable background;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean darkEnable;
        /**
         * Used only when dimming is enabled.
         */
        private float alpha = 0.7f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 弹出时把后面的界面调暗（透明度见 setBackgroundAlpha）
         */
        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Each call inflates a new popup from the settings collected so far.
         */
        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
