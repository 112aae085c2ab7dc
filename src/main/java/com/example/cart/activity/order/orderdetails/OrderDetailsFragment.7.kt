package com.example.cart.activity.order.orderdetails

import android.Manifest
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import org.jetbrains.anko.textColor

class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    var presenter = OrderDetailsPresenter()

    var customerOrderBean: CustomerOrderBean? = null
    private lateinit var headerView: View
    /**
     * 提货地址
     */
    private lateinit var headerViewLift: View

    private lateinit var tvLiftPhoneNumber: TextView
    private lateinit var tvCityInfo: TextView

    /**
     * Stays 0 until choiceDeliveryMode runs, then only ever holds 1 or 2.
     */
    private var selecteDeleveMode = 0

    fun dialogSetReceiveAddress() {
        var builder = SpannableString("您尚未设置收货地址，请设置后下单～")
        val dialog =
            CommonConfirmDialog(mContext, null, builder, "取消", "去设置", true).setContentSize(15F).setCommonConfirmDialogListener(object :
                CommonConfirmDialogListener {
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

    fun dialogSetSelftakeUser() {
        var builder = SpannableString("您尚未设置提货人，请设置后下单～")
        val dialog = CommonConfirmDialog(mContext, null, builder, "取消", "去设置", true).setContentSize(15F).setCommonConfirmDialogListener(object :
            CommonConfirmDialogListener {
            override fun onClickConfirm() {
                actionChangeSelftakeUser()
            }

            override fun onClickCancel() {
            }

            override fun onClickClose() {
            }

        })
        dialog.show()
    }

    fun actionChangeReceiveAddress() {
        // Type 2 means delayed shipping is on, as the dialog below says, so the address can only
        // be changed for other types. This throws if the order has not loaded.
        if (customerOrderBean!!.deliveryType != 2)
        //直接打开用户地址本
            CC.obtainBuilder("MineComponent").setContext(this.requireContext()).setActionName("AdressListAct").build()
                .callAsyncCallbackOnMainThread(object : IComponentCallback {
                    override fun onResult(cc: CC?, result: CCResult?) {
                        // The cast throws if "dataBean" holds another type. upDateAddressInfo
                        // still runs when it is null, such as when the list closes with nothing
                        // chosen.
                        val dataBean = result!!.getDataItem<Any>("dataBean") as UserReceiveAddressBean?
                        if (result.getDataItem<Any>("dataBean") != null) {
                            // This reset is sent only when an address came back: id 0 and mode 2,
                            // where the self-take change below sends mode 1.
                            presenter.upOrderSelftake(customerOrderBean!!.uid, 0, null, 2)
                        }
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
                // This needs the result to carry a UserReceiveAddressBean under "dataBean". The
                // non-null cast throws on a null result or a missing item.
                val dataBean = result?.getDataItem<Any>("dataBean") as UserReceiveAddressBean
                val view = headerView.findViewById<TextView>(R.id.order_selftake_name)
                changeSelftakeInfo(dataBean, view)
                // The header text is updated before the server call, so it shows the choice
                // whatever the call's outcome.
                presenter.upOrderSelftake(customerOrderBean!!.uid, dataBean.uid, null, 1)
            }
        })
    }

    fun actionChangeColonel() {
        // Coarse location must be granted before a leader can be chosen. A denial does nothing.
        PermissionUtils.requestRuntimePermission(mContext, object : PermissionUtils.OnPermissionListener {
            override fun onPermissionGranted(permissions: List<String>) {
                // The current leader takes priority over the default. If both are null, nothing
                // opens.
                if (customerOrderBean!!.groupBuyLeaderUser != null) {
                    JumpUtils.choiceColonel(mContext, customerOrderBean!!.groupBuyLeaderUser, 60000)
                } else {
                    if (customerOrderBean!!.defaultGroupBuyLeader != null) {
                        JumpUtils.choiceColonel(mContext, customerOrderBean!!.defaultGroupBuyLeader, 60000)
                    }
                }
            }

            override fun onPermissionDenied(data: List<String>) {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION)
    }


    /**
     * 更改自提人显示
     */
    fun changeSelftakeInfo(selfTake: UserReceiveAddressBean, info: TextView) {
        info.text = selfTake.name + " " + selfTake.phoneNumber
    }

    /**
     * 团长收货信息
     */
    fun changeColonelInfo(colonel: UserBean, nameText: TextView, detailAddr: TextView) {
        nameText.text = colonel.storeName
        // storeNumber is appended right after the address, with no separator.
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
        nameText.text = receive.name + ""
        phoneText.text = receive.phoneNumber
        addrText.text = receive.province + receive.city + receive.district + receive.detailAddress
    }

    /**
     * 选中配送方式
     */
    fun choiceDeliveryMode(mode: Int, img1: ImageView, text1: TextView, img2: ImageView, text2: TextView) {

        // Only mode 1 selects the first option. Any other value selects the second and stores 2.
        if (mode == 1) {
            img1.setImageDrawable(resources.getDrawable(R.mipmap.order_chose))//第一种选中效果
            text1.textColor = resources.getColor(R.color.c_ff0f23)
            img2.setImageDrawable(resources.getDrawable(R.mipmap.order_nchose))//第二种取消效果
            text2.textColor = resources.getColor(R.color.c_222222)

            selecteDeleveMode = 1

        } else {
            img1.setImageDrawable(resources.getDrawable(R.mipmap.order_nchose))//第一种取消效果
            text1.textColor = resources.getColor(R.color.c_222222)
            img2.setImageDrawable(resources.getDrawable(R.mipmap.order_chose))
            text2.textColor = resources.getColor(R.color.c_ff0f23)
            selecteDeleveMode = 2

        }
    }

    /**
     * isDelayDelivery:1 暂不发货
     */
    fun delayDeliyForNormal() {
        // Only isDelayDelivery 1 enters the first branch. A null order or any other value just
        // hides layout_send_notnow.
        when (customerOrderBean?.isDelayDelivery) {
            1 -> {
                // Status 1 (pending) shows the delay switch and hides the bottom send button. The
                // switch is checked when deliveryType is 2.
                if (customerOrderBean?.status == 1) {// 暂不发货，待处理
                    headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
                    headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).visibility = View.VISIBLE
                    //不操作 （显示顶部是普通商品的暂不发货按钮，不显示底部“我要发货”按钮）
                    headerView.findViewById<RadiuTextView>(R.id.delive_need_send).visibility = View.GONE

                    headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button)
                        .isChecked = customerOrderBean?.deliveryType == 2

                } else {// 不是选自提 且不是待发货  才能操作显示底部“我要发货”按钮
                    if (customerOrderBean?.deliveryType != 1) {
                        headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
                        headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).visibility = View.GONE
                        headerView.findViewById<RadiuTextView>(R.id.delive_need_send).visibility = View.GONE

                        // The send button shows if any child order is not returned, that is, not
                        // status 2 with a non-empty returnReason. Example: two children, one
                        // returned with a reason and one status 1, gives a visible button. An
                        // empty list leaves it hidden. A null list throws.
                        for (order in customerOrderBean?.childOrders!!) {//2已退货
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

                // With delayed shipping (type 2), the address and pickup texts are greyed to
                // c_999999. Otherwise they go back to c_111111, with the pickup description in
                // c_ff0f23.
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
                headerView.findViewById<LinearLayout>(R.id.layout_send_notnow).visibility = View.GONE
            }
        }
        // Both listeners are set on every call, whichever branch ran, and replace those from
        // earlier calls.
        headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading()

                // The checked state at click time picks the request: checked sends 1, unchecked
                // sends 2.
                var isChecked = headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked
                if (isChecked)
                    presenter.upOrderDelayType(orderId, 1)
                else
                    presenter.upOrderDelayType(orderId, 2)
            }

        })
        headerView.findViewById<RadiuTextView>(R.id.delive_need_send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading()
                presenter.needToSend(orderId)
            }

        })
    }

}
