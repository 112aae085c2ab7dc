package com.example.cart.activity.order.orderdetails

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.netease.nim.uikit.bean.ChatOrderItemsBean
import com.netease.nim.uikit.session.ordermessage.OrderMessageAttachment
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private var orderId = ""
    private var parentUid = ""//父订单id
    private var uid = ""//用户id
    private var orderSn: String = ""//订单sn
    private var resourceBean: KocBean? = null
    private var childOrdersBean: ChildOrdersBean? = null
    private var choosedPaybeans: List<PayChannelsBean> = listOf()
    private var allMyOrder: List<MyOrderMessageBean> = ArrayList()

    private lateinit var adapter: OrderMyAdapter

    private var indexPosition = 0
    private var commonConfrimTake: CommonConfirmDialog? = null
    private var bitmapMinPicStore = ""//展示的商品图片
    private var noTakeHelper: NoTakeHelper? = null
    var presenter = OrderDetailsPresenter()
    var carId = ""

    private fun chatOrderMessage(myOrderChildBean: ChildOrdersBean): OrderMessageAttachment {
        val attachment = OrderMessageAttachment()
        attachment.setFatherUid(myOrderChildBean.orderParentId)
        attachment.setFatherOrderSn(myOrderChildBean.orderSn ?: "")
        val itemsBeans: MutableList<ChatOrderItemsBean> = ArrayList()

        // The uuid is taken from the first item only; a null item list leaves it null, but an
        // empty list throws on get(0).
        attachment.uuid = myOrderChildBean.orderItemsBean?.get(0)?.koc?.uuid
        attachment.createdTime = myOrderChildBean.createdTime
        myOrderChildBean.orderItemsBean?.forEach {
            ChatOrderItemsBean().apply {
                // Missing SKU prices become 0.0 instead of failing.
                showPrice = it.kocSku?.showPrice?.toDouble() ?: 0.0
                originalPrice = it.kocSku?.price?.toDouble() ?: 0.0
                minPic = it.kocSku?.minPic ?: ""
                // Each brand name that is not null gets a trailing space. With englishName "ABC",
                // name null and spu "Bag", the title is "ABC Bag".
                title = "${if (myOrderChildBean.brandBean?.englishName != null) myOrderChildBean.brandBean?.englishName + " " else ""}" +
                "${if (myOrderChildBean.brandBean?.name != null) myOrderChildBean.brandBean?.name + " " else ""}" +
                (it.kocSpu?.name ?: "")
                mallName = myOrderChildBean.mallBean?.name ?: ""
                hasSelfTake = myOrderChildBean.hasSelfTake
                status = myOrderChildBean.status
                itemsBeans.add(this)
            }
        }
        attachment.orderItems = itemsBeans
        return attachment
    }

    fun comFirmTake(childOrdersBean: ChildOrdersBean) {
        // The dialog is built once, so its text comes from the first call's hasSelfTake; later
        // calls reuse that text.
        if (commonConfrimTake == null) {
            commonConfrimTake = CommonConfirmDialog(requireContext(), if (childOrdersBean.hasSelfTake == 1) UIUtils.getString(R.string.confirm_lift_alert) else "请确认是否已经收到商品?", null, "否", "是", true)
        }
        // The listener is replaced on every call, so confirming acts on the uid of the most recent
        // order.
        commonConfrimTake!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
            override fun onClickConfirm() {
                showLoading()
                presenter.confirmAndCancelOrder(childOrdersBean.uid, 6)
            }

            override fun onClickCancel() {
            }

            override fun onClickClose() {
            }
        }).show()
    }
}
