/*
 * Shows a paged list of group-booking items for one live session, which the presenter fetches by
 * liveId and page number. Pull-to-refresh restarts at page 1, and load-more asks for currentPage,
 * which moves forward only after a page that reports more to come. Results come back through
 * loadGroupbookingSuccess, and empty or failed responses come back through mDateEmptyLayout. The
 * adapter calls onKocSpuId, which opens a product through the "GoodsComponent" call.
 */
package com.lanrolio.publish.activity.live.livegroupbooking

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.adapter.groupbooking.GroupbookingListAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.R

class LiveGroupbookingFragment : MyBaseListFragment<GroupbookingListAdapter>(), OnItemClickListener {


    /**
     * This is read on every request and stays 0 unless the host sets it, in which case 0 is sent
     * as is.
     */
    var liveId: Long = 0L

    /**
     * The same list object goes to the adapter in initView, so it is cleared in place and never
     * replaced.
     */
    private var mList: MutableList<GroupbookingBean> = ArrayList()

    private val presenter by lazy { LiveGroupbookingPresent() }
    /**
     * This is the next page to request: 1 after a refresh, and one higher after each page that
     * reports a next page.
     */
    private var currentPage: Int = 1

    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getGroupbookingData(liveId,currentPage)
        } else {
            showSuccess("网络加载失败")
            // The full-screen network error appears only if nothing has been shown yet; otherwise
            // the rows already loaded stay and only the message appears.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }

            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        mAdapter = GroupbookingListAdapter(mList,this@LiveGroupbookingFragment)
        adapter = mAdapter!!
        mAdapter?.setOnLoadMoreListener({
            // currentPage already points past the last loaded page, so after page 1 reports more,
            // this asks for page 2.
            presenter.getGroupbookingData(liveId, currentPage)
        }, mRecyclerView)

        val view: View = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        val tvStoreBrandEmpty = view.findViewById<TextView>(R.id.tv_without)
        tvStoreBrandEmpty.text = "暂无促销信息~"
        val iconWithout = view.findViewById<ImageView>(R.id.icon_without)
        iconWithout.setImageResource(R.drawable.icon_empty_feed_back)
        mAdapter?.emptyView = view
        // The empty view is attached but switched off so it does not show before the first
        // response; mDateEmptyLayout switches it on.
        mAdapter?.isUseEmpty(false)
    }

    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val groupbookingBean: GroupbookingBean = adapter!!.getItem(position) as GroupbookingBean
    }

    override fun onKocSpuId(uid: Long) {

        val build = CC.obtainBuilder("GoodsComponent")
            .setContext(requireActivity())
            .setActionName("showActivity")
            .addParam("kocProductId", uid)
            .build()
        build.call()
    }

    fun loadGroupbookingSuccess(httpResult: HttpListResult<GroupbookingBean>) {
        // This returns before any clearing, so rows already shown stay and load-more simply stops.
        if (httpResult.rows == null || httpResult.rows!!.isEmpty()) {
            mAdapter?.loadMoreEnd()
            return
        }
        // The safe call yields null when smartRefreshLayout is null, so `!= false` treats a
        // missing layout as refreshing and clears the list.
        if (currentPage == 1 || smartRefreshLayout?.isRefreshing != false) {
            mList.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }

        mAdapter!!.addData(httpResult.rows!!)
        // For example, if page 2 arrives with a next page, currentPage becomes 3; otherwise the
        // footer reports that no more pages exist.
        if (httpResult.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }
    }
}
