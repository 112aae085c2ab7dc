package com.example.cart.activity.order.orderdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import kotlin.jvm.internal.Ref

/**
 * Each Ref element is cast to TextView, ImageView or View at click time, so it must hold a view of
 * that type before the first click; a null or other element fails the cast.
 */
internal class WaitingPaySetViewListener(private val fragment: OrderDetailsFragment,
                                         private val orderInfo: CustomerOrderBean,
                                         private val colonelName: Ref.ObjectRef<Any?>,
                                         private val colonelAddr: Ref.ObjectRef<Any?>,
                                         private val selftakeInfo: Ref.ObjectRef<Any?>,
                                         private val selfTakeImg: Ref.ObjectRef<Any?>,
                                         private val selfTakeText: Ref.ObjectRef<Any?>,
                                         private val deliveryImg: Ref.ObjectRef<Any?>,
                                         private val deliveryText: Ref.ObjectRef<Any?>,
                                         private val receiveView: Ref.ObjectRef<Any?>,
                                         private val selftakeView: Ref.ObjectRef<Any?>
) : View.OnClickListener {

    /**
     * Whichever branch runs, the screen is switched to self-take afterwards, even when only the
     * selection dialog is shown and nothing has been saved yet.
     */
    override fun onClick(view: View?) {
        // The order's own leader and address are preferred; defaults are used only as a complete
        // pair; a pair with one null falls through to the dialog.
        if (orderInfo.groupBuyLeaderUser != null && orderInfo.userSelfTakeAddress != null) {
            fragment.changeColonelInfo(orderInfo.groupBuyLeaderUser!!, colonelName.element as TextView,
                    colonelAddr.element as TextView)
            fragment.changeSelftakeInfo(orderInfo.userSelfTakeAddress!!, selftakeInfo.element as TextView)
            // Throws if fragment.customerOrderBean is null. The trailing 1 matches the mode passed
            // to choiceDeliveryMode below.
            fragment.presenter.upOrderSelftake(fragment.customerOrderBean!!.uid, orderInfo.userSelfTakeAddress!!.uid,
                    orderInfo.groupBuyLeaderUser!!.uuid, 1)
        } else  if (orderInfo.defalutUserSelfTakeAddress != null && orderInfo.defaultGroupBuyLeader != null) {
            fragment.changeColonelInfo(orderInfo.defaultGroupBuyLeader!!, colonelName.element as TextView,
                    colonelAddr.element as TextView)
            fragment.changeSelftakeInfo(orderInfo.defalutUserSelfTakeAddress!!, selftakeInfo.element as TextView)
            fragment.presenter.upOrderSelftake(fragment.customerOrderBean!!.uid, orderInfo.defalutUserSelfTakeAddress!!.uid,
                    orderInfo.defaultGroupBuyLeader!!.uuid, 1)
        }
       else {
            //弹出选择用户框
           fragment.dialogSetSelftakeUser()
        }
        /*设置送货方式为自提*/
        fragment.choiceDeliveryMode(1, selfTakeImg.element as ImageView, selfTakeText.element as TextView,
                deliveryImg.element as ImageView, deliveryText.element as TextView)
        (receiveView.element as View).visibility = View.GONE
        (selftakeView.element as View).visibility = View.VISIBLE
    }
}
