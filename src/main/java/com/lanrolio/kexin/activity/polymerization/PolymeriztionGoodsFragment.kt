/*
 * Shows recommended goods as a paged two-column staggered grid. The presenter fetches pages and
 * reports back through loadMoreGoodsSuccess. currentPage is shared by refresh, load-more and that
 * callback. A refresh resets it to 1 so the callback replaces the list. A later page is appended,
 * and the counter advances only when the server reports another page.
 */
package com.lanrolio.kexin.activity.polymerization

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.view.CommonalityDynamicListener
import com.lanrolio.kexin.widgets.PersistentStaggeredGridLayoutManager

class PolymeriztionGoodsFragment : MyBaseListFragment<BaseQuickAdapter<*, BaseViewHolder>>() {

    /**
     * Backing list handed to GoodsAdapter; afterwards rows change only through the adapter's
     * setNewData and addData.
     */
    private val mList: MutableList<RowsBean> = mutableListOf()

    /**
     * Always the page the next request asks for: reset to 1 by refresh, advanced only after a
     * successful page that has a successor.
     */
    private var currentPage = 1//商品列表当前页

    var type = 1

    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PolymerizationGoodsFragmentPresenter()
    }

    /**
     * 首页列表Item点击监听器
     */
    private val commonalityDynamicListener by lazy {
        // One instance serves both item and child clicks; it is lazy because requireActivity needs
        // the fragment to be attached.
        CommonalityDynamicListener(requireActivity(), labelId = StatisticsUtils.HOME_LABEL_ID, sourceId = 21)
    }

    override fun initLayout(): Int {
        return R.layout.fragment_polymerization_goods
    }

    override fun onRefresh() {
        // Bails out when detached, since requireActivity would throw.
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1//第一页
            presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)
        } else {
            this.showSuccess("网络加载失败")
            // The full network-error page appears only when the first page has nothing on screen;
            // otherwise existing rows stay visible and only the refresh indicator stops.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        val manager = PersistentStaggeredGridLayoutManager(2)
        mRecyclerView?.layoutManager = manager
        var marginTop = UIUtils.dip2px(5F)
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                // Each item gets a 5dp top gap; the other sides stay zero.
                outRect?.top = marginTop
            }
        })

        mAdapter = GoodsAdapter(mList, 10F)
        // loadMoreGoodsSuccess casts mAdapter back to GoodsAdapter, so it must remain that type.
        adapter = mAdapter!!

        mAdapter!!.onItemClickListener = commonalityDynamicListener
        mAdapter!!.onItemChildClickListener = commonalityDynamicListener

        mAdapter!!.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                // currentPage already points past the last loaded page, so this asks for the next
                // one.
                presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)
            } else {
                mAdapter!!.loadMoreFail()
            }
        }, mRecyclerView)
        val loadingView = View.inflate(mContext, R.layout.loading_view, null)
        // The loading view fills the grid until the first data arrives.
        mAdapter!!.emptyView = loadingView
    }

    /**
     * 商品列表请求回调
     */
    fun loadMoreGoodsSuccess(httpResult: HttpListResult<RowsBean>?) {
        // A null result throws here.
        val rows = httpResult!!.rows
        // Page 1 replaces the whole list. Later pages are appended.
        if (currentPage == 1) {
            (mAdapter as GoodsAdapter).setNewData(rows)
        } else {
            (mAdapter as GoodsAdapter).addData(rows)
        }
        // Example: page 1 with more pages calls loadMoreComplete and sets currentPage to 2.
        // Without more pages, loadMoreEnd stops further load-more calls.
        if (httpResult.isHasNextPage) {
            mAdapter!!.loadMoreComplete()
            currentPage++
        } else {
            mAdapter!!.loadMoreEnd()
        }
    }

    /**
     * 刷新
     */
    fun refreshDataFirstPage() {
        // Same request as onRefresh but without the attached and network checks.
        currentPage = 1//第一页
        presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)
    }

    /**
     * 滚到顶部
     */
    fun scrollTop() {
        mRecyclerView?.scrollToPosition(0)
    }
}
