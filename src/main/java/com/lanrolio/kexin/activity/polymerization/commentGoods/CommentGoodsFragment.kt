/*
 * Shows a paged list of goods in a two-column staggered grid and hands each page request to
 * CommentGoodsPresenter, which calls back showGetList with rows or requestDataEmpty when there are
 * none or the request failed. Pull-to-refresh resets currentPage to 1, while load-more asks for
 * whatever page currentPage holds. showGetList advances currentPage only when the server reports a
 * next page. The configuration fields labId, type, source and brandId must be set before initView
 * runs, because the click listener and every request read them. initView must also run before any
 * refresh, since it attaches the presenter and creates the lateinit adapter.
 */
package com.lanrolio.kexin.activity.polymerization.commentGoods

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.view.CommonalityDynamicListener

class CommentGoodsFragment : MyBaseListFragment<GoodsAdapter>() {

    private val mList = ArrayList<RowsBean>()
    private val presenter: CommentGoodsPresenter by lazy { CommentGoodsPresenter() }
    private lateinit var dynamicAdapter: GoodsAdapter
    private var currentPage = 1
    /**
     * Built on first access in initView, so source and labId must already be set by then; a source
     * of 0 selects the one-argument constructor.
     */
    private val commonalityDynamicListener: CommonalityDynamicListener by lazy {
        if (source != 0) {
            CommonalityDynamicListener(requireActivity(), false, labId, source)
        } else {
            CommonalityDynamicListener(requireActivity())
        }

    }

    public var labId = 0L
    /**
     * The presenter uses this value to choose the endpoint: 1 to 4 each map to a request, and any
     * other value sends nothing.
     */
    public var type = 1
    var source = 0
    /**
     * The default of -1 is passed along on every request, but only type 2 sends it to the server.
     */
    var brandId = -1L

    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        // When offline, the error page appears only on the first page and only if no content has
        // been shown yet, so a list that is already loaded stays visible.
        if (NetUtil.isNetConnected(requireActivity())) {
            // Resetting to 1 makes the next request fetch the first page. Because the layout is
            // refreshing, showGetList then clears mList before it appends.
            currentPage = 1
            presenter.getDataList(currentPage, Constants.PAGE_SIZE, type, labId, brandId)
        } else {
            showSuccess("网络加载失败");
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete();
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = manager

        // Only the top offset is set, so each item gets a 5dp gap above it and no side or bottom
        // spacing.
        var marginTop = UIUtils.dip2px(5f)

        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                outRect?.top = marginTop
            }
        })

        dynamicAdapter = GoodsAdapter(mList, 10F)
        adapter = dynamicAdapter
        dynamicAdapter.onItemClickListener = commonalityDynamicListener
        dynamicAdapter.onItemChildClickListener = commonalityDynamicListener
        // currentPage has already been advanced by showGetList. For example, after page 1 reports
        // a next page, this requests page 2. When offline it marks load-more as failed, so the
        // user can retry.
        dynamicAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getDataList(currentPage, Constants.PAGE_SIZE, type, labId, brandId)
            } else {
                dynamicAdapter.loadMoreFail()
            }
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "没有任何商品~"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_shop)
        dynamicAdapter.setEmptyView(emptyView)
        // The empty view is registered but kept hidden; requestDataEmpty enables it only when the
        // first page comes back with no items.
        dynamicAdapter.isUseEmpty(false)
    }

    /**
     * Every path finishes the refresh and ends load-more. As a result, an empty or failed later
     * page also stops any further loading.
     */
    override fun requestDataEmpty() {
        if (currentPage == 1 && mAdapter?.data?.size == 0) {
            mAdapter?.data?.clear()
            mAdapter?.isUseEmpty(true)
            mAdapter?.notifyDataSetChanged()
        }
        refreshComplete()
        mAdapter?.loadMoreEnd()
    }

    /**
     * Example: a refresh of page 1 with hasNextPage true clears the list, appends the rows and
     * moves currentPage from 1 to 2. With hasNextPage false, the load-more footer ends instead.
     */
    fun showGetList(dynamicBean: HttpListResult<RowsBean>) {
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        dynamicAdapter.addData(dynamicBean.rows)
        if (dynamicBean.isHasNextPage) {
            ++currentPage
            dynamicAdapter.loadMoreComplete()
        } else {
            dynamicAdapter.loadMoreEnd()
        }
    }

}
