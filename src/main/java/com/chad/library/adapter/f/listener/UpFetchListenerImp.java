/*
 * Declares the setter for the up-fetch listener, which accepts null.
 */
package com.chad.library.adapter.f.listener;

import android.support.annotation.Nullable;

public interface UpFetchListenerImp {
    void setOnUpFetchListener(@Nullable OnUpFetchListener listener);
}
