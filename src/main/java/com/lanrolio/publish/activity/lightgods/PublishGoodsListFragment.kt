/*
 * Shows a paged list of RowsBean items in a two-column staggered grid. Pages are loaded through
 * PublishGoodsListPresenter, which calls back into showGetList with data and into mDateEmptyLayout
 * on errors or empty results. currentPage is the shared cursor: onRefresh resets it to 1, each
 * delivered page advances it, and a load-more request fetches whatever page it then names. The
 * type field is passed through to the presenter to choose which list query is sent. Tapping an
 * item logs a click event and opens goods details, while the store_info child opens the store.
 */
package com.lanrolio.publish.activity.lightgods

import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R

class PublishGoodsListFragment : MyBaseListFragment<PublishGoodsListAdapter>() {

    private var currentPage = 1
    private val mList = arrayListOf<RowsBean>()

    private val presenter: PublishGoodsListPresenter by lazy {
        PublishGoodsListPresenter()
    }

    var type = 1

    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            // With no local user the request goes out with an empty uuid rather than being
            // skipped.
            val uuid: String = LocalUseBean.getLocalUseBean()?.uuid ?: ""
            presenter.getDataList(currentPage, Constants.PAGE_SIZE, uuid, type)
        } else {
            showSuccess("网络加载失败")
            // The network error view replaces the screen only when nothing has been shown yet;
            // otherwise the existing items stay visible.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()

        presenter.attachView(this)

        smartRefreshLayout.setEnableFooterTranslationContent(true)
        // Pull-up loading on the refresh layout is off, so paging goes only through the adapter's
        // load-more listener set below.
        smartRefreshLayout.setEnableLoadmore(false)

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no gap handling, the layout does not move items between columns after they have
        // been placed.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        getMRecyclerView()?.layoutManager = layoutManager
        getMRecyclerView()?.itemAnimator = null

        mAdapter = PublishGoodsListAdapter(mList)
        adapter = mAdapter!!

        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // currentPage has already been advanced by showGetList, so this asks for the next
                // unread page.
                if (NetUtil.isNetConnected(activity)) {
                    presenter.getDataList(
                        currentPage,
                        Constants.PAGE_SIZE,
                        LocalUseBean.getLocalUseBean()?.uuid ?: "",
                        type
                    )
                } else {
                    mAdapter?.loadMoreFail()
                }
            }
        }, getMRecyclerView())

        val mEmptyView =
            View.inflate(mContext, R.layout.mall_store_brand_empty_view, null) as View
        val mHintWithout = mEmptyView.findViewById<TextView>(R.id.tv_without)
        mHintWithout.text = "还没有收藏任何商品哦~"
        val mIconWithout = mEmptyView.findViewById<ImageView>(R.id.icon_without)
        mIconWithout.setImageResource(R.drawable.icon_without_shop)
        mAdapter?.emptyView = mEmptyView
        // The empty view stays hidden until mDateEmptyLayout enables it for an empty first page,
        // so it does not flash before the first response.
        mAdapter?.isUseEmpty(false)
    }

    /**
     * On the first page an empty or failed result clears the list and shows the empty view; on
     * later pages it only marks load-more as failed, keeping the loaded items.
     */
    override fun mDateEmptyLayout() {
        if (currentPage == 1) {
            mList.clear()
            mAdapter?.isUseEmpty(true)
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapter?.loadMoreFail()
        }
        refreshComplete()
    }

    fun showGetList(dynamicBean: HttpListResult<RowsBean>) {
        // A first page or an active refresh replaces the list instead of appending. For example,
        // after pages 1 and 2 currentPage is 3; a refresh resets it to 1, this clears the list,
        // page 1 is added, and currentPage becomes 2.
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        mAdapter?.addData(dynamicBean.rows)
        currentPage++
        if (dynamicBean.isHasNextPage) {
            mAdapter?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (val item = adapter!!.getItem(position)) {
            is RowsBean -> {
                val map: HashMap<String, String> = hashMapOf()
                map["page_id"] =
                    StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString()
                map["koc_spu_id"] = (item.uid ?: 0L).toString()
                map["koc_sku_id"] = (item.kocSku?.uid ?: 0L).toString()
                map["koc_spu_location"] = position.toString()
                // This is a 1-based page derived from the position; with a page size of 10,
                // position 23 gives 23 / 10 + 1 = 3.
                map["page_number"] = (position / Constants.PAGE_SIZE + 1).toString()
                StatisticsUtils.onEvent(
                    ActivityManager.getInstance().topActivity, "koc_spu_click", map
                )
                JumpUtils.openGoodsDetailsAct(context, item.uid ?: 0, true)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position) as RowsBean
        when (view?.id) {
            R.id.store_info -> {
                JumpUtils.openStoreAct(requireContext(), item.store?.uid ?: 0)
            }
        }
    }
}
