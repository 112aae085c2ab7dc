package com.example.cart.activity.order.orderdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean
import com.lanrolio.kexin.currentbase.BaseFragment

class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private lateinit var headerView: View


    var customerOrderBean: CustomerOrderBean? = null

    /**
     *  1 团长自提
     *  2 收款地址收货
     */
    private var selecteDeleveMode = 0

    var presenter = OrderDetailsPresenter()

    /**
     * 待付款页面展示
     * 选择配送方式
     */
    fun waitingPaySetView(orderInfo: CustomerOrderBean) {
        // headerView is lateinit and must be assigned before this is called, or the access throws.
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


        // A productDeliveryMode of 1 or 2 fixes the delivery method and hides the chooser. Any
        // other value shows the chooser, and deliveryMode then picks the initial selection.
        when (orderInfo.productDeliveryMode) {
            // 团长自提
            1 -> {
                //显示自提方式，不显示收货地址
                sendTypeView.visibility = View.GONE
                receiveAddressView.visibility = View.GONE
                selftakeUserView.visibility = View.VISIBLE
                selecteDeleveMode = 1

                // The order's own leader and self-take address are used first, then the defaults.
                // Both of a pair must be non-null, otherwise the user is asked to pick a self-take
                // user.
                if (orderInfo.getGroupBuyLeaderUser() != null && orderInfo.getUserSelfTakeAddress() != null) {
                    changeSelftakeInfo(orderInfo.userSelfTakeAddress!!, selftakeNameView)
                    changeColonelInfo(orderInfo.groupBuyLeaderUser!!,colonelNameView,colonelAddressTv)
                } else if (orderInfo.defalutUserSelfTakeAddress!= null && orderInfo.defaultGroupBuyLeader != null) {
                    changeSelftakeInfo(orderInfo.defalutUserSelfTakeAddress!!, selftakeNameView)
                    changeColonelInfo(orderInfo.defaultGroupBuyLeader!!,colonelNameView,colonelAddressTv)
                } else {
                    dialogSetSelftakeUser()
                }


            }

            // 收款地址收货
            2 -> {
                //不显示配送方式
                sendTypeView.visibility = View.GONE
                receiveAddressView.visibility = View.VISIBLE
                selftakeUserView.visibility = View.GONE
                selecteDeleveMode = 2

                // An empty receiver phone is taken to mean the order has no address yet, so only
                // the add-address tip is shown.
                if (orderInfo.getReceiverPhone().isNullOrEmpty()) {
                    bt_add_newaddress.visibility = View.VISIBLE
                    namereceiveview.visibility = View.GONE
                    phonereceiveview.visibility = View.GONE
                    addressreceiveview.visibility = View.GONE
                } else {
                    bt_add_newaddress.visibility = View.GONE
                    namereceiveview.visibility = View.VISIBLE
                    phonereceiveview.visibility = View.VISIBLE
                    addressreceiveview.visibility = View.VISIBLE
                    // The flat receiver fields are gathered into one UserReceiveAddressBean so
                    // changeReceiveInfo can render them.
                    val receive = UserReceiveAddressBean()
                    receive.name = orderInfo.getReceiverName()
                    receive.phoneNumber = orderInfo.getReceiverPhone()
                    receive.province = orderInfo.getReceiverProvince()
                    receive.city = orderInfo.getReceiverCity()
                    receive.district = orderInfo.getReceiverDistrict()
                    receive.detailAddress = orderInfo.getReceiverDetailAddress()

                    changeReceiveInfo(receive, namereceiveview, phonereceiveview, addressreceiveview)
                }

            }

            else -> {
                // selecteDeleveMode is only set by the fixed-mode branches. This branch leaves it
                // at its previous value.
                sendTypeView.visibility = View.VISIBLE


                when (orderInfo.deliveryMode) {
                    1 -> {
                        //选择自提方式
                        choiceDeliveryMode(1, selfTakeIcon, selfTakeTitle, morenIcon, morenTitle)
                        receiveAddressView.visibility = View.GONE
                        selftakeUserView.visibility = View.VISIBLE
                        changeSelftakeInfo(orderInfo.userSelfTakeAddress!!, selftakeNameView)
                        changeColonelInfo(orderInfo.groupBuyLeaderUser!!, colonelNameView, colonelAddressTv)
                    }

                    else -> {
                        // Any deliveryMode other than 1 is shown as address delivery.
                        choiceDeliveryMode(2, selfTakeIcon, selfTakeTitle, morenIcon, morenTitle)
                        receiveAddressView.visibility = View.VISIBLE
                        selftakeUserView.visibility = View.GONE
                        // Unlike fixed mode 2, the receiver phone is not checked here. The address
                        // views are filled even when the fields are empty.
                        bt_add_newaddress.visibility = View.GONE

                        val receive = UserReceiveAddressBean()
                        receive.name = orderInfo.getReceiverName()
                        receive.phoneNumber = orderInfo.getReceiverPhone()
                        receive.province = orderInfo.getReceiverProvince()
                        receive.city = orderInfo.getReceiverCity()
                        receive.district = orderInfo.getReceiverDistrict()
                        receive.detailAddress = orderInfo.getReceiverDetailAddress()
                        changeReceiveInfo(receive, namereceiveview, phonereceiveview, addressreceiveview)
                    }
                }
            }
        }

        // Switching to self-take is handled by a separate listener. It gets every view it has to
        // toggle and refill.
        selfTakeView.setOnClickListener(
            WaitingPaySetViewClickListener(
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

        // Switching to address delivery. The order's own receiver is preferred, then the default
        // address. If neither exists, only a dialog is shown and nothing is sent to the presenter.
        morenView.setOnClickListener {
            if (!orderInfo.getReceiverPhone().isNullOrEmpty()) {
                bt_add_newaddress.visibility = View.GONE
                addressreceiveview.visibility = View.GONE
                namereceiveview.visibility = View.VISIBLE
                phonereceiveview.visibility = View.VISIBLE
                addressreceiveview.visibility = View.VISIBLE

                val receive = UserReceiveAddressBean()
                receive.name = orderInfo.getReceiverName()
                receive.phoneNumber = orderInfo.getReceiverPhone()
                receive.province = orderInfo.getReceiverProvince()
                receive.city = orderInfo.getReceiverCity()
                receive.district = orderInfo.getReceiverDistrict()
                receive.detailAddress = orderInfo.getReceiverDetailAddress()
                changeReceiveInfo(receive, namereceiveview, phonereceiveview, addressreceiveview)
                // The mode change to 2 is sent before the address update. Both calls read
                // customerOrderBean, not orderInfo, so it must be set before this click or the !!
                // throws.
                presenter.upOrderSelftake(customerOrderBean!!.uid, 0L, null, 2)
                //更新订单地址
                presenter.updateAddressWithoutToast(customerOrderBean!!.getUid(), receive)

            } else {
                if (orderInfo.defalutUserReceiveAddress != null) {
                    bt_add_newaddress.visibility = View.VISIBLE
                    addressreceiveview.visibility = View.GONE
                    namereceiveview.visibility = View.VISIBLE
                    phonereceiveview.visibility = View.VISIBLE
                    addressreceiveview.visibility = View.VISIBLE
                    changeReceiveInfo(orderInfo.getDefalutUserReceiveAddress()!!, namereceiveview, phonereceiveview, addressreceiveview)
                    presenter.upOrderSelftake(customerOrderBean!!.uid, 0L, null, 2)
                    //更新订单地址
                    presenter.updateAddressWithoutToast(customerOrderBean!!.getUid(), orderInfo.getDefalutUserReceiveAddress()!!)

                } else {
                    bt_add_newaddress.visibility = View.VISIBLE
                    namereceiveview.visibility = View.GONE
                    phonereceiveview.visibility = View.GONE
                    addressreceiveview.visibility = View.GONE
                    dialogSetReceiveAddress()
                }
            }

            // This runs on every branch, so the UI shows address delivery even when no address
            // exists and the dialog is open.
            choiceDeliveryMode(2, selfTakeIcon, selfTakeTitle, morenIcon, morenTitle)
            receiveAddressView.visibility = View.VISIBLE
            selftakeUserView.visibility = View.GONE

        }
    }

}
