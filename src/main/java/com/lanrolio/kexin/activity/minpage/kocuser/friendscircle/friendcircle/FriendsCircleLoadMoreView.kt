/*
 * Tells the dynamics list's load-more footer which layout to inflate and which of its views to
 * show while loading, after a failure and at the end.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.lanrolio.kexin.R

/**
 * 动态列表底部加载更多
 */
class FriendsCircleLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.quick_view_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
