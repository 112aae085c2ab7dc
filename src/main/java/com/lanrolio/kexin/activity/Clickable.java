/*
 * ClickableSpan that forwards taps to the given listener and, when isColor is set, paints its text
 * in c_0079f3.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanrolio.kexin.R;

public class Clickable extends ClickableSpan {
    private final View.OnClickListener mListener;
    private boolean isColor;
    private Context context;
    public Clickable(Context context,View.OnClickListener mListener,boolean isColor) {
        this.context=context;
        this.mListener = mListener;
        this.isColor=isColor;
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isColor) { //判断是否需要改变字体颜色
            ds.setColor(context.getResources().getColor(R.color.c_0079f3));
        }
    }
}
