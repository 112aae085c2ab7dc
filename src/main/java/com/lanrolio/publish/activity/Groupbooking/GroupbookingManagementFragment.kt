/*
 * Shows a paged list of group-booking entries for one status and opens an entry's goods screen in
 * manager mode when it is tapped. Pull-to-refresh resets currentPage to 1 and asks the presenter
 * for data. Load-more asks for the current value of currentPage. The presenter answers through
 * loadPromotionSuccess, which appends rows to mList, or through mDateEmptyLayout. currentPage and
 * mList are shared between these callbacks, so responses must arrive in request order for the
 * paging to stay consistent.
 */
package com.lanrolio.publish.activity.Groupbooking

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.GroupbookingManagementAct.GroupbookingStatus

class GroupbookingManagementFragment: MyBaseListFragment<SelectGroupbookingAdapter>() {

    /**
     * Read on every refresh and load-more request, so a change takes effect on the next request.
     * The default is ALL.
     */
    var groupbookingType: GroupbookingStatus = GroupbookingStatus.ALL
    /**
     * Handed to the adapter in initView, so clearing this list also clears what the adapter shows.
     */
    private val mList = mutableListOf<GroupbookingBean>()
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a page that
     * reports more pages.
     */
    private var currentPage = 1
    private val presenter: GroupbookingManagementPresenter =
        GroupbookingManagementPresenter()

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The cast assumes every item in the adapter is a GroupbookingBean, which holds because
        // the adapter is built from mList.
        val bean = adapter!!.getItem(position) as GroupbookingBean
        CC.obtainBuilder("AppComponent")
            .setActionName("GroupbookingGoodsAct")
            .setContext(mContext)
            .addParam("groupId", bean.getUid())
            .addParam("isManager", true)
            .build()
            .call()
    }

    override fun initView() {
        super.initView()
        // Must run before any request, because the presenter's callbacks reach this fragment
        // through the attached view.
        presenter.attachView(this)
        setMAdapter(SelectGroupbookingAdapter(mList, true))
        setAdapter(getMAdapter()!!)
        getMAdapter()?.apply {
            setOnLoadMoreListener({ presenter.getGroupbookingData(groupbookingType, currentPage) }, getMRecyclerView())
        }
        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无拼单信息~"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
        getMAdapter()?.setEmptyView(emptyView)
        // The empty view stays hidden until mDateEmptyLayout enables it, so it does not appear
        // before the first response.
        getMAdapter()?.isUseEmpty(false)
    }

    override fun onRefresh() {
        // Returns early when the fragment is detached, because requireActivity would throw.
        if (!isAdded) return
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getGroupbookingData(groupbookingType, currentPage)
        } else {
            showSuccess("网络加载失败")
            // The network error screen replaces content only on the first page with nothing shown;
            // otherwise the existing list stays.
            if (currentPage == 1 && !isContentShow) showBaseNetError()
            refreshComplete()
        }
    }


    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
        getMAdapter()?.isUseEmpty(true)
        getMAdapter()?.notifyDataSetChanged()
    }

    fun loadPromotionSuccess(httpResult: HttpListResult<GroupbookingBean>) {
        // A null or empty page ends load-more without clearing anything; for example, an empty
        // page 3 keeps the rows from pages 1 and 2.
        if (httpResult.rows == null || httpResult.rows.isEmpty()) {
            getMAdapter()?.loadMoreEnd()
            return
        }

        // On the first page or during a pull refresh, old rows are dropped before the new page is
        // added.
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout.isRefreshing) {
            mList.clear()
            getMAdapter()?.notifyDataSetChanged()
            refreshComplete()
        }
        getMAdapter()!!.addData(httpResult.rows)
        if (httpResult.isHasNextPage) {
            getMAdapter()?.loadMoreComplete()
            // For example, page 1 with a next page sets currentPage to 2, so the next load-more
            // requests page 2.
            currentPage += 1
        } else {
            getMAdapter()?.loadMoreEnd()
        }
    }
}
