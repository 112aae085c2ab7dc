package com.example.cart.activity.order.orderdetails

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.SwitchImageButton

class OrderDetailsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {
    var presenter: OrderDetailsPresenter = OrderDetailsPresenter()
    var customerOrderBean: CustomerOrderBean? = null
    private var orderId: Long = -1
    private var type: Int = 1
    private var isDelayDeliver: Boolean = false
    private lateinit var tvLiftPhoneNumber: TextView
    private lateinit var tvCityInfo: TextView
    private lateinit var headerView: View
    private lateinit var headerViewLift: View
    
    //拼购多人
    fun makeBuyNumbers(
        mContext: Context,
        group: GroupbookingBean,
        numberText: TextView,
        buyerImg_1: ImageView,
        buyerImg_2: ImageView,
        buyerImg_3: ImageView
    ) {
        // Hide all three avatars first so that views left over from an earlier group never keep
        // stale images.
        buyerImg_1.visibility = View.GONE
        buyerImg_2.visibility = View.GONE
        buyerImg_3.visibility = View.GONE

        // 根据参团用户数动态设置头像控件的位置
        val headLayoutParams_1 = buyerImg_1.layoutParams as LinearLayout.LayoutParams
        val headLayoutParams_2 = buyerImg_2.layoutParams as LinearLayout.LayoutParams
        // Null, zero and one user share the same margins because at most one avatar is shown; two
        // or more users switch the first margin to dp_7_fu.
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
        buyerImg_1.layoutParams = headLayoutParams_1
        buyerImg_2.layoutParams = headLayoutParams_2

        if (group.groupBuyUsers != null && group.groupBuyUsers.size > 0) {
            for ((index, user) in group.groupBuyUsers.withIndex()) {
                // Only the first three users get an avatar, but the count text uses the full list,
                // e.g. five users show three avatars and "5人已拼" when status is 3.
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
            if (group.status == 3) {
                numberText.text = group.groupBuyUsers.size.toString() + "人已拼"
            } else {
                numberText.text = group.groupBuyUsers.size.toString() + "人正在拼"
            }
        } else {
            // With no users, the first slot shows the koc icon instead, inviting others to join.
            buyerImg_1.visibility = View.VISIBLE
            GlideUtils.loadImageView(
                mContext, group.koc.icon ?: "", buyerImg_1
            )
            numberText.text = "等你来拼"
        }
    }
    
    fun needSendRequest(str: String) {
        // Only the first child order and its first item are used; customerOrderBean must be
        // non-null here or this throws.
        var childOrderBean = customerOrderBean!!.childOrders?.get(0)
        // With no items, or with a null nickName, nothing is sent and no message is shown.
        if (childOrderBean?.orderItemsBean?.size ?: 0 > 0) {
            val bean: OrderItemsBean = childOrderBean!!.orderItemsBean!![0]
            if (bean.koc.nickName != null) {
                // Chatting with your own account is refused with a toast instead of opening a
                // session.
                if (NimUIKit.getAccount() != bean.koc.uuid) {
                    NimUIKit.friendName = bean.koc.nickName
                    // The custom message carries the order card and the text message carries str;
                    // both go to the same P2P session.
                    val customMessage: IMMessage = MessageBuilder.createCustomMessage(
                        bean.koc.uuid, SessionTypeEnum.P2P, "发送订单：" + childOrderBean.orderSn,
                        chatOrderMessage(childOrderBean)
                    )
                    val textMessagee: IMMessage =
                        MessageBuilder.createTextMessage(bean.koc.uuid, SessionTypeEnum.P2P, str)
                    NimUIKit.startP2PForRemindOrder(context, bean.koc.uuid, customMessage, textMessagee)
                } else {
                    ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                }
            }
        }
    }

    fun changeOrderDeliveryTypeSuccess() {
        // Flips the switch only here, after the delivery-type change has succeeded; a failed
        // change leaves it and the order untouched.
        headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked = !headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked
        isDelayDeliver = headerView.findViewById<SwitchImageButton>(R.id.order_switch_send_button).isChecked
        // Delayed delivery is stored as deliveryType 2 and normal delivery as 1, matching the new
        // switch state.
        if (isDelayDeliver) {
            customerOrderBean?.deliveryType = 2
        } else {
            customerOrderBean?.deliveryType = 1
        }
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
            // When enabled, the pickup description uses c_ff0f23 rather than the dark text color
            // used by the other fields.
            headerViewLift.findViewById<TextView>(R.id.tv_lift_description)
                .setTextColor(UIUtils.getColor(R.color.c_ff0f23))
            tvCityInfo.setTextColor(UIUtils.getColor(R.color.c_111111))
        }
    }
    
    fun changeOrderDeliveryTypeFalid(message: String) {
        showErrorMsg(message)
    }


    /**
     * Empty and error refresh both reuse this, so each retry shows the loader and fetches the same
     * orderId and type again.
     */
    override fun lazyLoad() {
        showBaseLoading()
        presenter.getOrderDetails(orderId, type)
    }

    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun errorRefresh() {
        lazyLoad()
    }
    
}
