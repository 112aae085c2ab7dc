/*
 * Holds at most one listener, replaced on each set call and cleared by passing null. It calls that
 * listener after the ScrollView has handled every scroll change.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to its listener.
 */
public class NotifyingListenerScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(NotifyingListenerScrollView who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public NotifyingListenerScrollView(Context context) {
        super(context);
    }

    public NotifyingListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so the new scroll position is already applied when the listener
        // is called; with no listener nothing more happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
