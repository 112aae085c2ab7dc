/*
 * Declares a list holder that accepts listeners to be told about its list changes.
 */
package com.chad.library.adapter.f.diff;

import android.support.annotation.NonNull;

public interface DifferImp<T> {
    void addListListener(@NonNull ListChangeListener<T> listener);
}
