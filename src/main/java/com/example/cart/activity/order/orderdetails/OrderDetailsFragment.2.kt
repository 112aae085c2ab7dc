package com.example.cart.activity.order.orderdetails

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.example.cart.activity.order.orderdetails.adapter.OrderDetailsAdapter
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.widgets.SettingItemLayout

/**
 * Acts as the click listener for adapter item children and for several footer views, so onClick
 * has to tell the views apart by id.
 */
class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private lateinit var orderDetailsAdapter: OrderDetailsAdapter
    /**
     * Stays null until an order is set; the complaint click then sends null for isComplaint and
     * complaintStatus.
     */
    private var customerOrderBean: CustomerOrderBean? = null

    //FootView
    private lateinit var footView: View
    private lateinit var topLine: View
    private lateinit var orderRllCode: LinearLayout
    private var rllCoe: View? = null
    private lateinit var orderCt: SettingItemLayout//投诉建议
    private lateinit var orderTime: SettingItemLayout//订单时间
    private lateinit var payTime: SettingItemLayout//支付时间
    private lateinit var payWay: SettingItemLayout//支付方式
    private lateinit var deliveryTime: SettingItemLayout//送货时间
    private lateinit var copyOrderCode: TextView
    private lateinit var goodTotal: SettingItemLayout//合计
    private lateinit var discountCoupon: SettingItemLayout//优惠券
    private lateinit var tvKxSubsidy: SettingItemLayout//聚优惠
    private lateinit var buyMorePreferential: SettingItemLayout//买赠优惠
    private lateinit var groupBuyPreferential: SettingItemLayout//拼团优惠
    private lateinit var discountPromotion: SettingItemLayout//促销
    private lateinit var actualayment: SettingItemLayout//实付款

    private lateinit var serviceMoney: View//服务商佣金金额
    private lateinit var serviceSaleValue: TextView//佣金销售基数
    private lateinit var serviceSaleStr: TextView//佣金销售基数
    private lateinit var serviceValue: TextView//佣金费率
    private lateinit var serviceMoneyRemission: SettingItemLayout//佣金金额

    private lateinit var timeLimitSseckiling: SettingItemLayout//限时抢购
    private lateinit var tvCode: TextView//提货码

    /**
     * Must run after the fragment view exists (view!! throws otherwise) and after
     * orderDetailsAdapter is assigned, which addFooterView needs.
     */
    fun addFootView() {
        // Passing the RecyclerView as parent with attachToRoot false gives the footer that
        // parent's layout params; the adapter attaches it, not the inflater.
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
        rllCoe = footView.findViewById(R.id.mll_code)
        // findViewById returns null if mll_code is absent from the layout, so this throws at once.
        rllCoe!!.setOnClickListener(this)
        footView.findViewById<ImageView>(R.id.iv_order_copy).setOnClickListener(this)
        // Same view as orderRllCode; registering the fragment here routes its taps to onClick.
        footView.findViewById<LinearLayout>(R.id.rll_order_code).setOnClickListener(this)
        //------样式
        orderTime.setSubTitletColor(R.color.c_111111)
        payTime.setSubTitletColor(R.color.c_111111)
        payWay.setSubTitletColor(R.color.c_111111)
        deliveryTime.setSubTitletColor(R.color.c_111111)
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
        // Added only after every footer field is bound and styled.
        orderDetailsAdapter.addFooterView(footView)
        //---投诉
        orderCt.setTitleRightDrawable(
            null,
            null,
            mContext.resources.getDrawable(R.drawable.icon_right)
        )
        // The bean is read when tapped, not when the footer is built, so the complaint screen gets
        // the order loaded at that moment.
        orderCt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Resolved by component and action name at runtime; a wrong name is only detected
                // when the call runs.
                CC.obtainBuilder("OrdersComponent")
                    .setContext(requireActivity() as Context?)
                    .setActionName("OrderComplaintsActivity")
                    .addParam("orderId", orderId)
                    .addParam("isComplaint", customerOrderBean?.isComplaint())
                    .addParam("complaintStatus", customerOrderBean?.getComplaintStatus())
                    .addParam("isKoc", 0)
                    .build().call()
            }
        })
        val noticeGroup = footView.findViewById<WebView>(R.id.notice_group);
        noticeGroup.settings.setSupportZoom(true);
        noticeGroup.settings.builtInZoomControls = true;
        // With wide viewport and overview mode off, the page is laid out at the WebView width,
        // while zoom stays available.
        noticeGroup.settings.setUseWideViewPort(false);
        noticeGroup.settings.loadWithOverviewMode = false;
        // Loaded once, each time the footer is created.
        noticeGroup.loadUrl("http://www.shop.example/html/buyerGroup.html");
    }

}
