/*
 * Shows the error layout when there is no network. On a reload tap it makes the layout's error
 * button non-clickable and returns false, so the event is left unconsumed for LoadSir's own reload
 * handling.
 */
package com.lanrolio.kexin.callback;

import android.content.Context;
import android.view.View;

import com.example.base.R;
import com.kingja.loadsir.callback.Callback;

public class NoNetCallback extends Callback {

    @Override protected int onCreateView() {
        return R.layout.error_view;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // The lookup expects the error layout returned above to contain this button.
        View btnNetError = view.findViewById(R.id.btn_net_error);
        btnNetError.setClickable(false);
        return false;
    }
}
