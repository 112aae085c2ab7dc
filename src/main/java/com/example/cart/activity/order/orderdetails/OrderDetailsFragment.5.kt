package com.example.cart.activity.order.orderdetails

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.order.OrderDetailsActivity
import com.example.cart.activity.order.orderdetails.adapter.OrderDetailsAdapter
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Renders one CustomerOrderBean into the adapter's header and footer views and the bottom action
 * bar; it is registered as the click listener for the lift phone number and the address row.
 */
class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Last order passed to showDataList; null until the first call.
     */
    internal var customerOrderBean: CustomerOrderBean? = null
    private var listData = ArrayList<ChildOrdersBean>()
    private lateinit var orderDetailsAdapter: OrderDetailsAdapter
    private var isShipments = true
    private lateinit var headerView: View
    private lateinit var headerViewLift: View
    private lateinit var footView: View
    private lateinit var layoutGroupbooking: View
    /*头部*/
    private var updateAddress: ImageView? = null
    private lateinit var orderName: TextView
    private lateinit var orderNumber: TextView
    private lateinit var orderAddress: TextView
    /*尾部*/
    private lateinit var goodTotal: SettingItemLayout
    private lateinit var discountCoupon: SettingItemLayout
    private lateinit var actualayment: SettingItemLayout
    private lateinit var orderCt: SettingItemLayout
    private lateinit var orderTime: SettingItemLayout
    private lateinit var payWay: SettingItemLayout
    private lateinit var payTime: SettingItemLayout
    private lateinit var deliveryTime: SettingItemLayout
    private lateinit var copyOrderCode: TextView
    /**
     * Nullable because the chain code row may be absent; when null the chain address block is
     * skipped.
     */
    private var rllCoe: View? = null
    private lateinit var tvCode: TextView
    private lateinit var timeLimitSseckiling: SettingItemLayout

    private lateinit var discountPromotion: SettingItemLayout
    private lateinit var buyMorePreferential: SettingItemLayout

    /*拼单优惠*/
    private lateinit var groupBuyPreferential: SettingItemLayout


    /*看信补贴*/
    private lateinit var tvKxSubsidy: SettingItemLayout


    /*服务费*/
    private lateinit var serviceMoney: View
    private lateinit var serviceValue: TextView
    private lateinit var serviceSaleStr: TextView
    private lateinit var serviceSaleValue: TextView

    /*服务费折扣*/
    private lateinit var serviceMoneyRemission: SettingItemLayout

    /* top line */
    private lateinit var topLine: View
    private lateinit var tvLiftAddressInfo: TextView
    private lateinit var tvLiftPhoneNumber: TextView
    private lateinit var tvCityInfo: TextView

    private lateinit var addressSelect:RelativeLayout


    /**
     * Preconditions: the lateinit views must already be bound, and t.childOrders must be non-null
     * and non-empty, or the !! and [0] throw. It can be called repeatedly; headers are replaced
     * rather than stacked, and the list is reloaded each time.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun showDataList(t: CustomerOrderBean,
                     isShipments:Boolean,
                     isShowOrderNumber: Boolean,
                     isAllOrderLift:Boolean) {


        this.isShipments=isShipments
        customerOrderBean = t

        // Runs before the isAdded check, so the complaint label updates even when the fragment is
        // detached. The subtitle is only touched when isComplaint is 1: complaintStatus 2 gives
        // "closed", any other value gives "filed".
        customerOrderBean?.run {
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
        // Everything below calls requireView(), which throws when there is no view, so a detached
        // fragment stops here.
        if(!isAdded){
            return
        }
        val mRefresh= requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
        if(mRefresh!=null &&mRefresh.isRefreshing){
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
        }
        // Throws on a null or empty childOrders list; only the first child decides whether the
        // self-pickup header is used.
        val bean = t.childOrders!![0]
        // The self-pickup header needs exactly one child order with isShowTitleLift set and
        // hasSelfTake == 1; every other case goes to the normal or no-header branch.
        if( t.childOrders!!.size==1 && bean!!.isShowTitleLift &&( bean.hasSelfTake == 1)){
            headerView.visibility=View.GONE
            headerViewLift.visibility=View.VISIBLE
            tvLiftPhoneNumber.text= bean.selfTakePhone?:""
            tvCityInfo.text = "${bean.mallBean?.name?:""}${bean.storeBean?.name?:""}${UIUtils.getString(R.string.shoppe)}"
            tvLiftAddressInfo.text = "${bean.mallBean?.address?:""}${bean.storeBean?.address?:""}"
            // Statuses 1, 3, 4 and 5 show the edit icon. Any other status clears it, but the
            // listener below is still attached, so the number stays clickable without the icon.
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
            tvLiftPhoneNumber.setOnClickListener(this)
            // Removing first keeps at most one header in the adapter across repeated calls.
            orderDetailsAdapter.removeAllHeaderView()
            orderDetailsAdapter.addHeaderView(headerViewLift)
            delayDeliyForZt()
        }else{
            // All-self-pickup orders show no header at all.
            if(isAllOrderLift){
                headerView.visibility=View.GONE
                headerViewLift.visibility=View.GONE
                orderDetailsAdapter.removeAllHeaderView()
            }else{
                headerView.visibility=View.VISIBLE
                headerViewLift.visibility=View.GONE
                // Status 1 (awaiting payment) hides the pickup status, receive address and leader
                // blocks and shows the payment view instead.
                if (t.status == 1) {
                    headerView.findViewById<View>(R.id.order_selftake_status).visibility = View.GONE
                    headerView.findViewById<View>(R.id.veiw_for_waitingpay).visibility = View.VISIBLE
                    headerView.findViewById<View>(R.id.layout_receive_addr).visibility = View.GONE
                    headerView.findViewById<View>(R.id.colonel_addr_info).visibility = View.GONE
                    waitingPaySetView(customerOrderBean!!)
                } else {
                    headerView.findViewById<View>(R.id.veiw_for_waitingpay).visibility = View.GONE
                    // deliveryMode 1: groupBuyLeaderDeliveryStatus 5 shows "arrived at pickup
                    // point", 10 shows "pickup complete", any other value hides the status row.
                    if(t.deliveryMode == 1){//团长配送自提点去掉收货地址，显示自提信息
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
                        // Leader and pickup texts are written only when both objects are present;
                        // otherwise the previous texts stay.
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
                orderDetailsAdapter.removeAllHeaderView()
                orderDetailsAdapter.addHeaderView(headerView)
                delayDeliyForNormal()
            }

        }



        StatisticsUtils.onEvent(mContext, "Order_details_view", hashMapOf("source_page" to StatisticsUtils.getCurrentMaybeLastPageClassName(false).toString(), "order_id" to t.uid.toString(), "order_state" to t.status.toString()))
        if (t.status == 1) {
            // The payment deadline is createdTime + 30 min (1,800,000 ms), compared against
            // serverTime + 7 s. Example: createdTime 0, serverTime 1,790,000 gives 1,797,000 <
            // 1,800,000, so the countdown is set. With serverTime 1,795,000 the title is not set
            // at all. serverTime must be non-null for status 1, and the host activity must be
            // OrderDetailsActivity or the cast throws.
            if (t.serverTime!! + 7000 < t.createdTime + 1000 * 60 * 30) {
                (requireActivity() as OrderDetailsActivity).setTitleAndTime(t.createdTime + 1000 * 60 * 30, t.serverTime!! + 7000)
            }
        } else {
            (requireActivity() as OrderDetailsActivity).setTitleAndTime("订单详情")
        }
        // The address row gets its click listener only when isShipments is false; nothing here
        // removes it on a later call with true.
        if (!isShipments) {
            updateAddress!!.visibility = View.VISIBLE
            this.addressSelect.setOnClickListener(this)
        } else {
            updateAddress!!.visibility = View.GONE
        }
        when (t.status) {
            1 -> {   //待付款
                requireView().findViewById<TextView>(R.id.go_to_pay).text = UIUtils.getString(R.string.go_to_way)
                requireView().findViewById<TextView>(R.id.tv_cancel_order).text = UIUtils.getString(R.string.tv_cancel_order)
                requireView().findViewById<TextView>(R.id.tv_again_buy).visibility = View.GONE
                deliveryTime.visibility = View.GONE
                payWay.visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.go_to_pay).visibility = View.GONE
                deliveryTime.visibility = View.GONE
                payWay.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_cancel_order).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_again_buy).visibility = View.VISIBLE
            }
            3, 4 -> {
                requireView().findViewById<TextView>(R.id.go_to_pay).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_cancel_order).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_again_buy).visibility = View.VISIBLE
                deliveryTime.visibility = View.GONE
                var way: String? = null
                // payType 2–6 show the payment row; 5 and 6 add the balance portion to 2 decimals.
                // Any other type hides the row, though its subtitle is still set.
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
                payWay.setSubTitle("${way}")
            }
            else -> {
                requireView().findViewById<TextView>(R.id.go_to_pay).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_cancel_order).visibility = View.GONE
                if (t.deliveryTime == null || t.deliveryTime == 0L) {
                    deliveryTime.visibility = View.GONE
                } else {
                    deliveryTime.visibility = View.VISIBLE
                    deliveryTime.setSubTitle(TimeUtils.formatDate(t.deliveryTime ?: 0L, "yyyy-MM-dd HH:mm:ss"))
                }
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
        orderName.text = t.receiverName ?: ""
        // promotionType 12 is the set group order: it gets its own intro text and the H5
        // instructions page with type=1.
        if(t.promotionGroupBuy!=null){
            footView.findViewById<View>(R.id.order_layout_group_intro).visibility = View.VISIBLE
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

        // The group-buy views live inside headerView and are filled even when the self-pickup
        // header is the one attached.
        if( t.promotionGroupBuy!=null){//拼商场订单
            layoutGroupbooking.visibility=View.VISIBLE
            val icon = headerView.findViewById<ImageView>(R.id.koc_head_img)
            GlideUtils.loadImageView(context, t.promotionGroupBuy!!.koc.icon, icon)
            headerView.findViewById<TextView>(R.id.group_koc_name).text=t.promotionGroupBuy!!.koc.nickName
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
            makeGroupbookingZhekouInfo(mContext,t.promotionGroupBuy!!,bgLeavel,bgName,bgDiscount,bgTip)
            val bgNumber=headerView.findViewById<TextView>(R.id.tv_buyer_number)
            val buyerImg1=headerView.findViewById<ImageView>(R.id.buyer_img_1)
            val buyerImg2=headerView.findViewById<ImageView>(R.id.buyer_img_2)
            val buyerImg3=headerView.findViewById<ImageView>(R.id.buyer_img_3)
            makeBuyNumbers(mContext,t.promotionGroupBuy!!,bgNumber,buyerImg1,buyerImg2,buyerImg3)
            headerView.findViewById<View>(R.id.explain_group).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    JumpUtils.openWebAct(mContext, "拼单玩法", Constants.H5_URL + "#/raiders", false)
                }
            })

        }else{
            layoutGroupbooking.visibility=View.GONE
        }
        // If noSeePhone throws IndexOutOfBoundsException, the previous text stays. A null phone
        // gives null text, which shows as empty.
        try {
            orderNumber.text = t.receiverPhone?.let { StringUtils.noSeePhone(it) }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        orderAddress.text = "${t.receiverProvince}${t.receiverCity}${t.receiverDistrict}${t.receiverDetailAddress}"
        // Each amount row is hidden when its default-formatted value is exactly "0". topLine is
        // only ever made visible here, never hidden, so it stays shown once any row has appeared.
        if (UIUtils.bigDecimalToDoublePrice(t.totalAmount) == "0") {
            goodTotal.visibility = View.GONE
        } else {
            goodTotal.visibility = View.VISIBLE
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
        // A group-buy order always shows the group saving row, even when the saving is zero, and
        // hides the buy-more row in its place.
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
        if (UIUtils.bigDecimalToDoublePrice(t.payAmount) == "0") {
            actualayment.visibility = View.GONE
        } else {
            actualayment.visibility = View.VISIBLE
            // Example result: "共3件 ¥12.50", with the count part drawn in the grey color.
            val num = "共" + t.cartKocSkuCount + "件"
            val money = resources.getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(t.payAmount, 2, "0.0")
            val result = StringUtils.mutColorString("$num $money", num, R.color.color_999999)
            actualayment.setTitleRight(result)
        }
        // Status 1 reads "to pay". Status 2 reads "paid" only when returnReason is non-empty,
        // otherwise "to pay". Every other status reads "paid".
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
        if (UIUtils.bigDecimalToDoublePrice(t.servicePrice) == "0") {
            serviceMoney.visibility = View.GONE
        } else {
            topLine.visibility=View.VISIBLE
            serviceMoney.visibility = View.VISIBLE
            // The discount note shows only when payOriginalAmount > 0. serviceRace 0 shows "free
            // service fee"; otherwise it is multiplied by 10 to a whole number, e.g. 0.8 shows
            // "8折优惠".
            if (t.payOriginalAmount != null && t.payOriginalAmount!!.toDouble() > 0) {
                serviceSaleStr.visibility = View.VISIBLE
                serviceSaleValue.visibility = View.VISIBLE
                Log.e("服务费折扣",t.serviceRace.toString())
                Log.e("服务费折扣",(t.serviceRace?.toDouble()).toString())
                if (UIUtils.bigDecimalToDoublePrice(t.serviceRace) == "0") {
                    serviceSaleStr.text = "免服务费"
                } else {
                    serviceSaleStr.text = "${UIUtils.bigDecimalToDoublePrice(t.serviceRace?.multiply(BigDecimal(10.0)), 0)}折优惠"
                }
                // Assigning the flags replaces any others on the paint, leaving only
                // strike-through and anti-aliasing.
                serviceSaleValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                serviceSaleValue.text = "" + context!!.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(t.serviceOriginalPrice, 2, "0.0")
            } else {
                serviceSaleStr.visibility = View.GONE
                serviceSaleValue.visibility = View.GONE
            }
            serviceValue.text = resources.getString(R.string.rem_mark) + " " + UIUtils.bigDecimalToDoublePrice(t.servicePrice, 2, "0.0")
        }
        // The default format is used here, with no space after the currency mark, unlike the other
        // rows.
        if( UIUtils.bigDecimalToDoublePrice(t.couponServicePrice)=="0"){//服务费折扣 0的时候隐藏
            serviceMoneyRemission.visibility=View.GONE
        }else{
            topLine.visibility=View.VISIBLE
            serviceMoneyRemission.visibility=View.VISIBLE
            serviceMoneyRemission.setTitleRight("-" + context!!.resources.getString(R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(t.couponServicePrice)+"")
        }
        // The property is copied to a local so it can be smart-cast. trim() of a non-null string
        // is never null, so the row is visible whenever chainAddress is non-null, and it shows the
        // untrimmed text.
        val rllCoe = this.rllCoe
        if (rllCoe != null) {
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
        copyOrderCode.text = t.orderSn ?: ""
        orderTime.setSubTitle(TimeUtils.formatDate(t.createdTime, "yyyy-MM-dd HH:mm:ss"))
        // Payment time is shown only when it is present and positive.
        if (t.paymentTime != null && t.paymentTime!! > 0) {
            payTime.visibility = View.VISIBLE
            payTime.setSubTitle(TimeUtils.formatDate(t.paymentTime!!, "yyyy-MM-dd HH:mm:ss"))
        } else {
            payTime.visibility = View.GONE
        }
        listData.clear()
        orderDetailsAdapter.notifyDataSetChanged()
        // The flag is set before addData, so rows built from the new child orders use the current
        // value.
        orderDetailsAdapter.setIsShowOrderNumber(isShowOrderNumber)
        orderDetailsAdapter.addData(t.childOrders!!)
    }
}
