/*
 * Loads feedback rows from FeedBackListPresenter into FeedBackListAdapter. currentPage is the page
 * the next request asks for: a refresh resets it to 1 and each showData advances it, so
 * pull-to-refresh replaces the list and load-more appends to it.
 */
package com.lanrolio.kexin.activity.feedback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.FeedBackListBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants

/**
 * 我的反馈列表: pages through the user's feedback, a tap opens its details.
 */
class FeedBackListFragment : MyBaseListFragment<FeedBackListAdapter>() {

    private val presenter = FeedBackListPresenter()
    private val mList = ArrayList<RowsBean>()
    private var currentPage = 1

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        setAdapter(FeedBackListAdapter(mList))
        // Asks for currentPage, which showData has already moved past the last page shown.
        mAdapter.setOnLoadMoreListener({ presenter.getData(currentPage, Constants.PAGE_SIZE) }, mRecyclerView)
    }

    override fun onRefresh() {
        currentPage = 1
        presenter.getData(currentPage, Constants.PAGE_SIZE)
    }

    fun showData(data: FeedBackListBean) {
        refreshComplete()
        // Example: a refresh asks for page 1, its rows replace the list and currentPage becomes 2;
        // the next load-more asks for page 2 and its rows are appended.
        if (currentPage == 1) {
            mAdapter.setNewData(data.rows)
        } else {
            mAdapter.addData(data.rows)
        }
        currentPage++
        if (data.isHasNextPage) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
    }

    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
        // Ends load-more on an empty result, so the adapter stops asking for further pages.
        mAdapter.loadMoreEnd()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter.getItem(position) ?: return
        val imgs: ArrayList<String>? = item.images?.let { ArrayList<String>(it) }
        // A missing time becomes 0 and missing content an empty string, while images stay null
        // when absent.
        FeedBackDetailsActivity.open(requireContext(), item.createdTime?.time ?: 0L, item.content ?: "", imgs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }
}
