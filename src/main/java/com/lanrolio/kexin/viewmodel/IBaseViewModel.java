/*
 * Contract for attaching a screen to a view-model, reading it back and detaching it.
 */
package com.lanrolio.kexin.viewmodel;

import android.support.annotation.Nullable;

public interface IBaseViewModel<V>{

    void attachUI(V v);

    @Nullable
    V getView();

    boolean isUIAttached();

    void detachUI();
}
