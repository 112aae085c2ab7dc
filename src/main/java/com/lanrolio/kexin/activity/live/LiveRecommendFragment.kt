/*
 * Shows recommended live streams in a two-column staggered grid with pull-to-refresh and
 * load-more, driven by LiveRecommendPresenter. The fragment asks the presenter for a page, and the
 * presenter calls back showLiveDataList, requestDataEmpty or the error views. currentPage holds
 * the next page to fetch: a refresh resets it to 1, and each page that reports more rows advances
 * it. Tapping an item opens the live room through a component call, and tapping a child view opens
 * a KOC page or a mall page.
 */
package com.lanrolio.kexin.activity.live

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
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils

class LiveRecommendFragment : MyBaseListFragment<LiveRecommendAdapter>() {

    private lateinit var liveRecommendAdapter: LiveRecommendAdapter
    private val mList: MutableList<RowsBean> = ArrayList()
    private val presenter: LiveRecommendPresenter by lazy {
        LiveRecommendPresenter()
    }
    /**
     * This is the page number sent with the next request; it starts at 1 and grows only when a
     * response says another page exists.
     */
    private var currentPage = 1

    override fun initView() {
        super.initView()
        presenter.attachView(this)

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = manager
        liveRecommendAdapter = LiveRecommendAdapter(mList, 1)
        setAdapter(liveRecommendAdapter)


        // Load-more requests currentPage, which already points past the last loaded page; without
        // a connection, it marks the load as failed so the adapter can retry it.
        liveRecommendAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

            if (NetUtil.isNetConnected(activity)) {
                presenter.getRecommendLiveList(currentPage, Constants.PAGE_SIZE)
            } else {
                liveRecommendAdapter.loadMoreFail()
            }

        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.common_empty_view, null)
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_dynamic)
        val tvContent = emptyView.findViewById<TextView>(R.id.tv_without)
        tvContent.text = "没有任何直播推荐~"
        mAdapter?.emptyView = emptyView
        mAdapter?.isUseEmpty(true)
    }


    override fun onRefresh() {
        if (!isAdded) {
            return
        }

        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getRecommendLiveList(currentPage, Constants.PAGE_SIZE)
        } else {
            showSuccess("网络加载失败")

            // The network error view replaces the list only on the first page when no content is
            // shown, so rows already on screen are kept.
            if (currentPage == 1 && !isContentShow()) {
                showBaseNetError()
            }
            refreshComplete()
        }

    }

    fun showLiveDataList(listData: HttpListResult<RowsBean>) {
        // A response that arrives during pull-to-refresh replaces the old rows, because mList, the
        // list passed to the adapter, is cleared before the new rows are added; a load-more
        // response is appended instead.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        liveRecommendAdapter.addData(listData.rows)

        // Advancing only when another page exists makes the next load-more fetch that page;
        // otherwise the adapter shows the end of the list.
        if (listData.isHasNextPage) {
            currentPage++
            liveRecommendAdapter.loadMoreComplete()
        } else {
            liveRecommendAdapter.loadMoreEnd()
        }
    }


    override fun requestDataEmpty() {
        // The empty view is turned on only when the adapter holds no rows; in every case,
        // load-more is ended and the refresh stops.
        if (null != mAdapter && null != mAdapter!!.data && 0 == mAdapter!!.data.size) {
            if (null != mAdapter) {
                mAdapter!!.data?.clear()
            }
            mAdapter?.notifyDataSetChanged()
            mAdapter?.isUseEmpty(true)
        }

        mAdapter?.loadMoreEnd()
        refreshComplete()
    }

    override fun onVisible() {
        super.onVisible()
        StatisticsUtils.onEvent(context, "live_recommend_click")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as RowsBean
        when (view!!.id) {
            R.id.iv_icon_cover -> {
                // A missing KOC passes an empty uuid instead of skipping the jump.
                JumpUtils.openKocAct(context, bean.koc?.uuid ?: "")
            }
            R.id.all_bottom_store -> {
                JumpUtils.openMallAct(requireActivity(), bean.mallId)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as RowsBean
        CC.obtainBuilder("PublishComponent")
            .setContext(context)
            .setActionName("LiveHomeActivity")
            .addParam("liveId", bean.liveId ?: 0L)
            .addParam("singleLiveId", bean.uid ?: 0L)
            .addParam("isMySelf", false)
            .build()
            .call()
    }

}
