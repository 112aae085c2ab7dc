package com.example.cart.activity.order.orderdetails

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.example.cart.activity.InputNumberDialog
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.HashMap

class OrderDetailsFragment :
    BaseFragment(),
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private var commonConfirmDialog: CommonConfirmDialog? = null

    private var mManager: ClipboardManager? = null

    var customerOrderBean: CustomerOrderBean? = null

    private var selecteDeleveMode: Int = 0

    private lateinit var headerView: View

    private var orderId: Long = -1

    private var presenter: OrderDetailsPresenter = OrderDetailsPresenter()

    override fun onClick(v: View?) {
        when (v!!.id) {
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
            R.id.rll_order_code -> {
                // This copies the text currently shown in the order code field, not a value read
                // from the bean.
                val clip = ClipData.newPlainText("simple_text",
                    requireView().findViewById<TextView>(R.id.tv_order_code)
                        .text.toString())
                // This throws if mManager has not been assigned.
                mManager!!.setPrimaryClip(clip)
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))
            }
            R.id.go_to_pay -> {// 去支付
                // Mode 1 needs both a pickup person and a self-take point, and mode 2 needs a
                // receiver name. Any other mode skips validation and goes straight to the account
                // check.
                if (selecteDeleveMode == 1) {
                    if (headerView.findViewById<TextView>(R.id.order_selftake_name).text.isNullOrEmpty()
                        || headerView.findViewById<TextView>(R.id.order_colonel_name).text.isNullOrEmpty()) {
                        showErrorMsg("请选择提货人或自提点")
                        return
                    }
                } else if (selecteDeleveMode == 2) {
                    if (headerView.findViewById<TextView>(R.id.ordersure_text_name).text.isNullOrEmpty()) {
                        showErrorMsg("请选择收货地址")
                        return
                    }
                }
                // The loading indicator is shown before the account check starts.
                showLoading()
                presenter.accountCanUse()
            }
            R.id.tv_cancel_order -> { // 取消订单
                CommonConfirmDialog(requireContext(), "确定取消该订单?", null,
                    UIUtils.getString(R.string.canel), UIUtils.getString(R.string.gd_str_sure), true)
                    .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            // The 2 here is the same type value that successRequest treats as a
                            // cancellation.
                            presenter.confirmAndCancelOrder(customerOrderBean!!.uid, 2)
                        }

                        override fun onClickCancel() {

                        }

                        override fun onClickClose() {

                        }
                    }).show()
            }
            R.id.tv_again_buy -> {// 团再次购买
                // Group-buy orders open the first item of the first child order. This throws if
                // childOrders or its item list is null or empty.
                if (customerOrderBean!!.promotionGroupBuy != null) {
                    JumpUtils.openGoodsDetailsAct(context,
                        customerOrderBean!!.childOrders!![0]!!
                            .orderItemsBean!![0].kocSpuId)
                } else {
                    showLoading()
                    // The event is logged before the rebuy request is sent.
                    StatisticsUtils.onEvent(mContext, "buy_again_click",
                        hashMapOf("order_id" to customerOrderBean?.uid.toString()))
                    presenter.againBuy(customerOrderBean!!.uid)
                }
            }
            R.id.orderdetail_rel_adress -> {
            }
            R.id.layout_receive_addr, R.id.ordersure_rel_adress -> { // 切换或选择收货地址
                actionChangeReceiveAddress()
            }
            R.id.colonel_user_info -> {//自提点用户修改
                actionChangeSelftakeUser()
            }
            R.id.colonel_addr -> {// 切换或选择自提点
                actionChangeColonel()
            }
            R.id.tv_lift_phone-> { // 修改预留手机号
                // This reads the phone and uid of the first child order and throws if that order
                // is absent.
                InputNumberDialog(requireContext(),
                    customerOrderBean!!.childOrders?.get(0)!!.selfTakePhone,
                    customerOrderBean!!.childOrders!![0]!!.uid)
                    .setInputPhoneNumberOnclick(object :InputNumberDialog.InputPhoneNumberOnclick{
                        override fun phoneNumberClick(phoneNumber: String) {
                           tvLiftPhoneNumber.text = phoneNumber
                            ToastUtils.showToast(context,true, "修改预留手机号成功!")
                        }
                    }).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun upDateAddressInfo(address: UserReceiveAddressBean?) {
        // A null address changes nothing, and no request is sent.
        address?.let {
            headerView.findViewById<View>(R.id.order_receive_tip).visibility = View.GONE
            headerView.findViewById<TextView>(R.id.ordersure_text_name).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.order_text_number).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.order_text_adress).visibility =
                View.VISIBLE


            // The display gets a copy with only the receiver fields. The presenter still gets the
            // address that was passed in.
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
            showLoading()
            presenter.updateAddressWithoutToast(customerOrderBean!!.uid, it)
        }


    }

    fun updateReceiveAddress(address: UserReceiveAddressBean?, isNeedUpdate: Boolean) {
        // Both conditions must hold. A null customerOrderBean throws here.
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
     * Type 2 logs a cancellation and anything else logs a confirmed receipt. The order id comes
     * from orderId, which stays -1 unless it is set somewhere else.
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
        // Only start a refresh when one is not already running, so an active refresh is not
        // restarted.
        if (!requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).isRefreshing)
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)?.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results that come back without data are ignored completely, even for request codes that
        // would otherwise refresh the page.
        if (intent == null)
            return
        when (requestCode) {
            Constants.APPLYAFTERSALES -> {
                //去申请售后
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                    .scrollToPosition(0)
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
                    .autoRefresh()
            }
            Constants.ORDER_COMPLAINT -> {
                val content = intent.getStringExtra("content")
                // The local complaint flags are updated first so the order shows the new state at
                // once. The refresh runs even when the content value is not recognised.
                when (content) {
                    "submitOK" -> {
                        if (null != customerOrderBean) {
                            customerOrderBean!!.complaint = 1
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
            60000 -> {//返回自提点
                // The cast throws if the "choice_colonel" extra is missing or is not a UserBean.
                val bean: UserBean = intent.getSerializableExtra("choice_colonel") as UserBean
                changeColonelInfo(bean,
                    headerView.findViewById(R.id.order_colonel_name),
                    headerView.findViewById(R.id.colonel_detail_addr))
                // The new self-take point is shown locally before the server is updated.
                presenter.upOrderSelftake(customerOrderBean!!.uid, 0, bean.uuid, 1)
            }
        }
    }

    fun onBackHint() {
        // Only orders with status 1 ask for confirmation before leaving. All other orders finish
        // the activity at once.
        if (customerOrderBean != null && customerOrderBean!!.status == 1) {
            // The dialog is built once and then reused. Its listener is set again on each call.
            if (commonConfirmDialog == null)
                commonConfirmDialog =
                    CommonConfirmDialog(requireContext(),
                        UIUtils.getString(R.string.string_order_confirm_leave_how),
                        SpannableString(UIUtils.getString(R.string.string_order_description_leave)),
                        UIUtils.getString(R.string.string_order_again_want),
                        UIUtils.getString(R.string.string_order_confirm_leave), true)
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


    override fun onResume() {
        super.onResume()
        //去评价，返回刷新
        val localUseBean = LocalUseBean.getLocalUseBean()
        // The flag is cleared so that one return from writing a review triggers only one scroll
        // and refresh.
        if (localUseBean.isEvaluate) {
            val localUseBean = LocalUseBean.getLocalUseBean()
            localUseBean.isEvaluate = false
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                ?.scrollToPosition(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
                ?.autoRefresh()
        }
    }
}
