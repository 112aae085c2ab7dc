/*
 * A FrameLayout that inflates its own layout and shows goods from CartRecommendPresenter in a
 * two-column staggered grid under a fixed header; it starts hidden. show makes it visible and,
 * while mList is still empty, shows loading and requests the current page. Later pages are
 * requested from the adapter's load-more callback. The presenter, attached to this view, answers
 * through loadMoreGoodsSuccess, which appends the rows and moves currentPage on only when the
 * result says another page exists.
 */
package com.example.cart.activity.cart.cartrecoommend

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.cart.R
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.LoadingLayout
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.widgets.PersistentStaggeredGridLayoutManager

/**
 * 购物车为空(或未登录)时盖在列表上的推荐商品页, 分页加载"美好推荐"
 */
class CartFragmentRecommend @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val mLoading: LoadingLayout
    private val mList: MutableList<RowsBean> = ArrayList()
    private val mAdapter: GoodsAdapter
    private val presenter = CartRecommendPresenter()
    /**
     * A failed or final page leaves this unchanged, so the next request repeats the same page
     * number.
     */
    private var currentPage = 1

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_cart_recommend, this, true)
        mLoading = findViewById(R.id.loading_layout)
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = PersistentStaggeredGridLayoutManager(2)
        mAdapter = GoodsAdapter(mList, 10f)
        mAdapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.header_cart_empty, recyclerView, false))
        mAdapter.setOnLoadMoreListener({
            // Without a network connection no request is made, and the adapter is told the load
            // failed instead.
            if (NetUtil.isNetConnected(context)) {
                presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)
            } else {
                mAdapter.loadMoreFail()
            }
        }, recyclerView)
        recyclerView.adapter = mAdapter
        presenter.attachView(this)
        visibility = View.GONE
    }

    /**
     * 显示; 第一次显示时才请求第一页
     */
    fun show() {
        visibility = View.VISIBLE
        if (mList.isEmpty()) {
            mLoading.showLoading()
            presenter.getKocRecommend(currentPage, Constants.PAGE_SIZE)
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun loadMoreGoodsSuccess(httpResult: HttpListResult<RowsBean>) {
        mAdapter.addData(httpResult.rows)
        if (httpResult.isHasNextPage) {
            mAdapter.loadMoreComplete()
            currentPage += 1
        } else {
            mAdapter.loadMoreEnd()
        }
    }
}
