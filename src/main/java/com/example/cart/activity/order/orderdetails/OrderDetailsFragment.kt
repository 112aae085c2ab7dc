package com.example.cart.activity.order.orderdetails

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.example.cart.activity.order.orderdetails.adapter.OrderDetailsAdapter
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Registered below as the click listener for the cancel, pay and buy-again buttons and for adapter
 * item children.
 */
class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {

    private lateinit var orderDetailsAdapter: OrderDetailsAdapter
    private var presenter: OrderDetailsPresenter = OrderDetailsPresenter()
    private lateinit var headerView: View
    private lateinit var headerViewLift: View
    private lateinit var tvCityInfo: TextView
    private lateinit var tvLiftPhoneNumber: TextView
    private var orderName: TextView? = null
    private var orderAddress: TextView? = null
    private var orderNumber: TextView? = null
    private var topLine: View? = null
    private var timeLimitSseckiling: SettingItemLayout? = null
    private var orderCt: SettingItemLayout? = null
    private var orderTime: SettingItemLayout? = null
    private var payTime: SettingItemLayout? = null
    private var deliveryTime: SettingItemLayout? = null
    private var payWay: SettingItemLayout? = null
    private var addressSelect: RelativeLayout? = null
    private var updateAddress: ImageView? = null
    private var copyOrderCode: TextView? = null
    private var orderRllCode: LinearLayout? = null
    private var rllLiftInfo: LinearLayout? = null
    private var tvLiftAddressInfo: TextView? = null

    private var footView: View? = null
    private var goodTotal: SettingItemLayout? = null
    private var discountPromotion: SettingItemLayout? = null
    private var buyMorePreferential: SettingItemLayout? = null
    private var discountCoupon: SettingItemLayout? = null
    private var serviceMoney: View? = null
    private var serviceValue: TextView? = null
    private var serviceMoneyRemission: SettingItemLayout? = null
    private var groupBuyPreferential: SettingItemLayout? = null
    private var serviceSaleStr: TextView? = null
    private var serviceSaleValue: TextView? = null
    private var tvKxSubsidy: SettingItemLayout? = null
    private var actualayment: SettingItemLayout? = null
    private var layoutGroupbooking: View? = null

    private var commonConfirmDialog: CommonConfirmDialog? = null
    private var commonConfrimTake: CommonConfirmDialog? = null
    private var isDelayDeliver: Boolean = false
    private var selecteDeleveMode: Int = 0
    private var isShipments: Boolean = true

    /**
     * Stays -1 until a caller sets it; refresh passes whatever value it holds, along with type, to
     * the presenter unchecked.
     */
    var orderId: Long = -1

    private var customerOrderBean: CustomerOrderBean? = null
    private var rllCoe: View? = null
    private var tvCode: TextView? = null
    private lateinit var mManager: ClipboardManager

    /**
     * Handler() binds to the Looper of the thread that first reads this lazy property, not the
     * thread that builds the fragment.
     */
    private val handler by lazy { object : Handler() {} }

    override fun initLayout(): Int {
        return R.layout.fragment_details
    }

    private var listData = ArrayList<ChildOrdersBean>()
    var type = 1

    override fun initView() {
        // Attached before the refresh listener exists, so no getOrderDetails call can run on a
        // presenter without a view.
        presenter.attachView(this)
        orderDetailsAdapter = OrderDetailsAdapter(listData)
        // mManager is lateinit, so any use before initView throws.
        mManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val imageView = requireView().findViewById<ImageView>(R.id.anim_refresh)
        // Throws ClassCastException unless the anim_refresh image's drawable is an
        // AnimationDrawable.
        val frameAnimation = imageView.drawable as AnimationDrawable
        frameAnimation.start()

        requireView().findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.go_to_pay).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_again_buy).setOnClickListener(this)

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableFooterTranslationContent(false)
        // Only pull-to-refresh is enabled; the details are not paged.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadmore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh callback can fire after the fragment is detached, when requireView()
                // would throw and a null activity would fail the cast below, so it returns early.
                if (!isAdded) return
                if (NetUtil.isNetConnected(activity as Context)) {
                    presenter.getOrderDetails(orderId, type)
                } else {
                    // Without network no request runs, so the refresh is finished here or the
                    // pull-to-refresh header would keep spinning.
                    requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
                    showBaseNetError()
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, item updates apply without change animations.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = orderDetailsAdapter
        addHeaderView()
        addFootView()
        orderDetailsAdapter.onItemChildClickListener = this
    }

}
