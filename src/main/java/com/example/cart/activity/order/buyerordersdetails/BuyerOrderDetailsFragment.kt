/*
 * Shows one buyer order in a pull-to-refresh list: the rows are the order's child orders, with an
 * address or self-pickup header and a footer holding the price breakdown, times and order number.
 * initView attaches BuyerOrderDetailsPresenter, builds the adapter over listData and inflates both
 * headers and the footer. lazyLoad and pull-to-refresh request the order with orderId and type;
 * showDataList, cancelReasonForGroupOrder and successRequest are the public entry points through
 * which results come back in. customerOrderBean keeps the last shown order and childOrdersBean the
 * last tapped row, so click handlers and onActivityResult can act on them. Row buttons branch on
 * the view id and the child status to open dialogs, presenter updates or other screens through CC.
 */
package com.example.cart.activity.order.buyerordersdetails

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.order.buyerordersdetails.adapter.BuyerOrderDetailsAdapter
import com.example.cart.activity.order.buyerordersdetails.logisticeInfo.LogisticsActivity
import com.example.cart.activity.upload.UploadReceiptAct
import com.netease.nim.uikit.api.NimUIKit
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.gender.SelectArrayStringListDialog
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.CommonSelectWhyDialog
import com.lanrolio.kexin.utils.CommonUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

import kotlinx.android.synthetic.main.fragment_buyer_details.*

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Both click interfaces are handled here: onItemChildClick takes taps inside adapter rows, and
 * onClick takes taps on views in the header, the footer and the service fee button. Each handler
 * dispatches on the view id.
 */
class BuyerOrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private lateinit var orderName: TextView
    private lateinit var orderNumber: TextView
    private lateinit var orderAddress: TextView
    private lateinit var footView: View
    private lateinit var headerView: View
    private lateinit var headerViewLift: View
    /**
     * Nullable because it is read only after showDataList runs, which sets it visible with a
     * non-null assertion.
     */
    private var updateAddress: ImageView? = null
    private lateinit var actualayment: SettingItemLayout
    private lateinit var discountCoupon: SettingItemLayout
    private lateinit var tvKxSubsidy: SettingItemLayout
    private lateinit var orderCt: SettingItemLayout
    private lateinit var orderRllCode: LinearLayout
    private lateinit var timeLimitSseckiling: SettingItemLayout
    private lateinit var goodTotal: SettingItemLayout
    private lateinit var serviceMoney: LinearLayout
    private lateinit var serviceSaleStr: TextView
    private lateinit var serviceSaleValue: TextView
    private lateinit var serviceValue: TextView
    private lateinit var serviceMoneyRemission: SettingItemLayout
    private lateinit var topLine: View
    private lateinit var payWay: SettingItemLayout
    private lateinit var tvCode: TextView
    private lateinit var copyOrderCode: TextView
    private lateinit var orderTime: SettingItemLayout
    private lateinit var payTime: SettingItemLayout
    private lateinit var addressSelect: RelativeLayout
    private lateinit var deliveryTime: SettingItemLayout
    private lateinit var buyerOrderDetailsAdapter: BuyerOrderDetailsAdapter
    private lateinit var discountPromotion: SettingItemLayout
    /**
     * Filled in initView and used with a non-null assertion whenever an order number is copied.
     */
    private var mManager: ClipboardManager? = null
    private lateinit var buyGroupPreferential: SettingItemLayout
    private lateinit var buyMorePreferential: SettingItemLayout
    private lateinit var tvLiftPhoneNumber: TextView
    private lateinit var tvCityInfo: TextView
    private lateinit var tvLiftAddressInfo: TextView
    private lateinit var rllLiftInfo: LinearLayout
    /**
     * The blockchain row in the footer; showDataList shows it only when the order has a chain
     * address.
     */
    private var rllCoe: View? = null

    /**
     * Ten wheel labels for the service fee picker in onClick. The first entry means no discount
     * and is always preselected; the rest go from 9 down to 1 in the same unit.
     */
    private val ServiceMoneyList = arrayListOf("无折扣", "9折", "8折", "7折", "6折", "5折", "4折", "3折", "2折", "1折")

    override fun initLayout(): Int {
        return R.layout.fragment_buyer_details
    }

    override fun initView() {
        // Attached first, before the reason request at the end of this method and before any
        // refresh can call the presenter.
        presenter.attachView(this)
        // The adapter is built over listData, and showDataList clears that list before it adds the
        // child orders of each load.
        buyerOrderDetailsAdapter = BuyerOrderDetailsAdapter(listData)
        mManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        (anim_refresh.drawable as AnimationDrawable).start()

        // Only refresh is enabled. Without a network connection the refresh is finished at once,
        // so the spinner does not stay open, and the base net error is shown instead of a request.
        mRefresh.apply {
            setEnableFooterTranslationContent(false)
            setEnableLoadmore(false)
            setOnRefreshListener {
                if (NetUtil.isNetConnected(activity)) {
                    presenter.getOrderDetails(orderId, type)
                } else {
                    mRefresh.finishRefresh()
                    showBaseNetError()
                }
            }
        }
        tv_update_service_money.setOnClickListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = buyerOrderDetailsAdapter
        // Header views are only inflated here. showDataList decides which header, if any, gets
        // attached to the adapter. The footer, by contrast, is attached inside addFootView.
        addHeaderView()
        addFootView()
        buyerOrderDetailsAdapter.onItemChildClickListener = this
        // Asked for once per view setup. The reasons arrive through cancelReasonForGroupOrder and
        // are used by the btn2 cancel dialog for group-buy orders.
        presenter.cancelGroupOrderReasonList()
    }

    /**
     * Inflates the footer and binds every price, time and code row to a field that showDataList
     * fills later. It also styles the title colours, adds the footer to the adapter once, and
     * wires the complaint row. The click listeners for the chain row and the order code row go to
     * onClick.
     */
    fun addFootView() {
        footView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_order_details_foot_layout, null, false)
        actualayment = footView.findViewById(R.id.actual_payment)
        discountCoupon = footView.findViewById(R.id.discount_coupon)
        tvKxSubsidy = footView.findViewById(R.id.tvKxSubsidy)
        orderRllCode = footView.findViewById(R.id.rll_order_code)
        timeLimitSseckiling = footView.findViewById(R.id.tv_time_limit_seckiling)
        goodTotal = footView.findViewById(R.id.good_total)
        buyMorePreferential = footView.findViewById(R.id.buy_more_preferential)
        buyGroupPreferential = footView.findViewById(R.id.buy_group_preferential)
        serviceMoney = footView.findViewById(R.id.service_money)
        serviceSaleStr = footView.findViewById(R.id.service_money_saleStr)
        serviceSaleValue = footView.findViewById(R.id.service_money_saleValue)
        serviceValue = footView.findViewById(R.id.service_money_value)
        serviceMoneyRemission = footView.findViewById(R.id.service_money_remission)
        topLine = footView.findViewById(R.id.top_line)
        tvCode = footView.findViewById(R.id.tv_chain)
        payWay = footView.findViewById(R.id.pay_way)
        orderTime = footView.findViewById(R.id.order_time)
        payTime = footView.findViewById(R.id.pay_time)
        copyOrderCode = footView.findViewById(R.id.tv_order_code)
        deliveryTime = footView.findViewById(R.id.deliveryTime)
        discountPromotion = footView.findViewById(R.id.tv_discount_promotion)
        orderCt = footView.findViewById(R.id.orderdetail_text_ct)
        rllCoe = footView.findViewById(R.id.mll_code)
        rllCoe!!.setOnClickListener(this)
        footView.findViewById<ImageView>(R.id.iv_order_copy).setOnClickListener(this)
        // The whole order code row copies the order number that showDataList writes into
        // copyOrderCode.
        footView.findViewById<LinearLayout>(R.id.rll_order_code).setOnClickListener(this)
        orderTime.apply {
            setSubTitletColor(R.color.c_111111)
        }

        payTime.apply {
            setSubTitletColor(R.color.color_111111)
        }
        payWay.apply {
            setSubTitletColor(R.color.c_111111)
        }
        deliveryTime.apply {
            setSubTitletColor(R.color.c_111111)
        }

        actualayment.apply {
            setTitleLeftSize(15)
            setTitleRightColor(R.color.c_ff0f23)
        }
        serviceMoneyRemission.setTitleRightColor(R.color.c_ffof23)
        discountCoupon.setTitleRightColor(R.color.c_ffof23)
        timeLimitSseckiling.setTitleRightColor(R.color.c_ffof23)
        tvKxSubsidy.setTitleRightColor(R.color.c_ffof23)
        buyMorePreferential.setTitleRightColor(R.color.c_ffof23)
        buyGroupPreferential.setTitleRightColor(R.color.c_ffof23)
        discountPromotion.setTitleRightColor(R.color.c_ffof23)
        actualayment.apply {
            setLeftTypeface(Typeface.DEFAULT_BOLD)
        }
        // The footer is attached only here, so it stays in place across refreshes while
        // showDataList swaps headers.
        buyerOrderDetailsAdapter.addFooterView(footView)
        // An arrow is drawn at the right of the complaint row to show that it opens another
        // screen.
        orderCt.setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right))
        orderCt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null complaintStatus, or any value other than 2, opens the complaint screen
                // with isComplaint, complaintStatus and isKoc = 1. Status 2 opens the
                // closed-complaint view with only orderId. Before the first load customerOrderBean
                // is null, so the first branch runs and passes null for both values.
                if (customerOrderBean?.complaintStatus == null || customerOrderBean?.complaintStatus != 2) {
                    CC.obtainBuilder("OrdersComponent")
                            .setContext(requireActivity())
                            .setActionName("OrderComplaintsActivity")
                            .addParam("orderId", orderId)
                            .addParam("isComplaint", customerOrderBean?.isComplaint)
                            .addParam("complaintStatus", customerOrderBean?.complaintStatus)
                            .addParam("isKoc", 1)
                            .build()
                            .call()
                } else {
                    CC.obtainBuilder("OrdersComponent")
                            .setContext(requireActivity())
                            .setActionName("OrderComplaintsGradeCloseForKOC")
                            .addParam("orderId", orderId)
                            .build()
                            .call()
                }
            }

        })
    }

    /**
     * Inflates the delivery address header and then the self-pickup header. Neither is attached
     * here, because showDataList picks one, or none, for each load.
     */
    fun addHeaderView() {
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_buyer_order_details_header_layout, null, false)
        orderName = headerView.findViewById(R.id.ordersure_text_name)
        orderNumber = headerView.findViewById(R.id.ordersure_text_number)
        orderAddress = headerView.findViewById(R.id.ordersure_text_adress)
        updateAddress = headerView.findViewById(R.id.ordersure_img_head)
        addressSelect = headerView.findViewById(R.id.ordersure_rel_adress)
        addHeaderViewLift()
    }

    /**
     * Inflates the self-pickup header. Its phone, city and address texts are filled in
     * showDataList when an order qualifies for pickup.
     */
    fun addHeaderViewLift() {
        headerViewLift = LayoutInflater.from(requireContext()).inflate(R.layout.activity_order_details_header_since_the_lift_layout, null, false)
        tvLiftPhoneNumber = headerViewLift.findViewById(R.id.tv_lift_phone)
        tvCityInfo = headerViewLift.findViewById(R.id.tv_city_info)
        tvLiftAddressInfo = headerViewLift.findViewById(R.id.tv_address_info)
        rllLiftInfo = headerViewLift.findViewById(R.id.all_lift_address_info)

        // The pickup description is fixed text, set once at inflation.
        headerViewLift.findViewById<TextView>(R.id.tv_lift_description).text = "(用户可凭预留电话自提)"
    }

    /**
     * Shows the cancel-failed explanation in a confirm dialog, with the confirm label replaced by
     * a fixed acknowledgement text. The button handling is left to CancelOrderFailListener.
     */
    fun cancelOrderFail() {
        CommonConfirmDialog(requireContext(), UIUtils.getString(R.string.cancel_fail_why), null, UIUtils.getString(R.string.canel), UIUtils.getString(R.string.gd_str_sure), true)
                .setConfirmMessage("我知道了")
                .setCommonConfirmDialogListener(CancelOrderFailListener())
                .show()
    }

    /**
     * The child order of the last row tap. onActivityResult writes a returned remark into this
     * object and then redraws the list.
     */
    private var childOrdersBean: ChildOrdersBean? = null

    /**
     * The row item is cast to ChildOrdersBean without a null check, so position must point at a
     * data row. Header and footer taps are not routed here, because they use onClick.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val child = adapter?.getItem(position) as ChildOrdersBean
        childOrdersBean = child
        when (view!!.id) {
            // btn1 depends on the child status. Status 3 asks for confirmation and marks the child
            // as purchasing. Status 4 confirms receipt for self-pickup children and opens
            // logistics for the rest. Any other status opens the receipt upload.
            R.id.btn1 -> {
                when (child.status) {
                    3 -> {
                        CommonConfirmDialog(requireContext(), "确定去采购商品?", null, UIUtils.getString(R.string.canel), UIUtils.getString(R.string.gd_str_sure), true)
                                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                    override fun onClickClose() {}
                                    override fun onClickCancel() {}
                                    override fun onClickConfirm() {
                                        showLoading()
                                        presenter.updataOrderToPurchasing(child.uid)
                                    }
                                }).show()
                    }
                    4 -> {
                        if (child.hasSelfTake == 1) {
                            CommonConfirmDialog(requireContext(), UIUtils.getString(R.string.can_goods_confirm_lift), null, UIUtils.getString(R.string.canel), UIUtils.getString(R.string.gd_str_sure), true)
                                    .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                        override fun onClickClose() {}
                                        override fun onClickCancel() {}
                                        override fun onClickConfirm() {
                                            showLoading()
                                            presenter.updataOrderToReceived(child.uid)
                                        }
                                    }).show()

                        } else {
                            // Uses the uid of the first order item, so a delivery child here must
                            // have at least one item.
                            LogisticsActivity.open(requireContext(), child.uid, child.orderItemsBean!![0].uid)
                        }

                    }
                    else -> {
                        UploadReceiptAct.open(requireContext(), child.receiptS, child.uid)
                    }
                }


            }

            // btn2 also depends on the child status. Status 3 opens the cancel-reason dialog.
            // Status 5 opens logistics with the order's freight data. Any other status opens the
            // receipt upload.
            R.id.btn2 -> {
                when (child.status) {
                    3 -> {
                        // customerOrderBean is non-null here, because rows only exist after
                        // showDataList, which stores the bean before it fills listData. A
                        // group-buy order uses the reasons fetched in initView.
                        if (customerOrderBean!!.promotionGroupBuy != null) {
                            CommonSelectWhyDialog(requireContext())
                                    .setData(listReasonCancelGroupOrder)
                                    .setIsSelectContent(CancelReasonSelectListener(this, child))
                                    .show()
                        } else {
                            // Orders that are not group buys get four built-in reasons, built anew
                            // on each tap.
                            var list = ArrayList<ReasonBean>()
                            list.add(ReasonBean("商品缺货"))
                            list.add(ReasonBean("与用户协商一致取消"))
                            list.add(ReasonBean("订单支付出现问题"))
                            list.add(ReasonBean("系统故障"))
                            CommonSelectWhyDialog(requireContext())
                                    .setData(list)
                                    .setIsSelectContent(CancelReasonSelectListener(this, child))
                                    .show()

                        }
                    }
                    5 -> {
                        val item: OrderItemsBean = child.orderItemsBean!![0]
                        // Company, tracking number and freight come from the parent order, while
                        // the receipts, mall price and refund difference fields come from the
                        // tapped child.
                        LogisticsActivity.open(requireContext(), child.uid, item.uid, customerOrderBean?.deliveryCompany, customerOrderBean?.deliverySn, customerOrderBean?.freightAmount, child.freightReceiptS, child.payReceiptS, child.mallPayPrice, child.refundedDiff, child.refundedDiffTime)
                    }
                    else -> {
                        UploadReceiptAct.open(requireContext(), child.receiptS, child.uid)

                    }

                }
            }
            R.id.btn3 -> {
                // The same cancel listener is used, but here no reason list is passed to the
                // dialog.
                CommonSelectWhyDialog(requireContext())
                        .setIsSelectContent(CancelReasonSelectListener(this, child))
                        .show()


            }
            R.id.tv_contract_customer -> {
                // A chat opens only when the child's user has a nickname. The current IM account
                // is compared with that nickname, and a match shows the cannot-chat-with-yourself
                // toast in place of a session.
                if (child.user?.nickName != null) {
                    if (NimUIKit.getAccount() != child.user?.nickName) {
                        NimUIKit.friendName = child.user?.nickName

                        NimUIKit.startP2PSession(context, child.user!!.uuid)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }

            R.id.order_number -> {
                // Copies the child's own order number, not the parent number shown in the footer.
                val cm: ClipData = ClipData.newPlainText("simple_text", child.orderSn)
                mManager!!.primaryClip = cm
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))
            }
            R.id.go_to_store -> {
                // Opens the child's store page with into = "store" and type 1. A null store passes
                // a null storeId.
                CC.obtainBuilder("AppComponent")
                        .setActionName("MallStoreBrandActivity")
                        .setContext(context)
                        .addParam("into", "store")
                        .addParam("storeId", child.storeBean?.uid)
                        .addParam("type", 1)
                        .build()
                        .call()
            }
            R.id.order_receipts -> {
                // A statistics event with the child uid is logged before the receipt gallery
                // opens.
                StatisticsUtils.onEvent(mContext, "orders_receipts_click", hashMapOf("order_id" to child.uid.toString()))
                Intent(mContext, GoodsListPhotoAct::class.java).apply {
                    putStringArrayListExtra("select_images", child.receiptS)
                    putExtra("kocName", "订单小票")
                    // 0 % size gives 0 for any non-empty list, so the gallery always opens at the
                    // first receipt.
                    putExtra("current_index", 0 % child.receiptS.size)

                    mContext.startActivity(this)
                }
            }
            R.id.order_logistics -> {
                // Each configured delivery company whose name occurs in the child's company string
                // opens a web view. Its URL is beforeUrl + deliverySn + afterUrl; for example,
                // beforeUrl "q?n=", tracking number 42 and afterUrl "&s=1" give "q?n=42&s=1". If
                // several names match, one web view is launched for each match.
                StatisticsUtils.onEvent(mContext, "logistics_click", hashMapOf())
                val localUseBean = LocalUseBean.getLocalUseBean()
                localUseBean.deliveryCompany?.forEach {
                    if (child.deliveryCompany!!.contains(it.name)) {
                        CC.obtainBuilder("AppComponent")
                                .setActionName("WebViewAct")
                                .addParam("title", "物流信息")
                                .addParam("url", it.beforeUrl + child.deliverySn + it.afterUrl)
                                .addParam("isCanShare", false)
                                .build()
                                .call()
                    }
                }
            }
            R.id.order_koc_remark -> {
                // Stores the child id before the remark editor opens. The edited remark comes back
                // through onActivityResult code 2000 and is written into childOrdersBean, the same
                // tapped child.
                optChildOrderId = child.uid
                CC.obtainBuilder("CartComponent")
                        .setContext(context)
                        .setActionName("OrderSureZdyAct")
                        .addParam("type", 2)
                        .addParam("text", child.kocRemark)
                        .addParam("childOrderId", child.uid)
                        .build()
                        .call()
            }
            R.id.layout_koc, R.id.connect_koc -> {
                // A child without items cannot identify its KOC, so the return leaves the whole
                // handler and nothing happens.
                if (child.orderItemsBean == null || child.orderItemsBean.size <= 0) {
                    return
                }
                var item: OrderItemsBean = child.orderItemsBean[0]
                when (view.id) {
                    R.id.layout_koc -> {
                        // A missing KOC passes an empty uuid to the KOC page.
                        JumpUtils.openKocAct(this.context, item.koc?.uuid ?: "")
                    }
                    R.id.connect_koc -> {
                        val koc = item.koc
                        if (koc?.nickName != null) {
                            // Here the current IM account is compared with the KOC uuid, and
                            // chatting with yourself shows the same toast.
                            if (NimUIKit.getAccount() != koc.uuid) {
                                NimUIKit.friendName = koc.nickName
                                NimUIKit.startP2PSession(context, koc.uuid)
                            } else {
                                ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The order to load and the request type passed with it; both are read by every
     * getOrderDetails call in this class, so they must be set before lazyLoad runs.
     */
    var orderId = -1L
    /**
     * Set when the remark editor opens for a child; it holds the id of the child being edited.
     */
    var optChildOrderId = -1L
    var type = 1
    private val listData = ArrayList<ChildOrdersBean>()
    var presenter = BuyerOrderDetailsPresenter()

    /**
     * Shows the full-page loading state and requests the order. The empty-state and error-state
     * retries also come through here.
     */
    override fun lazyLoad() {
        showBaseLoading()
        presenter.getOrderDetails(orderId, type)
    }

    private var isShipments = true;

    /**
     * Renders one loaded order. It stores the bean, sets the complaint row, picks the header and
     * sets the title countdown. It then shows or hides status rows and price rows, fills times and
     * codes, and replaces the child order list. It can run many times, so every row it touches is
     * set to a definite state on each call, except topLine, which it only ever makes visible.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public fun showDataList(t: CustomerOrderBean, isShipments: Boolean, isShowOrderNumber: Boolean, isAllOrderLift: Boolean) {
        this.isShipments = isShipments
        customerOrderBean = t
        //是否已投诉（1 是 ）
        if (customerOrderBean?.isComplaint != 1L || customerOrderBean == null) {
            orderCt.visibility = View.GONE
        } else {
            orderCt.visibility = View.VISIBLE
            if (customerOrderBean?.complaintStatus == null || customerOrderBean?.complaintStatus != 2) {
                orderCt.setSubTitle("您已被投诉")
                orderCt.setSubTitletColor(R.color.c_ff0f23)
            } else {
                orderCt.setSubTitle("买家已关闭投诉")
                orderCt.setSubTitletColor(R.color.c_111111)
            }
        }
        // The bean and the complaint row are updated before this check. Everything after it needs
        // resources, the activity and the synthetic views, so a detached fragment stops here.
        if (!isAdded) return
        // A pull-to-refresh that is still running is closed once its data arrives.
        if (mRefresh != null) if (mRefresh.isRefreshing) {
            mRefresh.finishRefresh()
        }
        // childOrders must be non-null and non-empty, because the first child decides the header.
        val item = t.childOrders!![0]
        // The pickup header is used only for exactly one child that is flagged for a pickup title
        // and has hasSelfTake 1. Otherwise isAllOrderLift hides both headers, and in the remaining
        // case the address header is used. removeAllHeaderView runs before each add, so repeated
        // loads never stack headers.
        if (t.childOrders!!.size == 1 &&
                item.isShowTitleLift &&
                item.hasSelfTake == 1) {
            headerView.visibility = View.GONE
            headerViewLift.visibility = View.VISIBLE
            tvLiftPhoneNumber.text = item.selfTakePhone ?: ""
            tvCityInfo.text = "${item.mallBean?.name ?: ""}${UIUtils.getString(R.string.shoppe)}"
            tvLiftAddressInfo.text = "${item.mallBean?.address ?: ""}${item.storeBean?.address ?: ""}"
            tvLiftPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            buyerOrderDetailsAdapter.removeAllHeaderView()
            buyerOrderDetailsAdapter.addHeaderView(headerViewLift)
        } else {
            if (isAllOrderLift) {
                headerView.visibility = View.GONE
                headerViewLift.visibility = View.GONE
                buyerOrderDetailsAdapter.removeAllHeaderView()
            } else {
                headerView.visibility = View.VISIBLE
                headerViewLift.visibility = View.GONE
                buyerOrderDetailsAdapter.removeAllHeaderView()
                buyerOrderDetailsAdapter.addHeaderView(headerView)
            }
        }

        // Logs the order view with the source page, the order uid and the status.
        StatisticsUtils.onEvent(mContext, "Order_details_view", hashMapOf("source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString(), "order_id" to t.uid.toString(), "order_state" to t.status.toString()))
        // Status 1 gets a countdown that ends 30 minutes (1,800,000 ms) after creation, measured
        // against serverTime plus 7000 ms. For example, createdTime 1,000,000 and serverTime
        // 2,000,000 give expire 2,800,000 and server 2,007,000, so a countdown is set. If the
        // order has already expired, this branch leaves the title unchanged.
        if (t.status == 1) {
            val serverTime = t.serverTime!! + 7000
            val expireTime = t.createdTime + 30 * 60 * 1000//倒计时半个小时

            if (expireTime > serverTime) {
                (requireActivity() as BuyerOrdersDetailsActivity).setTitleAndTime(expireTime, serverTime)
            }
        } else {
            (requireActivity() as BuyerOrdersDetailsActivity).setTitleAndTime("订单详情")
        }
        addressSelect.setOnClickListener(this)
        // The address row becomes tappable; its taps are handled in onClick, where the receiver
        // text is copied.
        updateAddress!!.visibility = View.VISIBLE

        // Status 1 hides delivery time and pay method but shows the buttons, and status 2 hides
        // the buttons as well. Statuses 3 and 4 show the pay method. All other statuses also show
        // a delivery time when one exists.
        when (t.status) {
            1 -> {
                deliveryTime.visibility = View.GONE
                payWay.visibility = View.GONE
                all_btn.visibility = View.VISIBLE
            }
            2 -> {
                deliveryTime.visibility = View.GONE
                payWay.visibility = View.GONE
                all_btn.visibility = View.GONE
            }
            3, 4 -> {
                all_btn.visibility = View.VISIBLE
                deliveryTime.visibility = View.GONE
                // Each when branch sets the row visibility as a side effect and then returns the
                // label. Pay type 2 or 3 shows the row; any other value sets a label but hides the
                // row.
                payWay.setSubTitle(
                        when (t.payType) {
                            2 -> {
                                payWay.visibility = View.VISIBLE
                                "微信"
                            }
                            3 -> {
                                payWay.visibility = View.VISIBLE
                                "支付宝"
                            }
                            else -> {
                                payWay.visibility = View.GONE
                                "支付中"
                            }
                        }
                )
            }
            else -> {
                all_btn.visibility = View.VISIBLE
                deliveryTime.apply {
                    // A null or zero delivery time hides the row. Otherwise the inner block sets
                    // VISIBLE, writes the date and returns the current visibility, so the outer
                    // assignment keeps the row visible.
                    visibility = if (t.deliveryTime == null || t.deliveryTime == 0L) {
                        View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setSubTitle(TimeUtils.formatDate(t.deliveryTime, "yyyy-MM-dd HH:mm:ss"))
                        visibility
                    }
                }
                payWay.setSubTitle(
                        when (t.payType) {
                            2 -> {
                                payWay.visibility = View.VISIBLE
                                "微信"
                            }
                            3 -> {
                                payWay.visibility = View.VISIBLE
                                "支付宝"
                            }
                            else -> {
                                payWay.visibility = View.GONE
                                "支付中"
                            }
                        }
                )
            }
        }
        orderName.text = t.receiverName ?: ""
        // The phone text is set inside a try that catches IndexOutOfBoundsException and prints it.
        try {
            orderNumber.text = t.receiverPhone ?: ""
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // The four address parts are joined without separators.
        orderAddress.text = t.receiverProvince + t.receiverCity + t.receiverDistrict + t.receiverDetailAddress
        // Each amount row follows one rule: a value that formats to "0" hides the row, and any
        // other value shows topLine and the row, prefixed with the currency mark. Discount rows
        // also get a leading "-".
        if (UIUtils.bigDecimalToDoublePrice(t.totalAmount) == "0") {
            goodTotal.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            goodTotal.visibility = View.VISIBLE
            goodTotal.setTitleRight(resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.totalAmount, 2, "0.0"))

        }
        if (UIUtils.bigDecimalToDoublePrice(t.promotionDiscountPrice) == "0") {
            discountPromotion.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            discountPromotion.visibility = View.VISIBLE
            discountPromotion.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionDiscountPrice, 2, "0.0"))
        }
        // A group-buy order shows its group saving in place of the full-discount row, so at most
        // one of the two rows is visible.
        if (t.promotionGroupBuy != null) {
            buyGroupPreferential.visibility = View.VISIBLE
            buyMorePreferential.visibility = View.GONE
            buyGroupPreferential.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionGroupBuySaveMoney, 2, "0.0"))
        } else {
            buyGroupPreferential.visibility = View.GONE
            if (UIUtils.bigDecimalToDoublePrice(t.promotionFullDiscountPrice) == "0") {
                buyMorePreferential.visibility = View.GONE
            } else {
                topLine.visibility = View.VISIBLE
                buyMorePreferential.visibility = View.VISIBLE
                buyMorePreferential.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionFullDiscountPrice, 2, "0.0"))
            }
        }
        if (UIUtils.bigDecimalToDoublePrice(t.promotionKxAmount) == "0") {
            tvKxSubsidy.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            tvKxSubsidy.visibility = View.VISIBLE
            tvKxSubsidy.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionKxAmount, 2, "0.0"))
        }
        if (UIUtils.bigDecimalToDoublePrice(t.promotionSpecialOffer) == "0") {
            timeLimitSseckiling.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            timeLimitSseckiling.visibility = View.VISIBLE
            timeLimitSseckiling.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionSpecialOffer, 2, "0.0"))
        }
        if (UIUtils.bigDecimalToDoublePrice(t.couponPrice) == "0") {
            discountCoupon.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            discountCoupon.visibility = View.VISIBLE
            discountCoupon.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.couponPrice, 2, "0.0"))
        }

        // The total row is hidden when it formats to zero, but its left label below is still set
        // by status.
        if (UIUtils.bigDecimalToDoublePrice(t.payAmount) == "0") {
            actualayment.visibility = View.GONE
        } else {
            actualayment.visibility = View.VISIBLE
            actualayment.setTitleRight(resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.payAmount, 2, "0.0"))
        }
        // Status 1 always shows the amount-due label. Status 2 shows it only when there is no
        // return reason, and otherwise the amount-paid label. Every other status shows the
        // amount-paid label.
        if (t.status == 1) {
            actualayment.setTitleLeft("需付款")
        } else if (t.status == 2) {
            if (t.returnReason == null || t.returnReason.isEmpty()) {
                actualayment.setTitleLeft("需付款")
            } else {
                actualayment.setTitleLeft("实付款")
            }
        } else {
            actualayment.setTitleLeft("实付款")
        }

        // The service fee block appears only for a non-zero service price. The struck-through
        // original price and the discount label inside it need payOriginalAmount to be above zero.
        if (UIUtils.bigDecimalToDoublePrice(t.servicePrice) == "0") {
            serviceMoney.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            serviceMoney.visibility = View.VISIBLE

            if (t.payOriginalAmount == null || t.payOriginalAmount.toDouble() <= 0) {
                serviceSaleStr.visibility = View.GONE
                serviceSaleValue.visibility = View.GONE
            } else {
                serviceSaleStr.visibility = View.VISIBLE
                serviceSaleValue.visibility = View.VISIBLE

                if (UIUtils.bigDecimalToDoublePrice(t.serviceRace) == "0") {
                    serviceSaleStr.text = "免服务费"
                } else {
                    // The rate is multiplied by 10 and formatted with no decimals, then the
                    // discount suffix is added. For example, serviceRace 0.8 gives 8.0, shown as 8
                    // before the suffix; a rate that formats to "0" shows the free-service label
                    // instead.
                    serviceSaleStr.text = "" + UIUtils.bigDecimalToDoublePrice(t.serviceRace?.multiply(BigDecimal(10.0)), 0) + "折优惠"
                }
                // Assigning the flags replaces any other paint flags, leaving only strike-through
                // and anti-aliasing.
                serviceSaleValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                serviceSaleValue.text = "" + context!!.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(t.serviceOriginalPrice, 2, "0.0")
            }

            serviceValue.text = resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.servicePrice, 2, "0.0")
        }

        if (UIUtils.bigDecimalToDoublePrice(t.couponServicePrice) == "0") {
            serviceMoneyRemission.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
            serviceMoneyRemission.visibility = View.VISIBLE
            // Unlike the other discount rows, there is no space after the currency mark, and the
            // default formatting call is used.
            serviceMoneyRemission.setTitleRight("-" + this.context!!.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(t.couponServicePrice))
        }

        // trim() is non-null for any non-null address, so a blank chain address still shows the
        // row.
        rllCoe?.visibility = if (t.chainAddress?.trim() != null) {
            tvCode.text = t.chainAddress ?: ""
            View.VISIBLE
        } else {
            View.GONE
        }

        copyOrderCode.text = t.orderSn ?: ""

        orderTime.setSubTitle(TimeUtils.formatDate(t.createdTime, "yyyy-MM-dd HH:mm:ss"))
        // A missing or non-positive payment time hides the row.
        if (t.paymentTime == null || t.paymentTime <= 0L) {//订单支付时间
            payTime.visibility = View.GONE
        } else {
            payTime.visibility = View.VISIBLE
            payTime.setSubTitle(TimeUtils.formatDate(t.paymentTime, "yyyy-MM-dd HH:mm:ss"))
        }

        // The list is cleared and the adapter notified before new children are added, so each
        // refresh replaces the rows instead of adding to them.
        listData.clear()
        buyerOrderDetailsAdapter.notifyDataSetChanged()
        // The order number flag is set before addData, so the new rows bind with the current
        // setting.
        buyerOrderDetailsAdapter.setIsShowOrderNumber(isShowOrderNumber)
        buyerOrderDetailsAdapter.addData(t.childOrders)
        // The group-buy note appears only for group-buy orders. Promotion type 12 gets bundle
        // texts and an instructions link with type=1, and other types get the general texts and
        // link. The click listener is set again on each load to match the current type.
        if (t.promotionGroupBuy != null) {
            footView.findViewById<View>(R.id.order_layout_group_intro).visibility = View.VISIBLE
            if (t.promotionGroupBuy.promotionType == 12) {
                footView.findViewById<TextView>(R.id.order_intro_title).text = "套装拼单说明"
                footView.findViewById<TextView>(R.id.order_intro_content).text =
                        "• 套装拼单是由买手发起的多人拼品牌套装功能\n" +
                                "• 拼单价是按照商品在套装内容量占比计算的价格\n" +
                                "• 退拼单差价指买手按套装实际采购价进行退款\n" +
                                "• 套装拼单商品非质量问题商场是无法退换的"
                footView.findViewById<View>(R.id.order_layout_group_intro).setOnClickListener{
                    JumpUtils.openWebAct(context, "套装拼单说明", Constants.H5_URL + "#/instructions?type=1", false)
                }
            } else {
                footView.findViewById<TextView>(R.id.order_intro_title).text = "拼单说明"
                footView.findViewById<TextView>(R.id.order_intro_content).text =
                        "• 拼单是由买手发起的多人拼商场促销功能\n" +
                                "• 拼单价是商品按照促销已达成计算的价格\n" +
                                "• 退拼单差价指买手按实际采购价进行退钱\n" +
                                "• 拼单商品非质量问题商场是无法退换的"
                footView.findViewById<View>(R.id.order_layout_group_intro).setOnClickListener {
                    JumpUtils.openWebAct(context, "拼单说明", Constants.H5_URL + "#/instructions", false)
                }
            }
        } else {
            footView.findViewById<View>(R.id.order_layout_group_intro).visibility = View.GONE
        }
    }

    /**
     * Skipped while a refresh is already running. Otherwise the list scrolls to the top and an
     * automatic refresh fires the refresh listener, which reloads the order when the network is
     * connected.
     */
    fun successRequest() {
        if (!mRefresh.isRefreshing) {
            mRecyclerView.scrollToPosition(0)
            mRefresh?.autoRefresh()
        }
    }

    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }

    /**
     * Handles taps on views in the header and the footer, and the service fee button; the view
     * must be non-null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mll_code -> {
                // Shares the order's chain address with status 4. The title includes the nickname
                // of the locally stored user.
                CC.obtainBuilder("GoodsComponent")
                        .setActionName("shareActivity")
                        .setContext(context)
                        .addParam("title", "快来围观 ${LocalUseBean.getLocalUseBean()?.userVo?.nickName} 的区块链数据订单")
                        .addParam("chain", customerOrderBean?.chainAddress ?: "")
                        .addParam("status", 4)
                        .build()
                        .call()
            }
            R.id.rll_order_code -> {
                // Copies the order number that showDataList last wrote into the footer.
                val cm: ClipData = ClipData.newPlainText("simple_text", copyOrderCode.text.toString())
                mManager!!.primaryClip = cm
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))
            }
            R.id.ordersure_rel_adress -> {
                // Copies name, phone and address from the header, separated by spaces.
                CommonUtils.copyContent(context, "", "${orderName.text} ${orderNumber.text} ${orderAddress.text}")
            }
            R.id.tv_update_service_money -> {
                // Opens a non-cyclic wheel of the discount labels, with the no-discount entry
                // preselected. The chosen value is handled by ServiceMoneySelectListener.
                SelectArrayStringListDialog.Builder()
                        .setArrayStringList(ServiceMoneyList)
                        .setCurrentString(ServiceMoneyList[0])
                        .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                        .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                        .setCyclic(false)
                        .setWheelItemTextSize(18)
                        .setListener(ServiceMoneySelectListener(this))
                        .build()
                        .show(childFragmentManager, "upDateServerMoney")
            }
        }
    }

    /**
     * Reasons are only appended, never cleared, in this class. The btn2 dialog for group-buy
     * orders reads this list.
     */
    private val listReasonCancelGroupOrder: ArrayList<ReasonBean> = ArrayList<ReasonBean>()
    fun cancelReasonForGroupOrder(reasons: List<ReasonBean>) {
        listReasonCancelGroupOrder.addAll(reasons)
    }

    /**
     * The last order passed to showDataList; it is null until the first load.
     */
    private var customerOrderBean: CustomerOrderBean? = null
    /**
     * Results without data are ignored, including the logistics and receipt results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (requestCode) {
            //KOC订单备注
            2000 -> {
                // An empty remark leaves the row as it is. Otherwise the remark is stored on the
                // last tapped child and the list is redrawn.
                if (!TextUtils.isEmpty(data.getStringExtra("kocRemark"))) {
                    childOrdersBean?.kocRemark = data.getStringExtra("kocRemark")
                    Log.e("kocRemark", childOrdersBean?.kocRemark)
                    buyerOrderDetailsAdapter.notifyDataSetChanged()
                }
            }
            // Returning from logistics or receipt upload scrolls to the top and starts a refresh,
            // so the list shows the changed order.
            LogisticsActivity.LOGISTICSCOE, UploadReceiptAct.UPLOADRECEIPT -> {
                mRecyclerView.scrollToPosition(0)
                mRefresh?.autoRefresh()
            }
        }
    }

    /**
     * Finishes the host activity, which must be a BaseActivity.
     */
    fun onBackHint() {
        (requireActivity() as BaseActivity).finish()
    }
}
