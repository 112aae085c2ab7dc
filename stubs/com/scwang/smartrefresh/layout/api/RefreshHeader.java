// Stand-in for SmartRefreshLayout 1.x (not served): the view shown above the content while it is
// pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** A header that is itself a View shows itself. */
    default View getView() {
        return (View) this;
    }

    default void onStateChanged(RefreshLayout layout, RefreshLayout.State state) {
    }

    default void setPrimaryColors(int... colors) {
    }
}
