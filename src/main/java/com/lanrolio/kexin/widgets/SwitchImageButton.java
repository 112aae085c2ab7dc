/*
 * Image view that holds a checked flag and exposes it as the android state_checked drawable state,
 * so a state-list drawable can switch images whenever setChecked or toggle changes the flag.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * imagebutton切换
 */
public class SwitchImageButton extends AppCompatImageView implements Checkable {
    private boolean isChecked;

    public SwitchImageButton(Context context) {
        super(context);
    }

    public SwitchImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that state_checked fits when it is merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    public void setChecked(boolean isChecked) {
        // The drawable state is refreshed only when the value actually changes.
        if (this.isChecked != isChecked) {
            this.isChecked = isChecked;
            refreshDrawableState();
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void toggle() {
        setChecked(!isChecked);
    }
}
