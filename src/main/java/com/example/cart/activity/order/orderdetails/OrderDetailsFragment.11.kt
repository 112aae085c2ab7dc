package com.example.cart.activity.order.orderdetails

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.dialog.PayMethodDialog
import java.math.BigDecimal

class OrderDetailsFragment : BaseFragment(),
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Opens the payment dialog for this order with the given account amount.
     */
    fun getAccountAmount(amount: java.math.BigDecimal) {
        // Throws if customerOrderBean is still null or the fragment is detached, so set the order
        // first and call only while attached.
        PayMethodDialog(requireContext(), customerOrderBean!!.orderSn, customerOrderBean!!.uid,
            customerOrderBean!!.payAmount, amount, 1)
            .setmHandler(handler).apply {
                setCancelable(true)
                show()
            }
    }

    var customerOrderBean: CustomerOrderBean? = null
    /**
     * Created on first use, when the payment dialog first opens.
     */
    private val handler by lazy { OrderDetailsHandler(this) }

}
