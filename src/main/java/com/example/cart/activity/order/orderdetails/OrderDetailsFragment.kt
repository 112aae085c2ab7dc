/*
 * Shows the details of one customer order in a RecyclerView. OrderDetailsAdapter lists the child
 * orders, an inflated header shows the receiver or pickup data, and a footer shows prices and
 * times. lazyLoad, pull-to-refresh and the retry hooks all ask OrderDetailsPresenter for the order
 * by orderId and type. showDataList takes the loaded CustomerOrderBean, picks the header variant,
 * fills the footer rows and bottom buttons by status, then replaces the adapter rows. Clicks lead
 * to presenter requests, CC component calls or NimUIKit chats. Public methods such as
 * successRequest, changeOrderDeliveryTypeSuccess and getAccountAmount take the results. Most
 * handlers read customerOrderBean with !!, so they assume an order has already been shown.
 */
package com.example.cart.activity.order.orderdetails

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Handler
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.InputNumberDialog
import com.example.cart.activity.cart.CartActivity
import com.example.cart.activity.order.OrderDetailsActivity
import com.example.cart.activity.order.orderdetails.adapter.OrderDetailsAdapter
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog
import com.lanrolio.kexin.dialog.PayMethodDialog
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.bean.ChatOrderItemsBean
import com.netease.nim.uikit.session.ordermessage.OrderMessageAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import org.jetbrains.anko.textColor

/**
 * Registered below as the click listener for the cancel, pay and buy-again buttons and for adapter
 * item children.
 *
 * Acts as the click listener for adapter item children and for several footer views, so onClick
 * has to tell the views apart by id.
 *
 * Renders one CustomerOrderBean into the adapter's header and footer views and the bottom action
 * bar; it is registered as the click listener for the lift phone number and the address row.
 */
class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {

    /**
     * Built in initView over listData. Both addHeaderView and addFootView touch it, so it must
     * exist before they run.
     */
    private lateinit var orderDetailsAdapter: OrderDetailsAdapter

    /**
     * Attached to this fragment at the start of initView. Every network action on the screen, from
     * loading to cancelling, paying and address changes, goes through this presenter.
     */
    var presenter = OrderDetailsPresenter()

    /**
     * The regular header, inflated by addHeaderView. showDataList either shows it or replaces it
     * with headerViewLift. Most of its child views are looked up by id each time they are used
     * instead of being cached in fields.
     */
    private lateinit var headerView: View
    /**
     * 提货地址
     */
    private lateinit var headerViewLift: View
    /**
     * Filled in showDataList with the mall name, then the store name, then a fixed string
     * resource. A null name adds nothing because of the ?: "" defaults. Delivery-type colouring
     * turns it grey or dark.
     */
    private lateinit var tvCityInfo: TextView
    /**
     * Holds the self-take phone of the single child order in the lift header. A click goes to the
     * tv_lift_phone branch of onClick, which opens InputNumberDialog.
     */
    private lateinit var tvLiftPhoneNumber: TextView

    /**
     * Shows receiverName, or an empty string when that is null.
     */
    private lateinit var orderName: TextView
    /**
     * Holds province, city, district and detail address joined with no separators.
     */
    private lateinit var orderAddress: TextView
    /**
     * Gets the receiver phone passed through StringUtils.noSeePhone. If that call throws
     * IndexOutOfBoundsException, the previous text stays.
     */
    private lateinit var orderNumber: TextView

    /* top line */
    private lateinit var topLine: View

    /**
     * Shown only when the formatted promotionSpecialOffer is not "0". Its value is then written as
     * "-", the currency mark and the amount.
     */
    private lateinit var timeLimitSseckiling: SettingItemLayout//限时抢购
    /**
     * Clicking starts the complaint screen through CC. showDataList sets its subtitle only when
     * isComplaint is 1.
     */
    private lateinit var orderCt: SettingItemLayout//投诉建议
    /**
     * Set on every showDataList call from createdTime, in yyyy-MM-dd HH:mm:ss format.
     */
    private lateinit var orderTime: SettingItemLayout//订单时间
    /**
     * Shown only when paymentTime is non-null and greater than 0. Otherwise it is hidden, and a
     * stale subtitle stays hidden with it.
     */
    private lateinit var payTime: SettingItemLayout//支付时间
    /**
     * Visible only in the status branch of showDataList that handles statuses other than 1 to 4,
     * and only when deliveryTime is non-null and not 0.
     */
    private lateinit var deliveryTime: SettingItemLayout//送货时间
    /**
     * Visibility and text depend on both status and payType. Statuses 3 and 4 know payTypes 2 to
     * 6. Other statuses above 4 know only payTypes 2 and 3.
     */
    private lateinit var payWay: SettingItemLayout//支付方式

    /**
     * Gets this fragment as its click listener only when showDataList is called with isShipments
     * false. That same call shows the updateAddress icon.
     */
    private lateinit var addressSelect: RelativeLayout

    /*头部*/
    private var updateAddress: ImageView? = null

    /**
     * Shows orderSn. Tapping rll_order_code copies the text of tv_order_code to the clipboard
     * through mManager.
     */
    private lateinit var copyOrderCode: TextView
    /**
     * Looked up in addFootView. The same layout row also gets this fragment as its click listener,
     * for copying the order number.
     */
    private lateinit var orderRllCode: LinearLayout

    /**
     * The container of the lift address block inside headerViewLift.
     */
    private lateinit var rllLiftInfo: LinearLayout
    /**
     * Holds the mall address followed by the store address. A null part adds an empty string.
     */
    private lateinit var tvLiftAddressInfo: TextView

    //FootView
    private lateinit var footView: View
    /*尾部*/
    private lateinit var goodTotal: SettingItemLayout//合计
    /**
     * Shown with a leading "-" when the formatted promotionDiscountPrice is not "0".
     */
    private lateinit var discountPromotion: SettingItemLayout//促销
    /**
     * Hidden for group-buy orders, where groupBuyPreferential takes its place. Otherwise it is
     * shown only when promotionFullDiscountPrice does not format to "0".
     */
    private lateinit var buyMorePreferential: SettingItemLayout//买赠优惠
    /**
     * Shown only when couponPrice does not format to "0".
     */
    private lateinit var discountCoupon: SettingItemLayout//优惠券

    /*服务费*/
    private lateinit var serviceMoney: View//服务商佣金金额
    /**
     * Set to the currency mark plus servicePrice with two decimals. It is only updated when
     * servicePrice is not "0".
     */
    private lateinit var serviceValue: TextView//佣金费率
    /*服务费折扣*/
    private lateinit var serviceMoneyRemission: SettingItemLayout//佣金金额
    /*拼单优惠*/
    private lateinit var groupBuyPreferential: SettingItemLayout//拼团优惠
    /**
     * Shows either the free-service text, when serviceRace formats to "0", or a discount label.
     * The label is built from serviceRace multiplied by 10, so a rate of 0.85 is formatted from
     * 8.5.
     */
    private lateinit var serviceSaleStr: TextView//佣金销售基数
    /**
     * Shows serviceOriginalPrice struck through. It is visible only when payOriginalAmount is
     * greater than 0.
     */
    private lateinit var serviceSaleValue: TextView//佣金销售基数
    /*看信补贴*/
    private lateinit var tvKxSubsidy: SettingItemLayout//聚优惠
    /**
     * The right side holds "共N件" in grey, followed by the pay amount. The left title changes by
     * status and returnReason.
     */
    private lateinit var actualayment: SettingItemLayout//实付款

    /**
     * Part of headerView. It is visible only when the order has a promotionGroupBuy.
     */
    private lateinit var layoutGroupbooking: View

    /**
     * Built once, on the first back press for an order with status 1. Later presses reuse it and
     * only replace the listener.
     */
    private var commonConfirmDialog: CommonConfirmDialog? = null
    /**
     * Built once, and its message is chosen from the hasSelfTake of the first bean it is created
     * for. Later calls reuse that message and only swap the listener, so confirm acts on the
     * latest bean.
     */
    private var commonConfrimTake: CommonConfirmDialog? = null
    /**
     * Mirrors the state of a delay switch after a toggle. true makes
     * customerOrderBean.deliveryType 2, and false makes it 1. It also picks grey or dark text.
     */
    private var isDelayDeliver: Boolean = false
    /**
     *  1 团长自提
     *  2 收款地址收货
     *
     * Stays 0 until choiceDeliveryMode runs, then only ever holds 1 or 2.
     */
    private var selecteDeleveMode: Int = 0
    /**
     * Copied from the isShipments argument of showDataList. false exposes the address edit icon
     * and makes addressSelect clickable.
     */
    private var isShipments: Boolean = true

    /**
     * -1 until the host sets it. getOrderDetails, upOrderDelayType, needToSend, the complaint call
     * and the statistics events use it. Cancel, buy-again and address updates use
     * customerOrderBean.uid instead.
     */
    var orderId: Long = -1

    /**
     * Stays null until an order is set; the complaint click then sends null for isComplaint and
     * complaintStatus.
     *
     * Last order passed to showDataList; null until the first call.
     */
    internal var customerOrderBean: CustomerOrderBean? = null

    /**
     * Nullable, and assigned in addFootView. showDataList copies it into a local val so the null
     * check smart-casts.
     */
    private var rllCoe: View? = null

    /**
     * Receives chainAddress untrimmed whenever the chain row is shown.
     */
    private lateinit var tvCode: TextView//提货码

    /**
     * Taken from the activity in initView. The item copy on order_number and the footer copy on
     * rll_order_code both write to it.
     */
    private lateinit var mManager: ClipboardManager

    /**
     * Created on first use, when the payment dialog first opens.
     *
     * Handler() binds to the Looper of the thread that first reads this lazy property, not the
     * thread that builds the fragment.
     */
    private val handler by lazy { OrderDetailsFragmentHandler(this).invoke() }

    /**
     * The fragment layout must contain anim_refresh, mRefresh, mRecyclerView and the three bottom
     * buttons. initView and showDataList look them up through requireView().
     */
    override fun initLayout(): Int {
        return R.layout.fragment_details
    }

    /**
     * The same list instance is handed to OrderDetailsAdapter. Clearing it in showDataList empties
     * the adapter's data, and the phone-edit callback reads rows from it by adapter position.
     */
    private var listData = ArrayList<ChildOrdersBean>()
    /**
     * Passed unchanged as the second argument of every getOrderDetails call.
     */
    var type = 1

