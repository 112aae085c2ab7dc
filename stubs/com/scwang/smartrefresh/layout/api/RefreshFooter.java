// Stand-in for SmartRefreshLayout 1.x (not served): the view shown below the content while it is
// pulled up and while more is loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** A footer that is itself a View shows itself. */
    default View getView() {
        return (View) this;
    }

    default void onStateChanged(RefreshLayout layout, RefreshLayout.State state) {
    }

    default void setPrimaryColors(int... colors) {
    }
}
