/*
 * Shows a two-column staggered grid of goods that the user can narrow with category tags and brand
 * chips and sort by three order buttons, paging results through WindowsPresenter. initView must
 * run first: it attaches the presenter and wires every list and listener before lazyLoad issues
 * the first requests. The presenter's results come back through showGetList, showCategorys and
 * showBrandGetList. Each filter or sort change resets page to 1 and re-queries with the shared
 * state orderType, isPriceUp, categStr and brandIdsStr. When uuid is empty, the grid pages through
 * getSameGoodsList by uid and ignores filters and sort.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.windows

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.dynamic.adapter.SpaceItemWindowDeoration
import com.lanrolio.kexin.activity.storedetails.goods.AdapterGoodsBrands
import com.lanrolio.kexin.activity.storedetails.goods.Adapter_GoodsTags
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.bean.CategoryBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.CommonImpl
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.view.CommonalityDynamicListener
import kotlinx.android.synthetic.main.fragment_windows.*

class WindowFragment : BaseFragment(), CommonImpl {
    // A non-empty uuid selects the filtered getEsDataList path; an empty one falls back to
    // getSameGoodsList keyed by uid.
    var uuid: String = ""
    var uid: Long = -1
    var sn: String = ""
    private lateinit var windowAdapter: GoodsAdapter
    private lateinit var windowsPresenter: WindowsPresenter
    // Next page to request. Filter and sort changes reset it to 1, and showGetList advances it
    // only when the result reports another page.
    var page = 1
    var dataList: MutableList<RowsBean> = ArrayList()
    // Compared with the int tags of the three sort views. The initial 0 matches tv_recommed being
    // marked selected in initView.
    private var orderType: Int = 0
    // Only a second tap on price flips this. Switching to price sets it true, and switching to
    // another sort sets it false.
    private var isPriceUp: Boolean = true
    // The tag click handler looks entries up by position, so this must hold the same items the tag
    // adapter shows; showCategorys replaces both together.
    private var categList: List<CategoryBean> = ArrayList()
    // Comma-separated ids of the selected categories
    private var categStr: String = ""
    private var brandsList: List<RowsBean> = ArrayList()
    // Comma-separated ids of the selected brands
    private var brandIdsStr: String = ""
    private lateinit var tagAdapter: Adapter_GoodsTags
    private lateinit var brandAdapter: AdapterGoodsBrands
    // Lazy, so requireActivity runs at first use in initView, once the fragment is attached.
    private val commonalityDynamicListener by lazy { CommonalityDynamicListener(requireActivity()) }

    override fun initLayout(): Int {
        return R.layout.fragment_windows
    }

    override fun initView() {
        windowsPresenter = WindowsPresenter()
        windowsPresenter.attachView(this@WindowFragment)
        windowAdapter = GoodsAdapter(dataList)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Stops the layout manager from rearranging items between columns to fill gaps.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mWindowRecyclerView.layoutManager = manager
        mWindowRecyclerView.itemAnimator = null
        mWindowRecyclerView.addItemDecoration(SpaceItemWindowDeoration())
        mWindowRecyclerView.adapter = windowAdapter
        // Pull-to-refresh and the refresh layout's own load-more are off; paging goes through the
        // adapter's load-more below.
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setEnableLoadmore(false)
        refresh_layout.setEnableFooterTranslationContent(false)
        windowAdapter.onItemClickListener = commonalityDynamicListener
        windowAdapter.onItemChildClickListener = commonalityDynamicListener
        windowAdapter.setLoadMoreView(WindowLoadMoreView())
        // When offline, loadMoreFail lets the user retry. Otherwise it requests the current page,
        // which showGetList has already advanced.
        windowAdapter.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                if ("" != uuid) {
                    windowsPresenter.getEsDataList(page, Constants.PAGE_SIZE, uuid, orderType, isPriceUp, categStr, brandIdsStr)
                } else {
                    windowsPresenter.getSameGoodsList(page, Constants.PAGE_SIZE, uid)
                }
            } else {
                windowAdapter.loadMoreFail()
            }
        }, mWindowRecyclerView)
        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        val tv_without = emptyView.findViewById<View>(R.id.tv_without) as TextView
        tv_without.text = "暂无商品信息"
        val img_without = emptyView.findViewById<View>(R.id.icon_without) as ImageView
        img_without.setImageResource(R.drawable.icon_without_shop)
        windowAdapter.emptyView = emptyView
        // The empty view stays hidden until mDateEmptyLayout enables it, so it does not flash
        // before the first response.
        windowAdapter.isUseEmpty(false)
        recycle_tags.isFocusable = false
        recycle_tags.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recycle_tags.itemAnimator = null
        tagAdapter = Adapter_GoodsTags(categList)
        // Toggles this category's uid in categStr. For example, deselecting 7 from "3,7" splits it
        // to ["3","7"], removes "7" and leaves "3". When there is no comma, deselecting clears the
        // string.
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            val categBean = categList[position]
            if (categBean.isSelected) {
                if (categStr.indexOf(",") != -1) {
                    val list = categStr.split(",") as ArrayList<String>
                    list.remove(categBean.uid.toString())
                    categStr = if (list.size == 0) "" else list.joinToString(",")
                } else {
                    categStr = ""
                }
            } else {
                if (categStr.isEmpty()) {
                    categStr += categBean.uid.toString()
                } else {
                    categStr += "," + categBean.uid
                }
            }
            // Flipped after the string update, because the branch above must read the old
            // selection state.
            categBean.isSelected = !categBean.isSelected
            adapter.notifyItemChanged(position, categBean)
            // Page 1 makes showGetList replace the grid instead of appending to it.
            page = 1
            windowsPresenter.getEsDataList(page, Constants.PAGE_SIZE, uuid, orderType, isPriceUp, categStr, brandIdsStr)
        }
        recycle_tags.adapter = tagAdapter
        recycle_brands.isFocusable = false
        recycle_brands.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recycle_brands.itemAnimator = null
        brandAdapter = AdapterGoodsBrands(brandsList)
        // Works like the tag handler for brands, keeping brandIdsStr and the isSelectGoods flag.
        // It reads the item from the adapter rather than from brandsList.
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RowsBean
            if (bean.isSelectGoods) {
                if (brandIdsStr.indexOf(",") != -1) {
                    val list = brandIdsStr.split(",") as ArrayList<String>
                    list.remove(bean.uid.toString())
                    brandIdsStr = if (list.size == 0) "" else list.joinToString(",")
                } else {
                    brandIdsStr = ""
                }
            } else {
                if (brandIdsStr.isEmpty()) {
                    brandIdsStr += bean.uid.toString()
                } else {
                    brandIdsStr += "," + bean.uid
                }
            }
            bean.isSelectGoods = !bean.isSelectGoods
            adapter.notifyItemChanged(position, bean)
            page = 1
            windowsPresenter.getEsDataList(page, Constants.PAGE_SIZE, uuid, orderType, isPriceUp, categStr, brandIdsStr)
        }
        recycle_brands.adapter = brandAdapter

        refresh_layout.setOnRefreshListener(WindowRefreshListener(this@WindowFragment))

        // Starts on the recommended sort, matching orderType 0.
        tv_recommed.isSelected = true
        orderType = 0
        setListener()
    }

    // Shows loading, requests the current page and loads both filter lists. Categories are
    // filtered by the chosen brands and brands by the chosen categories. emptyRefresh and
    // errorRefresh reuse it with page left as it is.
    override fun lazyLoad() {
        showBaseLoading()
        if ("" != uuid) {
            windowsPresenter.getEsDataList(page, Constants.PAGE_SIZE, uuid, orderType, isPriceUp, categStr, brandIdsStr)
        } else {
            windowsPresenter.getSameGoodsList(page, Constants.PAGE_SIZE, uid)
        }
        windowsPresenter.getCategorys(uuid, 4, brandIdsStr)
        windowsPresenter.getEsBrand(uuid, 4, categStr)
    }

    // Each sort view passes its index 0, 1 or 2, and orderClick compares these with the views'
    // tags, so the tags must parse as those ints.
    private fun setListener() {
        tv_recommed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                orderClick(v, 0)
            }
        })
        tv_sale_count.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                orderClick(v, 1)
            }
        })
        tv_price.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                orderClick(v, 2)
            }
        })
    }

    // Tapping a different sort selects it, deselects the others and sets the price arrow up for
    // price or neutral otherwise, then re-queries page 1. For example, with price active and
    // isPriceUp true, a second tap sets it false, shows the down arrow and requests page 1 in that
    // order.
    private fun orderClick(v: View, type: Int) {
        if (v.tag.toString().toInt() == orderType) {
            if (orderType == tv_price.tag.toString().toInt()) {
                tv_price_value.isSelected = true
                isPriceUp = !isPriceUp
                if (isPriceUp) {
                    val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_up)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_price_value.setCompoundDrawables(null, null, drawable, null)
                } else {
                    val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_down)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_price_value.setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                // Re-tapping a non-price sort changes nothing, so no request is sent.
                return
            }
        } else {
            tv_recommed.isSelected = tv_recommed.tag.toString().toInt() == type
            tv_sale_count.isSelected = tv_sale_count.tag.toString().toInt() == type
            tv_price_value.isSelected = tv_price.tag.toString().toInt() == type
            if (type == tv_price.tag.toString().toInt()) {
                isPriceUp = true
                val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_up)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_price_value.setCompoundDrawables(null, null, drawable, null)
            } else {
                isPriceUp = false
                val drawable = requireActivity().resources.getDrawable(R.mipmap.icon_order_normal)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_price_value.setCompoundDrawables(null, null, drawable, null)
            }
            orderType = type
        }
        page = 1
        windowsPresenter.getEsDataList(page, Constants.PAGE_SIZE, uuid, orderType, isPriceUp, categStr, brandIdsStr)
    }

    // Reveals the empty view that initView registered but left hidden.
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        windowAdapter.isUseEmpty(true)
        windowAdapter.notifyDataSetChanged()
    }

    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }

    // On page 1 it scrolls to the top and replaces the grid; otherwise it appends. For example,
    // page 2 with isHasNextPage true appends the rows and sets page to 3. Without a next page,
    // loadMoreEnd stops further loads and page stays put.
    fun showGetList(data: HttpListResult<RowsBean>) {
        if (page == 1) {
            mWindowRecyclerView.scrollToPosition(0)
            windowAdapter.setNewData(data.rows)
        } else {
            windowAdapter.addData(data.rows)
        }
        if (data.isHasNextPage) {
            windowAdapter.loadMoreComplete()
            page++
        } else {
            windowAdapter.loadMoreEnd()
        }
    }

    // New categories replace the adapter's data, and categList is replaced with a copy of them.
    fun showCategorys(categoryBean: List<CategoryBean>) {
        tagAdapter.setNewData(categoryBean)
        this.categList = categoryBean.toMutableList()
    }

    // The copy is both stored and handed to the adapter, so brandsList and the adapter share one
    // list.
    fun showBrandGetList(brands: List<RowsBean>) {
        this@WindowFragment.brandsList = brands.toMutableList()
        brandAdapter.setNewData(this@WindowFragment.brandsList)
    }
}
