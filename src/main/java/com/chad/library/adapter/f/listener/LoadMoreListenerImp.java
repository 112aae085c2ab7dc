/*
 * Declares the setter for the load-more listener, which accepts null.
 */
package com.chad.library.adapter.f.listener;

import android.support.annotation.Nullable;

public interface LoadMoreListenerImp {
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
