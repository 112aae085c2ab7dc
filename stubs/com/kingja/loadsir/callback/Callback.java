// Stand-in for LoadSir (not served): one state page (loading, empty, error...) that LoadSir shows
// over a target view. A subclass names its layout; a tap on the page asks for a reload unless
// onReloadEvent returns true.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Return true when the tap was handled here and no reload should follow. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page's view, inflated on first use; taps on it go to onReloadEvent, then to the listener. */
    public View getRootView(Context context, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), rootView) && listener != null) listener.onReload(v);
            });
        }
        return rootView;
    }
}
