/*
 * A paged list of promotions, filtered by promotionType and loaded through
 * PromotionManagementPresenter. A refresh resets currentPage to 1, and load-more asks for
 * currentPage. The presenter answers with loadPromotionSuccess or with mDateEmptyLayout.
 * currentPage goes up only after a page that reports a next page, so it holds the next page to
 * fetch. The empty view stays off until an empty or failed load, so it never shows before data
 * arrives.
 */
package com.lanrolio.publish.activity.promotion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.adapter.SelectPromotionAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.PromotionType
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity

class PromotionManagementFragment : MyBaseListFragment<SelectPromotionAdapter>() {
    var promotionType: PromotionType = PromotionType.ALL
    private var currentPage = 1
    private val presenter:PromotionManagementPresenter = PromotionManagementPresenter()
    private val mList: MutableList<Promotion> = ArrayList()

    override fun onRefresh() {
        // Skips the call when the fragment is not attached, since requireActivity below would
        // throw.
        if (!isAdded){
            return
        }
        if (NetUtil.isNetConnected(requireActivity())){
            currentPage = 1
            presenter.getDataList(promotionType, currentPage)
        }else{
            showSuccess("网络加载失败")
            // The full-page network error is shown only when nothing has been shown yet; otherwise
            // the loaded rows stay.
            if (currentPage == 1 && !isContentShow){
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        // promotionType is read here, so it must be set before initView runs.
        mAdapter = SelectPromotionAdapter(mList,true, promotionType == PromotionType.ALL)
        adapter = mAdapter!!
        mAdapter?.setOnLoadMoreListener(object:BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
               // Requests currentPage, which loadPromotionSuccess has already moved past the last
               // page loaded.
               presenter.getDataList(promotionType, currentPage)
            }

        }, mRecyclerView);

        var view = View.inflate(mContext,R.layout.mall_store_brand_empty_view, null)
        view.findViewById<TextView>(R.id.tv_without).text = "暂无促销信息~"
        view.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
        mAdapter?.emptyView = view
        // Kept off until mDateEmptyLayout turns it on.
        mAdapter?.isUseEmpty(false)
    }

    /**
     * Called by the presenter on an error, a non-200 code or an empty first page. It stops the
     * refresh indicator and lets the empty view appear.
     */
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var item = adapter!!.getItem(position) as Promotion
        JumpUtils.openPromotionAct(requireContext(), item.uid, 2)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val promotion = adapter!!.getItem(position) as Promotion
        when(view!!.id){
            R.id.tv_edit_promotion ->{
                // Opens the create screen for editing, passing the tapped promotion.
                CreatePromotionActivity.openForResult(requireActivity(), 0, null, 0,  null, 3,
                    0, 0, promotion)
            }
        }
    }

    /**
     * 获取促销信息成功
     * @param httpResult
     */
    fun loadPromotionSuccess(httpResult: HttpListResult<Promotion>) {
        // Null or empty rows end load-more without touching the list.
        if (httpResult.rows != null && !httpResult.rows.isEmpty()) {
            // A first page, or any page while a pull-to-refresh is running, replaces the list. For
            // example, page 1 with a next page clears the list, adds its rows and sets currentPage
            // to 2. A following page 2 with no next page is appended and calls loadMoreEnd, and
            // currentPage stays 2.
            if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout!!.isRefreshing) {
                mList.clear()
                mAdapter?.notifyDataSetChanged()
                refreshComplete()
            }
            mAdapter!!.addData(httpResult.rows!!)
            if (httpResult.isHasNextPage) {
                mAdapter?.loadMoreComplete()
                currentPage++
            } else {
                mAdapter?.loadMoreEnd()
            }
        } else {
            mAdapter?.loadMoreEnd()
        }
    }
}
