/*
 * Launches the after-sales application screen and places an ApplyAfterSalesFragment in
 * R.id.request_refund_fragment. Order items reach the fragment through the static orderItems
 * field, not the intent, so open must set it before initView hands it over.
 */
package io.norrorel.orders.activity.aftersales.applyafter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

import io.norrorel.orders.R

import org.jetbrains.anko.startActivityForResult

class ApplyAfterSalesActivity : BaseActivity() {
    private var applyAfterSalesFragment: ApplyAfterSalesFragment? = null

    companion object {
        /**
         * Static, so it outlives a single launch. Only the OrderItemsBean overload of open sets
         * it (the order-id overload clears it), and initView hands it to the fragment.
         */
        var orderItems: OrderItemsBean? = null

        fun open(context: Context, orderId: Long) {
            // Skips the launch when this screen is already on top, so it is never stacked on
            // itself.
            if (ActivityManager.getInstance().getTopActivity() is ApplyAfterSalesActivity) {
                return
            }
            // Cleared so items from an earlier OrderItemsBean launch do not reach this launch's
            // fragment.
            orderItems = null
            val intent: Intent = Intent(context, ApplyAfterSalesActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }

        /**
         * A null or non-BaseActivity context fails the cast; the result comes back under request
         * code Constants.APPLYAFTERSALES.
         */
        fun open(context: Context?, orderBean: OrderItemsBean) {
            orderItems = orderBean
            (context as BaseActivity).startActivityForResult<ApplyAfterSalesActivity>(
                    Constants.APPLYAFTERSALES)
        }
    }

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_apply_after_sales)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        this.findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // After recreation the restored fragment is reused, so a second copy is never added to the
        // container.
        val restored = supportFragmentManager
                .findFragmentById(R.id.request_refund_fragment) as? ApplyAfterSalesFragment
        applyAfterSalesFragment = restored ?: ApplyAfterSalesFragment()
        (applyAfterSalesFragment as ApplyAfterSalesFragment).item = orderItems
        if (restored == null) supportFragmentManager.beginTransaction()
                .add(R.id.request_refund_fragment, applyAfterSalesFragment!!).commit()
    }
}
