/*
 * Shows a paged list of discount promotions for a search keyword, with four sort tabs that choose
 * the order. search() stores the keyword, but a request goes out only once lazyLoad() has run;
 * before that, lazyLoad() sends the first request itself. Sort taps, load-more and new searches
 * all call presenter.getDisCountList with the shared keywords, pageNum, pageSize and sort fields.
 * loadPromotionSuccess() replaces the list when pageNum is 1 and appends otherwise. showHeader()
 * and hideHeader() set isLoading around a request, and sort taps are ignored while it is true.
 */
package com.lanrolio.search.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.specialoffer.SpecialOfferAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.callback.OnItemClickListener
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.search.JumpUtils
import com.lanrolio.search.R
import com.lanrolio.search.presenter.SearchDiscountPresenter

import kotlinx.android.synthetic.main.fragment_search_result_discount.view.*
import org.jetbrains.anko.setTextColorResource

class SearchResultDiscountFra : BaseFragment(), OnItemClickListener {

    /**
     * Index of the highlighted sort tab, 0 to 3; tapping the tab that is already selected does
     * nothing.
     */
    private var orderType = 0
    /**
     * Copied from the last response; the load-more listener requests another page only while this
     * is true.
     */
    var isHasNext = false
    /**
     * Becomes true in showHeader() and false only when the delayed runnable in hideHeader() runs.
     */
    private var isLoading = false
    var mAdapter: SpecialOfferAdapter? = null
    /**
     * Handed to the adapter when it is built, so it is the adapter's starting data list.
     */
    private var mList: MutableList<Promotion> = ArrayList()
    private val presenter: SearchDiscountPresenter by lazy {
        SearchDiscountPresenter()
    }
    var pageNum = 1
    var pageSize = 10
    var keywords = ""
    private var orderUpFlag = true
    /**
     * Stays true until lazyLoad() runs; until then search() only records the keyword.
     */
    private var isFirstRequest = true
    /**
     * The sort value sent to the presenter, set to the same number as the tab index in
     * orderClick().
     */
    var sort = 0

    /**
     * A placeholder that showHeader() replaces with the loading image's background; hideHeader()
     * stops whichever instance is current.
     */
    private var animationDrawable = AnimationDrawable()

    override fun initLayout(): Int = R.layout.fragment_search_result_discount

    override fun initView() {
        presenter.attachView(this)
        initRecyclerView()
        initAdapter()

        setListener()
    }

    private fun initRecyclerView() {
        view!!.recycler_view_search_result_discount.layoutManager = LinearLayoutManager(view!!.recycler_view_search_result_discount.context)
        view!!.recycler_view_search_result_discount.isNestedScrollingEnabled = false
        view!!.recycler_view_search_result_discount.setHasFixedSize(true)
        view!!.recycler_view_search_result_discount.isFocusable = false
    }

