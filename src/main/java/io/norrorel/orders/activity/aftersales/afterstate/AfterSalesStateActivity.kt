/*
 * Shows the after-sales state of one order in a hosted fragment and, for a KOC caller, offers
 * agree and refuse buttons for either a refund or a return application. The order reaches the
 * screen through the static orderItems slot, which open fills before starting the activity.
 * initView hands it to the fragment, and updateViewBy picks the button labels and which reason
 * list the presenter should load. The refuse path goes through SelectWhyDialog, or through
 * EditDialog for the free-text "其他" entry. The refresh methods store a new return application into
 * orderItems, relabel the buttons and make the fragment reload.
 */
package io.norrorel.orders.activity.aftersales.afterstate

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.cart.order.OrderReturnApplyBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.dialog.EditDialog
import com.lanrolio.kexin.utils.EnumUtil
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

import io.norrorel.orders.R
import io.norrorel.orders.dialog.SelectWhyAdapter
import io.norrorel.orders.dialog.SelectWhyDialog

import org.jetbrains.anko.startActivityForResult

/**
 * Serves as the listener for both the reason list (onItemClickListener) and the free-text dialog
 * (onConfirmText), so both refusal routes end in this activity.
 */
class AfterSalesStateActivity : BaseActivity(), SelectWhyAdapter.CloseOnItemListener, EditDialog.EditClick  {

    /**
     * Created on first use and attached to this view in initView, before updateViewBy can ask it
     * for reasons.
     */
    private val presenter: PresentAfterSalesState by lazy { PresentAfterSalesState() }

    /**
     * Either the fragment the FragmentManager restored into refund_state_fragment or a new one.
     * The code reads it with !!, so it must be set in initView before any other method runs.
     */
    private var afterSalesStateFragment: AfterSalesStateFragment? = null

    /**
     * Read from the "isKOC" extra. The action bar layout_after_sale is only ever made visible when
     * this is true.
     */
    private var isKoc = false

    private var selectReasonForRefuse: ReasonBean? = null

    /**
     * Backs the refusal dialog. Until it has entries, the refuse button does nothing.
     * reasonForRefuseApply rebuilds it each time.
     */
    private var reasonListForRefuse: MutableList<ReasonBean> = mutableListOf()

    private var selectWhyDialog: SelectWhyDialog? = null


    companion object {
        /**
         * Hand-off slot for the order being shown, set by the OrderItemsBean overload of open. The
         * order-id overload clears it, and with no order the fragment closes the screen.
         */
        var orderItems: OrderItemsBean? = null

        /**
         * Returns early when this screen is already on top, so repeated taps don't stack copies.
         * This overload passes the order id as an extra and starts the activity without expecting
         * a result.
         */
        fun open(context: Context, orderId: Long, isKoc: Boolean) {
            if (ActivityManager.getInstance().topActivity is AfterSalesStateActivity) {
                return
            }

            // Clears any order left in the shared slot by an earlier open, so the new screen
            // doesn't show a stale order.
            orderItems = null
            val intent = Intent(context, AfterSalesStateActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("isKOC", isKoc)
            context.startActivity(intent)
        }
        /**
         * Puts the bean in the shared slot and starts the screen for a result with request code
         * Constants.APPLYAFTERSALES. The cast requires context to be a BaseActivity; a null or
         * other context throws.
         */
        fun open(context: Context?, orderBean: OrderItemsBean?, isKoc: Boolean) {
            if (ActivityManager.getInstance().topActivity is AfterSalesStateActivity) {
                return
            }

            orderItems = orderBean
            val intent = Intent(context, AfterSalesStateActivity::class.java)
            intent.putExtra("isKOC", isKoc)
            (context as BaseActivity).startActivityForResult<AfterSalesStateActivity>(Constants.APPLYAFTERSALES, "isKOC" to isKoc)
        }
    }

    override fun initView() {
        setBaseContentView(R.layout.activity_after_salers_state)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))

        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // After recreation, the fragment may already sit in the container. Reusing it and adding
        // only when none is found keeps a second copy from being stacked.
        val restored = supportFragmentManager
                .findFragmentById(R.id.refund_state_fragment) as? AfterSalesStateFragment
        afterSalesStateFragment = restored ?: AfterSalesStateFragment()

        isKoc = intent.getBooleanExtra("isKOC", false)
        // Passes the shared slot, which is null after the order-id overload of open.
        afterSalesStateFragment!!.item = orderItems
        afterSalesStateFragment!!.isKOC = isKoc
        if (restored == null) supportFragmentManager.beginTransaction()
                .add(R.id.refund_state_fragment, afterSalesStateFragment).commit()
        // Sets a first visibility from isKoc. updateViewBy, run next when an order is present, may
        // hide the bar again depending on the return status.
        if (isKoc) {
            findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.GONE
        }

        // Must come before updateViewBy, which calls presenter reason requests.
        presenter.attachView(this)

