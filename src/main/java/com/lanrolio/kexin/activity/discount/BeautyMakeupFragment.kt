/*
 * Shows discount products in a two-column grid and pages through them via BeatyMakeupPresenter.
 * requestPageIndex starts a reload, and the adapter's load-more listener asks for later pages. The
 * presenter reports back through showGetList, refreshComplete or its error callbacks. currentPage
 * counts the next page to fetch and is the only paging state shared between the two paths. Item
 * and child clicks open other components by name through CC.
 */
package com.lanrolio.kexin.activity.discount

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.activity.storedetails.MallStoreBrandActivity
import com.lanrolio.kexin.bean.DiscountBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseListFragment
import com.lanrolio.kexin.utils.NetUtil

class BeautyMakeupFragment : BaseListFragment() {

    /**
     * Backs discountAdapter's data, so clearing it in showGetList also empties what the adapter
     * shows.
     */
    private val mList = mutableListOf<RowsBean>()
    private val beatyMakeupPresenter by lazy { BeatyMakeupPresenter() }
    private lateinit var discountAdapter: DiscountAdapter
    private var currentPage = 1
    /**
     * Passed unchanged with every request, both on reload and on load-more.
     */
    var type: Int = 1

    override fun initView() {
        super.initView()
        // Attaching here sets the presenter's view before any request is made; onDestroy detaches
        // it.
        beatyMakeupPresenter.attachView(this)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        mRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mRecyclerView.addItemDecoration(SpaceItemWindowDeoration())
        discountAdapter = DiscountAdapter(mList)
        mRecyclerView.adapter = discountAdapter
        discountAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.getItem(i) as RowsBean
            CC.obtainBuilder("GoodsComponent")
                    .setActionName("showActivity")
                    .addParam("kocProductId", bean.kocId)
                    .build()
                    .call()
        }
        discountAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val bean = adapter.getItem(i) as RowsBean

                when(view.id) {
                    // The code button opens the share screen only when the row has a name or a
                    // chain address.
                    com.example.message.R.id.mll_code -> {
                        if (bean.name != null || bean.chainAddress != null) {
                            CC.obtainBuilder("GoodsComponent")
                                    .setActionName("shareActivity")
                                    .setContext(context)
                                    .addParam("title", bean.name)
                                    .addParam("chain", bean.chainAddress)
                                    .addParam("codeString", "")
                                    .addParam("status", 0)
                                    .build().call()
                        }
                    }
                    com.lanrolio.kexin.R.id.store_info -> {
                        MallStoreBrandActivity.open(activity, 1, bean.storeId, "store")
                    }
                    // The cart icon only shows a success message.
                    com.lanrolio.kexin.R.id.iv_car -> showSuccess("加入购物车")
                }
            }
        })

        // When offline, the footer is marked as failed and no request is sent.
        setLoadMore(discountAdapter)
        discountAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (NetUtil.isNetConnected(activity))
                beatyMakeupPresenter.getDataList(currentPage, Constants.PAGE_SIZE, type)
            else
                discountAdapter.loadMoreFail()
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.common_empty_view, null)
        discountAdapter.emptyView = emptyView
    }

    override fun onDestroy() {
        super.onDestroy()
        beatyMakeupPresenter.detachView()
    }

    override fun requestPageIndex(index: Int) {
        // The loading screen appears only when no list is on show yet. A pull-to-refresh over
        // existing rows keeps them visible.
        if (!isContentShow()) {
            showBaseLoading()
        }
        // Resetting to 1 lets the next load-more ask for page 2 once this response has been added.
        currentPage = 1
        beatyMakeupPresenter.getDataList(index, Constants.PAGE_SIZE, type)
    }

    fun showGetList(discountBean: DiscountBean) {
        // A refresh in progress means page 1 came back, so the old rows are replaced rather than
        // appended to.
        if (ptrClassicFrameLayout.isRefreshing) {
            mList.clear()
            discountAdapter.notifyDataSetChanged()
            refreshComplete()
        }
        discountAdapter.addData(discountBean.rows)
        // Example: after a reload, currentPage becomes 2, and load-more then requests page 2 and
        // moves it to 3.
        currentPage++
        if (discountBean.isHasNextPage) {
            // Whether the footer stays ready for more pages or shows the end depends only on
            // isHasNextPage.
            discountAdapter.loadMoreComplete()
        } else {
            discountAdapter.loadMoreEnd()
        }
    }
}
