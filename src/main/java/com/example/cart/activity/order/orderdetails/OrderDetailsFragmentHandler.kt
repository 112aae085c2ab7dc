/*
 * Reacts to a payment result on the order details screen. Message 1 scrolls the list to the top,
 * starts a refresh and shows a success toast. Messages 2 and 3 only show a failure toast, each
 * with its own text.
 */
package com.example.cart.activity.order.orderdetails

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.support.v7.widget.RecyclerView
import com.example.cart.R
import com.lanrolio.kexin.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.functions.Function0

internal class OrderDetailsFragmentHandler(private val fragment: OrderDetailsFragment) : Function0<Handler> {

    /**
     * Each invoke call builds a new Handler with the no-argument constructor, so it is bound to
     * the calling thread's Looper and holds the fragment while messages wait.
     */
    @SuppressLint("HandlerLeak")
    override fun invoke(): Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // A null message throws here, and any what value other than 1, 2 or 3 is ignored.
            when (msg!!.what) {

                1 -> {
                    // This needs fragment.view, so a message that arrives after the view is
                    // destroyed throws.
                    fragment.view!!.findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
                    fragment.view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh)?.let {
                        it.autoRefresh()
                    }
                    ToastUtils.showToast(fragment.requireContext(), true, fragment.resources.getString(R.string.dialog_string_sucess))
                }
                2 -> ToastUtils.showToast(fragment.requireContext(), false, fragment.resources.getString(R.string.dialog_string_payfauiled))
                3 -> ToastUtils.showToast(fragment.requireContext(), false, fragment.resources.getString(R.string.dialog_string_paycanel))
            }
        }
    }
}
