/*
 * Switches an unpaid order to self-pickup when its control is clicked. It first tries the user's
 * own leader and pickup address, then the default pair, and otherwise opens the fragment's picker
 * dialog. When a pair is found, the fragment shows it in the given text views and the presenter
 * sends the order uid, the address uid, the leader uuid and mode 1. Every click then marks
 * delivery mode 1 and swaps the receive panel for the self-take panel.
 */
package com.example.cart.activity.order.orderdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean

/**
 * Each view is cast to TextView or ImageView at click time, so it must hold a view of
 * that type before the first click; a null or other element fails the cast.
 */
internal class WaitingPaySetViewListener(private val fragment: OrderDetailsFragment,
                                         private val orderInfo: CustomerOrderBean,
                                         private val colonelName: View,
                                         private val colonelAddr: View,
                                         private val selftakeInfo: View,
                                         private val selfTakeImg: View,
                                         private val selfTakeText: View,
                                         private val deliveryImg: View,
                                         private val deliveryText: View,
                                         private val receiveView: View,
                                         private val selftakeView: View
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both members of a pair must be present. For example, a user leader with no user address
        // falls through to the default pair.
        if (orderInfo.groupBuyLeaderUser != null && orderInfo.userSelfTakeAddress != null) {
            fragment.changeColonelInfo(orderInfo.groupBuyLeaderUser!!, colonelName as TextView,
                    colonelAddr as TextView)
            fragment.changeSelftakeInfo(orderInfo.userSelfTakeAddress!!, selftakeInfo as TextView)
            // The order uid comes from fragment.customerOrderBean, which must be set, not from
            // orderInfo.
            fragment.presenter.upOrderSelftake(fragment.customerOrderBean!!.uid, orderInfo.userSelfTakeAddress!!.uid,
                    orderInfo.groupBuyLeaderUser!!.uuid, 1)
        } else  if (orderInfo.defalutUserSelfTakeAddress != null && orderInfo.defaultGroupBuyLeader != null) {
            fragment.changeColonelInfo(orderInfo.defaultGroupBuyLeader!!, colonelName as TextView,
                    colonelAddr as TextView)
            fragment.changeSelftakeInfo(orderInfo.defalutUserSelfTakeAddress!!, selftakeInfo as TextView)
            fragment.presenter.upOrderSelftake(fragment.customerOrderBean!!.uid, orderInfo.defalutUserSelfTakeAddress!!.uid,
                    orderInfo.defaultGroupBuyLeader!!.uuid, 1)
        }
       else {
            //弹出选择用户框
           fragment.dialogSetSelftakeUser()
        }
        /*设置送货方式为自提*/
        fragment.choiceDeliveryMode(1, selfTakeImg as ImageView, selfTakeText as TextView,
                deliveryImg as ImageView, deliveryText as TextView)
        // This swap runs on every branch, including the dialog branch, so the self-take panel
        // shows before any leader is chosen.
        receiveView.visibility = View.GONE
        selftakeView.visibility = View.VISIBLE
    }
}