    private fun initAdapter() {
        mAdapter = SpecialOfferAdapter(mList,this)
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            JumpUtils.openPromotionAct(context,(adapter.data[position] as Promotion).uid)
            StatisticsUtils.onEvent(context, "promotion_detail_click", hashMapOf("promotion_id" to (adapter.data[position] as Promotion).uid.toString(),"source" to StatisticsUtils.PROMONTION_SOURCE_SEARCH.toString()))
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_mall_name_activity_mall_discount -> {//店铺或专营店跳转
                    val data = adapter.data[position] as Promotion
                    // Scope type 3 opens the mall and 2 opens the store, falling back to uid 0
                    // when that object is null; any other type does nothing.
                    when (data.scopeType) {
                        3 -> {
                            JumpUtils.openMallAct(context, data?.mall?.uid ?: 0)
                        }
                        2 -> {
                            JumpUtils.openStoreAct(context, data?.store?.uid ?: 0)
                        }
                    }
                }
            }
        }
        view!!.recycler_view_search_result_discount.adapter = mAdapter
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // For example, after page 1 reports a next page, pageNum becomes 2 and page 2 is
                // requested with the same keywords and sort.
                if (isHasNext) {
                    pageNum++
                    presenter.getDisCountList(keywords, pageNum, pageSize, sort)
                } else {
                    // Posted through a Handler on the current thread's looper, so loadMoreEnd runs
                    // after this callback returns instead of inside it.
                    Handler().post {
                        mAdapter?.loadMoreEnd()
                    }
                }
            }

        }, view!!.recycler_view_search_result_discount)
        mAdapter?.setEmptyView(R.layout.layout_empty_search_result)
        // Hidden at first so the empty layout does not appear before any result arrives;
        // loadPromotionSuccess() switches it on and off later.
        mAdapter?.emptyView!!.visibility = View.GONE
    }

    private fun setListener() {
        view!!.tv_recommend_discount.setOnClickListener { orderClick(0) }
        view!!.tv_join_people_discount.setOnClickListener { orderClick(1) }
        view!!.tv_save_money_discount.setOnClickListener { orderClick(2) }
        view!!.tv_left_time_discount.setOnClickListener { orderClick(3) }
    }

    private fun orderClick(type: Int) {
        // A repeat tap on the current tab, or any tap while a request is loading, returns without
        // changing the tab or sending a request.
        if (orderType == type || isLoading) {
            return
        } else {
            // Each branch makes the chosen tab dark, greys the other three and sets sort to the
            // tab's index.
            when (type) {
                0 -> {//推荐
                    orderType = type
                    orderUpFlag = true
                    view!!.tv_recommend_discount.setTextColorResource(R.color.c_111111)
                    view!!.tv_join_people_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_save_money_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_left_time_discount.setTextColorResource(R.color.color_999999)

                    sort = 0
                }
                1 -> {
                    orderType = type
                    orderUpFlag = true
                    view!!.tv_recommend_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_join_people_discount.setTextColorResource(R.color.c_111111)
                    view!!.tv_save_money_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_left_time_discount.setTextColorResource(R.color.color_999999)

                    sort = 1
                }
                2 -> {
                    orderType = type
                    orderUpFlag = true
                    view!!.tv_recommend_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_join_people_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_save_money_discount.setTextColorResource(R.color.c_111111)
                    view!!.tv_left_time_discount.setTextColorResource(R.color.color_999999)

                    sort = 2
                }
                3 -> {
                    orderType = type
                    orderUpFlag = true
                    view!!.tv_recommend_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_join_people_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_save_money_discount.setTextColorResource(R.color.color_999999)
                    view!!.tv_left_time_discount.setTextColorResource(R.color.c_111111)

                    sort = 3
                }
            }
        }
        // A new sort starts again from page 1, so the response replaces the list instead of being
        // appended.
        pageNum = 1
        presenter.getDisCountList(keywords, pageNum, pageSize, sort)
    }

    fun search(keywords: String) {
        this.keywords = keywords
        pageNum = 1
        // Before lazyLoad() has run, the request waits; lazyLoad() later sends it with the keyword
        // stored here.
        if (!isFirstRequest) {
            presenter.getDisCountList(keywords, pageNum, pageSize, sort)
        }
    }

    override fun lazyLoad() {
        isFirstRequest = false
        // With no keyword stored yet, no request is sent.
        if (keywords.isNotEmpty()) {
            presenter.getDisCountList(keywords, pageNum, pageSize, sort)
        }
    }

    fun loadPromotionSuccess(httpResult: HttpListResult<Promotion>) {
        // Results that arrive after the fragment is detached are dropped, because view!! below
        // would fail.
        if (!isAdded) return
        StatisticsUtils.onEvent(context, "request_search_result", hashMapOf("keywords" to keywords,"page_number" to pageNum.toString(),"search_result" to httpResult.records.toString(),"page_location" to "2","search_sort" to sort.toString()))
        // The load-more state is set from this page's flag before its rows are added.
        isHasNext = httpResult.isHasNextPage
        if (!isHasNext) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        // Page 1 scrolls to the top and replaces the data; for example, after a sort tap pageNum
        // is 1, so the old rows are removed.
        if (pageNum == 1) {
            view!!.recycler_view_search_result_discount.scrollToPosition(0)
            mAdapter?.setNewData(httpResult.rows)
        } else {
            mAdapter?.addData(httpResult.rows)
        }

        // The empty view follows only this page's row count, not the size of the whole list.
        val size = httpResult.rows.size
        if (size > 0) {
            mAdapter?.emptyView!!.visibility = View.GONE
        } else {
            mAdapter?.emptyView!!.visibility = View.VISIBLE
        }
    }

    fun showHeader() {
        if (!isAdded) return
        // Sort taps stay locked until hideHeader() clears this flag.
        isLoading = true
        view!!.view_header?.visibility = View.VISIBLE
        // The animation is the background drawable of the iv_loading image inside the header.
        animationDrawable = (view!!.view_header.findViewById<View>(R.id.iv_loading) as ImageView).background as AnimationDrawable
        if (!animationDrawable.isRunning) {
            animationDrawable.start()
        }
    }

    fun hideHeader() {
        if (!isAdded) return
        // Hiding waits 800 ms, so sort taps stay locked for that long after the call. view? is
        // used because the view may be gone by the time the runnable runs.
        Handler().postDelayed({
            if (animationDrawable.isRunning) {
                animationDrawable.stop()
            }
            view?.view_header?.visibility = View.GONE
            isLoading = false
        }, 800)
    }

    /**
     * Asks the "GoodsComponent" CC component to run "showActivity", passing the uid as
     * kocProductId.
     */
    override fun onKocSpuId(uid: Long) {
        CC.obtainBuilder("GoodsComponent")
                .setContext(requireContext())
                .setActionName("showActivity")
                .addParam("kocProductId", uid)
                .build()
                .call()
    }
}
