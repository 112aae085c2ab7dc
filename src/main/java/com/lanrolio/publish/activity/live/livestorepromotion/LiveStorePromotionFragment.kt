/*
 * Shows a paged list of store promotions for one live broadcast (liveId). initView attaches the
 * presenter, wraps mList in the adapter and wires load-more. onRefresh restarts from page 1. The
 * presenter then calls back either loadPromotionSuccess or mDateEmptyLayout. currentPage is shared
 * state: it is reset on refresh, advanced after each page that has a successor, and sent by
 * load-more requests. Tapping an item opens the promotion screen and logs a statistics event.
 */
package com.lanrolio.publish.activity.live.livestorepromotion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.adapter.specialoffer.SpecialOfferAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.publish.R

/**
 * Description:直播-店铺信息 店铺促销 fragment
 */
class LiveStorePromotionFragment : MyBaseListFragment<SpecialOfferAdapter>(), OnItemClickListener {
    /**
     * Sent with every promotion request. It stays 0 unless the owner sets it.
     */
    var liveId: Long = 0
    override fun onRefresh() {
        // requireActivity throws when the fragment is not attached, so a refresh before attachment
        // returns early.
        if (isAdded.not()) return
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getStorePromotionData(liveId, currentPage, Constants.PAGE_SIZE)
        } else {
            // When offline, the message is shown. The error view appears only on the first page
            // with nothing shown yet, and the refresh indicator is stopped.
            showSuccess("网络加载失败")
            if (currentPage == 1 && isContentShow.not()) showBaseNetError()
            refreshComplete()
        }
    }

    /**
     * Backing list shared with the adapter. A first-page or refresh result clears it before new
     * rows are added.
     */
    private val mList: MutableList<Promotion> = ArrayList()
    override fun initView() {
        super.initView()
        presenter.attachView(this)
        mAdapter = SpecialOfferAdapter(mList, this)
        setAdapter(mAdapter!!)
        // Load-more requests currentPage, which loadPromotionSuccess has already advanced to the
        // next unfetched page.
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { presenter.getStorePromotionData(liveId, currentPage, Constants.PAGE_SIZE) }, mRecyclerView)
        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        val tvWithout = emptyView.findViewById<TextView>(R.id.tv_without)
        tvWithout.text = "暂无促销信息~"
        val ivIcon = emptyView.findViewById<ImageView>(R.id.icon_without)
        ivIcon.setImageResource(R.drawable.icon_empty_feed_back)
        mAdapter?.emptyView = emptyView
        // The empty view stays off until mDateEmptyLayout turns it on, so it does not appear while
        // the first load is still running.
        mAdapter?.isUseEmpty(false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mPromotion = adapter!!.getItem(position) as Promotion
        CC.obtainBuilder("GoodsComponent")
            .setActionName("PromotionActivity")
            .addParam("promotionId", mPromotion.uid)
            .setContext(mContext)
            .build()
            .call()
        val map: HashMap<String, String> = HashMap()
        // The uid is converted to Long and then to String for the statistics map.
        map["promotion_id"] = mPromotion.uid.toLong().toString()
        map["source"] = StatisticsUtils.PROMONTION_SOURCE_LIVEINFO_TAB.toString()
        StatisticsUtils.onEvent(context, "promotion_detail_click", map)
    }

    override fun onKocSpuId(uid: Long) {
        CC.obtainBuilder("GoodsComponent")
            .setContext(requireActivity())
            .setActionName("showActivity")
            .addParam("kocProductId", uid)
            .build()
            .call()
    }

    /**
     * Called by the presenter on failure or an empty first page. It stops refreshing and turns on
     * the empty view.
     */
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        refreshComplete()
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Created on first use. initView attaches this fragment to it.
     */
    private val presenter: LiveStorePromotionPresenter by lazy { LiveStorePromotionPresenter() }
    private var currentPage = 1
    /**
     * Example: page 1 returns 10 rows with hasNextPage true, so the list is cleared, 10 rows are
     * added and currentPage becomes 2. Page 2 then returns rows with no next page, so they are
     * appended, load-more ends and currentPage stays 2. Empty rows only end load-more and leave
     * the list untouched.
     */
    fun loadPromotionSuccess(httpResult: HttpListResult<Promotion>) {
        val rows = httpResult.rows
        if (rows == null || rows.isEmpty()) {
            mAdapter?.loadMoreEnd()
            return
        }
        // On a first page or during a pull refresh, the new rows replace the old ones instead of
        // being appended.
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout!!.isRefreshing) {
            mList.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }
        val adapter = mAdapter!!
        adapter.addData(rows)
        if (httpResult.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }
    }
}
