// Stand-in for SmartRefreshLayout 1.x (not served): told to load more; answer with finishLoadmore().
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
