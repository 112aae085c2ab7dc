/*
 * Shows the outcome of an order payment and, while the outcome is still 0 (waiting), polls the
 * server through PayResultPresenter once a second for up to waitTime ticks. open packs the
 * arguments into extras, initView reads them back and calls showResult, and a waiting result
 * starts the countDownTime and mHideRunnable loop. Server replies reach searchPayResult and set
 * payResult and isStopCountDown, which the next tick and the button handler read. A later intent
 * can cut the wait short through onNewIntent, and the button leaves for the order list or the
 * order details once waiting is over.
 */
package com.example.cart.activity.payresult

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import com.billy.cc.core.component.CC
import com.example.cart.R
import com.example.cart.activity.order.OrderDetailsActivity
import com.example.cart.activity.order.myorderlist.MyOrderActivity
import com.lanrolio.kexin.currentbase.BaseNavigationActivity
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils

import java.math.BigDecimal
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_pay_result.*

/**
 * desc   : 支付结果页面
 */
class PayResultActivity : BaseNavigationActivity() {

    companion object {
        /**
         * Keys written here must match the ones initView reads, so a key renamed here must be
         * renamed there as well.
         */
        @JvmStatic
        fun open(context: Context, orderId:Long, resultType: Int, payType: Int, payValue: Double,
                 isOpenOrderList: Boolean, kocSkuId: Long, groupBuyId: Long) {
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("resultType", resultType)
            intent.putExtra("payType", payType)
            intent.putExtra("payValue", payValue)
            intent.putExtra("isOpenOrderList", isOpenOrderList)
            intent.putExtra("kocSkuId", kocSkuId)
            intent.putExtra("groupBuyId", groupBuyId)
            context.startActivity(intent)
        }
    }

    var orderId: Long? = 0L
    var payResult: Int? = 0
    var payType: Int? = 0
    // The 0.0 initializer sets the backing field directly and skips this setter; later assignments
    // run it and write tv_money, so they must come after the layout is inflated.
    var payValue: Double? = 0.0
        set(value) {
            field = value
            val price = "" + this.context.resources.getString(com.example.base.R.string.rem_mark) + "" + UIUtils.bigDecimalToDoublePrice(BigDecimal("${value as Double}"), 2, "0")
            tv_money.text = StringUtils.getSpannable(price, 0, 1, 14)
        }

    var kocSkuId: Long = 0L
    var groupBuyId: Long = 0L

    /**是否打开订单列表*/
    var isOpenOrderList: Boolean = false
    var payResultPresenter = PayResultPresenter()
    // Set only by searchPayResult, for a server status of 3; countDownTime then shows the success
    // layout instead of scheduling another poll.
    var isStopCountDown: Boolean = false
    // Counts the remaining one-second ticks; the button text shows it, and reaching 0 ends polling
    // through payFailt.
    var waitTime: Int = 10

    @SuppressLint("SetTextI18n")
    private var mHideRunnable: Runnable = object : Runnable {
        override fun run() {
            waitTime--
            tv_btn_try_loading.text = "请等待 ${waitTime}s"
            payResultPresenter?.payResultForOrderId(orderId!!)
            countDownTime()
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.activity_pay_result)
        payResultPresenter.attachView(this)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        setContentView(R.layout.activity_pay_result)
        StatusBarUtil.setPaddingSmart(this, root)
        orderId = intent.getLongExtra("orderId", 0L)
        payResult = intent.getIntExtra("resultType", 0)
        payType = intent.getIntExtra("payType", 0)
        // This assignment runs the payValue setter, which needs the views from setContentView
        // above.
        payValue = intent.getDoubleExtra("payValue", 0.0)
        isOpenOrderList = intent.getBooleanExtra("isOpenOrderList", false)
        kocSkuId = intent.getLongExtra("kocSkuId", 0L)
        groupBuyId = intent.getLongExtra("groupBuyId", 0L)

        StatisticsUtils.startEvent("pay_wait_result_view", this.context)
        StatisticsUtils.addParames("order_id", "${orderId?:0}")
        StatisticsUtils.build()

        // Picks the first layout from the intent's resultType: 0 starts polling, 1 shows success,
        // 2 and 3 show failure, and any other value leaves the layout as inflated.
        showResult(payResult!!)

        icon_back.setOnClickListener {
            finish()
        }

        tv_btn_try_loading.setOnClickListener {
            // Does nothing while the result is 0 and the countdown is still running, which means
            // still waiting. Server replies and onNewIntent can change payResult during polling.
            if (payResult == null || payResult != 0 || waitTime <= 0) {
                if (isOpenOrderList) {
                    var map = HashMap<String, String>()
                    StatisticsUtils.onEvent(this.context, "view_order", map)
                    MyOrderActivity.open(this.context, null)
                } else {
                    OrderDetailsActivity.open(this.context, orderId!!, 1)
                }
                finish()
            }
        }
    }

