/*
 * Shows a koc user's live history in a two-column staggered grid, loaded in pages by kocUuid. A
 * refresh restarts at page 1, and load-more requests currentPage only while the device is online.
 * showLiveDataList replaces the rows during pull-to-refresh and appends them otherwise.
 * requestDataEmpty ends loading and shows an empty view only when nothing is listed. Tapping an
 * item opens its live page through the "PublishComponent" call, and child views open the mall page
 * or the koc page.
 */
package com.lanrolio.publish.activity.live.livehistory

import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.LiveRecommendAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R

class LiveHistoryFragment : MyBaseListFragment<LiveRecommendAdapter>(){
    /**
     * The adapter wraps this list, so clearing it here also empties what the grid shows.
     */
    private val mList: MutableList<RowsBean> = ArrayList()
    private val presenter by lazy { LiveHistoryPresenter() }
    private var currentPage = 1

    /**
     * A null value is sent as an empty string on every request.
     */
    var kocUuid: String? = null
    var liveId: Long = 0L


    /**
     * This is assigned in initView, and load-more or showLiveDataList must not run before that,
     * because an unset lateinit throws.
     */
    private lateinit var liveRecommendAdapter: LiveRecommendAdapter

    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getHistoryData(kocUuid ?: "", currentPage, Constants.PAGE_SIZE, 3)
        } else {
            showSuccess("网络加载失败")
            // The full-screen network error appears only when nothing has been shown yet;
            // otherwise the existing rows stay.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }

            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)

        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = staggeredGridLayoutManager
        liveRecommendAdapter = LiveRecommendAdapter(mList)
        adapter = liveRecommendAdapter

        liveRecommendAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getHistoryData(kocUuid ?: "", currentPage, Constants.PAGE_SIZE, 3)
            } else {
                // When offline, no request is sent and currentPage stays the same, so the next
                // load-more asks for the same page again.
                liveRecommendAdapter.loadMoreFail()
            }
        }, mRecyclerView)//开启滑动到底自动加载
    }


    override fun requestDataEmpty() {
        // The empty view is set up only when no rows exist; with earlier pages loaded, only
        // load-more is ended and those rows stay.
        if (mList.size == 0) {
            val view: View = View.inflate(mContext, R.layout.common_empty_view, null)
            val iconWithout = view.findViewById<ImageView>(R.id.icon_without)
            iconWithout.setImageResource(R.drawable.icon_without_dynamic)
            val tvWithout = view.findViewById<TextView>(R.id.tv_without)
            tvWithout.text = "历史空空~"
            mAdapter?.emptyView = view
            mAdapter?.isUseEmpty(true)
        }
        mAdapter?.loadMoreEnd()
        smartRefreshLayout?.finishRefresh()
    }

    fun showLiveDataList(listData: HttpListResult<RowsBean>) {
        // During a pull-to-refresh the returned page 1 replaces the old rows; at other times the
        // page is appended after them.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        liveRecommendAdapter.addData(listData.rows)

        // For example, page 1 with a next page sets currentPage to 2 for the next load-more.
        if (listData.isHasNextPage) {
            currentPage++
            liveRecommendAdapter.loadMoreComplete()
        } else {
            liveRecommendAdapter.loadMoreEnd()
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val rowsBean: RowsBean = adapter?.getItem(position) as RowsBean

        val id = view!!.id
        // Other child view ids are ignored, and a missing koc uuid is passed on as an empty
        // string.
        if (id == R.id.all_bottom_store) {
            JumpUtils.openMallAct(requireActivity(), rowsBean.mallId)
        } else if (id == R.id.iv_icon_cover) {
            JumpUtils.openKocAct(context, rowsBean.koc?.uuid ?: "")
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val rowsBean: RowsBean = adapter!!.getItem(position) as RowsBean
        // A null uid is sent as 0L.
        CC.obtainBuilder("PublishComponent")
            .setContext(context)
            .setActionName("LiveHomeActivity")
            .addParam("liveId", rowsBean.uid ?: 0L)
            .build()
            .call()
    }
}
