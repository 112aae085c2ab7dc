/*
 * Pages through the user's own lives in a two-column staggered grid. Refresh resets currentPage to
 * 1 and asks LiveCenterPresenter for the list. Load-more asks again with the current page. Results
 * return through showLiveDataList or requestDataEmpty, and currentPage advances only when the
 * server reports another page. Taps open a mall, a koc page or the live home, and coming back from
 * create-live triggers a refresh.
 */
package com.lanrolio.publish.activity.live.livecenter

import android.content.Intent
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.LiveRecommendAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.live.createlive.CreateLiveActivity

class LiveCenterFragment : MyBaseListFragment<LiveRecommendAdapter>() {
    private lateinit var liveRecommendAdapter: LiveRecommendAdapter

    private val mList: MutableList<RowsBean> = mutableListOf()

    private val presenter: LiveCenterPresenter by lazy {
        LiveCenterPresenter()
    }

    /**
     * Falls back to "" when there is no local bean or uuid. Requests also replace null with "".
     */
    public var kocUuid: String? = LocalUseBean.getLocalUseBean()?.uuid ?: ""
    private var currentPage: Int = 1

    override fun onRefresh() {
        // requireActivity throws when the fragment is detached, so the refresh stops early.
        if (!isAdded) return;
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1;
            presenter.getMyLiveList(kocUuid ?: "", currentPage, Constants.PAGE_SIZE)
        } else {
            showSuccess("网络加载失败")
            // Offline, the error page replaces the list only when nothing has loaded yet on the
            // first page. Otherwise the existing rows stay visible.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        // Must run before any request so the presenter's callbacks reach this fragment.
        presenter.attachView(this)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Stops the layout manager from moving items between columns to fill gaps after scrolling.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = manager
        liveRecommendAdapter = LiveRecommendAdapter(mList)
        setAdapter(liveRecommendAdapter)
        liveRecommendAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Offline, loadMoreFail lets the user retry the same page later.
            if (NetUtil.isNetConnected(activity)) {
                presenter.getMyLiveList(kocUuid ?: "", currentPage, Constants.PAGE_SIZE)
            } else {
                liveRecommendAdapter.loadMoreFail()
            }
        }, mRecyclerView)
    }

    override fun requestDataEmpty() {
        // The empty view is set only when nothing is loaded. In every case paging ends and the
        // refresh spinner stops, so an empty later page simply stops further loads.
        if (mList.size == 0) {
            val view: View = View.inflate(mContext, R.layout.common_empty_view, null)
            view.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_dynamic)
            view.findViewById<TextView>(R.id.tv_without).text = "历史空空~"
            mAdapter?.emptyView = view
            mAdapter?.isUseEmpty(true)
        }
        mAdapter?.loadMoreEnd()
        smartRefreshLayout?.finishRefresh()
    }

    fun showLiveDataList(listData: HttpListResult<RowsBean>) {
        // On a refresh, old rows are cleared before page 1 is appended, so the list is replaced
        // instead of duplicated.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        liveRecommendAdapter.addData(listData.rows)
        // Example: after page 1 reports a next page, currentPage becomes 2 and the next load-more
        // asks for page 2. With no next page, loadMoreEnd stops further requests.
        if (listData.isHasNextPage) {
            currentPage++
            liveRecommendAdapter.loadMoreComplete()
        } else {
            liveRecommendAdapter.loadMoreEnd()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as RowsBean
        // The store area opens the row's mall by mallId. The cover opens the koc page, using ""
        // when there is no koc.
        when (view!!.id) {
            R.id.all_bottom_store -> {
                JumpUtils.openMallAct(requireActivity(), bean.mallId)
            }
            R.id.iv_icon_cover -> {
                JumpUtils.openKocAct(requireActivity(), bean.koc?.uuid ?: "")
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as RowsBean
        // Routes through the CC component. It passes the live's uid, or 0 when there is none, and
        // isMySelf true because this list holds the user's own lives.
        CC.obtainBuilder("PublishComponent")
            .setContext(requireActivity())
            .setActionName("LiveHomeActivity")
            .addParam("liveId", bean.uid ?: 0L)
            .addParam("isMySelf", true)
            .build().call()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes call autoRefresh, which reloads from page 1.
        if (requestCode == 9010) {
            smartRefreshLayout.autoRefresh()
        } else if (requestCode == CreateLiveActivity.EDIT_LIVE_INFO_SUCCESS) {
            smartRefreshLayout.autoRefresh()
        }
    }
}
