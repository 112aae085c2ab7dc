/*
 * Runs a goods search screen: a keyword typed and submitted, or picked from the history list,
 * hides the history, selects the sales sort and starts an auto refresh. onRefresh then asks the
 * presenter for page 1, and the presenter answers through showGetList or mDateEmptyLayout.
 * currentPage, keySearchWord, orderType, order and isFirst are shared by these steps, so a change
 * to one affects the next request. comeFromEnumType must be set before initView runs, because it
 * picks the adapter, the sort bar visibility and the history source. Tapping a row opens goods
 * details, and the send button opens a private chat with uuid that carries a goods link message.
 */
package com.lanrolio.publish.activity.lightgods.search

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.session.LinkAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.adapter.GoodsAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.MyGoodsType
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.search.SearchHistoryFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.PublishGoodsListAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_search_goods.*

class SearchGoodsFragment :
        MyBaseListFragment<BaseQuickAdapter<RowsBean, BaseViewHolder>>(),
        SearchHistoryFragment.onClickItemSearch, View.OnClickListener {

    override fun initLayout(): Int {
        return R.layout.fragment_search_goods
    }

    // Backing list handed to whichever adapter is built, so clearing it here also empties the rows
    // on screen.
    private val mList = mutableListOf<RowsBean>()
    // Number of the next page to request: it is reset to 1 on refresh and increased after each
    // page arrives.
    private var currentPage: Int = 1
    private val presenter by lazy { SearchGoodsPresenter() }
    private var keySearchWord: String? = ""
    // Stays true until the first search, so the refresh fired when the screen opens sends no
    // request.
    private var isFirst = true

    /**
     * 搜索页面的来源，决定列表样式和排序栏是否显示
     */
    var comeFromEnumType = SearchComeFromEnum.MY_GOODS
    /**
     * 搜索的类型，传给列表查询接口
     */
    var currentType: MyGoodsType? = null

    /**
     * 排序类型 1:价格；2：销量
     */
    private var orderType: Int = 1
    /**
     * 价格排序  1:升序；2：降序
     */
    private var order: Int = 1

    /**
     * 列表查询参数，也是私聊对象的账号
     */
    var uuid: String? = null

    override fun onRefresh() {
        showBaseContent()
        // 首次进入时不请求，等用户发起搜索
        if (!isAdded || isFirst) {
            return
        }
        if (NetUtil.isNetConnected(requireActivity())) {
            // Going back to page 1 makes showGetList clear the old rows before adding the new
            // ones.
            currentPage = 1
            presenter.getDateList(currentPage, keySearchWord!!, uuid, orderType, order, comeFromEnumType, currentType)
        } else {
            showSuccess("网络加载失败")
            // The full network error view appears only when nothing is shown yet, so rows already
            // loaded stay visible.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)
        // Only MY_GOODS shows the sort bar and SELECT_GOODS hides it; any other source keeps the
        // layout default.
        when (comeFromEnumType) {
            SearchComeFromEnum.MY_GOODS -> {
                all_top_btn.visibility = View.VISIBLE
            }
            SearchComeFromEnum.SELECT_GOODS -> {
                all_top_btn.visibility = View.GONE
            }
            else -> {}
        }

        // 设置列表和refresh
        smartRefreshLayout.setEnableFooterTranslationContent(true)
        smartRefreshLayout.setEnableLoadmore(false)
        //设置 RecyclerView 的布局管理以及适配器
        val layout = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the staggered grid from moving items between the two columns
        // after a scroll.
        layout.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView?.layoutManager = layout
        mRecyclerView?.itemAnimator = null
        // The adapter type picked here is what onItemClick later checks to tell which mode the
        // list is in.
        if (comeFromEnumType == SearchComeFromEnum.MY_GOODS) {
            mAdapter = PublishGoodsListAdapter(mList)
        } else {
            mAdapter = GoodsAdapter(mList, 10f, false, true)
            // Only the GoodsAdapter mode gets a 5dp top gap above every item.
            var line = UIUtils.dip2px(5f)
            mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                        outRect: Rect?,
                        view: View?,
                        parent: RecyclerView?,
                        state: RecyclerView.State?
                ) {
                    outRect?.top = line
                }
            })
        }
        adapter = mAdapter!!
        mAdapter?.setOnLoadMoreListener(
                {
                    // Load-more reuses the current sort and keyword with currentPage, which
                    // showGetList has already moved past the last loaded page.
                    if (NetUtil.isNetConnected(activity)) {
                        presenter.getDateList(currentPage, keySearchWord!!, uuid, orderType, order, comeFromEnumType, currentType)
                    } else {
                        mAdapter?.loadMoreFail()
                    }
                }, mRecyclerView
        )

        // 搜索历史的控件
        recycler_view_search_history.searchComeFromEnum = comeFromEnumType

        val view = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        view.findViewById<TextView>(R.id.tv_without).text = "暂无商品数据~"
        view.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_without_shop)
        mAdapter?.emptyView = view
        // The empty view stays off until mDateEmptyLayout turns it on, so a screen that has not
        // searched yet shows a blank list, not "no goods".
        mAdapter?.isUseEmpty(false)
        initOther()
    }

    private fun initOther() {
        // imm is set up here and used only to hide the keyboard when a search is submitted.
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        tv_sale_number.setOnClickListener(this)
        tv_price.setOnClickListener(this)
        //退出页面
        iv_back.setOnClickListener { (requireActivity() as BaseActivity).onBackPressed() }
        et_search_content.addTextChangedListener(object : TextWatcherImplement() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val length = s?.toString()?.length ?: 0
                // Clearing the text brings the history list back and hides the clear button.
                if (length <= 0) {
                    recycler_view_search_history.setVisibility(true)
                    iv_clear_search_content.visibility = View.GONE
                } else {
                    iv_clear_search_content.visibility = View.VISIBLE
                }
            }
        })
        //发起搜索点击事件
        et_search_content.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // isFirst must be false before onClick starts the auto refresh, or onRefresh would
                // return without requesting.
                isFirst = false
                if (imm != null) {
                    imm!!.hideSoftInputFromWindow(et_search_content.windowToken, 0)
                }
                recycler_view_search_history.setVisibility(false)
                // The stored keyword is trimmed, but the untrimmed text is what goes into the
                // search history.
                keySearchWord = et_search_content.text.toString().trim()
                //保存此此次搜索关键词
                recycler_view_search_history.saveSearchWords(et_search_content.text.toString())
                // Every new search resets sorting to sales, descending, by running the sales tab
                // click.
                onClick(tv_sale_number)
                return@setOnEditorActionListener true
            }
            false
        }
        iv_clear_search_content.setOnClickListener {
            et_search_content.setText("")
        }
        // 注册点击menu的监听
        recycler_view_search_history.setVisibility(true)
        recycler_view_search_history.setOnItemClickListener(this)
    }

    // The keyword is set before onClick starts the refresh, and the text is filled in after it so
    // the clear button shows; the cursor is then placed at the end.
    override fun onclickItemResult(key: String?) {
        keySearchWord = key
        isFirst = false
        recycler_view_search_history.setVisibility(false)
        onClick(tv_sale_number)
        et_search_content.setText(key ?: "")
        et_search_content.setSelection(et_search_content.text.toString().length)
    }

    fun showGetList(dynamicBean: HttpListResult<RowsBean>) {
        //判断是否是刷新
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        //添加数据
        mAdapter?.addData(dynamicBean.rows)
        currentPage++

        // 判断数据是否到底了
        if (dynamicBean.isHasNextPage) {
            // loadMoreComplete keeps load-more active, while loadMoreEnd marks the list as
            // finished.
            mAdapter?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    // Only an empty first page shows the empty view. A failed later page keeps the rows already
    // shown and lets load-more retry.
    override fun mDateEmptyLayout() {
        // currentPage is still 1 here because showGetList increases it only when rows arrive.
        if (currentPage == 1) {
            mList.clear()
            // This turns on the empty view that initView left switched off, and the notify redraws
            // the cleared list.
            mAdapter?.isUseEmpty(true)
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapter?.loadMoreFail()
        }
        refreshComplete()
    }

    private var imm: InputMethodManager? = null
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null adapter throws NullPointerException rather than being skipped.
        adapter ?: throw NullPointerException()
        val item = adapter.getItem(position)
        if (item is RowsBean) {
            if (adapter is PublishGoodsListAdapter) {
                item.let {
                    // Missing ids are sent as "0". page_number comes from position / PAGE_SIZE +
                    // 1: with a page size of 20, position 45 gives page 3.
                    val map = hashMapOf(
                            "page_id" to "${StatisticsUtils.getCurrentMaybeLastPageClassName(true)}",
                            "koc_spu_id" to (it.uid ?: 0L).toString(),
                            "koc_sku_id" to (it.kocSku?.uid ?: 0L).toString(),
                            "koc_spu_location" to position.toString(),
                            "page_number" to (position / Constants.PAGE_SIZE + 1).toString()
                    )
                    StatisticsUtils.onEvent(ActivityManager.getInstance().topActivity, "koc_spu_click", map)
                    // In MY_GOODS mode details are opened with the flag true; the GoodsAdapter
                    // branch passes the SKU id instead.
                    JumpUtils.openGoodsDetailsAct(context, it.uid ?: 0L, true)
                }
            } else if (adapter is GoodsAdapter) {
                item.run {
                    JumpUtils.openGoodsDetailsAct(requireContext(), uid ?: 0L, kocSkuId)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter ?: throw NullPointerException()
        // The item may be null; the store branch then falls back to store id 0.
        val item = adapter.getItem(position) as RowsBean?
        when ((view ?: throw NullPointerException()).id) {
            R.id.store_info -> {
                JumpUtils.openStoreAct(requireContext(), item?.store?.uid ?: 0L)
            }
            R.id.tv_btn_send_goods -> {//发送商品,去私聊
                // Without an item no message is built.
                item ?: return
                val builder = LinkAttachment()

                // A null or empty promotion list becomes a new empty list, so the attachment never
                // carries null.
                builder.promotionStrList = item.promotionStringList?.takeIf { it.isNotEmpty() } ?: ArrayList()
                // The title joins the brand English name, brand name and goods name with single
                // spaces, and a missing part becomes blank. For example, brand "A", "B" and goods
                // "C" give "A B C".
                builder.title = "" + (item.brand?.englishName ?: "") + " " + (item.brand?.name
                        ?: "") + " " + (item.name ?: "")
                builder.sale = item.monthSale.toString()
                builder.originalPrice = item.kocSku?.price?.toString() ?: ""
                builder.realPrice = item.kocSku?.showPrice?.toString() ?: ""
                // The location line is the store name and mall name joined by a space.
                builder.position = """${item.store?.name ?: ""} ${item.mall?.name ?: ""}"""
                builder.imageUrl = item.minPic ?: ""
                builder.kocSpuId = item.uid
                NimUIKit.friendName = NimUIKit.friendName
                // uuid is both the chat partner and the message session id, and the message text
                // is "发送商品：" followed by the title.
                NimUIKit.startP2PWithGoods(context, uuid,
                        MessageBuilder.createCustomMessage(uuid, SessionTypeEnum.P2P, "发送商品：${builder.title}", builder))
            }
        }
    }

    override fun onClick(v: View?) {
        when ((v ?: throw NullPointerException()).id) {
            // The sales tab always sets orderType 2 and order 2 (sales, descending) and resets the
            // arrow icon; autoRefresh then runs onRefresh, which starts again at page 1.
            R.id.tv_sale_number -> {
                tv_price.isSelected = false
                tv_sale_number.isSelected = true
                //排序查询
                orderType = 2
                order = 2
                iv_order.setImageResource(R.mipmap.icon_order_normal)
                smartRefreshLayout.autoRefresh()
            }
            //价格排序切换
            R.id.tv_price -> {
                orderType = 1
                // The first tap on price selects it in ascending order, and each later tap flips
                // the order. Example: tap once for 1 (up), again for 2 (down), again for 1.
                if (!tv_price.isSelected) {
                    tv_price.isSelected = true
                    tv_sale_number.isSelected = false
                    iv_order.setImageResource(R.mipmap.icon_order_up)
                    order = 1
                } else {
                    if (order == 1) {
                        iv_order.setImageResource(R.mipmap.icon_order_down)
                        order = 2
                    } else {
                        iv_order.setImageResource(R.mipmap.icon_order_up)
                        order = 1
                    }
                }
                smartRefreshLayout.autoRefresh()
            }
        }
    }

    override fun onBackPress(): Boolean {
        // While results are showing, the history list is hidden; back brings it back and returns
        // true, otherwise it returns false.
        if (recycler_view_search_history.getVisibility() == View.GONE) {
            recycler_view_search_history.setVisibility(true)
            return true
        }
        return false
    }
}