        orderItems?.let { updateViewBy(it) }

        findViewById<RadiuTextView>(R.id.refuse_after_sale).setOnClickListener {
            if (reasonListForRefuse.size > 0) {
                selectWhyDialog = SelectWhyDialog(context, reasonListForRefuse, this, "")
                selectWhyDialog!!.show()
            }
        }
        findViewById<RadiuTextView>(R.id.agree_after_sale).setOnClickListener {
            // Three cases: an ordered item agrees to the refund; any other item with return status
            // 1 or 2 agrees to the application; anything else agrees to the refund. Example:
            // status not ordered with return status 6 takes the last branch and calls agreeRefund.
            // Every branch assumes orderItems is set.
            if (orderItems!!.status == EnumUtil.orderStatus_Ordered) {
                CommonConfirmDialog(this,
                        "确认同意退款?",
                        SpannableString(""),
                        "取消",
                        "确认", true)
                        .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                            override fun onClickConfirm() {
                                showLoading()
                                presenter.agreeRefund(orderItems!!.kocSkuId,
                                        orderItems!!.orderId,
                                        orderItems!!.orderReturnApply.uid)
                            }

                            override fun onClickCancel() {
                            }

                            override fun onClickClose() {
                            }
                        })
                        .show()
            } else {
                if (orderItems!!.orderReturnApply.status == 1 || orderItems!!.orderReturnApply.status == 2) {
                    CommonConfirmDialog(this,
                            "确认同意售后申请?",
                            SpannableString(""),
                            "取消",
                            "确认", true)
                            .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                override fun onClickConfirm() {
                                    showLoading()
                                    presenter.agreeSaleAfterApply(orderItems!!.kocSkuId,
                                            orderItems!!.orderId,
                                            orderItems!!.orderReturnApply.uid)
                                }

                                override fun onClickCancel() {
                                }

                                override fun onClickClose() {
                                }
                            })
                            .show()
                }else{
                    CommonConfirmDialog(this,
                            "确认同意退款?",
                            SpannableString(""),
                            "取消",
                            "确认", true)
                            .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                override fun onClickConfirm() {
                                    showLoading()
                                    presenter.agreeRefund(orderItems!!.kocSkuId,
                                            orderItems!!.orderId,
                                            orderItems!!.orderReturnApply.uid)
                                }

                                override fun onClickCancel() {
                                }

                                override fun onClickClose() {
                                }
                            })
                            .show()
                }
            }
        }

    }

    /**
     * Copies the return application into the fragment's item, then chooses by status. Ordered with
     * return status 1 or 2, or return status 6, gets refund labels and refund reasons. Return
     * status 1 or 2 alone gets application labels and application reasons. Any other status hides
     * the bar. Example: ordered with return status 3 fails the first two tests and hides the bar.
     * The show branches never hide the bar for non-KOC users; initView has already hidden it for
     * them.
     */
    fun updateViewBy(orderItem: OrderItemsBean) {
        // The fragment's item must be non-null. initView sets it from orderItems and calls this
        // only when orderItems is present.
        afterSalesStateFragment!!.item!!.orderReturnApply = orderItem.orderReturnApply
        if (orderItem.status == EnumUtil.orderStatus_Ordered && (orderItem.orderReturnApply.status == 1 || orderItem.orderReturnApply.status == 2)) {
            findViewById<RadiuTextView>(R.id.refuse_after_sale).text = "拒绝退款"
            findViewById<RadiuTextView>(R.id.agree_after_sale).text = "同意退款"
            presenter.refuseRefundReason()
            if (isKoc) {
                findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.VISIBLE
            }
        } else if (orderItem.orderReturnApply.status == 1 || orderItem.orderReturnApply.status == 2) {
            findViewById<RadiuTextView>(R.id.refuse_after_sale).text = "拒绝申请"
            findViewById<RadiuTextView>(R.id.agree_after_sale).text = "同意申请"
            presenter.refuseApplyReason()
            if (isKoc) {
                findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.VISIBLE
            }
        } else if (orderItem.orderReturnApply.status == 3) {
            findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.GONE
        } else if (orderItem.orderReturnApply.status == 5) {
            findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.GONE
        } else if (orderItem.orderReturnApply.status == 6) {
            findViewById<RadiuTextView>(R.id.refuse_after_sale).text = "拒绝退款"
            findViewById<RadiuTextView>(R.id.agree_after_sale).text = "同意退款"
            presenter.refuseRefundReason()
            if (isKoc) {
                findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.layout_after_sale).visibility = View.GONE
        }
    }

    /**
     * Replaces the list and appends an entry with only its name set to "其他". onItemClickListener
     * matches that name to switch to free-text input. For an empty input, the list holds just that
     * one entry.
     */
    fun reasonForRefuseApply(reasonList: List<ReasonBean>) {
        reasonListForRefuse.clear()
        reasonListForRefuse.addAll(reasonList)
        var reasonBean = ReasonBean()
        reasonBean.name = "其他"
        reasonListForRefuse.add(reasonBean)
    }

    /**
     * Stores the new return application on the order, then shows a notice built from the given
     * strings; its buttons take no action. After that, the buttons are relabelled for the new
     * status and the fragment reloads.
     */
    fun refreshOrderReturn(title: String, descStr: String, leftStr: String, rightStr: String,
                           applyBean: OrderReturnApplyBean) {
        orderItems!!.orderReturnApply = applyBean
        CommonConfirmDialog(this,
                title,
                SpannableString(descStr),
                leftStr,
                rightStr,
                leftStr.isNotEmpty() && !leftStr.equals(""))
                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                    }

                    override fun onClickCancel() {
                    }

                    override fun onClickClose() {
                    }
                })
                .show()
        updateViewBy(orderItems!!)
        afterSalesStateFragment!!.initData()
    }

    /**
     * Same state update as refreshOrderReturn, but with no notice dialog.
     */
    fun refreshOrderRefuseReturn(applyBean: OrderReturnApplyBean) {
        orderItems!!.orderReturnApply = applyBean
        updateViewBy(orderItems!!)
        afterSalesStateFragment!!.initData()
    }

    /**
     * Shows a single-button notice only; orderItems and the buttons are left unchanged.
     */
    fun optFailed(titleStr: String, descStr: String) {
        CommonConfirmDialog(this,
                titleStr,
                SpannableString(descStr),
                "",
                "我知道了", false)
                .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                    }

                    override fun onClickCancel() {
                    }

                    override fun onClickClose() {
                    }
                })
                .show()
    }

    /**
     * dataBean must be non-null. The "其他" entry opens the free-text dialog and returns. Any other
     * reason is sent with its name and uid: as a refund refusal for an ordered item, or as an
     * application refusal for return status 1 or 2. In any other state, the list closes with no
     * request.
     */
    override fun onItemClickListener(dataBean: ReasonBean?) {
        if (dataBean!!.name == "其他") {
            var editDialog = EditDialog(this, this)
            editDialog.show()
            editDialog.setPlaceHoldTitle("请填写您拒绝买家售后申请的理由")
            editDialog.setTitle("请填写拒绝理由")
            editDialog.setConfirmTitle("确认")
            // The list dialog is closed after EditDialog is shown. The typed text then returns
            // through onConfirmText.
            selectWhyDialog!!.dismiss()
            return
        }
        selectReasonForRefuse = dataBean
        selectWhyDialog!!.dismiss()
        // Unlike the agree button, there is no fallback to a refund refusal here. A non-ordered
        // item with return status 6 gets no confirmation dialog.
        if (orderItems!!.status == EnumUtil.orderStatus_Ordered) {
            CommonConfirmDialog(this,
                    "确认拒绝退款?",
                    SpannableString(""),
                    "取消",
                    "确认", true)
                    .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            showLoading()
                            presenter.refuseRefund(orderItems!!.kocSkuId,
                                    orderItems!!.orderId,
                                    orderItems!!.orderReturnApply.uid,
                                    dataBean.name,
                                    dataBean.uid)
                        }

                        override fun onClickCancel() {
                        }

                        override fun onClickClose() {
                        }
                    })
                    .show()
        } else if (orderItems!!.orderReturnApply.status == 1 || orderItems!!.orderReturnApply.status == 2) {
            CommonConfirmDialog(this,
                    "确认拒绝售后申请?",
                    SpannableString(""),
                    "取消",
                    "确认", true)
                    .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            showLoading()
                            presenter.refuseSaleAfterApply(orderItems!!.kocSkuId,
                                    orderItems!!.orderId,
                                    orderItems!!.orderReturnApply.uid,
                                    dataBean.name,
                                    dataBean.uid)
                        }

                        override fun onClickCancel() {
                        }

                        override fun onClickClose() {
                        }
                    })
                    .show()
        }
    }

    /**
     * The typed reason is sent as free text, with no reason uid. Ordered items refuse the refund.
     * Other items with status 1 or 2 refuse the application. Every other state refuses the
     * refund.
     */
    override fun onConfirmText(str: String) {
        // The loading indicator starts at once; this path has no confirmation step before the
        // request.
        showLoading()
        if (orderItems!!.status != EnumUtil.orderStatus_Ordered && (orderItems!!.orderReturnApply.status == 1 || orderItems!!.orderReturnApply.status == 2)) {
            presenter.refuseSaleAfterApplyByOther(orderItems!!.kocSkuId,
                    orderItems!!.orderId,
                    orderItems!!.orderReturnApply.uid,
                    str)
        }else{
            presenter.refuseRefundByOther(orderItems!!.kocSkuId,
                    orderItems!!.orderId,
                    orderItems!!.orderReturnApply.uid,
                    str)
        }
    }

}
