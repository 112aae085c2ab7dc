package com.example.cart.activity.order.orderdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.support.v7.widget.RecyclerView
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
import com.example.cart.activity.InputNumberDialog
import com.example.cart.activity.cart.CartActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.SystemUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import java.util.ArrayList
import java.util.HashMap

class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private var listData: ArrayList<ChildOrdersBean> = ArrayList()
    internal var customerOrderBean: CustomerOrderBean? = null
    private lateinit var addressSelect: RelativeLayout
    private lateinit var orderName: TextView
    private lateinit var orderNumber: TextView
    private lateinit var orderAddress: TextView
    private var updateAddress: ImageView? = null
    private lateinit var headerView: View
    private lateinit var headerViewLift: View
    private lateinit var tvLiftPhoneNumber: TextView
    private lateinit var tvCityInfo: TextView
    private lateinit var tvLiftAddressInfo: TextView
    private lateinit var rllLiftInfo: LinearLayout
    private var mManager: ClipboardManager? = null
    private lateinit var layoutGroupbooking: View

    fun addHeaderView() {

        // The RecyclerView is passed so the header gets its layout params, but it is not attached
        // here. This needs the fragment view to exist already.
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_order_details_header_layout, view!!.findViewById<RecyclerView>(R.id.mRecyclerView), false)
        
        orderName = headerView.findViewById(R.id.orderdetail_text_name)
        orderNumber = headerView.findViewById(R.id.orderdetail_text_number)
        orderAddress = headerView.findViewById(R.id.orderdetail_text_adress)
        updateAddress = headerView.findViewById(R.id.orderdetail_img_head)
        addressSelect = headerView.findViewById(R.id.orderdetail_rel_adress)
        layoutGroupbooking = headerView.findViewById(R.id.layout_groupbooking)
        // Sets up the lift-header fields, so they are ready once addHeaderView has run.
        addHeaderViewLift()

        headerView.findViewById<View>(R.id.ordersure_rel_adress).setOnClickListener(this)
        headerView.findViewById<View>(R.id.colonel_user_info).setOnClickListener(this)
        headerView.findViewById<View>(R.id.colonel_addr).setOnClickListener(this)
        val colonelUserInfo = headerView.findViewById<View>(R.id.colonel_addr_info)
        val colonelTel = colonelUserInfo.findViewById<TextView>(R.id.colonel_tel)
        colonelTel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Throws if there is no order or no group-buy leader when tapped.
                SystemUtil.dial(mContext, customerOrderBean!!.groupBuyLeaderUser!!.phone)
            }
        })
        val colonelMapNavi = colonelUserInfo.findViewById<TextView>(R.id.colonel_map_navi)
        colonelMapNavi.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val gaode = SystemUtil.hasInstallApp(mContext, "com.autonavi.minimap")
                val baidu = SystemUtil.hasInstallApp(mContext, "com.baidu.BaiduMap")
                // Either map app is enough; the dialog is told which ones are present.
                if (gaode || baidu) {
                    val groupBuyLeaderUser = customerOrderBean!!.groupBuyLeaderUser
                    // Without a leader the tap does nothing and shows no message.
                    if (groupBuyLeaderUser != null) {
                        val latitude = groupBuyLeaderUser!!.latitude
                        val longitude = groupBuyLeaderUser!!.longitude
                        val receiveAddress = groupBuyLeaderUser!!.receiveAddress
                        MapChoiseDialog(mContext, gaode, baidu, latitude, longitude, receiveAddress).show()

                    }

                } else {
                    ToastUtils.showToast(false, "请先安装百度地图或高德地图")
                }
            }

        })
    }

    fun addHeaderViewLift() {
        headerViewLift = LayoutInflater.from(requireContext()).inflate(R.layout.activity_order_details_header_since_the_lift_layout, view!!.findViewById<RecyclerView>(R.id.mRecyclerView), false)
        tvLiftPhoneNumber = headerViewLift.findViewById(R.id.tv_lift_phone)
        tvCityInfo = headerViewLift.findViewById(R.id.tv_city_info)
        tvLiftAddressInfo = headerViewLift.findViewById(R.id.tv_address_info)
        rllLiftInfo = headerViewLift.findViewById(R.id.all_lift_address_info)

    }

    fun buyAgainSuccess() {
        val localUseBean = LocalUseBean.getLocalUseBean()
        // The flag is set before the cart opens, so the cart sees it on start.
        localUseBean.setHasAddCart(true)
        CartActivity.open(requireContext())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Items must be ChildOrdersBean. A null adapter or item makes this cast throw.
        val bean = adapter?.getItem(position) as ChildOrdersBean
        when (view!!.id) {
            R.id.btn_confirm -> {
                comFirmTake(bean)
            }
            R.id.order_number -> {
                //复制文本
                val clipData = ClipData.newPlainText(
                    "simple_text",
                    bean.orderSn
                )
                // mManager must be assigned before any order-number tap, or this throws.
                mManager!!.setPrimaryClip(clipData)
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))
            }
            R.id.go_to_store -> {
                // Only the first item's brand is used. Unlike the branches below, an empty item
                // list throws here.
                val orderItemsBean = bean.orderItemsBean!![0]
                JumpUtils.openBrandAct(mContext, orderItemsBean.brand.uid)
            }
            R.id.order_receipts -> {
                val params = HashMap<String,String>()
                params.put("order_id", bean.uid.toString())
                StatisticsUtils.onEvent(mContext, "orders_receipts_click", params)
                val intent = Intent(mContext, GoodsListPhotoAct::class.java)
                intent.putStringArrayListExtra("select_images", bean.receiptS);
                intent.putExtra("kocName", "订单小票");
                // For any non-empty receipt list this is 0, so the viewer opens on the first
                // receipt. An empty list makes the remainder divide by zero and throw
                // ArithmeticException.
                intent.putExtra("current_index", 0 % bean.receiptS.size);
                mContext.startActivity(intent)
            }
            R.id.order_logistics -> {
                StatisticsUtils.onEvent(mContext, "logistics_click", HashMap())
                val localUseBean = LocalUseBean.getLocalUseBean()
                // A null courier list skips tracking entirely, but a null order courier field
                // throws here.
                localUseBean.deliveryCompany?.forEach {
                    // Each configured courier whose name occurs anywhere in the order's courier
                    // text opens its own tracking page. More than one match opens more than one
                    // page, and no match does nothing.
                    if (bean.deliveryCompany!!.contains(it!!.name)) {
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
            R.id.tv_lift_phone -> {
                when (bean.status) {
                    // The reserved phone can only be changed for these statuses; other statuses
                    // ignore the tap.
                    1, 3,4,5 -> {
                        InputNumberDialog(requireContext(), bean.selfTakePhone, bean.uid).setInputPhoneNumberOnclick(object : InputNumberDialog.InputPhoneNumberOnclick {
                            override fun phoneNumberClick(phoneNumber: String) {
                                ToastUtils.showToast(this@OrderDetailsFragment.context, true, "修改预留手机号成功!")
                                // Assumes listData uses the same positions as the adapter, so the
                                // edited phone lands on the tapped order.
                                val childOrdersBean = listData[position]
                                childOrdersBean.selfTakePhone = phoneNumber

                                orderDetailsAdapter.setData(position, childOrdersBean)
                            }
                        }).show()
                    }
                }
            }
            R.id.layout_koc -> if (bean.orderItemsBean != null && bean.orderItemsBean!!.size > 0) {
                JumpUtils.openKocAct(context, bean.orderItemsBean!![0].koc?.uuid?:"")
            }

            R.id.connect_koc -> if (bean.orderItemsBean != null && bean.orderItemsBean!!.size > 0) {
                val orderItemsBean = bean.orderItemsBean!![0]
                val item = orderItemsBean.koc
                if (item.nickName != null) {
                    // Keeps the user from opening a chat with their own account.
                    if (NimUIKit.getAccount() != item!!.uuid) {
                        // The display name is set before the session starts so the chat can show
                        // it.
                        NimUIKit.friendName = item!!.nickName
                        NimUIKit.startP2PSession(context, item!!.uuid)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }
            R.id.exp_deliver -> if (bean.orderItemsBean != null && bean.orderItemsBean!!.size > 0) {
                val orderItemsBean = bean.orderItemsBean!![0]
                val item = orderItemsBean.koc
                if (item.nickName != null) {
                    //设自定义消息内容
                    if (NimUIKit.getAccount() != item!!.uuid) {
                        NimUIKit.friendName = item!!.nickName
                        //订单消息作为自定义附件发送
                        val chatOrderMessage = chatOrderMessage(bean)
                        // The order goes as a custom attachment, followed by a fixed reminder
                        // text; both are handed to the reminder session.
                        val customMessage = MessageBuilder.createCustomMessage(item.uuid, SessionTypeEnum.P2P, "发送订单：" + bean.orderSn, chatOrderMessage)
                        val textMessage = MessageBuilder.createTextMessage(item.uuid, SessionTypeEnum.P2P, "【催单提醒】这笔订单已经很久没有更新状态了，麻烦帮我及时处理一下哦~")
                        NimUIKit.startP2PForRemindOrder(context, item!!.uuid, customMessage, textMessage)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }

        }
    }

}