    // Starting from waitTime 10, ticks run at about 1 s, 2 s and so on up to 10 s; the tenth tick
    // drops the count to 0 and sends its poll, then this check calls payFailt, so at most ten
    // polls are sent.
    private fun countDownTime() {
        if (!isStopCountDown) {
            if (waitTime > 0) {
                // Removing the pending tick first keeps a single tick chain alive even if this
                // method is entered twice.
                tv_btn_try_loading.removeCallbacks(mHideRunnable)
                tv_btn_try_loading.postDelayed(mHideRunnable, 1000)
            } else {
                payFailt()
            }
        } else {
            // Polling ends here, because nothing is posted again.
            showResult(1)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra reads as -1, which matches no case; whatever value arrives still
        // replaces payResult, which the button handler checks.
        payResult = intent?.getIntExtra("resultType", -1)
        if (payResult != null && payResult == 2 || payResult != null && payResult == 3) {
            // Cancelling the pending tick stops it from polling again and redrawing after the
            // failure is shown.
            tv_btn_try_loading?.removeCallbacks(mHideRunnable)
            payFailt()
        }
    }

    private fun showResult(type: Int) {
        when (type) {
            0 -> {//等待支付结果
                tv_result.visibility = View.GONE
                tv_money.visibility = View.GONE
                tv_pay_type.text = "正在等待支付结果"
                tv_btn_try_loading.text = "请等待 ${waitTime}s"
                tv_pay_tip.visibility = View.GONE
                countDownTime()
            }
            1 -> {
                // Group-buy orders close this screen and pass the same values to the CC action;
                // the payment_successful event below still fires for them.
                if (groupBuyId>0L) {
                    tv_result.text = "拼单支付成功"
                    finish()
                    CC.obtainBuilder("CartComponent")
                        .setActionName("PayResultForGroupbookingActivity")
                        .addParam("orderId", orderId)
                        .addParam("payResult", payResult)
                        .addParam("payType", payType)
                        .addParam("payValue", payValue)
                        .addParam("isOpenOrderList", isOpenOrderList)
                        .addParam("kocSkuId", kocSkuId)//指定商品kocSkuId
                        .build()
                        .call()
                }
                else {
                    img_result.setImageDrawable(this.context.resources.getDrawable(R.drawable.icon_pay_successed))
                    tv_result.visibility = View.VISIBLE
                    tv_result.text = "支付成功"
                    tv_money.visibility = View.VISIBLE
                    // Only payType 2 gets the WeChat Pay label; null or any other value gets the
                    // Alipay label.
                    tv_pay_type.text = if (payType == null || payType != 2) "支付宝支付" else "微信支付"
                    tv_btn_try_loading.text="查看我的订单"
                    tv_pay_tip.visibility = View.VISIBLE
                    tv_pay_tip.text = "已通知买手接单，买手将前往商场为您采购商品"
                }

                var map = HashMap<String, String>()
                map["order_id"] = orderId.toString()
                StatisticsUtils.onEvent(this.context, "payment_successful", map)
            }
            2,3 -> {
                payFailt()
                var map = HashMap<String, String>()
                map["order_id"] = orderId.toString()
                StatisticsUtils.onEvent(this.context, "payment_failed", map)
            }
        }
    }

    fun payFailt() {
        img_result.setImageDrawable(this.context.resources.getDrawable(R.drawable.icon_pay_failed))
        tv_result.visibility = View.VISIBLE
        tv_result.text = "支付失败"
        tv_money.visibility = View.VISIBLE
        tv_pay_type.text = if (payType == null || payType != 2) "支付宝支付" else "微信支付"
        tv_btn_try_loading.text="查看我的订单"
        tv_pay_tip.visibility = View.VISIBLE
        tv_pay_tip.text = "支付结果返回失败，如果您已支付，可以在【个人中心】-【我的订单】页面查看订单进度"
    }


    // Called by PayResultPresenter for each successful poll reply. Any status other than 3 clears
    // the stop flag, and a status other than 0 lets the button navigate away.
    fun searchPayResult(result: Int, payType: Int) {
        isStopCountDown = result == 3
        payResult = result
    }
}