    /**
     * Needs the fragment view to exist, because everything after the presenter attach uses
     * requireView(). Header and footer inflation come last, after the adapter is on the
     * RecyclerView.
     */
    override fun initView() {
        presenter.attachView(this)
        orderDetailsAdapter = OrderDetailsAdapter(listData)
        mManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Starts the loading frame animation. The cast requires the anim_refresh ImageView to
        // carry an AnimationDrawable, or it throws ClassCastException.
        val imageView = requireView().findViewById<ImageView>(R.id.anim_refresh)
        val frameAnimation = imageView.drawable as AnimationDrawable
        frameAnimation.start()

        // All three bottom buttons route to onClick, which tells them apart by view id.
        requireView().findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.go_to_pay).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_again_buy).setOnClickListener(this)

        // Load-more is turned off and the footer does not move the content, so pull-down refresh
        // is the only gesture left.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableFooterTranslationContent(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadmore(false)
        // Pull-down reloads the same order with the same orderId and type as lazyLoad, but without
        // showBaseLoading.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh callback can fire after the fragment is detached. Returning here
                // keeps requireView() and the activity cast from running without a host.
                if (!isAdded) return
                // Offline, the spinner is stopped at once and the base network error is shown, so
                // no request is made.
                if (NetUtil.isNetConnected(activity as Context)) {
                    presenter.getOrderDetails(orderId, type)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                    showBaseNetError()
                }
            }
        })
        // The RecyclerView gets a vertical LinearLayoutManager built on requireContext().
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, setData and the clear-then-add in showDataList redraw rows
        // without change animations.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = orderDetailsAdapter
        // The header goes before the footer. Both inflate into fields that showDataList later
        // reads, so both calls must finish before any order is shown.
        addHeaderView()
        addFootView()
        // Item child clicks such as confirm, copy, logistics, chat and phone edit reach
        // onItemChildClick.
        orderDetailsAdapter.onItemChildClickListener = this
    }

    /**
     * Inflates the footer, caches its rows in fields, styles them and attaches the footer to the
     * adapter. Calling it again adds another footer and reloads the notice page.
     */
    fun addFootView() {
        // The RecyclerView is passed as parent with attachToRoot false, so the footer gets
        // RecyclerView layout params without being added to it directly. The adapter adds it
        // later.
        footView = LayoutInflater.from(requireContext()).inflate(
            R.layout.activity_order_details_foot_layout,
            view!!.findViewById<RecyclerView>(R.id.mRecyclerView), false
        )
        actualayment = footView.findViewById(R.id.actual_payment)
        discountCoupon = footView.findViewById(R.id.discount_coupon)
        tvKxSubsidy = footView.findViewById(R.id.tvKxSubsidy)
        topLine = footView.findViewById(R.id.top_line)
        orderRllCode = footView.findViewById(R.id.rll_order_code)
        timeLimitSseckiling = footView.findViewById(R.id.tv_time_limit_seckiling)
        goodTotal = footView.findViewById(R.id.good_total)
        buyMorePreferential = footView.findViewById(R.id.buy_more_preferential)
        groupBuyPreferential = footView.findViewById(R.id.buy_group_preferential)

        // The service block has a strike-through base price, a discount label and a value, filled
        // in the servicePrice branch of showDataList.
        serviceMoney = footView.findViewById(R.id.service_money)//服务商佣金金额
        serviceSaleStr = footView.findViewById(R.id.service_money_saleStr)//佣金销售基数
        serviceSaleValue = footView.findViewById(R.id.service_money_saleValue)//佣金销售基数
        serviceValue = footView.findViewById(R.id.service_money_value)//佣金费率
        serviceMoneyRemission = footView.findViewById(R.id.service_money_remission)//佣金金额
        tvCode = footView.findViewById(R.id.tv_chain)

        payWay = footView.findViewById(R.id.pay_way)//支付方式
        orderTime = footView.findViewById(R.id.order_time)//订单时间
        payTime = footView.findViewById(R.id.pay_time)//支付时间
        copyOrderCode = footView.findViewById(R.id.tv_order_code)
        deliveryTime = footView.findViewById(R.id.deliveryTime)//送货时间
        discountPromotion = footView.findViewById(R.id.tv_discount_promotion)//促销
        orderCt = footView.findViewById(R.id.orderdetail_text_ct)//投诉
        // The chain row's click is handled by the mll_code branch of onClick, which opens a share
        // screen with chainAddress.
        rllCoe = footView.findViewById(R.id.mll_code)
        rllCoe!!.setOnClickListener(this)
        footView.findViewById<ImageView>(R.id.iv_order_copy).setOnClickListener(this)
        // Handled by the rll_order_code branch of onClick, which copies the order number.
        footView.findViewById<LinearLayout>(R.id.rll_order_code).setOnClickListener(this)
        //------样式
        orderTime.setSubTitletColor(R.color.c_111111)
        payTime.setSubTitletColor(R.color.c_111111)
        payWay.setSubTitletColor(R.color.c_111111)
        deliveryTime.setSubTitletColor(R.color.c_111111)
        // The actual-payment row gets a larger left title and a bold typeface, set below.
        actualayment.setTitleLeftSize(15)
        actualayment.setTitleRightColor(R.color.c_ff0f23)
        serviceMoneyRemission.setTitleRightColor(R.color.c_ffof23)
        discountCoupon.setTitleRightColor(R.color.c_ffof23)
        timeLimitSseckiling.setTitleRightColor(R.color.c_ffof23)
        tvKxSubsidy.setTitleRightColor(R.color.c_ffof23)
        buyMorePreferential.setTitleRightColor(R.color.c_ffof23)
        groupBuyPreferential.setTitleRightColor(R.color.c_ffof23)
        discountPromotion.setTitleRightColor(R.color.c_ffof23)

        actualayment.setLeftTypeface(Typeface.DEFAULT_BOLD)
        // Added only after every footer field has been assigned, because showDataList relies on
        // those lateinit fields.
        orderDetailsAdapter.addFooterView(footView)
        //---投诉
        orderCt.setTitleRightDrawable(
            null,
            null,
            mContext.resources.getDrawable(R.drawable.icon_right)
        )
        // Reads isComplaint and complaintStatus at click time. Values updated in the
        // ORDER_COMPLAINT branch of onActivityResult are therefore what a later click sends.
        orderCt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Calls the OrderComplaintsActivity action of OrdersComponent synchronously,
                // passing orderId and isKoc 0.
                CC.obtainBuilder("OrdersComponent")
                    .setContext(requireActivity() as Context?)
                    .setActionName("OrderComplaintsActivity")
                    .addParam("orderId", orderId)
                    .addParam("isComplaint", customerOrderBean?.isComplaint)
                    .addParam("complaintStatus", customerOrderBean?.complaintStatus)
                    .addParam("isKoc", 0)
                    .build().call()
            }
        })
        // The notice WebView allows zoom with built-in controls, but turns off wide viewport and
        // overview mode.
        val noticeGroup = footView.findViewById<WebView>(R.id.notice_group);
        noticeGroup.settings.setSupportZoom(true);
        noticeGroup.settings.builtInZoomControls = true;
        noticeGroup.settings.setUseWideViewPort(false);
        noticeGroup.settings.loadWithOverviewMode = false;
        // Loads a fixed page each time addFootView runs, whatever the order.
        noticeGroup.loadUrl("http://www.shop.example/html/buyerGroup.html");
    }

    /**
     * Inflates the regular header and also triggers inflation of the lift header. It wires the
     * address, pickup-person, pickup-point, dial and navigation clicks.
     */
    fun addHeaderView() {

        // Uses the same parent-without-attach inflation as the footer.
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_order_details_header_layout, view!!.findViewById<RecyclerView>(R.id.mRecyclerView), false)
        
        orderName = headerView.findViewById(R.id.orderdetail_text_name)
        orderNumber = headerView.findViewById(R.id.orderdetail_text_number)
        orderAddress = headerView.findViewById(R.id.orderdetail_text_adress)
        updateAddress = headerView.findViewById(R.id.orderdetail_img_head)
        addressSelect = headerView.findViewById(R.id.orderdetail_rel_adress)
        layoutGroupbooking = headerView.findViewById(R.id.layout_groupbooking)
        // The lift header must be inflated together with this one, because showDataList and both
        // delay methods touch headerViewLift unconditionally.
        addHeaderViewLift()

        // These three rows map to the ordersure_rel_adress, colonel_user_info and colonel_addr
        // branches of onClick.
        headerView.findViewById<View>(R.id.ordersure_rel_adress).setOnClickListener(this)
        headerView.findViewById<View>(R.id.colonel_user_info).setOnClickListener(this)
        headerView.findViewById<View>(R.id.colonel_addr).setOnClickListener(this)
        // The dial and navigation buttons sit inside colonel_addr_info, which showDataList shows
        // only for deliveryMode 1.
        val colonelUserInfo = headerView.findViewById<View>(R.id.colonel_addr_info)
        val colonelTel = colonelUserInfo.findViewById<TextView>(R.id.colonel_tel)
        // Dials the group-buy leader's phone. It requires both customerOrderBean and its
        // groupBuyLeaderUser to be non-null at click time.
        colonelTel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SystemUtil.dial(mContext, customerOrderBean!!.groupBuyLeaderUser!!.phone)
            }
        })
        // Navigates to the leader's pickup point in a map app.
        val colonelMapNavi = colonelUserInfo.findViewById<TextView>(R.id.colonel_map_navi)
        colonelMapNavi.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks two map app packages separately and passes both flags to MapChoiseDialog.
                val gaode = SystemUtil.hasInstallApp(mContext, "com.autonavi.minimap")
                val baidu = SystemUtil.hasInstallApp(mContext, "com.baidu.BaiduMap")
                // If either app is installed and the order has a leader, the dialog gets the
                // leader's latitude, longitude and receiveAddress.
                if (gaode || baidu) {
                    val groupBuyLeaderUser = customerOrderBean!!.groupBuyLeaderUser
                    // When there is no leader, the click does nothing.
                    if (groupBuyLeaderUser != null) {
                        val latitude = groupBuyLeaderUser!!.latitude
                        val longitude = groupBuyLeaderUser!!.longitude
                        val receiveAddress = groupBuyLeaderUser!!.receiveAddress
                        MapChoiseDialog(mContext, gaode, baidu, latitude, longitude, receiveAddress).show()

                    }

                } else {
                    // When neither app is installed, a toast asks the user to install one.
                    ToastUtils.showToast(false, "请先安装百度地图或高德地图")
                }
            }

        })
    }

    /**
     * Only inflates and caches the lift header. showDataList adds it to the adapter for a single
     * self-take child order.
     */
    fun addHeaderViewLift() {
        // Uses the same RecyclerView parent, without attaching, as the other two inflated views.
        headerViewLift = LayoutInflater.from(requireContext()).inflate(R.layout.activity_order_details_header_since_the_lift_layout, view!!.findViewById<RecyclerView>(R.id.mRecyclerView), false)
        tvLiftPhoneNumber = headerViewLift.findViewById(R.id.tv_lift_phone)
        tvCityInfo = headerViewLift.findViewById(R.id.tv_city_info)
        tvLiftAddressInfo = headerViewLift.findViewById(R.id.tv_address_info)
        // All four fields are assigned here, and showDataList and the delay methods read them
        // without null checks.
        rllLiftInfo = headerViewLift.findViewById(R.id.all_lift_address_info)

    }

    /**
     * Called after a buy-again request.
     */
    fun buyAgainSuccess() {
        val localUseBean = LocalUseBean.getLocalUseBean()
        // Sets the shared hasAddCart flag on LocalUseBean before opening the cart, so the cart
        // screen can see the flag.
        localUseBean.setHasAddCart(true)
        CartActivity.open(requireContext())
    }

    /**
     * Handles adapter child clicks. The same position is used for adapter.getItem and for
     * listData, so both must index the same data.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Casting with as fails if getItem returns null or the adapter is null.
        val bean = adapter?.getItem(position) as ChildOrdersBean
        when (view!!.id) {
            // Opens the confirm-receipt dialog for this child order.
            R.id.btn_confirm -> {
                comFirmTake(bean)
            }
            // Copies this child order's orderSn under the label simple_text.
            R.id.order_number -> {
                //复制文本
                val clipData = ClipData.newPlainText(
                    "simple_text",
                    bean.orderSn
                )
                // Writes the clip data to the clipboard, then shows a success toast.
                mManager!!.setPrimaryClip(clipData)
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))
            }
            // Opens the brand page of the first item. It requires orderItemsBean to be non-null
            // and non-empty.
            R.id.go_to_store -> {
                val orderItemsBean = bean.orderItemsBean!![0]
                JumpUtils.openBrandAct(mContext, orderItemsBean.brand.uid)
            }
            // Logs an orders_receipts_click event with the child order uid. It then opens
            // GoodsListPhotoAct with the receipt image list, a title and current_index.
            R.id.order_receipts -> {
                val params = HashMap<String,String>()
                params.put("order_id", bean.uid.toString())
                StatisticsUtils.onEvent(mContext, "orders_receipts_click", params)
                val intent = Intent(mContext, GoodsListPhotoAct::class.java)
                intent.putStringArrayListExtra("select_images", bean.receiptS);
                intent.putExtra("kocName", "订单小票");
                // 0 % size evaluates to index 0 whenever the list is non-empty.
                intent.putExtra("current_index", 0 % bean.receiptS.size);
                mContext.startActivity(intent)
            }
            // Logs logistics_click with empty params before looking up couriers.
            R.id.order_logistics -> {
                StatisticsUtils.onEvent(mContext, "logistics_click", HashMap())
                val localUseBean = LocalUseBean.getLocalUseBean()
                // Walks the courier list stored in LocalUseBean. A null list means nothing opens.
                localUseBean.deliveryCompany?.forEach {
                    // Matches when the child order's deliveryCompany text contains the courier
                    // name. The loop does not stop at a match, so every matching courier opens its
                    // own page.
                    if (bean.deliveryCompany!!.contains(it!!.name)) {
                        // The page URL is beforeUrl, then deliverySn, then afterUrl. For example,
                        // "A", "123" and "B" give "A123B".
                        CC.obtainBuilder("AppComponent")
                            .setActionName("WebViewAct")
                            .addParam("title", "物流信息")
                            .addParam("url", "${it.beforeUrl}${bean.deliverySn}${it.afterUrl}")
                            .addParam("isCanShare", false)
                            .build()
                            .call()
                    }
                }
            }
            // Edits the self-take phone from the item's own view.
            R.id.tv_lift_phone -> {
                when (bean.status) {
                    // Only child orders with status 1, 3, 4 or 5 open the dialog. Any other status
                    // ignores the click.
                    1, 3,4,5 -> {
                        // The dialog starts from the current selfTakePhone and the child uid. Its
                        // callback receives the new number.
                        InputNumberDialog(requireContext(), bean.selfTakePhone, bean.uid).setInputPhoneNumberOnclick(object : InputNumberDialog.InputPhoneNumberOnclick {
                            override fun phoneNumberClick(phoneNumber: String) {
                                ToastUtils.showToast(this@OrderDetailsFragment.context, true, "修改预留手机号成功!")
                                // Reads the row again from listData at the clicked position,
                                // stores the new phone on it, and hands it back to the adapter.
                                val childOrdersBean = listData[position]
                                childOrdersBean.selfTakePhone = phoneNumber

                                // setData replaces the row at position, so only that row is
                                // redrawn.
                                orderDetailsAdapter.setData(position, childOrdersBean)
                            }
                        }).show()
                    }
                }
            }
            // Opens the page of the first item's koc. It uses an empty uuid when the koc or its
            // uuid is null.
            R.id.layout_koc -> if (bean.orderItemsBean != null && bean.orderItemsBean!!.size > 0) {
                JumpUtils.openKocAct(context, bean.orderItemsBean!![0].koc?.uuid?:"")
            }

            // Starts a one-to-one chat with the first item's koc, but only if that koc has a
            // nickName.
            R.id.connect_koc -> if (bean.orderItemsBean != null && bean.orderItemsBean!!.size > 0) {
                val orderItemsBean = bean.orderItemsBean!![0]
                val item = orderItemsBean.koc
                if (item.nickName != null) {
                    // Compares the logged-in account with the koc uuid, so a user cannot open a
                    // chat with themselves.
                    if (NimUIKit.getAccount() != item!!.uuid) {
                        NimUIKit.friendName = item!!.nickName
                        NimUIKit.startP2PSession(context, item!!.uuid)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }
            // Sends a reminder to the first item's koc with the same guards as connect_koc.
            R.id.exp_deliver -> if (bean.orderItemsBean != null && bean.orderItemsBean!!.size > 0) {
                val orderItemsBean = bean.orderItemsBean!![0]
                val item = orderItemsBean.koc
                if (item.nickName != null) {
                    //设自定义消息内容
                    if (NimUIKit.getAccount() != item!!.uuid) {
                        NimUIKit.friendName = item!!.nickName
                        //订单消息作为自定义附件发送
                        val chatOrderMessage = chatOrderMessage(bean)
                        // The first message carries the order card built by chatOrderMessage, with
                        // a caption of the send-order text plus orderSn.
                        val customMessage = MessageBuilder.createCustomMessage(item.uuid, SessionTypeEnum.P2P, "发送订单：" + bean.orderSn, chatOrderMessage)
                        // The second message is a fixed reminder text. needSendRequest uses the
                        // same pattern with text supplied by the caller.
                        val textMessage = MessageBuilder.createTextMessage(item.uuid, SessionTypeEnum.P2P, "【催单提醒】这笔订单已经很久没有更新状态了，麻烦帮我及时处理一下哦~")
                        // Both messages are handed to startP2PForRemindOrder together with the koc
                        // uuid.
                        NimUIKit.startP2PForRemindOrder(context, item!!.uuid, customMessage, textMessage)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }

        }
    }

    private var parentUid = ""//父订单id
    private var uid = ""//用户id
    private var orderSn: String = ""//订单sn
    private var resourceBean: KocBean? = null
    private var childOrdersBean: ChildOrdersBean? = null

    private var indexPosition = 0
    private var bitmapMinPicStore = ""//展示的商品图片
    var carId = ""

    /**
     * Builds the chat attachment for one child order, with parent id, order number, the first
     * item's koc uuid, creation time and one entry per order item.
     */
    private fun chatOrderMessage(myOrderChildBean: ChildOrdersBean): OrderMessageAttachment {
        val attachment = OrderMessageAttachment()
        // orderParentId is passed as is, while a null orderSn becomes an empty string.
        attachment.setFatherUid(myOrderChildBean.orderParentId)
        attachment.setFatherOrderSn(myOrderChildBean.orderSn ?: "")
        val itemsBeans: MutableList<ChatOrderItemsBean> = ArrayList()

        // Only the koc uuid of the first item is used. An empty or null item list leaves uuid
        // null.
        attachment.uuid = myOrderChildBean.orderItemsBean?.get(0)?.koc?.uuid
        attachment.createdTime = myOrderChildBean.createdTime
        // A null item list gives an empty orderItems list.
        myOrderChildBean.orderItemsBean?.forEach {
            ChatOrderItemsBean().apply {
                // Each missing kocSku price becomes 0.0, and a missing minPic becomes an empty
                // string.
                showPrice = it.kocSku?.showPrice?.toDouble() ?: 0.0
                originalPrice = it.kocSku?.price?.toDouble() ?: 0.0
                minPic = it.kocSku?.minPic ?: ""
                // The title joins the English brand name, the brand name and the SPU name, each
                // brand part followed by a space. "AB", "Cd" and "Tee" give "AB Cd Tee", while no
                // brand gives just "Tee".
                title = "${if (myOrderChildBean.brandBean?.englishName != null) myOrderChildBean.brandBean?.englishName + " " else ""}" +
                "${if (myOrderChildBean.brandBean?.name != null) myOrderChildBean.brandBean?.name + " " else ""}" +
                (it.kocSpu?.name ?: "")
                mallName = myOrderChildBean.mallBean?.name ?: ""
                hasSelfTake = myOrderChildBean.hasSelfTake
                status = myOrderChildBean.status
                // apply returns the new bean, and this line adds it to the list it will be
                // attached with.
                itemsBeans.add(this)
            }
        }
        // The attachment gets the finished list only after the loop, so it holds every item in the
        // original order.
        attachment.orderItems = itemsBeans
        return attachment
    }

    /**
     * Asks the user to confirm receipt or pickup of one child order before sending the request.
     */
    fun comFirmTake(childOrdersBean: ChildOrdersBean) {
        // The dialog is built once. Its text is the pickup text when hasSelfTake is 1, otherwise
        // the received-goods question.
        if (commonConfrimTake == null) {
            commonConfrimTake = CommonConfirmDialog(requireContext(), if (childOrdersBean.hasSelfTake == 1) UIUtils.getString(R.string.confirm_lift_alert) else "请确认是否已经收到商品?", null, "否", "是", true)
        }
        // Replacing the listener on each call ties confirm to the bean from the latest click, even
        // though the dialog is reused.
        commonConfrimTake!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickConfirm() {
                showLoading()
                // Sends code 6 for this child uid. The cancel button in onClick sends code 2 for
                // the whole order uid.
                presenter.confirmAndCancelOrder(childOrdersBean.uid, 6)
            }

            override fun onClickCancel() {
            }

            override fun onClickClose() {
            }
        }).show()
    }


    /**
     * Renders a loaded order: complaint state, header choice, title countdown, bottom buttons,
     * group-buy blocks, price rows and times, then it replaces the adapter rows. isAllOrderLift
     * removes every header when the lift header does not apply.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun showDataList(t: CustomerOrderBean,
                     isShipments:Boolean,
                     isShowOrderNumber: Boolean,
                     isAllOrderLift:Boolean) {


        // The flag and the bean are stored before the isAdded check, so onBackHint and the click
        // handlers see the order even when rendering is skipped.
        this.isShipments=isShipments
        // waitingPaySetView and the pickup handlers receive this same instance. Fields that
        // updateReceiveAddress or the switches change are therefore seen by closures set up
        // earlier.
        customerOrderBean = t

        customerOrderBean?.run {
            // isComplaint 1 with complaintStatus 2 shows the closed text, and any other status
            // shows the complained text. Any other isComplaint leaves the subtitle from an earlier
            // call.
            if (isComplaint != null) {
                if (isComplaint == 1L) {
                    if (complaintStatus == 2) {
                        orderCt.setSubTitle("投诉已关闭")
                    } else {
                        orderCt.setSubTitle("已投诉")
                    }
                }
            }
        }
        // Stops before the first requireView(), which would throw once the fragment is detached.
        if(!isAdded){
            return
        }
        // The refresh spinner is stopped only if one is running. Loads from lazyLoad leave it
        // alone.
        val mRefresh= requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
        if(mRefresh!=null &&mRefresh.isRefreshing){
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
        }
        // Requires childOrders to be non-null with at least one entry. The first child decides
        // between the lift header and the regular one.
        val bean = t.childOrders!![0]
        // The lift header is used only for exactly one child order that has isShowTitleLift set
        // and hasSelfTake 1. Two children, or one with hasSelfTake 0, fall through to the regular
        // path.
        if( t.childOrders!!.size==1 && bean!!.isShowTitleLift &&( bean.hasSelfTake == 1)){
            // The regular header is hidden as well as removed, because both views stay cached and
            // are reused on the next call.
            headerView.visibility=View.GONE
            headerViewLift.visibility=View.VISIBLE
            tvLiftPhoneNumber.text= bean.selfTakePhone?:""
            tvCityInfo.text = "${bean.mallBean?.name?:""}${bean.storeBean?.name?:""}${UIUtils.getString(R.string.shoppe)}"
            tvLiftAddressInfo.text = "${bean.mallBean?.address?:""}${bean.storeBean?.address?:""}"
            // Statuses 1, 3, 4 and 5 get the edit-phone icon, and every other status has its
            // drawables cleared.
            when( bean.status){
                1->{
                    tvLiftPhoneNumber.setOnClickListener(this)
                    tvLiftPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_edit_phone_number, 0)
                }
                3->{
                    tvLiftPhoneNumber.setOnClickListener(this)
                    tvLiftPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_edit_phone_number, 0)
                }
                4->{
                    tvLiftPhoneNumber.setOnClickListener(this)
                    tvLiftPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_edit_phone_number, 0)
                }
                5->{
                    tvLiftPhoneNumber.setOnClickListener(this)
                    tvLiftPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_edit_phone_number, 0)
                }
                else->{
                    tvLiftPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            // The listener is set again after the when for every status, so only the icon depends
            // on status.
            tvLiftPhoneNumber.setOnClickListener(this)
            // Removes all headers before adding one, so repeated refreshes never stack headers.
            orderDetailsAdapter.removeAllHeaderView()
            orderDetailsAdapter.addHeaderView(headerViewLift)
            // Sets up the lift-header delay-delivery controls for the stored order.
            delayDeliyForZt()
        }else{
            // No header at all is shown when the caller marks the whole order as self-take.
            if(isAllOrderLift){
                headerView.visibility=View.GONE
                headerViewLift.visibility=View.GONE
                orderDetailsAdapter.removeAllHeaderView()
            }else{
                headerView.visibility=View.VISIBLE
                headerViewLift.visibility=View.GONE
                // Status 1 shows the pre-payment block and hides the pickup status, receive
                // address and leader info. waitingPaySetView then picks the delivery mode.
                if (t.status == 1) {
                    headerView.findViewById<View>(R.id.order_selftake_status).visibility = View.GONE
                    headerView.findViewById<View>(R.id.veiw_for_waitingpay).visibility = View.VISIBLE
                    headerView.findViewById<View>(R.id.layout_receive_addr).visibility = View.GONE
                    headerView.findViewById<View>(R.id.colonel_addr_info).visibility = View.GONE
                    // Passes the stored instance, so later edits made through its callbacks land
                    // on customerOrderBean.
                    waitingPaySetView(customerOrderBean!!)
                } else {
                    headerView.findViewById<View>(R.id.veiw_for_waitingpay).visibility = View.GONE
                    // deliveryMode 1 replaces the receive address with the pickup person and
                    // leader block.
                    if(t.deliveryMode == 1){//团长配送自提点去掉收货地址，显示自提信息
                        // groupBuyLeaderDeliveryStatus 5 shows the arrived text and 10 the
                        // completed text, each with its own icon. Any other value hides the status
                        // row.
                        if (t.groupBuyLeaderDeliveryStatus == 5) {
                            headerView.findViewById<View>(R.id.order_selftake_status).visibility = View.VISIBLE
                            headerView.findViewById<TextView>(R.id.order_selftake_status_text).text = "商品已送达自提点"
                            headerView.findViewById<TextView>(R.id.order_selftake_status_text).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_selftake_arrival, 0, 0, 0)
                        } else if (t.groupBuyLeaderDeliveryStatus == 10) {
                            headerView.findViewById<View>(R.id.order_selftake_status).visibility = View.VISIBLE
                            headerView.findViewById<TextView>(R.id.order_selftake_status_text).text = "提货完成，期待您下次惠顾"
                            headerView.findViewById<TextView>(R.id.order_selftake_status_text).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_order_selftake_success, 0, 0, 0)
                        } else {
                            headerView.findViewById<View>(R.id.order_selftake_status).visibility = View.GONE
                        }
                        headerView.findViewById<View>(R.id.layout_receive_addr).visibility = View.GONE
                        headerView.findViewById<View>(R.id.colonel_addr_info).visibility = View.VISIBLE
                        // The three pickup texts are only written when both the pickup address and
                        // the leader are present. Otherwise the texts from an earlier order stay.
                        if (t.userSelfTakeAddress != null && t.groupBuyLeaderUser != null) {
                            headerView.findViewById<TextView>(R.id.selftake_name).text = "" + t.userSelfTakeAddress!!.name + " " + t.userSelfTakeAddress!!.phoneNumber
                            headerView.findViewById<TextView>(R.id.colonel_name).text = "" + t.groupBuyLeaderUser!!.storeName
                            headerView.findViewById<TextView>(R.id.colonel_address).text = "" + t.groupBuyLeaderUser!!.receiveAddress + "" + t.groupBuyLeaderUser!!.storeNumber
                        }
                    } else {
                        headerView.findViewById<View>(R.id.order_selftake_status).visibility = View.GONE
                        headerView.findViewById<View>(R.id.layout_receive_addr).visibility = View.VISIBLE
                        headerView.findViewById<View>(R.id.colonel_addr_info).visibility = View.GONE
                    }
                }
                // The regular header is swapped in the same way as the lift one, and then the
                // normal delay controls are set up.
                orderDetailsAdapter.removeAllHeaderView()
                orderDetailsAdapter.addHeaderView(headerView)
                // Sets up the delay-delivery controls of the regular header for the stored order.
                delayDeliyForNormal()
            }

        }



        // Logs Order_details_view with the previous page class name, the order uid and its status.
        StatisticsUtils.onEvent(mContext, "Order_details_view", hashMapOf("source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString(), "order_id" to t.uid.toString(), "order_state" to t.status.toString()))
        // For unpaid orders the activity shows a countdown with a deadline 30 minutes (1,800,000
        // ms) after createdTime. serverTime plus 7000 ms is used as now.
        if (t.status == 1) {
            // For example, createdTime 1,000,000 and serverTime 2,000,000 give now 2,007,000,
            // which is before the deadline 2,800,000, so the countdown is set. A later serverTime
            // sets no title here, and serverTime must be non-null.
            if (t.serverTime!! + 7000 < t.createdTime + 1000 * 60 * 30) {
                (requireActivity() as OrderDetailsActivity).setTitleAndTime(t.createdTime + 1000 * 60 * 30, t.serverTime!! + 7000)
            }
        } else {
            (requireActivity() as OrderDetailsActivity).setTitleAndTime("订单详情")
        }
        // The address edit icon and listener depend only on the isShipments argument, not on
        // status. updateAddress must have been found in addHeaderView.
        if (!isShipments) {
            updateAddress!!.visibility = View.VISIBLE
            this.addressSelect.setOnClickListener(this)
        } else {
            updateAddress!!.visibility = View.GONE
        }
        // Sets the bottom bar per status: 1 shows pay and cancel labels, 2 shows buy-again only, 3
        // and 4 show buy-again and the payment method, other statuses hide pay and cancel.
        when (t.status) {
            // Only the labels of pay and cancel change here. buy-again, deliveryTime and payWay
            // are hidden.
            1 -> {   //待付款
                requireView().findViewById<TextView>(R.id.go_to_pay).text = UIUtils.getString(R.string.go_to_way)
                requireView().findViewById<TextView>(R.id.tv_cancel_order).text = UIUtils.getString(R.string.tv_cancel_order)
                requireView().findViewById<TextView>(R.id.tv_again_buy).visibility = View.GONE
                deliveryTime.visibility = View.GONE
                payWay.visibility = View.GONE
            }
            // Status 2 leaves only the buy-again button. Delivery time and payment method are
            // hidden.
            2 -> {
                requireView().findViewById<TextView>(R.id.go_to_pay).visibility = View.GONE
                deliveryTime.visibility = View.GONE
                payWay.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_cancel_order).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_again_buy).visibility = View.VISIBLE
            }
            // Statuses 3 and 4 hide delivery time and show payWay only for a known payType.
            3, 4 -> {
                requireView().findViewById<TextView>(R.id.go_to_pay).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_cancel_order).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_again_buy).visibility = View.VISIBLE
                deliveryTime.visibility = View.GONE
                var way: String? = null
                // payTypes 2 to 4 name a single method. 5 and 6 add the balance part with
                // balancePayAmount at two decimals. Any other value writes the in-progress text on
                // a hidden row.
                when (t.payType) {
                    2 -> {
                        way = "微信"
                        payWay.visibility = View.VISIBLE
                    }
                    3 -> {
                        way = "支付宝"
                        payWay.visibility = View.VISIBLE
                    }
                    4 -> {
                        way = "余额支付"
                        payWay.visibility = View.VISIBLE
                    }
                    5 -> {
                        way = "微信支付、余额支付(${UIUtils.bigDecimalToDoublePrice(t.balancePayAmount, 2, "0")}元)"
                        payWay.visibility = View.VISIBLE
                    }
                    6 -> {
                        way = "支付宝支付、余额支付(${UIUtils.bigDecimalToDoublePrice(t.balancePayAmount, 2, "0")}元)"
                        payWay.visibility = View.VISIBLE
                    }
                    else -> {
                        way = "支付中"
                        payWay.visibility = View.GONE
                    }
                }
                // way is assigned on every branch, so the template never prints null here.
                payWay.setSubTitle("${way}")
            }
            else -> {
                // Statuses above 4 hide pay and cancel. Buy-again visibility is not changed in
                // this branch.
                requireView().findViewById<TextView>(R.id.go_to_pay).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_cancel_order).visibility = View.GONE
                // A null or zero deliveryTime hides the row, and any other value is formatted as a
                // full date-time.
                if (t.deliveryTime == null || t.deliveryTime == 0L) {
                    deliveryTime.visibility = View.GONE
                } else {
                    deliveryTime.visibility = View.VISIBLE
                    deliveryTime.setSubTitle(TimeUtils.formatDate(t.deliveryTime ?: 0L, "yyyy-MM-dd HH:mm:ss"))
                }
                // Here only payTypes 2 and 3 show a method. Balance and mixed payments hide the
                // row.
                when (t.payType) {
                    2 -> {
                        payWay.visibility = View.VISIBLE
                        payWay.setSubTitle("微信")
                    }
                    3 -> {
                        payWay.visibility = View.VISIBLE
                        payWay.setSubTitle("支付宝")
                    }
                    else -> {
                        payWay.visibility = View.GONE
                        payWay.setSubTitle("支付中")
                    }
                }
            }
        }
        // The receiver name is filled for every order, even when the regular header is hidden.
        orderName.text = t.receiverName ?: ""
        // The group-buy explanation block in the footer appears only for group-buy orders.
        if(t.promotionGroupBuy!=null){
            footView.findViewById<View>(R.id.order_layout_group_intro).visibility = View.VISIBLE
            // promotionType 12 gets the set-bundle explanation and a link with type=1. Other types
            // get the general explanation and link.
            if(t.promotionGroupBuy!!.promotionType==12){
                footView.findViewById<TextView>(R.id.order_intro_title).text = "套装拼单说明"
                footView.findViewById<TextView>(R.id.order_intro_content).text = "• 套装拼单是由买手发起的多人拼品牌套装功能\n• 拼单价是按照商品在套装内容量占比计算的价格\n• 退拼单差价指买手按套装实际采购价进行退款\n• 套装拼单商品非质量问题商场是无法退换的"
                footView.findViewById<View>(R.id.order_layout_group_intro).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        JumpUtils.openWebAct(context, "套装拼单说明", Constants.H5_URL + "#/instructions?type=1", false)
                    }
                })
            }else{
                footView.findViewById<TextView>(R.id.order_intro_title).text = "拼单说明"
                footView.findViewById<TextView>(R.id.order_intro_content).text = "• 拼单是由买手发起的多人拼商场促销功能\n• 拼单价是商品按照促销已达成计算的价格\n• 退拼单差价指买手按实际采购价进行退钱\n• 拼单商品非质量问题商场是无法退换的"
                footView.findViewById<View>(R.id.order_layout_group_intro).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        JumpUtils.openWebAct(context, "拼单说明", Constants.H5_URL + "#/instructions", false)
                    }
                })
            }
        }else{
            footView.findViewById<View>(R.id.order_layout_group_intro).visibility = View.GONE
        }

        // The group-buy block in headerView shows the koc avatar and nickname, a status line, the
        // discount level and the buyers. It is filled even if the lift header is the one shown.
        if( t.promotionGroupBuy!=null){//拼商场订单
            layoutGroupbooking.visibility=View.VISIBLE
            val icon = headerView.findViewById<ImageView>(R.id.koc_head_img)
            GlideUtils.loadImageView(context, t.promotionGroupBuy!!.koc.icon, icon)
            headerView.findViewById<TextView>(R.id.group_koc_name).text=t.promotionGroupBuy!!.koc.nickName
            // Group status 3 is shown as ended in grey. Any other status is shown as in progress
            // in red, with type 12 getting the bundle wording.
            if (t.promotionGroupBuy!!.status == 3) {
                headerView.findViewById<TextView>(R.id.group_status).setTextColor(UIUtils.getColor(R.color.c_999999))
                headerView.findViewById<TextView>(R.id.group_status).text = "拼单已结束"
            } else {
                headerView.findViewById<TextView>(R.id.group_status).setTextColor(UIUtils.getColor(R.color.c_ff0f23))
                if(t.promotionGroupBuy!!.promotionType == 12){
                    headerView.findViewById<TextView>(R.id.group_status).text = "套装拼单中"
                }else{
                    headerView.findViewById<TextView>(R.id.group_status).text = "拼单中"

                }
            }
            val bgLeavel=headerView.findViewById<ImageView>(R.id.bg_level)
            val bgName=headerView.findViewById<TextView>(R.id.group_brand_name)
            val bgDiscount=headerView.findViewById<TextView>(R.id.tv_discount)
            val bgTip=headerView.findViewById<TextView>(R.id.tip_level)
            // The scope name, current discount label and progress tip are delegated to
            // makeGroupbookingZhekouInfo.
            makeGroupbookingZhekouInfo(mContext,t.promotionGroupBuy!!,bgLeavel,bgName,bgDiscount,bgTip)
            val bgNumber=headerView.findViewById<TextView>(R.id.tv_buyer_number)
            val buyerImg1=headerView.findViewById<ImageView>(R.id.buyer_img_1)
            val buyerImg2=headerView.findViewById<ImageView>(R.id.buyer_img_2)
            val buyerImg3=headerView.findViewById<ImageView>(R.id.buyer_img_3)
            // Up to three buyer avatars and the buyer count text are delegated to makeBuyNumbers.
            makeBuyNumbers(mContext,t.promotionGroupBuy!!,bgNumber,buyerImg1,buyerImg2,buyerImg3)
            // Opens the group-buy rules page in a web screen.
            headerView.findViewById<View>(R.id.explain_group).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    JumpUtils.openWebAct(mContext, "拼单玩法", Constants.H5_URL + "#/raiders", false)
                }
            })

        }else{
            layoutGroupbooking.visibility=View.GONE
        }
        // A null receiverPhone sets the text to null, which shows as empty. An
        // IndexOutOfBoundsException from noSeePhone leaves the old text.
        try {
            orderNumber.text = t.receiverPhone?.let { StringUtils.noSeePhone(it) }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // A null part is rendered by the string template as the text null.
        orderAddress.text = "${t.receiverProvince}${t.receiverCity}${t.receiverDistrict}${t.receiverDetailAddress}"
        // Each price row is hidden when its formatted value is exactly "0", and otherwise shown
        // with the currency mark and two decimals.
        if (UIUtils.bigDecimalToDoublePrice(t.totalAmount) == "0") {
            goodTotal.visibility = View.GONE
        } else {
            goodTotal.visibility = View.VISIBLE
            // topLine is made visible by any shown price row and is never hidden in this method.
            topLine.visibility=View.VISIBLE
            goodTotal.setTitleRight(resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.totalAmount, 2, "0.0"))
        }
        if (UIUtils.bigDecimalToDoublePrice(t.promotionDiscountPrice) == "0") {
            discountPromotion.visibility = View.GONE
        } else {
            topLine.visibility=View.VISIBLE
            discountPromotion.visibility = View.VISIBLE
            discountPromotion.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionDiscountPrice, 2, "0.0"))
        }
        // Group-buy orders show promotionGroupBuySaveMoney and always hide the buy-more row, even
        // when promotionFullDiscountPrice is non-zero.
        if (t.promotionGroupBuy != null) {
            groupBuyPreferential.visibility = View.VISIBLE
            buyMorePreferential.visibility = View.GONE
            groupBuyPreferential.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionGroupBuySaveMoney, 2, "0.0"))
        } else {
            groupBuyPreferential.visibility = View.GONE
            if (UIUtils.bigDecimalToDoublePrice(t.promotionFullDiscountPrice) == "0") {
                buyMorePreferential.visibility = View.GONE
            } else {
                topLine.visibility=View.VISIBLE
                buyMorePreferential.visibility = View.VISIBLE
                buyMorePreferential.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionFullDiscountPrice, 2, "0.0"))
            }
        }
        /*看信补贴*/
        if (UIUtils.bigDecimalToDoublePrice(t.promotionKxAmount) == "0") {
            tvKxSubsidy.visibility = View.GONE
        } else {
            topLine.visibility=View.VISIBLE
            tvKxSubsidy.visibility = View.VISIBLE
            tvKxSubsidy.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionKxAmount, 2, "0.0"))
        }
        /*限时折扣*/
        if (UIUtils.bigDecimalToDoublePrice(t.promotionSpecialOffer) == "0") {
            timeLimitSseckiling.visibility = View.GONE
        } else {
            topLine.visibility=View.VISIBLE
            timeLimitSseckiling.visibility = View.VISIBLE
            timeLimitSseckiling.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.promotionSpecialOffer, 2, "0.0"))
        }
        if (UIUtils.bigDecimalToDoublePrice(t.couponPrice) == "0") {
            discountCoupon.visibility = View.GONE
        }else{
            topLine.visibility=View.VISIBLE
            discountCoupon.visibility = View.VISIBLE
            discountCoupon.setTitleRight("-" + resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.couponPrice, 2, "0.0"))
        }
        // A zero pay amount hides the whole actual-payment row, including the item count.
        if (UIUtils.bigDecimalToDoublePrice(t.payAmount) == "0") {
            actualayment.visibility = View.GONE
        } else {
            actualayment.visibility = View.VISIBLE
            // With cartKocSkuCount 3 and payAmount 25, the right text is "共3件", a space, then the
            // mark and 25 formatted by the helper. Only the count part is colored grey.
            val num = "共" + t.cartKocSkuCount + "件"
            val money = resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(t.payAmount, 2, "0.0")
            val result = StringUtils.mutColorString("$num $money", num, R.color.color_999999)
            actualayment.setTitleRight(result)
        }
        // Status 1 says 需付款. Status 2 says 实付款 only when returnReason is non-empty. Every other
        // status says 实付款.
        if (t.status == 1) {//待付款
            actualayment.setTitleLeft("需付款")
        } else if (t.status == 2) {
            if (t.returnReason != null && !t.returnReason!!.isEmpty()) {
                actualayment.setTitleLeft("实付款")
            }else{
                actualayment.setTitleLeft("需付款")
            }
        } else {
            actualayment.setTitleLeft("实付款")
        }
        // The whole service block is hidden when servicePrice formats to "0". The discount
        // sub-lines also need payOriginalAmount greater than 0.
        if (UIUtils.bigDecimalToDoublePrice(t.servicePrice) == "0") {
            serviceMoney.visibility = View.GONE
        } else {
            topLine.visibility=View.VISIBLE
            serviceMoney.visibility = View.VISIBLE
            if (t.payOriginalAmount != null && t.payOriginalAmount!!.toDouble() > 0) {
                serviceSaleStr.visibility = View.VISIBLE
                serviceSaleValue.visibility = View.VISIBLE
                // These log lines write serviceRace under the tag 服务费折扣, first as received and
                // then as a double.
                Log.e("服务费折扣",t.serviceRace.toString())
                Log.e("服务费折扣",(t.serviceRace?.toDouble()).toString())
                if (UIUtils.bigDecimalToDoublePrice(t.serviceRace) == "0") {
                    serviceSaleStr.text = "免服务费"
                } else {
                    // For serviceRace 0.85 the value passed is 8.5. The helper formats it with 0
                    // as its second argument, and the result is followed by 折优惠.
                    serviceSaleStr.text = "${UIUtils.bigDecimalToDoublePrice(t.serviceRace?.multiply(BigDecimal(10.0)), 0)}折优惠"
                }
                // Sets the paint flags to exactly strike-through plus anti-alias, replacing any
                // other flags on that paint.
                serviceSaleValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                serviceSaleValue.text = "" + context!!.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(t.serviceOriginalPrice, 2, "0.0")
            } else {
                serviceSaleStr.visibility = View.GONE
                serviceSaleValue.visibility = View.GONE
            }
            // The service value is set only inside this non-zero branch.
            serviceValue.text = resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.servicePrice, 2, "0.0")
        }
        // Uses the helper's default arguments, and no space follows the mark, unlike the other
        // price rows.
        if( UIUtils.bigDecimalToDoublePrice(t.couponServicePrice)=="0"){//服务费折扣 0的时候隐藏
            serviceMoneyRemission.visibility=View.GONE
        }else{
            topLine.visibility=View.VISIBLE
            serviceMoneyRemission.visibility=View.VISIBLE
            serviceMoneyRemission.setTitleRight("-" + context!!.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(t.couponServicePrice)+"")
        }
        // The local copy allows a smart cast. The row is skipped if addFootView never assigned it.
        val rllCoe = this.rllCoe
        if (rllCoe != null) {
            // trim() on a non-null chainAddress is never null, so the row shows for any non-null
            // chainAddress, even a blank one.
            rllCoe.visibility = if (t.chainAddress != null) {
                val code = t.chainAddress?.trim()
                if (code != null) {
                    tvCode.text = t.chainAddress ?: ""
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        }
        // The order number, order time and payment time are refreshed on every call.
        copyOrderCode.text = t.orderSn ?: ""
        orderTime.setSubTitle(TimeUtils.formatDate(t.createdTime, "yyyy-MM-dd HH:mm:ss"))
        // A payment time is shown only when it is present and positive.
        if (t.paymentTime != null && t.paymentTime!! > 0) {
            payTime.visibility = View.VISIBLE
            payTime.setSubTitle(TimeUtils.formatDate(t.paymentTime!!, "yyyy-MM-dd HH:mm:ss"))
        } else {
            payTime.visibility = View.GONE
        }
        // Clearing the shared list first makes the new child orders replace the old rows instead
        // of being appended to them.
        listData.clear()
        // The adapter is told about the empty list before the flag and the new data are applied.
        orderDetailsAdapter.notifyDataSetChanged()
        // The order-number flag is set before the rows are added, so the new rows are bound with
        // it.
        orderDetailsAdapter.setIsShowOrderNumber(isShowOrderNumber)
        // childOrders must be non-null, and it was already read with !! above.
        orderDetailsAdapter.addData(t.childOrders!!)
    }

    /**
     * Fills the pickup person and leader from the order's own choice first, then from the
     * defaults. If neither pair is complete, it prompts the user to set a pickup person.
     */
    private fun showSelftake(orderInfo: CustomerOrderBean, selftakeNameView: TextView, colonelNameView: TextView, colonelAddressTv: TextView) {
        // Both parts of a pair must be present. A leader without a pickup address falls to the
        // default check.
        if (orderInfo.groupBuyLeaderUser != null && orderInfo.userSelfTakeAddress != null) {
            changeSelftakeInfo(orderInfo.userSelfTakeAddress!!, selftakeNameView)
            changeColonelInfo(orderInfo.groupBuyLeaderUser!!,colonelNameView,colonelAddressTv)
        } else if (orderInfo.defalutUserSelfTakeAddress!= null && orderInfo.defaultGroupBuyLeader != null) {
            changeSelftakeInfo(orderInfo.defalutUserSelfTakeAddress!!, selftakeNameView)
            changeColonelInfo(orderInfo.defaultGroupBuyLeader!!,colonelNameView,colonelAddressTv)
        } else {
            // Only the pickup-person prompt opens in this case. The leader views keep whatever
            // they held before.
            dialogSetSelftakeUser()
        }
    }

    /**
     * 待付款页面展示
     * 选择配送方式
     */
    fun waitingPaySetView(orderInfo: CustomerOrderBean) {
        // All views are looked up in headerView, so this runs only after addHeaderView and works
        // on the regular header.
        val sendTypeView = headerView.findViewById<View>(R.id.layout_type_distribution)
        val selfTakeView = headerView.findViewById<View>(R.id.ors_lin_get2)
        val selfTakeIcon = headerView.findViewById<ImageView>(R.id.ors_img_get2)
        val selfTakeTitle = headerView.findViewById<TextView>(R.id.ors_txt_get2)
        val morenView = headerView.findViewById<View>(R.id.ors_lin_get1)
        val morenIcon = headerView.findViewById<ImageView>(R.id.ors_img_get1)
        val morenTitle = headerView.findViewById<TextView>(R.id.ors_txt_get1)
        val receiveAddressView = headerView.findViewById<View>(R.id.ordersure_rel_adress)
        val selftakeUserView = headerView.findViewById<View>(R.id.view_selftake)
        val selftakeNameView = headerView.findViewById<TextView>(R.id.order_selftake_name)
        val colonelNameView = headerView.findViewById<TextView>(R.id.order_colonel_name)
        val colonelAddressTv = headerView.findViewById<TextView>(R.id.colonel_detail_addr)

        val namereceiveview = headerView.findViewById<TextView>(R.id.ordersure_text_name)
        val phonereceiveview = headerView.findViewById<TextView>(R.id.order_text_number)
        val addressreceiveview = headerView.findViewById<TextView>(R.id.order_text_adress)
        val bt_add_newaddress = headerView.findViewById<TextView>(R.id.order_receive_tip)


        // productDeliveryMode 1 forces self-take and 2 forces address delivery, both with the mode
        // selector hidden. Any other value shows the selector and follows deliveryMode.
        when (orderInfo.productDeliveryMode) {
            // 团长自提
            1 -> {
                //显示自提方式，不显示收货地址
                sendTypeView.visibility = View.GONE
                receiveAddressView.visibility = View.GONE
                selftakeUserView.visibility = View.VISIBLE
                // The mode is set directly here without choiceDeliveryMode, because the selector
                // icons are hidden.
                selecteDeleveMode = 1

                showSelftake(orderInfo, selftakeNameView, colonelNameView, colonelAddressTv)


            }

            // 收款地址收货
            2 -> {
                //不显示配送方式
                sendTypeView.visibility = View.GONE
                receiveAddressView.visibility = View.VISIBLE
                selftakeUserView.visibility = View.GONE
                selecteDeleveMode = 2

                // With no receiver phone, only the add-address tip is shown in place of the name,
                // phone and address.
                if (orderInfo.receiverPhone.isNullOrEmpty()) {
                    bt_add_newaddress.visibility = View.VISIBLE
                    namereceiveview.visibility = View.GONE
                    phonereceiveview.visibility = View.GONE
                    addressreceiveview.visibility = View.GONE
                } else {
                    bt_add_newaddress.visibility = View.GONE
                    namereceiveview.visibility = View.VISIBLE
                    phonereceiveview.visibility = View.VISIBLE
                    addressreceiveview.visibility = View.VISIBLE
                    // A new address bean is built from the order's receiver fields, only so
                    // changeReceiveInfo can show them.
                    val receive = UserReceiveAddressBean()
                    receive.name = orderInfo.receiverName
                    receive.phoneNumber = orderInfo.receiverPhone
                    receive.province = orderInfo.receiverProvince
                    receive.city = orderInfo.receiverCity
                    receive.district = orderInfo.receiverDistrict
                    receive.detailAddress = orderInfo.receiverDetailAddress

                    changeReceiveInfo(receive, namereceiveview, phonereceiveview, addressreceiveview)
                }

            }

            else -> {
                // With the selector visible, deliveryMode 1 selects self-take and any other value
                // selects address delivery.
                sendTypeView.visibility = View.VISIBLE


                when (orderInfo.deliveryMode) {
                    1 -> {
                        //选择自提方式
                        choiceDeliveryMode(1, selfTakeIcon, selfTakeTitle, morenIcon, morenTitle)
                        receiveAddressView.visibility = View.GONE
                        selftakeUserView.visibility = View.VISIBLE
                        showSelftake(orderInfo, selftakeNameView, colonelNameView, colonelAddressTv)
                    }

                    else -> {
                        // Unlike the forced-address case, this branch does not check for a missing
                        // receiver phone before filling the fields.
                        choiceDeliveryMode(2, selfTakeIcon, selfTakeTitle, morenIcon, morenTitle)
                        receiveAddressView.visibility = View.VISIBLE
                        selftakeUserView.visibility = View.GONE
                        // The add-address tip is hidden here even when the order has no receiver
                        // data.
                        bt_add_newaddress.visibility = View.GONE

                        val receive = UserReceiveAddressBean()
                        receive.name = orderInfo.receiverName
                        receive.phoneNumber = orderInfo.receiverPhone
                        receive.province = orderInfo.receiverProvince
                        receive.city = orderInfo.receiverCity
                        receive.district = orderInfo.receiverDistrict
                        receive.detailAddress = orderInfo.receiverDetailAddress
                        changeReceiveInfo(receive, namereceiveview, phonereceiveview, addressreceiveview)
                    }
                }
            }
        }

        // The self-take option's click logic lives in WaitingPaySetViewListener, which receives
        // the order and every view it updates.
        selfTakeView.setOnClickListener(
            WaitingPaySetViewListener(
                this,
                orderInfo,
                colonelNameView,
                colonelAddressTv,
                selftakeNameView,
                selfTakeIcon,
                selfTakeTitle,
                morenIcon,
                morenTitle,
                receiveAddressView,
                selftakeUserView)
        )

        // The address-delivery option has three outcomes: reuse the order's receiver, fall back to
        // the default address, or prompt the user to add one. In all three cases it ends by
        // marking mode 2.
        morenView.setOnClickListener {
            // A non-empty receiver phone counts as the order having an address.
            if (!orderInfo.receiverPhone.isNullOrEmpty()) {
                bt_add_newaddress.visibility = View.GONE
                addressreceiveview.visibility = View.GONE
                namereceiveview.visibility = View.VISIBLE
                phonereceiveview.visibility = View.VISIBLE
                addressreceiveview.visibility = View.VISIBLE

                val receive = UserReceiveAddressBean()
                receive.name = orderInfo.receiverName
                receive.phoneNumber = orderInfo.receiverPhone
                receive.province = orderInfo.receiverProvince
                receive.city = orderInfo.receiverCity
                receive.district = orderInfo.receiverDistrict
                receive.detailAddress = orderInfo.receiverDetailAddress
                changeReceiveInfo(receive, namereceiveview, phonereceiveview, addressreceiveview)
                // Switches the order to mode 2 with no pickup person or leader, then sends the
                // same address back to the server.
                presenter.upOrderSelftake(customerOrderBean!!.uid, 0L, null, 2)
                //更新订单地址
                presenter.updateAddressWithoutToast(customerOrderBean!!.uid, receive)

            } else {
                // This branch uses the default address for display and for the update, but leaves
                // the add-address tip visible.
                if (orderInfo.defalutUserReceiveAddress != null) {
                    bt_add_newaddress.visibility = View.VISIBLE
                    addressreceiveview.visibility = View.GONE
                    namereceiveview.visibility = View.VISIBLE
                    phonereceiveview.visibility = View.VISIBLE
                    addressreceiveview.visibility = View.VISIBLE
                    // The default address object is passed directly, not copied.
                    changeReceiveInfo(orderInfo.defalutUserReceiveAddress!!, namereceiveview, phonereceiveview, addressreceiveview)
                    presenter.upOrderSelftake(customerOrderBean!!.uid, 0L, null, 2)
                    //更新订单地址
                    presenter.updateAddressWithoutToast(customerOrderBean!!.uid, orderInfo.defalutUserReceiveAddress!!)

                } else {
                    // With no address anywhere, the fields are hidden and the set-address dialog
                    // opens. No request is sent.
                    bt_add_newaddress.visibility = View.VISIBLE
                    namereceiveview.visibility = View.GONE
                    phonereceiveview.visibility = View.GONE
                    addressreceiveview.visibility = View.GONE
                    // Confirming the dialog goes to actionChangeReceiveAddress.
                    dialogSetReceiveAddress()
                }
            }

            // The selector switches to address delivery even when no address exists yet, so paying
            // is then blocked by the empty-name check in onClick.
            choiceDeliveryMode(2, selfTakeIcon, selfTakeTitle, morenIcon, morenTitle)
            receiveAddressView.visibility = View.VISIBLE
            selftakeUserView.visibility = View.GONE

        }
    }

    /**
     * A cancel/set dialog whose confirm button opens the address book.
     */
    fun dialogSetReceiveAddress() {
        // The prompt text is wrapped in a SpannableString because the dialog's content argument
        // takes one.
        var builder = SpannableString("您尚未设置收货地址，请设置后下单～")
        val dialog =
            CommonConfirmDialog(mContext, null, builder, "取消", "去设置", true).setContentSize(15F).setCommonConfirmDialogListener(object :
                CommonConfirmDialogListener {
                // Only confirm acts. Cancel and close just let the dialog dismiss.
                override fun onClickConfirm() {
                    actionChangeReceiveAddress()
                }

                override fun onClickCancel() {
                }

                override fun onClickClose() {
                }

            })
        dialog.show()
    }

    /**
     * The same dialog pattern as dialogSetReceiveAddress, but confirm opens the pickup-person
     * list.
     */
    fun dialogSetSelftakeUser() {
        var builder = SpannableString("您尚未设置提货人，请设置后下单～")
        val dialog = CommonConfirmDialog(mContext, null, builder, "取消", "去设置", true).setContentSize(15F).setCommonConfirmDialogListener(object :
            CommonConfirmDialogListener {
            override fun onClickConfirm() {
                // Opens the pickup-person list through actionChangeSelftakeUser.
                actionChangeSelftakeUser()
            }

            override fun onClickCancel() {
            }

            override fun onClickClose() {
            }

        })
        dialog.show()
    }

    /**
     * Opens the address book unless deliveryType is 2, in which case an info dialog explains that
     * the address cannot be changed.
     */
    fun actionChangeReceiveAddress() {
        // The if has no braces, so it covers only the chained CC call. The else pairs with it.
        if (customerOrderBean!!.deliveryType != 2)
        //直接打开用户地址本
            CC.obtainBuilder("MineComponent").setContext(this.requireContext()).setActionName("AdressListAct").build()
                .callAsyncCallbackOnMainThread(object : IComponentCallback {
                    override fun onResult(cc: CC?, result: CCResult?) {
                        // result must not be null. The picked address, if any, is read from the
                        // dataBean item.
                        val dataBean = result!!.getDataItem<Any>("dataBean") as UserReceiveAddressBean?
                        if (result.getDataItem<Any>("dataBean") != null) {
                            // A picked address first switches the order to mode 2 with no pickup
                            // person or leader.
                            presenter.upOrderSelftake(customerOrderBean!!.uid, 0, null, 2)
                        }
                        // With no pick, upDateAddressInfo receives null and does nothing.
                        upDateAddressInfo(dataBean)
                    }
                })
        else {
            //已开启暂不发货，无法修改收货地址
            CommonConfirmDialog(mContext, "已开启暂不发货，无法更改收货地址", null, "", "", true).setConfirmMessage("我知道了").show()
        }

    }

    fun actionChangeSelftakeUser() {
//        直接打开用户地址本
        JumpUtils.openSelftakeList(mContext, object : IComponentCallback {
            override fun onResult(cc: CC?, result: CCResult?) {
                // A null result or a missing item means nothing was chosen, so nothing changes.
                val dataBean = result?.getDataItem<Any>("dataBean") as UserReceiveAddressBean? ?: return
                val view = headerView.findViewById<TextView>(R.id.order_selftake_name)
                changeSelftakeInfo(dataBean, view)
                // Sends mode 1 with the chosen person's uid and no leader uuid. The leader is
                // changed separately through request code 60000.
                presenter.upOrderSelftake(customerOrderBean!!.uid, dataBean.uid, null, 1)
            }
        })
    }

    /**
     * Asks for coarse location, then opens the leader picker with request code 60000, which
     * onActivityResult handles.
     */
    fun actionChangeColonel() {
        // The picker opens only after the permission is granted.
        PermissionUtils.requestRuntimePermission(mContext, object : PermissionUtils.OnPermissionListener {
            override fun onPermissionGranted(permissions: List<String>) {
                // Starts from the order's leader and falls back to the default one. If neither
                // exists, nothing opens.
                if (customerOrderBean!!.groupBuyLeaderUser != null) {
                    JumpUtils.choiceColonel(mContext, customerOrderBean!!.groupBuyLeaderUser, 60000)
                } else {
                    if (customerOrderBean!!.defaultGroupBuyLeader != null) {
                        JumpUtils.choiceColonel(mContext, customerOrderBean!!.defaultGroupBuyLeader, 60000)
                    }
                }
            }

            // Denial is ignored, and no message is shown.
            override fun onPermissionDenied(data: List<String>) {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION)
    }


    /**
     * 更改自提人显示
     */
    fun changeSelftakeInfo(selfTake: UserReceiveAddressBean, info: TextView) {
        // Shows the name and phone separated by a space. A null part shows as the text null.
        info.text = selfTake.name + " " + selfTake.phoneNumber
    }

    /**
     * 团长收货信息
     */
    fun changeColonelInfo(colonel: UserBean, nameText: TextView, detailAddr: TextView) {
        // The detail line is receiveAddress followed directly by storeNumber, with no separator.
        nameText.text = colonel.storeName
        detailAddr.text = colonel.receiveAddress + colonel.storeNumber
    }

    /**
     * 收货信息
     */
    fun changeReceiveInfo(
        receive: UserReceiveAddressBean,
        nameText: TextView,
        phoneText: TextView,
        addrText: TextView,
    ) {
        // Appending "" turns a null name into the text null instead of a null CharSequence.
        nameText.text = receive.name + ""
        phoneText.text = receive.phoneNumber
        // For example, province A, city B, district C and detail D give ABCD.
        addrText.text = receive.province + receive.city + receive.district + receive.detailAddress
    }

    /**
     * 选中配送方式
     */
    fun choiceDeliveryMode(mode: Int, img1: ImageView, text1: TextView, img2: ImageView, text2: TextView) {

        // Callers pass the self-take icon and title as the first pair and the address-delivery
        // pair second. Mode 1 highlights the first pair, and any other value highlights the
        // second.
        if (mode == 1) {
            img1.setImageDrawable(resources.getDrawable(R.mipmap.order_chose))//第一种选中效果
            text1.textColor = resources.getColor(R.color.c_ff0f23)
            img2.setImageDrawable(resources.getDrawable(R.mipmap.order_nchose))//第二种取消效果
            text2.textColor = resources.getColor(R.color.c_222222)

            // The stored mode drives the checks in the go_to_pay branch of onClick.
            selecteDeleveMode = 1

        } else {
            img1.setImageDrawable(resources.getDrawable(R.mipmap.order_nchose))//第一种取消效果
            text1.textColor = resources.getColor(R.color.c_222222)
            img2.setImageDrawable(resources.getDrawable(R.mipmap.order_chose))
            text2.textColor = resources.getColor(R.color.c_ff0f23)
            // Any mode other than 1 is stored as 2.
            selecteDeleveMode = 2

        }
    }

    /**
     * isDelayDelivery:1 暂不发货
     */
    fun delayDeliyForNormal() {
        // Only isDelayDelivery 1 shows delay controls. The block then sets text colors by
        // deliveryType, 2 meaning grey. Listeners are attached on every call.
        when (customerOrderBean?.isDelayDelivery) {
            1 -> {
                // Status 1 shows the switch, checked when deliveryType is 2, and hides the send
                // button.
                if (customerOrderBean?.status == 1) {// 暂不发货，待处理
                    headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
                    headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).visibility = View.VISIBLE
                    //不操作 （显示顶部是普通商品的暂不发货按钮，不显示底部“我要发货”按钮）
                    headerView.findViewById<RadiuTextView>(R.id.delive_need_send).visibility = View.GONE

                    // Checked means the order currently has deliveryType 2.
                    headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button)
                        .isChecked = customerOrderBean?.deliveryType == 2

                } else {// 不是选自提 且不是待发货  才能操作显示底部“我要发货”按钮
                    // After payment, orders with deliveryType other than 1 hide the switch. The
                    // send button then appears only if some child order is not a status-2 order
                    // with a return reason.
                    if (customerOrderBean?.deliveryType != 1) {
                        headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
                        headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).visibility = View.GONE
                        headerView.findViewById<RadiuTextView>(R.id.delive_need_send).visibility = View.GONE

                        // For example, with two children where the first has status 2 and a reason
                        // and the second has status 3, the first is skipped and the second shows
                        // the button. childOrders must be non-null.
                        for (order in customerOrderBean?.childOrders!!) {//2已退货
                            // A returned child must have both status 2 and a non-empty reason to
                            // be skipped.
                            if (order!!.status == 2 && order.returnReason != null && !order.returnReason!!.isEmpty()) {
                                continue
                            }
                            headerView.findViewById<RadiuTextView>(R.id.delive_need_send).visibility = View.VISIBLE
                            break
                        }
                    } else {//选了自提 层级过滤
                        headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
                    }
                }

                // Grey text for deliveryType 2 covers both headers, so this also touches the lift
                // header's views.
                if (customerOrderBean?.deliveryType == 2) {
                    headerView.findViewById<TextView>(R.id.orderdetail_text_name).setTextColor(UIUtils.getColor(R.color.c_999999))
                    headerView.findViewById<TextView>(R.id.orderdetail_text_number).setTextColor(UIUtils.getColor(R.color.c_999999))
                    headerView.findViewById<TextView>(R.id.orderdetail_text_adress).setTextColor(UIUtils.getColor(R.color.c_999999))
                    tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_999999))
                    headerViewLift.findViewById<TextView>(R.id.tv_lift_description)
                        .setTextColor(UIUtils.getColor(R.color.c_999999))
                    tvCityInfo.setTextColor(UIUtils.getColor(R.color.c_999999))

                } else {
                    headerView.findViewById<TextView>(R.id.orderdetail_text_name).setTextColor(UIUtils.getColor(R.color.c_111111))
                    headerView.findViewById<TextView>(R.id.orderdetail_text_number).setTextColor(UIUtils.getColor(R.color.c_111111))
                    headerView.findViewById<TextView>(R.id.orderdetail_text_adress).setTextColor(UIUtils.getColor(R.color.c_111111))
                    tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_111111))
                    headerViewLift.findViewById<TextView>(R.id.tv_lift_description)
                        .setTextColor(UIUtils.getColor(R.color.c_ff0f23))
                    tvCityInfo.setTextColor(UIUtils.getColor(R.color.c_111111))
                }
            }
            else -> {
                // Without delay delivery, the delay layout is hidden and nothing else is changed.
                headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
            }
        }
        // The click does not flip the switch itself. It sends the opposite of the current state,
        // and changeOrderDeliveryTypeSuccess flips it afterwards.
        headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading()

                // Checked (deliveryType 2) sends 1, and unchecked sends 2, so each click asks for
                // the other type.
                var isChecked = headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked
                if (isChecked)
                    presenter.upOrderDelayType(orderId, 1)
                else
                    presenter.upOrderDelayType(orderId, 2)
            }

        })
        // The send button asks the presenter to release the order for shipping, after showing
        // loading.
        headerView.findViewById<RadiuTextView>(R.id.delive_need_send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading()
                presenter.needToSend(orderId)
            }

        })
    }


    /**
     * The lift-header version of delayDeliyForNormal. Status 1 shows the switch, deliveryType 1
     * hides the block, and otherwise the send button shows when some child is not returned with a
     * reason.
     */
    fun delayDeliyForZt() {

        // The null check is implied by the == 1 comparison that follows it.
        if (customerOrderBean?.isDelayDelivery != null && customerOrderBean?.isDelayDelivery == 1) {
            // Status 1 shows the block and the switch, hides the send button, and checks the
            // switch when deliveryType is 2.
            if (customerOrderBean?.status == 1) {
                headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                    View.VISIBLE
                headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).visibility =
                    View.VISIBLE
                headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt).visibility =
                    View.GONE

                // Checked means deliveryType is 2, the same meaning as the regular switch.
                headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked =
                    customerOrderBean?.deliveryType == 2
            } else {
                // For paid orders with deliveryType 1, the lift delay block is hidden.
                if (customerOrderBean?.deliveryType == 1) {
                    headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                        View.GONE
                } else {
                    // Otherwise the block is shown without the switch. Only the send button can
                    // appear, depending on the loop below.
                    headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                        View.VISIBLE
                    headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).visibility =
                        View.GONE
                    headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt).visibility =
                        View.GONE
                    // Show the "need to send" button unless every child order is returned with a reason
                    for (item11 in customerOrderBean?.childOrders!!) {
                        if ((item11.status == 2 && !item11.returnReason.isNullOrEmpty()).not()) {
                            headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt).visibility =
                                View.VISIBLE
                            break
                        }
                    }
                }
            }

            // Colors both headers, grey for deliveryType 2 and dark otherwise. The lift
            // description turns red when not grey.
            if (customerOrderBean?.deliveryType == 2) {
                headerView.findViewById<TextView>(R.id.orderdetail_text_name).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_number).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_adress).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                tvLiftPhoneNumber.setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
                tvCityInfo.setTextColor(
                    UIUtils.getColor(
                        R.color.c_999999
                    )
                )
            } else {
                headerView.findViewById<TextView>(R.id.orderdetail_text_name).setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_number).setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                headerView.findViewById<TextView>(R.id.orderdetail_text_adress).setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                tvLiftPhoneNumber.setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
                headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                    UIUtils.getColor(
                        R.color.c_ff0f23
                    )
                )
                tvCityInfo.setTextColor(
                    UIUtils.getColor(
                        R.color.c_111111
                    )
                )
            }
        } else {
            // Without delay delivery, only the lift delay block is hidden, and the colors are left
            // unchanged.
            headerViewLift.findViewById<LinearLayout>(R.id.layout_zt_send_notnow).visibility =
                View.GONE
        }

        // Unlike the regular switch, this one flips itself first, then updates the local state and
        // sends the request.
        headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The switch toggles locally before the request is sent, so the screen changes
                    // even if the server call fails.
                    headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked =
                        !headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked


                    // The new checked state becomes isDelayDeliver and is written into
                    // customerOrderBean.deliveryType.
                    isDelayDeliver =
                        headerViewLift.findViewById<SwitchImageButton>(R.id.order_switch_send_button_zt).isChecked
                    if (isDelayDeliver) {
                        customerOrderBean?.deliveryType = 2
                    } else {
                        customerOrderBean?.deliveryType = 1
                    }
                    // The regular switch is set to the inverse. If changeOrderDeliveryTypeSuccess
                    // runs afterwards, its flip brings it back in line with this switch.
                    headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked = !isDelayDeliver
                    showLoading()
                    // Sends 2 when delay is now on and 1 when it is off, the same mapping the
                    // regular switch sends.
                    presenter.upOrderDelayType(orderId, if (isDelayDeliver) 2 else 1)
                    // The text colors are updated right away, without waiting for the request.
                    if (isDelayDeliver) {
                        headerView.findViewById<TextView>(R.id.orderdetail_text_name)
                            .setTextColor(UIUtils.getColor(R.color.color_999999))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_number)
                            .setTextColor(UIUtils.getColor(R.color.color_999999))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_adress)
                            .setTextColor(UIUtils.getColor(R.color.color_999999))
                        tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_999999))
                        headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                            UIUtils.getColor(
                                R.color.c_999999
                            )
                        )
                        tvCityInfo.setTextColor(
                            UIUtils.getColor(
                                R.color.c_999999
                            )
                        )
                    } else {
                        headerView.findViewById<TextView>(R.id.orderdetail_text_name)
                            .setTextColor(UIUtils.getColor(R.color.color_111111))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_number)
                            .setTextColor(UIUtils.getColor(R.color.color_111111))
                        headerView.findViewById<TextView>(R.id.orderdetail_text_adress)
                            .setTextColor(UIUtils.getColor(R.color.color_111111))
                        tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_111111))
                        headerViewLift.findViewById<TextView>(R.id.tv_lift_description).setTextColor(
                            UIUtils.getColor(
                                R.color.c_ff0f23
                            )
                        )
                        tvCityInfo.setTextColor(
                            UIUtils.getColor(
                                R.color.c_111111
                            )
                        )
                    }
                }

            })


        // The send button in the lift header does the same as delive_need_send in the regular
        // header.
        headerViewLift.findViewById<RadiuTextView>(R.id.delive_need_send_zt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showLoading()
                    presenter.needToSend(orderId)
                }
            })
    }

    /**
     * Writes the scope name, the current discount label and a progress tip with an icon for one
     * group-buy promotion.
     */
    fun makeGroupbookingZhekouInfo(
        mContext: Context,
        group: GroupbookingBean,
        bgImg: ImageView,
        nameText: TextView,
        zhekouText: TextView,
        tipText: TextView
    ) {
        //绘制拼团信息
        if (group.promotionScopeType == 3) {
            // Scope 3 uses the mall name, 2 the store name and 4 the brand name. Scope 6 falls
            // back from brand to mall to koc nickname. Any other scope leaves the text unchanged.
            nameText.setText(group.mall.name)
        } else if (group.promotionScopeType == 2) {
            nameText.setText(group.store.name)
        } else if (group.promotionScopeType == 4) {
            nameText.setText(group.brand.name)
        } else if (group.promotionScopeType == 6) {
            // For scope 6, a brand without a name falls through to the mall, and then to the koc
            // nickname.
            if (group.brand != null && group.brand.name != null) {
                nameText.setText(group.brand.name)
            } else if (group.mall != null && group.mall.name != null) {
                nameText.setText(group.mall.name)
            } else {
                nameText.setText(group.koc.nickName)
            }
        }

        // Level 0 shows label1 and what is still missing. Levels 1 and 2 show their labels as
        // reached. Any other level shows label3.
        if (group.completeLevelNum == 0) {
            zhekouText.setText(group.label1)
            // Types 1 and 2 show the missing amount with two decimals. Types 3 and 4 show the
            // missing count, so a successProductNumDiff1 of 2 gives "还差2件". Type 12 shows the
            // bundle text.
            if (group.promotionType == 1 || group.promotionType == 2) {
                tipText.setText("还差${UIUtils.bigDecimalToDoublePrice(group.successProductAmountDiff1, 2, "0")}元")
            } else if (group.promotionType == 3 || group.promotionType == 4) {
                tipText.setText("还差${group.successProductNumDiff1}件")
            } else if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            }

            // At level 0, type 12 still gets the success tag, and every other type gets the
            // waiting tag.
            if (group.promotionType == 12) {
                tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.tag_pin_success,
                    0,
                    0,
                    0
                )
            } else {
                tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.tag_pin_wating,
                    0,
                    0,
                    0
                )
            }
        } else if (group.completeLevelNum == 1) {
            // From level 1 up, the tip reads as reached, except that type 12 keeps the bundle
            // text.
            zhekouText.setText(group.label1)
            if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            } else {
                tipText.setText("已拼成")
            }
            tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        } else if (group.completeLevelNum == 2) {
            zhekouText.setText(group.label2)
            if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            } else {
                tipText.setText("已拼成")
            }
            tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        } else {
            // Negative levels and levels above 2 also land here and use label3.
            zhekouText.setText(group.label3)

            if (group.promotionType == 12) {
                tipText.setText("正在拼套装")
            } else {
                tipText.setText("已拼成")
            }
            tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tag_pin_success,
                0,
                0,
                0
            )
        }
    }
    
    //拼购多人
    fun makeBuyNumbers(
        mContext: Context,
        group: GroupbookingBean,
        numberText: TextView,
        buyerImg_1: ImageView,
        buyerImg_2: ImageView,
        buyerImg_3: ImageView
    ) {
        // All three avatars start hidden and are shown one by one below, so avatars from an
        // earlier order do not linger.
        buyerImg_1.visibility = View.GONE
        buyerImg_2.visibility = View.GONE
        buyerImg_3.visibility = View.GONE

        // 根据参团用户数动态设置头像控件的位置
        val headLayoutParams_1 = buyerImg_1.layoutParams as LinearLayout.LayoutParams
        val headLayoutParams_2 = buyerImg_2.layoutParams as LinearLayout.LayoutParams
        // With 0 or 1 users the first avatar gets dp_0 and the second dp_7_fu. With 2 users these
        // swap. With 3 or more both get dp_7_fu.
        if (group.groupBuyUsers == null || group.groupBuyUsers.size == 0 || group.groupBuyUsers.size == 1) {
            headLayoutParams_1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            headLayoutParams_2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else if (group.groupBuyUsers.size == 2) {
            headLayoutParams_1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            headLayoutParams_2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
        } else if (group.groupBuyUsers.size >= 3) {
            headLayoutParams_1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
            headLayoutParams_2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        } else {
            headLayoutParams_1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_0)
            headLayoutParams_2.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_7_fu)
        }
        // The params are assigned back so the changed margins take effect.
        buyerImg_1.layoutParams = headLayoutParams_1
        buyerImg_2.layoutParams = headLayoutParams_2

        // Shows one avatar per user for at most the first three users. The count text uses the
        // full number.
        if (group.groupBuyUsers != null && group.groupBuyUsers.size > 0) {
            for ((index, user) in group.groupBuyUsers.withIndex()) {
                // The bound stops at three users. With five users, indexes 3 and 4 are skipped.
                if (index < Math.min(3, group.groupBuyUsers.size)) {
                    if (index == 0) {
                        buyerImg_1.visibility = View.VISIBLE
                        GlideUtils.loadImageView(mContext, user.avatar ?: "", buyerImg_1)
                    }
                    if (index == 1) {
                        buyerImg_2.visibility = View.VISIBLE
                        GlideUtils.loadImageView(mContext, user.avatar ?: "", buyerImg_2)
                    }
                    if (index == 2) {
                        buyerImg_3.visibility = View.VISIBLE
                        GlideUtils.loadImageView(mContext, user.avatar ?: "", buyerImg_3)
                    }
                }
            }
            // Status 3 reads as finished, so 5 users give "5人已拼". Any other status reads as
            // ongoing, giving "5人正在拼".
            if (group.status == 3) {
                numberText.text = group.groupBuyUsers.size.toString() + "人已拼"
            } else {
                numberText.text = group.groupBuyUsers.size.toString() + "人正在拼"
            }
        } else {
            // With no users, the koc's own icon fills the first slot and the invitation text
            // replaces the count.
            buyerImg_1.visibility = View.VISIBLE
            GlideUtils.loadImageView(
                mContext, group.koc.icon ?: "", buyerImg_1
            )
            numberText.text = "等你来拼"
        }
    }
    
    /**
     * Sends the order card of the first child order plus the given text to the first item's koc.
     * It follows the same guards as exp_deliver.
     */
    fun needSendRequest(str: String) {
        // Requires customerOrderBean to be set. A null childOrders list makes childOrderBean null,
        // and nothing is sent.
        var childOrderBean = customerOrderBean!!.childOrders?.get(0)
        // The elvis binds tighter than the comparison, so a null item list counts as size 0.
        if (childOrderBean?.orderItemsBean?.size ?: 0 > 0) {
            val bean: OrderItemsBean = childOrderBean!!.orderItemsBean!![0]
            if (bean.koc.nickName != null) {
                // Chatting with your own account shows a toast instead of a session.
                if (NimUIKit.getAccount() != bean.koc.uuid) {
                    NimUIKit.friendName = bean.koc.nickName
                    val customMessage: IMMessage = MessageBuilder.createCustomMessage(
                        bean.koc.uuid, SessionTypeEnum.P2P, "发送订单：" + childOrderBean.orderSn,
                        chatOrderMessage(childOrderBean)
                    )
                    val textMessagee: IMMessage =
                        MessageBuilder.createTextMessage(bean.koc.uuid, SessionTypeEnum.P2P, str)
                    // The order card and the caller's text are sent in the same call.
                    NimUIKit.startP2PForRemindOrder(context, bean.koc.uuid, customMessage, textMessagee)
                } else {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                }
            }
        }
    }

    /**
     * Flips the regular switch and derives isDelayDeliver and deliveryType from its new state. It
     * then recolors both headers.
     */
    fun changeOrderDeliveryTypeSuccess() {
        // This flip is the only place the regular switch changes after its click, so it runs once
        // per successful request.
        headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked = !headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked
        // The switch state after the flip is the source of truth: checked becomes deliveryType 2,
        // unchecked becomes 1.
        isDelayDeliver = headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked
        if (isDelayDeliver) {
            customerOrderBean?.deliveryType = 2
        } else {
            customerOrderBean?.deliveryType = 1
        }
        // The grey and dark colors match those used by the delay methods. The lift description is
        // red when not delayed.
        if (isDelayDeliver) {
            headerView.findViewById<TextView>(R.id.orderdetail_text_name)
                .setTextColor(UIUtils.getColor(R.color.color_999999))
            headerView.findViewById<TextView>(R.id.orderdetail_text_number)
                .setTextColor(UIUtils.getColor(R.color.color_999999))
            headerView.findViewById<TextView>(R.id.orderdetail_text_adress)
                .setTextColor(UIUtils.getColor(R.color.color_999999))
            tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_999999))
            headerViewLift.findViewById<TextView>(R.id.tv_lift_description)
                .setTextColor(UIUtils.getColor(R.color.c_999999))
            tvCityInfo.setTextColor(UIUtils.getColor(R.color.c_999999))
        } else {
            headerView.findViewById<TextView>(R.id.orderdetail_text_name)
                .setTextColor(UIUtils.getColor(R.color.color_111111))
            headerView.findViewById<TextView>(R.id.orderdetail_text_number)
                .setTextColor(UIUtils.getColor(R.color.color_111111))
            headerView.findViewById<TextView>(R.id.orderdetail_text_adress)
                .setTextColor(UIUtils.getColor(R.color.color_111111))
            tvLiftPhoneNumber.setTextColor(UIUtils.getColor(R.color.c_111111))
            headerViewLift.findViewById<TextView>(R.id.tv_lift_description)
                .setTextColor(UIUtils.getColor(R.color.c_ff0f23))
            tvCityInfo.setTextColor(UIUtils.getColor(R.color.c_111111))
        }
    }
    
    /**
     * Only shows the message. The switch keeps its state, so no rollback happens here.
     */
    fun changeOrderDeliveryTypeFalid(message: String) {
        showErrorMsg(message)
    }


    /**
     * The full-screen loading state plus an order request. It is also the retry path for the empty
     * and error screens.
     */
    override fun lazyLoad() {
        showBaseLoading()
        presenter.getOrderDetails(orderId, type)
    }

    /**
     * The empty-screen retry repeats the initial load.
     */
    override fun emptyRefresh() {
        lazyLoad()
    }

    /**
     * The error-screen retry uses the same path as the initial load.
     */
    override fun errorRefresh() {
        lazyLoad()
    }

    /**
     * A single listener for the footer, header and bottom-bar views registered with this fragment.
     * v must not be null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Opens the share screen with a title built from the local user's nickname, the chain
            // address (empty when null) and status 4.
            R.id.mll_code -> {
                CC.obtainBuilder("GoodsComponent")
                    .setActionName("shareActivity")
                    .setContext(context)
                    .addParam("title",
                        "快来围观 ${LocalUseBean.getLocalUseBean()?.userVo?.nickName} 的区块链数据订单")
                    .addParam("chain", customerOrderBean?.chainAddress ?: "")
                    .addParam("status", 4)
                    .build()
                    .call()
            }
            // Copies the text shown in tv_order_code, which showDataList set to orderSn.
            R.id.rll_order_code -> {
                val clip = ClipData.newPlainText("simple_text",
                    requireView().findViewById<TextView>(R.id.tv_order_code)
                        .text.toString())
                mManager!!.setPrimaryClip(clip)
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))
            }
            // Before paying, the chosen delivery mode must be complete. Mode 1 needs a pickup
            // person and a leader, mode 2 needs a receiver name, and mode 0 skips both checks.
            R.id.go_to_pay -> {// 去支付
                // Mode 1 stops with an error if either the pickup name or the leader name text is
                // empty.
                if (selecteDeleveMode == 1) {
                    if (headerView.findViewById<TextView>(R.id.order_selftake_name).text.isNullOrEmpty()
                        || headerView.findViewById<TextView>(R.id.order_colonel_name).text.isNullOrEmpty()) {
                        showErrorMsg("请选择提货人或自提点")
                        return
                    }
                } else if (selecteDeleveMode == 2) {
                    // Mode 2 checks only the receiver name text, not the phone or the address.
                    if (headerView.findViewById<TextView>(R.id.ordersure_text_name).text.isNullOrEmpty()) {
                        showErrorMsg("请选择收货地址")
                        return
                    }
                }
                // Loading is shown before asking whether the account can be used. getAccountAmount
                // opens the payment dialog with an amount.
                showLoading()
                presenter.accountCanUse()
            }
            // Asks for confirmation, then cancels the whole order by its uid with code 2.
            // successRequest logs type 2 as a cancellation.
            R.id.tv_cancel_order -> { // 取消订单
                CommonConfirmDialog(requireContext(), "确定取消该订单?", null,
                    UIUtils.getString(R.string.canel), UIUtils.getString(R.string.gd_str_sure), true)
                    .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            // Uses customerOrderBean.uid, which may differ from orderId.
                            presenter.confirmAndCancelOrder(customerOrderBean!!.uid, 2)
                        }

                        override fun onClickCancel() {

                        }

                        override fun onClickClose() {

                        }
                    }).show()
            }
            // Group-buy orders reopen the product page of the first item of the first child. Other
            // orders go through the presenter's buy-again request.
            R.id.tv_again_buy -> {// 团再次购买
                // The group-buy path makes no request and logs no event.
                if (customerOrderBean!!.promotionGroupBuy != null) {
                    JumpUtils.openGoodsDetailsAct(context,
                        customerOrderBean!!.childOrders!![0]!!
                            .orderItemsBean!![0].kocSpuId)
                } else {
                    // Logs buy_again_click with the order uid before the request.
                    showLoading()
                    StatisticsUtils.onEvent(mContext, "buy_again_click",
                        hashMapOf("order_id" to customerOrderBean?.uid.toString()))
                    presenter.againBuy(customerOrderBean!!.uid)
                }
            }
            R.id.orderdetail_rel_adress -> {
            }
            // Both address rows open the same flow, which is blocked when deliveryType is 2.
            R.id.layout_receive_addr, R.id.ordersure_rel_adress -> { // 切换或选择收货地址
                actionChangeReceiveAddress()
            }
            // Lets the user pick another pickup person.
            R.id.colonel_user_info -> {//自提点用户修改
                actionChangeSelftakeUser()
            }
            // Requests location permission and then opens the leader picker.
            R.id.colonel_addr -> {// 切换或选择自提点
                actionChangeColonel()
            }
            // The order-level phone edit uses the first child order. Its callback updates only the
            // lift header text, not listData.
            R.id.tv_lift_phone-> { // 修改预留手机号
                InputNumberDialog(requireContext(),
                    customerOrderBean!!.childOrders?.get(0)!!.selfTakePhone,
                    customerOrderBean!!.childOrders!![0]!!.uid)
                    .setInputPhoneNumberOnclick(object :InputNumberDialog.InputPhoneNumberOnclick{
                        override fun phoneNumberClick(phoneNumber: String) {
                           // Only the shown text changes. customerOrderBean keeps the old
                           // selfTakePhone.
                           tvLiftPhoneNumber.text = phoneNumber
                            ToastUtils.showToast(context,true, "修改预留手机号成功!")
                        }
                    }).show()
            }
        }
    }

    /**
     * Shows a picked address in the pre-payment header and sends it to the server.
     */
    @SuppressLint("SetTextI18n")
    fun upDateAddressInfo(address: UserReceiveAddressBean?) {
        // A null address does nothing, so a cancelled pick leaves the header unchanged.
        address?.let {
            headerView.findViewById<View>(R.id.order_receive_tip).visibility = View.GONE
            headerView.findViewById<TextView>(R.id.ordersure_text_name).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.order_text_number).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.order_text_adress).visibility =
                View.VISIBLE


            // A copy holding only the six display fields is used for the text views, while the
            // picked bean itself is what the presenter receives.
            val user = UserReceiveAddressBean().apply {
                name = it.name
                phoneNumber = it.phoneNumber
                province = it.province
                city = it.city
                district = it.district
                detailAddress = it.detailAddress

            }
            changeReceiveInfo(user,
                headerView.findViewById<TextView>(R.id.ordersure_text_name),
                headerView.findViewById<TextView>(R.id.order_text_number),
                headerView.findViewById<TextView>(R.id.order_text_adress))
            // Loading is shown before the update. updateReceiveAddress can then copy the result
            // into the stored order.
            showLoading()
            // Requires customerOrderBean, since its uid identifies the order.
            presenter.updateAddressWithoutToast(customerOrderBean!!.uid, it)
        }


    }

    /**
     * Copies a confirmed address into the stored order. Because waitingPaySetView holds the same
     * instance, its address-option click then sees the new receiver.
     */
    fun updateReceiveAddress(address: UserReceiveAddressBean?, isNeedUpdate: Boolean) {
        // Both the flag and a non-null address are needed. Otherwise the stored order is left as
        // it was.
        if (isNeedUpdate && address != null) {
            customerOrderBean!!.receiverName = address.name
            customerOrderBean!!.receiverPhone = address.phoneNumber
            customerOrderBean!!.receiverProvince = address.province
            customerOrderBean!!.receiverCity = address.city
            customerOrderBean!!.receiverDistrict = address.district
            customerOrderBean!!.receiverDetailAddress = address.detailAddress
        }
    }

    /**
     * Logs the event for the finished action, then reloads the order through pull-to-refresh.
     */
    fun successRequest(type: Int) {// type 2: order cancelled, otherwise: receipt confirmed
        if (type == 2) {
            val map = HashMap<String, String>()
            map.put("order_id", orderId.toString()) // 订单id
            StatisticsUtils.onEvent(mContext, "cancel_order", map)
        } else {
            val map = HashMap<String, String>()
            map.put("order_id", orderId.toString()) // 订单id
            StatisticsUtils.onEvent(mContext, "confirm_receipt_click", map)
        }
        // autoRefresh runs only when no refresh is in progress, so a running one is not restarted
        // and a second request is not sent.
        if (!requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).isRefreshing)
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.autoRefresh()
    }

    /**
     * Handles results from after-sales, the complaint screen and the leader picker (60000).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent returns early for every request code, so these branches run only when data
        // comes back.
        if (intent == null)
            return
        // resultCode is not checked. The request code and the intent's content decide what
        // happens.
        when (requestCode) {
            // After an after-sales request, the list scrolls to the top and the order reloads.
            Constants.APPLYAFTERSALES -> {
                //去申请售后
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                    .scrollToPosition(0)
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
                    .autoRefresh()
            }
            // The complaint screen reports through the content extra. submitOK sets isComplaint to
            // 1 and closeComplaintOK sets complaintStatus to 2 before the reload.
            Constants.ORDER_COMPLAINT -> {
                val content = intent.getStringExtra("content")
                when (content) {
                    "submitOK" -> {
                        // Updating the stored order makes a complaint click before the reload send
                        // the new values.
                        if (null != customerOrderBean) {
                            customerOrderBean!!.isComplaint = 1
                        }
                    }
                    "closeComplaintOK" -> {
                        if (null != customerOrderBean) {
                            customerOrderBean!!.complaintStatus = 2
                        }
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                    .scrollToPosition(0)
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
                    .autoRefresh()
            }
            // Returns from the picker opened by actionChangeColonel.
            60000 -> {//返回自提点
                // A missing or wrong choice_colonel extra makes this cast throw.
                val bean: UserBean = intent.getSerializableExtra("choice_colonel") as UserBean
                changeColonelInfo(bean,
                    headerView.findViewById(R.id.order_colonel_name),
                    headerView.findViewById(R.id.colonel_detail_addr))
                // Sends mode 1 with the leader's uuid and a pickup uid of 0.
                presenter.upOrderSelftake(customerOrderBean!!.uid, 0, bean.uuid, 1)
            }
        }
    }

    /**
     * For an unpaid order, asks before leaving. Any other order, or none loaded yet, finishes the
     * activity at once.
     */
    fun onBackHint() {
        // Only status 1 triggers the stay-or-leave dialog.
        if (customerOrderBean != null && customerOrderBean!!.status == 1) {
            // The dialog is created once per fragment, and the listener is set again on each back
            // press.
            if (commonConfirmDialog == null)
                commonConfirmDialog =
                    CommonConfirmDialog(requireContext(),
                        UIUtils.getString(R.string.string_order_confirm_leave_how),
                        SpannableString(UIUtils.getString(R.string.string_order_description_leave)),
                        UIUtils.getString(R.string.string_order_again_want),
                        UIUtils.getString(R.string.string_order_confirm_leave), true)
            // Confirm finishes the activity. The host activity must be a BaseActivity for the
            // cast.
            commonConfirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                override fun onClickConfirm() {
                    (requireActivity() as BaseActivity).finish()
                }

                override fun onClickCancel() {

                }

                override fun onClickClose() {

                }
            }).show()
        } else {
            (requireActivity() as BaseActivity).finish()
        }
    }


    /**
     * When the shared isEvaluate flag was set elsewhere, the list scrolls to the top and reloads
     * once.
     */
    override fun onResume() {
        super.onResume()
        //去评价，返回刷新
        val localUseBean = LocalUseBean.getLocalUseBean()
        // The flag lives in LocalUseBean, so any screen can ask this one to reload on return.
        if (localUseBean.isEvaluate) {
            val localUseBean = LocalUseBean.getLocalUseBean()
            // The flag is cleared before refreshing, so later resumes do not reload again.
            localUseBean.isEvaluate = false
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                ?.scrollToPosition(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
                ?.autoRefresh()
        }
    }

    /**
     * Opens the payment dialog for this order with the given account amount.
     */
    fun getAccountAmount(amount: java.math.BigDecimal) {
        // Passes the order number, uid, pay amount and the given amount, plus 1, to
        // PayMethodDialog. The dialog gets the fragment's handler and can be dismissed with back.
        PayMethodDialog(requireContext(), customerOrderBean!!.orderSn, customerOrderBean!!.uid,
            customerOrderBean!!.payAmount, amount, 1)
            .setmHandler(handler).apply {
                setCancelable(true)
                show()
            }
    }

}
