/*
 * Shows a store's goods as a two-column paged grid, with a sort bar, a horizontal row of category
 * tags and, when type is 2, a row of brand tags. Every change of sort, category or brand resets
 * the page to 1 and asks GoodsPresenter for the list again, passing the current sort, direction
 * and the comma-joined category and brand uid strings. The presenter calls back into showGetList,
 * showCategorys and showBrandGetList, which fill the three adapters. currentPage is shared between
 * requests and showGetList, so each request must reset or keep it before the reply arrives.
 */
package com.lanrolio.kexin.activity.storedetails.goods

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.activity.storedetails.goods.presenter.GoodsPresenter
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.bean.CategoryBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.WindowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.view.CommonalityDynamicListener

/**
 * storeId and type are public so the host can set them before lazyLoad runs, because every request
 * reads them.
 */
class GoodsFragment : BaseFragment() {

    private lateinit var tagAdapter: Adapter_GoodsTags
    private lateinit var brandAdapter: AdapterGoodsBrands
    private var currentPage = 1
    private val mList = mutableListOf<RowsBean>()
    private lateinit var dynamicAdapter: GoodsAdapter
    /**
     * Created on first use; initView attaches this fragment to it before any request is sent, and
     * onDestroy detaches it.
     */
    private val dynamicPresenter: GoodsPresenter by lazy { GoodsPresenter() }
    private var orderType = 0//0 推荐，1 销量，2 价格
    private var isPriceUp = true//价格 升序 降序,默认升序
    /**
     * Sent as a string to the category and brand queries and as a Long to the list query.
     */
    var storeId: Long = 0

    /**
     * Only the value 2 changes behaviour here: the brand row is shown, and category and brand
     * clicks re-query each other.
     */
    var type = -1

    private var categList = mutableListOf<CategoryBean>()
    /**
     * Comma-joined uids of the selected categories, for example "3,7"; empty means no category
     * filter.
     */
    private var categStr = ""//选中的分类

    private var brandsList = mutableListOf<RowsBean>()//品牌集合
    private var brandIdsStr = ""//选中的品牌

    /**
     * Lazy, because requireActivity only works once the fragment is attached.
     */
    private val commonalityDynamicListener: CommonalityDynamicListener by lazy {
        CommonalityDynamicListener(
                requireActivity()
        )
    }

    override fun initLayout(): Int {
        return R.layout.fragment_store_goods
    }

    override fun lazyLoad() {
        showBaseLoading()
        // A full load always asks for page 1 with the current sort and category and brand filters.
        // The direction is sent as ascending only under the price sort; every other sort sends false.
        dynamicPresenter.getCategorys(storeId.toString(),type,brandIdsStr)
        currentPage = 1
        dynamicPresenter.getEsDataList(currentPage, Constants.PAGE_SIZE, storeId, type, orderType, orderType == 2 && isPriceUp
                , categStr, brandIdsStr)
        //查询品牌信息
        if (type == 2) {
            // The brand row is fetched and shown only for type 2; for other types it stays hidden
            // and brandIdsStr is never filled from a click.
            view!!.findViewById<RecyclerView>(R.id.recycle_brands).visibility = View.VISIBLE
            dynamicPresenter.getEsBrand(storeId.toString(),type,categStr)
        }else{
            view!!.findViewById<RecyclerView>(R.id.recycle_brands).visibility = View.GONE
        }
    }

