/*
 * Searches the user's orders by keyword and shows the matches in a paged list, with a
 * search-history view while no search is active. A search starts from the keyboard's search action
 * or from a picked history entry; both set keySearchWord, clear isFirst, hide the history and
 * start the refresh layout, and onRefresh then asks SearchOrderPresenter for page 1. Results reach
 * showDataList, which replaces or appends rows and advances currentPage, and the load-more
 * listener asks for that page next. comeFromEnumType and kocUuid must be set before initView,
 * because they choose the adapter, go to the history view and are sent with every request.
 */
package com.example.cart.activity.order.search

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.order.buyerorderlist.adapter.BuyerMyOrderAdapter
import com.example.cart.activity.order.myorderlist.adapter.MyOrderAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.bean.ChatOrderItemsBean
import com.netease.nim.uikit.session.ordermessage.OrderMessageAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.common.search.SearchHistoryFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.TextWatcherImplement

import java.util.ArrayList

import org.jetbrains.anko.backgroundColor

/**
 * Implements onClickItemSearch so that picking a history entry runs a search through
 * onclickItemResult.
 */
class SearchOrderFragment : MyBaseListFragment<BaseQuickAdapter<MyOrderChildBean, out BaseViewHolder>>(), SearchHistoryFragment.onClickItemSearch {

    /**
     * Stays null until initOther fetches it and is used only to hide the keyboard after a search.
     */
    private var imm: InputMethodManager? = null
    /**
     * Given to whichever adapter initView builds, so at the start the adapter's rows are this
     * list.
     */
    private var dataList: ArrayList<MyOrderChildBean> = arrayListOf()
    /**
     * Next page to ask for: onRefresh resets it to 1, and showDataList adds one only when
     * hasNextPage is true, so after page 1 with more pages, load-more asks for page 2.
     */
    private var currentPage = 1
    private var presenter = SearchOrderPresenter()

    /**
     * MY_ORDER selects MyOrderAdapter and the order detail page; any other value selects
     * BuyerMyOrderAdapter, and only KOC_ORDER opens the buyer detail page on click.
     */
    var comeFromEnumType: SearchComeFromEnum = SearchComeFromEnum.MY_ORDER
    /**
     * Given to both adapters, sent with each page request and used as the chat partner in
     * ChatOrder.
     */
    var kocUuid:String? = null
    override fun initLayout(): Int {
        return R.layout.fragment_search_order
    }

    /**
     * Does nothing before the first search or while the fragment is detached; with no network it
     * shows a message, shows the error page only for page 1 with no content shown, and ends the
     * refresh spinner.
     */
    override fun onRefresh() {
        showBaseContent()
        if (!isAdded) {
            return
        }
        // Keeps a pull-to-refresh from firing a request with the initial empty keyword before any
        // search.
        if (!isFirst) {
            if (NetUtil.isNetConnected(requireActivity())) {
                // Page 1 makes showDataList clear the old rows instead of appending to them.
                currentPage = 1
                presenter.getDataList(currentPage, comeFromEnumType,keySearchWord!!,kocUuid);
            } else {
                showSuccess("网络加载失败")
                if (currentPage == 1 && !isContentShow) {
                    showBaseNetError()
                }
                refreshComplete()
            }
        }
    }

    override fun initView() {
        super.initView()
        presenter.attachView(this)

        // The history view and the empty view below expect this adapter to exist already, so this
        // assignment must come first.
        mAdapter = if (comeFromEnumType == SearchComeFromEnum.MY_ORDER) {
            val myOrderAdapter = MyOrderAdapter(dataList)
            myOrderAdapter.type = OrderType.ALL
            myOrderAdapter.kocUuid = kocUuid
            myOrderAdapter
        } else {
            val myOrderAdapter = BuyerMyOrderAdapter(dataList)
            myOrderAdapter.type = OrderType.ALL
            myOrderAdapter.kocUuid = kocUuid
            myOrderAdapter
        }
        adapter = mAdapter!!
        // A 10dp header strip in the c_f7f7f7 colour, shown above the first order.
        val topView = View(requireContext())
        topView.minimumHeight = UIUtils.dip2px(10f)
        topView.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
        topView.backgroundColor = UIUtils.getColor(R.color.c_f7f7f7)
        mAdapter?.addHeaderView(topView)

        // Asks for currentPage as showDataList last advanced it; without network, loadMoreFail
        // leaves the footer in its failed state instead of sending a request.
        mAdapter?.setOnLoadMoreListener({
            if (NetUtil.isNetConnected(activity)) {
                presenter.getDataList(currentPage, comeFromEnumType, keySearchWord!!,kocUuid)
            } else {
                mAdapter?.loadMoreFail()
            }
        }, mRecyclerView)
        view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).searchComeFromEnum = comeFromEnumType
        //没数据时的
        val view1 = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        view1.findViewById<TextView>(R.id.tv_without).text = "暂无订单信息~"
        view1.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
        view1.findViewById<TextView>(R.id.btn).visibility = View.GONE
        mAdapter?.setEmptyView(view1)
        mAdapter?.isUseEmpty(false)

