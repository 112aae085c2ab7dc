/*
 * Shows the paged interaction list for the live session given by liveId, which must be set before
 * a refresh runs. Refresh and load-more both call getLiveInteractionList with currentPage. The
 * presenter answers through showLiveDataList, requestDataEmpty or mDateEmptyLayout. currentPage
 * goes back to 1 on refresh and moves forward only when a reply reports a next page, so a failed
 * load-more requests the same page again.
 */
package com.lanrolio.publish.activity.live.liveinteraction

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R

class LiveInteractionFragment : MyBaseListFragment<LiveInteractionAdapter>() {
    private val mList = mutableListOf<RowsBean>()

    private val presenter by lazy { LiveInteractionPresenter() }

    /**
     * Next page to request. For example, after pages 1 and 2 both report a next page, it is 3.
     */
    private var currentPage = 1

    var liveId: Long = 0

    var kocUuid: String? = null
    private lateinit var liveInteractionAdapter: LiveInteractionAdapter

    override fun initLayout() = R.layout.fragment_live_interaction

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        liveInteractionAdapter = LiveInteractionAdapter(mList)
        adapter = liveInteractionAdapter
        liveInteractionAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getLiveInteractionList(currentPage, Constants.PAGE_SIZE, liveId)
            } else {
                liveInteractionAdapter.loadMoreFail()
            }
        }, mRecyclerView)
        val view: View = View.inflate(mContext, R.layout.common_empty_view, null)
        view.findViewById<ImageView>(R.id.icon_without)
            .setImageResource(R.mipmap.icon_null_message)
        val emptyText: TextView = view.findViewById(R.id.tv_without)
        emptyText.text = "暂无互动消息~"

        mAdapter?.setEmptyView(view)

        // The empty view stays hidden until requestDataEmpty turns it on, so it does not flash
        // before the first reply.
        mAdapter?.isUseEmpty(false)
    }

    override fun onRefresh() {
        // Stops when the fragment is detached, because requireActivity would throw.
        if (!this.isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getLiveInteractionList(currentPage, Constants.PAGE_SIZE, liveId)
        } else {
            showSuccess("网络加载失败")
            // Offline, the error screen appears only when no content is shown yet, and any rows
            // already loaded stay.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun requestDataEmpty() {
        mAdapter?.data?.clear()
        mAdapter?.isUseEmpty(true)
        refreshComplete()
        mAdapter?.notifyDataSetChanged()
    }

    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        // Only during a refresh does an empty reply end load-more and stop the refresh indicator.
        if (smartRefreshLayout.isRefreshing) {
            liveInteractionAdapter.loadMoreEnd()
            refreshComplete()
        }
    }

    /**
     * 显示互动消息列表数据
     */
    fun showLiveDataList(listData: HttpListResult<RowsBean>) {
        // A reply that arrives while refreshing replaces the list instead of appending to it.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        liveInteractionAdapter.addData(listData.rows);
        // The page counter advances only here. When the reply reports no next page, load-more is
        // ended instead.
        if (listData.isHasNextPage) {
            currentPage++
            liveInteractionAdapter.loadMoreComplete()
        } else {
            liveInteractionAdapter.loadMoreEnd()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast throws if the adapter or the item at this position is null.
        val item = adapter?.getItem(position) as RowsBean
        when (view!!.id) {
            R.id.tv_message_content -> {
                // Only a message tap on a type 4 or 5 row with nonzero spu and sku ids opens the
                // goods detail. A cover tap matches no branch and does nothing.
                if ((item.type == 4 || item.type == 5) && item.kocSpuId != 0L && item.kocSkuId != 0L) {
                    JumpUtils.openGoodsDetailsAct(requireContext(), item.kocSpuId, item.kocSkuId)
                }
            }
        }
    }
}
