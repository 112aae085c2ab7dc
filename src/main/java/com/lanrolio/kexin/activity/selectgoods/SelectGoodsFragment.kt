/*
 * Shows a paged, two-column grid of goods for one MyGoodsType and lets the user send a chosen item
 * into a P2P chat with kocUuid. Requests go through SelectGoodsPresenter, which is attached in
 * initView; pages come back through showListData and an empty result through mDateEmptyLayout.
 * currentPage is the shared cursor: a refresh resets it to 1, each page that has a successor
 * advances it, and load-more asks for whatever it holds.
 */
package com.lanrolio.kexin.activity.selectgoods

import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.session.LinkAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.MyGoodsType
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.view.CommonalityDynamicListener

class SelectGoodsFragment : MyBaseListFragment<GoodsAdapter>() {
    private val presenter = SelectGoodsPresenter()
    private var listData = ArrayList<RowsBean>()
    private var currentPage = 1
    var kocUuid: String? = null
    var myGoodsType: MyGoodsType = MyGoodsType.ALREADY_BUY_GOODS
    /**
     * Lazy because requireActivity() throws until the fragment is attached, so building this at
     * construction would fail.
     */
    private val commonalityDynamicListener by lazy {
        object : CommonalityDynamicListener(requireActivity()) {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                val bean = (adapter!!.getItem(position) as RowsBean)
                when(view!!.id){
                    // The send button packs the item into a link attachment and opens the chat
                    // with a message whose text carries the title; other child views use the
                    // listener's default handling.
                    R.id.tv_btn_send_goods -> {
                        val attachment = LinkAttachment().apply {
                            promotionStrList = bean.promotionStringList?.takeIf { it.isNotEmpty() } ?: arrayListOf()
                            // Missing parts become empty strings, so an item with no brand reads
                            // as two spaces followed by the name.
                            title = "${bean.brand?.englishName ?: ""} ${bean.brand?.name ?: ""} ${(bean.name ?: "")}"
                            sale = "${bean.monthSale}"
                            originalPrice = "${bean.kocSku?.price ?: ""}"
                            realPrice = "${bean.kocSku?.showPrice ?: ""}"
                            this.position = "${bean.store?.name ?: ""} ${bean.mall?.name ?: ""}"
                            imageUrl = "${bean.minPic ?: ""}"
                            kocSpuId = bean.uid
                        }
                        NimUIKit.friendName = NimUIKit.friendName
                        //点击带链接，发送消息
                        NimUIKit.startP2PWithGoods(context, kocUuid,
                            MessageBuilder.createCustomMessage(kocUuid, SessionTypeEnum.P2P, "发送商品：${attachment.title}", attachment))
                    }
                    else -> super.onItemChildClick(adapter, view, position)
                }
            }
        }
    }

    override fun onRefresh() {
        // Detached fragments return early, since requireActivity() below would throw.
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getListData(currentPage,kocUuid,myGoodsType)
        } else {
            // Offline, the full network-error page replaces the list only on the first page with
            // no content shown yet.
            showSuccess("网络加载失败")
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
            // The kept list keeps its page count, so the next load-more asks for the page after it.
            return
        }
        // A refresh that was sent leaves currentPage at 1, the page it asked for.
        currentPage = 1
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        mAdapter = GoodsAdapter(listData,10f,false,true)
        // GAP_HANDLING_NONE keeps items in their columns instead of letting the manager shift them
        // to fill gaps.
        mRecyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.addItemDecoration(SpaceItemWindowDeoration())
        adapter = mAdapter!!
        mAdapter?.setOnItemClickListener(commonalityDynamicListener)
        mAdapter?.setOnItemChildClickListener(commonalityDynamicListener)

        // currentPage was already advanced by showListData, so this fetches the next unseen page;
        // offline, the load is marked failed so it can be retried.
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (NetUtil.isNetConnected(activity)) {
                presenter.getListData(currentPage,kocUuid,myGoodsType)
            } else {
                mAdapter?.loadMoreFail()
            }
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无商品信息"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_shop)
        mAdapter?.emptyView = emptyView
        // The empty view is held but switched off until mDateEmptyLayout enables it, so it does
        // not flash before the first load.
        mAdapter?.isUseEmpty(false)
    }

    fun showListData(data: HttpListResult<RowsBean>) {
        // Only a pull-to-refresh drops the old rows; load-more pages are appended.
        if (smartRefreshLayout.isRefreshing) {
            mAdapter?.data?.clear()
            refreshComplete()
        }
        mAdapter?.addData(data.rows)
        // Example: page 1 with a next page sets currentPage to 2 for the next load-more; a last
        // page calls loadMoreEnd, which stops further requests.
        if (data.isHasNextPage) {
            currentPage++
            mAdapter?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun mDateEmptyLayout() {
        // Clearing the list directly sends no adapter notification, so the full notify below is
        // needed to show the empty view.
        mAdapter?.data?.clear()
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }
}