    /**
     * Both the empty and the error retry rerun the full load, including the tag queries.
     */
    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }

    override fun initView() {
        dynamicPresenter.attachView(this)
        // Starts in the recommended sort, matching orderType 0, so the first orderClick on another
        // button takes the switch branch.
        view!!.findViewById<TextView>(R.id.tv_recommed).isSelected = true
        orderType = 0
        setListener()

        //分类商品标签
        view!!.findViewById<RecyclerView>(R.id.recycle_tags).isFocusable = false
        view!!.findViewById<RecyclerView>(R.id.recycle_tags).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.recycle_tags).itemAnimator = null
        tagAdapter = Adapter_GoodsTags(categList)
        // Toggles one category uid in categStr. Example: categStr "3,7" and a click on selected
        // uid 7 splits to [3, 7], removes "7" and joins to "3"; a click on unselected uid 9
        // appends to give "3,9". A selected single entry with no comma just clears the string.
        tagAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = categList[i]
            if (bean.isSelected) {//如果是选中状态，切换再次点击为取消选中
                if (categStr.indexOf(",") != -1) {
                    val list = categStr.split(",") as ArrayList
                    list.remove(bean.uid.toString())
                    if (list.size == 0) {
                        categStr = ""
                    } else {
                        categStr = list.joinToString(",")
                    }
                } else {
                    categStr = ""
                }
            } else {//未选中
                if (categStr.isEmpty()) {
                    categStr += bean.uid.toString()
                } else {
                    categStr += "," + bean.uid.toString()
                }
            }
            //修改当前分类选中状态
            bean.isSelected = !bean.isSelected
            adapter.notifyItemChanged(i,bean)
            //动态查询相关品牌
            if(type == 2){
                // Narrows the brand row to the brands of the chosen categories; showBrandGetList
                // keeps brands already selected.
                dynamicPresenter.getEsBrand(storeId.toString(),type,categStr)
            }
            currentPage = 1
            showLoading()
            dynamicPresenter.getEsDataList(
                    currentPage, Constants.PAGE_SIZE, storeId, type, orderType, isPriceUp, categStr, brandIdsStr
            )
        }
        view!!.findViewById<RecyclerView>(R.id.recycle_tags).adapter = tagAdapter

        //品牌商品标签
        view!!.findViewById<RecyclerView>(R.id.recycle_brands).isFocusable = false
        view!!.findViewById<RecyclerView>(R.id.recycle_brands).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.recycle_brands).itemAnimator = null
        brandAdapter = AdapterGoodsBrands(brandsList)
        // Same toggle scheme as the category tags, but over brandIdsStr and the isSelectGoods flag
        // of each RowsBean.
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            val current: RowsBean = adapter.getItem(position) as RowsBean
            if (current.isSelectGoods) {//被选中,切换
                if (brandIdsStr.indexOf(",") != -1) {
                    val list: ArrayList<String>
                    list = brandIdsStr.split(",") as ArrayList<String>
                    list.remove(current.uid.toString())
                    if (list.size == 0) {
                        brandIdsStr = ""
                    } else {
                        brandIdsStr = list.joinToString(",")
                    }
                } else {
                    brandIdsStr = ""
                }
            } else {
                if (brandIdsStr.isEmpty()) {
                    brandIdsStr += current.uid.toString()
                } else {
                    brandIdsStr += "," + current.uid.toString()
                }
            }
            //修改当前品牌选中状态
            current.isSelectGoods = !current.isSelectGoods
            adapter.notifyItemChanged(position,current)
            //动态查询品牌 => 分类
            if(type == 2) {//经销商
                // Narrows the category row to the chosen brands; showCategorys keeps categories
                // already selected.
                dynamicPresenter.getCategorys(storeId.toString(),type,brandIdsStr)
            }
            currentPage = 1
            showLoading()
            dynamicPresenter.getEsDataList(currentPage,Constants.PAGE_SIZE,storeId,type,orderType,isPriceUp,categStr, brandIdsStr)
        }
        view!!.findViewById<RecyclerView>(R.id.recycle_brands).adapter = brandAdapter

        //商品列表
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
        // gaps as the list scrolls.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = manager
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = null
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(SpaceItemWindowDeoration())
        dynamicAdapter = GoodsAdapter(mList)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = dynamicAdapter
        dynamicAdapter.setOnItemClickListener(commonalityDynamicListener)
        dynamicAdapter.setOnItemChildClickListener(commonalityDynamicListener)
        dynamicAdapter.setLoadMoreView(object : LoadMoreView() {
            override fun getLayoutId(): Int = R.layout.quick_view_load_more

            override fun getLoadingViewId(): Int = R.id.load_more_loading_view

            override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

            override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
        })
        // Requests currentPage as it stands: showGetList has already moved it past the last page
        // loaded. Without a connection the adapter is told the load failed, so the user can retry
        // from the footer.
        dynamicAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (NetUtil.isNetConnected(activity)) {
                    dynamicPresenter.getEsDataList(currentPage, Constants.PAGE_SIZE, storeId, type, orderType, isPriceUp, categStr, brandIdsStr)
                } else {
                    dynamicAdapter.loadMoreFail()
                }
            }
        }, view!!.findViewById(R.id.mRecyclerView))
        val emptyView =
                View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        val emptyViewTxt: TextView = emptyView.findViewById(R.id.tv_without)
        emptyViewTxt.text = "还没有收藏任何商品哦~"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_shop)
        dynamicAdapter.setEmptyView(emptyView)
        view!!.findViewById<LinearLayout>(R.id.sort_layout).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.recycle_tags).visibility = View.VISIBLE
    }

    private fun setListener() {
        view!!.findViewById<TextView>(R.id.tv_recommed)!!.setOnClickListener { v -> orderClick(v, 0) }
        view!!.findViewById<TextView>(R.id.tv_sale_count)!!.setOnClickListener { v -> orderClick(v, 1) }
        view!!.findViewById<LinearLayout>(R.id.tv_price).setOnClickListener { v -> orderClick(v, 2) }
    }

    /**
     * The parameter type is the sort clicked and shadows the field of the same name, hence
     * this.type in the requests. Each button's tag holds its sort number, compared with orderType.
     * Clicking the active sort again only does something for price, where it flips the direction
     * and its arrow; a repeat click on recommended or sales sends no request.
     */
    private fun orderClick(v: View, type: Int) {
        if (v.tag.toString().toInt() == orderType) {//如果是同一类的排序
            if (orderType == view!!.findViewById<LinearLayout>(R.id.tv_price).tag.toString().toInt()) {//同一排序的价格排序
                view!!.findViewById<TextView>(R.id.tv_price_value).isSelected = true
                isPriceUp = !isPriceUp
                if (isPriceUp) {
                    val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_up)
                    // setCompoundDrawables draws with the drawable's bounds, so they are set first
                    // from its intrinsic minimum size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    view!!.findViewById<TextView>(R.id.tv_price_value).setCompoundDrawables(null, null, drawable, null)
                } else {
                    val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_down)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    view!!.findViewById<TextView>(R.id.tv_price_value).setCompoundDrawables(null, null, drawable, null)
                }
                currentPage = 1
                showLoading()
                dynamicPresenter.getEsDataList(
                        currentPage, Constants.PAGE_SIZE, storeId, this.type, orderType, isPriceUp, categStr, brandIdsStr
                )
            }
        } else {//不同类型排序
            // Each button is selected only if its tag equals the clicked sort, so exactly one
            // appears active.
            view!!.findViewById<TextView>(R.id.tv_recommed)!!.isSelected = view!!.findViewById<TextView>(R.id.tv_recommed)!!.tag.toString().toInt() == type
            view!!.findViewById<TextView>(R.id.tv_sale_count)!!.isSelected = view!!.findViewById<TextView>(R.id.tv_sale_count)!!.tag.toString().toInt() == type
            view!!.findViewById<TextView>(R.id.tv_price_value)!!.isSelected = view!!.findViewById<LinearLayout>(R.id.tv_price)!!.tag.toString().toInt() == type
            if (type == view!!.findViewById<LinearLayout>(R.id.tv_price).tag.toString().toInt()) {//先点价格排序
                // Switching to price always starts ascending; other sorts clear isPriceUp and show
                // the neutral arrow.
                isPriceUp = true
                val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_up)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                view!!.findViewById<TextView>(R.id.tv_price_value).setCompoundDrawables(null, null, drawable, null)
            } else {
                isPriceUp = false
                val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_normal)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                view!!.findViewById<TextView>(R.id.tv_price_value).setCompoundDrawables(null, null, drawable, null)
            }
            orderType = type
            currentPage = 1
            showLoading()
            dynamicPresenter.getEsDataList(
                    currentPage, Constants.PAGE_SIZE, storeId, this.type, orderType, isPriceUp, categStr, brandIdsStr
            )
        }
    }

    /**
     * Page 1 replaces the list and scrolls to the top; any later page is appended. Either way
     * currentPage then goes up by one, so after the first reply it is 2 and the next load-more
     * asks for page 2. A null reply throws at the !! dereference.
     */
    fun showGetList(dynamicBean: WindowsBean?) {
        hideLoading()
        if (currentPage == 1) {
            view!!.findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
            dynamicAdapter.setNewData(dynamicBean!!.rows)
        } else {
            dynamicAdapter.addData(dynamicBean!!.rows)
        }
        currentPage++
        if (dynamicBean!!.isHasNextPage) {//是否有下一页
            // loadMoreComplete leaves load-more enabled; loadMoreEnd shows the end footer and
            // stops further requests.
            dynamicAdapter.loadMoreComplete()
        } else {
            dynamicAdapter.loadMoreEnd()
        }
    }

    /**
     * Merges new categories into categList while keeping the user's selections. Example: list [A
     * selected, B] and incoming [B, C]: B is dropped as unselected, leaving [A], then B and C are
     * added as uids not present, giving [A, B, C]. An incoming copy of A is skipped, so A keeps
     * its selected flag.
     */
    fun showCategorys(categoryBean: List<CategoryBean>) {
        //如果不是选中状态就删除
        for(i in categList.size-1 downTo 0){
            if(!categList[i].isSelected){
                categList.removeAt(i)
            }
        }

        //取差集
        categoryBean.forEach {bean ->
            var flag = false
            categList.forEach {category ->
                if(category.uid == bean.uid){
                    flag = true
                    // Returns only from this lambda call, so it works as a continue; the scan goes
                    // on, but flag already records the match.
                    return@forEach
                }
            }
            if(!flag){
                categList.add(bean)
            }
        }

        hideLoading()
        // categList is the same list given to the adapter's constructor, so this resets the
        // adapter to the merged contents.
        tagAdapter.setNewData(categList)
    }

    /**
     * Same merge as showCategorys, keyed on uid and keeping brands whose isSelectGoods is set.
     */
    fun showBrandGetList(brands: List<RowsBean>) {
        //如果不是选中状态就删除
        for(i in brandsList.size-1 downTo 0){
            if(!brandsList[i].isSelectGoods){
                brandsList.removeAt(i)
            }
        }
        //取差集
        brands.forEach {bean ->
            var flag = false
            brandsList.forEach {brand ->
                if(brand.uid == bean.uid){
                    flag = true
                    return@forEach
                }
            }
            if(!flag){
                brandsList.add(bean)
            }
        }

        hideLoading()
        brandAdapter.setNewData(brandsList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter when the fragment is destroyed, since its callbacks use the view
        // through view!!.
        dynamicPresenter.detachView()
    }
}
