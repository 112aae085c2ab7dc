/*
 * Runs paged keyword searches for places through AMap, limited to one city, and lists the results
 * with ColonelSearchAddressAdapter. search() starts again at page 1, and the adapter's load-more
 * callback requests the next page while isHasNext is true. onPoiSearched appends each returned
 * page to addrList, clearing it first on page 1, and works out isHasNext from the result's page
 * count. Tapping a row opens ColonelSearchColonelByAddr with that place's title and coordinates.
 * cityName is public, so callers can change it before searching.
 */
package com.lanrolio.kexin.activity.colonel

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.currentbase.BaseFragment

/**
 * Description  搜索地址Fragment
 */
class ColonelSearchAddressFra : BaseFragment(), PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Only onPoiSearched writes this flag, and load-more reads it to decide whether to fetch
     * another page or end paging.
     */
    private var isHasNext = false
    /**
     * The adapter holds this same list object, so changes here appear on screen once
     * notifyDataSetChanged runs.
     */
    private var addrList: ArrayList<PoiItem> = ArrayList()
    private var addrAdapter = ColonelSearchAddressAdapter(addrList)
    private var pageNum = 1
    private var pageSize = 10
    /**
     * The last search word is stored here so that load-more repeats the same query for later
     * pages.
     */
    private var keywords = ""
    var cityName = "北京"

    override fun initLayout(): Int = R.layout.layout_colonel_searchresult

    override fun initView() {
        initRecyclerView()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // view!! throws if this runs before the fragment's view has been created.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.colonel_recycler_view_search_result)
        recyclerView.setHasFixedSize(false)

        // With a span count of 1 and vertical orientation, the staggered grid behaves like a plain
        // vertical list.
        val gridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = gridLayoutManager

        recyclerView.itemAnimator = null
        recyclerView.isFocusable = false
        recyclerView.addItemDecoration(SpaceItemWindowDeoration())
        recyclerView.adapter = addrAdapter

        addrAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (isHasNext) {
                    // pageNum is increased before the request, so the callback compares the page
                    // it is answering against pageCount.
                    pageNum++
                    poiSearch(keywords, cityName, pageNum)
                } else {
                    addrAdapter.loadMoreEnd()
                }
            }
        }, view!!.findViewById<RecyclerView>(R.id.colonel_recycler_view_search_result))
        addrAdapter.onItemClickListener = this
    }

    /**
     * 子项点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This cast depends on the adapter holding only PoiItem entries.
        val poiInfo: PoiItem = adapter!!.getItem(position) as PoiItem
        ColonelSearchColonelByAddr.open(mContext, 2000, poiInfo.title, poiInfo.latLonPoint.latitude, poiInfo.latLonPoint.longitude)
    }

    /**
     * 开始搜索
     * @param searchword 搜索词
     */
    fun search(searchword: String) {
        keywords = searchword
        // Resetting to page 1 makes the result handler clear the previous results instead of
        // appending to them.
        pageNum = 1
        poiSearch(keywords, cityName, pageNum)
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    /** 地理位置检索*/
    fun poiSearch(keyword: String, cityName: String, page: Int) {
        var query = PoiSearch.Query(keyword, "", cityName)
        query.setPageSize(pageSize)//设置每页最多返回多少条poiitem
        query.pageNum = page//设置查询页码
        // City limit keeps results inside cityName. A new PoiSearch is made for each request, and
        // its result arrives asynchronously in onPoiSearched.
        query.setCityLimit(true)
        val poiSearch = PoiSearch(mContext, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    /** 地理位置检索回调 */
    override fun onPoiSearched(poiOverlay: PoiResult?, rcode: Int) {
        // Only the success code is handled. Any other code leaves the list and the load-more state
        // unchanged.
        when (rcode) {
            //解析成功
            AMapException.CODE_AMAP_SUCCESS -> {
                if (poiOverlay != null && poiOverlay.query != null) {
                    var poiItems = poiOverlay.pois//所有的poi
                    var suggestionCities = poiOverlay.searchSuggestionCitys//当搜索不到poiItem数据时，会有提示指数的城市

                    if (poiItems != null && poiItems.size > 0) {
                        if (pageNum == 1) {
                            addrList.clear()
                        }
                        for (item in poiItems) {
                            addrList.add(item)
                        }
                        addrAdapter.notifyDataSetChanged()

                        // For example, with pageCount 3, pages 1 and 2 allow further loading and
                        // page 3 ends it.
                        if (pageNum < poiOverlay.pageCount) {
                            isHasNext = true
                            addrAdapter.loadMoreComplete()
                        } else {
                            isHasNext = false
                            addrAdapter.loadMoreEnd()
                        }
                    } else {
                        // An empty first page clears the list. An empty later page leaves both the
                        // list and isHasNext unchanged.
                        if (pageNum == 1) {
                            addrList.clear()
                            addrAdapter.notifyDataSetChanged()
                            isHasNext = false
                        }
                        var size = suggestionCities?.size
                    }
                }
            }
        }
    }
}
