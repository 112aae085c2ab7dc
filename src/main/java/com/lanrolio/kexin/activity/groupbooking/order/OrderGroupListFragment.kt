/*
 * Shows one status tab of group-booking orders as a paged list, with pull-to-refresh and
 * load-more. The status and group id are set by the hosting activity before display, and each
 * request to the presenter, which is attached in initView, carries them. The page counter
 * currentPage is shared by all steps: onRefresh resets it to 1, and showDataList advances it when
 * more pages exist. Load-more then asks for that next page. mList backs the adapter, so clearing
 * it in showDataList also clears what the list shows.
 */
package com.lanrolio.kexin.activity.groupbooking.order

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.utils.NetUtil

class OrderGroupListFragment : MyBaseListFragment<OrderGroupAdapter>() {

    /**
     * 页数
     */
    private var currentPage = 1

    var groupbookingType: OrderGroupManagerAct.GrouporderStatus = OrderGroupManagerAct.GrouporderStatus.ORDER_PLACE
    private val presenter = OrderGroupPresenter()

    private var mList: ArrayList<MyOrderChildBean> = ArrayList()
    var groupId: Long = 0L

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        mAdapter = OrderGroupAdapter(mList)
        mAdapter = OrderGroupAdapter(mList)

        setAdapter(mAdapter!!)

        // Load-more asks for currentPage, which showDataList moves past the last loaded page only
        // when the response reports a next page.
        mAdapter?.setOnLoadMoreListener({
            Log.e("请求拼单列表----", groupId.toString())
            presenter.groupOrderList(currentPage, groupId, groupbookingType)
        }, mRecyclerView)

        val view = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        view.findViewById<TextView>(R.id.tv_without).text = "暂无拼单信息~"
        var iconWithout: ImageView = view.findViewById(R.id.icon_without)
        iconWithout.setImageResource(R.drawable.icon_empty_feed_back)
        // The empty placeholder is attached but kept off, so an empty list shows nothing until
        // mDateEmptyLayout switches it on.
        mAdapter?.emptyView = view
        mAdapter?.isUseEmpty(false)
   }

    override fun onVisible() {
        super.onVisible()
        // With lazy loading nothing starts here; otherwise the refresh layout is asked to refresh
        // on its own.
        if (isLazyLoad()) {
        } else {
            smartRefreshLayout?.autoRefresh()
        }
    }

    override fun onRefresh() {
        // requireActivity throws if the fragment is not attached, so a detached fragment returns
        // early.
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            // Resetting to page 1 makes showDataList replace the list instead of appending to it.
            currentPage = 1
            presenter.groupOrderList(currentPage, groupId, groupbookingType)
        } else {
            showSuccess("网络加载失败")
            // Without a network, the error screen appears only for a first-page load with no
            // content already shown.
            if (currentPage == 1) {
                if (!isContentShow) {
                    showBaseNetError()
                }
            }
            refreshComplete()
        }
    }

    override fun onResume() {
        super.onResume()
        val refreshLayout = smartRefreshLayout
        if (isLazyLoad() || refreshLayout == null) {
            return
        }
        if (refreshLayout.isRefreshing) {
            return
        }
        val instance = ActivityManager.getInstance()
        val lastPageActivityName = instance.getLastPageActivityName()
        // A refresh runs only when the name of the last page's activity contains
        // "BuyerMyOrderActivity", and never while a refresh is already running.
        if (lastPageActivityName.contains("BuyerMyOrderActivity")) {
            refreshLayout.autoRefresh()
        }
    }


    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }

    fun showDataList(orders: CustomerMyOrderBean) {
        val refreshLayout = smartRefreshLayout
        // For example, a refresh sets page 1, so the list is cleared and page 1 is added; with
        // hasNextPage the counter becomes 2. The next load-more, not refreshing, appends page 2.
        if (currentPage == 1 || refreshLayout == null || refreshLayout.isRefreshing()) {
            mList.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }
        mAdapter?.addData(orders.childOrderListData!!)
        if (orders.hasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
