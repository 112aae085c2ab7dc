/*
 * Shows a two-column staggered grid of live entries, loaded page by page through MyLivePresenter
 * for either a kocUuid or a mallId. initView attaches the fragment as the presenter's view, and
 * the presenter then calls back showLiveDataList, requestDataEmpty or the base content and error
 * methods. currentPage is shared by refresh, load-more and showLiveDataList.
 */
package com.lanrolio.kexin.activity.minpage.live

import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.LiveRecommendAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.NetUtil

class MyLiveFragment : MyBaseListFragment<LiveRecommendAdapter>() {

    private lateinit var liveRecommendAdapter: LiveRecommendAdapter
    /**
     * Backing list handed to the adapter, so clearing it here empties what the grid shows.
     */
    private val mList = mutableListOf<RowsBean>()
    private val presenter by lazy { MyLivePresenter() }
    /**
     * Page number sent on the next request; it moves forward only after a page reports that more
     * follow.
     */
    private var currentPage = 1

    /**
     * A non-null kocUuid makes the presenter use the koc endpoint, and mallId is then not sent.
     */
    var kocUuid: String? = null
    var mallId: Long = -1L

    override fun onRefresh() {
        if (!isAdded) return
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getLiveListData(currentPage, kocUuid, mallId)
        } else {
            showSuccess("网络加载失败")
            // The error page replaces the screen only when nothing has loaded yet; otherwise the
            // existing rows stay.
            if (currentPage == 1 && !isContentShow) showBaseNetError()
            refreshComplete()
        }
    }

    override fun initView() {
        showTopLoading()
        super.initView()
        presenter.attachView(this)
        // Pull-to-refresh and the layout's own load-more are turned off, so paging runs only
        // through the adapter's load-more listener below.
        smartRefreshLayout.run {
            setEnableRefresh(false)
            setEnableLoadmore(false)
            setEnableFooterTranslationContent(false)
        }
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = gridLayoutManager
        liveRecommendAdapter = LiveRecommendAdapter(mList)
        setAdapter(liveRecommendAdapter)
        // currentPage was already advanced by showLiveDataList, so this asks for the next unseen
        // page.
        liveRecommendAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getLiveListData(currentPage, kocUuid, mallId)
            } else {
                liveRecommendAdapter.loadMoreFail()
            }
        }, mRecyclerView)
    }

    override fun requestDataEmpty() {
        // The empty view is set only when no rows were ever added; loadMoreEnd runs in every case
        // and stops further load-more requests.
        if (mList.size == 0) {
            val view = View.inflate(mContext, R.layout.common_empty_view, null)
            view.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_dynamic)
            (view.findViewById<View>(R.id.tv_without) as TextView).text = "暂无直播信息"
            mAdapter?.setEmptyView(view)
            mAdapter?.isUseEmpty(true)
        }
        mAdapter?.loadMoreEnd()
        smartRefreshLayout?.finishRefresh()
    }

    fun showLiveDataList(listData: HttpListResult<RowsBean>) {
        // A refresh clears the old rows before the new first page is appended.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        liveRecommendAdapter.addData(listData.rows)
        // For example, page 1 arriving with more pages sets currentPage to 2, which the next
        // load-more requests.
        if (listData.isHasNextPage) {
            currentPage++
            liveRecommendAdapter.loadMoreComplete()
        } else {
            liveRecommendAdapter.loadMoreEnd()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as RowsBean
        when (view!!.id) {
            R.id.all_bottom_store -> JumpUtils.openMallAct(requireActivity(), bean.mallId)
            R.id.iv_icon_cover -> {
                // An entry without a koc opens the koc screen with an empty uuid.
                val uuid = bean.koc?.uuid ?: ""
                JumpUtils.openKocAct(context, uuid)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as RowsBean
        val callBuilder = CC.obtainBuilder("PublishComponent")
                .setContext(context)
                .setActionName("LiveHomeActivity")
        callBuilder.addParam("liveId", bean.uid ?: 0L)
                .addParam("isMySelf", true)
                .build()
                .call()
    }

}
