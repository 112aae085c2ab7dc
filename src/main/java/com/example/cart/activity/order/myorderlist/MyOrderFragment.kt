/*
 * Shows the signed-in user's orders as a paged list and handles the actions on each order card. A
 * refresh sets currentPage back to 1 and asks MyOrderPresenter for that page. showDataList then
 * appends each page to childOrderListData, which the adapter wraps directly, and moves currentPage
 * forward. Card buttons lead to payment, buying again, the store page, a chat or sending the order
 * into a chat. The payment dialog reports its result back through the shared handler, and a
 * success there triggers a reload.
 */
package com.example.cart.activity.order.myorderlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.cart.CartActivity
import com.example.cart.activity.order.myorderlist.adapter.MyOrderAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.bean.ChatOrderItemsBean
import com.netease.nim.uikit.session.ordermessage.OrderMessageAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.dialog.PayMethodDialog
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import java.math.BigDecimal

class MyOrderFragment : MyBaseListFragment<MyOrderAdapter>() {

    /**
     * Must be set before any load, because every getListData call unwraps it with !!. It also
     * picks the detail mode in onItemClick.
     */
    var type: OrderType? = null
    /**
     * Passed to the presenter and the adapter, and used as the chat partner in ChatOrder.
     */
    var kocUuid: String? = null
    var liveId: Long = 0
    /**
     * The same list instance backs MyOrderAdapter, so clearing it and calling notifyDataSetChanged
     * empties the visible list.
     */
    private var childOrderListData = ArrayList<MyOrderChildBean>()
    // presenter实例
    private val myOrderPresenter by lazy { MyOrderPresenter() }
    /**
     * Passed through unchanged on every getListData call.
     */
    var requestType = 1

    /**
     * Next page to request. It goes back to 1 on refresh and rises only after a page reports
     * hasNextPage.
     */
    private var currentPage = 1

