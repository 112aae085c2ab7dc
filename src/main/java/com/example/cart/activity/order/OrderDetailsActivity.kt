/*
 * Hosts the order detail screen. It reads orderId and type from the launching Intent and hands
 * them to an OrderDetailsFragment in the order_details_fragment container. It offers two title
 * setters: one shows a countdown for unpaid orders and the other hides it. The toolbar back icon
 * and system back both go to the fragment's onBackHint. open starts the screen unless one is
 * already on top.
 */
package com.example.cart.activity.order

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.cart.R
import com.example.cart.activity.order.orderdetails.OrderDetailsFragment
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CountDownView

class OrderDetailsActivity : BaseActivity() {
    private var orderDetailsFragment: OrderDetailsFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_order_details)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { onBackPressed() }

        //白色字体用暗色模式
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // After recreation the fragment manager already holds the fragment, so it is reused and
        // the add transaction below is skipped; adding again would stack a second fragment in the
        // container.
        val restored = supportFragmentManager.findFragmentById(R.id.order_details_fragment) as? OrderDetailsFragment
        orderDetailsFragment = restored ?: OrderDetailsFragment()
        // Missing extras default to orderId -1 and type 1. Both values are assigned on every
        // initView, including onto a restored fragment.
        orderDetailsFragment!!.orderId = intent.getLongExtra("orderId", -1)
        orderDetailsFragment!!.type = intent.getIntExtra("type", 1)

        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.order_details_fragment, orderDetailsFragment!!).commit()
    }

    /**
     * 待支付标题并显示倒计时
     */
    fun setTitleAndTime(countDownTime: Long, systemTime: Long) {
        findViewById<TextView>(R.id.order_details_title).text = "待支付"
        findViewById<CountDownView>(R.id.count_down_time).visibility = View.VISIBLE
        findViewById<CountDownView>(R.id.count_down_time).setCountDownTime(countDownTime, systemTime)
    }

    /**
     * 根据状态给不同的标题
     *
     * @param titleInfo
     */
    fun setTitleAndTime(titleInfo: String) {
        findViewById<TextView>(R.id.order_details_title).text = titleInfo
        findViewById<CountDownView>(R.id.count_down_time).visibility = View.GONE
    }

    /**
     * super is not called, so the activity closes only if onBackHint closes it. The !! relies on
     * initView having assigned the fragment first.
     */
    override fun onBackPressed() {
        orderDetailsFragment!!.onBackHint()
    }

    companion object {


        @JvmStatic
        fun open(context: Context, orderId: Long, type: Int = 1) {
            // Returns without opening anything when an OrderDetailsActivity is already on top,
            // even for a different orderId.
            if (ActivityManager.getInstance().topActivity is OrderDetailsActivity) {
                return
            }
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
