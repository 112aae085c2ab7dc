/*
 * Shows like a normal Toast but catches only the bad-token failure and prints its stack trace; any
 * other exception from show still propagates to the caller.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Toast whose show() swallows the BadTokenException thrown when the window it belongs to is
 * already gone.
 */
public class ToastCompat extends Toast {

    public ToastCompat(Context context) {
        super(context);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
