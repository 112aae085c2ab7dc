// Stand-in for Matisse (not served): why a filter turned an item down, told to the user.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int form;
    private final String message;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    /**
     * No constructor here takes a title; Matisse's causes can carry one for dialogs.
     */
    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    /** The picker closes right after, so the message is shown as a toast in either form. */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause != null && cause.form != NONE && cause.message != null) {
            Toast.makeText(context, cause.message, Toast.LENGTH_LONG).show();
        }
    }
}