    /**
     * Passed to PayMethodDialog. what 1 means paid, so it shows a toast and reloads the list; 2
     * means failed and 3 means cancelled, which only show a toast. Other codes are ignored. A null
     * message throws because of msg!!.
     */
    private val handler by lazy { @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg!!.what) {
                    1 -> {
                        ToastUtils.showToast(requireContext(),true,resources.getString(R.string.dialog_string_sucess))
                        smartRefreshLayout?.autoRefresh()
                    }
                    2 -> ToastUtils.showToast(requireContext(),false,resources.getString(R.string.dialog_string_payfauiled))
                    3 -> ToastUtils.showToast(requireContext(),false,resources.getString(R.string.dialog_string_paycanel))
                    else -> {}
                }
            }
        }
    }

    override fun onRefresh() {
        // requireActivity and requireContext throw when the fragment is detached, so refreshes
        // arriving then are dropped.
        if (!isAdded) return
        val localUseBean = LocalUseBean.getLocalUseBean()
        if (localUseBean.isLogin()) {//已经登陆
            if (NetUtil.isNetConnected(requireActivity())) {
                // Reset before the request so that showDataList treats the reply as page 1 and
                // clears the old rows.
                currentPage = 1
                myOrderPresenter.getListData(currentPage, Constants.PAGE_SIZE, type!!,kocUuid, liveId,requestType)
            } else {
                showSuccess("网络加载失败")
                // When offline, the error page replaces only an empty first load; rows already
                // shown stay visible.
                if (currentPage == 1 && !isContentShow) {
                    showBaseNetError()
                }
                refreshComplete()
            }
        } else {
            // Logged out: the adapter's login-prompt empty view, set in initView, is what appears.
            showBaseContent()
            refreshComplete()
        }

    }

    override fun initView() {
        super.initView()

        smartRefreshLayout.setEnableFooterTranslationContent(true)
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout
        // footer.
        smartRefreshLayout.setEnableLoadmore(false)

        // Attached before any request, so the presenter has this view when replies arrive.
        myOrderPresenter.attachView(this)

        // Plain 10dp grey spacer added as the list header.
        val headerView = View(requireContext())
        headerView.minimumHeight = UIUtils.dip2px(10.0f)
        headerView.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
        headerView.setBackgroundColor(UIUtils.getColor(R.color.c_f7f7f7))

        mAdapter = MyOrderAdapter(childOrderListData)
        setAdapter(mAdapter!!)
        mAdapter?.type = type
        mAdapter?.kocUuid = kocUuid
        mAdapter?.addHeaderView(headerView)

        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // currentPage already points at the next page here, because showDataList advanced
                // it. When offline, the load is marked failed instead of being sent.
                if (NetUtil.isNetConnected(activity)) {
                    myOrderPresenter.getListData(
                        currentPage,
                        Constants.PAGE_SIZE,
                        type!!,
                        kocUuid,
                        liveId,
                        requestType
                    )
                } else {
                    mAdapter?.loadMoreFail()
                }
            }

        }, mRecyclerView)

        val mEmptyView = View.inflate(mContext,R.layout.mall_store_brand_empty_view,null)
        val localUseBean = LocalUseBean.getLocalUseBean()
        // Login state is read only once, here. Logged in, the empty view is held back until
        // mDateEmptyLayout turns it on; logged out, the login prompt shows at once.
        if (localUseBean.isLogin()) {
            mEmptyView.findViewById<TextView>(R.id.tv_without).text = "暂无订单信息~"
            mEmptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
            mEmptyView.findViewById<TextView>(R.id.btn).visibility = View.GONE
            mAdapter?.emptyView = mEmptyView
            mAdapter?.isUseEmpty(false)
        }else {
            mEmptyView.findViewById<TextView>(R.id.tv_without).text = "您尚未登录~"
            mEmptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_not_login)
            mEmptyView.findViewById<TextView>(R.id.btn).visibility = View.VISIBLE
            mEmptyView.findViewById<TextView>(R.id.btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The login result comes back through onActivityResult, which refreshes the
                    // list.
                    JumpUtils.openLogin(context)
                }
            })
            mAdapter?.emptyView = mEmptyView
            mAdapter?.isUseEmpty(true)
        }

    }

    /**
     * 网络请求数据返回空
     */
    override fun requestDataEmpty() {
        // Stops the pull spinner and tells the adapter there are no more pages, so load-more stops
        // asking.
        refreshComplete()
        mAdapter?.loadMoreEnd()
    }

    /**
     * 数据为空显示布局
     */
    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        // The empty view may still hold the login prompt from initView, so its text, icon and
        // button are reset to the no-orders state first.
        val mEmptyView = mAdapter?.emptyView
        if (null != mEmptyView) {
            mEmptyView.findViewById<TextView>(R.id.tv_without).text = "暂无订单信息~"
            mEmptyView.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_feed_back)
            mEmptyView.findViewById<TextView>(R.id.btn).visibility = View.GONE
        }
        mAdapter?.isUseEmpty(true)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示订单列表
     */
    fun showDataList(customerMyOrderBean: CustomerMyOrderBean) {

        // Clears old rows on page 1, on a pull refresh, or when there is no refresh layout;
        // otherwise the page is appended.
        if (currentPage == 1 || smartRefreshLayout == null || smartRefreshLayout.isRefreshing) {
            //下拉刷新 或 第一次初始化 数据
            childOrderListData.clear()
            mAdapter?.notifyDataSetChanged()
            refreshComplete()
        }

        (getMAdapter() as MyOrderAdapter).addData(customerMyOrderBean.childOrderListData!!)

        // Example: page 1 with hasNextPage true sets currentPage to 2, so the next load-more asks
        // for page 2. A last page ends load-more and leaves currentPage as it is.
        if (customerMyOrderBean.hasNextPage) {//还有下一页
            mAdapter?.loadMoreComplete()
            currentPage++//请求数据页标++
        } else {
            mAdapter?.loadMoreEnd()
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as MyOrderChildBean
        when(type){
            // Live orders open the detail screen with mode 2; every other type uses 1.
            OrderType.LIVEORDER -> JumpUtils.openOrderDeatil(mContext,bean.uid,2)
            else ->JumpUtils.openOrderDeatil(mContext,bean.uid,1)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as MyOrderChildBean ?: return

        when(view!!.id){
            R.id.tv_order_btn -> {//去支付
                // Status 1 starts the pay flow: accountCanUse loads the balance, and
                // getAccountAmount then opens the payment dialog.
                if (bean.status == 1) {//待支付
                    showLoading()
                    myOrderPresenter.accountCanUse(bean)
                } else if (bean.promotionGroupBuy != null) { // 待成团的可以去活动页面查看详情
                    // Group-buy orders open the goods page of the first item in the first child
                    // order; this throws if either list is empty.
                    JumpUtils.openGoodsDetailsAct(context, bean.myChildOrderList!![0]!!.getOrderItems()!!.get(0)!!.kocSpuId)
                } else {//其他可以去再买一单
                    showLoading()
                    // On success, buyAgainSuccess opens the cart.
                    myOrderPresenter.getBuyAgain(bean.uid)
                }
            }

            R.id.tv_send_order -> {//发送订单
                ChatOrder(bean)
            }
            R.id.layout_koc -> {//店铺
                if (bean.myChildOrderList != null && !bean.myChildOrderList!!.isEmpty()) {
                    // The store is taken from the first item of the first child order. A missing
                    // koc gives an empty uuid.
                    val orderItemsBean = bean.myChildOrderList!!.get(0)!!.orderItems[0]
                    val context = context
                    val uuid = orderItemsBean!!.koc?.uuid ?: ""
                    JumpUtils.openKocAct(context,uuid)
                }
            }

            R.id.connect_koc -> {//联系KOC
                if (bean.myChildOrderList != null && !bean.myChildOrderList!!.isEmpty()) {
                    val orderItemsBean = bean.myChildOrderList!!.get(0)!!.orderItems[0]
                    // A chat starts only when a nickname exists and the KOC account is not the
                    // user's own.
                    if (orderItemsBean!!.koc?.nickName != null) {
                        if (NimUIKit.getAccount() != orderItemsBean!!.koc?.uuid) {
                            NimUIKit.friendName = orderItemsBean!!.koc?.nickName
                            NimUIKit.startP2PSession(getContext(), orderItemsBean!!.koc?.uuid)
                        } else {
                            ToastUtils.showToast(
                                false,
                                UIUtils.getString(R.string.can_not_chat_yourself)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads each time the fragment becomes visible, unless lazy loading is on.
        if (!isLazyLoad && smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * 账户余额
     */
    fun getAccountAmount(
        amount: BigDecimal,
        myOrderChildBean: MyOrderChildBean
        ) {
        // Passes the order's sn, uid and pay amount with the loaded balance and a fixed 1. The
        // result comes back through handler.
        val dialog = PayMethodDialog(
            requireContext(),
            myOrderChildBean.orderSn,
            myOrderChildBean.uid,
            myOrderChildBean.payAmount,
            amount,//账户余额
            1
        )
        dialog.setCancelable(true)
        dialog.setmHandler(handler)
        dialog.show()
    }

    /**
     * 再次购买成功
     */
    fun buyAgainSuccess() {
        val localUseBean = LocalUseBean.getLocalUseBean()
        // Flag set before the cart opens.
        localUseBean.hasAddCart = true
        CartActivity.open(requireContext())
    }

    override fun onResume() {
        super.onResume()
        if (!isLazyLoad && smartRefreshLayout != null && !smartRefreshLayout.isRefreshing) {
            // On resume, reloads only when the name of the last page activity contains
            // MyOrderActivity and no refresh is already running.
            if (ActivityManager.getInstance().lastPageActivityName.contains("MyOrderActivity")) {
                smartRefreshLayout.autoRefresh()
            }
        }
    }

    // 登陆 回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // Reloads only after a login request that returned isLoginSuccess true. Results with no
        // Intent are ignored.
        if (requestCode == Constants.LOGIN_BEFORRESULT && data.getBooleanExtra("isLoginSuccess", false)) {
            smartRefreshLayout.autoRefresh()
        }
    }



    /**
     * 发送 订单
     *
     * @param myOrderChildBean
     */
    private fun ChatOrder(myOrderChildBean: MyOrderChildBean) {
        // Builds a chat order card holding the parent order's uid and sn. Its uuid comes from the
        // KOC of the first item in the first child order.
        val attachment = OrderMessageAttachment()
        attachment.fatherUid = myOrderChildBean.uid
        attachment.fatherOrderSn = myOrderChildBean.orderSn ?: ""
        attachment.uuid = myOrderChildBean.myChildOrderList?.get(0)?.orderItems?.get(0)?.koc?.uuid
        attachment.createdTime = myOrderChildBean.createdTime
        val items: ArrayList<ChatOrderItemsBean> = ArrayList()
        // One chat item is made for each item of each child order. Missing prices become 0.0 and
        // missing text becomes "".
        myOrderChildBean.myChildOrderList?.forEach { myChild ->
            myChild.orderItems?.forEach {
                val item = ChatOrderItemsBean()
                item.showPrice = it.kocSku?.showPrice?.toDouble() ?: .0
                item.originalPrice = it.kocSku?.price?.toDouble() ?: .0
                item.minPic = it.kocSku?.minPic ?: ""
                // Brand English name, brand name and SPU name, each brand part followed by a
                // space. Example: "ABC", "Foo", "Bag" gives "ABC Foo Bag"; a null brand part drops
                // out along with its space.
                item.title = "${myChild.brand?.englishName?.let { "${it} " } ?: ""}${myChild.brand?.name?.let { "${it} " } ?: ""}${it.kocSpu?.name ?: ""}"
                item.mallName = myChild.mall?.name ?: ""
                item.hasSelfTake = myChild.hasSelfTake
                item.status = myChild.status
                items.add(item)
            }

        }
        attachment.orderItems = items

        NimUIKit.friendName = NimUIKit.friendName
        // The message goes to the fragment's kocUuid, not to the item KOC stored in
        // attachment.uuid. Its text shows the parent order sn.
        NimUIKit.startP2PWithGoods(
            context, kocUuid, MessageBuilder.createCustomMessage(
                kocUuid, SessionTypeEnum.P2P, "发送订单：${attachment.fatherOrderSn}",
                attachment
            )
        )
    }
}
