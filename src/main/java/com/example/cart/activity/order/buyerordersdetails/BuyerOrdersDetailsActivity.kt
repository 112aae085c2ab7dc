/*
 * Hosts a BuyerOrderDetailsFragment that shows one order, beneath a title bar that the fragment
 * updates through the two setTitleAndTime overloads. open starts the activity with orderId and
 * type extras. initView either reuses a restored fragment or adds a new one, then copies the
 * extras onto it. Back presses go to the fragment's onBackHint, and this class never calls super.
 */
package com.example.cart.activity.order.buyerordersdetails

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.cart.R
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CountDownView

class BuyerOrdersDetailsActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun open(context: Context, orderId: Long, type: Int = 1) {
            val currentActivity = ActivityManager.getInstance().topActivity

            // Avoid stacking a second details page on top of an existing one
            if (currentActivity is BuyerOrdersDetailsActivity) return

            val intent = Intent(context, BuyerOrdersDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private var buyerOrderDetailsFragment:BuyerOrderDetailsFragment? = null

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_order_details)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { onBackPressed() }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // After recreation, the fragment manager already holds the fragment. Reusing it avoids
        // adding a second copy, and orderId and type are reassigned in both cases.
        val restored = supportFragmentManager.findFragmentById(R.id.order_details_fragment) as? BuyerOrderDetailsFragment
        buyerOrderDetailsFragment = restored ?: BuyerOrderDetailsFragment()
        // When the extra is absent, orderId is -1 and type is 1.
        buyerOrderDetailsFragment!!.orderId = intent.getLongExtra("orderId",-1)
        buyerOrderDetailsFragment!!.type = intent.getIntExtra("type",1)

        if (restored == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.order_details_fragment, buyerOrderDetailsFragment as BuyerOrderDetailsFragment)
            .commit()
    }

    /**
     * Used for the pending-payment state: it sets a fixed title and shows the countdown with the
     * given end time and system time.
     */
    fun setTitleAndTime(countDownTime: Long, systemTime: Long) {
        val title = findViewById<TextView>(R.id.order_details_title)
        title.setText("待支付")
        val countDownView = findViewById<CountDownView>(R.id.count_down_time)
        countDownView.visibility = View.VISIBLE
        findViewById<CountDownView>(R.id.count_down_time).setCountDownTime(
            countDownTime, systemTime
        )

    }

    /**
     * Used for all other titles: it hides the countdown.
     */
    fun setTitleAndTime(titleInfo: String) {
        val title = findViewById<TextView>(R.id.order_details_title)
        title.setText(titleInfo)
        val countDownView = findViewById<CountDownView>(R.id.count_down_time)
        countDownView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Needs initView to have run first, because the fragment is force-unwrapped.
        buyerOrderDetailsFragment!!.onBackHint()
    }

}
