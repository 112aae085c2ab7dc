/*
 * On a pull, sends the fragment back to page 1 and calls its emptyRefresh, then closes the pull
 * animation at once rather than waiting for data.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.windows

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 橱窗下拉刷新：从第一页重新加载
 */
class WindowRefreshListener(private val fragment: WindowFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.page = 1
        fragment.emptyRefresh()
        (refreshLayout as SmartRefreshLayout).finishRefresh()
    }
}
