/*
 * Shows a paged, pull-to-refresh list of invited subordinate agents and lets one be approved.
 * Refresh and load-more both ask AgentInvitePresent for the page held in currentPage. The reply
 * comes back through invitedListData or requestDataEmpty, which append rows to mList or show the
 * empty view, then advance currentPage or end load-more. initView must run first, because it
 * attaches the presenter and creates the adapter these callbacks use.
 */
package com.lanrolio.kexin.activity.agentCenter

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.utils.NetUtil

/**
 * 代理统计下线邀请
 */
class AgentInviteFragment : MyBaseListFragment<AgentInviteAdapter>(), BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var inviteAdapter: AgentInviteAdapter
    private val presenter: AgentInvitePresent by lazy { AgentInvitePresent() }
    private val mList = mutableListOf<KocBean>()
    /**
     * Page to request next: it is reset to 1 on refresh and advanced only after a page arrives
     * that reports a further page, so a failed load-more retries the same page.
     */
    private var currentPage: Int = 1

    override fun onRefresh() {
        // requireActivity throws when the fragment is not attached, so refresh is skipped in that
        // state.
        if (!isAdded) return
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.invitedNextAgent(currentPage)
        } else {
            showSuccess("网络加载失败")
            // The network error view replaces the screen only on the first page with no content
            // shown, otherwise the existing list stays visible.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = linearLayoutManager
        // The adapter is built on mList, so clearing mList in invitedListData also clears the rows
        // it displays.
        inviteAdapter = AgentInviteAdapter(mList)
        setAdapter(inviteAdapter)
        inviteAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.invitedNextAgent(currentPage)
            } else {
                inviteAdapter.loadMoreFail()
            }
        }, mRecyclerView)
        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        val textView = emptyView.findViewById<TextView>(R.id.tv_without)
        textView.text = "没有邀请下属代理商~"
        val imageView = emptyView.findViewById<ImageView>(R.id.icon_without)
        imageView.setImageResource(R.drawable.icon_without_shop)
        inviteAdapter.setEmptyView(emptyView)
        // The empty view stays off until requestDataEmpty confirms an empty first page, so it is
        // not shown during the initial load.
        inviteAdapter.isUseEmpty(false)
        inviteAdapter.onItemChildClickListener = this
    }

    override fun requestDataEmpty() {
        // Only an empty first page switches to the empty view; on later pages an empty reply just
        // ends load-more.
        if (currentPage == 1) {
            if (mAdapter?.data?.size == 0) {
                mAdapter?.data?.clear()
                mAdapter?.isUseEmpty(true)
                mAdapter?.notifyDataSetChanged()
            }
        }
        refreshComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val kocSpuBean = mAdapter?.getItem(position) as KocSpuBean
        when (view?.id) {
            R.id.btn_agent_pass -> {
                showLoading()
                presenter.passAgent(kocSpuBean.uid)
            }
        }
    }

    /**
     * 下属代理商数据返回
     */
    fun invitedListData(agentsList: HttpListResult<KocBean>) {
        // Old rows stay until new data arrives, and then they are cleared before appending, so a
        // refresh replaces the list instead of extending it.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        inviteAdapter.addData(agentsList.rows)
        // Example: page 1 arrives with a next page, so currentPage becomes 2 and the next
        // load-more requests page 2.
        if (agentsList.isHasNextPage) {
            currentPage++
            inviteAdapter.loadMoreComplete()
        } else {
            inviteAdapter.loadMoreEnd()
        }
    }

    /**
     * 审核通过
     */
    fun passAgentResult(result: Boolean) {
        if (result) {
            inviteAdapter.notifyDataSetChanged()
        }
    }
}
