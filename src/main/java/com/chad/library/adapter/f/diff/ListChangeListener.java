/*
 * Callback that receives both the previous and the current list, neither of them null, when the
 * list changes.
 */
package com.chad.library.adapter.f.diff;

import android.support.annotation.NonNull;

import java.util.List;

public interface ListChangeListener<T> {
    void onCurrentListChanged(
            @NonNull List<T> previousList,
            @NonNull List<T> currentList);
}
