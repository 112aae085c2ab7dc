/*
 * Shows a buyer's orders as a paged pull-to-refresh list, asking BuyerMyOrderPresenter for pages
 * and taking the results back in showDataList. onRefresh sets currentPage to 1 and requests the
 * first page. The adapter's load-more listener requests currentPage, which showDataList raises
 * only when the response reports another page. childOrderListData is handed to the adapter, and
 * showDataList clears it before appending when a first page arrives. Taps on a row open an order
 * detail screen; taps on its child views open the detail, a KOC page, or a chat with kocUuid
 * carrying an order message built from that row.
 */
package com.example.cart.activity.order.buyerorderlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.cart.CartActivity
import com.example.cart.activity.order.buyerorderlist.adapter.BuyerMyOrderAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.bean.ChatOrderItemsBean
import com.netease.nim.uikit.session.ordermessage.OrderMessageAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils

class BuyerMyOrderFragment : MyBaseListFragment<BuyerMyOrderAdapter>() {

    /**
     * Must be set before initView, because it is copied into the adapter there and force-unwrapped
     * in every list request.
     */
    var type: OrderType? = null
    var liveId: Long = 0

    var kocUuid: String? = null

    /**
     * Passed to the presenter unchanged with every request; it defaults to 1.
     */
    var requestType: Int = 1

    /**
     * Backing rows for the adapter; cleared whenever a first-page or refresh response arrives.
     */
    private val childOrderListData = ArrayList<MyOrderChildBean>()

    private val presenter by lazy { BuyerMyOrderPresenter() }

    /**
     * Next page to request; while it is 1, the next response replaces the rows instead of
     * appending.
     */
    private var currentPage: Int = 1

