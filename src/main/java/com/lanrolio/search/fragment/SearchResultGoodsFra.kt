/*
 * Shows paged goods search results in a two-column grid and keeps the query state that a presenter
 * turns into requests. The shared map holds filters, sort, sortType and an optional uid key.
 * search, searchWithAll and orderClick rewrite it, set pageNum to 1 and request again, while the
 * load-more listener only increments pageNum. No request goes out from search until lazyLoad
 * clears isFirstRequest. Results and loading state come back through loadProductSuccess,
 * loadScreenSuccess, showHeader and hideHeader. Time on screen is reported to StatisticsUtils when
 * the fragment is hidden or paused.
 */
package com.lanrolio.search.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.search.R
import com.lanrolio.search.adapter.CommonalityDynamicListener
import com.lanrolio.search.presenter.SearchProductPresenter

import org.jetbrains.anko.textColorResource

class SearchResultGoodsFra : BaseFragment() {

    var type: Int = 0
    private var moreGoodsList = ArrayList<RowsBean>()
    /**
     * The adapter is built on moreGoodsList. Page 1 replaces its data through setNewData, and
     * later pages are appended through addData.
     */
    private var goodsAdapter = GoodsAdapter(moreGoodsList)
    private val presenter by lazy { SearchProductPresenter() }
    /**
     * Starts at 1 and is reset to 1 by every new query. Only the load-more listener increments it.
     * loadProductSuccess reads it to decide between replacing and appending rows.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 10
    private var keywords: String = ""
    /**
     * Copied from the last response. A false value makes the load-more listener end paging instead
     * of requesting.
     */
    private var isHasNext: Boolean = false
    private var sort: Int = 0  //0 推荐 1 销量 2 价格
    private var sortType: Boolean = false  //价格排序方向
    private var uid: String = ""
    /**
     * The direction the next price click will apply. It flips after each price click and goes back
     * to true when recommend or sales is chosen. So the first price click sends sortType true with
     * the up icon, and the second sends false with the down icon.
     */
    private var orderUpFlag = true
    /**
     * While true, search only stores parameters, and lazyLoad sends the first request.
     */
    private var isFirstRequest = true //是否首次请求数据
    /**
     * Replaced by the loading image's background in showHeader. The initial empty instance lets
     * hideHeader check isRunning before showHeader has ever run.
     */
    var animationDrawable = AnimationDrawable()
    /**
     * Set by showHeader and cleared 800 ms after hideHeader. While set, orderClick ignores taps.
     */
    private var isLoading = false

    //条件筛选的参数
    var map: HashMap<String, Any?> = HashMap()

    override fun initLayout(): Int {
        return R.layout.fragment_search_result
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            enterTime = System.currentTimeMillis()
        } else {
            // A value above zero means the fragment has been visible at least once, so a stay time
            // can be measured.
            if (enterTime > 0) {
                val stayTime = System.currentTimeMillis() - enterTime
                if (stayTime > 0) {
                    val map = HashMap<String, String>()
                    map["stay_time"] = stayTime.toString()
                    StatisticsUtils.onEvent(context, "serp_view", map)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (enterTime > 0) {
            val stayTime = System.currentTimeMillis() - enterTime
            if (stayTime > 0) {
                val map = HashMap<String, String>()
                map["stay_time"] = stayTime.toString()
                StatisticsUtils.onEvent(context, "serp_view", map)
            }
        }
    }

    /**
     * Stays 0 until setUserVisibleHint first reports the fragment as visible.
     */
    var enterTime:Long = 0

    override fun initView() {
        // The presenter is attached before the listeners that can trigger requests are installed.
        presenter.attachView(this)
        initRecyclerView()
        setListener()
        val map = HashMap<String, String>()
        // This holds whatever search last stored, and is empty if search has not run yet.
        map["keywords"] = keywords
        map["page_location"] = "1"
        StatisticsUtils.onEvent(context, "serp_view", map)
    }

    private fun initRecyclerView() {
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view_search_result)
        mRecyclerView.run {
            setHasFixedSize(false)
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            itemAnimator = null
            isFocusable = false
            addItemDecoration(SpaceItemWindowDeoration())
            adapter = goodsAdapter
        }

        // Requests the next page only when the last response reported more pages; otherwise the
        // adapter is told paging has ended.
        goodsAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (isHasNext) {
                pageNum++
                presenter.getSearchGoodsList(keywords, pageNum, pageSize, map)
            } else {
                goodsAdapter.loadMoreEnd()
            }
        }, view!!.findViewById(R.id.recycler_view_search_result))
        // One listener instance handles both item clicks and child-view clicks.
        goodsAdapter.onItemClickListener = commonalityDynamicListener
        goodsAdapter.onItemChildClickListener = commonalityDynamicListener