        initOther()
    }

    /**
     * Stops the refresh and marks load-more as ended, so no further pages are requested.
     */
    override fun requestDataEmpty() {
        refreshComplete()
        mAdapter?.loadMoreEnd();
    }

    /**
     * Sets the empty view's text and icon again, turns it on and redraws, so a search with no
     * matches shows it in place of the list.
     */
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        val emptyView = mAdapter?.emptyView
        if (emptyView != null) {
            emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无订单信息~"
            emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
            emptyView.findViewById<TextView>(R.id.btn).visibility = View.GONE
        }
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged();
    }

    private fun initOther() {
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            (requireActivity() as BaseActivity).onBackPressed()
        }


        // Typing never searches: clearing the box shows the history and hides the clear icon, and
        // any text shows the clear icon.
        view!!.findViewById<EditText>(R.id.et_search_content).addTextChangedListener(object : TextWatcherImplement() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val len = s?.toString()?.length ?: 0;
                if (len <= 0) {
                    view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(true)
                    view!!.findViewById<ImageView>(R.id.iv_clear_search_content).visibility = View.GONE
                } else {
                    view!!.findViewById<ImageView>(R.id.iv_clear_search_content).visibility = View.VISIBLE
                }
            }
        })
        view!!.findViewById<EditText>(R.id.et_search_content).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action starts a search; returning true consumes it, and
                // other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isFirst = false
                    if (imm != null) {
                        imm!!.hideSoftInputFromWindow(view!!.findViewById<EditText>(R.id.et_search_content).getWindowToken(), 0) //隐藏键盘
                    }
                    view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(false)
                    // The request uses the trimmed text, but the history saves the untrimmed text
                    // from the line below.
                    keySearchWord = view!!.findViewById<EditText>(R.id.et_search_content).text.toString().trim()
                    view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).saveSearchWords(view!!.findViewById<EditText>(R.id.et_search_content).text.toString())
                    // Starts the refresh instead of calling the presenter directly, so the request
                    // goes through onRefresh with the isFirst and network checks.
                    smartRefreshLayout.autoRefresh()

                    return true;
                }
                return false;
            }
        })
        // Clearing the text fires the text watcher above, which shows the history again.
        view!!.findViewById<ImageView>(R.id.iv_clear_search_content).setOnClickListener {
            view!!.findViewById<EditText>(R.id.et_search_content).setText("")
        }
        view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(true)
        view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setOnItemClickListener(this)

    }


    /**
     * True until the first search from the keyboard or history, and checked by onRefresh.
     */
    private var isFirst = true
    fun showDataList(customerMyOrderBean: CustomerMyOrderBean) {
        // Clears when on page 1 or when the refresh layout is refreshing or missing (isRefreshing
        // != false also holds for null); a load-more page with no refresh running is appended.
        if (currentPage == 1 || smartRefreshLayout?.isRefreshing != false) {
            mAdapter?.data?.clear();
            mAdapter?.notifyDataSetChanged();
            refreshComplete()
        }
        // childOrderListData must not be null here; its rows are added after any clearing above.
        mAdapter!!.addData(customerMyOrderBean.childOrderListData!!)
        if (customerMyOrderBean.hasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd();
        }
    }

    /**
     * Starts empty, is set by each search and is read by both page requests.
     */
    private var keySearchWord: String? = ""
    /**
     * Only the send-order button is handled, and it shares the tapped order in chat.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val bean = adapter?.getItem(position) as MyOrderChildBean
        when (view!!.id) {
            R.id.tv_send_order -> {
                ChatOrder(bean)
            }
        }
    }

    /**
     * Opens the detail page for the tapped order's uid; a comeFromEnumType other than MY_ORDER or
     * KOC_ORDER does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val bean = adapter?.getItem(position) as MyOrderChildBean
        if (comeFromEnumType == SearchComeFromEnum.MY_ORDER) {
            JumpUtils.openOrderDeatil(mContext, bean.uid, 1)
        } else if (comeFromEnumType == SearchComeFromEnum.KOC_ORDER) {
            JumpUtils.openBuyerOrderDeatil(mContext, bean.uid, 1)
        }

    }




    /**
     * 点击发送订单
     */
    private fun ChatOrder(myOrderChildBean: MyOrderChildBean) {
        //发送订单气泡消息
        val data = OrderMessageAttachment()
        // The attachment carries the parent uid and order number (empty if null), and a uuid read
        // from the first item of the first child order, which is null if any link in that chain is
        // null.
        data.setFatherUid(myOrderChildBean.uid)
        data.setFatherOrderSn(myOrderChildBean.orderSn?:"")
        data.setUuid(myOrderChildBean.myChildOrderList?.get(0)?.getOrderItems()?.get(0)?.getKoc()?.getUuid())
        data.setCreatedTime(myOrderChildBean.createdTime)

        // Adds one chat item for each item of each child order; a missing kocSku gives prices of
        // 0.0 and an empty picture.
        val orderItems = arrayListOf<ChatOrderItemsBean>()
        myOrderChildBean.myChildOrderList?.let {
            it.forEach { childOrderListBean ->
                childOrderListBean.orderItems?.let {
                    it.forEach { orderItemsBean ->
                        val item = ChatOrderItemsBean()
                        item.showPrice = orderItemsBean.kocSku?.showPrice?.toDouble() ?: 0.0
                        item.originalPrice = orderItemsBean.kocSku?.price?.toDouble() ?: 0.0
                        item.minPic = orderItemsBean.kocSku?.minPic ?: ""
                        // The title joins the brand's English name, the brand name and the spu
                        // name, adding a space only after parts that exist, so "A", null and "B"
                        // give "A B".
                        item.title = (childOrderListBean.brand?.englishName?.plus(" ") ?: "") + (childOrderListBean.brand?.name?.plus(" ") ?: "") + (orderItemsBean.kocSpu?.name ?: "")
                        item.mallName = childOrderListBean.mall?.name ?: ""
                        item.hasSelfTake = childOrderListBean.hasSelfTake // 是否自提
                        item.status = childOrderListBean.status
                        orderItems.add(item)
                    }
                }
            }
        }

        data.setOrderItems(orderItems)

        NimUIKit.friendName = NimUIKit.friendName
        // Opens a one-to-one chat with kocUuid and sends the order as a custom message whose text
        // includes the order number.
        NimUIKit.startP2PWithGoods(
                context,
                kocUuid,
                MessageBuilder.createCustomMessage(kocUuid, SessionTypeEnum.P2P, "发送订单：${data.fatherOrderSn}", data)
        )
    }

    /**
     * Fills the box with the picked word and puts the cursor at its end, then clears the old rows
     * at once so they do not show while the refresh runs.
     */
    override fun onclickItemResult(key: String?) {
        keySearchWord = key
        isFirst = false
        view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(false)
        view!!.findViewById<EditText>(R.id.et_search_content).setText(key ?: "")
        view!!.findViewById<EditText>(R.id.et_search_content).setSelection(view!!.findViewById<EditText>(R.id.et_search_content).text.toString().length)
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        smartRefreshLayout.autoRefresh()
    }

    /**
     * While results are showing (history hidden), back brings the history back and consumes the
     * press; otherwise it returns false and does not consume the press.
     */
    override fun onBackPress(): Boolean {
        if (view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).visibility == View.GONE) {
            view!!.findViewById<SearchHistoryFragment>(R.id.recycler_view_search_history).setVisibility(true)
            return true
        }
        return false
    }

}