    override fun initView() {
        super.initView()

        smartRefreshLayout.setEnableFooterTranslationContent(true)
        // The refresh layout's own load-more is off, so paging comes only from the adapter's
        // load-more listener.
        smartRefreshLayout.setEnableLoadmore(false)

        presenter.attachView(this)

        // A 10dp spacer in the list background colour, added as a header above the order rows.
        val view = View(requireContext())
        view.minimumHeight = UIUtils.dip2px(10f)
        view.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
        view.setBackgroundColor(UIUtils.getColor(R.color.c_f7f7f7))

        mAdapter = BuyerMyOrderAdapter(childOrderListData)
        mAdapter!!.type = type
        mAdapter?.kocUuid = kocUuid

        setAdapter(mAdapter!!)

        mAdapter?.addHeaderView(view)

        mAdapter!!.setOnLoadMoreListener({
            // When the fragment is detached or offline, no request is sent and load-more is marked
            // failed instead.
            if (isAdded && NetUtil.isNetConnected(activity)) {

                presenter.getListData(
                    currentPage,
                    Constants.PAGE_SIZE,
                    type!!,
                    kocUuid,
                    liveId,
                    requestType
                )
            } else {
                mAdapter!!.loadMoreFail()
            }
        }, mRecyclerView)

        val emptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_without).text = "暂无订单信息~"
        emptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
        mAdapter?.setEmptyView(emptyView)
        // The empty view stays hidden until mDateEmptyLayout enables it, so an empty list during
        // the first load shows no empty message.
        mAdapter?.isUseEmpty(false)
    }

    override fun onRefresh() {
        if (!isAdded) {
            return
        }

        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenter.getListData(
                currentPage,
                Constants.PAGE_SIZE,
                type!!,
                kocUuid,
                liveId,
                requestType
            )
        } else {
            showSuccess("网络加载失败")
            // The full network-error page appears only when still on the first page with no
            // content shown; otherwise only the short message is shown.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun requestDataEmpty() {
        // Stops the refresh indicator and marks paging finished when a request returns nothing.
        refreshComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }

    fun showDataList(customerMyOrderBean: CustomerMyOrderBean) {
        val smartRefresh = smartRefreshLayout
        // Replaces rather than appends for a first page, a missing layout, or an active pull
        // refresh. Example: after page 1 reported more, currentPage is 2 and a load-more result is
        // appended; a pull refresh resets it to 1, so the next result replaces everything.
        if (currentPage == 1 || smartRefresh == null || smartRefresh.isRefreshing) {
            childOrderListData.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }

        mAdapter?.addData(customerMyOrderBean.childOrderListData!!)

        // Example: page 1 with hasNextPage true moves currentPage to 2 for the next load-more;
        // false marks the list fully loaded and currentPage stays put.
        if (customerMyOrderBean.hasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val customerMyOrderBean = adapter?.getItem(position) as MyOrderChildBean

        // Live orders pass 2 to openBuyerOrderDeatil and all other types pass 1; the row click and
        // the title click use the same rule.
        when (type) {
            OrderType.LIVEORDER -> {
                JumpUtils.openBuyerOrderDeatil(mContext, customerMyOrderBean.uid, 2)
            }

            else -> {
                JumpUtils.openBuyerOrderDeatil(mContext, customerMyOrderBean.uid, 1)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val customerMyOrderBean = adapter?.getItem(position) as MyOrderChildBean

        if (customerMyOrderBean != null) {
            // Only these three child view ids react; any other id does nothing.
            when (view!!.id) {
                R.id.all_title -> when (type) {
                    OrderType.LIVEORDER -> {
                        JumpUtils.openBuyerOrderDeatil(mContext, customerMyOrderBean.uid, 2)
                    }
                    else -> {
                        JumpUtils.openBuyerOrderDeatil(mContext, customerMyOrderBean.uid, 1)
                    }
                }

                R.id.tv_send_order -> {
                    ChatOrder(customerMyOrderBean)
                }

                // 跳转 KOC 主页
                R.id.layout_koc -> {
                    // The KOC comes from the first item of the first child order, and an empty
                    // uuid is passed when that item has no KOC.
                    if (null != customerMyOrderBean.myChildOrderList && customerMyOrderBean.myChildOrderList!!.isNotEmpty()) {
                        val childOrderBean =
                            customerMyOrderBean.myChildOrderList!![0].orderItems[0]
                        JumpUtils.openKocAct(context, childOrderBean.koc?.uuid ?: "")
                    }
                }

            }
        }

    }

    override fun onVisible() {
        super.onVisible()
        // Outside lazy-load mode, the list refreshes again every time the fragment becomes
        // visible.
        if (!isLazyLoad) {
            if (null != smartRefreshLayout) smartRefreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isLazyLoad && null != smartRefreshLayout) {
            if (!smartRefreshLayout.isRefreshing) {
                val oldActName = ActivityManager.getInstance().lastPageActivityName
                // Refreshes on resume only if no refresh is running and the last page's activity
                // name contains "BuyerMyOrderActivity".
                if (oldActName.contains("BuyerMyOrderActivity")) {
                    smartRefreshLayout.autoRefresh()
                }
            }
        }
    }

    // 再次购买成功
    fun buyAgainSuccess() {
        // Sets the shared cart flag before opening the cart screen.
        LocalUseBean.getLocalUseBean().hasAddCart = true
        CartActivity.open(requireContext())
    }

    // 在聊天中发送订单消息
    private fun ChatOrder(customerMyOrderBean: MyOrderChildBean) {
        val chatOrderBean = OrderMessageAttachment()

        chatOrderBean.fatherUid = customerMyOrderBean.uid
        chatOrderBean.fatherOrderSn = customerMyOrderBean.orderSn ?: ""
        // Null when the order has no child order or item, or the first item has no KOC.
        chatOrderBean.uuid = customerMyOrderBean.myChildOrderList?.getOrNull(0)?.orderItems?.getOrNull(0)?.koc?.uuid
        chatOrderBean.createdTime = customerMyOrderBean.createdTime

        val orderItems: MutableList<ChatOrderItemsBean> = ArrayList()

        // Flattens every item of every child order into one chat item; missing prices become 0.0
        // and a missing picture becomes an empty string.
        customerMyOrderBean.myChildOrderList?.forEach { childOrder ->
            childOrder.orderItems?.forEach { orderItem ->
                val chatOrderItemsBean = ChatOrderItemsBean()

                chatOrderItemsBean.showPrice = orderItem.kocSku?.showPrice?.toDouble() ?: 0.0
                chatOrderItemsBean.originalPrice = orderItem.kocSku?.price?.toDouble() ?: 0.0
                chatOrderItemsBean.minPic = orderItem.kocSku?.minPic ?: ""
                // Joins brand English name, brand name and product name with spaces, leaving out
                // missing parts. Example: "A", null, "Bag" gives "A Bag".
                chatOrderItemsBean.title =
                    "${childOrder.brand?.englishName?.let { it + " " } ?: ""}${childOrder.brand?.name?.let { it + " " } ?: ""}${orderItem.kocSpu?.name ?: ""}"
                chatOrderItemsBean.mallName = childOrder.mall?.name ?: ""
                chatOrderItemsBean.hasSelfTake = childOrder.hasSelfTake
                chatOrderItemsBean.status = childOrder.status

                orderItems.add(chatOrderItemsBean)
            }
        }

        chatOrderBean.orderItems = orderItems

        NimUIKit.friendName = NimUIKit.friendName
        // Opens a P2P chat with kocUuid and hands it a custom message whose text is a prefix plus
        // fatherOrderSn, with the built order attachment.
        NimUIKit.startP2PWithGoods(
            context, kocUuid, MessageBuilder.createCustomMessage(
                kocUuid,
                SessionTypeEnum.P2P, "发送订单：" + chatOrderBean.fatherOrderSn, chatOrderBean as MsgAttachment
            )
        )
    }

}