        // The empty view starts hidden so it does not show before the first result.
        // loadProductSuccess toggles it afterwards.
        goodsAdapter.setEmptyView(R.layout.layout_empty_search_result)
        val emptyView = goodsAdapter.emptyView
        emptyView.visibility = View.GONE
    }

    /**
     * Created on first access. requireActivity throws if the fragment is not attached at that
     * moment.
     */
    private val commonalityDynamicListener : CommonalityDynamicListener by lazy { CommonalityDynamicListener(requireActivity(), false, -1, -1) }

    private fun setListener() {
        view!!.findViewById<TextView>(R.id.tv_screen).setOnClickListener {
            run {
                val map = HashMap<String,String>()
                map["keywords"] = keywords
                StatisticsUtils.onEvent(context, "filter_click",map)
                // The conditions come back separately, and loadScreenSuccess then opens the filter
                // popup.
                presenter.getSearchCondition(keywords)
            }
        }
        view!!.findViewById<TextView>(R.id.tv_recommend).setOnClickListener { orderClick(0) }
        view!!.findViewById<TextView>(R.id.tv_sale_number).setOnClickListener { orderClick(1) }
        // Both the price label and its arrow select price sorting, so either one flips the
        // direction.
        view!!.findViewById<TextView>(R.id.tv_price).setOnClickListener { orderClick(2) }
        view!!.findViewById<ImageView>(R.id.iv_order).setOnClickListener { orderClick(2) }
    }

    /**
     * Re-selecting the current recommend or sales sort does nothing, but price may be re-selected
     * to toggle its direction. After the labels and icon are updated, the query restarts at page 1
     * with sort and sortType written into the map.
     */
    private fun orderClick(type: Int) {
        if (sort == type && type != 2) {
            return
        }
        if (isLoading) {
            return
        }
        when (type) {
            0 -> {
                sort = type
                orderUpFlag = true
                sortType = false
                view!!.findViewById<TextView>(R.id.tv_recommend).textColorResource = R.color.c_111111
                view!!.findViewById<TextView>(R.id.tv_sale_number).textColorResource = R.color.color_999999
                view!!.findViewById<TextView>(R.id.tv_price).textColorResource = R.color.color_999999
                view!!.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_normal)
            }
            1 -> {
                sort = type
                orderUpFlag = true
                sortType = false
                view!!.findViewById<TextView>(R.id.tv_recommend).textColorResource = R.color.color_999999
                view!!.findViewById<TextView>(R.id.tv_sale_number).textColorResource = R.color.c_111111
                view!!.findViewById<TextView>(R.id.tv_price).textColorResource = R.color.color_999999
                view!!.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_normal)
            }
            2 -> {
                sort = type
                view!!.findViewById<TextView>(R.id.tv_recommend).textColorResource = R.color.color_999999
                view!!.findViewById<TextView>(R.id.tv_sale_number).textColorResource = R.color.color_999999
                view!!.findViewById<TextView>(R.id.tv_price).textColorResource = R.color.c_111111
                if (orderUpFlag) {
                    sortType = orderUpFlag
                    view!!.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_up)
                } else {
                    sortType = orderUpFlag
                    view!!.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_down)
                }
                orderUpFlag = !orderUpFlag
            }
        }
        pageNum = 1
        map.put("sort", sort)
        map.put("sortType", sortType)
        presenter.getSearchGoodsList(keywords, pageNum, pageSize, map)
    }

    fun loadScreenSuccess() {
        // Uses the uid and fromPage stored by the last search call.
        presenter.showScreenPopWindow(context, rootView, uid, fromPage)
    }

    /**
     * Set by search; it chooses which map key carries uid.
     */
    private var fromPage = 0

    /**
     * When notKeepFlag is false, existing filters are kept and only sort is rewritten. When it is
     * true, the filters are dropped and the presenter's screen conditions are cleared.
     */
    fun search(keywords: String, uid: String, fromPage: Int, notKeepFlag:Boolean) {
        Log.e(TAG, "keywords = $keywords")
        this.keywords = keywords
        this.uid = uid
        this.fromPage = fromPage
        pageNum = 1
        if (!notKeepFlag) {
            map["sort"] = sort
        }else {
            // The map is swapped for a new one holding only "sort" = 0. orderClick(0) is called
            // after the uid filter below is added.
            map = HashMap()
            map.put("sort", 0)
            presenter.clearScreenCondition()
        }
        // fromPage 10, 11, 12 and 13 put uid under storeId, mallIds, brandIds and kocUuid. Any
        // other value adds no key.
        if (uid.isNotEmpty()) {
            when (fromPage) {
                10 -> map["storeId"] = uid
                11 -> map["mallIds"] = uid
                12 -> map["brandIds"] = uid
                13 -> map["kocUuid"] = uid
                else -> {
                }
            }
        }
        // orderClick(0) returns early if sort is already 0 or a load is running. Otherwise it
        // requests page 1 with the uid filter already in the map.
        if (notKeepFlag) {
            orderClick(0)
        }
        // Before lazyLoad has run, only state is stored, and lazyLoad sends the request later.
        if (!isFirstRequest) {
            presenter.getSearchGoodsList(keywords, pageNum, pageSize, map)
        }
    }

    override fun lazyLoad() {
        // Marks that later search calls may request directly. The request here runs only when a
        // keyword was stored beforehand.
        isFirstRequest = false

        if (keywords.isNotEmpty()) {
            presenter.getSearchGoodsList(keywords, pageNum, pageSize, map)
        }
    }

    fun loadProductSuccess(httpResult: HttpListResult<RowsBean>, page: Int) {
        if (httpResult.rows != null) {
            val eventMap = HashMap<String, String>()
            eventMap["keywords"] = keywords
            eventMap["page_number"] = httpResult.page.toString() + ""
            eventMap["search_result"] = httpResult.records.toString() + ""
            eventMap["page_location"] = "1"
            // A missing key gives "null" through Any?.toString(). For example, with no category
            // filter, filter_classify becomes "null".
            eventMap["filter_classify"] = this.map["productCategoryId"].toString() + ""
            eventMap["filter_brand"] = this.map["brandId"].toString() + ""
            eventMap["filter_city"] = this.map["cityId"].toString() + ""
            eventMap["filter_mall"] = this.map["mallId"].toString() + ""
            // Only a Boolean true yields "1". An absent or any other value yields "2".
            eventMap["is_discount"] = if (this.map["isDiscount"] == true) "1" else "2"
            var searchSort :String
            // A sort other than 3 is reported as its own number, so sort 2 gives "2". Otherwise
            // "4" is sent if sortType is present, else an empty string.
            if (this.map["sort"] != null && this.map["sort"] != 3) {
                searchSort = this.map["sort"].toString() + ""
            } else {
                searchSort = if (this.map["sortType"] != null) "4" else ""
            }
            eventMap["search_sort"] = searchSort
            StatisticsUtils.onEvent(context, "request_search_result",eventMap)
            // Updated before the adapter's load-more state so the listener sees the new value on
            // the next scroll.
            isHasNext = httpResult.isHasNextPage
            if (!isHasNext) {
                goodsAdapter.loadMoreEnd()
            } else {
                goodsAdapter.loadMoreComplete()
            }
            // The choice rests on the field pageNum, not on the page argument. Page 1 scrolls to
            // the top before replacing the rows.
            if (pageNum == 1) {
                view!!.findViewById<RecyclerView>(R.id.recycler_view_search_result).scrollToPosition(0)
                goodsAdapter.setNewData(httpResult.rows)
            } else {
                goodsAdapter.addData(httpResult.rows)
            }

            // Only this response's row count decides whether the empty view is visible.
            if (httpResult.rows.size > 0) {
                goodsAdapter.emptyView.visibility = View.GONE
            } else {
                goodsAdapter.emptyView.visibility = View.VISIBLE
            }
        } else {
            // A response without rows clears the list and shows the empty view; the load-more
            // state is left unchanged.
            goodsAdapter.setNewData(null)
            goodsAdapter.emptyView.visibility = View.VISIBLE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the attachView call in initView.
        presenter.detachView()
    }

    /**
     * The caller's map object itself is stored and modified. Current sort and sortType are added,
     * and uid is re-added only for fromPage 10 and 13.
     */
    fun searchWithAll(map: HashMap<String, Any?>) {
        this.map = map
        this.map["sort"] = sort
        this.map["sortType"] = sortType
        if (uid.isNotEmpty()) {
            when (fromPage) {
                10 -> map["storeId"] = uid
                13 -> map["kocUuid"] = uid
                else -> {
                }
            }
        }
        pageNum = 1
        presenter.getSearchGoodsList(keywords, pageNum, pageSize, map)
    }

    fun showHeader() {
        isLoading = true
        val header = view!!.findViewById<View>(R.id.view_header)
        header.visibility = View.VISIBLE
        val imageView = header.findViewById<ImageView>(R.id.iv_loading)
        // The cast throws if the loading image's background is not an AnimationDrawable.
        animationDrawable = imageView.background as AnimationDrawable
        if (!animationDrawable.isRunning) {
            animationDrawable.start()
        }
    }

    fun hideHeader() {
        if (!isAdded) return
        // The 800 ms delay keeps the header and isLoading set a little longer. view?. is used
        // because the view may be destroyed before the delayed block runs.
        Handler().postDelayed({
            if (animationDrawable.isRunning) {
                animationDrawable.stop()
            }
            view?.findViewById<View>(R.id.view_header)?.visibility = View.GONE
            isLoading = false
        }, 800)
    }
}
