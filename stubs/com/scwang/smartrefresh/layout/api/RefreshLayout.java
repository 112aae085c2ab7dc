// Stand-in for SmartRefreshLayout 1.x (not served): the layout as its headers, footers and
// listeners see it, and the states it goes through.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    enum State {
        None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
    }

    /** Colour resources: the background of header and footer, then their text colour. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
