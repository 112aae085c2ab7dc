/*
 * Shows the agent's balance figures in a list header and pages the income records below it through
 * AgentBalancePresenter. onRefresh resets to page one and asks for both the first page and the
 * account figures. The presenter answers through listIncom and walletInfo. currentPage is shared
 * state: listIncom advances it only when the server reports another page, and the load-more
 * listener requests whatever page it then holds. initView must run before any response arrives,
 * because it attaches the presenter and creates the header that makeAccountData writes into.
 */
package com.lanrolio.kexin.activity.agentCenter

import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.JumpUtils
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.model.AgentIncomBean
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog

/**
 * Shows the account balance figures in a header above a paged list of income records loaded five
 * rows at a time. The account's default gives the no-argument constructor the system needs to
 * recreate the fragment; AgentBalanceActivity then replaces that one with one holding the account.
 */
class AgentBalanceFrame(val account: KocBean = KocBean()) : MyBaseListFragment<AgentBalanceAdapter>() {

    private val presenter: AgentBalancePresenter by lazy {
        AgentBalancePresenter()
    }
    override fun onRefresh() {
        // Skips the request when the fragment is detached, since requireActivity below would throw
        // then.
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getIncomList(currentPage)
            presenter.agentInfo()
        } else {
            showSuccess("网络加载失败")
            // A full-page network error appears only when nothing has been displayed yet on the
            // first page; otherwise the rows already loaded stay visible.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            // No response will come to end the refresh, so it is ended here.
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        // Attached before any request, because the presenter's callbacks deliver their results to
        // this view.
        presenter.attachView(this)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = manager
        balanceAdapter = AgentBalanceAdapter(mList)
        setAdapter(balanceAdapter)
        // Inflated without attaching it to the RecyclerView, because the adapter adds it as a
        // header further down.
        headeView =
            LayoutInflater.from(context).inflate(R.layout.layout_agent_balance, mRecyclerView, false)
        headeView!!.findViewById<ImageView>(R.id.img_question).setOnClickListener {
            val sb = SpannableStringBuilder()
            sb.append("").append("余额").append("\n")
                .append("您获得收益并到账后剩余的金额，可在支付订单时抵扣金额。")
                .append("\n\n").append("").append("今日邀请收益").append("\n")
                .append("单位时间内，您邀请的下属销售成功后，您获得下属销售收益的总和。")
                .append("\n\n").append("").append("待结算收益").append("\n")
                .append("售后期结束前，您邀请的下属销售成功后，您获得下属销售收益的总和。")
                .append("\n\n").append("").append("累计邀请收益").append("\n")
                .append("您邀请的下属销售成功后，您获得下属销售收益的总和。")
                .append("\n\n").append("")
                .append("数据会因下属取消订单、售后退款而实时扣减，在不同的时间段内，数据存在波动。")
            val spannableString = SpannableString(sb)
            // Left gravity keeps the multi-paragraph term explanations aligned as a block of text.
            val dialog = CommonConfirmDialog(
                mContext,
                "名词解释",
                spannableString,
                "",
                "",
                true
            ).setContentGravity(Gravity.LEFT)
            dialog.setConfirmMessage("我知道了")
            dialog.show()
        }
        headeView!!.findViewById<View>(R.id.layout_balance_intro).setOnClickListener {
            JumpUtils.openWebAct(
                mContext,
                "余额说明",
                Constants.H5_URL + "#/balance",
                false
            )
        }
        balanceAdapter.addHeaderView(headeView)
        // Load-more asks for currentPage as listIncom left it, e.g. page 2 after page 1 reported a
        // next page; when offline it marks the load as failed instead.
        balanceAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (NetUtil.isNetConnected(activity)) {
                presenter.getIncomList(currentPage)
            } else {
                balanceAdapter.loadMoreFail()
            }
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "没有邀请下属代理商~"
        emptyView.findViewById<ImageView>(R.id.icon_without)
            .setImageResource(R.drawable.icon_without_shop)
        balanceAdapter.emptyView = emptyView
        balanceAdapter.isUseEmpty(false)
        // Fills the header from the constructor's account right away, before the network figures
        // replace it.
        makeAccountData(account)
    }

    private var headeView: View? = null
    override fun requestDataEmpty() {
        // Only a first-page request with no rows resets the list; an empty later page just ends
        // paging.
        if (currentPage == 1) {
            if (mAdapter?.data?.size == 0) {
                mAdapter?.data?.clear()
                mAdapter?.isUseEmpty(false)
                mAdapter?.notifyDataSetChanged()
            }
        }
        refreshComplete()
        // Both cases end the refresh and mark that no more pages follow.
        mAdapter?.loadMoreEnd()
    }

    private lateinit var balanceAdapter: AgentBalanceAdapter
    private val mList = mutableListOf<AgentIncomBean>()
    private var currentPage = 1


    /**
     * Needs initView to have run, since it writes into the header through headeView!!. Each figure
     * is formatted to two decimal places by UIUtils.bigDecimalToDoublePrice.
     */
    fun makeAccountData(account: KocBean) {
        headeView!!.findViewById<TextView>(R.id.balance_value).text =
            UIUtils.bigDecimalToDoublePrice(account.balance, 2, "0")
        headeView!!.findViewById<TextView>(R.id.balance_today).text =
            UIUtils.bigDecimalToDoublePrice(account.todayInviteProfit, 2, "0")
        headeView!!.findViewById<TextView>(R.id.balance_wait).text =
            UIUtils.bigDecimalToDoublePrice(account.balanceFreeze, 2, "0")
        headeView!!.findViewById<TextView>(R.id.balance_total).text =
            UIUtils.bigDecimalToDoublePrice(account.totalInviteProfit, 2, "0")

    }

    fun listIncom(incomList: HttpListResult<AgentIncomBean>) {
        // A first-page result replaces the list instead of appending to it, so a refresh does not
        // duplicate rows.
        if (currentPage == 1) {
            mList.clear()
            refreshComplete()
        }
        balanceAdapter.addData(incomList.rows)
        // Only a result with a next page moves currentPage on; e.g. page 1 with more rows sets it
        // to 2 for the next load-more, while a last page leaves it unchanged and ends paging.
        if (incomList.isHasNextPage) {
            currentPage++
            balanceAdapter.loadMoreComplete()
        } else {
            balanceAdapter.loadMoreEnd()
        }
    }

    /**
     * Callback from AgentBalancePresenter.agentInfo with fresh account figures for the header.
     */
    fun walletInfo(koc: KocBean) {
        makeAccountData(koc)
    }
}
